package app.login.core;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.ximalaya.ting.android.loginservice.base.LoginException;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;

import java.io.IOException;
import java.util.Map;

import app.config.Constants;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import risk.login.callback.LoginProxy;
import risk.verify.RiskVerifyConfig;
import risk.verify.RiskVerifyManager;

/**
 * The app's side of the sign-in service: the HTTP transport of LoginRequest (passport) and of the
 * captcha check, and the device facts the captcha check asks for. Requests go through OkGo's
 * OkHttpClient, so they share the app's client set-up. init() hands it to LoginManager and
 * RiskVerifyManager; the Application calls it once.
 */
public class LoginServiceClient implements LoginProxy, RiskVerifyConfig.HttpClientProxy, RiskVerifyConfig.DeviceClient {

    public final Context context;

    public LoginServiceClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void init(Context context) {
        LoginServiceClient client = new LoginServiceClient(context);
        LoginManager.getInstance().init(context, client);
        RiskVerifyManager.getInstance().init(context, new RiskVerifyConfig.Builder()
                .setHttpProxy(client)
                .setDeviceClient(client)
                .build());
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * Runs on LoginRequest's pool; the params go into the query. A null value (nothing to send)
     * is left out.
     */
    @Override
    public String get(String url, Map<String, String> params) throws LoginException {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        return execute(new Request.Builder().url(urlBuilder.build()).get());
    }

    /**
     * Posts the params as a form. A null value (nothing to send) is left out.
     */
    @Override
    public String post(String url, Map<String, String> params) throws LoginException {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    body.add(entry.getKey(), entry.getValue());
                }
            }
        }
        return execute(new Request.Builder().url(url).post(body.build()));
    }

    /**
     * Returns the reply body. An HTTP error becomes a LoginException with the status, a network
     * failure one with LoginRequest.errorCode and the exception's message.
     */
    public String execute(Request.Builder builder) throws LoginException {
        decorate(builder);
        try (Response response = getClient().newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new LoginException(response.code(), response.message());
            }
            return response.body() == null ? null : response.body().string();
        } catch (IOException e) {
            throw new LoginException(LoginRequest.errorCode, e.getMessage());
        }
    }

    @Override
    public OkHttpClient getClient() {
        return OkGo.getInstance().getOkHttpClient();
    }

    /**
     * The device headers the app sends with its own API requests (JsonCallback).
     */
    @Override
    public void decorate(Request.Builder builder) {
        builder.header("device", "Android")
                .header("channel", BaseApplication.getChannel())
                .header("deviceNumber", BaseApplication.getDeviceId())
                .header("version", Constants.VERSION + "");
    }

    @Override
    public String getDeviceId() {
        return BaseApplication.getDeviceId();
    }

    /**
     * Gives the cookies for the captcha page. The app keeps no cookie session for that page, so
     * there are none.
     */
    @Override
    public String sign(String rawData) {
        return "";
    }

    /**
     * RiskVerifyManager sends this as the captcha's uid. The captcha runs at login, before the app
     * holds a user id, so -1 leaves the uid out.
     */
    @Override
    public long getTimestamp() {
        return -1;
    }
}
