/*
 * Runs AfterClassPracticeActivity under Robolectric with the extras YearAnimalActivity supplies
 * for one practice step. In the main test, the question audio is downloaded and played, an answer
 * is recorded and uploaded, and the upload's URL is sent in the study log along with an integral
 * award. The result screen then counts the integral up and opens the day report. Other tests check
 * that a failed upload brings back the next button without logging, and that a microphone whose
 * start throws leaves no recording state or countdown. Media is faked through Robolectric shadows,
 * and server replies are set by path.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year;

import static com.ximalaya.preschoolmathematics.android.testing.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.bean.LessonProcessBean;
import com.ximalaya.preschoolmathematics.android.testing.StandInServer;
import com.ximalaya.preschoolmathematics.android.testing.Toasts;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import app.config.Constants;
import app.util.ClickUtils;
import stubs.server.ApiStandIn;

/**
 * After-class practice: the question is played, an answer recorded, uploaded and logged, and the result shown.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterClassPracticeTest {

    /**
     * The prefix shared by the app's API paths used below.
     */
    private static final String API = "/math-thinking/api/";

    @Rule
    public StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        // These BaseApplication fields are static and survive between tests, so each test sets
        // them to a known value first.
        BaseApplication.practiceAnswer = "";
        BaseApplication.loginRetryLimit = 2;
        // With the permission already granted, tapping the record button starts recording straight
        // away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Every media source reports a duration of 3000 ms and no preparation delay, so playback
        // can start on the next main-loop turn.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The server answers the question audio by the path of practice.url.
        server.reply("/audio/q7.mp3", "question-audio");
    }

    @After
    public void tearDown() {
        // The media info provider is static shadow state and would otherwise leak into later
        // tests.
        ShadowMediaPlayer.resetStaticState();
    }

    /** The screen as YearAnimalActivity opens it for step 4 of lesson 7. */
    private AfterClassPracticeActivity open() {
        // practiceId 13 shows up again in the study log, and LessonId 7 and position 3 are checked
        // in the result screen's bundle.
        LessonProcessBean.PracticeListBean practice = new LessonProcessBean.PracticeListBean();
        practice.type = 4;
        practice.practiceId = 13;
        practice.content = "数一数有几只小鸭";
        practice.url = "https://cdn.example/audio/q7.mp3";
        Bundle bundle = new Bundle();
        bundle.putInt("LessonId", 7);
        bundle.putInt("isWeekend", 0);
        bundle.putInt("position", 3);
        bundle.putInt("practiceId", 13);
        bundle.putSerializable("PRACTICE", practice);
        Intent intent = new Intent().putExtra("bundle", bundle);
        return Robolectric.buildActivity(AfterClassPracticeActivity.class, intent).setup().get();
    }

    private static void tap(AfterClassPracticeActivity activity, int id) {
        // lastClickTimes is a static map, so clearing it keeps an earlier tap from blocking this
        // one.
        ClickUtils.lastClickTimes.clear();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per main-loop turn
        activity.findViewById(id).performClick();
    }

    /** Records an answer; Robolectric's MediaRecorder writes nothing, so the test puts the encoder's bytes there. */
    private static void record(AfterClassPracticeActivity activity) throws Exception {
        tap(activity, R.id.iv_circle);
        // The activity keeps its MediaRecorder on mediaManager, so the test can reach its shadow.
        ShadowMediaRecorder recorder = shadowOf(activity.mediaManager.recorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        assertEquals(MediaRecorder.AudioSource.MIC, recorder.getAudioSource());
        assertEquals(activity.recordPath, recorder.getOutputPath());
        assertTrue(activity.recordPath.startsWith(Constants.AUDIO_DIR) && activity.recordPath.endsWith(".m4a"));
        File answer = new File(activity.recordPath);
        // The audio directory may not exist yet, because the shadow recorder creates no file.
        answer.getParentFile().mkdirs();
        Files.write(answer.toPath(), "recorded-answer".getBytes(StandardCharsets.UTF_8));
        // The second tap on the same button stops recording: the play row appears and the record
        // button hides.
        tap(activity, R.id.iv_circle);
        assertEquals(View.VISIBLE, activity.mRlVideo.getVisibility());
        assertEquals(View.GONE, activity.mIvCircle.getVisibility());
    }

    @Test
    public void playsTheQuestionRecordsUploadsAndShowsTheResult() throws Exception {
        server.reply(API + "fiveMinutes/uploadVoice", "{\"code\":0,\"data\":{\"img\":\"https://cdn.example/answers/a1.m4a\"}}");
        server.reply(API + "annual/userRecord/addIntegral", "{\"code\":0}");
        server.reply(API + "annual/studyLog/add", "{\"code\":0}");
        AfterClassPracticeActivity activity = open();
        assertEquals("数一数有几只小鸭", activity.mTvContent.getText().toString().trim());

        // audioUrl is set only after the download, and it then holds a local path under AUDIO_DIR,
        // not the remote URL.
        await(() -> activity.audioUrl != null);
        assertTrue(activity.audioUrl.startsWith(Constants.AUDIO_DIR));
        assertEquals("question-audio", new String(Files.readAllBytes(new File(activity.audioUrl).toPath()), StandardCharsets.UTF_8));
        // One idle lets the prepared player start.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.audioPlayer.mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(activity.audioUrl), shadowOf(activity.audioPlayer.mediaPlayer).getDataSource());

        record(activity);
        tap(activity, R.id.iv_next);
        // The next screen starts only after the upload and the log requests, so waiting for it
        // also orders the checks below.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        ApiStandIn.Recorded upload = server.server.takeRequest(API + "fiveMinutes/uploadVoice");
        assertEquals("POST", upload.method);
        // The answer goes out as multipart with a part named file that holds the recorded bytes.
        assertTrue(upload.body.contains("name=\"file\""));
        assertTrue(upload.body.contains("recorded-answer"));
        JSONObject log = new JSONObject(server.server.takeRequest(API + "annual/studyLog/add").body);
        // The log's content is the img URL from the upload reply.
        assertEquals("https://cdn.example/answers/a1.m4a", log.getString("content"));
        assertEquals("13", log.getString("practiceId"));
        assertNotNull(log.getString("times"));
        // The integral request may come after the next screen starts, so the test waits for it
        // separately.
        await(() -> server.server.requests().stream().anyMatch(r -> r.path.startsWith(API + "annual/userRecord/addIntegral")));
        assertEquals("10", new JSONObject(server.server.takeRequest(API + "annual/userRecord/addIntegral").body).getString("integral"));

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(AfterClassDialogActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(7, result.getBundleExtra("bundle").getInt("LessonId"));
        assertEquals(3, result.getBundleExtra("bundle").getInt("position"));

        // the result: the integral counts up by the 10 earned, then the day report opens
        server.reply(API + "annual/userRecord/info", "{\"code\":0,\"data\":{\"integral\":130}}");
        AfterClassDialogActivity dialog = Robolectric.buildActivity(AfterClassDialogActivity.class, result).setup().get();
        // The dialog starts at 120, that is the 130 from the reply minus the 10 just earned, and
        // then counts up.
        await(() -> "120".contentEquals(dialog.mActivityMainTv.getText()));
        // Three seconds of main-loop time cover the count-up and the start of the report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals("130", dialog.mActivityMainTv.getText().toString());
        Intent report = shadowOf(dialog).getNextStartedActivity();
        assertEquals(StudyDayActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(7, report.getBundleExtra("bundle").getInt("LessonId"));

        // a failed integral request leads on to the report all the same
        server.reply(API + "annual/userRecord/info", "{\"code\":5,\"msg\":\"失败\"}");
        // The same result intent is reused, and the failed reply still leads to StudyDayActivity.
        AfterClassDialogActivity failed = Robolectric.buildActivity(AfterClassDialogActivity.class, result).setup().get();
        await(() -> shadowOf(failed).peekNextStartedActivity() != null);
        assertEquals(StudyDayActivity.class.getName(), shadowOf(failed).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedUploadBringsTheNextButtonBackWithoutLogging() throws Exception {
        // A non-zero code counts as a failed upload even though the HTTP request succeeds.
        server.reply(API + "fiveMinutes/uploadVoice", "{\"code\":5,\"msg\":\"上传失败\"}");
        AfterClassPracticeActivity activity = open();
        record(activity);
        tap(activity, R.id.iv_next);
        await(() -> activity.mIvNext.getVisibility() == View.VISIBLE);
        // The extra 100 ms let the main loop run its pending tasks before the toast is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("提交失败,请重试", Toasts.latest());
        assertEquals(View.GONE, activity.mGifImageView.getVisibility());
        // Without an uploaded URL, nothing is logged and no next screen opens.
        assertNull(server.server.takeRequest(API + "annual/studyLog/add"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** A microphone that another app holds: MediaRecorder.start throws. */
    @Implements(MediaRecorder.class)
    public static class BusyMicrophone extends ShadowMediaRecorder {
        @Implementation
        protected void start() {
            // Any recording start under this shadow fails the way a busy microphone does.
            throw new IllegalStateException("busy");
        }
    }

    @Test
    @Config(shadows = BusyMicrophone.class)
    public void aRecordingThatFailsToStartIsReportedAndNoCountdownRuns() {
        AfterClassPracticeActivity activity = open();
        tap(activity, R.id.iv_circle);
        assertEquals("录音失败，请重试", Toasts.latest());
        // recordState stays 0 and no countdown timer is created, so the screen remains ready for
        // another try.
        assertEquals(0, activity.recordState);
        assertNull(activity.countDownTimer);
    }
}
