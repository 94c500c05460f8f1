/*
 * View contract that receives the PhoneLoginBean produced by phone binding.
 */
package app.login;

import com.ximalaya.preschoolmathematics.android.bean.PhoneLoginBean;

import app.mvp.BaseView;

/**
 * 绑定登录信息
 */
public interface PhoneLoginView extends BaseView {
    void showPhoneLogin(PhoneLoginBean data);
}
