/*
 * Opens the picture-book list for one quarter, passing the title and quarter in a "bundle" extra,
 * and serves one book. It then checks the request's quarter parameter and the player intent that a
 * tapped book starts.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.picture;

import static com.ximalaya.preschoolmathematics.android.testing.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.testing.StandInServer;
import com.ximalaya.preschoolmathematics.android.view.activity.video.PicturePlayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Picture books: the quarter's books served, and a book opening the player with its video.
 */
@RunWith(RobolectricTestRunner.class)
public class DalteNixTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void pictureBookListOpensThePlayerWithTheBooksVideo() throws Exception {
        server.reply("/math-thinking/api/practiceQuarter/detail", "{\"code\":0,\"data\":{\"data\":["
                + "{\"id\":61,\"imgUrl\":\"https://img.example/61.png\",\"title\":\"小熊数星星\",\"url\":\"https://v.example/61.mp4\"}]}}");
        // Extras travel inside a Bundle stored under the key "bundle", which is the form this
        // screen and the player both read.
        Bundle bundle = new Bundle();
        bundle.putString("title", "第三季绘本");
        bundle.putInt("quarter", 3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DalteNixActivity.class).putExtra("bundle", bundle);
        DalteNixActivity activity = Robolectric.buildActivity(DalteNixActivity.class, intent).setup().get();
        // The title comes straight from the extras, so it is checked before any wait.
        assertEquals("第三季绘本", activity.mTvTitle.getText().toString());
        await(() -> activity.adapter.getItemCount() == 1);
        // The quarter from the extras, 3, is sent as the query parameter.
        assertNotNull(server.server.takeRequest("/math-thinking/api/practiceQuarter/detail?quarter=3"));

        // Only the item's iv_content image is clicked; the player is expected to get the book's
        // url, its id, and its title under "name".
        activity.mRlData.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_content).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicturePlayActivity.class.getName(), play.getComponent().getClassName());
        Bundle extras = play.getBundleExtra("bundle");
        assertEquals("https://v.example/61.mp4", extras.getString("url"));
        assertEquals(61, extras.getInt("id"));
        assertEquals("小熊数星星", extras.getString("name"));
    }
}
