/*
 * Tests the H5 screen SimpleWebActivity, opened through DeepLinkRouter as a banner opens it. The
 * tests cover the URL it loads, the "android" JavaScript bridge (login, order, pay, coupon list)
 * and the interception of PDF links. Payment runs end to end. submitOrder shows OrderPayDialog,
 * the confirm button calls the aliPay or wxAppPay endpoint, and the result then arrives from
 * PayTask's queued test result or from a WXPayEntryActivity built with a PayResp. The result is
 * read from BaseApplication.statusCode, the latest toast and whether the page finishes.
 * StandInServer answers each request by its path, and static BaseApplication fields carry the
 * signed-in state.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.testing.StandInServer;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.mine.MyCouponActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.user.LoginActivity;
import com.ximalaya.preschoolmathematics.android.view.dialog.OrderPayDialog;
import com.ximalaya.preschoolmathematics.android.wxapi.WXEntryActivityTest;
import com.ximalaya.preschoolmathematics.android.wxapi.WXPayEntryActivity;
import com.ximalaya.preschoolmathematics.android.testing.Toasts;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import app.util.DeepLinkRouter;

@RunWith(RobolectricTestRunner.class)
public class SimpleWebActivityTest {

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Activities started through this context are read back from its shadow in openFromBanner.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signedIn() {
        // These static fields outlive a single test, so each test starts from the same token and
        // device id; both values show up in the loaded URL.
        BaseApplication.token = "tok";
        BaseApplication.deviceId = "dev-1";
    }

    /** Opens an H5 link the way a banner does (DeepLinkRouter type 2). */
    private SimpleWebActivity openFromBanner(String url) {
        // Type 2 routes to SimpleWebActivity, and the last argument becomes the title bar text.
        DeepLinkRouter.route(app, url, 2, "活动");
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(SimpleWebActivity.class, started).setup().get();
    }

    private static SimpleWebActivity.JavascriptBridge bridge(SimpleWebActivity web) {
        // The page reaches the bridge only under the name "android", so it is read back from the
        // WebView's shadow with that same name.
        return (SimpleWebActivity.JavascriptBridge) shadowOf(web.mWebView).getJavascriptInterface("android");
    }

    private static OrderPayDialog awaitPayChooser() {
        // The chooser opens after an asynchronous user-info request, so the test waits for the
        // latest dialog to be an OrderPayDialog that is also showing.
        StandInServer.await(() -> ShadowDialog.getLatestDialog() instanceof OrderPayDialog && ShadowDialog.getLatestDialog().isShowing());
        return (OrderPayDialog) ShadowDialog.getLatestDialog();
    }


    @Test
    public void aBannerLinkLoadsWithTokenAndDeviceAndItsBridgeOpensLogin() {
        SimpleWebActivity web = openFromBanner("https://h5.example/act/spring");

        // The query appends userToken=tok, systemFlag=1 and deviceNumber=dev-1, the values set in
        // signedIn.
        assertEquals("https://h5.example/act/spring?userToken=tok&systemFlag=1&deviceNumber=dev-1",
                shadowOf(web.mWebView).getLastLoadedUrl());
        assertEquals("活动", web.mTvTitle.getText().toString());
        // a page outside the app's domain gets neither the token nor the device
        assertEquals("https://partner.org/act", shadowOf(openFromBanner("https://partner.org/act").mWebView).getLastLoadedUrl());

        // startLogin opens LoginActivity and finishes the web page.
        bridge(web).startLogin();
        assertEquals(LoginActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        assertTrue(web.isFinishing());
    }

    @Test
    public void submitOrderPaysThroughTheChooser() throws Exception {
        // showWxPay 1 keeps the WeChat Pay row visible in the chooser. The aliPay data is an order
        // string, and the wxAppPay data carries the prepayId that the later PayResp echoes.
        server.reply("/math-thinking/api/user/myInfo", "{\"code\":0,\"data\":{\"showWxPay\":1}}")
                .reply("/math-thinking/api/aliPay", "{\"code\":0,\"data\":\"app_id=1&biz_content=x&sign=y\"}")
                .reply("/math-thinking/api/wxAppPay", "{\"code\":0,\"data\":{\"appId\":\"wx1\",\"partnerId\":\"p\","
                        + "\"prepayId\":\"pre-1\",\"nonceStr\":\"n\",\"timeStamp\":\"1700000000\",\"sign\":\"s\"}}");
        // The test sets statusCode first, so a flip to "1" can only come from this test.
        BaseApplication.statusCode = "0";
        SimpleWebActivity web = openFromBanner("https://h5.example/buy?goodsFlag=1");

        // The arguments are price, gift id and type: "9.9" is shown as ¥9.9, while 7 and 1 end up
        // as giftId=7 and type=1 in the query.
        bridge(web).submitOrder("9.9", 7, 1);
        OrderPayDialog chooser = awaitPayChooser();
        assertEquals("¥9.9", ((TextView) chooser.findViewById(R.id.tv_pay_price)).getText().toString());
        chooser.findViewById(R.id.btn_order_pay_confirm).performClick(); // Alipay is the preselected row
        // With no PayTask result queued, the test expects the failure toast. The status then stays
        // "0" and the page stays open.
        StandInServer.await(() -> "支付失败".equals(Toasts.latest()));
        assertEquals("/math-thinking/api/aliPay?type=1&giftId=7", server.server.takeRequest("/math-thinking/api/aliPay").path);
        assertEquals("0", BaseApplication.statusCode);
        assertFalse(web.isFinishing());

        // The same page can submit again after a failed payment.
        bridge(web).submitOrder("9.9", 7, 1);
        chooser = awaitPayChooser();
        chooser.findViewById(R.id.rl_order_pay_weixin).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per main-loop turn
        chooser.findViewById(R.id.btn_order_pay_confirm).performClick();
        StandInServer.await(() -> server.server.requests().stream().anyMatch(r -> r.path.startsWith("/math-thinking/api/wxAppPay")));
        assertEquals("/math-thinking/api/wxAppPay?type=1&giftId=7", server.server.takeRequest("/math-thinking/api/wxAppPay").path);
        assertFalse(web.isFinishing());

        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        paid.prepayId = "pre-1";
        // The PayResp reports success for prepay id pre-1, delivered the way WeChat delivers it to
        // the entry activity.
        Robolectric.buildActivity(WXPayEntryActivity.class, WXEntryActivityTest.fromWeChat(WXPayEntryActivity.class, paid, 5)).setup();

        assertEquals("1", BaseApplication.statusCode);
        assertTrue(web.isFinishing()); // the H5 page closes on PAY_SUCCESS
    }

    @Test
    public void startOrderChecksTouristAndPayFlag() throws Exception {
        // A payFlag of 1 means the user already bought this, so the test expects the refusal toast
        // instead of an order.
        server.reply("/math-thinking/api/buy/getPayFlag", "{\"code\":0,\"data\":{\"payFlag\":1}}");
        SimpleWebActivity web = openFromBanner("https://h5.example/buy");

        bridge(web).startOrder(8);
        StandInServer.await(() -> "您已购买学习,请勿重复购买".equals(Toasts.latest()));
        // startOrder's argument goes out as the type query parameter.
        assertEquals("/math-thinking/api/buy/getPayFlag?type=8", server.server.takeRequest("/math-thinking/api/buy/getPayFlag").path);

        // With payFlag 0, the bridge calls back into the page's jumpToList script.
        server.reply("/math-thinking/api/buy/getPayFlag", "{\"code\":0,\"data\":{\"payFlag\":0}}");
        bridge(web).startOrder(8);
        StandInServer.await(() -> "javascript:jumpToList()".equals(shadowOf(web.mWebView).getLastLoadedUrl()));

        // The tourist flag is checked before any request: the login screen opens at once, the test
        // does not wait, and appKey becomes "buy".
        SPUtils.getInstance().put("tourist", true);
        bridge(web).startOrder(8);
        assertEquals(LoginActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        assertEquals("buy", BaseApplication.appKey);
        assertTrue(web.isFinishing());
    }

    @Test
    public void paidAlipayUnlocksAndCancelledWeChatPayDoesNot() throws Exception {
        // showWxPay 0 hides the WeChat row.
        server.reply("/math-thinking/api/user/myInfo", "{\"code\":0,\"data\":{\"showWxPay\":0}}")
                .reply("/math-thinking/api/aliPay", "{\"code\":0,\"data\":\"order\"}");
        BaseApplication.statusCode = "0";
        // A cancelled WeChat result finishes the entry activity, shows the cancel toast and leaves
        // statusCode at "0".
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class,
                WXEntryActivityTest.fromWeChat(WXPayEntryActivity.class, cancelled, 5)).setup().get().isFinishing());
        assertEquals("支付取消", Toasts.latest());
        assertEquals("0", BaseApplication.statusCode);

        SimpleWebActivity web = openFromBanner("https://h5.example/buy");
        bridge(web).submitOrder("99", 3, 2);
        OrderPayDialog chooser = awaitPayChooser();
        assertFalse(chooser.findViewById(R.id.rl_order_pay_weixin).isShown()); // showWxPay 0 hides WeChat Pay
        Map<String, String> paid = new HashMap<>();
        paid.put("resultStatus", "9000");
        // The queued map becomes the result of the next PayTask run; with resultStatus 9000 the
        // test expects success.
        PayTask.setNextResultForTest(paid);
        chooser.findViewById(R.id.btn_order_pay_confirm).performClick();
        StandInServer.await(web::isFinishing);

        // Success sets statusCode to "1" and closes the page.
        assertEquals("1", BaseApplication.statusCode);
        assertEquals("支付成功", Toasts.latest());
    }

    @Test
    public void aPdfLinkIsDownloadedAndShownInTheViewerPage() throws Exception {
        // The server answers with plain bytes, and the test compares them with the saved file.
        server.reply("/docs/guide.pdf", "%PDF-1.4 guide");
        SimpleWebActivity web = openFromBanner("https://h5.example/help");

        // The return value true means the WebView does not load the PDF link itself; the activity
        // downloads the file instead.
        assertTrue(web.pageClient.shouldOverrideUrlLoading(web.mWebView, server.server.baseUrl() + "/docs/guide.pdf"));
        // The download always goes to temp.pdf in the cache directory, so a later PDF replaces the
        // earlier one.
        File pdf = new File(web.getCacheDir(), "temp.pdf");
        StandInServer.await(() -> shadowOf(web.mWebView).getLastLoadedUrl().startsWith("file:///android_asset/agreement/pdfViewer.html?"));
        // The viewer page gets the local file's URL as its whole query string.
        assertEquals("file:///android_asset/agreement/pdfViewer.html?" + pdf.toURI().toURL(), shadowOf(web.mWebView).getLastLoadedUrl());
        assertEquals("%PDF-1.4 guide", new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.UTF_8));
        // the viewer's script may not read other local files or origins
        assertFalse(web.mWebView.getSettings().getAllowFileAccessFromFileURLs() || web.mWebView.getSettings().getAllowUniversalAccessFromFileURLs());
    }

    @Test
    @Config(qualifiers = "h1200dp") // room for both rows
    public void theCouponBridgeListsTheUsersCoupons() throws Exception {
        // There are two coupons: status 0 is usable and status 1 is overdue.
        server.reply("/xmkp-math-thinking/api/coupon/getCoupon", "{\"code\":0,\"data\":{\"couponList\":["
                + "{\"name\":\"新人券\",\"amount\":20.0,\"status\":0,\"validityTime\":\"2020-05-01 12:00\"},"
                + "{\"name\":\"过期券\",\"amount\":9.9,\"status\":1,\"validityTime\":\"2020-04-01 00:00\"}]}}");
        SimpleWebActivity web = openFromBanner("https://h5.example/buy");

        bridge(web).startCouponList();
        // startCouponList starts MyCouponActivity, which is built here from that intent.
        MyCouponActivity coupons = Robolectric.buildActivity(MyCouponActivity.class, shadowOf(web).getNextStartedActivity()).setup().get();
        // The list fills after the coupon request returns, so the test waits for both items.
        StandInServer.await(() -> coupons.couponAdapter.getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the next frame lays out the rows

        View first = coupons.mRvData.getChildAt(0);
        View second = coupons.mRvData.getChildAt(1);
        // The amount 20.0 is shown as "20", while 9.9 keeps its decimal.
        assertEquals("20", ((TextView) first.findViewById(R.id.tv_price)).getText().toString());
        // The validity time is shown with dots instead of dashes, and the time of day is dropped.
        assertEquals("有效期至:2020.05.01", ((TextView) first.findViewById(R.id.tv_date)).getText().toString());
        // Only the usable coupon shows the buy button; the overdue one shows the overdue mark
        // instead.
        assertTrue(first.findViewById(R.id.stv_buy).isShown());
        assertEquals("9.9", ((TextView) second.findViewById(R.id.tv_price)).getText().toString());
        assertTrue(second.findViewById(R.id.iv_circle_overdue).isShown());
        assertFalse(second.findViewById(R.id.stv_buy).isShown());
    }
}
