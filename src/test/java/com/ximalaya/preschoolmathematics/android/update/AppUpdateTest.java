/*
 * Drives MainActivity's update check end to end. launchMain serves a version reply, starts the
 * activity and idles past the delayed check until the request has reached the server, and each
 * test then reads what follows. StandInServer serves both the version JSON and APK bytes written
 * into its folder, and DownloadService is run by hand from the intent the dialog's button starts.
 * A cancellable offer downloads and asks to install, a forced offer keeps its dialog and shows
 * progress, and a reply with mainVersion 104 gives no dialog but stores updateSeq and badges a
 * tab.
 */
package com.ximalaya.preschoolmathematics.android.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.SPUtils;

import com.ximalaya.preschoolmathematics.android.MainActivity;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.appupdate.service.DownloadService;
import com.ximalaya.preschoolmathematics.android.testing.StandInServer;
import com.ximalaya.preschoolmathematics.android.view.dialog.UpdateHorzitalDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import app.config.Constants;

/** The update check MainActivity runs 2 s after start: dialog, forced update, APK download. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Before
    public void resetDownloads() throws ReflectiveOperationException {
        // isDownloading is static and outlives a test; the first test waits for it to turn false,
        // so a value left true by an earlier download must not carry over.
        DownloadService.isDownloading = false;
        // FileProvider caches the roots of the first test's sandbox folders
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private MainActivity launchMain(String version) throws Exception {
        // The version object is spliced in raw, so callers pass JSON text; updateSeq 3 is what the
        // last test reads back from the preferences.
        server.reply("/math/api/version/getVersion", "{\"code\":0,\"data\":{\"updateSeq\":3,\"version\":" + version + "}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra(Constants.EXTRA_BUNDLE, new Bundle());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Robolectric's paused main looper runs nothing delayed by itself; idling 2100 ms passes
        // the 2 s delay before the check with 100 ms to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // The request runs on OkHttp's threads, so the looper is idled in a loop until the server
        // has recorded it.
        StandInServer.await(() -> server.server.takeRequest("/math/api/version/getVersion") != null);
        return activity;
    }

    @Test
    public void newerVersionOffersTheUpdateAndDownloadsTheApk() throws Exception {
        byte[] apk = "not really an apk".getBytes(StandardCharsets.UTF_8);
        // Written under the server folder, the file is served at baseUrl + /download/new.apk, the
        // address put in the reply.
        File served = new File(server.folder, "download/new.apk");
        served.getParentFile().mkdirs();
        Files.write(served.toPath(), apk);
        MainActivity activity = launchMain("{\"mainVersion\":\"105\",\"flag\":0,\"lastForced\":100,"
                + "\"updateContent\":\"更快更好\",\"address\":\"" + server.server.baseUrl() + "/download/new.apk\"}");

        // The dialog appears only after the reply's callback reaches the main thread, hence
        // another wait.
        StandInServer.await(() -> ShadowDialog.getLatestDialog() instanceof UpdateHorzitalDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("更快更好", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // flag 0 gives a dialog that can be cancelled, unlike the forced case below.
        assertTrue(shadowOf(dialog).isCancelable());
        TextView sure = dialog.findViewById(R.id.stv_sure);
        assertEquals("立即更新", sure.getText().toString());
        assertTrue(sure.isShown());

        // Storage permission is granted before the tap; with it, the tap dismisses the dialog and
        // starts DownloadService.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        sure.performClick();
        assertFalse(dialog.isShowing());
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        // Robolectric records started services without running them, so the service is built from
        // the recorded intent and its start command run here.
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        StandInServer.await(() -> !DownloadService.isDownloading);

        File saved = new File(Environment.getExternalStorageDirectory() + "/hxs", "hqgmath.apk");
        // Equal bytes show the file under the external storage's hxs folder is exactly what the
        // server served.
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
        // The install request is started from the application context, so it is read from the
        // application's shadow, not the activity's.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void forcedUpdateCannotBeClosedAndShowsTheProgress() throws Exception {
        new File(server.folder, "download").mkdirs();
        Files.write(new File(server.folder, "download/forced.apk").toPath(), new byte[4096]);
        launchMain("{\"mainVersion\":\"106\",\"flag\":1,\"lastForced\":100,\"updateContent\":\"必须更新\","
                + "\"address\":\"" + server.server.baseUrl() + "/download/forced.apk\"}");

        StandInServer.await(() -> ShadowDialog.getLatestDialog() instanceof UpdateHorzitalDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // flag 1: neither an outside touch nor Back, sent as a full down and up pair, may close
        // the dialog.
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TextView sure = dialog.findViewById(R.id.stv_sure);
        sure.performClick();
        // In the forced case the dialog stays open and the button is disabled, so a second tap
        // can't start a second download.
        assertTrue(dialog.isShowing());
        assertFalse(sure.isEnabled());
        Robolectric.buildService(DownloadService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService())
                .create().startCommand(0, 1);
        // The button's text carries the progress; all 4096 bytes served as forced.apk must arrive
        // before it reads 100%.
        StandInServer.await(() -> "正在下载新版本:100%".equals(sure.getText().toString()));
    }

    @Test
    public void sameVersionOffersNothingAndMarksTheMineTab() throws Exception {
        MainActivity activity = launchMain("{\"mainVersion\":\"104\",\"flag\":1,\"lastForced\":104}");
        // SPUtils.getInt returns -1 for a missing key and the rule cleared the preferences, so
        // this waits until the reply's updateSeq has been stored.
        StandInServer.await(() -> SPUtils.getInstance().getInt(Constants.WEIXIN_SHARE) != -1);

        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateHorzitalDialog);
        assertEquals(3, SPUtils.getInstance().getInt(Constants.WEIXIN_SHARE));
        // The badge on bottom navigation item 1 is shown.
        assertEquals(View.VISIBLE, activity.bottomNavigation.getMsgView(1).getVisibility());
    }
}
