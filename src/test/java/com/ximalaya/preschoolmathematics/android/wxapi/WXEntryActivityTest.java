/*
 * Robolectric tests that hand WXEntryActivity the intent fromWeChat builds and check which
 * EventBus events it posts and that it finishes. The test instance registers itself before each
 * test, and onEvent collects every posted object into events. BaseApplication.sessionKey is set
 * first to a screen name, and the tests expect it to decide which event the reply produces. Share
 * replies use SendMessageToWX.Resp with command type 2. The login reply uses SendAuth.Resp with
 * type 1 and a getUserInfo reply.
 */
package com.ximalaya.preschoolmathematics.android.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.bean.WexinUserBean;
import com.ximalaya.preschoolmathematics.android.testing.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Rule
    public StandInServer server = new StandInServer();

    public final List<Object> events = new ArrayList<>();

    /**
     * Subscribing to Object receives every posted type, both the string events and the
     * WexinUserBean.
     */
    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    /**
     * The intent WeChat sends to an app's wxapi entry: the reply's own fields (BaseResp.toBundle), the command type,
     * and the message fields the OpenSDK's handleIntent checks (token, sender package, version and their checksum).
     */
    public static Intent fromWeChat(Class<? extends Activity> entry, BaseResp resp, int commandType) {
        Bundle extras = new Bundle();
        // The response's own fields, such as errCode, go into the extras before the message fields
        // are added.
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        int sdkVersion = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        extras.putString("_mmessage_content", content);
        extras.putInt("_mmessage_sdkVersion", sdkVersion);
        extras.putString("_mmessage_appPackage", "com.tencent.mm");
        // The checksum comes from the OpenSDK's own routine over the same content, version and
        // package put in the extras above.
        extras.putByteArray("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        // The tests use 1 for login replies and 2 for share replies, matching the two response
        // classes.
        extras.putInt("_wxapi_command_type", commandType);
        return new Intent(RuntimeEnvironment.getApplication(), entry).putExtras(extras);
    }

    private Activity shareReply(String sessionKey, int errCode) {
        // The key is set before the activity is built, so it is in place when the reply is
        // handled.
        BaseApplication.sessionKey = sessionKey;
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        return Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, resp, 2)).setup().get();
    }

    @Test
    public void aShareReplyReachesTheEventTheSharingScreenWaitsFor() {
        // Each pair is a sessionKey and the single event expected for an ERR_OK reply. Both
        // course-list screens expect WX_SHARE_COURES.
        String[][] routes = {
                {"StudyWeekActivity", "WEIXIN_SHARE"},
                {"GoodGiftActivity", "WEIXIN_SHARE"},
                {"AnswerCompleteActivity", "WEIXIN_SHARE"},
                {"CourseListActivity", "WX_SHARE_COURES"},
                {"CourseListMiddleActivity", "WX_SHARE_COURES"},
                {"WxShareDialogActivity", "WX_SHARE_DIALOG_SUCCESS"},
        };
        for (String[] route : routes) {
            // Events are cleared for each route so each assertion sees one reply, and route[0] is
            // the assertion message, so a failure names the screen.
            events.clear();
            Activity entry = shareReply(route[0], BaseResp.ErrCode.ERR_OK);
            assertEquals(route[0], Arrays.asList(route[1]), events);
            assertTrue(entry.isFinishing());
        }
    }

    @Test
    public void aCancelledReplyPostsWxCancelAndAnAuthReplyLoadsTheWeChatUser() throws Exception {
        // Two cancelled replies, from LoginActivity and from StudyWeekActivity, give one
        // WX_CANCLE_TOURES event between them.
        assertTrue(shareReply("LoginActivity", BaseResp.ErrCode.ERR_USER_CANCEL).isFinishing());
        assertTrue(shareReply("StudyWeekActivity", BaseResp.ErrCode.ERR_USER_CANCEL).isFinishing());
        assertEquals(Arrays.asList("WX_CANCLE_TOURES"), events);

        events.clear();
        // An auth reply with sessionKey LoginActivity is expected to fetch the user from this
        // endpoint.
        server.reply("/math-thinking/api/login/getUserInfo", "{\"code\":0,\"data\":{\"wxMpUser\":{\"openId\":\"o-1\",\"nickname\":\"Ann\"}}}");
        BaseApplication.sessionKey = "LoginActivity";
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.errCode = BaseResp.ErrCode.ERR_OK;
        auth.code = "C42";
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, auth, 1)).setup().get();
        // The user request completes after the activity is built, so the test waits for the first
        // event.
        StandInServer.await(() -> !events.isEmpty());

        // The auth code C42 is passed as the code query.
        assertEquals("/math-thinking/api/login/getUserInfo?code=C42", server.server.takeRequest("/math-thinking/api/login/getUserInfo").path);
        // The posted event is the parsed WexinUserBean, and its nickname comes from wxMpUser.
        assertEquals("Ann", ((WexinUserBean) events.get(0)).getWxMpUser().nickname);
        assertTrue(entry.isFinishing());
    }
}
