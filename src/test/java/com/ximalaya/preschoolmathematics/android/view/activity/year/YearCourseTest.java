/*
 * Covers the year course home, the router that opens each step, the baby profile gate and the
 * first-lesson guide mask. serveHome loads the server rule with the offered courses, the lesson
 * process, the user and the integral. openHome waits until the list holds the three practices plus
 * the report tile and the user name has arrived. tile forces a layout so a row's holder exists,
 * and tap clears the click debouncer before clicking. Each test then reads the intents the screens
 * started to see which steps open and which stay locked.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year;

import static com.ximalaya.preschoolmathematics.android.testing.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.bean.LessonProcessBean;
import com.ximalaya.preschoolmathematics.android.testing.StandInServer;
import com.ximalaya.preschoolmathematics.android.testing.Toasts;
import com.ximalaya.preschoolmathematics.android.view.activity.video.YearPalyActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.web.WebHorizontalYearActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.year.mask.MaskCourseFirstActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.year.mask.MaskCourseFourActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.ClickUtils;

/**
 * The year course home (today's steps and their locks), the step router and the first-lesson guide mask.
 */
@RunWith(RobolectricTestRunner.class)
public class YearCourseTest {

    private static final String API = "/math-thinking/api/";

    @Rule
    public StandInServer server = new StandInServer();

    @Before
    public void setUp() {
        // These statics are set before each test, since the screens read them while starting up.
        BaseApplication.dbVersion = 1; // guide masks already handled in this run
        BaseApplication.guideType = -1;
        BaseApplication.loginRetryLimit = 0;
        // Storage permissions are granted up front so the screens do not stop to ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * isOpen, lessonId and completeNumber vary per test. The three practices are of types 1, 3 and
     * 4 with ids 11, 12 and 13. A second call replaces the replies for the next screen opened.
     */
    private void serveHome(int isOpen, int lessonId, int completeNumber) throws Exception {
        // current 2 here matches the type=2 that the process request is checked for.
        server.reply(API + "annual/lesson/offeredCourses", "{\"code\":0,\"data\":{\"current\":2,\"typeList\":[1,2]}}");
        server.reply(API + "annual/lesson/process", "{\"code\":0,\"data\":{\"isOpen\":" + isOpen + ",\"lessonName\":\"认识数字\","
                + "\"lessonSeq\":5,\"quarterInfo\":{\"name\":\"S2\",\"count\":48},\"completeNumber\":" + completeNumber
                + ",\"isWeekend\":0,\"lessonId\":" + lessonId + ",\"missLessons\":2,\"practiceList\":["
                + "{\"type\":1,\"name\":\"热身\",\"url\":\"https://h5.example/a\",\"practiceId\":11},"
                + "{\"type\":3,\"name\":\"看视频\",\"url\":\"https://v.example/b.mp4\",\"voiceUrl\":\"https://v.example/b.mp4\",\"practiceId\":12},"
                + "{\"type\":4,\"name\":\"课后练习\",\"url\":\"https://a.example/q.mp3\",\"practiceId\":13,\"content\":\"数一数\"}]}}");
        server.reply(API + "user/myInfo", "{\"code\":0,\"data\":{\"nickname\":\"小明\"}}");
        server.reply(API + "annual/userRecord/info", "{\"code\":0,\"data\":{\"integral\":120}}");
    }

    private YearCourseKnowActivity openHome() {
        YearCourseKnowActivity activity = Robolectric.buildActivity(YearCourseKnowActivity.class, new Intent()).setup().get();
        // Four items are expected: three practices from the reply plus the report tile that the
        // screen appends.
        await(() -> activity.knowAdapter.getData().size() == 4 && activity.mTvUserName.getText().length() > 0);
        return activity;
    }

    private static View tile(YearCourseKnowActivity activity, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // The list is measured and laid out at a fixed 1000×1000 so RecyclerView creates holders.
        // Without a layout pass, findViewHolderForAdapterPosition can return null.
        activity.mRvData.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        activity.mRvData.layout(0, 0, 1000, 1000);
        RecyclerView.ViewHolder holder = activity.mRvData.findViewHolderForAdapterPosition(position);
        return holder.itemView;
    }

    /** Taps a tile outside the screen's one-second double-tap window. */
    private static void tap(YearCourseKnowActivity activity, int position) {
        View tile = tile(activity, position);
        // Forgets earlier click times, so a second tap within one second is not dropped as a
        // double tap.
        ClickUtils.lastClickTimes.clear();
        tile.performClick();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsTodaysStepsAndADoneStepOpensTheRouter() throws Exception {
        serveHome(1, 7, 1);
        YearCourseKnowActivity activity = openHome();

        assertEquals("/math-thinking/api/annual/lesson/process?type=2", server.server.takeRequest(API + "annual/lesson/process").path);
        assertEquals("认识数字", activity.mTvCourseTitle.getText().toString());
        // The quarter count of 48 is shown with its unit.
        assertEquals("共48节", activity.mTvNumber.getText().toString());
        assertEquals("120", activity.mTvGold.getText().toString());
        assertEquals("热身", text(tile(activity, 0), R.id.tv_show));
        assertEquals("看视频", text(tile(activity, 1), R.id.tv_show));
        assertEquals("课后练习", text(tile(activity, 2), R.id.tv_show));
        // The fourth tile is the report that the screen adds after the three practices.
        assertEquals("学习报告", text(tile(activity, 3), R.id.tv_show));

        // With completeNumber 1, the second step (position 1) is the next to do and opens the
        // router.
        tap(activity, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(YearAnimalActivity.class.getName(), next.getComponent().getClassName());
        Bundle bundle = next.getBundleExtra("bundle");
        // index is the tapped practice's type (3), and position is one more than the list position
        // (1 + 1 = 2).
        assertEquals(3, bundle.getInt("index"));
        assertEquals(7, bundle.getInt("LessonId"));
        assertEquals(12, bundle.getInt("practiceId"));
        assertEquals(2, bundle.getInt("position"));
        assertEquals("https://v.example/b.mp4", bundle.getString("url"));
        // The following practice, id 13, is handed along as "PRACTICE".
        assertEquals(13, ((LessonProcessBean.PracticeListBean) bundle.getSerializable("PRACTICE")).getPracticeId());
    }

    @Test
    public void stepsLockUntilTheEarlierAreDoneAndWhileTheCourseIsClosed() throws Exception {
        serveHome(1, 7, 1);
        YearCourseKnowActivity activity = openHome();
        // Only one step is done, so position 2 is locked. The report tile at position 3 is also
        // locked until all steps are done.
        tap(activity, 2); // step 3 while only one step is done
        tap(activity, 3); // the report tile
        // Neither tap started an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.VISIBLE, tile(activity, 1).findViewById(R.id.giv_fingle).getVisibility()); // points at the next step
        assertEquals(View.INVISIBLE, tile(activity, 2).findViewById(R.id.giv_fingle).getVisibility());

        // completeNumber 3 covers all three steps, but isOpen 0 keeps every tile shut.
        serveHome(0, 7, 3); // every step done, but the course is not open yet
        YearCourseKnowActivity closed = openHome();
        tap(closed, 0);
        assertNull(shadowOf(closed).getNextStartedActivity());

        // Once isOpen is 1 and all steps are done, the report tile opens the day report, since
        // isWeekend is 0.
        serveHome(1, 7, 3); // all done: the report tile opens the day report
        YearCourseKnowActivity done = openHome();
        tap(done, 3);
        Intent report = shadowOf(done).getNextStartedActivity();
        assertEquals(StudyDayActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(7, report.getBundleExtra("bundle").getInt("LessonId"));
    }

    @Test
    public void aChildWithoutAProfileIsAskedForItBeforeTheCourseLoadsAndMustGiveABirthday() throws Exception {
        serveHome(1, 7, 1);
        Bundle bundle = new Bundle();
        // With baby 1 in the bundle, the screen opens the profile screen first.
        bundle.putInt("baby", 1); // as AIFragment opens it for an account without a baby profile
        YearCourseKnowActivity activity = Robolectric.buildActivity(YearCourseKnowActivity.class,
                new Intent().putExtra("bundle", bundle)).setup().get();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(HorizontalBabyActivity.class.getName(), profile.getComponent().getClassName());
        // Waits so that a course request, if one were sent, would have been recorded. None must
        // be.
        Thread.sleep(300);
        assertNull(server.server.takeRequest(API + "annual/lesson/offeredCourses"));

        // the profile screen, with a name typed and no birthday picked: refused, nothing sent
        server.reply(API + "user/myInfo", "{\"code\":0,\"data\":{\"babyDocumens\":[]}}")
                .reply(API + "baby/addbabyDocument", "{\"code\":0,\"data\":{}}");
        HorizontalBabyActivity baby = Robolectric.buildActivity(HorizontalBabyActivity.class, profile).setup().get();
        // Waits for the profile screen's user info request before typing.
        await(() -> server.server.requests().toString().contains("user/myInfo"));
        ((EditText) baby.findViewById(R.id.et_name)).setText("豆豆");
        baby.findViewById(R.id.iv_boy).performClick();
        // Having a name without a birthday is refused with a toast, and the screen stays open.
        assertEquals("请填写昵称及生日", Toasts.latest());
        Thread.sleep(300);
        assertNull(server.server.takeRequest(API + "baby/addbabyDocument"));
        assertFalse(baby.isFinishing());

        // once the picker has written a date there, the profile is sent with it
        baby.mEtBirth.setText("2020-05-01");
        shadowOf(Looper.getMainLooper()).idle(); // lets the click debouncer take clicks again
        baby.findViewById(R.id.iv_boy).performClick();
        await(() -> server.server.requests().toString().contains("baby/addbabyDocument"));
        // The profile body carries the name and the birthday as typed.
        JSONObject sent = new JSONObject(server.server.takeRequest(API + "baby/addbabyDocument").body);
        assertEquals("2020-05-01", sent.getString("birthday"));
        assertEquals("豆豆", sent.getString("name"));
    }

    @Test
    public void routerOpensTheScreenOfTheStepAndCloses() {
        // Each step index is matched with the screen the router must start for it: 1 opens the web
        // step, 3 the video and 4 the after-class practice.
        int[] indexes = {1, 3, 4};
        Class<?>[] screens = {WebHorizontalYearActivity.class, YearPalyActivity.class, AfterClassPracticeActivity.class};
        for (int i = 0; i < indexes.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("index", indexes[i]);
            bundle.putInt("LessonId", 7);
            bundle.putString("url", "https://h5.example/a");
            Intent intent = new Intent().putExtra("bundle", bundle);
            YearAnimalActivity activity = Robolectric.buildActivity(YearAnimalActivity.class, intent).setup().get();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(7, next.getBundleExtra("bundle").getInt("LessonId"));
            assertEquals("https://h5.example/a", next.getBundleExtra("bundle").getString("url"));
            // The router forwards LessonId and url in the bundle and then finishes itself.
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void firstLessonGuideMaskShowsOnceAndIsStoredAsShown() throws Exception {
        // dbVersion 0 lets the guide masks be handled again on this start.
        BaseApplication.dbVersion = 0;
        // lessonId 1 with nothing done is the first lesson, which brings up the first mask.
        serveHome(1, 1, 0);
        YearCourseKnowActivity home = openHome();
        Intent maskIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(MaskCourseFirstActivity.class.getName(), maskIntent.getComponent().getClassName());

        MaskCourseFirstActivity mask = Robolectric.buildActivity(MaskCourseFirstActivity.class, maskIntent).setup().get();
        mask.findViewById(R.id.iv_centent).performClick();
        // The tap stores YEAR_MENGBAN as true, then opens the next mask and closes this one.
        assertTrue(SPUtils.getInstance().getBoolean("YEAR_MENGBAN", false));
        assertEquals(MaskCourseFourActivity.class.getName(), shadowOf(mask).getNextStartedActivity().getComponent().getClassName());
        assertTrue(mask.isFinishing());

        // Resets the static as a new app start would, so only the stored flag can keep the mask
        // away.
        BaseApplication.dbVersion = 0; // the next start of the app
        YearCourseKnowActivity again = openHome();
        // Drains every intent the second home started. None may be a screen from the mask package.
        for (Intent next; (next = shadowOf(again).getNextStartedActivity()) != null; ) {
            assertTrue(next.getComponent() == null || !next.getComponent().getClassName().contains(".mask."));
        }
    }
}
