/*
 * Callback through which bindPhone returns the parsed PhoneLoginBean, which may be null.
 */
package app.login;

import com.ximalaya.preschoolmathematics.android.bean.PhoneLoginBean;

/**
 * @Description: 成功用获取手机号上传信息的回调通知
 */
public interface PhoneLoginListener {
    void onLoaded(PhoneLoginBean data);
}
