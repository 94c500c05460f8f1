/*
 * Asks its repository for one quarter's list and passes a non-null result to the attached
 * DalteNixListView.
 */
package app.daltenix.presenter;

import app.daltenix.api.DalteNixListListener;
import app.daltenix.api.DalteNixListView;
import app.daltenix.api.DalteNixRepository;

import app.mvp.BasePresenter;

import com.ximalaya.preschoolmathematics.android.bean.PrictureBookListBean;

import java.util.List;

/**
 * @Description: 绘本列表的控制器
 */
public class DalteNixPresenter extends BasePresenter<DalteNixListView> {

    public DalteNixRepository repository = new DalteNixRepository();

    public void loadPictureBooks(int quarterId,int page) {
        repository.fetchPictureBooks(quarterId, page, new DalteNixListListener() {
            @Override
            public void onLoaded(List<PrictureBookListBean.DataBean> data) {
                // The view may be detached by the time the asynchronous reply arrives, and this
                // check keeps the callback from touching it then.
                if (view == null) {
                    return;
                }

                if (data != null) {
                    view.showPictureBooks(data);
                }
            }
        });
    }

}
