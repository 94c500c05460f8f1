/*
 * Checks three ClickUtils rules the screens depend on: the tap debounce kept per window length,
 * needLogin's reading of the token, and checkPhone's refusal with a toast and a focus move. The
 * StandInServer rule clears the tap times and the token before each run.
 */
package com.ximalaya.preschoolmathematics.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.testing.StandInServer;
import com.ximalaya.preschoolmathematics.android.testing.Toasts;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.ClickUtils;

@RunWith(RobolectricTestRunner.class)
public class ClickUtilsTest {

    @Rule
    public StandInServer server = new StandInServer();


    @Test
    public void rulesTheScreensRestOn() throws InterruptedException {
        // a second tap inside the window is ignored; each window length keeps its own time
        assertFalse(ClickUtils.isFastClick(1000));
        // The first call with 1000 recorded the time and this one falls inside 1000 ms; the first
        // call with 2000 records its own time, so it is not a fast click.
        assertTrue(ClickUtils.isFastClick(1000));
        assertFalse(ClickUtils.isFastClick(2000));
        Thread.sleep(1000);
        // After 1000 ms the 1000 window has passed, but the 2000 window opened about 1000 ms ago
        // is still open.
        assertFalse(ClickUtils.isFastClick(1000));
        assertTrue(ClickUtils.isFastClick(2000));

        // logged in means a token is held
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // True here because the rule reset the token to an empty string.
        assertTrue(ClickUtils.needLogin());
        BaseApplication.token = "token-1";
        assertFalse(ClickUtils.needLogin());

        // an empty or malformed number is refused with a toast and the field gets the focus
        LinearLayout form = new LinearLayout(activity);
        EditText other = new EditText(activity);
        EditText phone = new EditText(activity);
        form.addView(other);
        form.addView(phone);
        activity.setContentView(form);
        // Focus is put elsewhere first, so hasFocus proves checkPhone moved it to the phone field.
        other.requestFocus();
        assertFalse(ClickUtils.checkPhone("", phone));
        // The toast is shown through the main looper, so the looper is idled before reading it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入手机号", Toasts.latest());
        assertTrue(phone.hasFocus());
        other.requestFocus();
        // A ten-digit number is refused the same way, with its own message, and focus moves again.
        assertFalse(ClickUtils.checkPhone("2380013800", phone));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入正确的手机号", Toasts.latest());
        assertTrue(phone.hasFocus());
        assertTrue(ClickUtils.checkPhone("13800138000", phone));
    }
}
