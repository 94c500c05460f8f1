package app.mvp;

/**
 * MVP的P层接口
 */

public interface MvpPresenter<T extends BaseView> {
    /**
     * 将业务处理的View层置null,进行内存释放
     */
    void detachView();

    /**
     * 关联一个View
     * @param view
     */
    void attachView(T view);
}
