/*
 * Robolectric tests of MinutesHomeActivity, each started with the intent that fromMine builds from
 * a JSON bean. StandInServer answers API paths with canned replies and serves the files written
 * under server.folder, so the lesson audio the activity downloads can be compared byte for byte.
 * The first test follows one full voice answer: the lesson downloads and plays, a recording is
 * made, and submit sends two requests, upload and then sign, before CalendarActivity is opened for
 * a result. The second test shows that submit refuses to go on without an answer, sends nothing
 * and starts nothing.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.abandoned.minutes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.gson.Gson;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.bean.MinutesHomeBean;
import com.ximalaya.preschoolmathematics.android.testing.StandInServer;
import com.ximalaya.preschoolmathematics.android.testing.Toasts;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import stubs.server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class MinutesHomeTest {

    static final String API = "/math-thinking/api/";

    @Rule
    public StandInServer server = new StandInServer();

    @Before
    public void everyMediaIsThreeSecondsLong() {
        // Every data source handed to a shadow MediaPlayer reports a 3000 ms duration and a
        // preparation delay of 0, so the lesson is prepared at once and has a known length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    /** The intent MineFragment builds from getWeekFiveMinutes' data. */
    static Intent fromMine(String bean) {
        Bundle bundle = new Bundle();
        // The bean travels inside a Bundle under "mMinutesHomeBean", and that Bundle travels under
        // the extra "bundle".
        bundle.putSerializable("mMinutesHomeBean", new Gson().fromJson(bean, MinutesHomeBean.class));
        return new Intent(RuntimeEnvironment.getApplication(), MinutesHomeActivity.class).putExtra("bundle", bundle);
    }

    private static void tap(MinutesHomeActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playsTheLessonThenRecordsUploadsAndSignsAVoiceAnswer() throws Exception {
        // Four known bytes, so the downloaded copy can be checked byte for byte.
        byte[] lesson = {7, 7, 7, 7};
        new File(server.folder, "five").mkdirs();
        Files.write(new File(server.folder, "five/lesson.mp3").toPath(), lesson);
        // The url in this reply is the value the sign request is later expected to carry as its
        // comment.
        server.reply(API + "fiveMinutes/uploadVoice", "{\"code\":0,\"data\":{\"img\":\"https://cdn.example/voice/1.m4a\"}}");
        server.reply(API + "v2.8/doingSign", "{\"code\":0}");
        // With RECORD_AUDIO granted up front, tapping record goes straight to recording.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MinutesHomeActivity activity = Robolectric.buildActivity(MinutesHomeActivity.class, fromMine(
                "{\"signFlag\":\"0\",\"signCount\":128,\"fiveMinutes\":{\"audioUrl\":\"https://cdn.example/five/lesson.mp3\"}}"))
                .setup().get();

        // With signFlag "0" the submit button reads as the not-yet-signed label.
        assertEquals("提交打卡", activity.mTvSubmit.getText().toString());
        // The download finishes off the main thread, so the test waits for audioFilePath and then
        // idles the main looper to let playback start.
        StandInServer.await(() -> activity.audioFilePath != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(lesson, Files.readAllBytes(new File(activity.audioFilePath).toPath()));
        // The player was given the downloaded local file, not the remote URL.
        assertEquals(DataSource.toDataSource(activity.audioFilePath), shadowOf(activity.audioPlayer.mediaPlayer).getDataSource());
        assertTrue(activity.audioPlayer.mediaPlayer.isPlaying());

        // In the second test, tapping iv_hear changes which refusal submit shows, so this tap
        // switches submit to expect a recorded answer.
        tap(activity, R.id.iv_hear);
        tap(activity, R.id.stv_sound);
        assertTrue(activity.stvSoundOver.isShown());
        // Three seconds of main-looper time pass between starting and finishing the recording.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        tap(activity, R.id.stv_sound_finish);
        Files.write(new File(activity.voicePath).toPath(), new byte[]{1, 2, 3}); // what the microphone recorded
        tap(activity, R.id.tv_submit);
        // CalendarActivity is only started after both requests have been answered, so its arrival
        // marks the end of the submit chain.
        StandInServer.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);

        ApiStandIn.Recorded upload = server.server.takeRequest(API + "fiveMinutes/uploadVoice");
        // The recording is sent as a multipart part named "file".
        assertTrue(upload.body.contains("name=\"file\""));
        JSONObject sign = new JSONObject(server.server.takeRequest(API + "v2.8/doingSign").body);
        // The sign request carries the url returned by the upload as its comment, with type "2".
        assertEquals("https://cdn.example/voice/1.m4a", sign.getString("comment"));
        assertEquals("2", sign.getString("type"));
        ShadowActivity.IntentForResult calendar = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CalendarActivity.class.getName(), calendar.intent.getComponent().getClassName());
        // 123 is the request code the activity expects CalendarActivity to answer.
        assertEquals(123, calendar.requestCode);
        // The calendar is told that the day is now signed, as signFlag "1".
        assertEquals("1", calendar.intent.getBundleExtra("bundle").getString("signFlag"));
    }

    @Test
    public void aCheckInWithoutAnAnswerIsRefused() throws Exception {
        // An empty audioUrl means no lesson is downloaded or played.
        MinutesHomeActivity activity = Robolectric.buildActivity(MinutesHomeActivity.class, fromMine(
                "{\"signFlag\":\"0\",\"signCount\":128,\"fiveMinutes\":{\"audioUrl\":\"\"}}")).setup().get();

        tap(activity, R.id.tv_submit);
        assertEquals("写下学员的回答吧", Toasts.latest());
        Thread.sleep(2100); // a second submit within 2 s of the first is swallowed (wall clock)
        tap(activity, R.id.iv_hear);
        tap(activity, R.id.tv_submit);
        assertEquals("录入学员的回答吧", Toasts.latest());

        // Gives any stray request time to arrive before the test checks that the server saw none.
        Thread.sleep(300);
        assertTrue(server.server.requests().isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

}
