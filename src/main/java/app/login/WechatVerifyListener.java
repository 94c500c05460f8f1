/*
 * Callback that receives the params sent by verifyWechat together with the response data.
 */
package app.login;

import com.ximalaya.preschoolmathematics.android.bean.PhoneLoginBean;

import java.util.HashMap;

/**
 * 微信验证成功回调
 */
public interface WechatVerifyListener {
    void onWechatVerified(HashMap<String, Object> params, PhoneLoginBean data);
}
