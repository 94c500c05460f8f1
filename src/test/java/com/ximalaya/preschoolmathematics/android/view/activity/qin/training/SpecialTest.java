/*
 * Drives SpecialActivity and SpecialTrainingAddActivity under Robolectric against canned server
 * replies. open registers the getInformation reply, builds the activity with courseId 201,
 * advances the main looper past the delayed list request and waits for the adapter to fill. video
 * scrolls the list so the wanted row is bound and returns its video button. tapVideo taps that
 * button and returns the started intent, or null. The tests check the header texts, the extras
 * handed to the player, and whether a later lesson leads to the parent gate or to a toast,
 * depending on isBuy.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.training;

import static com.ximalaya.preschoolmathematics.android.testing.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.testing.StandInServer;
import com.ximalaya.preschoolmathematics.android.view.activity.parent.ParentDialoigHorizontalActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.video.SpecialPlayActivityActivity;
import com.ximalaya.preschoolmathematics.android.testing.Toasts;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.util.ClickUtils;

/**
 * Special training: the rows served, opening a lesson video, and the buy and lock gates.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialTest {

    /**
     * Endpoint answered by the server rule; the first test takes the request by this path plus its
     * query, which proves the list was asked for with specialType=1.
     */
    private static final String PATH = "/math-thinking/api/specialTraining/getInformation";

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own server with
     * its own replies and recorded requests.
     */
    @Rule
    public StandInServer server = new StandInServer();

    /** Two lessons, the first unlocked by the log (level 1), the second locked as served. */
    private SpecialActivity open(int isBuy) throws Exception {
        // Template for one lesson: the %d slots fill the video id, level, game id and game number,
        // and %s fills the name. Both lessons are served with lock 0.
        String lesson = "{\"videoUrl\":\"https://v.example/s%d.mp4\",\"videoId\":%d,\"videoName\":\"%s\",\"level\":%d,"
                + "\"gameUrl\":\"https://game.example/%d\",\"gameId\":%d,\"gameName\":\"游戏%d\",\"lock\":0}";
        // count 10 and process 2 are what the header shows as "2/10". The single gameLog entry
        // carries the isBuy under test and level 1. Both lessons sit in one inner array of
        // videoGame, yet the adapter is awaited at 3 items, so the list holds one row besides the
        // lessons: lesson 31 is at position 1 and lesson 32 at position 2.
        server.reply(PATH, "{\"code\":0,\"data\":{\"count\":10,\"process\":2,\"gameLog\":[{\"isBuy\":" + isBuy
                + ",\"level\":1,\"type\":\"1\",\"isOpen\":\"1\"}],\"videoGame\":[["
                + String.format(lesson, 31, 31, "图形找规律", 1, 41, 41, 1) + ","
                + String.format(lesson, 32, 32, "图形推理二", 2, 42, 42, 2) + "]]}}");
        // The activity reads courseId from a nested bundle stored under "bundle"; the 201 comes
        // back as the lessonType extra when a video is opened.
        Bundle bundle = new Bundle();
        bundle.putInt("courseId", 201);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialActivity.class).putExtra("bundle", bundle);
        // setup runs the create-to-resume lifecycle, so the activity has scheduled its delayed
        // request before the looper is advanced below.
        SpecialActivity activity = Robolectric.buildActivity(SpecialActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the list is asked for after 500 ms
        // await polls until the adapter reports the extra row plus both lessons; checking any
        // earlier would see an empty list.
        await(() -> activity.trainAdapter.getItemCount() == 3);
        return activity;
    }

    /** The lesson's video button (rows are as wide as the list, so it is scrolled to first). */
    private static View video(SpecialActivity activity, int position) {
        RecyclerView list = activity.mRvData;
        // A row that is not laid out has no view holder. The list is scrolled, and await waits
        // until one is bound at that adapter position; otherwise findViewHolderForAdapterPosition
        // returns null and the lookup below throws.
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_video);
    }

    private static Intent tapVideo(SpecialActivity activity, int position) {
        // Clearing the recorded click times keeps the throttle in ClickUtils from swallowing this
        // tap when another tap came shortly before it.
        ClickUtils.lastClickTimes.clear();
        video(activity, position).performClick();
        // getNextStartedActivity removes the next queued start intent and returns null when the
        // tap started nothing, as in the locked case.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void specialTrainingListsItsLessonsAndOpensTheFirstVideo() throws Exception {
        SpecialActivity activity = open(1);
        assertNotNull(server.server.takeRequest(PATH + "?specialType=1"));
        assertEquals("2/10", activity.mTvNumber.getText().toString());
        // The reply carries no title, so this text is set by the activity itself.
        assertEquals("专项训练-图形推理", activity.mTvTitle.getText().toString());
        // The name label and the video button share a row, so the label is found through the
        // button's parent.
        TextView name = ((View) video(activity, 1).getParent()).findViewById(R.id.tv_video);
        assertEquals("图形找规律", name.getText().toString());

        // Position 1 is lesson 31 at level 1. Its url, id 31, name and level 1 reappear in the
        // started intent's bundle, with the courseId 201 as lessonType.
        Intent play = tapVideo(activity, 1);
        assertEquals(SpecialPlayActivityActivity.class.getName(), play.getComponent().getClassName());
        Bundle bundle = play.getBundleExtra("bundle");
        assertEquals("https://v.example/s31.mp4", bundle.getString("url"));
        assertEquals(31, bundle.getInt("LessonId"));
        assertEquals("图形找规律", bundle.getString("name"));
        assertEquals(1, bundle.getInt("level"));
        assertEquals(201, bundle.getInt("lessonType"));
    }

    @Test
    public void laterLessonsAskAGrownUpWhenNotBoughtAndStayLockedUntilReached() throws Exception {
        SpecialActivity activity = open(0);
        // With isBuy 0, tapping the level-2 lesson at position 2 starts the parent dialog instead
        // of the video.
        assertEquals(ParentDialoigHorizontalActivity.class.getName(), tapVideo(activity, 2).getComponent().getClassName());

        // A fresh activity with isBuy 1. The log records level 1 and this lesson is level 2, so
        // the same tap starts nothing and shows a toast.
        activity = open(1);
        // Clears the toasts shown so far, so Toasts.latest can only return the one from this tap.
        ShadowToast.reset();
        assertNull(tapVideo(activity, 2));
        assertEquals("上一节还没学呢", Toasts.latest());
    }

    /** The 401 variant: a lesson past the first, not bought, asks a grown-up too. */
    @Test
    public void theAddSubtractTrainingAsksAGrownUpForALaterLessonWhenNotBought() throws Exception {
        // This screen uses another path prefix and lessons without game fields. Its adapter holds
        // exactly the two lessons, so the later lesson is at position 1, not 2.
        String lesson = "{\"videoUrl\":\"https://v.example/a%d.mp4\",\"videoId\":%d,\"videoName\":\"加减%d\",\"level\":%d}";
        server.reply("/kids-math-thinking/api/specialTraining/getInformation", "{\"code\":0,\"data\":{\"count\":10,\"process\":1,"
                + "\"gameLog\":[{\"isBuy\":0,\"level\":1,\"type\":\"1\",\"isOpen\":\"1\"}],\"videoGame\":[["
                + String.format(lesson, 51, 51, 1, 1) + "," + String.format(lesson, 52, 52, 2, 2) + "]]}}");
        // Built without an intent, so no courseId bundle is passed to this screen.
        SpecialTrainingAddActivity activity = Robolectric.buildActivity(SpecialTrainingAddActivity.class).setup().get();
        // The same 500 ms idle as in open gives this screen's delayed request time to be made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        await(() -> activity.adapter.getItemCount() == 2);
        RecyclerView list = activity.mRvData;
        list.scrollToPosition(1);
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        ClickUtils.lastClickTimes.clear();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_video).performClick();
        assertEquals(ParentDialoigHorizontalActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
