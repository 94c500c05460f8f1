/*
 * Callback run when the WeChat binding request succeeds; it carries no data.
 */
package app.login;

/**
 * 微信绑定成功回调
 */
public interface WechatBindListener {

    void onWechatBound();
}
