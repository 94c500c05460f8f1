package com.ximalaya.preschoolmathematics.android.view.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import app.config.Constants;
import app.login.LoginView;
import app.login.presenter.LoginPresenter;
import app.util.ClickUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ximalaya.preschoolmathematics.android.MainActivity;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.mvp.BaseMvpActivity;
import com.ximalaya.preschoolmathematics.android.bean.PhoneLoginBean;
import com.ximalaya.preschoolmathematics.android.bean.SerializableMap;
import com.ximalaya.preschoolmathematics.android.bean.UserMineBean;
import com.ximalaya.preschoolmathematics.android.bean.WexinUserBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.course.CourseListMiddleActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.web.SimpleWebActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.year.YearCourseKnowActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

/**
 * Login screen: WeChat login, phone login (BindPhoneActivity) or going on as a tourist. It is
 * opened when the token is lost (MainActivity), from the learning and mine tabs, from web pages
 * (startLogin/startOrder), from the course share and from the year course.
 * After a login the user info decides the next screen: the year course or Main, as after the
 * splash. BaseApplication.appKey names a caller that closed itself to come here: "coursemiddle"
 * (the course list share) is opened again.
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginView {
    public TextView mTvYinsi;

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        mTvYinsi = findViewById(R.id.tv_yinsi);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        findViewById(R.id.iv_back).setOnClickListener(clickListener);
        findViewById(R.id.ll_weixin).setOnClickListener(clickListener);
        findViewById(R.id.tv_phone).setOnClickListener(clickListener);
        findViewById(R.id.tv_skip).setOnClickListener(clickListener);
        mTvYinsi.setOnClickListener(clickListener);

        SpannableString spannableString = new SpannableString("登录即代表您同意《用户协议与隐私政策》");
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#67c8ff"));
        // The span starts at index 8, the 《 after the eight characters 登录即代表您同意, and runs to the
        // end. Only the bracketed agreement title is coloured.
        spannableString.setSpan(span, 8, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvYinsi.setText(spannableString);

        // The WeChat user arrives from WXEntryActivity on EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus throws when an object registers twice, hence the isRegistered check.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                back(view);
                break;
            case R.id.ll_weixin:
                // WXEntryActivity reads the reply as a login only while no share screen holds the
                // session key.
                BaseApplication.sessionKey = "LoginActivity";
                ClickUtils.wxLogin(this);
                break;
            case R.id.tv_phone:
                // Phone login starts with an empty map; only the WeChat path fills it with the
                // profile.
                openBindPhone("手机号登录", new HashMap<String, Object>());
                break;
            case R.id.tv_skip:
                presenter.loginWithTourist();
                break;
            case R.id.tv_yinsi:
                Intent intent = new Intent(this, SimpleWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户协议与隐私政策");
                bundle.putBoolean("noCommonParams", true);
                bundle.putString("url", "https://cdn.kidsmath.example/storages/agreement/privacy.html");
                intent.putExtra(Constants.BUNDLE_NAME, bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * The WeChat profile goes to api/login/verifyWechat; the reply comes back in showWechatLogin.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatUser(WexinUserBean bean) {
        // An event without a WeChat profile is dropped: no request is made and no message shows.
        if (bean == null || bean.getWxMpUser() == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // The profile fields go out under these keys; a null field is put into the map as null.
        params.put("openid", bean.getWxMpUser().getOpenId());
        params.put("nickname", bean.getWxMpUser().getNickname());
        params.put("sexdesc", bean.getWxMpUser().getSexDesc());
        params.put("sex", bean.getWxMpUser().getSex());
        params.put("language", bean.getWxMpUser().getLanguage());
        params.put("city", bean.getWxMpUser().getCity());
        params.put("province", bean.getWxMpUser().getProvince());
        params.put("country", bean.getWxMpUser().getCountry());
        params.put("headimgurl", bean.getWxMpUser().getHeadImgUrl());
        params.put("unionid", bean.getWxMpUser().getUnionId());
        presenter.loginWithParams(params);
    }

    @Override
    public void showLogin(PhoneLoginBean data) {
        // A null reply leaves the user on this screen with nothing saved.
        if (data != null) {
            saveLogin(data.getToken());
        }
    }

    /**
     * A bound WeChat account is logged in; otherwise the phone is bound first, with the WeChat
     * profile passed on to BindPhoneActivity.
     */
    @Override
    public void showWechatLogin(HashMap<String, Object> params, PhoneLoginBean data) {
        if (data == null) {
            return;
        }
        //是否已经绑定手机 1已绑定
        if (data.isBinding() == 1) {
            saveLogin(data.getToken());
        } else {
            // Any isBinding other than 1 counts as unbound, and the WeChat profile params go along
            // to the binding screen.
            openBindPhone("绑定手机", params);
        }
    }

    @Override
    public void showWechatBound() {
        // No token is saved here; only the user info is fetched.
        requestUserInfo();
    }

    /**
     * The tourist token is already stored by the repository.
     */
    @Override
    public void onRetry() {
        requestUserInfo();
    }

    /**
     * Keeps the token in memory and in SPUtils (a user, not a tourist), tells the home page to
     * refresh and goes on with the user info. An empty token changes nothing.
     */
    public void saveLogin(String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // The token goes into memory first, then into SPUtils so it outlasts a restart.
        BaseApplication.token = token;
        SPUtils.getInstance().put("token", BaseApplication.token);
        // first_open is cleared together with the login.
        SPUtils.getInstance().put("first_open", false);
        SPUtils.getInstance().put("tourist", false);
        // REFRESH_INDEX is posted before the user info returns, so the home page may reload while
        // this screen is still open.
        EventBus.getDefault().post(Constants.REFRESH_INDEX);
        requestUserInfo();
    }

    /**
     * BindPhoneActivity reads "title" and the params under "serializableMap"; its back button
     * opens a new login screen, so this one closes.
     */
    public void openBindPhone(String title, HashMap<String, Object> params) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        SerializableMap serializableMap = new SerializableMap();
        serializableMap.setMap(params);
        bundle.putSerializable("serializableMap", serializableMap);
        openActivity(BindPhoneActivity.class, true, bundle);
    }

    /***
     * 请求用户数据，登录成功后跳转界面
     */
    public void requestUserInfo() {
        OkGo.<LzyResponse<UserMineBean>>get("https://m.kidsmath.example/math-thinking/api/user/myInfo")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<UserMineBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserMineBean>> response) {
                        // Without user data the screen stays open, but the token saved earlier
                        // stays stored.
                        if (response.body() == null || response.body().data == null) {
                            return;
                        }
                        UserMineBean data = response.body().data;
                        // The login event is posted only once the user info has arrived.
                        EventBus.getDefault().post("ximalogin");
                        Class<?> next;
                        // appKey "coursemiddle" overrides the year course and Main choice and
                        // reopens the course list.
                        if ("coursemiddle".equals(BaseApplication.appKey)) {
                            next = CourseListMiddleActivity.class;
                        } else {
                            next = data.getHasAnnualLessons() == 1 ? YearCourseKnowActivity.class : MainActivity.class;
                        }
                        // appKey is cleared on every route, so a later login does not reopen the
                        // course list.
                        BaseApplication.appKey = "";
                        Bundle bundle = new Bundle();
                        // The year course asks for the baby's details while none exist.
                        if (ObjectUtils.isEmpty(data.getBabyDocumens())) {
                            // baby is added whichever screen comes next, not only the year course.
                            bundle.putInt("baby", 1);
                        }
                        // This uses the same closing flag as openBindPhone, so login leaves the
                        // back stack.
                        openActivity(next, true, bundle);
                    }
                });
    }
}
