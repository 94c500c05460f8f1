/*
 * Display hooks that SignPresenter calls after SignApiClient requests succeed: bitmap, share
 * status, sign list, month info and like state.
 */
package app.sign.api;

import android.graphics.Bitmap;

import app.mvp.BaseView;

import com.ximalaya.preschoolmathematics.android.bean.GetSignBean;
import com.ximalaya.preschoolmathematics.android.bean.SignBean;

public interface SignView extends BaseView {
    void showBitmap(Bitmap bitmap);

    void showShareStatus();

    void showSignList(SignBean signListInfo);

    void showSignInfo(GetSignBean getSignBean);

    void showLiked(int liked);
}
