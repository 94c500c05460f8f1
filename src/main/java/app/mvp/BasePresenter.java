/*
 * Keeps the attached view between attachView and detachView. Callers must null-check view, because
 * async callbacks can outlive detach.
 */
package app.mvp;

/**
 * MVP的P层的基础类，其中泛型类型为MVP的V层接口类
 */
public abstract class BasePresenter<V extends BaseView> implements MvpPresenter<V> {
    public V view;

    public void init() {

    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    public BasePresenter() {
        // Runs before subclass field initializers, so an overriding init cannot rely on subclass
        // fields.
        init();
    }
}
