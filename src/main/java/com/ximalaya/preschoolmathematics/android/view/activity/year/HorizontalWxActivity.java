/*
 * Shows a contact QR image and text from the annual entry fetched when the screen starts. On a tap
 * it copies that entry's code to the clipboard and opens the app checked by
 * ClickUtils.isWeChatInstalled. initViews only starts the request; its success callback fills
 * wxCode, the contact text and the QR image, and onViewClicked reads wxCode later. Views come from
 * HorizontalWxActivity_ViewBinding.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.BarHide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseNewActivity;
import com.ximalaya.preschoolmathematics.android.bean.ProblemContactInfoBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import app.util.ClickUtils;
import app.util.image.ImageLoader;

import me.jessyan.autosize.internal.CancelAdapt;

public class HorizontalWxActivity extends BaseNewActivity implements CancelAdapt {

    public ImageView mIvQrCode;
    public SuperTextView mStvWx;
    public TextView mTvWx;
    /**
     * Stays null until a fetch with a non-null annual entry succeeds; onViewClicked copies it as
     * it is.
     */
    public String wxCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_horizontal_wx;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();

        // Hides the system bars after the base status-bar setup, the same way as the other
        // horizontal screens.
        statusBar.hideBar(BarHide.FLAG_HIDE_BAR).init();
    }

    public void onViewClicked() {

        //判断是否安装了微信
        boolean weixin = ClickUtils.isWeChatInstalled(this);
        // When the app is not installed the tap does nothing: no copy and no message.
        if (weixin) {
            //复制W信号
            ClipboardManager clipboard = (ClipboardManager)
                    getSystemService(Context.CLIPBOARD_SERVICE);

            clipboard.setText(wxCode);

            //微信跳转到主页面
            Intent intent = new Intent();
            // Targets the app's launcher activity by explicit component with the MAIN action and
            // LAUNCHER category, as a home-screen start would. FLAG_ACTIVITY_NEW_TASK makes it
            // open in its own task.
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);

        }
    }

    @Override
    public void initViews() {
        loadContactInfo();
    }

    public final void loadContactInfo() {
        OkGo.<LzyResponse<ProblemContactInfoBean>>get("https://m.example/math-thinking/api/feedback/getContactInfo")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<ProblemContactInfoBean>>() {


                    @Override
                    public void onSuccess(Response<LzyResponse<ProblemContactInfoBean>> response2) {
                        // The body, data and annual levels are each checked, so a missing level
                        // leaves the views as the layout set them and wxCode null.
                        if (response2.body() != null && response2.body().data != null) {
                            ProblemContactInfoBean.AnnualBean annual = response2.body().data.getAnnual();
                            if (annual != null) {
                                wxCode = annual.getWxCode();
                                setTextIfPresent(annual.getContactInfo(), mTvWx);

                                //加载图片
                                ImageLoader.load(annual.getImg(), mIvQrCode);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<ProblemContactInfoBean>> response) {
                        super.onError(response);
                    }
                });
    }
}
