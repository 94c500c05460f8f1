/*
 * Generic envelope for a server reply: status numbers ret and code, a message, and a payload data
 * of type T.
 */
package com.ximalaya.preschoolmathematics.android.network;

public class BaseResponse<T> {
    public int ret;

    public int code;
    public String message;
    public T data;

    @Override
    public String toString() {
        // ret is left out of this text.
        return "BaseResponse{" +
                "\n\tcode=" + code +
                "\n\tmsg='" + message + '\'' +
                "\n" +
                "\tdata=" + data +
                "\n}";
    }

}
