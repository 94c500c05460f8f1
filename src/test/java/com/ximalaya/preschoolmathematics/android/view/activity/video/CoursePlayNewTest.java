/*
 * Plays a course lesson in CoursePlayNewActivity under Robolectric. lessonIntent builds the bundle
 * the activity reads: lessons 7 and 8, position 0, a lock flag and a practice url.
 * ShadowMediaPlayer.addMediaInfo registers a duration for a data source, and idle moves the main
 * looper's clock so playback can run to its end. The tests cover fetching the url from newLesson
 * and reporting the watched length to newUpdateTime after the end, the locked request, a cached
 * download played with no request, and the back-press dialog pausing and resuming the player.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.bean.CourseKnowNewBean;
import com.ximalaya.preschoolmathematics.android.dao.VideoCacheDao;
import com.ximalaya.preschoolmathematics.android.testing.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CoursePlayNewTest {

    @Rule
    public StandInServer server = new StandInServer();

    /** The bundle CourseKnowNewActivity builds for the first of its lessons 7 and 8. */
    public static Intent lessonIntent() {
        return lessonIntent(false);
    }

    /**
     * locked is stored as the lock flag; the tests below see it turn updateFlag in the newLesson
     * request from 1 to 0.
     */
    static Intent lessonIntent(boolean locked) {
        ArrayList<CourseKnowNewBean.DataBean.ResultListBean> lessons = new ArrayList<>();
        // Only id and name are set. Position 0 selects lesson 7, whose id appears in the request
        // paths and whose name "lesson 7" appears in the download event.
        for (int id = 7; id <= 8; id++) {
            CourseKnowNewBean.DataBean.ResultListBean lesson = new CourseKnowNewBean.DataBean.ResultListBean();
            lesson.id = id;
            lesson.name = "lesson " + id;
            lessons.add(lesson);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("position", 0);
        // The cast to Serializable holds because ArrayList implements it.
        bundle.putSerializable("lessonListBean", (Serializable) lessons);
        bundle.putBoolean("lock", locked);
        bundle.putString("practiceUrl", "https://m.example/practice");
        return new Intent(RuntimeEnvironment.getApplication(), CoursePlayNewActivity.class).putExtra("bundle", bundle);
    }

    /**
     * Advances the paused main looper's clock by ms, running every task that falls due in that
     * span.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void lessonPlaysTheReplyUrlAndReportsTheVideoLengthWhenItEnds() throws Exception {
        server.reply("/math-thinking/api/course/newLesson", "{\"code\":0,\"data\":{\"url\":\"https://v.example/7.mp4\"}}");
        server.reply("/math-thinking/api/course/newUpdateTime", "{\"code\":0,\"data\":{\"nextLessonId\":0,\"nextLessonUrl\":\"\"}}");
        // the player can only prepare the url registered here
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://v.example/7.mp4"), new ShadowMediaPlayer.MediaInfo(95400, 0));
        CoursePlayNewActivity activity = Robolectric.buildActivity(CoursePlayNewActivity.class, lessonIntent()).setup().get();

        // Playing needs the newLesson reply to arrive and the registered media to prepare; await
        // polls until both have happened.
        StandInServer.await(() -> activity.videoPlayer.getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING);
        assertEquals("/math-thinking/api/course/newLesson/7?updateFlag=1",
                server.server.takeRequest("/math-thinking/api/course/newLesson").path);

        // 95400 ms of looper time plays the registered 95.4 s clip to its end.
        idle(95400);
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_AUTO_COMPLETE, activity.videoPlayer.getCurrentState());
        assertEquals(View.VISIBLE, activity.mImageView.getVisibility());
        // Reaching the end shows the image but sends no report yet.
        assertNull(server.server.takeRequest("/math-thinking/api/course/newUpdateTime"));

        // After another 1.5 s the activity reports and finishes; duration=95 is the 95400 ms
        // length in whole seconds.
        idle(1500);
        StandInServer.await(activity::isFinishing);
        assertEquals("/math-thinking/api/course/newUpdateTime?lessonId=7&duration=95&updateFlag=1",
                server.server.takeRequest("/math-thinking/api/course/newUpdateTime").path);
    }

    @Test
    public void lockedLessonAsksWithUpdateFlagZeroAndAnEmptyUrlPlaysNothing() throws Exception {
        // The empty url is registered nowhere, so nothing can be prepared.
        server.reply("/math-thinking/api/course/newLesson", "{\"code\":0,\"data\":{\"url\":\"\"}}");
        CoursePlayNewActivity activity = Robolectric.buildActivity(CoursePlayNewActivity.class, lessonIntent(true)).setup().get();

        // Once the request is recorded, the short real-time sleep and the idle give the reply time
        // to be handled on the main thread before the state is read.
        StandInServer.await(() -> !server.server.requests().isEmpty());
        Thread.sleep(200);
        idle(100);
        assertEquals("/math-thinking/api/course/newLesson/7?updateFlag=0",
                server.server.takeRequest("/math-thinking/api/course/newLesson").path);
        // The empty url leaves the player at state -1 instead of playing.
        assertEquals(-1, activity.videoPlayer.getCurrentState());
    }

    @Test
    public void downloadedLessonPlaysItsFileWithoutAskingTheServer() throws Exception {
        // A cache row for video 7 that never expires (Long.MAX_VALUE) and points at a local file;
        // with it the activity plays the file and does not ask newLesson.
        VideoCacheDao cached = new VideoCacheDao();
        cached.setVideoId(7);
        cached.setDownloadPath("/sdcard/.wx/v/100.sure");
        cached.setVideoServerUrl("https://v.example/7.mp4");
        cached.setExpirationTime(Long.MAX_VALUE);
        cached.save();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("file:///sdcard/.wx/v/100.sure"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        CoursePlayNewActivity activity = Robolectric.buildActivity(CoursePlayNewActivity.class, lessonIntent()).setup().get();

        idle(100);
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING, activity.videoPlayer.getCurrentState());
        // The sleep gives any request time to reach the server, so the null from takeRequest means
        // none was made.
        Thread.sleep(200);
        assertNull(server.server.takeRequest("/math-thinking/api/course/newLesson"));
        LitePal.deleteAll(VideoCacheDao.class);
    }

    @Test
    public void backAsksBeforeLeavingAndCancelGoesOnPlaying() throws Exception {
        server.reply("/math-thinking/api/course/newLesson", "{\"code\":0,\"data\":{\"url\":\"https://v.example/7.mp4\"}}");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://v.example/7.mp4"), new ShadowMediaPlayer.MediaInfo(95400, 0));
        CoursePlayNewActivity activity = Robolectric.buildActivity(CoursePlayNewActivity.class, lessonIntent()).setup().get();
        StandInServer.await(() -> activity.videoPlayer.getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING);

        // Back does not leave at once: it pauses playback and shows a confirm dialog.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PAUSE, activity.videoPlayer.getCurrentState());
        // Cancel closes the dialog and resumes play.
        dialog.findViewById(R.id.iv_cancle).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING, activity.videoPlayer.getCurrentState());
        assertFalse(activity.isFinishing());

        idle(0); // butterknife takes one tap per frame
        activity.onBackPressed();
        // Confirm in the second dialog finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_confirm).performClick();
        assertTrue(activity.isFinishing());
    }
}
