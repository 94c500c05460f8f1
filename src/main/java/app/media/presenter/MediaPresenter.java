/*
 * Forwards media requests to its own MediaApi. When results come back, it updates the attached
 * MediaView, but only if the view is still set.
 */
package app.media.presenter;

import app.mvp.BasePresenter;
import app.media.api.MediaApi;
import app.media.api.MediaView;
import app.media.api.PlayUrlCallback;
import app.media.api.UpdateTimeCallback;
import app.media.api.VideoAddressCallback;
import app.util.EmptyUtils;

public class MediaPresenter extends BasePresenter<MediaView> {

    public MediaApi media = new MediaApi();

    public void fetchPlayUrls(String url){
        media.fetchThinkPlay(url, new PlayUrlCallback() {
            @Override
            public void onPlayUrls(String gameUrl, String praticeUrl) {
                if(null == view) return;
                // Repeats the non-empty game URL check, so showPlayUrls never receives an empty
                // game URL whatever the API passes on.
                if(!EmptyUtils.isEmpty(gameUrl)){
                    view.showPlayUrls(gameUrl, praticeUrl);
                }
            }
        });
    }

    public void prefetchVideo(String url){
        // This callback has no methods, so a reply produces no view update.
        media.fetchVideoAddress(url, new VideoAddressCallback() {

        });
    }

    public void checkUpdate(String url){
        media.checkUpdate(url, new UpdateTimeCallback() {
            @Override
            public void onUpdate() {
                // If the view has been detached, the update notice is silently skipped.
                if(null == view) return;
                view.showUpdate();
            }
        });
    }
}
