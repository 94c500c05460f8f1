/*
 * Drives SplashActivity from launch. start builds it and advances the main looper 600 ms so that
 * delayed work has run. agreement finds the dialog by its tag, and nextScreen waits for a started
 * activity and resolves it to a class. The first three tests act on a fresh install, where the
 * agreement dialog appears. The last presets the agreement flag and token in SPUtils and keeps one
 * server across repeated launches. It changes only the myInfo reply to map enterAnnualSwitch and
 * hasAnnualLessons onto the year course or the main screen, then checks the fallbacks when data or
 * the token is missing.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.user;

import static com.ximalaya.preschoolmathematics.android.testing.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.SPUtils;
import com.ximalaya.preschoolmathematics.android.MainActivity;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.testing.StandInServer;
import com.ximalaya.preschoolmathematics.android.view.activity.web.SimpleWebActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.year.YearCourseKnowActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The launcher: agreement, tourist login and routing to the year course or the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static final String API = "/math-thinking/api/";
    /**
     * The first %d is enterAnnualSwitch and the second is hasAnnualLessons; the baby document is
     * the same in every case.
     */
    private static final String MY_INFO = "{\"code\":0,\"data\":{\"enterAnnualSwitch\":%d,\"hasAnnualLessons\":%d,"
            + "\"babyDocumens\":[{\"name\":\"豆豆\",\"birthday\":\"2020-1-1\",\"sex\":1}]}}";

    @Rule
    public StandInServer server = new StandInServer();

    private SplashActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 600 ms of looper time lets delayed posts from the splash run before the test looks for
        // the dialog or the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return splash;
    }

    private static DialogFragment agreement(SplashActivity splash) {
        return (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("AgreementDialog");
    }

    private static Class<?> nextScreen(SplashActivity splash) {
        // peek leaves the intent queued and the get that follows removes it, so each call consumes
        // exactly one started screen.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        try {
            return Class.forName(next.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A class that cannot be loaded fails the test as an assertion error instead of a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void firstStartShowsTheAgreementAndRefusingClosesTheApp() {
        SplashActivity splash = start();
        DialogFragment dialog = agreement(splash);
        assertNotNull(dialog);
        // Refusing finishes the splash and leaves IS_AGREEMENT_AGREE unset, which reads false with
        // the default given.
        dialog.getView().findViewById(R.id.cancelBtn).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("IS_AGREEMENT_AGREE", false));
    }

    @Test
    public void theAgreementTextOpensTheAgreementPage() {
        SplashActivity splash = start();
        // Tapping the agreement text opens the privacy page in SimpleWebActivity with
        // noCommonParams set.
        agreement(splash).getView().findViewById(R.id.message1TV).performClick();
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(SimpleWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://cdn.kidsmath.example/storages/agreement/privacy.html",
                page.getBundleExtra("bundle").getString("url"));
        assertTrue(page.getBundleExtra("bundle").getBoolean("noCommonParams"));
    }

    @Test
    public void acceptingLeadsThroughTouristLoginToTheMainScreen() throws Exception {
        // touristInfo supplies the token, getNewUser is answered, and myInfo with both switches at
        // 0 leads to the main screen.
        server.reply(API + "login/touristInfo", "{\"code\":0,\"data\":{\"token\":\"tourist-1\"}}")
                .reply(API + "getNewUser", "{\"code\":0,\"data\":{\"studyNumber\":\"12\",\"showFlag\":1}}")
                .reply(API + "user/myInfo", String.format(MY_INFO, 0, 0));
        SplashActivity splash = start();
        agreement(splash).getView().findViewById(R.id.confirmBtn).performClick();

        assertEquals(MainActivity.class, nextScreen(splash));
        assertTrue(SPUtils.getInstance().getBoolean("IS_AGREEMENT_AGREE", false));
        assertEquals("tourist-1", SPUtils.getInstance().getString("token"));
        assertTrue(SPUtils.getInstance().getBoolean("tourist"));
        // The tourist token is sent unchanged, with no prefix, as myInfo's Authorization header.
        assertEquals("tourist-1", server.server.takeRequest(API + "user/myInfo").header("Authorization"));
    }

    @Test
    public void routesByTheUserInfoAndFallsBackToTheMainScreenOnFailure() throws Exception {
        // the agreement was accepted before: the server's agreement reply (nothing new) leads straight in
        server.reply("/agreement/queryPrivacyAgreement", "{\"code\":0,\"data\":{\"privacys\":{\"qqxThinking\":\"\"}}}")
                .reply(API + "getNewUser", "{\"code\":0,\"data\":{}}");

        // Preferences persist across the launches below, so each start is a returning user who
        // agreed and holds token user-1, and no dialog is shown.
        SPUtils.getInstance().put("IS_AGREEMENT_AGREE", true);
        SPUtils.getInstance().put("token", "user-1");
        // enterAnnualSwitch 1 with hasAnnualLessons 0 opens the year course, and the tourist flag
        // is written false for this token holder.
        server.reply(API + "user/myInfo", String.format(MY_INFO, 1, 0));
        assertEquals(YearCourseKnowActivity.class, nextScreen(start()));
        assertFalse(SPUtils.getInstance().getBoolean("tourist", true));

        // enterAnnualSwitch -1 with hasAnnualLessons 1 still opens the year course; -1 with 0,
        // next, opens the main screen.
        server.reply(API + "user/myInfo", String.format(MY_INFO, -1, 1));
        assertEquals(YearCourseKnowActivity.class, nextScreen(start()));

        server.reply(API + "user/myInfo", String.format(MY_INFO, -1, 0));
        assertEquals(MainActivity.class, nextScreen(start()));

        // user info without data: the main screen
        server.reply(API + "user/myInfo", "{\"code\":0}");
        assertEquals(MainActivity.class, nextScreen(start()));

        // no token and a failed tourist login (nothing served): the main screen all the same
        SPUtils.getInstance().put("token", "");
        assertEquals(MainActivity.class, nextScreen(start()));

        // a tourist login whose reply has no data: the main screen too
        server.reply(API + "login/touristInfo", "{\"code\":0}");
        assertEquals(MainActivity.class, nextScreen(start()));
    }
}
