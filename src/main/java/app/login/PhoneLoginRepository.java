/*
 * Posts phone-binding parameters as a JSON body in an asynchronous OkGo request tagged with this
 * repository, then passes the server's PhoneLoginBean to a listener.
 */
package app.login;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ximalaya.preschoolmathematics.android.bean.PhoneLoginBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * @Description: 手机号登录 获取token
 */
public class PhoneLoginRepository implements PhoneLoginSource {

    public PhoneLoginRepository() {
    }

    /**
     * Every entry of params goes into the JSON body unchanged, so callers decide the field names
     * and values.
     */
    public void bindPhone(HashMap<String, Object> params, final PhoneLoginListener listener) {

        //所有参数均采用 json 格式上送，报文头中的 content-type 设置为 application/json
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<LzyResponse<PhoneLoginBean>>post("https://m.mathkids.example/math-thinking/api/login/bindingPhone")
                .upJson(jsonObject)
                .headers("Content-Type", "application/json")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<PhoneLoginBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<PhoneLoginBean>> response) {
                        // Only the body is checked, so the listener can receive a null data value
                        // and must handle it. Errors reach only the JsonCallback base handler and
                        // never the listener.
                        if (response.body() != null) {
                            listener.onLoaded(response.body().data);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<PhoneLoginBean>> response) {
                        super.onError(response);
                    }
                });

    }
}
