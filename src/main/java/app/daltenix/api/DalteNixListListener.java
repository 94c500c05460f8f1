/*
 * Callback through which the repository hands the loaded DataBean list to its caller.
 */
package app.daltenix.api;

import com.ximalaya.preschoolmathematics.android.bean.PrictureBookListBean;

import java.util.List;

/**
 * @Description: 成功获取绘本列表数据的回调通知
 */
public interface DalteNixListListener {
    void onLoaded(List<PrictureBookListBean.DataBean> data);
}
