/*
 * View contract for showing game and practice URLs and an update notice.
 */
package app.media.api;

import app.mvp.BaseView;

public interface MediaView extends BaseView {

    void showPlayUrls(String gameUrl, String praticeUrl);

    void showUpdate();
}
