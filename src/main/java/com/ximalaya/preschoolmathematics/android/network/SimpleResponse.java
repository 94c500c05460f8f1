/*
 * Response shape with only code and msg. toLzyResponse copies both into a new LzyResponse and
 * leaves its data unset.
 */
package com.ximalaya.preschoolmathematics.android.network;

import java.io.Serializable;

/**
 * 没有 data 的返回结构；JsonCallback 在泛型为 Void 时按它解析，再转成 LzyResponse。
 */
public class SimpleResponse implements Serializable {

    public int code;
    public String msg;

    public LzyResponse toLzyResponse() {
        LzyResponse lzyResponse = new LzyResponse();
        lzyResponse.code = code;
        lzyResponse.msg = msg;
        return lzyResponse;
    }
}
