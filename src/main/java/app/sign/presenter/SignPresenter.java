/*
 * Connects SignView to a SignApiClient. Each public method starts one request and passes an
 * anonymous callback that forwards the result to the view. Every forwarding callback checks view
 * for null, because responses arrive later and asynchronously. updateShareFlag and updateRemind
 * pass empty callbacks. For updateRemind, the client instead posts the result on EventBus.
 */
package app.sign.presenter;

import android.graphics.Bitmap;

import app.mvp.BasePresenter;
import app.sign.api.BitmapLoadCallback;
import app.sign.api.ShareStatusCallback;
import app.sign.api.ShareFlagCallback;
import app.sign.api.SignListCallback;
import app.sign.api.RemindCallback;
import app.sign.api.LikeCallback;
import app.sign.api.SignInfoCallback;
import app.sign.api.SignApiClient;
import app.sign.api.SignView;

import com.ximalaya.preschoolmathematics.android.bean.GetSignBean;
import com.ximalaya.preschoolmathematics.android.bean.SignBean;

public class SignPresenter extends BasePresenter<SignView> {
    public SignApiClient apiClient = new SignApiClient();

    public void loadBitmap(String url) {
        apiClient.loadBitmap(url, new BitmapLoadCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                if (view == null) return;
                view.showBitmap(bitmap);
            }
        });
    }

    /**
     * Sends the share report for date and calls showShareStatus on any successful response.
     */
    public void loadShareStatus(String date) {
        apiClient.updateShareStatus(date, new ShareStatusCallback() {
            @Override
            public void onShareStatus() {
                if (view == null) return;
                view.showShareStatus();
            }
        });
    }

    /**
     * The server's result for this request is not passed on to the view.
     */
    public void updateShareFlag() {
        apiClient.updateShareFlag(new ShareFlagCallback() {
        });
    }

    public void loadSignList(int page) {
        apiClient.loadSignList(page, new SignListCallback() {
            @Override
            public void onSignList(SignBean signListInfo) {
                if (view == null) return;
                view.showSignList(signListInfo);
            }
        });

    }

    public void updateRemind(int status) {
        apiClient.updateRemind(status, new RemindCallback() {
        });
    }

    /**
     * liked is passed to the client and comes back unchanged in onLiked after the server returns
     * code 0.
     */
    public void updateLike(int liked, String signId, String likedUserId) {
        apiClient.updateLike(liked, signId, likedUserId, new LikeCallback() {
            @Override
            public void onLiked(int liked) {
                if (view == null) return;
                view.showLiked(liked);
            }
        });
    }

    /**
     * month is passed through as a string; the view is called only when the client finds non-null
     * data.
     */
    public void loadSignInfo(int year, String month) {
        apiClient.loadSignInfo(year, month, new SignInfoCallback() {
            @Override
            public void onSignInfo(GetSignBean getSignBean) {
                if (view == null) return;
                view.showSignInfo(getSignBean);
            }
        });
    }
}
