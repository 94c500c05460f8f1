package com.ximalaya.preschoolmathematics.android.bean;

/**
 * Whole response body with an untyped data part (for answers whose data is a plain value).
 */
public class BaseBean {

    public int code;
    /**
     * May be a number, a string or null; callers convert it themselves.
     */
    public Object data;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
