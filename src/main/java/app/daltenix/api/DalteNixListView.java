/*
 * View contract through which the presenter passes a non-null DataBean list once the repository
 * has loaded it.
 */
package app.daltenix.api;

import com.ximalaya.preschoolmathematics.android.bean.PrictureBookListBean;

import java.util.List;

import app.mvp.BaseView;

/**
 * @Description: 绘本列表
 */
public interface DalteNixListView extends BaseView {
    void showPictureBooks(List<PrictureBookListBean.DataBean> data);
}
