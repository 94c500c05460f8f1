/*
 * Tests the practice list of the middle screen. One practice is served; the activity splits the
 * data into sections whose count the test waits for, and it shows the user's score over the total.
 * Tapping the practice inside the first section's nested grid starts WebHorizontalSmallActivity,
 * which receives the practice URL and type 1 inside the "bundle" extra.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.interesting;

import static com.ximalaya.preschoolmathematics.android.testing.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.testing.StandInServer;
import com.ximalaya.preschoolmathematics.android.view.activity.web.WebHorizontalSmallActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Interesting practice: the practices served by section, and a practice opening its game page.
 */
@RunWith(RobolectricTestRunner.class)
public class InterestNewestTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void practiceListOpensTheGamePageOfTheTappedPractice() throws Exception {
        // envType 2 sends courseType=2 in the list request.
        BaseApplication.envType = 2;
        // allUserMaxResult 12 over allResult 30 is shown as "12/30".
        server.reply("/math-thinking/api/practice/getNewPracticeList", "{\"code\":0,\"data\":{\"allResult\":30,"
                + "\"allUserMaxResult\":12,\"practiceList\":[{\"typeId\":50,\"img\":\"https://img.example/p/71.png\","
                + "\"title\":\"分一分\",\"url\":\"https://game.example/practice/71\",\"maxResult\":3,\"maxUserResult\":1}]}}");
        InterestNewestMiddleActivity activity = Robolectric.buildActivity(InterestNewestMiddleActivity.class).setup().get();
        // The data arrives asynchronously, so the test waits for the adapter to hold six entries.
        await(() -> activity.dataAdapter.getData().size() == 6); // one section per title
        assertNotNull(server.server.takeRequest("/math-thinking/api/practice/getNewPracticeList?courseType=2"));
        assertEquals("12/30", activity.progressText.getText().toString());

        // position 0 is the header; the first section's grid holds the practice
        RecyclerView grid = activity.mRvData.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_data);
        // The click target is the item's iv_content view, not the row itself.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_content).performClick();
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebHorizontalSmallActivity.class.getName(), game.getComponent().getClassName());
        Bundle extras = game.getBundleExtra("bundle");
        assertEquals("https://game.example/practice/71", extras.getString("url"));
        // The game page is opened with type 1.
        assertEquals(1, extras.getInt("type"));
    }
}
