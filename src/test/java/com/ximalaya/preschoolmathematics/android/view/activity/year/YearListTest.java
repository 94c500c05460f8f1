/*
 * Checks the quarter list screen and the lesson dialog. The quarter list groups lessons four to a
 * week, and the lesson dialog lists one lesson's practices plus a report tile. lessons and
 * quarters build the JSON replies, and head reads a row's week header or null when it is hidden.
 * The quarter tests check the quarterLessons request and the week headers. The dialog tests check
 * which rows start the step router or a report and which stay shut.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year;

import static com.ximalaya.preschoolmathematics.android.testing.StandInServer.await;
import static com.ximalaya.preschoolmathematics.android.view.activity.year.YearMyCourseTest.row;
import static com.ximalaya.preschoolmathematics.android.view.activity.year.YearMyCourseTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.bean.QuarterLessonsBean;
import com.ximalaya.preschoolmathematics.android.testing.StandInServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import app.config.Constants;
import app.util.ClickUtils;

/**
 * The quarter list (lessons four to a week) and the dialog of one lesson's practices.
 */
@RunWith(RobolectricTestRunner.class)
public class YearListTest {

    private static final String API = "/math-thinking/api/annual/lesson/";

    @Rule
    public StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        // Any data source given to MediaPlayer is treated as a clip lasting 100 ms that is ready
        // with no delay. Robolectric's player needs this info for a source before it can play it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        BaseApplication.loginRetryLimit = 0;
        // Every test gets the same offered-courses reply, with current 0.
        server.reply(API + "offeredCourses", "{\"code\":0,\"data\":{\"current\":0,\"typeList\":[0]}}");
    }

    /**
     * Builds count lessons with ids 100 + i and names with i in them. Every lesson is open except
     * the last, which carries an opening date. For count 6, ids run from 101 to 106 and only 106
     * is shut.
     */
    private static String lessons(int count) {
        StringBuilder json = new StringBuilder("{\"code\":0,\"data\":{\"lessonList\":[");
        for (int i = 1; i <= count; i++) {
            json.append(i > 1 ? "," : "").append("{\"lessonId\":").append(100 + i).append(",\"lessonName\":\"第").append(i)
                    .append("课\",\"lessonSeq\":\"").append(i).append("\",\"isOpen\":").append(i < count ? 1 : 0)
                    .append(",\"openDate\":\"3月").append(i).append("日开课\"}");
        }
        return json.append("]}}").toString();
    }

    /**
     * Builds four quarters with ids 1 to 4. Those after current are locked, and the one equal to
     * current is marked current. For current 2, quarters 3 and 4 are locked.
     */
    private static String quarters(int hasMonthCourse, int current) {
        StringBuilder json = new StringBuilder("{\"code\":0,\"data\":{\"hasMonthCourse\":" + hasMonthCourse + ",\"quarterList\":[");
        for (int i = 1; i <= 4; i++) {
            json.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"isLock\":").append(i > current ? 1 : 0)
                    .append(",\"isCurrent\":").append(i == current ? 1 : 0).append("}");
        }
        return json.append("]}}").toString();
    }

    /**
     * Returns the header text of the row at that position, or null when the header view is not
     * visible.
     */
    private static String head(YearListActivity activity, int position) {
        View head = row(activity.mRvData, position).findViewById(R.id.stv_head);
        return head.getVisibility() == View.VISIBLE ? ((TextView) head).getText().toString() : null;
    }

    @Test
    public void quarterListGroupsItsLessonsByWeekAndOpensOne() throws Exception {
        // hasMonthCourse 1 with current quarter 2, so lessons are requested for quarterId 2 and
        // week numbering starts at 1.
        server.reply(API + "quarterList", quarters(1, 2));
        server.reply(API + "quarterLessons", lessons(6));
        YearListActivity activity = Robolectric.buildActivity(YearListActivity.class).setup().get();
        await(() -> activity.adapter.getData().size() == 6);
        assertEquals(API + "quarterLessons?quarterId=2", server.server.takeRequest(API + "quarterLessons").path);

        // Rows 0 to 3 make week 1, so only row 0 shows a header. Row 4 begins week 2.
        assertEquals("第      1   周", head(activity, 0));
        tap(activity.mRvData, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(YearListDialogActivity.class.getName(), started.getComponent().getClassName());
        // The tapped lesson is passed whole as a serializable under "data".
        QuarterLessonsBean.LessonListBean lesson = (QuarterLessonsBean.LessonListBean)
                started.getBundleExtra(Constants.BUNDLE_NAME).getSerializable("data");
        assertEquals(101, lesson.getLessonId());
        assertEquals("第1课", lesson.getLessonName());
        assertNull(head(activity, 3));
        assertEquals("第      2   周", head(activity, 4));
    }

    @Test
    public void lockedQuartersStayShutAndTheFirstQuarterWithoutMonthCourseStartsAtWeekFive() throws Exception {
        // hasMonthCourse 0 with quarter 1 current, so quarters 2 to 4 are locked.
        server.reply(API + "quarterList", quarters(0, 1));
        server.reply(API + "quarterLessons", lessons(20));
        YearListActivity activity = Robolectric.buildActivity(YearListActivity.class).setup().get();
        // Of the 20 lessons only 4 are shown. The first 16 (four weeks of four) are skipped, so
        // the list starts at lesson 17, whose id is 100 + 17 = 117, under the week-5 header.
        await(() -> activity.adapter.getData().size() == 4);
        assertEquals(API + "quarterLessons?quarterId=1", server.server.takeRequest(API + "quarterLessons").path);
        assertEquals(117, activity.adapter.getData().get(0).getLessonId());
        assertEquals("第      5   周", head(activity, 0));
        // the last lesson is not open yet: its row shows the opening date
        assertEquals("3月20日开课", ((TextView) row(activity.mRvData, 3).findViewById(R.id.tv_name)).getText().toString());

        // Taps a locked quarter's control. After half a second of looper time, no further
        // quarterLessons request must have been recorded.
        activity.findViewById(R.id.iv_left_three).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(server.server.takeRequest(API + "quarterLessons"));
    }

    @Test
    public void lessonDialogShowsItsPracticesAndOpensOnlyTheReachedOnes() throws Exception {
        // completeNumber 1 means only the first practice is done. The type-4 practice carries the
        // answer that the dialog stores.
        server.reply("/xmkp-math-thinking/api/annual/lesson/info", "{\"code\":0,\"data\":{\"lessonId\":71,\"lessonSeq\":5,"
                + "\"isWeekend\":0,\"completeNumber\":1,\"isComplete\":0,\"quarterInfo\":{\"name\":\"S1\"},\"practiceList\":["
                + "{\"practiceId\":1,\"name\":\"看一看\",\"type\":1,\"url\":\"u1\"},{\"practiceId\":2,\"name\":\"想一想\",\"type\":2,\"url\":\"u2\"},"
                + "{\"practiceId\":3,\"name\":\"练一练\",\"type\":4,\"answer\":\"B\"}]}}");
        QuarterLessonsBean.LessonListBean lesson = new QuarterLessonsBean.LessonListBean();
        lesson.setLessonId(71);
        lesson.setLessonName("数一数");
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", lesson);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YearListDialogActivity.class)
                .putExtra(Constants.BUNDLE_NAME, bundle);
        YearListDialogActivity activity = Robolectric.buildActivity(YearListDialogActivity.class, intent).setup().get();
        // Three practices plus the appended report tile make four items.
        await(() -> activity.courseAdapter.getData().size() == 4);

        assertEquals("/xmkp-math-thinking/api/annual/lesson/info?id=71",
                server.server.takeRequest("/xmkp-math-thinking/api/annual/lesson/info").path);
        assertEquals("数一数", activity.mTvCourseTitle.getText().toString());
        // The number shows lessonSeq as given, while the title comes from the lesson passed in the
        // bundle.
        assertEquals("5", activity.mTvNumber.getText().toString());
        assertEquals("学习报告", activity.courseAdapter.getData().get(3).getTitle());
        // The answer of the type-4 practice is kept in a static on BaseApplication.
        assertEquals("B", BaseApplication.practiceAnswer);

        // Row 1 is the practice right after the one completed, so it opens the router. Its
        // position is 1 + 1 = 2.
        tap(activity.mRvData, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(YearAnimalActivity.class.getName(), started.getComponent().getClassName());
        Bundle extras = started.getBundleExtra(Constants.BUNDLE_NAME);
        assertEquals(2, extras.getInt("position"));
        assertEquals(71, extras.getInt("LessonId"));
        assertEquals(2, extras.getInt("practiceId"));
        assertEquals("u2", extras.getString("url"));

        // a practice beyond the completed ones stays shut and the finger points at the next one to do
        ClickUtils.lastClickTimes.clear(); // past the tap window
        // Row 3 is the report tile. With isComplete 0 and one of three practices done, it starts
        // nothing.
        tap(activity.mRvData, 3);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The finger flag is set on row 1, the next practice to do.
        assertEquals(1, activity.courseAdapter.getData().get(1).getFinger());
    }

    @Test
    public void reportTileOfAWeekendLessonOpensTheWeeklyReportOnceAllPracticesAreDone() throws Exception {
        // isWeekend 1, and completeNumber 1 equals the single practice, so every practice is done.
        server.reply("/xmkp-math-thinking/api/annual/lesson/info", "{\"code\":0,\"data\":{\"lessonId\":75,\"isWeekend\":1,"
                + "\"completeNumber\":1,\"practiceList\":[{\"practiceId\":1,\"type\":1}]}}");
        QuarterLessonsBean.LessonListBean lesson = new QuarterLessonsBean.LessonListBean();
        lesson.setLessonId(75);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", lesson);
        YearListDialogActivity activity = Robolectric.buildActivity(YearListDialogActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), YearListDialogActivity.class).putExtra(Constants.BUNDLE_NAME, bundle))
                .setup().get();
        await(() -> activity.courseAdapter.getData().size() == 2);

        // For a weekend lesson, the report tile carries the weekly report title.
        assertEquals("学习周报", activity.courseAdapter.getData().get(1).getTitle());
        tap(activity.mRvData, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudyWeekActivity.class.getName(), started.getComponent().getClassName());
        // The weekly report receives the lesson id under Constants.BUNDLE_NAME.
        assertEquals(75, started.getBundleExtra(Constants.BUNDLE_NAME).getInt("LessonId"));
    }
}
