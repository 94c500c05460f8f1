/*
 * Sends a JSON body by HTTP POST with OkGo and hands the response body string to a DataCallback.
 * Each request carries the token, channel and device id from BaseApplication, a fixed device value
 * and Constants.VERSION as headers.
 */
package app.net.api;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;

import org.json.JSONObject;

import app.config.Constants;

/**
 * 网络访问
 */
public class JsonPostRequester implements RequestApi {
    public void postJson(final String url, JSONObject param, final DataCallback callback) {
        OkGo.<String>post(url)
                .tag(this)
                .upJson(param)
                .headers("Content-Type", "application/json")
                .headers("Authorization", BaseApplication.getToken())
                .headers("device", "Android")
                .headers("channel", BaseApplication.getChannel())
                .headers("deviceNumber", BaseApplication.getDeviceId())
                .headers("version", Constants.VERSION + ""
                )
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        // Passes the body on as a raw String; any parsing is left to the receiver.
                        callback.onSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only the base StringCallback error handling runs; the DataCallback is
                        // not called on error.
                        super.onError(response);
                    }
                });
    }

}
