/*
 * Settings screen that sends account actions to the server and ends the local session when they
 * succeed. initViews routes three rows through one listener to onViewClicked, which either opens
 * the address list or shows a confirmation dialog. The dialog's confirm choice calls requestCancel
 * or requestLogout. Both requests share endSession as their success path, which clears the stored
 * login and replaces this screen with the login screen.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.mine;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseActivity;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.network.ConnUrls;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import com.ximalaya.preschoolmathematics.android.view.activity.user.LoginActivity;
import com.ximalaya.preschoolmathematics.android.view.dialog.CancellationImageDialog;
import com.ximalaya.preschoolmathematics.android.view.dialog.LogoutDialog;

/**
 * 设置：opened from the Mine tab (iv_exit_login) after the parent gate. Offers the delivery
 * address (AddressListActivity), account cancellation (CancellationImageDialog, then
 * api/common/account/cancel) and log out (LogoutDialog, then api/common/logout). Either request
 * answered with code 0 ends the session like MineFragment's tourist log out and opens the login
 * screen.
 */
public class MineSetActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_set;
    }

    @Override
    public void initViews() {
        // One listener serves all three rows. onViewClicked tells them apart by view id, and any
        // other id falls through the switch without effect.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        findViewById(R.id.rl_address).setOnClickListener(clickListener);
        findViewById(R.id.rl_cancellation).setOnClickListener(clickListener);
        findViewById(R.id.stv_out_login).setOnClickListener(clickListener);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_address:
                openActivity(AddressListActivity.class);
                break;
            case R.id.rl_cancellation:
                // The top choice confirms the cancellation, the bottom one only closes the dialog.
                new CancellationImageDialog(this).setListener(new CancellationImageDialog.CancellationListener() {
                    @Override
                    public void onBottomClicked() {

                    }

                    @Override
                    public void onTopClicked() {
                        requestCancel();
                    }
                }).show();
                break;
            case R.id.stv_out_login:
                // Cancel does nothing here, so no request is sent; only confirm calls
                // requestLogout.
                new LogoutDialog(this).setOnLogoutListener(new LogoutDialog.OnLogoutListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        requestLogout();
                    }
                }).show();
                break;
        }
    }

    public final void requestLogout() {
        // Tagging with this activity lets the pending request be found and cancelled by that tag.
        OkGo.<LzyResponse<Object>>get(ConnUrls.COMMON_LOGOUT)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {
                        // Only a body with code 0 ends the session. A missing body or any other
                        // code leaves the user logged in and this screen open.
                        if (response.body() != null && response.body().code == 0) {
                            //退出登录
                            endSession();
                        }
                    }
                });
    }

    public final void requestCancel() {
        // Cancellation is a POST with no body fields, unlike the GET used for log out, and its
        // reply is checked the same way.
        OkGo.<LzyResponse<Object>>post(ConnUrls.CANCEL)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {
                        if (response.body() != null && response.body().code == 0) {
                            //注销账户
                            endSession();
                        }
                    }
                });
    }

    /**
     * Blanks the token in memory and in SharedPreferences, resets the tourist flag, then shows
     * login and closes settings.
     */
    public final void endSession() {
        BaseApplication.token = "";
        // The blank token is also written to SharedPreferences so the stored value matches the one
        // in memory.
        SPUtils.getInstance().put("token", BaseApplication.token);
        SPUtils.getInstance().put("tourist", false);
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing after starting login removes settings from the back stack, so pressing back on
        // the login screen does not return to a logged-out settings page.
        finish();
    }
}
