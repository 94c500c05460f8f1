/*
 * Sends GET requests through OkGo with a JsonCallback subclass and checks which callback each
 * reply code reaches. fetchToken clears the two response fields, runs the request and waits until
 * either field is set. onEvent collects the String events posted on EventBus, and the toast from
 * onError is read through ShadowToast. Codes 0 and 10001 reach onSuccess with their data parsed.
 * Codes 90, 96 and 97 wipe the token and post EVENT_TOKEN_INVALID, and any other code reaches
 * onError with the server's msg.
 */
package com.ximalaya.preschoolmathematics.android.network;

import static com.ximalaya.preschoolmathematics.android.testing.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.bean.StartPageTokenBean;
import com.ximalaya.preschoolmathematics.android.testing.StandInServer;
import com.ximalaya.preschoolmathematics.android.testing.Toasts;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.config.Constants;
import app.util.ClickUtils;

/**
 * JsonCallback's reply rules, through OkGo against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class JsonCallbackTest {

    /**
     * This path keys both the registered replies and the recorded requests.
     */
    private static final String PATH = "/xmkp-math-thinking/api/login/touristInfo";
    private static final String URL = "https://m.mathapp.example" + PATH;

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Strings posted on the default EventBus while this test is registered, kept in the order they
     * arrive.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Set from the callbacks; fetchToken waits until one of them is non-null.
     */
    private Response<?> success;
    private Response<?> error;

    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        // Cleared so that a token or other value stored by an earlier test cannot change how these
        // replies are handled.
        SPUtils.getInstance().clear();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Without this the default EventBus would keep this test instance registered and deliver
        // later tests' events to it.
        EventBus.getDefault().unregister(this);
    }

    private void fetchToken() {
        // Both fields are reset so the wait below ends only on this request's outcome.
        success = error = null;
        OkGo.<LzyResponse<StartPageTokenBean>>get(URL).execute(new JsonCallback<LzyResponse<StartPageTokenBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<StartPageTokenBean>> response) {
                success = response;
            }

            @Override
            public void onError(Response<LzyResponse<StartPageTokenBean>> response) {
                // super.onError keeps JsonCallback's own error handling, which shows the toast
                // counted in anyOtherCodeReachesOnErrorWithTheServersMessage.
                super.onError(response);
                error = response;
            }
        });
        await(() -> success != null || error != null);
    }

    @Test
    public void codesZeroAnd10001DeliverTheReply() throws Exception {
        // Both codes count as success; the returned token, t-0 or t-10001, shows the data object
        // was parsed into StartPageTokenBean.
        for (int code : new int[]{0, 10001}) {
            server.reply(PATH, "{\"code\":" + code + ",\"msg\":\"ok\",\"data\":{\"token\":\"t-" + code + "\"}}");
            fetchToken();
            assertNull(error);
            @SuppressWarnings("unchecked")
            LzyResponse<StartPageTokenBean> body = (LzyResponse<StartPageTokenBean>) success.body();
            assertEquals("t-" + code, body.data.getToken());
        }
        // the headers JsonCallback adds in onStart reach the server
        assertEquals("Android", server.server.takeRequest(PATH).header("device"));
    }

    @Test
    public void tokenFailureCodesClearTheTokenAndPostTokenInvalid() throws Exception {
        for (int code : new int[]{90, 96, 97}) {
            // Before each code the token is set to "old" both in memory and in preferences, and
            // the events are cleared, so each code must clear both copies and post the event
            // again.
            BaseApplication.token = "old";
            SPUtils.getInstance().put("token", "old");
            events.clear();
            server.reply(PATH, "{\"code\":" + code + ",\"msg\":\"x\"}");
            fetchToken();
            assertNull(success);
            assertEquals("", BaseApplication.token);
            assertEquals("", SPUtils.getInstance().getString("token"));
            assertTrue(events.contains(Constants.EVENT_TOKEN_INVALID));
        }
    }

    @Test
    public void anyOtherCodeReachesOnErrorWithTheServersMessage() throws Exception {
        // Cleared so click times recorded by earlier tests do not carry over; ShadowToast is reset
        // so the toast count below starts from zero.
        ClickUtils.lastClickTimes.clear();
        ShadowToast.reset();
        server.reply(PATH, "{\"code\":5,\"msg\":\"课程不存在\"}");
        fetchToken();
        assertNull(success);
        // The exception must carry the server's msg unchanged.
        assertEquals("课程不存在", error.getException().getMessage());
        // and onError shows that msg, once
        assertEquals("课程不存在", Toasts.latest());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void voidReplyParsesThroughSimpleResponse() throws Exception {
        // The reply has no data field, yet LzyResponse<Void> still receives code 0 and msg "done".
        server.reply(PATH, "{\"code\":0,\"msg\":\"done\"}");
        List<LzyResponse<Void>> got = new ArrayList<>();
        OkGo.<LzyResponse<Void>>get(URL).execute(new JsonCallback<LzyResponse<Void>>() {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                got.add(response.body());
            }
        });
        await(() -> !got.isEmpty());
        assertEquals(0, got.get(0).code);
        assertEquals("done", got.get(0).msg);
    }
}
