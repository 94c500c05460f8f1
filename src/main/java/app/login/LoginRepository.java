/*
 * Performs the login network calls: a tourist login, phone verification, WeChat binding and WeChat
 * verification. Each method sends one asynchronous OkGo request tagged with this repository and
 * reports success through its own listener interface. The three POST requests send a JSON body
 * with an application/json header. On error, every method calls the JsonCallback base handler and
 * then shows the exception message as a short toast. The tourist login writes to the default
 * SPUtils preferences and sets the shared BaseApplication.token, and phone verification stores the
 * phone number in those preferences.
 */
package app.login;

import android.os.Build;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.bean.PhoneLoginBean;
import com.ximalaya.preschoolmathematics.android.bean.StartPageTokenBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.util.EmptyUtils;

/**
 * @Description: 登录
 */
public class LoginRepository implements TouristSource {

    public LoginRepository() {
    }

    /**
     * 游客登录
     */
    public void touristLogin(final TouristLoginListener listener) {
        OkGo.<LzyResponse<StartPageTokenBean>>get("https://m.mathkids.example/math-thinking/api/login/touristInfo")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<StartPageTokenBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<StartPageTokenBean>> response) {
                        // Success requires a non-empty token. The token is stored both in
                        // BaseApplication.token for use in memory and under "token" in
                        // preferences, and "tourist" is set to true, all before the listener runs,
                        // so its handler can already read them. A reply without a token ends
                        // silently.
                        if (response.body() != null && response.body().data != null && !EmptyUtils.isEmpty(response.body().data.getToken())) {
                            BaseApplication.token = response.body().data.getToken();
                            SPUtils.getInstance().put("token", BaseApplication.token);
                            SPUtils.getInstance().put("tourist", true);

                            listener.onTouristLogged();
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<StartPageTokenBean>> response) {
                        super.onError(response);

                        // The toast text is the message of the exception carried by the failed
                        // response.
                        ToastUtils.showShort(response.getException().getMessage());
                    }
                });
    }

    /**
     * 验证手机号
     *
     * @param phone                手机号
     * @param code                 验证码
     * @param originalClassLessonId 课程id
     */
    public void verifyPhone(final String phone, String code, String originalClassLessonId, final PhoneVerifyListener listener) {
        // The request map holds only strings. originalClassLessonId is joined with an empty
        // string, so a null id is sent as the text "null" under the "uid" key.
        Map<String, String> p = new HashMap<>();
        p.put("phone", phone);
        p.put("code", code);
        p.put("uid", originalClassLessonId + "");
        // The device id and Build.MODEL identify the handset that makes the request.
        p.put("deviceCode", BaseApplication.getDeviceId());
        p.put("deviceModel", Build.MODEL);
        // The map becomes a JSON object, which upJson posts as the request body.
        JSONObject jsonObject = new JSONObject(p);
        OkGo.<LzyResponse<PhoneLoginBean>>post("https://m.mathkids.example/math-thinking/api/login/verifyPhone")
                .upJson(jsonObject)
                .headers("Content-Type", "application/json")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<PhoneLoginBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<PhoneLoginBean>> response) {
                        // Only a reply that carries data stores the phone number under "phone" in
                        // preferences and notifies the listener, and the number is stored first.
                        if (response.body() != null && response.body().data != null) {
                            SPUtils.getInstance().put("phone", phone);
                            listener.onPhoneVerified(response.body().data);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<PhoneLoginBean>> response) {
                        super.onError(response);

                        ToastUtils.showShort(response.getException().getMessage());
                    }
                });
    }

    /**
     * 绑定微信
     *
     * @param jsonObject 绑定数据
     */
    public void bindWechat(JSONObject jsonObject, final WechatBindListener listener) {
        OkGo.<LzyResponse<PhoneLoginBean>>post("https://m.mathkids.example/math-thinking/api/login/bindingWechat")
                .upJson(jsonObject)
                .headers("Content-Type", "application/json")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<PhoneLoginBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<PhoneLoginBean>> response) {
                        // The listener is notified without reading the body, so any response the
                        // callback treats as a success counts as a completed binding.
                        listener.onWechatBound();
                    }

                    @Override
                    public void onError(Response<LzyResponse<PhoneLoginBean>> response) {
                        super.onError(response);
                        ToastUtils.showShort(response.getException().getMessage());
                    }
                });
    }

    /**
     * 验证微信
     *
     * @param params 参数
     */
    public void verifyWechat(final HashMap<String, Object> params, final WechatVerifyListener listener) {
        //所有参数均采用 json 格式上送，报文头中的 content-type 设置为 application/json
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<LzyResponse<PhoneLoginBean>>post("https://m.mathkids.example/math-thinking/api/login/verifyWechat")
                .upJson(jsonObject)
                .headers("Content-Type", "application/json")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<PhoneLoginBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<PhoneLoginBean>> response) {
                        // The same params map that was posted is handed back with the response
                        // data, so the listener can reuse the values it sent.
                        listener.onWechatVerified(params, response.body().data);
                    }

                    @Override
                    public void onError(Response<LzyResponse<PhoneLoginBean>> response) {
                        super.onError(response);
                        ToastUtils.showShort(response.getException().getMessage());
                    }
                });
    }
}
