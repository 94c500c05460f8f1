/*
 * Fetches the detail page URL and submits a sign entry. loadDetailUrl relies on the shared
 * JsonCallback parser. doSign posts a JSON body with authorization and device headers read from
 * BaseApplication and parses the raw string into BaseBean itself. Results go to a
 * DetailUrlCallback or a SignDoneCallback, or to EventBus when the code is 90.
 */
package app.sign.api;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.bean.BaseBean;
import com.ximalaya.preschoolmathematics.android.bean.DetailInfoBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;

import org.json.JSONObject;

import app.config.Constants;
import app.util.EmptyUtils;
import app.util.JsonUtils;
import org.greenrobot.eventbus.EventBus;

public class SignRequestClient implements DetailMarker {
    /**
     * The callback gets the url only when the body, the data and the url itself are all non-empty.
     */
    public void loadDetailUrl(DetailUrlCallback callback) {
        OkGo.<LzyResponse<DetailInfoBean>>get("https://m.mathapp.example/math-thinking/api/getDetailInfo") // 请求方式和请求url
                .tag(this)
                .execute(new JsonCallback<LzyResponse<DetailInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<DetailInfoBean>> response) {
                        if (response.body() == null || response.body().data == null) return;
                        if (EmptyUtils.isEmpty(response.body().data.getUrl())) {
                            return;
                        }
                        callback.onDetailUrl(response.body().data.getUrl());
                    }


                    @Override
                    public void onError(Response<LzyResponse<DetailInfoBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Posts jsonObject as the request body. The headers carry the token, the platform name, the
     * channel, the device id and the app version, with the version turned into text by string
     * concatenation.
     */
    public void doSign(JSONObject jsonObject,SignDoneCallback callback) {
        OkGo.<String>post("https://m.mathapp.example/math-thinking/api/v2.8/doingSign") // 请求方式和请求url
                .tag(this)
                .upJson(jsonObject)
                .headers("Authorization", BaseApplication.getToken())
                .headers("device", "Android")
                .headers("channel", BaseApplication.getChannel())
                .headers("deviceNumber", BaseApplication.getDeviceId())
                .headers("version", Constants.APP_VERSION+"")
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed here rather than by JsonCallback; if parsing yields
                        // null, handling stops with no callback and no event.
                        BaseBean baseBean = JsonUtils.fromJson(response.body(), BaseBean.class);
                        if (baseBean == null) return;
                        // Code 90 posts SIGN_CODE_90_EVENT and returns. Any other code, 0
                        // included, reaches onSignFailed, so each parsed response ends as either
                        // the event or that callback.
                        if (baseBean.getCode() == 90) {
                            //返回码为90时只发送事件通知
                            EventBus.getDefault().post(Constants.SIGN_CODE_90_EVENT);
                            return;
                        }
                        callback.onSignFailed();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
}
