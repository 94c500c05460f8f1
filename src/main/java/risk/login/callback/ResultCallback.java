/*
 * Generic callback that receives a possibly null result, or an error code and message.
 */
package risk.login.callback;

import androidx.annotation.Nullable;

/**
 * desc: 登录结果回调
 */
public interface ResultCallback<T> {

    void onSuccess(@Nullable T result);

    void onError(int code, String msg);

}
