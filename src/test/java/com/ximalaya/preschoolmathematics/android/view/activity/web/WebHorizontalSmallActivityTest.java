/*
 * Tests WebHorizontalSmallActivity, a web view screen whose page talks to the app through a
 * JavaScript interface named android. signedIn sets the token and device id before each test; both
 * are appended to every loaded url. bridge fetches that interface from the shadow web view so
 * tests can call it as the page would. One test follows a game opened after a first video to its
 * practice page and back out. The other starts and stops recording through the bridge and waits
 * for the status the activity sends back to the page.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.testing.StandInServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class WebHorizontalSmallActivityTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Before
    public void signedIn() {
        BaseApplication.token = "tok";
        BaseApplication.deviceId = "dev-1";
    }

    private static WebHorizontalSmallActivity open(Intent intent) {
        return Robolectric.buildActivity(WebHorizontalSmallActivity.class, intent).setup().get();
    }

    private static WebHorizontalSmallActivity.RecorderBridge bridge(WebHorizontalSmallActivity game) {
        // The object registered under the name android is cast to RecorderBridge.
        return (WebHorizontalSmallActivity.RecorderBridge) shadowOf(game.webView).getJavascriptInterface("android");
    }

    /** The bundle a lesson video builds for its game (CoursePlayNewActivity, first viewing). */
    private static Intent gameAfterFirstVideo() {
        // With firstVideo 1 and a practiceUrl, closing the game opens the practice page; closing
        // that page, as the test shows, opens nothing more.
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://game.example/g/12");
        bundle.putString("practiceUrl", "https://game.example/p/12");
        bundle.putInt("type", 3);
        bundle.putInt("firstVideo", 1);
        return new Intent(RuntimeEnvironment.getApplication(), WebHorizontalSmallActivity.class).putExtra("bundle", bundle);
    }

    @Test
    public void aGameLoadsWithThePlayersParamsAndClosingItOpensThePractice() {
        WebHorizontalSmallActivity game = open(gameAfterFirstVideo());
        // userToken, systemFlag 1, deviceNumber, bgMusicVolume 100 and isDev 0 are appended to the
        // url in that order.
        assertEquals("https://game.example/g/12?userToken=tok&systemFlag=1&deviceNumber=dev-1&bgMusicVolume=100&isDev=0",
                shadowOf(game.webView).getLastLoadedUrl());

        bridge(game).closeGame();
        Intent next = shadowOf(game).getNextStartedActivity();
        assertTrue(game.isFinishing());
        assertEquals("https://game.example/p/12", next.getBundleExtra("bundle").getString("url"));
        assertEquals(3, next.getBundleExtra("bundle").getInt("type"));

        WebHorizontalSmallActivity practice = open(next);
        assertEquals("https://game.example/p/12?userToken=tok&systemFlag=1&deviceNumber=dev-1&bgMusicVolume=100&isDev=0",
                shadowOf(practice.webView).getLastLoadedUrl());
        bridge(practice).closeGame();
        assertTrue(practice.isFinishing());
        assertNull(shadowOf(practice).getNextStartedActivity());
    }

    @Test
    public void thePageRecordsTheChildsVoiceAndHearsTheRecorderState() {
        // RECORD_AUDIO is granted before the activity is built so starting the recorder can
        // succeed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        WebHorizontalSmallActivity game = open(gameAfterFirstVideo());

        // Code 1 from the page starts the recorder, and the activity answers through a javascript:
        // url calling changeValueMediaStatus with code 3; the expected url ends with a space,
        // which equals matches exactly.
        bridge(game).sendMediaContrl("{\"code\":\"1\"}");
        assertTrue(game.recorder.isRecording);
        StandInServer.await(() -> "javascript:window.testRecorder.changeValueMediaStatus('{\"code\":\"3\"}') "
                .equals(shadowOf(game.webView).getLastLoadedUrl()));

        // Code 3 stops the recorder and leaves an .m4a path in mediaPath; the answer then carries
        // code 4.
        bridge(game).sendMediaContrl("{\"code\":\"3\"}");
        assertFalse(game.recorder.isRecording);
        assertTrue(game.mediaPath.endsWith(".m4a"));
        StandInServer.await(() -> "javascript:window.testRecorder.changeValueMediaStatus('{\"code\":\"4\"}') "
                .equals(shadowOf(game.webView).getLastLoadedUrl()));
    }
}
