/*
 * Callback that verifyPhone calls with non-null data after it has stored the phone number.
 */
package app.login;

import com.ximalaya.preschoolmathematics.android.bean.PhoneLoginBean;

/**
 * 成功用获取手机号上传信息的回调通知
 */
public interface PhoneVerifyListener {
    void onPhoneVerified(PhoneLoginBean data);
}
