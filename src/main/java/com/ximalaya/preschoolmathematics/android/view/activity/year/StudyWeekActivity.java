/*
 * Shows a weekly study report for one lesson and lets the user share it as an image or save it.
 * initViews reads the lesson id from the launch bundle and fetches the report. The report callback
 * fills the report views and a separate share card, mClShare, whose rendered bitmap is what gets
 * shared or saved. A share click posts an event, and when the REFRESH_ORDER event comes back on
 * the bus, the share result is reported to the server once (while shared is still 0) and the share
 * controls are hidden. The layout is scaled to a fixed design width through the AutoSize
 * CustomAdapt hooks.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.config.Constants;
import app.util.image.ImageLoader;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import risk.verify.ScreenUtils;
import app.util.ClickUtils;
import app.util.WeChatShare;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.BarHide;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.BaseNewActivity;
import com.ximalaya.preschoolmathematics.android.view.dialog.PermissionDialog;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@SuppressLint("SetTextI18n")
public class StudyWeekActivity extends BaseNewActivity  implements CustomAdapt {


    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.iv_icon)
    public ImageView mIvIcon;
    @BindView(R.id.iv_glod)
    public ImageView mIvGlod;
    @BindView(R.id.tv_gold_number)
    public TextView mTvGoldNumber;
    @BindView(R.id.riv_lesson_img)
    public RoundedImageView mRivLessonImg;
    @BindView(R.id.tv_study_tip)
    public TextView mTvStudyTip;
    @BindView(R.id.iv_head)
    public ImageView mIvHead;
    @BindView(R.id.tv_know_tip)
    public TextView mTvKnowTip;
    @BindView(R.id.tv_this_know)
    public TextView mTvThisKnow;
    @BindView(R.id.tv_this_ability)
    public TextView mTvThisAbility;
    @BindView(R.id.tv_study_time)
    public TextView mTvStudyTime;
    @BindView(R.id.tv_study_number)
    public TextView mTvStudyNumber;
    @BindView(R.id.tv_practice)
    public TextView mTvPractice;
    @BindView(R.id.stv_bottom_bg)
    public SuperTextView mStvBottomBg;
    @BindView(R.id.stv_cent_tip)
    public SuperTextView mStvCentTip;
    @BindView(R.id.stv_bg)
    public SuperTextView mStvBg;
    @BindView(R.id.tv_share_title)
    public TextView mTvShareTitle;
    @BindView(R.id.iv_share_code)
    public ImageView mIvShareCode;
    @BindView(R.id.cl_share)
    public RelativeLayout mClShare;
    @BindView(R.id.tv_share_first)
    public TextView mTvShareFirst;
    @BindView(R.id.tv_share_second)
    public TextView mTvShareSecond;
    @BindView(R.id.tv_share_1)
    public TextView mTvShare1;
    @BindView(R.id.tv_share_2)
    public TextView mTvShare2;
    @BindView(R.id.tv_share_3)
    public TextView mTvShare3;
    @BindView(R.id.stv_share_no_gold)
    public SuperTextView mStvShareNoGold;
    @BindView(R.id.stv_share_gold)
    public SuperTextView mStvShareGold;
    /**
     * Read from the launch bundle; it stays 0 when no bundle is passed, and both the report
     * request and the share report use it.
     */
    public int lessonId;
    /**
     * Copied from the report's shared flag; 0 means the reward for sharing has not been claimed
     * yet, so the next REFRESH_ORDER event submits the share report.
     */
    public int shared = 0;
    public String annualUrl;

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        // Hides the system bars for this screen; init applies the setting to the window.
        statusBar.hideBar(BarHide.FLAG_HIDE_BAR).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_week;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout; until then they are null.
        ButterKnife.bind(this);

    }

    /**
     * Dispatches by view id because the download button and both share buttons share this one
     * handler.
     */
    @OnClick({R.id.stv_down, R.id.stv_share_no_gold, R.id.stv_share_gold})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_down:
                checkPermissionAndSave();
                break;
            case R.id.stv_share_no_gold:
            case R.id.stv_share_gold:
                // Sets the session key before posting and sharing, so the shared key names this
                // screen during the share flow.
                BaseApplication.sessionKey = "StudyWeekActivity";
                EventBus.getDefault().post(Constants.SHARE_CLICK);
                // Shares a bitmap rendered from the share card at the moment of the click, so it
                // shows whatever text the report callback put there.
                WeChatShare.shareImage(this, 1, ImageUtils.view2Bitmap(mClShare));

                break;
        }
    }

    @Override
    public void initViews() {
        BaseApplication.sessionKey = "StudyWeekActivity";
        // The lesson id sits in a nested bundle under Constants.BUNDLE_KEY. Without that bundle no
        // report is loaded, and the views keep their layout defaults.
        Bundle bundleExtra = getIntent().getBundleExtra(Constants.BUNDLE_KEY);
        if (bundleExtra != null) {
            lessonId = bundleExtra.getInt("LessonId");
            loadStudyReport();
        }
        // With WeChat missing, all four share controls are hidden at once, and the report callback
        // later shows them only if WeChat is installed.
        if (!ClickUtils.isWeChatInstalled(this)) {
            mStvShareNoGold.setVisibility(View.GONE);
            mStvShareGold.setVisibility(View.GONE);
            mTvGoldNumber.setVisibility(View.GONE);
            mIvGlod.setVisibility(View.GONE);
        }
        // Checks first because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Receives every String posted on the default bus on the main thread, with priority 99, and
     * acts only on REFRESH_ORDER.
     */
    @Subscribe(priority = 99, threadMode = ThreadMode.MAIN)
    public void refreshOrder(String key) {
        if (key.equals(Constants.REFRESH_ORDER)) {
            // Submits the share report and plays the reward animation only while the report says
            // it was not yet shared.
            if (shared == 0) {
                submitShareReport();
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.up);
                mTvGoldNumber.startAnimation(animation);
                mIvGlod.startAnimation(animation);
            }

            // Hides the share controls after one second, giving the animation started above time
            // to play first.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mStvShareNoGold.setVisibility(View.GONE);
                    mStvShareGold.setVisibility(View.GONE);
                    mTvGoldNumber.setVisibility(View.GONE);
                    mIvGlod.setVisibility(View.GONE);
                }
            }, 1000);

        }
    }

    /**
     * Requests the report tagged with this activity and, on success, fills both the on-screen
     * report and the share card from the same data.
     */
    public void loadStudyReport() {
        ((GetRequest) com.lzy.okgo.OkGo.get("https://m.ximalaya.com/xmkp-math-thinking/api/annual/studyLog/report?lessonId=" + lessonId).tag(this)).execute(new com.ximalaya.preschoolmathematics.android.network.JsonCallback<com.ximalaya.preschoolmathematics.android.network.LzyResponse<com.ximalaya.preschoolmathematics.android.bean.StudyReportBean>>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<com.ximalaya.preschoolmathematics.android.network.LzyResponse<com.ximalaya.preschoolmathematics.android.bean.StudyReportBean>> response) {
                // A missing body or data leaves every view unchanged.
                if (response.body() == null || response.body().data == null) {
                    return;
                }
                // Joins the lesson names with a separator placed after each one, then cuts the
                // final character to drop the trailing separator. Two names A and B become A,
                // separator, B. The non-empty check keeps the string at least one character long,
                // so the cut cannot go negative.
                if (ObjectUtils.isNotEmpty(response.body().data.getLessonNames())) {
                    String lessonNames = "";
                    for (int i = 0; i < response.body().data.getLessonNames().size(); i++) {
                        lessonNames = lessonNames + response.body().data.getLessonNames().get(i) + "、";
                    }
                    mTvThisKnow.setText(lessonNames.substring(0, lessonNames.length() - 1));
                }
                if (ObjectUtils.isNotEmpty(response.body().data.getPracticeNames())) {
                    String names = "";
                    for (int j = 0; j < response.body().data.getPracticeNames().size(); j++) {
                        names = names + response.body().data.getPracticeNames().get(j) + "、";
                    }
                    mTvThisAbility.setText(names.substring(0, names.length() - 1));
                }
                // annualUrl is only stored here.
                annualUrl = response.body().data.getAnnualXMUrl();
                // The numbers are turned into strings with an empty-string concatenation, and the
                // share card texts below are read back from these views.
                mTvStudyTime.setText(response.body().data.getTimes() + "");
                mTvStudyNumber.setText(response.body().data.getLessonCount() + "");
                mTvPractice.setText(response.body().data.getPracticeCount() + "");
                // Once shared, the share controls are hidden; before that, the gold share button and
                // reward indicators are shown when sharing is available.
                if (response.body().data.getShared() == 1) {
                    mStvShareNoGold.setVisibility(View.GONE);
                    mStvShareGold.setVisibility(View.GONE);
                    mTvGoldNumber.setVisibility(View.GONE);
                    mIvGlod.setVisibility(View.GONE);
                } else if (ClickUtils.isWeChatInstalled(StudyWeekActivity.this)) {
                    mStvShareNoGold.setVisibility(View.GONE);
                    mStvShareGold.setVisibility(View.VISIBLE);
                    mTvGoldNumber.setVisibility(View.VISIBLE);
                    mIvGlod.setVisibility(View.VISIBLE);
                }
                ImageLoader.load(response.body().data.getLessonImg(), mRivLessonImg);
                // When the baby name is empty, the title is replaced below by a form with no name.
                String title = "这是【" + response.body().data.getBabyName() + "】学员学习" + "思维的第"+ response.body().data.getStudyDays() + "天";
                String shareTitle = "我家【" + response.body().data.getBabyName() + "】学员送你一周体验学习";
                if (StringUtils.isEmpty(response.body().data.getBabyName())) {
                    title = "这是学员学习思维的第" + response.body().data.getStudyDays()  + "天";
                }
                // shared is updated after the visibility choice and decides whether a later
                // REFRESH_ORDER submits the share report.
                shared = response.body().data.getShared();
                SpannableString string = new SpannableString(title);
                // Colors the study-day digits, which sit just before the final one-character
                // suffix. For 12 days the title ends in the two digits plus that suffix, so the
                // span covers length minus 3 up to length minus 1, which is exactly the digits.
                string.setSpan(new ForegroundColorSpan(Color.parseColor("#ff8838")), title.length() - 1 - (response.body().data.getStudyDays() + "").length(), title.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (ObjectUtils.isNotEmpty(response.body().data.getBabyName())) {

                    // The name starts at index 3, after the three-character prefix, and runs for
                    // the name's length.
                    string.setSpan(new ForegroundColorSpan(Color.parseColor("#ff8838")), 3, response.body().data.getBabyName().length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                mTvTitle.setText(string);
                mTvShareTitle.setText(string);
                // Copies the joined names from the report views, so it must run after those texts
                // are set. With empty lists, the layout's default text is copied.
                mTvShareFirst.setText(mTvThisKnow.getText().toString());
                mTvShareSecond.setText(mTvThisAbility.getText().toString());
                String time = mTvStudyTime.getText().toString() + "分钟";
                String number = mTvStudyNumber.getText().toString() + "节";

                SpannableString minString = new SpannableString(time);
                // The two-character minutes suffix is recolored and given its own size; the digits
                // before it keep the view's style.
                minString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), time.length() - 2, time.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                minString.setSpan(new AbsoluteSizeSpan(ScreenUtils.dp2px(StudyWeekActivity.this.getActivity(), 3.0f), true), time.length() - 2, time.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvShare1.setText(minString);

                SpannableString numString = new SpannableString(number);
                // The lesson-count suffix is one character, so only the last character is styled.
                numString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), number.length() - 1, number.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                numString.setSpan(new AbsoluteSizeSpan(ScreenUtils.dp2px(StudyWeekActivity.this.getActivity(), 3.0f), true), number.length() - 1, number.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvShare2.setText(numString);


                String er = mTvPractice.getText().toString() + "题";

                SpannableString erString = new SpannableString(er);
                // Same styling for the one-character practice-count suffix.
                erString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), er.length() - 1, er.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                erString.setSpan(new AbsoluteSizeSpan(ScreenUtils.dp2px(StudyWeekActivity.this.getActivity(), 3.0f), true), er.length() - 1, er.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvShare3.setText(erString);

            }

            @Override
            public void onError(com.lzy.okgo.model.Response<com.ximalaya.preschoolmathematics.android.network.LzyResponse<com.ximalaya.preschoolmathematics.android.bean.StudyReportBean>> response) {
                super.onError(response);

            }
        });
    }
    public  void translate(View v) {
        TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 1.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 1.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.3f);// 上下滑动
        animation.setDuration(3000);// 设置持续时间
        animation.setRepeatCount(10);// 设置重复次数
        animation.setRepeatMode(Animation.REVERSE);// 设置反方向执行
        v.startAnimation(animation);
    }

    /**
     * 申请存储权限，授权后保存分享图片
     */
    public final void checkPermissionAndSave() {
        // Requests the storage permission; requestEach sends one Permission result for it.
        RxPermissions permissions = new RxPermissions(this);
        permissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    // When the permission is granted, the share card is rendered to a bitmap and
                    // saved, then a toast confirms it.
                    ClickUtils.saveBitmap(StudyWeekActivity.this, ImageUtils.view2Bitmap(mClShare));
                    ToastUtils.showShort("保存成功，快去分享一下吧！");
                } else if (!permission.shouldShowRequestPermissionRationale && Manifest.permission.RECORD_AUDIO.equals(permission.name)) {
                    PermissionDialog dialog = new PermissionDialog(StudyWeekActivity.this.getActivity(), R.mipmap.ic_dialogmaikefeng);
                    dialog.setOnPermissionListener(new PermissionDialog.OnPermissionListener() {
                        @Override
                        public void onPermission() {
                            PermissionUtils.launchAppDetailsSettings();
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    /**
     * Reports that the lesson was shared, sending a JSON body with lessonId as a string. The
     * success response is not used.
     */
    public final void submitShareReport() {
        Map<String, Object> map = new HashMap<>();
        map.put("lessonId", lessonId + "");

        JSONObject jsonObject = new JSONObject(map);
        ((PostRequest) ((PostRequest) com.lzy.okgo.OkGo.post("https://m.ximalaya.com/xmkp-math-thinking/api/annual/studyLog/shareReport").upJson(jsonObject).headers("Content-Type", "application/json")).tag(this)).execute(new com.ximalaya.preschoolmathematics.android.network.JsonCallback<com.ximalaya.preschoolmathematics.android.network.LzyResponse<com.ximalaya.preschoolmathematics.android.bean.GetCodeBean>>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<com.ximalaya.preschoolmathematics.android.network.LzyResponse<com.ximalaya.preschoolmathematics.android.bean.GetCodeBean>> response) {
                response.body();
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<com.ximalaya.preschoolmathematics.android.network.LzyResponse<com.ximalaya.preschoolmathematics.android.bean.GetCodeBean>> response) {
                super.onError(response);

            }
        });
    }

    @Override
    public float getSizeInDp() {
        // Together with isBaseOnWidth, makes AutoSize scale this screen so its width counts as 765
        // design dp.
        return 765;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
