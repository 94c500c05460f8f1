/*
 * View contract that receives the latest InterestingNewBean once it has loaded.
 */
package app.interesting.api;

import com.ximalaya.preschoolmathematics.android.bean.InterestingNewBean;

import app.mvp.BaseView;

/**
 * @Description: 趣味最新
 */
public interface InterestingNewView extends BaseView {

    void showInterestingNew(InterestingNewBean data);

}
