/*
 * View contract that DataPresenter calls with the raw response on success.
 */
package app.net.api;

import app.mvp.BaseView;

public interface ResultView extends BaseView {

    void onSuccess(Object result);
}
