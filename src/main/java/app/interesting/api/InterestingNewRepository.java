/*
 * Fetches the newest practice list with an asynchronous OkGo GET tagged with this repository, then
 * passes the parsed InterestingNewBean to a listener.
 */
package app.interesting.api;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.bean.InterestingNewBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;

/**
 * @Description: 趣味最新
 */
public class InterestingNewRepository implements InterestingNewSource {

    public InterestingNewRepository() {
    }

    public void fetchInterestingNew(final InterestingNewListener listener) {
        // The courseType value is read from BaseApplication.envType when the call is made and
        // concatenated into the URL, so a change to that field affects only later requests.
        OkGo.<LzyResponse<InterestingNewBean>>get("https://m.mathkids.example/math-thinking/api/practice/getNewPracticeList?courseType=" + BaseApplication.envType)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<InterestingNewBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<InterestingNewBean>> response) {
                        // The listener is called only when both the body and its data are
                        // non-null; an empty reply or an error produces no callback, and errors go
                        // only through the JsonCallback base handling.
                        if (response.body() != null && response.body().data != null) {
                            listener.onLoaded(response.body().data);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<InterestingNewBean>> response) {
                        super.onError(response);
                    }
                });

    }
}
