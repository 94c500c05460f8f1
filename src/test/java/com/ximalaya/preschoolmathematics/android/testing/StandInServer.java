package com.ximalaya.preschoolmathematics.android.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import app.util.ClickUtils;
import butterknife.internal.DebouncingOnClickListener;
import stubs.server.ApiStandIn;

/**
 * Starts the API stand-in on a folder of reply files that a test writes, and points the app's OkGo client at it.
 * Robolectric keeps the app's static state between tests, so it also resets what the screens share: the login and
 * pay state, the tap windows, ButterKnife's click gate, the preferences and EventBus's subscribers.
 */
public class StandInServer extends ExternalResource {

    public File folder;
    public ApiStandIn server;

    @Override
    protected void before() throws IOException {
        // Every test starts logged out: ClickUtils.needLogin() reports true while the token is
        // empty.
        BaseApplication.token = "";
        BaseApplication.sessionKey = "";
        BaseApplication.statusCode = "0";
        BaseApplication.appKey = "";
        // A tap recorded by an earlier test could still be inside its window and make this test's
        // first tap count as fast.
        ClickUtils.lastClickTimes.clear();
        SPUtils.getInstance().clear();
        try {
            // ButterKnife ignores clicks until its "enable again" message runs; a test that ended
            // before it ran must not leave the next test's first click ignored
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // A new folder per test, so reply files written by one test are never served to the next.
        folder = Files.createTempDirectory("replies").toFile();
        server = new ApiStandIn(folder);
        ApiStandIn.pointOkGoAt(server);
    }

    @Override
    protected void after() {
        // The server is stopped before the bus is cleared, so a failing reflective step still
        // leaves no server running.
        server.stop();
        try {
            // screens left open by a test stay registered: start the next test with a new default bus
            Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
            defaultInstance.setAccessible(true);
            defaultInstance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Serves {@code json} for requests to {@code path} (the URL path, query left out). */
    public StandInServer reply(String path, String json) throws IOException {
        // For example, "/math/api/version/getVersion" becomes
        // folder/math/api/version/getVersion.json.
        File file = new File(folder, path.replaceFirst("^/", "") + ".json");
        // Nested paths need their folders made before the write.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    /** Runs the main looper until {@code done} holds (the requests run on OkHttp's threads). */
    public static void await(BooleanSupplier done) {
        // Gives up after 10 s with an AssertionError rather than hanging the build.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Replies reach the screens through callbacks posted to the main looper; idling runs
            // them, and the sleep gives OkHttp's threads time.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs anything posted just as the condition came true, before the test goes on to assert.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
