/*
 * Drives DeepLinkRouter.route under Robolectric and reads back the activity intent each call
 * starts, together with the BaseApplication.envType the call leaves behind. App-scheme links (type
 * 1) are checked for the screen they open and the envType they set. H5 links (type 2) are checked
 * for the URL and title handed to SimpleWebActivity. The five-minute link triggers a lookup on the
 * StandInServer rule, and its reply decides whether any screen opens at all.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.bean.MinutesHomeBean;
import com.ximalaya.preschoolmathematics.android.testing.StandInServer;
import com.ximalaya.preschoolmathematics.android.view.activity.abandoned.minutes.MinutesHomeActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.course.CourseListActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.course.CourseListMiddleActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.course.CourseListSmallActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.interesting.InterestNewestActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.interesting.InterestNewestMiddleActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.picture.DalteNixActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.question.ThinkingTrainingActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.question.ThinkingTrainingMiddleActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.web.SimpleWebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkRouterTest {

    @Rule
    public StandInServer server = new StandInServer();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Pops the next started intent from the application's shadow, so each check sees only what the
     * latest route call started; it is null when nothing was started.
     */
    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Routes a type-1 (app scheme) link and returns the screen it opened and the envType it set. */
    private String scheme(String link) {
        DeepLinkRouter.route(app, link, 1, "");
        Intent intent = started();
        // The greedy pattern strips everything up to the last dot, so a class name ending in
        // ".CourseListActivity" becomes "CourseListActivity"; "nothing" marks a link that started
        // no activity.
        return (intent == null ? "nothing" : intent.getComponent().getShortClassName().replaceAll(".*\\.", "")) + " " + BaseApplication.envType;
    }

    @Test
    public void eachSchemeOpensTheScreenItNamesAndH5LinksCarryTheToken() {
        // The order below matters because thinking_training picks its screen from the envType left
        // by the previous link: with 2 it opens the middle screen, and once course_large_class has
        // set envType 1 the same link opens ThinkingTrainingActivity.
        BaseApplication.envType = 2;
        assertEquals(ThinkingTrainingMiddleActivity.class.getSimpleName() + " 2", scheme("ZHIMA:thinking_training"));
        assertEquals(CourseListActivity.class.getSimpleName() + " 1", scheme("ZHIMA:course_large_class"));
        assertEquals(ThinkingTrainingActivity.class.getSimpleName() + " 1", scheme("ZHIMA:thinking_training"));
        assertEquals(CourseListMiddleActivity.class.getSimpleName() + " 2", scheme("ZHIMA:course_middle_class"));
        assertEquals(CourseListSmallActivity.class.getSimpleName() + " 3", scheme("ZHIMA:course_small_class"));
        assertEquals(InterestNewestActivity.class.getSimpleName() + " 1", scheme("ZHIMA:interesting_large_question"));
        assertEquals(InterestNewestMiddleActivity.class.getSimpleName() + " 2", scheme("ZHIMA:interesting_middle_question"));
        // picture_book opens DalteNixActivity and leaves envType at the 2 set by the link before
        // it.
        assertEquals(DalteNixActivity.class.getSimpleName() + " 2", scheme("ZHIMA:picture_book"));
        // An unknown prefix opens nothing and leaves envType unchanged at 2.
        assertEquals("nothing 2", scheme("OTHER:course_large_class"));

        BaseApplication.token = "tok";
        // The token is appended as a userToken parameter; this URL already carries the query x=1,
        // so it is joined with "&". The URL and the title both travel inside the "bundle" extra.
        DeepLinkRouter.route(app, "https://h5.example/a?x=1", 2, "标题");
        Intent web = started();
        assertEquals(SimpleWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.example/a?x=1&userToken=tok", web.getBundleExtra("bundle").getString("url"));
        assertEquals("标题", web.getBundleExtra("bundle").getString("title"));

        // Link type 0 with an H5 URL starts no activity.
        DeepLinkRouter.route(app, "https://h5.example/a", 0, "");
        assertNull(started());
    }

    @Test
    public void theFiveMinuteSchemeOpensTheWeeksLessonOnlyWhenThereIsOne() throws Exception {
        // The reply's data has no fiveMinutes object; the test waits until exactly one request has
        // reached the server, then checks that no screen was started.
        server.reply("/math-thinking/api/v2.8/getWeekFiveMinutes", "{\"code\":0,\"data\":{}}");
        DeepLinkRouter.route(app, "ZHIMA:five_minutes", 1, "");
        StandInServer.await(() -> server.server.requests().size() == 1);
        assertNull(started());

        server.reply("/math-thinking/api/v2.8/getWeekFiveMinutes", "{\"code\":0,\"data\":{\"fiveMinutes\":{}}}");
        DeepLinkRouter.route(app, "ZHIMA:five_minutes", 1, "");
        // The screen opens only after the reply comes back, hence the wait; peek leaves the intent
        // in the queue, so started() on the next line can still take it.
        StandInServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent minutes = started();
        assertEquals(MinutesHomeActivity.class.getName(), minutes.getComponent().getClassName());
        // The lesson reaches MinutesHomeActivity as a MinutesHomeBean under "mMinutesHomeBean"
        // inside the "bundle" extra.
        assertEquals(MinutesHomeBean.class, minutes.getBundleExtra("bundle").getSerializable("mMinutesHomeBean").getClass());
    }
}
