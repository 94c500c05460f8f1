/*
 * Starts four login flows through a LoginRepository: phone code, tourist, WeChat binding from
 * JSON, and WeChat verification from a parameter map. Each outcome is routed to the attached
 * LoginView. Every listener checks the inherited view field when its result arrives, because the
 * screen may have been detached between request and response. When the view is null, the listener
 * writes a debug log line and drops the result.
 */
package app.login.presenter;

import app.mvp.BasePresenter;
import app.login.LoginRepository;
import app.login.LoginView;
import app.login.PhoneVerifyListener;
import app.login.TouristLoginListener;
import app.login.WechatBindListener;
import app.login.WechatVerifyListener;

import com.blankj.utilcode.util.LogUtils;

import com.ximalaya.preschoolmathematics.android.bean.PhoneLoginBean;

import java.util.HashMap;

import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<LoginView> {

    /**
     * Each presenter creates its own repository.
     */
    public LoginRepository model = new LoginRepository();

    /**
     * Phone, code and invite code pass to the repository unchanged, and a verified bean is shown
     * through showLogin.
     */
    public void loginWithPhone(String phone, String code, String inviteCode){
        model.verifyPhone(phone, code, inviteCode, new PhoneVerifyListener() {
            @Override
            public void onPhoneVerified(PhoneLoginBean bean) {
                if(null == view){
                    LogUtils.d(new Object[]{"hdltag", "onStart(LoginPresenterIml.java:37):页面已经销毁，不在进行任何操作"});
                    return;
                }
                view.showLogin(bean);
            }
        });
    }

    /**
     * A finished tourist login calls onRetry on the view and passes no data.
     */
    public void loginWithTourist(){
        model.touristLogin(new TouristLoginListener() {
            @Override
            public void onTouristLogged() {
                if(null == view){
                    LogUtils.d(new Object[]{"hdltag", "onStart(LoginPresenterIml.java:37):页面已经销毁，不在进行任何操作"});
                    return;
                }
                view.onRetry();
            }
        });
    }

    /**
     * The JSON object goes to bindWechat, and success only triggers showWechatBound.
     */
    public void loginWithJson(JSONObject object){
        model.bindWechat(object, new WechatBindListener() {
            @Override
            public void onWechatBound() {
                if(null == view){
                    LogUtils.d(new Object[]{"hdltag", "onStart(LoginPresenterIml.java:37):页面已经销毁，不在进行任何操作"});
                    return;
                }
                view.showWechatBound();
            }

        });
    }

    public void loginWithParams(HashMap<String, Object> params){
        model.verifyWechat(params, new WechatVerifyListener() {
            @Override
            public void onWechatVerified(HashMap<String, Object> params, PhoneLoginBean bean) {
                if(null == view){
                    LogUtils.d(new Object[]{"hdltag", "onStart(LoginPresenterIml.java:37):页面已经销毁，不在进行任何操作"});
                    return;
                }
                view.showWechatLogin(params, bean);
            }
        });
    }
}
