/*
 * Robolectric test of logging out a tourist session held both in BaseApplication.token and in
 * SPUtils. It opens the second bottom-navigation tab, clicks iv_exit_login and confirms the
 * LogoutDialog. Once the token is empty, it searches the started intents for LoginActivity and
 * checks that both stores were cleared.
 */
package com.ximalaya.preschoolmathematics.android.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.ximalaya.preschoolmathematics.android.MainActivity;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.testing.StandInServer;
import com.ximalaya.preschoolmathematics.android.view.activity.user.LoginActivity;
import com.ximalaya.preschoolmathematics.android.view.dialog.LogoutDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void aTouristLogsOutFromTheMineTabAndGetsTheLoginScreen() throws Exception {
        // Logout is registered under the /xmkp-math-thinking prefix, not the /math-thinking one
        // the other tests use.
        server.reply("/xmkp-math-thinking/api/common/logout", "{\"code\":0}");
        BaseApplication.token = "t";
        SPUtils.getInstance().put("token", "t");
        SPUtils.getInstance().put("tourist", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) activity.bottomNavigation.getChildAt(0)).getChildAt(1).performClick();
        // The exit button is awaited because the tab's content appears only after the navigation
        // click.
        StandInServer.await(() -> activity.findViewById(R.id.iv_exit_login) != null);

        activity.findViewById(R.id.iv_exit_login).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LogoutDialog);
        dialog.findViewById(R.id.stv_confirm).performClick();
        StandInServer.await(() -> "".equals(BaseApplication.token));
        Intent login = shadowOf(activity).getNextStartedActivity();
        // Intents started before the login screen are discarded one by one until LoginActivity or
        // none is left.
        while (login != null && !LoginActivity.class.getName().equals(login.getComponent().getClassName())) {
            login = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(login);
        assertEquals("", BaseApplication.token);
        assertEquals("", SPUtils.getInstance().getString("token"));
        // The default is true, so reading false shows that "tourist" was written as false, not
        // just removed.
        assertFalse(SPUtils.getInstance().getBoolean("tourist", true));
    }
}
