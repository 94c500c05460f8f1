/*
 * View contract for DetailPresenter: shows the detail URL and the failed-sign state.
 */
package app.sign.api;

import app.mvp.BaseView;

public interface DetailView extends BaseView {
    void showDetailUrl(String url);

    void showSignFailed();
}
