/*
 * Sends the sign screen's HTTP requests through OkGo and hands the parsed results to single-method
 * callback interfaces. Each method builds a GET request, tags it with this client and runs it
 * asynchronously. Its onSuccess checks the response, then calls the callback, posts an EventBus
 * event, or does nothing. Errors go only to the parent callback's onError, so callers get no
 * callback on failure. SignPresenter owns one instance and supplies callbacks that forward results
 * to its view.
 */
package app.sign.api;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.model.Response;
import com.ximalaya.preschoolmathematics.android.bean.GetSignBean;
import com.ximalaya.preschoolmathematics.android.bean.SignBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;

import app.config.Constants;
import app.util.EmptyUtils;
import org.greenrobot.eventbus.EventBus;

public class SignApiClient implements ApiMarker {
    /**
     * Requests one page of the sign list, with page sent as pageNo. The callback runs only when
     * the body, its data and its comment list are all non-null.
     */
    public void loadSignList(int page, SignListCallback callback) {
        OkGo.<LzyResponse<SignBean>>get("https://m.mathapp.example/math-thinking/api/newCommentList?pageNo=" + page) // 请求方式和请求url
                .tag(this)
                .execute(new JsonCallback<LzyResponse<SignBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SignBean>> response) {
                        if (response.body() == null || response.body().data == null || response.body().data.getCommentList() == null)
                            return;
                        callback.onSignList(response.body().data);
                    }

                    @Override
                    public void onError(Response<LzyResponse<SignBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Sends the remind flag. Success is announced by posting REMIND_UPDATED_EVENT on the default
     * EventBus, and the body's code is not checked.
     */
    public void updateRemind(int status, RemindCallback callback) {
        OkGo.<LzyResponse<String>>get("https://m.mathapp.example/math-thinking/api/remind/updateRemind?flag=" + status) // 请求方式和请求url
                .tag(this)
                .execute(new JsonCallback<LzyResponse<String>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        EventBus.getDefault().post(Constants.REMIND_UPDATED_EVENT);
                    }


                    @Override
                    public void onError(Response<LzyResponse<String>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Sends a like for signId and likedUserId. The liked argument stays local and is echoed to
     * onLiked once the server answers, so the view shows the state it asked for.
     */
    public void updateLike(int liked, String signId, String likedUserId, LikeCallback callback) {
        OkGo.<LzyResponse<Object>>get("https://m.mathapp.example/math-thinking/api/updateLikeStatus?signId=" + signId + "&isLikedUserId=" + likedUserId) // 请求方式和请求url
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {
                        // A missing body or any non-zero code shows a short network-error toast
                        // and skips the callback.
                        if (response.body() == null || response.body().code != 0) {
                            ToastUtils.showShort("网络异常");
                        } else {
                            callback.onLiked(liked);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<Object>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Loads sign info for one month, with year and month put into the query as given. The callback
     * gets the data object only when the body and data are non-null.
     */
    public void loadSignInfo(int year, String month, SignInfoCallback callback) {
        OkGo.<LzyResponse<GetSignBean>>get("https://m.mathapp.example/math-thinking/api/v2.8/getSignInfo?year=" + year + "&month=" + month) // 请求方式和请求url
                .tag(this)
                .execute(new JsonCallback<LzyResponse<GetSignBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<GetSignBean>> response) {
                        if (response.body() == null || response.body().data == null)
                            return;
                        callback.onSignInfo(response.body().data);
                    }


                    @Override
                    public void onError(Response<LzyResponse<GetSignBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Downloads an image and decodes it to a Bitmap through OkGo's BitmapCallback. An empty url
     * returns before any request, and an empty result skips the callback.
     */
    public void loadBitmap(String url, BitmapLoadCallback callback) {
        if (EmptyUtils.isEmpty(url)) return;
        OkGo.<Bitmap>get(url)
                .tag(this)
                .execute(new BitmapCallback() {
                    @Override
                    public void onSuccess(Response<Bitmap> response) {
                        //这里的response已经是解析好的数据，可以直接使用
                        if (EmptyUtils.isEmpty(response.body())) {
                            return;
                        }
                        callback.onBitmapLoaded(response.body());
                    }
                });
    }

    /**
     * Marks the share flag on the server; the response is not inspected.
     */
    public void updateShareFlag(ShareFlagCallback callback) {
        OkGo.<LzyResponse<Object>>get("https://m.mathapp.example/math-thinking/api/updateShareFlag") // 请求方式和请求url
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {
                    }


                    @Override
                    public void onError(Response<LzyResponse<Object>> response) {
                        super.onError(response);
                    }
                });

    }


    /**
     * Reports a share for the given date. onShareStatus fires on every successful response,
     * whatever its code.
     */
    public void updateShareStatus(String date, ShareStatusCallback callback) {
        OkGo.<LzyResponse<Object>>get("https://m.mathapp.example/math-thinking/api/v2.8/updateShareStatus?date=" + date) // 请求方式和请求url
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {
                        callback.onShareStatus();
                    }


                    @Override
                    public void onError(Response<LzyResponse<Object>> response) {
                        super.onError(response);
                    }
                });
    }
}
