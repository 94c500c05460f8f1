/*
 * Drives the baby-profile screen under Robolectric, with the server rule answering the
 * profile-save path. One test fills in the form and checks the JSON body that is sent and the
 * screen that opens afterwards. The other checks that an incomplete form sends no request.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.ximalaya.preschoolmathematics.android.MainActivity;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.testing.StandInServer;
import com.ximalaya.preschoolmathematics.android.testing.Toasts;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class BabyInfoTest {

    /**
     * Both tests look up this path on the server. One serves a success reply under it; the other
     * checks that nothing was posted to it.
     */
    private static final String ADD = "/math-thinking/api/baby/addbabyDocument";

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Clicks the view with the given id, then runs everything queued on the main looper, so work
     * posted by click handlers (toasts included) is done before the caller asserts.
     */
    private void tap(BabyInfoActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }


    @Test
    public void savesNicknameSexAndBirthdayThenOpensHome() throws Exception {
        server.reply(ADD, "{\"code\":0,\"data\":{}}");
        BabyInfoActivity activity = Robolectric.buildActivity(BabyInfoActivity.class).setup().get();

        // Tapping the girl option is expected to send sex as "0".
        tap(activity, R.id.stv_girl);
        ((EditText) activity.findViewById(R.id.et_name)).setText("Momo");
        tap(activity, R.id.stv_submit);
        // The screen finishing shows that the save reply came back, so the request and the next
        // activity are checked only after this.
        StandInServer.await(() -> activity.isFinishing());

        JSONObject sent = new JSONObject(server.server.takeRequest(ADD).body);
        assertEquals("Momo", sent.getString("name"));
        assertEquals("0", sent.getString("sex"));
        // The test never sets a birthday, so this value is the form's starting value.
        assertEquals("2016-1-1", sent.getString("birthday"));
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyNicknameOrNoSexSendsNothing() throws Exception {
        BabyInfoActivity activity = Robolectric.buildActivity(BabyInfoActivity.class).setup().get();

        // A sex is picked but the name is left empty: no request goes out and not even a toast is
        // shown.
        tap(activity, R.id.stv_boy);
        tap(activity, R.id.stv_submit);
        assertNull(ShadowToast.getLatestToast());

        // A fresh activity, so the sex tapped on the first one does not carry over; here the name
        // is set and no sex is picked.
        BabyInfoActivity other = Robolectric.buildActivity(BabyInfoActivity.class).setup().get();
        ((EditText) other.findViewById(R.id.et_name)).setText("Momo");
        tap(other, R.id.stv_submit);
        assertEquals("请选择性别", Toasts.latest());

        // Gives any request still in flight time to reach the server before asserting that none
        // was recorded.
        Thread.sleep(300);
        assertNull(server.server.takeRequest(ADD));
    }
}
