/*
 * Checks the download of a lesson video and the clean-up of expired downloads. The first test sets
 * up MainActivity and then CoursePlayNewActivity with CoursePlayNewTest's lesson intent. It
 * registers itself on the default EventBus to collect String events, taps the player's download
 * button and waits for the success event. It then reads the VideoCacheDao row from LitePal to
 * check the saved file, its name taken from the download time, the expiry and the source url. The
 * second test saves one expired and one valid row with their files and shows that creating
 * MainActivity deletes only the expired file and row.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.ximalaya.preschoolmathematics.android.MainActivity;
import com.ximalaya.preschoolmathematics.android.dao.VideoCacheDao;
import com.ximalaya.preschoolmathematics.android.testing.StandInServer;
import com.ximalaya.preschoolmathematics.android.testing.Toasts;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.config.Constants;

@RunWith(RobolectricTestRunner.class)
public class VideoDownloadTest {

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Collects every String event posted on the default EventBus once this test object is
     * registered.
     */
    public final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    @After
    public void clearRows() {
        LitePal.deleteAll(VideoCacheDao.class);
    }

    @Test
    public void downButtonSavesTheServedVideoAndItsRow() throws Exception {
        server.reply("/math-thinking/api/course/newLesson", "{\"code\":0,\"data\":{\"url\":\"https://v.example/video/7.mp4\"}}");
        // The file written under server.folder at video/7.mp4 matches the path of the url in the
        // newLesson reply; its text is what the download is expected to save.
        File served = new File(server.folder, "video/7.mp4");
        served.getParentFile().mkdirs();
        Files.write(served.toPath(), "lesson seven".getBytes(StandardCharsets.UTF_8));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://v.example/video/7.mp4"), new ShadowMediaPlayer.MediaInfo(95400, 0));
        Robolectric.buildActivity(MainActivity.class).setup();
        CoursePlayNewActivity player = Robolectric.buildActivity(CoursePlayNewActivity.class, CoursePlayNewTest.lessonIntent()).setup().get();
        StandInServer.await(() -> player.videoPlayer.getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING);
        // Registered only after play starts, so the collected events come from the tap below.
        EventBus.getDefault().register(this);

        player.videoPlayer.ivDown.performClick();
        StandInServer.await(() -> events.contains(Constants.DOWNLOAD_SUCCESS + "7"));
        // The start event joins video id, url and lesson name with DOWNLOAD_VIDEO_START between
        // them: 7, the url, then "lesson 7".
        assertTrue(events.contains("7" + Constants.DOWNLOAD_VIDEO_START + "https://v.example/video/7.mp4" + Constants.DOWNLOAD_VIDEO_START + "lesson 7"));
        List<VideoCacheDao> rows = LitePal.where("videoId = ?", "7").find(VideoCacheDao.class);
        assertEquals(1, rows.size());
        File file = new File(rows.get(0).getDownloadPath());
        long start = rows.get(0).getDownloadTime();
        // The file is named after its download time with .sure, inside the DOWNLOAD_TAG folder.
        assertEquals(new File(Constants.DOWNLOAD_TAG, start + ".sure"), file);
        assertEquals("lesson seven", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // 48 × 60 × 60 × 1000 = 172 800 000 ms added to the download time.
        assertEquals(start + 48 * 60 * 60 * 1000, rows.get(0).getExpirationTime()); // kept 48 hours, as the toast says
        assertEquals("https://v.example/video/7.mp4", rows.get(0).getVideoServerUrl());

        // a downloaded lesson is not fetched again
        events.clear();
        // With the row present, a second tap only shows the toast that the content is already
        // downloaded and posts no event.
        player.videoPlayer.ivDown.performClick();
        assertEquals("学习内容已下载", Toasts.latest());
        assertTrue(events.isEmpty());
    }

    @Test
    public void mainScreenDeletesExpiredDownloads() throws Exception {
        File dir = new File(Constants.DOWNLOAD_TAG);
        dir.mkdirs();
        File expired = new File(dir, "1.sure");
        File valid = new File(dir, "2.sure");
        Files.write(expired.toPath(), new byte[]{1});
        Files.write(valid.toPath(), new byte[]{2});
        long now = System.currentTimeMillis();
        // Expiry one millisecond in the past for video 7 and a minute ahead for video 8, so the
        // check when MainActivity starts falls between them.
        saveRow(7, expired, now - 1);
        saveRow(8, valid, now + 60_000);

        Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(expired.exists());
        assertTrue(valid.exists());
        assertEquals(0, LitePal.where("videoId = ?", "7").find(VideoCacheDao.class).size());
        assertEquals(1, LitePal.where("videoId = ?", "8").find(VideoCacheDao.class).size());
    }

    /**
     * Saves a cache row with the given id, file path and expiry; setReformsuffix(1) is the only
     * other field set.
     */
    static void saveRow(int videoId, File file, long expirationTime) {
        VideoCacheDao row = new VideoCacheDao();
        row.setVideoId(videoId);
        row.setDownloadPath(file.getPath());
        row.setExpirationTime(expirationTime);
        row.setReformsuffix(1);
        row.save();
    }
}
