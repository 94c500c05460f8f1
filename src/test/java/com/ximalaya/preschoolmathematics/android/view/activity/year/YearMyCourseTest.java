/*
 * Robolectric tests that open YearMyCourseActivity after registering JSON replies for the weekList
 * and missLessons endpoints under API. Each test waits for a loaded field of the week or
 * missed-lessons fragment, checks the texts on screen, taps RecyclerView rows through row and tap,
 * and reads the intent the activity started from its shadow. Each tap on an open lesson is
 * expected to start YearListDialogActivity with the lesson bean. The SPUtils key
 * Constants.YEAR_MY_COURSE_ACTIVITY decides whether the guide mask opens first. The first test
 * stores 1 and expects no started activity. The last test does not store it and expects
 * MyYearCourseMaskActivity.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year;

import static com.ximalaya.preschoolmathematics.android.testing.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.bean.QuarterLessonsBean;
import com.ximalaya.preschoolmathematics.android.testing.StandInServer;
import com.ximalaya.preschoolmathematics.android.view.activity.year.mask.MyYearCourseMaskActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.config.Constants;

/**
 * My course: the week tab and the missed-lessons tab, opened as the course page opens the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class YearMyCourseTest {

    /**
     * Both endpoints share this prefix, and the replies are registered as API plus the last path
     * segment, so the activity must request exactly these paths for a reply to be found.
     */
    private static final String API = "/math-thinking/api/annual/lesson/";

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * The count goes in as "missLessons" inside the bundle stored under Constants.BUNDLE_NAME.
     * With 2 the missed tab comes up selected, as the second test asserts through mIvHeadLack.
     * setup() runs the activity through create, start and resume before returning, so its views
     * exist and its requests have been sent.
     */
    private YearMyCourseActivity open(int missLessons) {
        Bundle bundle = new Bundle();
        bundle.putInt("missLessons", missLessons);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YearMyCourseActivity.class)
                .putExtra(Constants.BUNDLE_NAME, bundle);
        return Robolectric.buildActivity(YearMyCourseActivity.class, intent).setup().get();
    }

    @Before
    public void setUp() {
        // Every MediaPlayer source reports a 100 ms length and no preparation delay, so sounds
        // played on taps, such as the one for a locked lesson, can be prepared under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // The field is static, so it is reset before each test.
        BaseApplication.loginRetryLimit = 0;
    }

    /** The row at {@code position}, laid out. */
    static View row(RecyclerView list, int position) {
        // An exact 1000 by 1000 measure and layout after the scroll makes the RecyclerView bind a
        // view holder for the position. Without it, findViewHolderForAdapterPosition returns null
        // and reading itemView throws.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(RecyclerView list, int position) {
        // The click goes to the bound row, so whatever listener the adapter set on it decides what
        // happens.
        row(list, position).performClick();
    }

    @Test
    public void weekTabShowsTheWeekAndOpensAnOpenLesson() throws Exception {
        // With 1 stored under this key, the activity does not start the guide, which the
        // assertNull after the week text relies on.
        SPUtils.getInstance().put(Constants.YEAR_MY_COURSE_ACTIVITY, 1);
        // currentWeekIndex 1 picks the second entry of data, so tv_week shows 第2周. That week lists
        // lesson 71 with isOpen 1 and lesson 72 with isOpen 0.
        server.reply(API + "weekList", "{\"code\":0,\"data\":{\"weekList\":{\"currentWeekIndex\":1,\"currentLessonIndex\":0,"
                + "\"data\":[{\"qName\":\"S1\",\"weekInfo\":\"第1周\",\"dateList\":[],\"lessonList\":[]},"
                + "{\"qName\":\"S1\",\"weekInfo\":\"第2周\",\"dateList\":[{\"date\":\"03-02\",\"dayOfWeek\":\"一\",\"isOpen\":1,\"lessonIndex\":0}],"
                + "\"lessonList\":[{\"id\":71,\"name\":\"数一数\",\"seq\":\"5\",\"isOpen\":1,\"isCurrent\":1},"
                + "{\"id\":72,\"name\":\"比大小\",\"seq\":\"6\",\"isOpen\":0}]}]}}}");
        server.reply(API + "missLessons", "{\"code\":0,\"data\":{\"missLessons\":{\"count\":0,\"lessons\":[]}}}");
        YearMyCourseActivity activity = open(0);
        // Views are read only after the fragment has stored the parsed weekList.
        await(() -> activity.myCourseFragment.weekList != null);

        // The week request carries only the query type=0, and the split on "?" keeps just that
        // query.
        assertEquals("type=0", server.server.takeRequest(API + "weekList").path.split("\\?")[1]);
        assertEquals("第2周", ((TextView) activity.findViewById(R.id.tv_week)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity()); // the guide was seen already
        RecyclerView lessons = activity.myCourseFragment.mRvData;
        // The two rows are the two lessonList entries of the current week, not of the first week,
        // whose list is empty.
        assertEquals(2, lessons.getAdapter().getItemCount());

        tap(lessons, 1); // a lesson not open yet only plays a sound
        assertNull(shadowOf(activity).getNextStartedActivity());
        tap(lessons, 0);
        // The open lesson's bean travels as a Serializable under "data" in the BUNDLE_NAME bundle,
        // so its id 71 and name come back as lessonId and lessonName.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(YearListDialogActivity.class.getName(), started.getComponent().getClassName());
        QuarterLessonsBean.LessonListBean lesson = (QuarterLessonsBean.LessonListBean)
                started.getBundleExtra(Constants.BUNDLE_NAME).getSerializable("data");
        assertEquals(71, lesson.getLessonId());
        assertEquals("数一数", lesson.getLessonName());
    }

    @Test
    public void missedLessonsOpenInTheirTab() throws Exception {
        // Empty week data leaves only the missed-lessons reply to drive this test.
        server.reply(API + "weekList", "{\"code\":0,\"data\":{}}");
        server.reply(API + "missLessons", "{\"code\":0,\"data\":{\"missLessons\":{\"count\":2,\"lessons\":["
                + "{\"id\":31,\"name\":\"分一分\",\"seq\":\"3\",\"qName\":\"S1\"},{\"id\":32,\"name\":\"拼一拼\",\"seq\":\"4\",\"qName\":\"S1\"}]}}}");
        // A count of 2 is passed to match the two lessons in the reply.
        YearMyCourseActivity activity = open(2);
        await(() -> activity.lackCourseFragment.lessons != null);

        assertTrue(activity.mIvHeadLack.isSelected());
        // The header builds its text from count 2 as "共 2 节未学".
        assertEquals("共 2 节未学", activity.lackCourseFragment.mStvNumber.getText().toString());
        // The second row holds lesson 32, so its id is the one expected in the started intent.
        tap(activity.lackCourseFragment.mRvData, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(YearListDialogActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(32, ((QuarterLessonsBean.LessonListBean) started.getBundleExtra(Constants.BUNDLE_NAME)
                .getSerializable("data")).getLessonId());
    }

    @Test
    public void guideOpensUntilSeenAndAnEmptyMissedListSaysSo() throws Exception {
        server.reply(API + "weekList", "{\"code\":0,\"data\":{}}");
        server.reply(API + "missLessons", "{\"code\":0,\"data\":{\"missLessons\":{\"count\":0,\"lessons\":[]}}}");
        // No guide key is stored in this test, so the mask activity is the first one started.
        YearMyCourseActivity activity = open(0);
        assertEquals(MyYearCourseMaskActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Switching to the missed tab by its header icon with count 0 should show "当前无未学", show
        // mIvNoLack and hide the list. The text is awaited because the tab loads its list after
        // the click.
        activity.findViewById(R.id.iv_head_lack).performClick();
        await(() -> "当前无未学".equals(activity.lackCourseFragment.mStvNumber.getText().toString()));
        assertEquals(View.VISIBLE, activity.lackCourseFragment.mIvNoLack.getVisibility());
        assertEquals(View.GONE, activity.lackCourseFragment.mRvData.getVisibility());
    }
}
