/*
 * Issues GET requests through one HttpRequester. loadData hands the response body to the attached
 * CourseListView, while prefetchData drops the result.
 */
package app.mvp.net;

import app.mvp.BasePresenter;
import app.util.EmptyUtils;

/**
 * 这个类为加载主页列表业务逻辑的P层，其中泛型声明了为业务返回的数据进行UI绑定的接口类型
 */
public class CourseListPresenter extends BasePresenter<CourseListView> {
    public HttpRequester httpRequester = new HttpRequester();

    /**
     * 向服务器加载数据
     *
     * @param url
     */
    public void loadData(final String url) {
        httpRequester.fetch(url, new ResponseCallback() {

            /**
             * 返回数据的回调处理，View已解除关联时不处理
             * @param result
             */
            @Override
            public void onSuccess(String result) {
                // The response may arrive after detachView, when view is null.
                if (view == null) {
                    return;
                }
                // url is the captured request address, so an empty url never delivers a result.
                if (!EmptyUtils.isEmpty(url)) {
                    view.onResult(result);
                }
            }
        });
    }

    /**
     * 只请求数据，不处理返回的结果
     *
     * @param url
     */
    public void prefetchData(String url) {
        httpRequester.prefetch(url);
    }
}
