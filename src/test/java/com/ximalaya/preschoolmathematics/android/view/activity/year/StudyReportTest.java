/*
 * Drives the day, stage and week report screens against canned server replies and checks the
 * figures each one fills in, then shares and saves each one. setUp registers a WeChat package
 * carrying the signature the SDK checks for, so the share tap hands off to it. shareAndSave
 * replays WeChat's success reply through WXEntryActivity, expects the lesson id to be posted to
 * shareReport, and then expects a JPEG insert into the gallery. The last test shows that a report
 * already marked as shared posts nothing on the same reply.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year;

import static com.ximalaya.preschoolmathematics.android.testing.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.testing.StandInServer;
import com.ximalaya.preschoolmathematics.android.wxapi.WXEntryActivity;
import com.ximalaya.preschoolmathematics.android.testing.Toasts;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.lang.reflect.Field;
import java.time.Duration;

import app.config.Constants;

/**
 * The day, stage and week study reports, opened as the lesson dialog opens them (bundle "LessonId").
 */
@RunWith(RobolectricTestRunner.class)
public class StudyReportTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        // Runs before each test, because the share button needs an installed WeChat and the save
        // needs storage permission.
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // signed as the SDK expects WeChat to be
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(app.getPackageManager()).installPackage(weChat);
        // Without this grant, the save tapped in shareAndSave could not write to external storage.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Puts the lesson id in a bundle under Constants.BUNDLE_NAME and builds the screen through
     * setup(), so onCreate through onResume have run when it returns.
     */
    private static <T extends Activity> T open(Class<T> screen, int lessonId) {
        Bundle bundle = new Bundle();
        bundle.putInt("LessonId", lessonId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(Constants.BUNDLE_NAME, bundle);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps share, lets WeChat answer OK, then checks the share report and the save to the gallery. */
    private void shareAndSave(Activity activity, String api, String lessonId) throws Exception {
        // Clears the key first, so the next assertion proves that the share tap itself set it.
        BaseApplication.sessionKey = "";
        assertEquals(View.VISIBLE, activity.findViewById(R.id.stv_share_gold).getVisibility());
        activity.findViewById(R.id.stv_share_gold).performClick();
        // All three report screens share under the same key, "StudyWeekActivity", which is why the
        // day and stage tests pass through this same check.
        assertEquals("StudyWeekActivity", BaseApplication.sessionKey);
        Intent toWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // The share must target the timeline scene and carry thumbnail bytes.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, toWeChat.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        assertNotNull(toWeChat.getByteArrayExtra("_wxobject_thumbdata"));

        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = 0;
        // A fresh WXEntryActivity delivers errCode 0 (success). This stands for WeChat coming back
        // after the share.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
        // The shareReport post is sent asynchronously, so the test waits until any recorded path
        // contains it.
        await(() -> server.server.requests().toString().contains("/studyLog/shareReport"));
        // The lesson id goes out as a JSON string, for example {"lessonId":"71"} for the day
        // report.
        assertEquals("{\"lessonId\":\"" + lessonId + "\"}", server.server.takeRequest(api + "shareReport").body);
        // Lets the main-thread work queued after the share report settle before the save button is
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        activity.findViewById(R.id.stv_down).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("保存成功，快去分享一下吧！", Toasts.latest());
        // the JPEG goes to the gallery (the row is dropped again here when the JVM keeps java.io closed to Robolectric)
        ShadowContentResolver.InsertStatement insert = shadowOf(activity.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        assertEquals("image/jpeg", insert.getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
    }

    @Test
    public void dayReportShowsItsFiguresSharesAndSaves() throws Exception {
        String api = "/math-thinking/api/annual/studyLog/";
        // An avatar URL stored under "head" is loaded too. Its path /head/7.png is expected among
        // the recorded requests below.
        SPUtils.getInstance().put("head", "https://img.example/head/7.png");
        // The day screen reads the child's name from the first entry in babyDocumens.
        server.reply("/math-thinking/api/user/myInfo", "{\"code\":0,\"data\":{\"babyDocumens\":[{\"name\":\"小明\",\"age\":0}]}}");
        server.reply(api + "report", "{\"code\":0,\"data\":{\"knowledge\":\"10以内的数\",\"ability\":\"观察力\",\"times\":12,"
                + "\"lessonCount\":3,\"practiceCount\":9,\"shared\":0,\"lessonName\":\"数一数\",\"babyName\":\"小明\"}}");
        StudyDayActivity activity = open(StudyDayActivity.class, 71);
        await(() -> "数一数".equals(text(activity, R.id.tv_title)));

        assertEquals(api + "report?lessonId=71", server.server.takeRequest(api + "report").path);
        assertNotNull(server.server.takeRequest("/head/7.png"));
        assertEquals("10以内的数", text(activity, R.id.tv_this_know));
        assertEquals("观察力", text(activity, R.id.tv_share_second));
        // Numbers from the report get unit suffixes: 12 becomes "12分钟", 3 becomes "3节" and 9
        // becomes "9题".
        assertEquals("12分钟", text(activity, R.id.tv_share_1));
        assertEquals("3节", text(activity, R.id.tv_share_2));
        assertEquals("9题", text(activity, R.id.tv_share_3));
        assertEquals("小明", text(activity, R.id.tv_share_name));
        shareAndSave(activity, api, "71");
    }

    @Test
    public void stageReportShowsItsFiguresAndGameSharesAndSaves() throws Exception {
        // The stage and week screens call the xmkp-prefixed API path, unlike the day screen.
        String api = "/xmkp-math-thinking/api/annual/studyLog/";
        // babyDocumens is empty here, so the shown name comes from the nickname instead.
        server.reply("/xmkp-math-thinking/api/user/myInfo", "{\"code\":0,\"data\":{\"nickname\":\"妈妈\",\"babyDocumens\":[]}}");
        server.reply(api + "report", "{\"code\":0,\"data\":{\"knowledge\":\"加法\",\"ability\":\"推理\",\"times\":40,"
                + "\"lessonCount\":8,\"practiceCount\":30,\"shared\":0,\"lessonName\":\"S1阶段\",\"gameResult\":1,"
                + "\"gameCount\":10,\"mistakesCount\":3}}");
        StudyStageActivity activity = open(StudyStageActivity.class, 88);
        await(() -> "S1阶段".equals(text(activity, R.id.tv_share_title)));

        assertEquals(api + "report?lessonId=88", server.server.takeRequest(api + "report").path);
        assertEquals("加法", text(activity, R.id.tv_share_first));
        assertEquals("40分钟", text(activity, R.id.tv_share_1));
        assertEquals("8节", text(activity, R.id.tv_share_2));
        assertEquals("30题", text(activity, R.id.tv_share_3));
        assertEquals("妈妈", text(activity, R.id.tv_share_name));
        // gameResult 1 selects this result text.
        assertEquals("完胜对手", text(activity, R.id.tv_success));
        // The right answers are worked out as gameCount minus mistakesCount: 10 − 3 = 7, with 3
        // shown as wrong. The spacing is part of the expected text.
        assertEquals("   答对 7 道     答错 3 道", text(activity, R.id.tv_game));
        shareAndSave(activity, api, "88");
    }

    @Test
    public void weekReportShowsItsFiguresSharesAndSaves() throws Exception {
        String api = "/xmkp-math-thinking/api/annual/studyLog/";
        // No myInfo reply is set, and the name and day count come from the report itself.
        server.reply(api + "report", "{\"code\":0,\"data\":{\"lessonNames\":[\"数一数\",\"比大小\"],\"practiceNames\":[\"看\",\"想\",\"练\"],"
                + "\"times\":55,\"lessonCount\":5,\"practiceCount\":20,\"shared\":0,\"babyName\":\"小明\",\"studyDays\":12}}");
        StudyWeekActivity activity = open(StudyWeekActivity.class, 75);
        await(() -> text(activity, R.id.tv_title).length() > 0);

        assertEquals(api + "report?lessonId=75", server.server.takeRequest(api + "report").path);
        // The title combines babyName "小明" with studyDays 12.
        assertEquals("这是【小明】学员学习思维的第12天", text(activity, R.id.tv_title));
        // The list entries are joined with "、": two lesson names here and three practice names on
        // the next line.
        assertEquals("数一数、比大小", text(activity, R.id.tv_share_first));
        assertEquals("看、想、练", text(activity, R.id.tv_share_second));
        assertEquals("55分钟", text(activity, R.id.tv_share_1));
        assertEquals("5节", text(activity, R.id.tv_share_2));
        assertEquals("20题", text(activity, R.id.tv_share_3));
        shareAndSave(activity, api, "75");
    }

    @Test
    public void aReportSharedBeforeIsNotReportedAgain() throws Exception {
        String api = "/math-thinking/api/annual/studyLog/";
        server.reply("/math-thinking/api/user/myInfo", "{\"code\":0,\"data\":{}}");
        // shared 1 marks the report as shared before, which is the only difference from the day
        // test's setup.
        server.reply(api + "report", "{\"code\":0,\"data\":{\"lessonName\":\"数一数\",\"shared\":1}}");
        StudyDayActivity activity = open(StudyDayActivity.class, 71);
        await(() -> "数一数".equals(text(activity, R.id.tv_title)));

        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = 0;
        // Sets the key that a share tap would have set, without tapping, so only the WeChat reply
        // path is exercised.
        BaseApplication.sessionKey = "StudyWeekActivity";
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
        // Sleeps and then idles so any stray shareReport post would have time to be recorded
        // before the null check.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNull(server.server.takeRequest(api + "shareReport"));
    }
}
