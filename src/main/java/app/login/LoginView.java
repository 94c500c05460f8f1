/*
 * View contract for login screens, with callbacks for a phone login result, a WeChat login result
 * with the params that were sent, a completed WeChat binding, and onRetry.
 */
package app.login;

import com.ximalaya.preschoolmathematics.android.bean.PhoneLoginBean;

import java.util.HashMap;

import app.mvp.BaseView;

/**
 * 数据仓库发出的回调
 */
public interface LoginView extends BaseView {

    void showLogin(PhoneLoginBean data);

    void showWechatLogin(HashMap<String, Object> params, PhoneLoginBean data);

    void showWechatBound();

    void onRetry();

}
