/*
 * Shows a full-screen, non-cancelable captcha page in a WebView and reports the outcome through
 * VerifyCallback. newInstance stores the URL in the arguments, onCreate reads it back,
 * onCreateView attaches a CaptchaWebView and wires its callback, onViewCreated places the close
 * button, and onActivityCreated loads the page. A token ends in onSuccess, a captcha failure in
 * onError with code 1, and the close button in onError with code 2; each path then dismisses.
 * setCallback must be called before the view is created, or the web callback is never attached.
 */
package com.ximalaya.ting.android.tool.risk;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ximalaya.preschoolmathematics.android.R;

import risk.verify.CaptchaWebView;
import risk.verify.RiskVerifyConfig;
import risk.verify.RiskVerifyManager;
import risk.verify.ScreenUtils;

public class RiskVerifyDialogFragment extends RickVerifyBaseDialogFragment implements View.OnClickListener {
    public CaptchaWebView webHelper;
    public ImageView closeButton;
    public VerifyCallback callback;
    public String loadUrl;

    public RiskVerifyDialogFragment() {
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog == null) {
            return null;
        } else {
            dialog.setCanceledOnTouchOutside(false);
            // 1 is Window.FEATURE_NO_TITLE, which has to be requested before the dialog's content
            // is set.
            dialog.requestWindowFeature(1);
            Window window = dialog.getWindow();
            if (window != null) {
                // The lp.gravity assignment below replaces this TOP value, so the window ends up
                // centered.
                window.setGravity(Gravity.TOP);
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = ScreenUtils.getScreenWidth(this.getContext());
                lp.height = ScreenUtils.getScreenHeight(this.getContext());
                lp.gravity = Gravity.CENTER;
                window.setAttributes(lp);
                window.setBackgroundDrawableResource(R.drawable.risk_verify_transparent);
                window.setWindowAnimations(R.style.risk_verify_dialog_push_in_out);
            }
            // Back presses and outside touches then do nothing, leaving the captcha result and the
            // close button as the user's ways out.
            this.setCancelable(false);
            return dialog;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.risk_verify_fragment_dialog, container, false);
        WebView webView = root.findViewById(R.id.risk_verify_webview);
        this.webHelper = new CaptchaWebView();
        this.webHelper.attachWebView(webView);
        if (this.callback != null) {
            // The callback field is read again at call time, so clearing it later silences the
            // result while the dialog still dismisses.
            this.webHelper.setCallback(new CaptchaWebView.CaptchaWebCallback() {
                public void onToken(String token) {
                    if (callback != null) {
                        callback.onSuccess(token);
                    }
                    RiskVerifyDialogFragment.this.dismiss();
                }

                public void onFail(String error) {
                    if (callback != null) {
                        callback.onError(1, error);
                    }
                    RiskVerifyDialogFragment.this.dismiss();
                }
            });
        }

        return root;
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.loadWebPage();
    }

    public final void loadWebPage() {
        if (this.webHelper != null && !TextUtils.isEmpty(this.loadUrl)) {
            RiskVerifyConfig config = RiskVerifyManager.getInstance().getConfig();
            if (config != null && config.deviceClient != null) {
                // The signed URL, with the ".listen-app.example" substring removed, is only used
                // to set cookies; the page itself loads the unsigned loadUrl. With no config or
                // device client, the page loads without these cookies.
                String url = config.deviceClient.sign(this.loadUrl);
                url = url.replace(".listen-app.example", "");
                this.webHelper.setCookies(url);
            }

            this.webHelper.loadUrl(this.loadUrl);
        }

    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.closeButton = view.findViewById(R.id.risk_verify_iv_close);
        this.closeButton.setOnClickListener(this);
        RelativeLayout.LayoutParams closeButtonParams = (RelativeLayout.LayoutParams)this.closeButton.getLayoutParams();
        // 10 is RelativeLayout.ALIGN_PARENT_TOP, so the topMargin set below is measured from the
        // parent's top edge.
        closeButtonParams.addRule(10);
        int screenHeight = ScreenUtils.getScreenHeight(this.getContext());
        int screenWidth = ScreenUtils.getScreenWidth(this.getContext());
        // In portrait the margin is half of height minus width, less dp2px(68): with height 2000
        // and width 1000 px that is 500 minus dp2px(68). In landscape it becomes diff/2 - diff/4
        // with integer division, so width 2000 and height 1000 gives 500 - 250 = 250.
        int topMargin = (screenHeight - screenWidth) / 2 - ScreenUtils.dp2px(this.getActivity(), 68.0F);
        if (screenWidth > screenHeight) {
            int diff = screenWidth - screenHeight;
            topMargin = diff / 2 - diff / 4;
        }

        closeButtonParams.topMargin = topMargin;
        this.closeButton.setLayoutParams(closeButtonParams);
    }

    public void onClick(View v) {
        if (v.getId() == R.id.risk_verify_iv_close) {
            if (this.callback != null) {
                this.callback.onError(2, "用户取消");
            }

            this.dismiss();
        }

    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Stays null when no arguments were set, as with the public no-argument constructor;
            // loadWebPage then loads nothing.
            this.loadUrl = bundle.getString("ricky_verify_load_url");
        }
    }

    public void onDestroy() {
        if (this.webHelper != null) {
            this.webHelper.destroy();
        }

        super.onDestroy();
    }

    /**
     * Use this rather than the constructor: onCreate reads the URL only from the arguments, and
     * arguments survive the fragment being recreated.
     */
    public static RiskVerifyDialogFragment newInstance(String loadUrl) {
        RiskVerifyDialogFragment fragment = new RiskVerifyDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ricky_verify_load_url", loadUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setCallback(VerifyCallback callback) {
        this.callback = callback;
    }

    public interface VerifyCallback {
        void onSuccess(String token);

        void onError(int code, String message);
    }
}
