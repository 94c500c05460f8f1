/*
 * Tests the task-and-gift screen under Robolectric. The open helper serves a task JSON and an
 * empty gift list, builds the activity and waits for the task to be applied. Each test then reads
 * the rendered cells and labels and drives one action through the server. The first test walks the
 * screenshot flow: a dialog, a photo picked and fed back as an activity result, then a multipart
 * image upload whose returned URL is posted to task/doUpload, then the success dialog. The second
 * posts the claim for a finished task that has a gift.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.testing.StandInServer;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import stubs.server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class GoodGiftTest {

    private static final String API = "/math-thinking/api/";

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Both endpoints are answered before the activity is built, because setup() starts it and its
     * loading at once. The wait treats a taskStatus still at -1 as the served task not yet
     * applied.
     */
    private GoodGiftActivity open(String task) throws Exception {
        server.reply(API + "task/current", "{\"code\":0,\"data\":" + task + "}");
        server.reply(API + "task/giftList", "{\"code\":0,\"data\":{\"giftList\":[]}}");
        GoodGiftActivity activity = Robolectric.buildActivity(GoodGiftActivity.class).setup().get();
        StandInServer.await(() -> activity.taskStatus != -1);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The view shows within the first screen (no scrolling). */
    private static void assertOnFirstScreen(View view) {
        // The view's bottom edge, its screen y plus its height, must not pass the display height.
        // Under the w360dp-h640dp-xxhdpi qualifier used below, that height is 640 × 3 = 1920
        // pixels.
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        assertTrue(view.isShown());
        assertTrue(at[1] + view.getHeight() <= view.getResources().getDisplayMetrics().heightPixels);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void showsTheTaskDaysThenUploadsAScreenshot() throws Exception {
        // Four cells are expected: one leading cell plus one per processList entry, each showing
        // its label in whichever of the white or blue text is visible. The expected 42% fits
        // success 3 of total 7 (42.8) with the fraction dropped, and the missing count fits rCount
        // 4.
        GoodGiftActivity activity = open("{\"isFirst\":0,\"type\":2,\"status\":0,\"gId\":7,\"hasGift\":0,"
                + "\"total\":7,\"success\":3,\"rCount\":4,\"rDays\":5,"
                + "\"processList\":[{\"days\":1,\"status\":1},{\"days\":2,\"status\":-1},{\"days\":3,\"status\":0}]}");
        // The two upload replies are set only now, since those calls are made only after the album
        // result comes back.
        server.reply(API + "feedback/uploadImg", "{\"code\":0,\"data\":[{\"img\":\"https://img.example/shot.png\"}]}");
        server.reply(API + "task/doUpload", "{\"code\":0,\"data\":{}}");

        ArrayList<String> days = new ArrayList<>();
        for (int i = 0; i < activity.mRlData.getChildCount(); i++) {
            View cell = activity.mRlData.getChildAt(i);
            TextView day = cell.findViewById(R.id.stv_white).getVisibility() == View.VISIBLE
                    ? cell.findViewById(R.id.stv_white) : cell.findViewById(R.id.stv_blue);
            days.add(day.getText().toString());
        }
        assertEquals("[首次, 1天, 2天, 3天]", days.toString());
        assertEquals("已完成42%", text(activity, R.id.tv_progress));
        assertEquals("还差  4  次", text(activity, R.id.stv_lack_count));
        assertEquals("上传截图", text(activity, R.id.stv_cant_up));
        // Layout must run before screen positions are read; the three views must then fit on the
        // first screen with no scrolling.
        shadowOf(Looper.getMainLooper()).idle();
        assertOnFirstScreen(activity.findViewById(R.id.tv_progress));
        assertOnFirstScreen(activity.findViewById(R.id.stv_lack_count));
        assertOnFirstScreen(activity.findViewById(R.id.tv_what_num));

        activity.findViewById(R.id.stv_up_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's iv_bottom view starts the photo picker, whose intent is captured so that a
        // result can be delivered to it.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_bottom).performClick();
        Intent album = shadowOf(activity).getNextStartedActivity();
        // A three-byte temp file is handed back under EasyPhotos.RESULT_PHOTOS as the single
        // picked photo, in the form the picker returns.
        File shot = File.createTempFile("shot", ".png");
        Files.write(shot.toPath(), new byte[]{1, 2, 3});
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(null, shot.getPath()));
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        // Waiting on doUpload covers both calls, since it goes out only after the image upload
        // answers.
        StandInServer.await(() -> server.server.requests().toString().contains("doUpload"));

        ApiStandIn.Recorded upload = server.server.takeRequest(API + "feedback/uploadImg");
        assertTrue(upload.header("Content-Type").startsWith("multipart/form-data"));
        assertTrue(upload.body.contains("name=\"file1\""));
        // The imgUrl posted to doUpload is exactly the URL that feedback/uploadImg returned, so
        // the two calls are chained.
        assertEquals("https://img.example/shot.png",
                new JSONObject(server.server.takeRequest(API + "task/doUpload").body).getString("imgUrl"));
        // The success dialog appears after the doUpload reply, so the test waits until the latest
        // dialog has a stv_content view.
        StandInServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.stv_content) != null);
        assertEquals("你的截图已上传成功,我们会认真审核,请静待审核结果！",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.stv_content)).getText().toString());
    }

    @Test
    public void claimsTheGiftOfAFinishedTask() throws Exception {
        // A status of 5 together with hasGift 1 is the state in which the claim button is expected
        // to be visible.
        GoodGiftActivity activity = open("{\"isFirst\":0,\"type\":1,\"status\":5,\"gId\":42,\"hasGift\":1,"
                + "\"total\":7,\"success\":7,\"rCount\":0,\"rDays\":0,\"processList\":[]}");
        server.reply(API + "task/claimGift", "{\"code\":0,\"data\":{}}");

        View claim = activity.findViewById(R.id.stv_finish_get);
        assertEquals(View.VISIBLE, claim.getVisibility());
        claim.performClick();
        StandInServer.await(() -> server.server.requests().toString().contains("claimGift"));

        // The gId from the served task, 42, is sent back as a JSON string.
        assertEquals("42", new JSONObject(server.server.takeRequest(API + "task/claimGift").body).getString("gId"));
        StandInServer.await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("你的学习内容礼品已放入学习内容-拓展内容内，可以带着学员去学习啦~~",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.stv_content)).getText().toString());
    }
}
