/*
 * Tests casting a lesson to DLNA renderers. The "dlna.standin" system property lists the
 * comma-separated renderer names the list is expected to show; MainActivity is built first to
 * start the DLNA service, and without it the list stays empty. The cast test plays a lesson in
 * CoursePlayNewActivity, follows its cast button into DlnaActivity and taps rows: a renderer whose
 * cast is stopped gets the lesson URL and plays, a second tap on the same renderer pauses it, and
 * a different row tapped during a pause gets the lesson cast to it. ControlManager and
 * DeviceManager are singletons that live on across tests, so each test starts from a stopped state
 * with an empty device list.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.dlna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.fourthline.cling.model.meta.Device;
import com.melvinor.lib_screen.manager.ControlManager;
import com.melvinor.lib_screen.manager.DeviceManager;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.ximalaya.preschoolmathematics.android.MainActivity;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.testing.StandInServer;
import com.ximalaya.preschoolmathematics.android.view.activity.video.CoursePlayNewActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.video.CoursePlayNewTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DlnaTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Before
    public void forgetRenderers() {
        // Resets the shared cast state so the first tap in a test is treated as a new cast.
        ControlManager.getInstance().setState(ControlManager.CastState.STOPED);
        // Clears renderers that an earlier test's service added.
        DeviceManager.getInstance().cleaList();
    }

    @After
    public void noRendererSetting() {
        // Clears the property so the next test sees no renderers unless it sets them itself.
        System.clearProperty("dlna.standin");
    }

    @Test
    public void castScreenListsTheRenderersFoundAndCastsTheLessonUrlToOne() throws Exception {
        // Two names, which the list shows at positions 0 and 1 in this order.
        System.setProperty("dlna.standin", "客厅电视,书房投影");
        // The lesson's video URL, which is what gets cast.
        server.reply("/math-thinking/api/course/newLesson", "{\"code\":0,\"data\":{\"url\":\"https://v.example/7.mp4\"}}");
        // A 95.4 s duration for that URL lets the player reach the playing state.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://v.example/7.mp4"), new ShadowMediaPlayer.MediaInfo(95400, 0));
        Robolectric.buildActivity(MainActivity.class).setup(); // starts the DLNA service
        CoursePlayNewActivity player = Robolectric.buildActivity(CoursePlayNewActivity.class, CoursePlayNewTest.lessonIntent()).setup().get();
        // Waits for the player to reach the playing state before pressing cast.
        StandInServer.await(() -> player.videoPlayer.getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING);

        player.videoPlayer.ivDlna.performClick();
        Intent started = shadowOf(player).getNextStartedActivity();
        assertEquals(DlnaActivity.class.getName(), started.getComponent().getClassName());
        // Built from the intent the cast button started, so the screen receives whatever the
        // player put in it.
        DlnaActivity dlna = Robolectric.buildActivity(DlnaActivity.class, started).setup().get();
        // Lets 100 ms of main-looper work run so the found renderers reach the adapter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals(2, dlna.mRecyclerView.getAdapter().getItemCount());
        assertEquals("书房投影", ((TextView) dlna.mRecyclerView.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.text_name)).getText().toString());
        RecyclerView.ViewHolder row = dlna.mRecyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("客厅电视", ((TextView) row.itemView.findViewById(R.id.text_name)).getText().toString());
        // Tapping a renderer while the cast is stopped sends it the lesson URL and starts
        // playback.
        row.itemView.performClick();
        Device tv = DeviceManager.getInstance().getCurrClingDevice().getDevice();
        assertEquals("客厅电视", tv.getDetails().getFriendlyName());
        assertEquals("https://v.example/7.mp4", tv.getCurrentURI());
        assertSame(Device.TransportState.PLAYING, tv.getTransportState());
        assertSame(ControlManager.CastState.PLAYING, ControlManager.getInstance().getState());
        // Gives the row time to rebind before its view holder is looked up again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        row = dlna.mRecyclerView.findViewHolderForAdapterPosition(0);
        // The casting row now shows its icon.
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.img_icon).getVisibility());

        // A second tap on the renderer that is already playing pauses it.
        row.itemView.performClick();
        assertSame(Device.TransportState.PAUSED_PLAYBACK, tv.getTransportState());

        // another renderer, tapped while the cast is paused, gets the lesson cast to it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // This tap lands on the other renderer while the cast is paused.
        dlna.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Device projector = DeviceManager.getInstance().getCurrClingDevice().getDevice();
        assertEquals("书房投影", projector.getDetails().getFriendlyName());
        assertEquals("https://v.example/7.mp4", projector.getCurrentURI());
        assertSame(Device.TransportState.PLAYING, projector.getTransportState());
    }

    @Test
    public void withoutRenderersOnTheNetworkTheListIsEmpty() {
        // The DLNA service is running but no renderer names are set.
        Robolectric.buildActivity(MainActivity.class).setup();
        DlnaActivity dlna = Robolectric.buildActivity(DlnaActivity.class).setup().get();
        assertEquals(0, dlna.mRecyclerView.getAdapter().getItemCount());
    }
}
