/*
 * Runs the app's startup screen and decides which screen opens next. onCreate resets per-launch
 * flags in shared preferences, loads the saved token into BaseApplication and stores the screen
 * size. After 500 ms it either shows the agreement dialog or checks the server's current agreement
 * address. Once consent stands, enterApp starts a chain of requests: a tourist login when no token
 * is saved, then the new-user call, then the my-info call, which picks YearCourseKnowActivity or
 * MainActivity. Network errors in the login and user calls open MainActivity directly, so startup
 * still moves on when a request fails.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.config.Constants;
import app.agreement.AgreementUrlStore;
import app.util.EmptyUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import com.lzy.okgo.request.GetRequest;
import com.ximalaya.preschoolmathematics.android.MainActivity;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.BaseDialogFragment;
import com.ximalaya.preschoolmathematics.android.base.MainApplication;
import com.ximalaya.preschoolmathematics.android.bean.AgreementData;
import com.ximalaya.preschoolmathematics.android.bean.NewUserBean;
import com.ximalaya.preschoolmathematics.android.bean.StartPageTokenBean;
import com.ximalaya.preschoolmathematics.android.bean.UserMineBean;
import com.ximalaya.preschoolmathematics.android.network.BaseResponse;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import com.ximalaya.preschoolmathematics.android.view.activity.year.YearCourseKnowActivity;
import com.ximalaya.preschoolmathematics.android.view.dialog.AgreementDialog;

public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash_layout);
        // Every launch rewrites these session flags, so values from an earlier run don't carry
        // over; KEY_SHOW_FLAG starts at 1 and is later replaced by the new-user reply, or set to 0
        // when that request fails.
        SPUtils.getInstance().put(Constants.KEY_APP_STARTED, true);
        SPUtils.getInstance().put(Constants.KEY_SHOW_FLAG, 1);
        SPUtils.getInstance().put(Constants.KEY_SESSION_MODE, 1);
        SPUtils.getInstance().put("first_open", false);
        SPUtils.getInstance().put("dialog_activity", false);
        SPUtils.getInstance().put(Constants.KEY_SESSION_FLAG, false);
        SPUtils.getInstance().put(Constants.KEY_SESSION_OPTION, false);
        // A stored value of 0 (the default when the key is absent) means no first-open time yet,
        // so the earliest launch time is written once and kept.
        if (SPUtils.getInstance().getLong(Constants.KEY_FIRST_OPEN_TIME, 0L) == 0) {
            SPUtils.getInstance().put(Constants.KEY_FIRST_OPEN_TIME, System.currentTimeMillis());
        }
        // An empty string means no saved login, which enterApp turns into a tourist login request.
        BaseApplication.token = SPUtils.getInstance().getString("token", "");
        // The handler is created on the main thread, so the delayed branch runs there. With
        // earlier consent, the server's agreement address is checked again; without it, the dialog
        // opens on a fixed privacy page.
        new Handler().postDelayed(() -> {
            if (SPUtils.getInstance().getBoolean("IS_AGREEMENT_AGREE", false)) {
                requestPrivacyAgreement();
            } else {
                showAgreementDialog("https://cdn.kidsmath.example/storages/agreement/privacy.html");
            }
        }, 500);
        // Runs at once, before the delayed agreement step, so the screen size is stored before any
        // later screen opens.
        initScreenMetrics();
    }

    public final void requestPrivacyAgreement() {
        // Tagged with the activity so OkGo can find the request by tag. Missing reply fields, an
        // empty address, an address AgreementUrlStore already knows, or a network error all lead
        // to enterApp; only a new, unknown address shows the dialog again.
        GetRequest<BaseResponse<AgreementData>> request = (GetRequest) OkGo.get("https://api.kidsmath.example/agreement/queryPrivacyAgreement").tag(this);
        request.execute(new JsonCallback<BaseResponse<AgreementData>>() {
            @Override
            public void onSuccess(Response<BaseResponse<AgreementData>> response) {
                if (response != null && response.body() != null && response.body().data != null && response.body().data.getPrivacys() != null) {
                    String qqxAgreement = response.body().data.getPrivacys().getQqxThinking();
                    if (TextUtils.isEmpty(qqxAgreement)) {
                        enterApp();
                    } else {
                        if (AgreementUrlStore.isAgreementUrl(qqxAgreement)) {
                            enterApp();
                        } else {
                            showAgreementDialog(qqxAgreement);
                        }
                    }
                    // Saved after the branch, even when empty and even while the dialog is still
                    // waiting for an answer.
                    SPUtils.getInstance().put("CURRENT_AGREEMENT_URL", qqxAgreement);
                } else {
                    enterApp();
                }
            }

            @Override
            public void onError(Response<BaseResponse<AgreementData>> response) {
                super.onError(response);
                enterApp();
            }
        });

    }

    public final void showAgreementDialog(String url) {
        // Button 1 means the user agreed: the consent flag and the shown address are saved, so
        // later launches skip the dialog until the server returns a different address. Any other
        // button finishes the splash without entering the app.
        BaseDialogFragment dialogFragment = AgreementDialog.newInstance(url);
        dialogFragment.showDialog(getSupportFragmentManager());
        dialogFragment.setOnDialogListener(new BaseDialogFragment.OnDialogListener() {
            @Override
            public void onResult(int button, Object data) {
                if (button == 1) {
                    SPUtils.getInstance().put("IS_AGREEMENT_AGREE", true);
                    AgreementUrlStore.saveAgreementUrl(url);
                    enterApp();
                } else {
                    finish();
                }
            }

            @Override
            public void onDismiss() {

            }
        });
    }

    public final void enterApp() {
        // initCrash runs on each call, before either login path.
        MainApplication.instance.initCrash();
        // Without a token the tourist login runs first and fetches one; with a token the chain
        // starts at the new-user step.
        if (EmptyUtils.isEmpty(BaseApplication.token)) {
            requestTouristInfo();
        } else {
            requestNewUser();
        }
    }

    /**
     * 游客登录
     */
    public void requestTouristInfo() {
        // A successful reply stores the new token both in BaseApplication and in preferences, so
        // the next launch starts at requestNewUser.
        GetRequest<LzyResponse<StartPageTokenBean>> request = (GetRequest) OkGo.get("https://api.kidsmath.example/math-thinking/api/login/touristInfo").tag(this);
        request.execute(new JsonCallback<LzyResponse<StartPageTokenBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<StartPageTokenBean>> response) {
                // If the reply has no data, the splash falls back to MainActivity.
                if (response.body() != null && response.body().data != null) {
                    BaseApplication.token = response.body().data.getToken();
                    SPUtils.getInstance().put("token", BaseApplication.token);
                    // Marks a guest session; requestMyInfo sets it back to false when it routes to
                    // the yearly course screen.
                    SPUtils.getInstance().put("tourist", true);
                    requestNewUser();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onError(Response<LzyResponse<StartPageTokenBean>> response) {
                super.onError(response);
                Intent intent = new Intent();
                intent.setClass(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * 获取新的用户信息
     */
    public void requestNewUser() {
        // Any successful reply, even with no data, moves on to requestMyInfo. An error sets
        // KEY_SHOW_FLAG to 0 and opens MainActivity without calling my-info.
        GetRequest<LzyResponse<NewUserBean>> request = (GetRequest) OkGo.get("https://api.kidsmath.example/math-thinking/api/getNewUser").tag(this);
        request.execute(new JsonCallback<LzyResponse<NewUserBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<NewUserBean>> response) {
                if (response.body() != null && response.body().data != null) {
                    SPUtils.getInstance().put(Constants.KEY_STUDY_NUMBER, response.body().data.getStudyNumber());
                    SPUtils.getInstance().put(Constants.KEY_SHOW_FLAG, response.body().data.getShowFlag());
                }
                requestMyInfo();
            }

            @Override
            public void onError(Response<LzyResponse<NewUserBean>> response) {
                super.onError(response);
                SPUtils.getInstance().put(Constants.KEY_SHOW_FLAG, 0);
                Intent intent = new Intent();
                intent.setClass(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * 获取用户信息
     */
    public void requestMyInfo() {
        // Last step of the chain: the reply decides the next screen and the value of
        // BaseApplication.sessionCount.
        GetRequest<LzyResponse<UserMineBean>> request = (GetRequest) OkGo.get("https://api.kidsmath.example/math-thinking/api/user/myInfo").tag(this);
        request.execute(new JsonCallback<LzyResponse<UserMineBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UserMineBean>> data) {
                if (data.body() != null) {
                    Intent intent = new Intent();
                    // A switch of 1 forces the yearly screen, and -1 leaves the choice to
                    // hasAnnualLessons. Example: switch -1 with hasAnnualLessons 1 opens
                    // YearCourseKnowActivity with sessionCount 1; switch 0 with hasAnnualLessons 1
                    // opens MainActivity with sessionCount 0.
                    if (data.body().data != null && (data.body().data.getEnterAnnualSwitch() == 1 ||
                            (data.body().data.getEnterAnnualSwitch() == -1 && data.body().data.getHasAnnualLessons() == 1))) {
                        BaseApplication.sessionCount = 1;
                        SPUtils.getInstance().put("tourist", false);
                        intent.setClass(SplashActivity.this, YearCourseKnowActivity.class);
                    } else {
                        BaseApplication.sessionCount = 0;
                        intent.setClass(SplashActivity.this, MainActivity.class);
                    }
                    if (data.body().data != null) {
                        SPUtils.getInstance().put("hasAnnual", data.body().data.getHasAnnualLessons());
                    }
                    Bundle bundle = new Bundle();
                    // The "baby" extra is set to 1 only when data is present and its baby document
                    // list is empty; the bundle is attached under EXTRA_BUNDLE in both cases.
                    if (data.body().data != null && ObjectUtils.isEmpty(data.body().data.getBabyDocumens())) {
                        bundle.putInt("baby", 1);
                    }
                    intent.putExtra(Constants.EXTRA_BUNDLE, bundle);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onError(Response<LzyResponse<UserMineBean>> response) {
                super.onError(response);
                Intent intent = new Intent();
                intent.setClass(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * 获取屏幕尺寸数据, 像素,密度
     */
    public void initScreenMetrics() {
        // 屏幕宽度（像素）
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // getMetrics fills dm with the default display's size in pixels and its density; only
        // width and height are kept, in BaseApplication and in preferences.
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // 屏幕高度（像素）
        int height = dm.heightPixels;

        // 屏幕密度（0.75 / 1.0 / 1.5）
        float density = dm.density;

        // 屏幕密度dpi（120 / 160 / 240）
        int densityDpi = dm.densityDpi;

        BaseApplication.screenHeight = height;
        BaseApplication.screenWidth = width;
        SPUtils.getInstance().put("mScreenHeight", BaseApplication.screenHeight);
        SPUtils.getInstance().put("mScreenWidth", BaseApplication.screenWidth);

        String strWidth = "屏幕宽度（像素）：" + width;
        String strHeight = "屏幕高度（像素）：" + height;
        String strDensity = "屏幕密度（0.75 / 1.0 / 1.5）：" + density;
        String strDensityDpi = "屏幕密度dpi（120 / 160 / 240）：" + densityDpi;
        // Pixels divided by density give dp, with the fraction truncated: 1080 px at density 3.0
        // is 360 dp.
        String dpWidth = "屏幕宽度（dp）：" + (int) (width / density);
        String dpHeight = "屏幕高度（dp）：" + (int) (height / density);
    }
}
