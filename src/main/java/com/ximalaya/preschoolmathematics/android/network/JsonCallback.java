/*
 * OkGo callback base that turns an HTTP reply into the caller's generic type with Gson and applies
 * the app's status-code rules. convertResponse reads the type argument from the concrete subclass.
 * It then parses the body either directly or through the LzyResponse envelope, and it either
 * returns the result or throws an IllegalStateException whose message describes the failure. For
 * some codes it also clears the stored token and posts a token-invalid event. onError turns the
 * failure into a toast, and onStart stamps each request made with this callback with auth and
 * device headers.
 */
package com.ximalaya.preschoolmathematics.android.network;

import app.config.Constants;
import app.util.ClickUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.exception.StorageException;
import com.lzy.okgo.request.base.Request;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * <p>描述：Json 数据解析回调</p>
 * 泛型参数必须是参数化类型，如 LzyResponse&lt;Data&gt; 或 LzyResponse&lt;List&lt;Data&gt;&gt;。
 * 返回数据 <code>Response.body()</code> 可能为 null，此时返回 null。
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    public Class<T> clazz;
    public Type type;

    public JsonCallback() {
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T convertResponse(Response response) throws Throwable {
        // getClass() is the subclass, so this works only when a subclass fixes T, e.g. new
        // JsonCallback<LzyResponse<PhoneLoginBean>>(){}. If the superclass is not parameterized,
        // the cast to ParameterizedType fails.
        Type genType = getClass().getGenericSuperclass();
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        // T must itself be generic: LzyResponse<PhoneLoginBean> passes, while a plain type such as
        // String is rejected here.
        if (!(type instanceof ParameterizedType)) {
            throw new IllegalStateException("没有填写泛型参数");
        }
        // For LzyResponse<PhoneLoginBean>, rawType is LzyResponse and typeArgument is
        // PhoneLoginBean.
        ParameterizedType ptType = (ParameterizedType) type;
        Type rawType = ptType.getRawType();               //最外层的类型
        Type typeArgument = ptType.getActualTypeArguments()[0]; //这个是数据的真实类型

        ResponseBody body = response.body();
        // A missing body gives a null result and nothing is parsed.
        if (body == null) return null;

        Gson gson = new Gson();
        // Gson reads straight from the body's character stream, without first building the whole
        // reply as a string.
        JsonReader jsonReader = new JsonReader(body.charStream());

        if (rawType != LzyResponse.class) {
            //外层不是 LzyResponse，直接按完整类型解析
            T t = gson.fromJson(jsonReader, type);
            response.close();
            return t;
        } else {
            if (typeArgument == Void.class) {

                //泛型为 Void，则按无 data 的结构解析后再封装
                SimpleResponse simpleResponse = gson.fromJson(jsonReader, SimpleResponse.class);
                response.close();
                return (T) simpleResponse.toLzyResponse();
            } else {
                // Parsing with the full type lets Gson build data as typeArgument instead of a
                // generic map.
                LzyResponse lzyResponse = gson.fromJson(jsonReader, type);
                response.close();

                //0 和 10001 表示成功，其余按错误码处理
                final int code = lzyResponse.code;
                int errorCode = 0;
                if (code == errorCode) {
                    return (T) lzyResponse;
                } else if(code == 10001){
                    return (T) lzyResponse;
                } else if (code == 300) {
                    throw new IllegalStateException("其他乱七八糟的等");
                } else if (code == 90) {
                    EventBus.getDefault().post(Constants.EVENT_TOKEN_INVALID);
                    BaseApplication.token = "";
                    SPUtils.getInstance().put("token", BaseApplication.token);
                    throw new IllegalStateException("登录信息失效");
                } else if (code == 96) {
                    EventBus.getDefault().post(Constants.EVENT_TOKEN_INVALID);
                    BaseApplication.token = "";
                    SPUtils.getInstance().put("token", BaseApplication.token);
                    throw new IllegalStateException("当前登录设备过多，请稍后再试");
                }else if(code == 97){
                    EventBus.getDefault().post(Constants.EVENT_TOKEN_INVALID);
                    BaseApplication.token = "";
                    SPUtils.getInstance().put("token", BaseApplication.token);
                    throw new IllegalStateException("密码已被修改，请重新登录");
                } else if (code == 105) {
                    // Codes 105, 106, 83 and 82 toast the text here and also throw it, so
                    // onError's last branch may show it a second time.
                    ToastUtils.showShort("用户收取信息已过期 ");
                    throw new IllegalStateException("用户收取信息已过期");
                } else if (code == 106) {
                    ToastUtils.showShort("用户账户被禁用 ");
                    throw new IllegalStateException("用户账户被禁用");
                }else if (code == 83) {
                    ToastUtils.showShort("该微信已被绑定 ");
                    throw new IllegalStateException("该微信已被绑定");
                }else if (code == 82) {
                    ToastUtils.showShort("该手机已被绑定 ");
                    throw new IllegalStateException("该手机已被绑定");
                } else {
                    // Any other code fails with the server's own msg. A null msg leaves onError
                    // with nothing to show, so it returns silently.
                    throw new IllegalStateException(lzyResponse.msg);
                }
            }
        }
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        // While ClickUtils.isFastClick(2000L) returns true, the error is dropped with no stack
        // trace and no toast.
        if (ClickUtils.isFastClick(2000L)) {
            return;
        }
        Throwable e = response.getException();
        if (e != null) e.printStackTrace();

        // Checks go from specific network exception types to message text. A failure with no
        // exception or no message is silent, and any message containing "Unable to" gets the
        // generic network toast instead of its raw text.
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            ToastUtils.showShort("网络异常");
        } else if (e instanceof SocketTimeoutException) {
            ToastUtils.showShort("网络请求超时 ");
        } else if (e instanceof HttpException) {
            ToastUtils.showShort("网络异常! ");
        } else if (e instanceof StorageException) {
            ToastUtils.showShort("sd卡不存在或者没有权限! ");
        } else if (e == null || e.getMessage() == null) {
            // 没有可显示的错误信息
            return;
        }else if(e.getMessage().contains("Unable to")) {
            ToastUtils.showShort("网络异常! ");
        } else {
            ToastUtils.showShort(e.getMessage());
        }

    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        // Headers are read when each request starts, so a token cleared by convertResponse only
        // affects requests started afterwards. The + "" concatenation turns Constants.VERSION into
        // a header string.
        request.headers("Authorization", BaseApplication.getToken())
                .headers("device", "Android")
                .headers("channel", BaseApplication.getChannel())
                .headers("deviceNumber", BaseApplication.getDeviceId())
                .headers("version", Constants.VERSION + "");
    }
}
