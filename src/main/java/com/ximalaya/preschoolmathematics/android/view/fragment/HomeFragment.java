/*
 * Shows a home screen with two fixed images and, after each resume, up to two server-driven popup
 * image dialogs. onCreateView inflates the layout and binds views through the generated
 * HomeFragment_ViewBinding, which must run before loadIcons fills the image views. Each onResume
 * calls loadNewStudy. Its success callback stores the two popup beans in fields and calls
 * showUpWindows, which reads those fields and shows at most one dialog of each kind. A stored
 * preference flag makes every later showUpWindows call return at once. Closing a dialog re-hides
 * the system bars through the statusBar inherited from BaseFragment.
 */
package com.ximalaya.preschoolmathematics.android.view.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import app.config.Constants;
import app.util.DeepLinkRouter;
import app.util.image.ImageLoader;

import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.BarHide;
import com.lzy.okgo.request.GetRequest;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseFragment;
import com.ximalaya.preschoolmathematics.android.bean.IndexNewBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import com.ximalaya.preschoolmathematics.android.view.dialog.ImageShowDialog;

@Deprecated
public class HomeFragment extends BaseFragment {

    public ImageView mIvGo;

    public ImageView mIvG1;

    public SuperTextView mStvShi;

    public LinearLayout mLlNoNet;

    public View rootView;

    //启动弹窗
    public ImageShowDialog upWindowDialog;
    /**
     * Replaced on each successful loadNewStudy response. The dialog's click listener reads this
     * field when clicked, not when built, so a newer response changes the bean it routes with.
     */
    public IndexNewBean.UpWindowsBean upWindowsBean;
    public ImageShowDialog adUpWindowDialog;
    /**
     * Replaced on each successful loadNewStudy response and read by the ad dialog's click listener
     * at click time.
     */
    public IndexNewBean.AdUpWindowsBean adUpWindowsBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params are not resolved against a
        // container.
        rootView = View.inflate(getActivity(), R.layout.fragment_new_home511, null);
        // Binding fills the view fields through HomeFragment_ViewBinding. loadIcons reads mIvG1
        // and mIvGo, so it has to come after this.
        ButterKnife.bind(this, rootView);
        loadIcons();
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {//显示是false
            // Show and hide transactions do not pass through onResume, so bar hiding is applied
            // again here each time the fragment is shown.
            if (statusBar != null) {
                statusBar.hideBar(BarHide.FLAG_HIDE_BAR);
                statusBar.init();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches popup data on every resume. The stored flag in showUpWindows keeps repeat
        // fetches from reopening dialogs.
        loadNewStudy();
    }


    /**
     * Only the iv_go image reaches this handler, through the debounced listener that the binding
     * class installs.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_go:
                DeepLinkRouter.route(getActivity(), "https://m.app.example/gatekeeper/xmkp-growth-marketing/consume/3388/browser", 2,"");
                break;
        }
    }

    public final void loadNewStudy() {

        String url = "https://m.app.example/xmkp-math-thinking/api/index/newStudy";
        GetRequest request = OkGo.get(url);
        // Tagging with the fragment lets OkGo cancel this request by tag.
        request.tag(this);

        request.execute(new JsonCallback<LzyResponse<IndexNewBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<IndexNewBean>> response) {
                // A missing body or data leaves both popup fields as they were and shows nothing.
                if (response.body() == null || response.body().data == null) {
                    return;
                }

                upWindowsBean = response.body().data.getUpWindows();
                adUpWindowsBean = response.body().data.getAdUpWindows();
                showUpWindows();

            }

            @Override
            public void onError(Response<LzyResponse<IndexNewBean>> response) {
                super.onError(response);
            }
        });

    }

    public final void loadIcons() {
        ImageLoader.load(R.mipmap.ic_home_123you, mIvG1);
        ImageLoader.load(R.mipmap.ic_home_12312, mIvGo);
    }

    public void showUpWindows() {

        // The flag is read and then written before either bean is checked. The first call
        // therefore consumes it even when neither popup has an image, and every call after that
        // returns here.
        boolean is_first = SPUtils.getInstance().getBoolean(Constants.KEY_UP_WINDOW_SHOWN, false);
        if (is_first) {
            return;
        }
        SPUtils.getInstance().put(Constants.KEY_UP_WINDOW_SHOWN, true);
        // ObjectUtils.isNotEmpty rejects a null bean and a null or empty image URL, so a popup
        // without an image is skipped.
        if (ObjectUtils.isNotEmpty(upWindowsBean) && ObjectUtils.isNotEmpty(upWindowsBean.getImgUrl())) {
            upWindowDialog = new ImageShowDialog(getActivity(), upWindowsBean.getImgUrl());
            upWindowDialog.setListener(new ImageShowDialog.OnResultListener() {
                @Override
                public void result() {
                    final String jumpUrl = upWindowsBean.getJumpUrl1();
                    // length() > 4 keeps substring(0, 5) from throwing: "ZHIMAx" takes mode 1,
                    // while "ZHIM" (length 4) moves on to the next checks. A null jumpUrl fails
                    // both tests and reaches the last branch, which routes null with mode 2.
                    if (jumpUrl != null && jumpUrl.length() > 4 && "ZHIMA".equals(jumpUrl.substring(0, 5))) {
                        DeepLinkRouter.route(getActivity(), jumpUrl, 1,"");
                    } else if (Constants.REDIRECT_JUMP_URL.equals(jumpUrl)) {
                        DeepLinkRouter.route(getActivity(), Constants.REDIRECT_TARGET_URL, 3, "");
                    } else {
                        DeepLinkRouter.route(getActivity(), jumpUrl, 2,upWindowsBean.getButtonInstruction1());
                    }
                }
            });
            upWindowDialog.show();
            upWindowDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Applies full-screen bar hiding again once the dialog closes.
                    statusBar.hideBar(BarHide.FLAG_HIDE_BAR);
                    statusBar.init();

                }
            });
        }

        // Checked independently of the first popup, so both dialogs can open in one call, with the
        // ad dialog created second.
        if (ObjectUtils.isNotEmpty(adUpWindowsBean) && ObjectUtils.isNotEmpty(adUpWindowsBean.getImgUrl())) {
            adUpWindowDialog = new ImageShowDialog(getActivity(), adUpWindowsBean.getImgUrl());
            adUpWindowDialog.setListener(new ImageShowDialog.OnResultListener() {
                @Override
                public void result() {
                    final String jumpUrl = adUpWindowsBean.getJumpUrl1();
                    if (jumpUrl != null && jumpUrl.length() > 4 && "ZHIMA".equals(jumpUrl.substring(0, 5))) {
                        DeepLinkRouter.route(getActivity(), jumpUrl, 1,"");
                    } else if (Constants.REDIRECT_JUMP_URL.equals(jumpUrl)) {
                        DeepLinkRouter.route(getActivity(), Constants.REDIRECT_TARGET_URL, 3, "");
                    } else {
                        DeepLinkRouter.route(getActivity(), jumpUrl, 2, adUpWindowsBean.getButtonInstruction1());
                    }
                }
            });
            adUpWindowDialog.show();

            adUpWindowDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (statusBar != null) {
                        statusBar.hideBar(BarHide.FLAG_HIDE_BAR);
                        statusBar.init();
                    }

                }
            });
        }

    }// upWindow

}
