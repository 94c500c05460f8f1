package app.login.core;

/**
 * Common reply of the sign-in service: ret 0 is success, any other value an error described by
 * msg. The SMS send reply is this alone; the other replies extend it with their own fields.
 */
public class SmsResponse {

    /**
     * An int field starts at 0, so an object whose ret was never set reads as success.
     */
    public int ret;

    public String msg;

    public SmsResponse() {
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
