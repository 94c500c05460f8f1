// Stand-in for OkGo 3.0.x's Callback (library not served here): the steps of one request.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {

    /** Called on the thread that calls execute, before the request is built. */
    void onStart(Request<T, ? extends Request> request);

    /** Called on OkHttp's background thread for a response with a status below 400. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    /** Main thread. */
    void onSuccess(Response<T> response);

    /** Main thread: network failure, HTTP status >= 400 or a throwable from convertResponse. */
    void onError(Response<T> response);

    /** Main thread, after onSuccess or onError. */
    void onFinish();
}
