/*
 * Receives the non-null response body of a successful fetch.
 */
package app.mvp.net;

/**
 * 自定义返回数据的接口
 */

public interface ResponseCallback {
    void onSuccess(String result);//只需要返回的结果
}
