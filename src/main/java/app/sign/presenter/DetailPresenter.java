/*
 * Connects DetailView to a SignRequestClient. submitSign and loadDetailUrl start requests, and
 * their callbacks forward the results to the view. Each callback checks view for null first,
 * because the response arrives asynchronously and view may be null by then.
 */
package app.sign.presenter;

import app.mvp.BasePresenter;
import app.sign.api.DetailUrlCallback;
import app.sign.api.DetailView;
import app.sign.api.SignDoneCallback;
import app.sign.api.SignRequestClient;

import org.json.JSONObject;

public class DetailPresenter extends BasePresenter<DetailView> {

    public SignRequestClient detailApi = new SignRequestClient();

    public void submitSign(JSONObject jsonObject) {
        detailApi.doSign(jsonObject, new SignDoneCallback() {
            @Override
            public void onSignFailed() {
                if (view == null) return;
                view.showSignFailed();
            }
        });
    }

    public void loadDetailUrl() {
        detailApi.loadDetailUrl(new DetailUrlCallback() {
            @Override
            public void onDetailUrl(String url) {
                if (view == null) return;
                view.showDetailUrl(url);
            }
        });
    }
}
