/*
 * Shows a contact screen for feedback and lets the user copy a code and jump straight to another
 * app. On setup, initViews calls loadContactInfo, which fetches contact info asynchronously and,
 * on success, fills the text view, loads the image and stores wxCode. A click that the view
 * binding wires to onViewClicked reads that stored wxCode, so a click before the response arrives
 * copies a null code.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.mine;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ClickUtils;
import app.util.image.ImageLoader;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseActivity;
import com.ximalaya.preschoolmathematics.android.bean.ProblemContactInfoBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;

public class ProblemActivity extends BaseActivity{
    public ImageView mIvCode;
    public TextView mTvWx;
    /**
     * Set only in the success callback of loadContactInfo and read by onViewClicked; there is no
     * other writer.
     */
    public String wxCode;


    /**
     * Runs only if ClickUtils.isWeChatInstalled passes, so nothing happens without that app.
     * wxCode goes to the clipboard first so the user can paste it after the app opens. wxCode
     * stays null until a contact-info response with data arrives.
     */
    public void onViewClicked() {
        if (ClickUtils.isWeChatInstalled(this)) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            cmb.setText(wxCode);
            Intent intent = new Intent();
            // An explicit component makes the intent start exactly that package's launcher
            // activity rather than letting the system pick a handler.
            ComponentName cmp = new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // Starts the target in its own task, so the other app opens on its own stack instead
            // of on top of this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_problem;
    }

    @Override
    public void initViews() {
        loadContactInfo();
    }

    public final void loadContactInfo() {
        // The request is tagged with this activity, so it can be cancelled by that tag through
        // OkGo.
        GetRequest<LzyResponse<ProblemContactInfoBean>> request = (GetRequest) OkGo.get("https://api.mathapp.example/math-thinking/api/feedback/getContactInfo")
                .tag(this);

        request.execute(new JsonCallback<LzyResponse<ProblemContactInfoBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<ProblemContactInfoBean>> response) {
                // If the body or its data is null, nothing is updated and the views and wxCode
                // keep their earlier values.
                if (response.body() != null && response.body().data != null) {
                    wxCode = response.body().data.getWxCode();
                    setTextIfPresent(response.body().data.getContactInfo(), mTvWx);
                    ImageLoader.load(response.body().data.getImg(),mIvCode);
                }
            }

            @Override
            public void onError(Response<LzyResponse<ProblemContactInfoBean>> response) {
                // Only defers to JsonCallback's own error handling and adds nothing of its own.
                super.onError(response);
            }
        });
    }
}
