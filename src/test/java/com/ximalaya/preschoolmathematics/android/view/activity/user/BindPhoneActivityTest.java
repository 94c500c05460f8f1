/*
 * Drives BindPhoneActivity under Robolectric, opened the way LoginActivity's phone button opens
 * it, while StandInServer answers each endpoint by path with a fixed JSON reply. The main test
 * goes from the captcha check through the SMS send, bind, SMS verify, quick login and app login,
 * then checks the stored token and the next screen. The other tests check that an empty or
 * malformed phone is refused before any request, and that a reply asking for a captcha opens the
 * risk-verify dialog instead of sending the SMS.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.ximalaya.preschoolmathematics.android.MainActivity;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.testing.StandInServer;
import com.ximalaya.preschoolmathematics.android.testing.Toasts;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.ClickThrottle;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        // Every test needs the nonce and the SMS-send replies; a test adds the rest of its
        // endpoints itself.
        server.reply("/mobile/nonce", "{\"ret\":0,\"nonce\":\"n\"}")
                .reply("/mobile/sms/v3/send", "{\"ret\":0}");
    }

    /** Opened as LoginActivity's phone login opens it. */
    private BindPhoneActivity open() {
        // The intent comes from the real LoginActivity click, so BindPhoneActivity receives the
        // extras that the phone-login path puts there.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_phone).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
    }

    private static void tap(BindPhoneActivity activity, int id) {
        // ClickThrottle.lastClickId is static, so it carries over from earlier taps and earlier
        // tests; resetting it before each tap lets taps that follow each other, even on the same
        // view, reach their handlers.
        ClickThrottle.lastClickId = -1;
        activity.findViewById(id).performClick();
        StandInServer.await(() -> true); // lets butterknife's debouncer re-enable clicks
    }


    @Test
    public void phoneLoginWithCodeStoresTheTokenAndOpensTheNextScreen() throws Exception {
        server.reply("/captcha-web/check/slide/get", "{\"needCaptcha\":\"false\",\"token\":\"otp\"}")
                .reply("/math-thinking/api/login/bindingPhone", "{\"code\":0,\"data\":{}}")
                .reply("/mobile/sms/v2/verify", "{\"ret\":0,\"bizKey\":\"bk\"}")
                .reply("/mobile/login/quick/v2", "{\"ret\":0}")
                .reply("/math-thinking/api/login/loginAfterCheck", "{\"code\":0,\"data\":{\"token\":\"app\"}}")
                .reply("/math-thinking/api/user/myInfo", "{\"code\":0,\"data\":{\"hasAnnualLessons\":0}}");
        BindPhoneActivity activity = open();
        assertEquals("手机号登录", activity.mTvTitle.getText().toString());

        activity.mEtPhone.setText("13800000000");
        tap(activity, R.id.tv_verify);
        // The countdown label shows as soon as the tap is handled, before any network reply.
        assertTrue(activity.mTvVerify.getText().toString().startsWith("重新获取("));
        StandInServer.await(() -> "发送成功".equals(Toasts.latest()));
        String captcha = server.server.takeRequest("/captcha-web/check/slide/get").path;
        // The sessionId is sent, but the uid is absent because LoginServiceClient.getTimestamp
        // gives -1 at this point.
        assertTrue(captcha, captcha.contains("sessionId=") && !captcha.contains("uid="));
        String sms = server.server.takeRequest("/mobile/sms/v3/send").body;
        // Both values flow on from earlier replies: fdsOtp is the captcha reply's token "otp", and
        // nonce is the "n" from the nonce reply set in setUp.
        assertTrue(sms, sms.contains("fdsOtp=otp") && sms.contains("nonce=n"));

        activity.mEtCode.setText("1234");
        tap(activity, R.id.btn_submit);
        StandInServer.await(activity::isFinishing);
        String bind = server.server.takeRequest("/math-thinking/api/login/bindingPhone").body;
        assertTrue(bind, bind.contains("\"phone\":\"13800000000\"") && bind.contains("\"code\":\"1234\""));
        assertNotNull(server.server.takeRequest("/mobile/sms/v2/verify"));
        // smsKey carries the bizKey "bk" from the verify reply into the quick-login form.
        assertTrue(server.server.takeRequest("/mobile/login/quick/v2").body.contains("smsKey=bk"));
        // The token "app" comes from the loginAfterCheck reply, not from the passport replies.
        assertEquals("app", BaseApplication.token);
        assertEquals("app", SPUtils.getInstance().getString("token"));
        // The default of true makes the check fail when the key was never written.
        assertEquals(false, SPUtils.getInstance().getBoolean("tourist", true));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // With myInfo's hasAnnualLessons at 0, the test expects baby 1 in the started screen's
        // bundle.
        assertEquals(1, next.getBundleExtra("bundle").getInt("baby"));
    }

    @Test
    public void anEmptyOrMalformedPhoneIsRefusedBeforeAnyRequest() {
        BindPhoneActivity activity = open();
        tap(activity, R.id.tv_verify);
        assertEquals("请输入手机号", Toasts.latest());
        // Ten digits that start with 2 count as malformed here.
        activity.mEtPhone.setText("2380000000");
        tap(activity, R.id.tv_verify);
        assertEquals("请输入正确的手机号", Toasts.latest());
        activity.mEtCode.setText("1234");
        tap(activity, R.id.btn_submit);
        assertEquals("请输入正确的手机号", Toasts.latest());
        assertEquals("获取验证码", activity.mTvVerify.getText().toString());
        // Neither refusal reached the server, not even the nonce request.
        assertTrue(server.server.requests().isEmpty());
    }

    @Test
    public void aRiskVerifyReplyOpensTheCaptchaDialog() throws Exception {
        server.reply("/captcha-web/check/slide/get", "{\"needCaptcha\":\"true\",\"h5CaptchaUrl\":\"https://x/h5\"}");
        BindPhoneActivity activity = open();
        activity.mEtPhone.setText("13800000000");
        tap(activity, R.id.tv_verify);
        StandInServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("RiskVerifyDialogFragment") != null);
        // takeRequest gives null when no request with that path was recorded.
        assertNull(server.server.takeRequest("/mobile/sms/v3/send"));
    }
}
