/*
 * Sends an asynchronous OkGo GET for one quarter's detail and forwards the parsed DataBean list to
 * a listener. The request is tagged with this repository instance.
 */
package app.daltenix.api;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ximalaya.preschoolmathematics.android.bean.PrictureBookListBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;

import java.util.List;

/**
 * @Description: 绘本列表数据仓库
 */
public class DalteNixRepository implements DalteNixSource {
    public DalteNixRepository() {}

    /**
     * The quarterId becomes the "quarter" query parameter of the request.
     */
    public void fetchPictureBooks(int quarterId, int page, final DalteNixListListener listener) {
        OkGo.<LzyResponse<PrictureBookListBean>>get("https://m.mathkids.example/math-thinking/api/practiceQuarter/detail")
                .params("quarter", quarterId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<PrictureBookListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<PrictureBookListBean>> response) {
                        // The listener fires only when the body, its data wrapper and the inner
                        // list are all non-null; any other reply is dropped and the caller gets no
                        // call at all.
                        if (response.body() != null && response.body().data != null && response.body().data.getData() != null) {
                            List<PrictureBookListBean.DataBean> result = response.body().data.getData();

                            listener.onLoaded(result);
                        }
                    }

                    // Errors go only to the JsonCallback base handling, so a caller waiting on
                    // onLoaded is never told of the failure.
                    @Override
                    public void onError(Response<LzyResponse<PrictureBookListBean>> response) {
                        super.onError(response);
                    }
                });

    }
}
