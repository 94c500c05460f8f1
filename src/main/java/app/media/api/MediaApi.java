/*
 * Issues OkGo GET requests for play URLs, a video address and an update check, parsing each reply
 * as an LzyResponse through JsonCallback. A complete successful reply is reduced to plain values
 * and passed to the matching callback. Errors only reach JsonCallback's own handling, so callers
 * hear nothing when a request fails.
 */
package app.media.api;

import app.util.EmptyUtils;

import com.ximalaya.preschoolmathematics.android.bean.ThinkPlayBean;
import com.ximalaya.preschoolmathematics.android.bean.UpdateTimeBean;
import com.ximalaya.preschoolmathematics.android.bean.VideoAddressNoBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;

public class MediaApi implements MediaRequester {

    public void fetchThinkPlay(String url, PlayUrlCallback callback){
        // Tagging the request with this instance groups it under the MediaApi object, which OkGo
        // can use to cancel requests by tag.
        com.lzy.okgo.OkGo.<LzyResponse<ThinkPlayBean>>get(url)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<ThinkPlayBean>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<LzyResponse<ThinkPlayBean>> response) {
                        // A missing body or missing data ends processing quietly, without calling
                        // the callback.
                        if(null == response.body() || null == response.body().data ) return;
                        // A missing game or an empty game URL also stops here, since a game URL is
                        // required before the callback fires.
                        if(null == response.body().data.getGame() || EmptyUtils.isEmpty(response.body().data.getGame().getGameUrl())) return;

                        // The practice URL is optional and defaults to the empty string; for
                        // example, a present game URL with a null practice gives
                        // onPlayUrls(gameUrl, "").
                        String pratice = "";
                        if(null != response.body().data.getPractice() && EmptyUtils.isNotEmpty(response.body().data.getPractice().getUrl())){
                            pratice = response.body().data.getPractice().getUrl();
                        }

                        callback.onPlayUrls(response.body().data.getGame().getGameUrl(), pratice);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<LzyResponse<ThinkPlayBean>> response) {
                        // On error the callback is never invoked.
                        super.onError(response);
                    }
                });
    }

    public void fetchVideoAddress(String url, VideoAddressCallback callback){
        com.lzy.okgo.OkGo.<LzyResponse<VideoAddressNoBean>>get(url)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<VideoAddressNoBean>>() {

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<LzyResponse<VideoAddressNoBean>> response) {
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<LzyResponse<VideoAddressNoBean>> response) {
                        super.onError(response);
                    }
                });
    }

    public void checkUpdate(String url, UpdateTimeCallback callback){

        com.lzy.okgo.OkGo.<LzyResponse<UpdateTimeBean>>get(url)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<UpdateTimeBean>>() {


                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<LzyResponse<UpdateTimeBean>> response) {
                        // Only the presence of data matters here; its contents are not read before
                        // the update is signalled.
                        if(null == response.body() || null == response.body().data) return;
                        callback.onUpdate();
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<LzyResponse<UpdateTimeBean>> response) {
                        super.onError(response);
                    }

                });
    }
}
