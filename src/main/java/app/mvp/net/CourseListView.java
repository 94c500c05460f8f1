package app.mvp.net;

import app.mvp.BaseView;

/**
 * 继承通用的BaseView
 * 声明将后台返回的数据，刷新到界面，提供给业务逻辑调用的接口
 */

public interface CourseListView extends BaseView{
    /**
     * Receives the raw response body, and only while a view is attached. Screens that only report to the
     * server don't override it.
     */
    default void onResult(String result) {
    }
}
