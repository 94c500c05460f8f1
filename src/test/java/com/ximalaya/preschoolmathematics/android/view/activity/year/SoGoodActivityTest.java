/*
 * Opens the SoGood screen with the bundle that a web step passes, then checks the shown integral.
 * The screen loads 120 from the userRecord info call, posts an addIntegral of 3, and after a delay
 * shows 123. The qualifiers set a 360×640 dp xxhdpi display, so the final checks also prove the
 * figure fits on the first screen.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year;

import static com.ximalaya.preschoolmathematics.android.testing.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.testing.StandInServer;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import stubs.server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class SoGoodActivityTest {

    private static final String API = "/math-thinking/api/annual/userRecord/";

    @Rule
    public StandInServer server = new StandInServer();

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void showsTheIntegralServedAndAddsThree() throws Exception {
        BaseApplication.loginRetryLimit = 2;
        server.reply(API + "info", "{\"code\":0,\"data\":{\"integral\":120}}");
        server.reply(API + "addIntegral", "{\"code\":0}");
        // as the web step opens it when its practice is closed
        Bundle bundle = new Bundle();
        bundle.putInt("position", 2);
        bundle.putInt("isWeekend", 0);
        bundle.putInt("LessonId", 7);
        SoGoodActivity activity = Robolectric.buildActivity(SoGoodActivity.class, new Intent().putExtra("bundle", bundle)).setup().get();

        await(() -> "120".contentEquals(activity.mActivityMainTv.getText()));
        // takeRequest returns the recorded info request. Its path must carry type=2 in the query.
        assertEquals(API + "info?type=2", server.server.takeRequest(API + "info").path);
        // The addIntegral call can still be in flight when 120 first shows, so it is awaited
        // instead of taken at once.
        await(() -> server.server.requests().stream().anyMatch(r -> r.path.startsWith(API + "addIntegral")));
        ApiStandIn.Recorded add = server.server.takeRequest(API + "addIntegral");
        assertEquals("POST", add.method);
        // The posted body asks for 3 more. The check below expects 120 + 3 = 123 on screen.
        assertEquals("3", new JSONObject(add.body).getString("integral"));

        // Moves the main looper on by 1300 + 1000 = 2300 ms so the delayed change from 120 to 123
        // has run before the text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300 + 1000));
        assertEquals("123", activity.mActivityMainTv.getText().toString());
        int[] at = new int[2];
        activity.mActivityMainTv.getLocationOnScreen(at); // on the first screen, no scrolling
        assertTrue(activity.mActivityMainTv.isShown());
        // The figure's bottom edge (its top on screen plus its height) must not pass the display
        // height in pixels, which means it is visible without scrolling.
        assertTrue(at[1] + activity.mActivityMainTv.getHeight() <= activity.getResources().getDisplayMetrics().heightPixels);
    }
}
