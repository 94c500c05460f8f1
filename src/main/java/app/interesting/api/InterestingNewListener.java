/*
 * Callback through which the repository delivers the parsed InterestingNewBean to its caller.
 */
package app.interesting.api;

import com.ximalaya.preschoolmathematics.android.bean.InterestingNewBean;

/**
 * @Description: 成功获取最新趣味练习的回调通知
 */
public interface InterestingNewListener {

    void onLoaded(InterestingNewBean data);

}
