/*
 * Shows a share card with a user name, a highlighted day count and an ability title; on click it
 * shares a generated image to WeChat and closes. The int extra "where" picks the data source. A
 * value of 1 uses the MinutesHomeBean passed in the bundle, after which loadWeekFiveMinutes may
 * refresh the name. Any other value asks the presenter for share info for the date in "data"; that
 * info arrives in onResult and fills shareInfo. onViewClicked reads whichever source was chosen,
 * so that path's data must be in place before a click shares anything. Implementing CancelAdapt
 * keeps AutoSize from adjusting density here, and dp values are converted with ScreenUtils.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.abandoned.minutes;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import app.config.Constants;
import app.mvp.net.CourseListPresenter;
import app.mvp.net.CourseListView;
import app.util.EmptyUtils;
import app.util.JsonUtils;
import app.util.ShareImageGenerator;
import app.util.WeChatShare;

import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.mvp.BaseMvpActivity;
import com.ximalaya.preschoolmathematics.android.bean.MinutesHomeBean;
import com.ximalaya.preschoolmathematics.android.bean.ShareInfoBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import com.ximalaya.preschoolmathematics.android.util.ContextUtils;

import me.jessyan.autosize.internal.CancelAdapt;

import risk.verify.ScreenUtils;

/**
 * Describe：微信分享弹窗
 */
public class WxShareDialogActivity extends BaseMvpActivity<CourseListPresenter> implements CourseListView, CancelAdapt {
    public RelativeLayout mRlPart;
    public ImageView mIvBg;
    public TextView mTvTitle;
    public TextView mTvContent;
    public TextView mTvUser;
    public TextView mTvBottom;
    public SuperTextView mStvShare;
    /**
     * Date text from the "data" extra, appended to the share-info URL when source is not 1.
     */
    public String shareData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_share_dialog;
    }

    public MinutesHomeBean minutesHome;
    /**
     * A value of 1 selects the bundle-bean path. A missing "where" extra reads as 0 and selects
     * the network path.
     */
    public int source;
    /**
     * Null until onResult parses a non-empty response; a click before that shares nothing but
     * still finishes.
     */
    public ShareInfoBean shareInfo;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Requires the launching intent to carry a Bundle under Constants.BUNDLE_NAME. A missing
        // bundle throws at the first get.
        BaseApplication.sessionKey = "WxShareDialogActivity";
        Bundle bundle = getIntent().getBundleExtra(Constants.BUNDLE_NAME);
        minutesHome = (MinutesHomeBean) bundle.getSerializable("mMinutesHomeBean");
        shareData = bundle.getString("data");
        source = bundle.getInt("where");
        Glide.with(ContextUtils.getAppContext())
                .load(R.mipmap.ic_wx_share_bg)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                        if (bitmap != null && mIvBg != null) {
                            // The horizontal margin is 80 dp in pixels. At density 3 that is 240
                            // px, so a 1080 px screen gives a width of 840, and a 750×1000
                            // background gets a height of 840*1000/750 = 1120.
                            int dpVal = ScreenUtils.dp2px(context, 80.0F);
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvBg.getLayoutParams();
                            layoutParams.width = BaseApplication.screenWidth - dpVal;
                            layoutParams.height = layoutParams.width * bitmap.getHeight() / bitmap.getWidth();
                            mIvBg.setLayoutParams(layoutParams);
                            // The same LayoutParams object is handed to mRlPart, so the container
                            // takes exactly the image's size.
                            mRlPart.setLayoutParams(layoutParams);
                            mIvBg.setImageBitmap(bitmap);
                        }
                    }
                });
        // Path 1 dereferences minutesHome and its getFiveMinutes() without checks, so the bundle
        // must carry a bean with both set.
        if (source == 1) {
            mTvBottom.setText(minutesHome.getShareContent());
            mTvUser.setText(minutesHome.getNickName());
            // The prefix before the day number is 9 characters long and one character follows the
            // number, so the span [9, length-1) covers just the number. For example, day 12 gives
            // a length of 12 and colors indices 9 and 10.
            String str = "学员坚持能力培养第" + minutesHome.getSignDay() + "天";
            SpannableString spannableString = new SpannableString(str);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ff3535"));
            spannableString.setSpan(span, 9, str.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The number is also drawn at 17, with the true flag making that size dip rather than
            // pixels.
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(17, true);
            spannableString.setSpan(sizeSpan, 9, str.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvContent.setText(spannableString);
            mTvTitle.setText(minutesHome.getFiveMinutes().getAbility());
            // Only the nickname can change from this request; the rest of the card keeps the
            // bundle values.
            loadWeekFiveMinutes();
        } else {
            // The response comes back through onResult.
            presenter.loadData("https://m.mathapp.example/math-thinking/api/v2.8/getShareInfo?date=" + shareData);
        }
    }

    @Override
    public CourseListPresenter createPresenter() {
        return new CourseListPresenter();
    }

    /**
     * 加载看看本周第5分钟
     */
    public final void loadWeekFiveMinutes() {
        // Sets the nickname only when the response carries a fiveMinutes part; any other outcome
        // keeps the name taken from the bundle.
        OkGo.<LzyResponse<MinutesHomeBean>>get("https://m.mathapp.example/math-thinking/api/v2.8/getWeekFiveMinutes").tag(this).execute(new JsonCallback<LzyResponse<MinutesHomeBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<MinutesHomeBean>> response) {
                if (response.body() == null) return;
                if (response.body().data != null) {
                    if (response.body().data.getFiveMinutes() != null) {
                        mTvUser.setText(response.body().data.getNickName());
                    }
                }
            }

            @Override
            public void onError(Response<LzyResponse<MinutesHomeBean>> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void onResult(String result) {
        // An empty result leaves everything untouched. A result that parses without data still
        // replaces shareInfo but leaves the card unchanged.
        if (!EmptyUtils.isEmpty(result)) {
            shareInfo = JsonUtils.fromJson(result, ShareInfoBean.class);
            if (shareInfo != null && shareInfo.getData() != null) {
                mTvBottom.setText(shareInfo.getData().getShareContent());
                mTvUser.setText(shareInfo.getData().getNickName());
                // Without a fiveMinutes part, the title keeps its layout text.
                if (!EmptyUtils.isEmpty(shareInfo.getData().getFiveMinutes())) {
                    mTvTitle.setText(shareInfo.getData().getFiveMinutes().getAbility());
                }
                // Same day-number highlight as in initView, with the same 9-character offset.
                String str = "学员坚持能力培养第" + shareInfo.getData().getSignDay() + "天";
                SpannableString spannableString = new SpannableString(str);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ff3535"));
                spannableString.setSpan(span, 9, str.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(17, true);
                spannableString.setSpan(sizeSpan, 9, str.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvContent.setText(spannableString);
            }
        }
    }

    /**
     * Shares using the values of the chosen path, with signDay turned into text by string
     * concatenation. On the network path, a missing fiveMinutes part yields an empty ability
     * string.
     */
    public void onViewClicked() {
        if (source == 1) {
            WeChatShare.shareImage(this, 1, ShareImageGenerator.createShareImage(this, minutesHome.getNickName(), minutesHome.getSignDay() + "", minutesHome.getFiveMinutes().getAbility()));
        } else {
            if (shareInfo != null && shareInfo.getData() != null) {
                if (shareInfo.getData().getFiveMinutes() != null) {
                    WeChatShare.shareImage(this, 1, ShareImageGenerator.createShareImage(this, shareInfo.getData().getNickName(), shareInfo.getData().getSignDay() + "", shareInfo.getData().getFiveMinutes().getAbility()));
                } else {
                    WeChatShare.shareImage(this, 1, ShareImageGenerator.createShareImage(this, shareInfo.getData().getNickName(), shareInfo.getData().getSignDay() + "", ""));
                }
            }
        }
        // Runs on every path, so the dialog closes even when nothing was shared.
        finish();
    }
}
