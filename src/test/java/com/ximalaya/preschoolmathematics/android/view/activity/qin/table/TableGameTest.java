/*
 * Serves a table-game set for a course id passed in the "bundle" extra and checks the first
 * fragment of TableGameActivity. The checks cover the request's goodsId, the set name, the buy
 * button, and what tapping grid cells starts. With payStatus 0 the first game opens
 * TableGamePalyActivity with its url, id and name, while the second game opens nothing.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.table;

import static com.ximalaya.preschoolmathematics.android.testing.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.testing.StandInServer;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.table.fragment.TableGameFragment;
import com.ximalaya.preschoolmathematics.android.view.activity.video.TableGamePalyActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.ClickUtils;

/**
 * Table games: the grid served for the goods id, the first game's video, and the pay gate on the others.
 */
@RunWith(RobolectricTestRunner.class)
public class TableGameTest {

    private static final String PATH = "/math-thinking/api/tableGame/getTableGameListNew";

    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void tableGameGridOpensTheFirstGamesVideoAndKeepsUnpaidGamesShut() throws Exception {
        String game = "{\"tableGameDetailId\":%d,\"tableGameDetailImg\":\"https://img.example/%d.png\","
                + "\"tableGameDetailName\":\"%s\",\"tableGameDetailUrl\":\"https://v.example/%d.mp4\",\"studyStatus\":0}";
        // A payStatus of 0 with a buyUrl is the state in which the buy button is expected to be
        // visible.
        server.reply(PATH, "{\"code\":0,\"data\":{\"tableGame\":{\"buyUrl\":\"https://buy.example/?g=1\",\"payStatus\":0,"
                + "\"tableGameName\":\"数字桌游\",\"tableDetailList\":[" + String.format(game, 51, 51, "第一关", 51) + ","
                + String.format(game, 52, 52, "第二关", 52) + "]}}}");
        Bundle bundle = new Bundle();
        bundle.putInt("courseId", 101);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TableGameActivity.class).putExtra("bundle", bundle);
        TableGameActivity activity = Robolectric.buildActivity(TableGameActivity.class, intent).setup().get();
        // The grid under test belongs to the first fragment.
        TableGameFragment fragment = activity.fragments.get(0);
        await(() -> fragment.adapter.getItemCount() == 6); // two games, padded to two rows of three
        // The courseId from the extras, 101, is sent as goodsId=101.
        assertNotNull(server.server.takeRequest(PATH + "?goodsId=101"));
        assertEquals("数字桌游", fragment.mTvName.getText().toString());
        assertEquals(View.VISIBLE, fragment.mStvBuy.getVisibility());

        View first = fragment.mRecyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("第一关", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_share).getVisibility());
        // The whole cell view takes the click, not an inner image.
        first.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(TableGamePalyActivity.class.getName(), play.getComponent().getClassName());
        Bundle extras = play.getBundleExtra("bundle");
        assertEquals("https://v.example/51.mp4", extras.getString("url"));
        assertEquals(51, extras.getInt("LessonId"));
        assertEquals("第一关", extras.getString("name"));

        // Clearing the click-time record keeps the next tap from being dropped as a repeat, so the
        // null intent comes from the pay gate alone.
        ClickUtils.lastClickTimes.clear();
        fragment.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
