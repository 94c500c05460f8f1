package app.mvp;

/**
 * 业务返回的数据去刷新界面
 * 这个类型是为了泛型方便，无实际代码
 */
public interface BaseView {

}
