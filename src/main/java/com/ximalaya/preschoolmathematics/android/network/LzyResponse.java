/*
 * Generic envelope for server replies: an integer status code, a message and a typed data payload
 * that JsonCallback fills through Gson.
 */
package com.ximalaya.preschoolmathematics.android.network;

public class LzyResponse<T> {
    public int code;
    public String msg;
    public T data;

    @Override
    public String toString() {
        return "LzyResponse{"+
                "\n\tcode="+code+
                "\n\tmsg='" + msg + '\''+
                "\n\tdata=" + data +
                "\n}";
    }
}
