/*
 * Encrypts a string by delegating to the shared LoginEncryptUtil instance.
 */
package app.login.core;

import com.ximalaya.ting.android.loginservice.LoginEncryptUtil;

public class LoginCrypto {

    public static String encrypt(String content) {
        return LoginEncryptUtil.getInstance().encrypt(content);
    }
}
