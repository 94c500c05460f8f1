/*
 * Asks its repository for the newest practice data and passes a non-null result to the attached
 * InterestingNewView.
 */
package app.interesting.presenter;

import app.interesting.api.InterestingNewListener;
import app.interesting.api.InterestingNewRepository;
import app.interesting.api.InterestingNewView;

import app.mvp.BasePresenter;

import com.ximalaya.preschoolmathematics.android.bean.InterestingNewBean;

/**
 * @Description: 趣味练习最新的控制器
 */
public class InterestingNewPresenter extends BasePresenter<InterestingNewView> {

    public InterestingNewRepository repository = new InterestingNewRepository();

    public void loadInterestingNew() {

        repository.fetchInterestingNew(new InterestingNewListener() {
            @Override
            public void onLoaded(InterestingNewBean data) {
                // The reply is asynchronous, so the view may already be detached; this check keeps
                // the callback from using it then.
                if (view == null) {
                    return;
                }

                if (data != null) {
                    view.showInterestingNew(data);
                }
            }
        });

    }

}
