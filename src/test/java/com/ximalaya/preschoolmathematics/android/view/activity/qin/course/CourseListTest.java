/*
 * Tests the three course-map screens, the lesson-steps screen and course sharing.
 * BaseApplication.envType selects the map (1 CourseListActivity, 2 CourseListMiddleActivity, 3
 * CourseListSmallActivity) and shows up as courseType in the requests. BaseApplication's static
 * fields keep their values between tests, so each test sets the ones it relies on. serveCourses
 * registers replies for three lessons, open waits until the list has items, and tapLesson scrolls
 * a lesson into view before clicking its fl_layout. The checks read the requests the server
 * received, the intents that were started and the toasts that were shown.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.course;

import static com.ximalaya.preschoolmathematics.android.testing.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ximalaya.preschoolmathematics.android.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.bean.CourseKnowNewBean;
import com.ximalaya.preschoolmathematics.android.testing.StandInServer;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.course.dialog.CourseShareDialog;
import com.ximalaya.preschoolmathematics.android.view.activity.video.CoursePlayNewActivity;
import com.ximalaya.preschoolmathematics.android.wxapi.WXEntryActivity;
import com.ximalaya.preschoolmathematics.android.testing.Toasts;

import app.util.ClickUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * The course maps, a lesson's steps and sharing a course.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseListTest {

    /**
     * Course API prefix; sharing paths are derived from it or written out in full.
     */
    private static final String API = "/math-thinking/api/course/";

    @Rule
    public StandInServer server = new StandInServer();

    /** Three lessons of two categories; the first is studied; pay status as given. */
    private void serveCourses(int payStatus) throws Exception {
        // Format arguments, in order, are groupId, groupName, typeId, nextIsOpen and isStudy. The
        // first lesson (71, typeId 20, "1", 1) is studied and has its next lesson open; the others
        // (72 and 73) do not.
        String lesson = "{\"groupId\":%d,\"groupName\":\"%s\",\"img\":\"https://img.example/purple.png\",\"intro\":\"intro\","
                + "\"introPlus\":\"plus\",\"typeId\":%d,\"nextIsOpen\":\"%s\",\"lessonList\":[{\"isStudy\":%d}]}";
        // progress 3 of courseCount 12 is what the map shows as "3/12"; userPayStatus comes from
        // the argument.
        server.reply(API + "newGetAllCourseInfo", "{\"code\":0,\"data\":{\"teacher\":\"t\",\"courseCount\":12,\"progress\":3,"
                + "\"userPayStatus\":" + payStatus + ",\"courseShareList\":[],\"resultList\":["
                + String.format(lesson, 71, "认识集合", 20, "1", 1) + ","
                + String.format(lesson, 72, "比较多少", 20, "0", 0) + ","
                + String.format(lesson, 73, "长短", 21, "0", 0) + "]}}");
        server.reply(API + "totalCount", "{\"code\":0,\"data\":{\"lessonCount\":5,\"teacher\":\"t\"}}");
    }

    private static <T extends Activity> T open(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_data);
        // The list fills after an asynchronous load, so callers only see it once it has items.
        await(() -> list.getAdapter().getItemCount() > 0);
        return activity;
    }

    private static void tapLesson(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_data);
        // Scrolling first ensures that a view holder exists for the position before the wait for
        // it to be bound.
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.fl_layout).performClick();
    }


    @Test
    public void courseMapListsLessonsAndOpensAnOpenLesson() throws Exception {
        // envType 1 selects CourseListActivity and sends courseType=1.
        BaseApplication.envType = 1;
        serveCourses(1);
        CourseListActivity activity = open(CourseListActivity.class);

        assertEquals("3/12", ((TextView) activity.findViewById(R.id.tv_progress)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rv_data);
        assertEquals(3, list.getAdapter().getItemCount());
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title);
        assertEquals("认识集合", title.getText().toString());
        assertNotNull(server.server.takeRequest(API + "newGetAllCourseInfo?courseType=1"));

        tapLesson(activity, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseKnowNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getBundleExtra("bundle").getInt("position"));
        // After the tap, retryCount holds the tapped lesson's groupId, which is 71.
        assertEquals(71, BaseApplication.retryCount);
    }

    @Test
    public void unpaidUsersSeeLaterLessonsLocked() throws Exception {
        List<Class<? extends Activity>> screens = Arrays.asList(CourseListActivity.class, CourseListMiddleActivity.class,
                CourseListSmallActivity.class);
        for (int i = 0; i < screens.size(); i++) {
            // Screens are indexed 0 to 2, while envType runs from 1 to 3.
            BaseApplication.envType = i + 1;
            serveCourses(0);
            Activity activity = open(screens.get(i));
            // Clears earlier toasts so Toasts.latest can only return one caused by this tap.
            ShadowToast.reset();
            tapLesson(activity, i == 2 ? 2 : 1); // the small map starts with a header cell
            assertEquals(activity.getClass().getSimpleName(), "还没购买哦", Toasts.latest());
            assertNull(shadowOf(activity).getNextStartedActivity());
            // statusCode is "0", matching the unpaid userPayStatus that was served.
            assertEquals("0", BaseApplication.statusCode);
        }
    }

    @Test
    public void aCourseMapOfOneLessonShowsIt() throws Exception {
        // A map with a single lesson in its resultList.
        server.reply(API + "newGetAllCourseInfo", "{\"code\":0,\"data\":{\"courseCount\":1,\"progress\":0,\"userPayStatus\":1,"
                + "\"resultList\":[{\"groupId\":71,\"groupName\":\"认识集合\",\"img\":\"https://img.example/purple.png\","
                + "\"intro\":\"intro\",\"introPlus\":\"plus\",\"typeId\":20,\"nextIsOpen\":\"0\",\"lessonList\":[{\"isStudy\":0}]}]}}");
        server.reply(API + "totalCount", "{\"code\":0,\"data\":{\"lessonCount\":5,\"teacher\":\"t\"}}");
        BaseApplication.envType = 1;
        // The large map shows exactly the one lesson.
        assertEquals(1, ((RecyclerView) open(CourseListActivity.class).findViewById(R.id.rv_data)).getAdapter().getItemCount());
        BaseApplication.envType = 3;
        // the small map adds a header cell
        assertEquals(2, ((RecyclerView) open(CourseListSmallActivity.class).findViewById(R.id.rv_data)).getAdapter().getItemCount());
    }

    /** Taps a bound view: past ClickUtils' tap window (real time), then lets butterknife re-enable clicks. */
    private static void tap(Activity activity, int id) {
        ClickUtils.lastClickTimes.clear();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void lessonStepsReportTheGroupAndOpenTheLessonVideo() throws Exception {
        BaseApplication.envType = 1;
        // The steps screen uses retryCount as the group id, so the requests carry id=71 and
        // groupId=71.
        BaseApplication.retryCount = 71;
        // playGameFlag 0 and practiceResult 0 mean the game and the practice have not yet been
        // done.
        server.reply(API + "newGetLesson", "{\"code\":0,\"data\":{\"game\":{\"gameUrl\":\"https://game.example/g\","
                + "\"playGameFlag\":0},\"practiceResult\":0,\"practiceUrl\":\"https://practice.example/p\","
                + "\"resultList\":[{\"id\":5,\"isStudy\":0,\"name\":\"认识集合\"}]}}");
        Bundle bundle = new Bundle();
        // The steps screen receives the lesson's position inside the "bundle" extra.
        bundle.putInt("position", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseKnowNewActivity.class).putExtra("bundle", bundle);
        CourseKnowNewActivity activity = Robolectric.buildActivity(CourseKnowNewActivity.class, intent).setup().get();
        // The title appears only after newGetLesson has been answered.
        await(() -> "认识集合".equals(activity.mTvLessonTitle.getText().toString()));
        assertNotNull(server.server.takeRequest(API + "updateTotal?id=71"));
        assertNotNull(server.server.takeRequest(API + "newGetLesson?groupId=71&courseType=1"));

        // the game and the practice wait until the lesson video has been watched
        tap(activity, R.id.rl_part1);
        // The game part is refused with a toast until the video has been watched.
        assertEquals("需要观看完喔~", Toasts.latest());
        tap(activity, R.id.rl_part2);
        // The practice part is refused too, and it starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        tap(activity, R.id.rl_part);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CoursePlayNewActivity.class.getName(), next.getComponent().getClassName());
        // The video screen receives practiceUrl and the lesson list under the "bundle" extra.
        Bundle extras = next.getBundleExtra("bundle");
        assertEquals("https://practice.example/p", extras.getString("practiceUrl"));
        assertEquals(5, ((List<CourseKnowNewBean.DataBean.ResultListBean>) extras.getSerializable("lessonListBean")).get(0).getId());
    }

    @Test
    public void sharingACourseShowsTheCountServedAndReportsTheShareAfterWeChatReplies() throws Exception {
        // envType 2 selects CourseListMiddleActivity and sends courseType=2 in doShare.
        BaseApplication.envType = 2;
        BaseApplication.token = "tok";
        serveCourses(0);
        // getShareInfo lives under a different prefix; doShare resolves to
        // /math-thinking/api/courseShare/doShare.
        server.reply("/xmkp-math-thinking/api/courseShare/getShareInfo", "{\"code\":0,\"data\":{\"count\":3,\"shareContent\":\"c\"}}")
                .reply(API.replace("course/", "courseShare/doShare"), "{\"code\":0,\"data\":{}}");
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("00")}; // not WeChat's: the SDK sends nothing
        // Installing a package under that name is what makes the app see the share target as
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        CourseListMiddleActivity activity = open(CourseListMiddleActivity.class);

        RecyclerView list = activity.findViewById(R.id.rv_data);
        // Row 1 is lesson 72, so the share requests carry courseId=72.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_share).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CourseShareDialog);
        TextView number = dialog.findViewById(R.id.tv_number);
        // The dialog text shows the count of 3 from the getShareInfo reply once it arrives.
        await(() -> "仅剩3次分享机会".equals(number.getText().toString()));
        assertNotNull(server.server.takeRequest("/xmkp-math-thinking/api/courseShare/getShareInfo?courseId=72"));

        dialog.findViewById(R.id.iv_show).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping iv_show dismisses the dialog and records the calling screen's simple name in
        // BaseApplication.sessionKey.
        assertFalse(dialog.isShowing());
        assertEquals("CourseListMiddleActivity", BaseApplication.sessionKey);
        SendMessageToWX.Resp reply = new SendMessageToWX.Resp();
        reply.errCode = BaseResp.ErrCode.ERR_OK;
        // Delivers a successful reply straight to WXEntryActivity's onResp, since the SDK itself
        // sends nothing.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(reply);
        // doShare is sent asynchronously after the reply, so the test waits for it before reading
        // its query.
        await(() -> server.server.requests().toString().contains("doShare"));
        assertNotNull(server.server.takeRequest("/math-thinking/api/courseShare/doShare?courseId=72&courseType=2"));
    }
}

