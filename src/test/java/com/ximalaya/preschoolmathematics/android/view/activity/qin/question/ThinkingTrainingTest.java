/*
 * Serves the thinking-game list with chosen lock and pay flags, opens the list screen, and taps
 * game images to see which ones start the play screen. serveGames sets the reply and open builds
 * the activity and waits for both games. tapGame clears the click and toast history before
 * tapping, so each tap is judged on its own. The paid test follows the intent into
 * ThinkPlayActivity, gives the video a 30-second length, and advances the main looper to see when
 * the watch time is reported.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.question;

import static com.ximalaya.preschoolmathematics.android.testing.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.testing.StandInServer;
import com.ximalaya.preschoolmathematics.android.view.activity.video.ThinkPlayActivity;
import com.ximalaya.preschoolmathematics.android.testing.Toasts;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import app.util.ClickUtils;

/**
 * The thinking game list: games served, the pay and lock gates, and the play screen's report.
 */
@RunWith(RobolectricTestRunner.class)
public class ThinkingTrainingTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Before
    public void setUp() {
        // envType is a static field shared by every test, so it is set before each one; the game
        // paths below use the /kids-math-thinking prefix.
        BaseApplication.envType = 1;
    }

    private void serveGames(int lock, int payStatus) throws Exception {
        // The template has four slots: the lesson id, the name, the id again in the video URL, and
        // the id again in the image URL. isStudy and practiceFlag are the same for both games.
        String game = "{\"lessonId\":%d,\"name\":\"%s\",\"url\":\"https://v.example/%d.mp4\",\"isStudy\":0,\"practiceFlag\":1,"
                + "\"title\":\"https://img.example/%d.png\"}";
        // lock and payStatus go straight into thinkingIsLock and payStatus. The studyNumber of
        // 1280 is the count the screen should show.
        server.reply("/kids-math-thinking/api/game/getGameList", "{\"code\":0,\"data\":{\"thinkingIsLock\":" + lock
                + ",\"payStatus\":" + payStatus + ",\"couponFlag\":0,\"currentLessonId\":0,\"studyNumber\":1280,\"gameList\":["
                + String.format(game, 11, "找规律", 11, 11) + "," + String.format(game, 12, "数一数", 12, 12) + "]}}");
    }

    private static ThinkingTrainingActivity open() {
        ThinkingTrainingActivity activity = Robolectric.buildActivity(ThinkingTrainingActivity.class).setup().get();
        // Two items in the adapter means the reply has been parsed.
        await(() -> activity.gameAdapter.getItemCount() == 2);
        return activity;
    }

    /** Taps the game's picture (both of the list's tap windows are real time, so they are cleared first). */
    private static Intent tapGame(ThinkingTrainingActivity activity, int position) {
        ClickUtils.lastClickTimes.clear();
        ShadowToast.reset();
        RecyclerView list = activity.mRvDate;
        // Scrolling makes sure the position is bound, since a position that has not been laid out
        // has no view holder.
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_img).performClick();
        // Returns null when the tap started nothing, which is how the gates are checked.
        return shadowOf(activity).getNextStartedActivity();
    }


    @Test
    public void paidUserPlaysTheSecondGameAndThePlayerReportsTheTimeWhenTheVideoEnds() throws Exception {
        serveGames(0, 1);
        ThinkingTrainingActivity activity = open();
        assertEquals("1280", activity.mTvStudyNumber.getText().toString());
        TextView name = activity.mRvDate.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_show);
        assertEquals("找规律", name.getText().toString());
        // Opening the list makes two calls, the list itself and addStudyNumber, both with
        // courseType=8.
        assertNotNull(server.server.takeRequest("/kids-math-thinking/api/game/getGameList?courseType=8"));
        assertNotNull(server.server.takeRequest("/kids-math-thinking/api/game/addStudyNumber?courseType=8"));

        Intent play = tapGame(activity, 1);
        assertEquals(ThinkPlayActivity.class.getName(), play.getComponent().getClassName());
        Bundle bundle = play.getBundleExtra("bundle");
        // The second game's lessonId 12 and url travel under "LessonId" and "url", and firstVideo
        // is 1.
        assertEquals(12, bundle.getInt("LessonId"));
        assertEquals("https://v.example/12.mp4", bundle.getString("url"));
        assertEquals(1, bundle.getInt("firstVideo"));

        server.reply("/math-thinking/api/course/updateTime", "{\"code\":0,\"data\":{}}");
        // The media player shadow is told that this URL lasts 30000 ms, so playback can reach its
        // end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://v.example/12.mp4"), new ShadowMediaPlayer.MediaInfo(30000, 0));
        ThinkPlayActivity player = Robolectric.buildActivity(ThinkPlayActivity.class, play).setup().get();
        // Building the player first fetches lesson 12 with updateFlag=1.
        await(() -> server.server.requests().toString().contains("/course/lesson/12"));
        assertNotNull(server.server.takeRequest("/math-thinking/api/course/lesson/12?updateFlag=1"));
        // After exactly 30000 ms the time report has not gone out yet; one more second lets it
        // run. The duration=30 it sends is the 30000 ms in whole seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30000)); // to the end of the video
        assertNull(server.server.takeRequest("/math-thinking/api/course/updateTime"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        await(() -> server.server.requests().toString().contains("updateTime"));
        assertNotNull(server.server.takeRequest("/math-thinking/api/course/updateTime?lessonId=12&duration=30&updateFlag=1"));
    }

    @Test
    public void unpaidUsersOpenOnlyTheFirstGameAndALockedListOpensNone() throws Exception {
        serveGames(0, 0);
        ThinkingTrainingActivity activity = open();
        assertEquals(ThinkPlayActivity.class.getName(), tapGame(activity, 0).getComponent().getClassName());
        // Unpaid: the first game still opens, while the second starts nothing and shows a toast.
        assertNull(tapGame(activity, 1));
        assertEquals("还没购买哦", Toasts.latest());

        // A locked list refuses even the first game, with a different toast, although payStatus is
        // 1.
        serveGames(1, 1);
        activity = open();
        assertNull(tapGame(activity, 0));
        assertEquals("看看潜能学习内容吧", Toasts.latest());
    }
}
