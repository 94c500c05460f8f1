/*
 * Exercises LoginActivity's WeChat and tourist login paths under Robolectric. installWeChat
 * registers a package under WeChat's package name so the activity finds WeChat installed. Tapping
 * the WeChat button starts the login, and weChatReplies then plays WeChat's answer by launching
 * the app's WXEntryActivity with the extras the OpenSDK expects. The tests follow the resulting
 * server calls (getUserInfo with the code, verifyWechat with openid and unionid, then myInfo) and
 * check the stored token, the tourist flag and which screen opens next. The button is always
 * tapped before the reply is delivered, and the tap is checked to set sessionKey to LoginActivity.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.bean.SerializableMap;
import com.ximalaya.preschoolmathematics.android.testing.StandInServer;
import com.ximalaya.preschoolmathematics.android.view.activity.year.YearCourseKnowActivity;
import com.ximalaya.preschoolmathematics.android.wxapi.WXEntryActivity;
import com.ximalaya.preschoolmathematics.android.testing.Toasts;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * getUserInfo's reply. openId o1 and unionId u1 are later checked to be sent on, keyed openid
     * and unionid, in the verifyWechat body, and openid in the bind-phone map.
     */
    private static final String USER = "{\"code\":0,\"data\":{\"wxMpUser\":{\"openId\":\"o1\",\"nickname\":\"Mo\","
            + "\"sexDesc\":\"男\",\"sex\":1,\"language\":\"zh\",\"city\":\"c\",\"province\":\"p\",\"country\":\"CN\","
            + "\"headImgUrl\":\"h\",\"unionId\":\"u1\"}}}";

    @Rule
    public StandInServer server = new StandInServer();

    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Installs a package with WeChat's package name and one signature through the shadow package
     * manager; without it the click only shows the not-installed toast, as the third test shows.
     */
    private static void installWeChat() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.tencent.mm";
        info.signatures = new Signature[] {new Signature("0a")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** WeChat's reply to SendAuth, delivered to the app's wxapi.WXEntryActivity as the OpenSDK channel builds it. */
    private static void weChatReplies(int errCode, String code) {
        // errCode and code vary by test; state is always wechat_login.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_login";
        Bundle extras = new Bundle();
        // toBundle writes the response fields into the extras so the entry activity can rebuild
        // the SendAuth response from its intent.
        resp.toBundle(extras);
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        // Besides the response fields, the intent carries the SDK version, sender package, content
        // and checksum extras that the OpenSDK checks before it passes a response on to the app's
        // handler.
        Intent intent = new Intent().setClassName(pkg, pkg + ".wxapi.WXEntryActivity")
                .putExtras(extras)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"))
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // Building the entry activity is what delivers the reply; its setup runs the app's
        // response handling.
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
    }

    @Test
    public void weChatLoginFromTheAuthReplyStoresTheTokenAndOpensTheYearCourse() throws Exception {
        // binding 1 marks an account that already has a phone: login goes on to myInfo, and
        // hasAnnualLessons 1 there routes to the year course.
        server.reply("/math-thinking/api/login/getUserInfo", USER)
                .reply("/math-thinking/api/login/verifyWechat", "{\"code\":0,\"data\":{\"token\":\"wx\",\"binding\":1}}")
                .reply("/math-thinking/api/user/myInfo", "{\"code\":0,\"data\":{\"hasAnnualLessons\":1}}");
        installWeChat();
        LoginActivity activity = open();
        activity.findViewById(R.id.ll_weixin).performClick();
        assertEquals("LoginActivity", BaseApplication.sessionKey);

        weChatReplies(BaseResp.ErrCode.ERR_OK, "c0de");
        // await polls until the activity finishes, which here happens only after the whole chain
        // of server calls.
        StandInServer.await(activity::isFinishing);
        // The auth code c0de is sent to getUserInfo as the code query parameter.
        assertEquals("/math-thinking/api/login/getUserInfo?code=c0de",
                server.server.takeRequest("/math-thinking/api/login/getUserInfo").path);
        String verify = server.server.takeRequest("/math-thinking/api/login/verifyWechat").body;
        assertTrue(verify, verify.contains("\"openid\":\"o1\"") && verify.contains("\"unionid\":\"u1\""));
        assertEquals("wx", BaseApplication.token);
        assertEquals("wx", SPUtils.getInstance().getString("token"));
        // The lookup's default is true, so a false result proves the flag was written as false,
        // not left missing.
        assertFalse(SPUtils.getInstance().getBoolean("tourist", true));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(YearCourseKnowActivity.class.getName(), next.getComponent().getClassName());
        // Unlike the tourist test, whose myInfo carries a babyDocumens entry, here the bundle
        // holds baby 1.
        assertEquals(1, next.getBundleExtra("bundle").getInt("baby"));
    }

    @Test
    public void weChatLoginOfAnAccountWithNoPhoneBoundOpensBindPhone() throws Exception {
        // binding 0 sends the user to bind a phone instead of completing the login.
        server.reply("/math-thinking/api/login/getUserInfo", USER)
                .reply("/math-thinking/api/login/verifyWechat", "{\"code\":0,\"data\":{\"token\":\"wx0\",\"binding\":0}}");
        installWeChat();
        LoginActivity activity = open();
        activity.findViewById(R.id.ll_weixin).performClick();

        weChatReplies(BaseResp.ErrCode.ERR_OK, "c0de");
        StandInServer.await(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("绑定手机", next.getBundleExtra("bundle").getString("title"));
        assertEquals("o1", ((SerializableMap) next.getBundleExtra("bundle").getSerializable("serializableMap")).getMap().get("openid"));
        // The verify token is not adopted while no phone is bound.
        assertFalse("wx0".equals(BaseApplication.token));
        // takeRequest returns null for a path with no recorded request, so myInfo is never asked
        // for on this path.
        assertNull(server.server.takeRequest("/math-thinking/api/user/myInfo"));
    }

    @Test
    public void weChatMissingOrCancelledLogsNothingIn() throws Exception {
        // No installWeChat here, so the tap ends in the not-installed toast.
        LoginActivity activity = open();
        activity.findViewById(R.id.ll_weixin).performClick();
        StandInServer.await(() -> true);
        assertEquals("未安装微信", Toasts.latest());

        // A cancelled reply without a code must send no request and leave the login screen open.
        weChatReplies(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        StandInServer.await(() -> true);
        assertTrue(server.server.requests().isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void skipLogsInAsATouristAndOpensTheNextScreen() throws Exception {
        // touristInfo's token becomes the app token; myInfo has hasAnnualLessons 1 and one
        // babyDocumens entry.
        server.reply("/math-thinking/api/login/touristInfo", "{\"code\":0,\"data\":{\"token\":\"t\"}}")
                .reply("/math-thinking/api/user/myInfo",
                        "{\"code\":0,\"data\":{\"hasAnnualLessons\":1,\"babyDocumens\":[{}]}}");
        LoginActivity activity = open();
        activity.findViewById(R.id.tv_skip).performClick();
        StandInServer.await(activity::isFinishing);
        assertEquals("t", BaseApplication.token);
        assertTrue(SPUtils.getInstance().getBoolean("tourist"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(YearCourseKnowActivity.class.getName(), next.getComponent().getClassName());
        // With a baby document present, the year course bundle carries no baby extra.
        assertNull(next.getBundleExtra("bundle").get("baby"));
    }
}
