/*
 * Holds the numeric code and message of an authorization result; the fields are public and are
 * also returned by getters.
 */
package risk.login.callback;

/**
 * desc: auth 授权结果
 */
public class LoginResult {

    public int code;

    public String message;

    public LoginResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
