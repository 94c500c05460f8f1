/*
 * Shows a finished lesson's study report and lets the user share or save it as an image. Network
 * calls run in a fixed chain: user info first, then the head image, then the lesson report. This
 * order means the baby name and head bitmap are set before the report fills the share card. The
 * share card layout, mClShare, is drawn to a bitmap for both WeChat sharing and saving to storage.
 * A SHARE_SUCCESS event uploads the share once, when the report says the lesson was not yet
 * shared, and then hides the coin share controls.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.BarHide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.BaseNewActivity;
import com.ximalaya.preschoolmathematics.android.bean.GetCodeBean;
import com.ximalaya.preschoolmathematics.android.bean.StudyReportDayBean;
import com.ximalaya.preschoolmathematics.android.bean.UserMineBean;
import app.config.Constants;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import app.util.ClickUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import app.util.WeChatShare;
import app.util.image.ImageLoader;
import risk.verify.ScreenUtils;
import com.ximalaya.preschoolmathematics.android.view.dialog.PermissionDialog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Report screen bound with ButterKnife. It also implements AutoSize's CustomAdapt, so it sets its
 * own design size for screen adaptation.
 */
public class StudyStageActivity extends BaseNewActivity implements CustomAdapt {
    @BindView(R.id.stv_share_no_gold)
    public SuperTextView mStvShareNoGold;
    @BindView(R.id.tv_gold_number)
    public TextView mTvGoldNumber;
    @BindView(R.id.iv_glod)
    public ImageView mIvGlod;
    @BindView(R.id.tv_know_tip)
    public TextView mTvKnowTip;
    @BindView(R.id.tv_this_know)
    public TextView mTvThisKnow;
    @BindView(R.id.tv_this_ability)
    public TextView mTvThisAbility;
    @BindView(R.id.riv_lesson_img)
    public RoundedImageView mRivLessonImg;
    @BindView(R.id.tv_study_time)
    public TextView mTvStudyTime;
    @BindView(R.id.tv_study_tip)
    public TextView mTvStudyTip;
    @BindView(R.id.tv_study_number)
    public TextView mTvStudyNumber;
    @BindView(R.id.tv_practice)
    public TextView mTvPractice;
    @BindView(R.id.iv_logo)
    public ImageView mIvLogo;
    @BindView(R.id.tv_success)
    public TextView mTvSuccess;
    @BindView(R.id.tv_game)
    public TextView mTvGame;
    @BindView(R.id.stv_cent_tip)
    public SuperTextView mStvCentTip;
    @BindView(R.id.stv_game)
    public SuperTextView mStvGame;
    @BindView(R.id.cl_share)
    public RelativeLayout mClShare;
    @BindView(R.id.stv_share_gold)
    public SuperTextView mStvShareGold;
    @BindView(R.id.stv_bg)
    public SuperTextView mStvBg;
    @BindView(R.id.stv_bottom_bg)
    public SuperTextView mStvBottomBg;
    @BindView(R.id.iv_share_head)
    public RoundedImageView mIvShareHead;
    @BindView(R.id.tv_share_name)
    public TextView mTvShareName;
    @BindView(R.id.iv_share_code)
    public ImageView mIvShareCode;
    @BindView(R.id.iv_icon)
    public ImageView mIvIcon;
    @BindView(R.id.iv_head)
    public ImageView mIvHead;
    @BindView(R.id.tv_share_first)
    public TextView mTvShareFirst;
    @BindView(R.id.tv_share_second)
    public TextView mTvShareSecond;
    /**
     * Set by loadUserInfo and read later by loadStudyReport to choose the share card name. It
     * stays null if the user info request failed.
     */
    public UserMineBean userInfo;
    @BindView(R.id.tv_share_title)
    public TextView mTvShareTitle;
    @BindView(R.id.tv_share_1)
    public TextView mTvShare1;
    @BindView(R.id.tv_share_2)
    public TextView mTvShare2;
    @BindView(R.id.tv_share_3)
    public TextView mTvShare3;
    public String shareUrl;
    /**
     * Read from the intent bundle inside the head image callbacks. It is used as the query
     * parameter of the report request and the body of the share upload, so it stays 0 until a
     * bundle is found.
     */
    public int lessonId;
    /**
     * Filled in two steps: a default picture chosen by the first baby's age, then replaced by the
     * downloaded head image if that download returns a body.
     */
    public Bitmap headBitmap;
    /**
     * Holds the shared flag from the report, where 1 means already shared. Before the report
     * arrives it is 0, so a share success event at that point still uploads.
     */
    public int shared=0;


    /**
     * Hides the status and navigation bars for a full-screen report. init() must run after hideBar
     * for the flag to take effect.
     */
    @Override
    public void initStatusBar() {
        super.initStatusBar();
        statusBar.hideBar(BarHide.FLAG_HIDE_BAR);
        statusBar.init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_stage;
    }

    /**
     * Scales the layout by screen width against the design width returned below.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    /**
     * Design width in dp for AutoSize. A device 1530 px wide is laid out as if it were 765 dp, so
     * one design dp maps to 2 px.
     */
    @Override
    public float getSizeInDp() {
        return 765f;
    }

    /**
     * Both share buttons send the same share card image. The download button saves that image
     * instead of sending it.
     */
    @OnClick({R.id.stv_share_no_gold, R.id.stv_down, R.id.stv_share_gold})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_share_no_gold:
            case R.id.stv_share_gold:
                BaseApplication.sessionKey = "StudyWeekActivity";
                // Snapshots the share card as it looks right now. The texts and images set by
                // loadStudyReport appear only if the report has already loaded.
                WeChatShare.shareImage(this, 1, ImageUtils.view2Bitmap(mClShare));
                break;
            case R.id.stv_down:
                saveShareImage();
                break;
        }
    }

    /**
     * Runs the setup that does not depend on the network, then starts the request chain through
     * loadUserInfo.
     */
    @Override
    public void initViews() {
        BaseApplication.sessionKey = "StudyWeekActivity";
        // Without WeChat the coin share button, the count and the icon never show. With it, the
        // report callback shows them only for an unshared lesson.
        if (!ClickUtils.isWeChatInstalled(this)) {
            mStvShareNoGold.setVisibility(View.GONE);
            mStvShareGold.setVisibility(View.GONE);
            mTvGoldNumber.setVisibility(View.GONE);
            mIvGlod.setVisibility(View.GONE);
        }
        // EventBus throws an exception if the same subscriber is registered twice, so registration
        // is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Sent after registering. refreshOrder receives this event too but ignores it, because it
        // only acts on SHARE_SUCCESS.
        EventBus.getDefault().post(Constants.REPORT_PAGE_OPENED);
        loadUserInfo();
    }

    /**
     * Runs on the main thread because it touches views. A priority of 99 places it ahead of
     * lower-priority subscribers for the same String event.
     */
    @Subscribe(priority = 99, threadMode = ThreadMode.MAIN)
    public void refreshOrder(String tag) {
        if (tag.equals(Constants.SHARE_SUCCESS)) {
            // Uploads and animates the coin count only when the report said the lesson was
            // unshared, or before the report arrived. Later share successes only hide the
            // controls.
            if(shared==0){
                uploadShareReport();
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.up);
                mTvGoldNumber.startAnimation(animation);
                mIvGlod.startAnimation(animation);
            }

            // Hides every share control after one second, whether or not this share was rewarded.
            // The delay leaves time for the coin animation to play.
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
     * Loads the account profile. Both the success and error paths continue to
     * triggerLoadHeadImage, so the report still loads when this call fails.
     */
    public void loadUserInfo() {
        OkGo.<LzyResponse<UserMineBean>>get("https://m.kidsmath.example/xmkp-math-thinking/api/user/myInfo")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<UserMineBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserMineBean>> response) {
                        if (response.body() != null) {
                            userInfo = response.body().data;
                            // Sets the default head picture by the first baby record's age: age 0
                            // gives the boy picture, any other age gives the girl picture. With no
                            // baby records, headBitmap stays null unless the download below sets
                            // it.
                            if (ObjectUtils.isNotEmpty(response.body().data.getBabyDocumens())) {
                                if (response.body().data.getBabyDocumens().get(0).getAge() == 0) {
                                    headBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_baby_boy_new);

                                } else {
                                    headBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_baby_girl_new);

                                }
                            }

                            // The report is started from the head image callbacks, so the head
                            // image loads after user info has arrived or failed.
                            triggerLoadHeadImage();
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<UserMineBean>> response) {
                        super.onError(response);
                        triggerLoadHeadImage();
                    }
                });

    }

    /**
     * Downloads the head image from the URL stored under the "head" preference key. Both callbacks
     * then read the lesson id and start loadStudyReport, so the report request always waits for
     * this download to finish.
     */
    public final void triggerLoadHeadImage() {
        OkGo.<Bitmap>get(SPUtils.getInstance().getString("head"))
                .tag(this)
                .execute(new BitmapCallback() {
                    @Override
                    public void onSuccess(Response<Bitmap> response) {
                        if (response.body() != null) {
                            headBitmap = response.body();
                        }
                        // Without the bundle, the lesson id is never read and the report never
                        // loads, so the page keeps its layout defaults.
                        Bundle bundle = getIntent().getBundleExtra(Constants.INTENT_BUNDLE);
                        if (bundle != null) {
                            lessonId = bundle.getInt("LessonId");
                            loadStudyReport();
                        }
                    }

                    // On a failed download, the default bitmap from loadUserInfo is kept, and the
                    // report still loads.
                    @Override
                    public void onError(Response<Bitmap> response) {
                        super.onError(response);
                        Bundle bundle = getIntent().getBundleExtra(Constants.INTENT_BUNDLE);
                        if (bundle != null) {
                            lessonId = bundle.getInt("LessonId");
                            loadStudyReport();
                        }
                    }
                });
    }

    /**
     * Fetches the lesson report and fills both the on-screen report and the hidden share card.
     * Nothing changes if the body or its data is null.
     */
    public void loadStudyReport() {
        OkGo.<LzyResponse<StudyReportDayBean>>get("https://m.kidsmath.example/xmkp-math-thinking/api/annual/studyLog/report?lessonId=" + lessonId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<StudyReportDayBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<StudyReportDayBean>> response) {
                        if (response.body() != null
                                && response.body().data != null) {
                            mTvThisKnow.setText(response.body().data.getKnowledge());
                            mTvThisAbility.setText(response.body().data.getAbility());
                            ImageLoader.load(response.body().data.getLessonImg(), mRivLessonImg);
                            mTvStudyTime.setText(response.body().data.getTimes() + "");
                            mTvStudyNumber.setText(response.body().data.getLessonCount() + "");
                            mTvPractice.setText(response.body().data.getPracticeCount() + "");
                            shareUrl =response.body().data.getAnnualXMUrl();
                            shared=response.body().data.getShared();
                            // An unshared lesson shows the coin share button, count and icon.
                            // The value also gates the animation and upload in refreshOrder.
                            if (response.body().data.getShared() == 1) {
                                mStvShareNoGold.setVisibility(View.GONE);
                                mStvShareGold.setVisibility(View.GONE);
                                mTvGoldNumber.setVisibility(View.GONE);
                                mIvGlod.setVisibility(View.GONE);
                            } else {
                                // The no-coin button is hidden in both branches. The coin button,
                                // count and icon appear only when WeChat is installed, which
                                // matches the check made in initViews.
                                mStvShareNoGold.setVisibility(View.GONE);
                                if (ClickUtils.isWeChatInstalled(StudyStageActivity.this)) {
                                    mStvShareGold.setVisibility(View.VISIBLE);
                                    mTvGoldNumber.setVisibility(View.VISIBLE);
                                    mIvGlod.setVisibility(View.VISIBLE);
                                }
                            }

                            // The name comes from the first baby record, or from the account
                            // nickname when there are none. It stays empty if user info failed to
                            // load.
                            String userName = "";
                            if (userInfo != null) {
                                if (ObjectUtils.isNotEmpty(userInfo.getBabyDocumens())) {
                                    userName = userInfo.getBabyDocumens().get(0).getName();

                                } else {
                                    userName = userInfo.getNickname();
                                }
                            }
                            mTvShareName.setText(userName + "");
                            // The share card copies the text just set on the on-screen views, so
                            // these lines must stay after those setText calls.
                            mTvShareFirst.setText(mTvThisKnow.getText().toString() + "");
                            mTvShareSecond.setText(mTvThisAbility.getText().toString() + "");
                            mTvShareTitle.setText(response.body().data.getLessonName() + "");
                            ImageLoader.load(headBitmap, mIvShareHead);


                            // The unit suffix is two characters here and one character in the next
                            // two strings. The span start is length minus the suffix length: a
                            // time of 25 gives a 4-character string, which styles indices 2 to 4.
                            String first = mTvStudyTime.getText().toString() + "分钟";
                            String second = mTvStudyNumber.getText().toString() + "节";
                            SpannableString spannableString1 = new SpannableString(first);
                            // Only the unit suffix is recoloured and resized. The size value is
                            // dp2px of 3, passed with dip set to true.
                            spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), first.length() - 2, first.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString1.setSpan(new AbsoluteSizeSpan(ScreenUtils.dp2px(getActivity(), 3), true), first.length() - 2, first.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            mTvShare1.setText(spannableString1);
                            SpannableString spannableString2 = new SpannableString(second);
                            spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), second.length() - 1, second.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString2.setSpan(new AbsoluteSizeSpan(ScreenUtils.dp2px(getActivity(), 3), true), second.length() - 1, second.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            mTvShare2.setText(spannableString2);
                            String three = mTvPractice.getText().toString() + "题";
                            SpannableString spannableStrin3 = new SpannableString(three);
                            spannableStrin3.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), three.length() - 1, three.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableStrin3.setSpan(new AbsoluteSizeSpan(ScreenUtils.dp2px(getActivity(), 3), true), three.length() - 1, three.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            mTvShare3.setText(spannableStrin3);
                            // Results 1, 2 and 3 each choose an icon, a label and a colour. Any
                            // other value leaves the logo and label as they are in the layout.
                            if (response.body().data.getGameResult() == 1) {
                                ImageLoader.load(R.mipmap.ic_year_haungguan, mIvLogo);
                                mTvSuccess.setText("完胜对手");
                                mTvSuccess.setTextColor(Color.parseColor("#fab800"));
                            } else if (response.body().data.getGameResult() == 2) {
                                ImageLoader.load(R.mipmap.ic_liashou, mIvLogo);
                                mTvSuccess.setText("势均力敌");
                                mTvSuccess.setTextColor(Color.parseColor("#ABD236"));
                            } else if (response.body().data.getGameResult() == 3) {
                                ImageLoader.load(R.mipmap.ic_year_ku, mIvLogo);
                                mTvSuccess.setText("下次继续努力");
                                mTvSuccess.setTextColor(Color.parseColor("#ff6e6e"));
                            }
                            // Highlight the numbers of correct and wrong answers
                            String allString = "   答对 " + (response.body().data.getGameCount() - response.body().data.getMistakesCount()) + " 道     答错 " + response.body().data.getMistakesCount() + " 道";

                            SpannableString aounntString = new SpannableString(allString);
                            // The prefix before the correct count is 3 spaces, 2 characters and 1
                            // space, so the count starts at index 6. For 10 games with 3 mistakes,
                            // the correct count "7" spans indices 6 to 7 and is shown large, green
                            // and bold.
                            aounntString.setSpan(new AbsoluteSizeSpan(22, true), 3 + 3, (response.body().data.getGameCount() - response.body().data.getMistakesCount() + "").length() + 3 + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            aounntString.setSpan(new ForegroundColorSpan(Color.parseColor("#61e48c")), 3 + 3, (response.body().data.getGameCount() - response.body().data.getMistakesCount() + "").length() + 3 + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            aounntString.setSpan(new StyleSpan(Typeface.BOLD), 3 + 3, (response.body().data.getGameCount() - response.body().data.getMistakesCount() + "").length() + 3 + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // The string ends with a space and one character, so the mistakes
                            // number ends at length minus 2. In the example above the string is 20
                            // characters, so "3" spans indices 17 to 18.
                            aounntString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6e6e")), allString.length() - 2 - (response.body().data.getMistakesCount() + "").length(), allString.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            aounntString.setSpan(new StyleSpan(Typeface.BOLD), allString.length() - 2 - (response.body().data.getMistakesCount() + "").length(), allString.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            aounntString.setSpan(new AbsoluteSizeSpan(22, true), allString.length() - 2 - (response.body().data.getMistakesCount() + "").length(), allString.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            mTvGame.setText(aounntString);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<StudyReportDayBean>> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * Asks for storage write permission through RxPermissions and saves the share card bitmap once
     * it is granted. requestEach sends one result for each requested permission.
     */
    public final void saveShareImage() {
        RxPermissions rxPermissions = new RxPermissions(StudyStageActivity.this);
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // A toast confirms the save right after saveBitmap returns.
                        if (permission.granted) {
                            ClickUtils.saveBitmap(StudyStageActivity.this, ImageUtils.view2Bitmap(mClShare));
                            ToastUtils.showShort("保存成功，快去分享一下吧！");
                        } else if (!permission.shouldShowRequestPermissionRationale && Manifest.permission.RECORD_AUDIO.equals(permission.name)) {
                            //这里肯定是安卓用户永远拒绝了，所以必须去设置界面，重新开启权限才能进行下一步。
                            PermissionDialog dialog = new PermissionDialog(getActivity(), R.mipmap.ic_dialogmaikefeng);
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
     * Reports the share of this lesson to the server. It is called only from refreshOrder, while
     * shared is still 0.
     */
    public final void uploadShareReport() {
        Map<String, String> map = new HashMap<>();
        map.put("lessonId", lessonId + "");
        // Sends the id as a JSON string value, because the map holds Strings: lessonId 12 becomes
        // {"lessonId":"12"}.
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<LzyResponse<GetCodeBean>>post("https://m.kidsmath.example/xmkp-math-thinking/api/annual/studyLog/shareReport")
                .upJson(jsonObject)
                .headers("Content-Type", "application/json")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<GetCodeBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<GetCodeBean>> response) {
                        if (response.body() != null) {
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<GetCodeBean>> response) {
                        super.onError(response);
                    }
                });
    }
}
