/*
 * Robolectric tests of MainActivity's learning tab, fed JSON replies for the annual entrance, the
 * study list, the gift (fl) entrance and the banner. start registers the three list replies, sets
 * a token, builds the activity and waits until the study row is on screen. The helpers find views
 * in the live tree: row finds a list row by its exact text, clickable finds the first view with a
 * click listener, and withId collects every view with an id. Each test taps a row with tap, which
 * also runs the posted main-looper work. It then checks the next started intent and its "bundle"
 * extras.
 */
package com.ximalaya.preschoolmathematics.android.view.fragment;

import static com.ximalaya.preschoolmathematics.android.testing.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ximalaya.preschoolmathematics.android.MainActivity;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.testing.StandInServer;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.find.GivingLessonsActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.table.TableGameActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.training.SpecialActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.web.SimpleWebActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.year.YearCourseKnowActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.util.ClickUtils;

/**
 * The learning tab's three lists, each opening what its row names.
 */
@RunWith(RobolectricTestRunner.class)
public class LearningTabTest {

    /**
     * Each path below adds its own version segment, such as v5, after this root.
     */
    private static final String API = "/math-thinking/api/";

    @Rule
    public StandInServer server = new StandInServer();

    private MainActivity start() throws Exception {
        // There is one annual grade, annualType 3, named 认识数字, and one study course, 101, named
        // 数学桌游. The gift entrance has course 201 with count 12, which later shows as the row
        // "12题".
        server.reply(API + "v5/entrance/annual", "{\"code\":0,\"data\":{\"list\":[{\"annualType\":3,\"lessonName\":\"认识数字\"}]}}")
                .reply(API + "index/newStudy", "{\"code\":0,\"data\":{\"myStudy\":{\"myStudy\":[{\"courseId\":101,"
                        + "\"name\":\"数学桌游\",\"sort\":1}]},\"courseProgress\":{}}}")
                .reply(API + "v5/entrance/fl", "{\"code\":0,\"data\":{\"list\":[{\"courseId\":201,\"count\":12}]}}");
        // The token must be set before the activity builds. The banner test shows it appended to
        // web URLs as userToken.
        BaseApplication.token = "user-1";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only the study row is awaited. The tests that use the annual or gift rows look them up
        // after this wait.
        await(() -> row(main.getWindow().getDecorView(), "数学桌游") != null);
        return main;
    }

    /** The list row (a RecyclerView child) that shows {@code text}. */
    private static View row(View view, String text) {
        // Only a TextView whose full text equals the argument matches. The loop then climbs until
        // the parent is a RecyclerView, so the returned view is the row itself rather than the
        // text.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View row = view;
            while (row.getParent() != null && !(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            // A match with no RecyclerView above it gives null, and the caller's loop then goes on
            // to the next sibling, so a later match inside a list can still be found.
            return row.getParent() == null ? null : row;
        }
        // The search is depth-first in child order, and the first matching row wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void tap(View row) {
        // ClickUtils keeps click times in this static map, and clearing it makes each tap start
        // from an empty map.
        ClickUtils.lastClickTimes.clear();
        row.performClick();
        // Running the queued main-looper work lets a click handler that posts its startActivity
        // finish before the test reads the started intent.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextStarted() {
        // This reads the application's shadow rather than an activity's.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The first view in the tree that takes clicks. */
    private static View clickable(View view) {
        // The banner needs this because its clickable view is a child created by the banner, not
        // the R.id.banner view itself.
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void withNothingToStudyTheBannerShowsAndOpensItsPage() throws Exception {
        // The annual, gift and study lists are all empty, and there is one banner of type 2 with a
        // jumpurl, which is the case where the banner panel is expected instead of the lists.
        String empty = "{\"code\":0,\"data\":{\"list\":[]}}";
        server.reply(API + "v5/entrance/annual", empty).reply(API + "v5/entrance/fl", empty)
                .reply(API + "index/newStudy", "{\"code\":0,\"data\":{\"myStudy\":{\"myStudy\":[]},\"courseProgress\":{}}}")
                .reply(API + "v5/banner/list", "{\"code\":0,\"data\":{\"banner\":[{\"img\":\"\",\"title\":\"活动\","
                        + "\"type\":2,\"jumpurl\":\"https://h5.example/act?id=1\"}]}}");
        BaseApplication.token = "user-1";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View bannerPanel = main.findViewById(R.id.ll_banner);
        // Both conditions are awaited because the panel can be visible before the banner holds a
        // view with a click listener to tap.
        await(() -> bannerPanel.getVisibility() == View.VISIBLE && clickable(main.findViewById(R.id.banner)) != null);
        // With nothing to study, view_pager is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.view_pager).getVisibility());

        tap(clickable(main.findViewById(R.id.banner)));
        Intent page = nextStarted();
        assertEquals(SimpleWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h5.example/act?id=1&userToken=user-1", page.getBundleExtra("bundle").getString("url"));
    }

    @Test
    public void anAnnualGradeSetsTheTypeAndEntersTheYearCourse() throws Exception {
        MainActivity main = start();
        // These replies are registered after start and before the tap, the first point at which
        // they are requested.
        server.reply(API + "annual/lesson/setAnnualType", "{\"code\":0}")
                .reply(API + "user/myInfo", "{\"code\":0,\"data\":{\"babyDocumens\":[{\"name\":\"豆豆\"}]}}");
        tap(row(main.getWindow().getDecorView(), "认识数字"));
        // peek does not consume the intent, so the next line can still take it.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(YearCourseKnowActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 tells a missing key apart from the stored 0.
        assertEquals(0, next.getBundleExtra("bundle").getInt("baby", -1));
        // The grade's numeric annualType 3 goes out as the string "3" in the JSON body.
        assertTrue(server.server.takeRequest(API + "annual/lesson/setAnnualType").body.contains("\"annualType\":\"3\""));
    }

    /** Every view in the tree with the given id. */
    private static void withId(View view, int id, java.util.List<View> found) {
        // Unlike row, this collects every match, including views that are not shown.
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                withId(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    @Test
    public void theAnnualCardShowsItsTextsOnTheCardAndNoRetryUnderTheLoadedLists() throws Exception {
        MainActivity main = start();
        View card = row(main.getWindow().getDecorView(), "认识数字");
        ImageView image = card.findViewById(R.id.iv_img);
        TextView title = card.findViewById(R.id.tv_title);
        int[] imageAt = new int[2];
        int[] titleAt = new int[2];
        image.getLocationOnScreen(imageAt);
        title.getLocationOnScreen(titleAt);
        // The title's top lies below the image's top, and its bottom is no lower than the image's
        // bottom, so the title sits within the card image's area.
        assertTrue(titleAt[1] > imageAt[1] && titleAt[1] + title.getHeight() <= imageAt[1] + image.getHeight());
        assertNull(image.getDrawable()); // the card, not a launcher icon

        java.util.List<View> retries = new java.util.ArrayList<>();
        // At least one stv_again view must exist, and none may be shown once the lists have
        // loaded.
        withId(main.getWindow().getDecorView(), R.id.stv_again, retries);
        assertFalse(retries.isEmpty());
        for (View retry : retries) {
            assertFalse(retry.isShown());
        }
    }

    @Test
    public void aStudyRowOpensItsModule() throws Exception {
        MainActivity main = start();
        tap(row(main.getWindow().getDecorView(), "数学桌游"));
        Intent next = nextStarted();
        assertEquals(TableGameActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getBundleExtra("bundle").getInt("courseId"));
    }

    @Test
    public void aGiftEntranceListsItsFreeLessonsAndOpensThem() throws Exception {
        MainActivity main = start();
        // tv_tuo switches the panel to the gift entrance. idleFor then runs main-looper work due
        // within the next 100 ms, so the gift rows are in place before they are searched.
        main.findViewById(R.id.tv_tuo).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The row text comes from the course's count 12.
        tap(row(main.getWindow().getDecorView(), "12题"));
        Intent giving = shadowOf(main).getNextStartedActivity();
        assertEquals(GivingLessonsActivity.class.getName(), giving.getComponent().getClassName());
        // This bundle uses the key "courseid", while the study-row bundle uses "courseId".
        assertEquals(201, giving.getBundleExtra("bundle").getInt("courseid"));

        server.reply(API + "v5/fl/fm/list", "{\"code\":0,\"data\":{\"list\":[{\"seq\":1,\"title\":\"图形\",\"current\":1}]}}");
        // The activity is built from the captured intent, so it reads the same bundle with course
        // 201.
        GivingLessonsActivity lessons = Robolectric.buildActivity(GivingLessonsActivity.class, giving).setup().get();
        // The row joins "题卡", the seq 1 and the title 图形 with two spaces on each side.
        await(() -> row(lessons.getWindow().getDecorView(), "题卡  1  图形") != null);
        // Taking the request by its full query shows that courseId 201 from the bundle reached the
        // list request.
        assertNotNull(server.server.takeRequest(API + "v5/fl/fm/list?courseId=201"));
        tap(row(lessons.getWindow().getDecorView(), "题卡  1  图形"));
        assertEquals(SpecialActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
