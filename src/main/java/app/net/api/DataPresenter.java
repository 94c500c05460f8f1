/*
 * Presenter that posts JSON through a JsonPostRequester and forwards the raw response to its
 * attached ResultView.
 */
package app.net.api;

import org.json.JSONObject;

import app.mvp.BasePresenter;

public class DataPresenter extends BasePresenter<ResultView> {
    public JsonPostRequester api = new JsonPostRequester();

    public void loadData(String url, JSONObject params) {
        api.postJson(url, params, new DataCallback() {
            @Override
            public void onSuccess(Object result) {
                // The response arrives asynchronously, so the view may be null by then; in that
                // case the result is dropped.
                if (view == null)
                    return;
                view.onSuccess(result);
            }
        });
    }
}
