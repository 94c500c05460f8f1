package app.media.api;

import app.util.EmptyUtils;

import com.ximalaya.preschoolmathematics.android.bean.ThinkPlayBean;
import com.ximalaya.preschoolmathematics.android.bean.UpdateTimeBean;
import com.ximalaya.preschoolmathematics.android.bean.VideoAddressBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;

public class MediaApi implements MediaRequester {

    public void fetchThinkPlay(String url, PlayUrlCallback callback){
        // Requests are tagged with this instance, so they can be found by that tag.
        c.p.a.a_2.<LzyResponse<ThinkPlayBean>>a(url)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<ThinkPlayBean>>() {
                    @Override
                    public void a(c.p.a.i.a_2<LzyResponse<ThinkPlayBean>> response) {
                        // A missing body or data ends the reply silently, and the callback never
                        // fires.
                        if(null == response.a() || null == response.a().data ) return;
                        // Without a game URL nothing is delivered, so the callback always gets a
                        // non-empty game URL.
                        if(null == response.a().data.getGame() || EmptyUtils.isEmpty(response.a().data.getGame().getGameUrl())) return;

                        // The practice URL is optional; it stays "" when the practice part or its
                        // URL is missing or empty.
                        String pratice = "";
                        if(null != response.a().data.getPractice() && EmptyUtils.isNotEmpty(response.a().data.getPractice().getUrl())){
                            pratice = response.a().data.getPractice().getUrl();
                        }

                        callback.onPlayUrls(response.a().data.getGame().getGameUrl(), pratice);
                    }

                    @Override
                    public void onError(c.p.a.i.a_2<LzyResponse<ThinkPlayBean>> response) {
                        // Errors go to the base handler only, and the callback is not told.
                        super.onError(response);
                    }
                });
    }

    /**
     * The success handler ignores the reply, and the callback is never invoked.
     */
    public void fetchVideoAddress(String url, VideoAddressCallback callback){
        c.p.a.a_2.<LzyResponse<VideoAddressBean>>a(url)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<VideoAddressBean>>() {

                    @Override
                    public void a(c.p.a.i.a_2<LzyResponse<VideoAddressBean>> response) {
                    }

                    @Override
                    public void onError(c.p.a.i.a_2<LzyResponse<VideoAddressBean>> response) {
                        super.onError(response);
                    }
                });
    }

    public void checkUpdate(String url, UpdateTimeCallback callback){

        c.p.a.a_2.<LzyResponse<UpdateTimeBean>>a(url)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<UpdateTimeBean>>() {


                    @Override
                    public void a(c.p.a.i.a_2<LzyResponse<UpdateTimeBean>> response) {
                        // Only the presence of data is checked; its fields are not read before
                        // onUpdate.
                        if(null == response.a() || null == response.a().data) return;
                        callback.onUpdate();
                    }

                    @Override
                    public void onError(c.p.a.i.a_2<LzyResponse<UpdateTimeBean>> response) {
                        super.onError(response);
                    }

                });
    }
}
