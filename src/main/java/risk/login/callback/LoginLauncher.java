/*
 * Starts a login from an Activity with XmLoginInfo input, reporting through a
 * LoginLauncherCallback that declares no methods.
 */
package risk.login.callback;

import android.app.Activity;

import com.ximalaya.ting.android.loginservice.XmLoginInfo;

/**
 * desc: 登录启动器
 */
public interface LoginLauncher {


    interface LoginLauncherCallback {

    }

    void login(Activity activity, XmLoginInfo.InputLoginInfo inputLoginInfo, LoginLauncherCallback callback);

}
