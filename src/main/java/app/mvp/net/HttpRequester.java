/*
 * Builds OkGo GET requests carrying the token, device, channel, version and device-number headers,
 * read fresh for each call. fetch passes a non-null body to the caller's ResponseCallback, and
 * prefetch ignores the outcome.
 */
package app.mvp.net;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;

import app.config.Constants;

/**
 * 异步请求网络的类，请求成功后把结果回调给P层
 */

public class HttpRequester implements ApiService {
    /**
     * The channel header here is the literal "channel", while prefetch sends
     * BaseApplication.getChannel().
     */
    public void fetch(String url, final ResponseCallback callback) {
        //进行网络请求，返回结果之后，回调给P层
        OkGo.<String>get(url).headers("Authorization", BaseApplication.getToken()).headers("device", "Android").headers("channel", "channel")
                .headers("version", "" + Constants.VERSION_NAME)
                .headers("deviceNumber", BaseApplication.getDeviceId()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A null body or a failed request invokes no callback, so the caller gets no
                // signal at all in those cases.
                if (response.body() != null) {
                    callback.onSuccess(response.body());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The error goes only to the library default and is never forwarded to the
                // callback.
                super.onError(response);
            }
        });
    }

    /**
     * 请求网络，不处理返回的结果
     *
     * @param url
     */
    public void prefetch(String url) {
        OkGo.<String>get(url).headers("Authorization", BaseApplication.getToken()).headers("device", "Android").
                headers("channel", BaseApplication.getChannel())
                .headers("deviceNumber", BaseApplication.getDeviceId()).headers("version", "" + Constants.VERSION_NAME)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                    }
                });
    }
}
