/*
 * Covers the personal-area sub-screens: the gift list, orders and their logistics, study progress,
 * the help contact, and the settings logout. Each screen is built under Robolectric against
 * replies set on the server rule. Every test serves JSON first and builds the activity next. It
 * then waits for a field or view that the reply fills, and checks the recorded request path or
 * header, the rendered text, and the clipboard or next started activity.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.testing.StandInServer;
import com.ximalaya.preschoolmathematics.android.view.activity.user.LoginActivity;
import com.ximalaya.preschoolmathematics.android.testing.Toasts;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    /**
     * Most calls go under this prefix; the orders, card-info and logout paths use the separate
     * /xmkp-math-thinking prefix.
     */
    private static final String API = "/math-thinking/api/";
    private static final String ORDERS = "/xmkp-math-thinking/api/order/getAllOrderInfo";

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Reads a TextView's text under any root view, so it serves list rows, a dialog's decor view
     * and activities alike.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Clicks, then drains the main looper so that dialogs, toasts and started activities exist
     * before anything is asserted.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the first item of the application clipboard's primary clip; the caller must have
     * copied something first.
     */
    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void giftListCopiesTheCardNumber() throws Exception {
        // The row is expected to show only the month and day of the served orderDate and to offer
        // the card-info action on its right.
        server.reply(API + "task/giftList", "{\"code\":0,\"data\":{\"giftList\":[{\"gId\":9,\"giftName\":\"京东卡\","
                + "\"orderUser\":\"花花\",\"source\":2,\"orderDate\":\"2020-02-03\",\"status\":2,\"type\":3,\"orderType\":1}]}}");
        server.reply("/xmkp-math-thinking/api/task/getCardInfo", "{\"code\":0,\"data\":{\"code\":\"CARD-123\",\"secret\":\"PW-9\"}}");
        GiftListActivity activity = Robolectric.buildActivity(GiftListActivity.class).setup().get();
        // The gifts list becoming non-empty marks the reply as parsed, so the row views can be
        // read.
        StandInServer.await(() -> !activity.gifts.isEmpty());

        View row = activity.mRvData.getChildAt(0);
        assertEquals("02月03日", text(row, R.id.tv_date));
        assertEquals("查看卡片信息", text(row, R.id.tv_right));
        tap(row.findViewById(R.id.tv_right));
        // The card dialog is filled after the card-info reply, so the test waits until its content
        // text holds the served code.
        StandInServer.await(() -> text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.stv_content).contains("CARD-123"));
        // The request carries the tapped row's gId, 9, as its query parameter.
        assertEquals("/xmkp-math-thinking/api/task/getCardInfo?gId=9",
                server.server.takeRequest("/xmkp-math-thinking/api/task/getCardInfo").path);

        // The dialog's left button copies the card code (not the secret) and shows a toast.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.stv_left));
        assertEquals("CARD-123", clipboard());
        assertEquals("复制成功", Toasts.latest());
    }

    @Test
    public void ordersListTheServedOrdersAndOpenTheirLogistics() throws Exception {
        // Two orders: the first has traceFlag 0 and no express data; the second has traceFlag 1,
        // goodsType, miniOrderFlag, an express number, a shipper code and a gift.
        server.reply(ORDERS, "{\"code\":0,\"data\":{\"orderList\":[{\"content\":\"年度内容\",\"orderPrice\":199.0,\"traceFlag\":0},"
                + "{\"content\":\"教具礼盒\",\"orderPrice\":99.0,\"traceFlag\":1,\"goodsType\":2,\"miniOrderFlag\":1,"
                + "\"expressNo\":\"SF100\",\"shipperCode\":\"SF\",\"gift\":{\"content\":\"积木\"}}],\"goodsList\":[]}}");
        server.reply(API + "address/getAllTraces", "{\"code\":0,\"data\":{\"expressName\":\"顺丰\",\"expressNo\":\"SF100\","
                + "\"list\":[{\"acceptStation\":\"已签收\",\"acceptTime\":\"2020-02-03 10:00\"}]}}");
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // The test waits on the parsed orders list rather than on the row views.
        StandInServer.await(() -> activity.orders.size() == 2);

        View first = activity.mRvOrder.getChildAt(0);
        View second = activity.mRvOrder.getChildAt(1);
        assertEquals("年度内容", text(first, R.id.tv_goods_title));
        // A price of 199.0 is shown as the double's plain text after a yen sign.
        assertEquals("¥199.0", text(first, R.id.tv_new_price));
        // With traceFlag 0 the logistics button is hidden but still takes its space (INVISIBLE
        // rather than GONE).
        assertEquals(View.INVISIBLE, first.findViewById(R.id.stv_logistics).getVisibility());
        assertEquals("积木", text(second, R.id.tv_gift));
        tap(second.findViewById(R.id.stv_logistics));

        Intent logistics = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogisticsActivity.class.getName(), logistics.getComponent().getClassName());
        // The captured intent itself builds the logistics screen, so that screen gets exactly the
        // extras the order row put in.
        LogisticsActivity traces = Robolectric.buildActivity(LogisticsActivity.class, logistics).setup().get();
        StandInServer.await(() -> "顺丰".equals(traces.mTvDeliverCompany.getText().toString()));
        // The query comes from the second order: goodsType 2 becomes type=2, followed by
        // miniOrderFlag 1, expressNo and shipperCode.
        assertEquals(API + "address/getAllTraces?type=2&miniOrderFlag=1&expressNo=SF100&shipperCode=SF",
                server.server.takeRequest(API + "address/getAllTraces").path);
        assertEquals("SF100", traces.mTvWaybillNumber.getText().toString());
        // The single served trace entry gives one list item.
        assertEquals(1, traces.mRvLogistics.getAdapter().getItemCount());
    }

    @Test
    public void noOrdersShowTheHintAndUnavailableTracesGoBackToTheOrders() throws Exception {
        // No orders but one goods entry: the empty hint is expected to show and the order list to
        // be removed from layout.
        server.reply(ORDERS, "{\"code\":0,\"data\":{\"orderList\":[],\"goodsList\":[{\"name\":\"年度内容\"}]}}");
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // The wait is on goods, since orders stays empty and cannot signal that the reply has
        // arrived.
        StandInServer.await(() -> orders.goods.size() == 1);
        assertEquals(View.VISIBLE, orders.mLlNoOrder.getVisibility());
        assertEquals(View.GONE, orders.mRvOrder.getVisibility());

        // The bundle carries only type and miniOrderFlag, with no express number or shipper, so
        // the query holds just those two.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putInt("miniOrderFlag", 0);
        LogisticsActivity traces = Robolectric.buildActivity(LogisticsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LogisticsActivity.class).putExtra("bundle", bundle)).setup().get();
        // With no reply set for the traces path, the screen is expected to finish and start
        // MyOrderActivity.
        StandInServer.await(traces::isFinishing);
        assertEquals(API + "address/getAllTraces?type=2&miniOrderFlag=0", server.server.takeRequest(API + "address/getAllTraces").path);
        assertEquals(MyOrderActivity.class.getName(), shadowOf(traces).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void studyProgressShowsTheServedFigures() throws Exception {
        // progressPotency 0.456 is expected as 45% and 0.8 as 80%. The fraction is scaled by 100
        // and cut rather than rounded: 45.6 is shown as 45.
        server.reply(API + "StudyLog/getStudyLog", "{\"code\":0,\"data\":{\"nickName\":\"豆豆\",\"medal\":5,\"star\":12,"
                + "\"progress\":30,\"progressPotency\":0.456,\"progressThinking\":0.8}}");
        StudyRateActivity activity = Robolectric.buildActivity(StudyRateActivity.class).setup().get();
        StandInServer.await(() -> "豆豆".equals(activity.mTvUserName.getText().toString()));

        // The lookup is given only the StudyLog prefix, yet the recorded path holds the full path
        // with the courseId=3 query.
        assertEquals(API + "StudyLog/getStudyLog?courseId=3", server.server.takeRequest(API + "StudyLog").path);
        assertEquals("5", activity.mTvMedal.getText().toString());
        assertEquals("12", activity.mTvStar.getText().toString());
        assertEquals("30", activity.mTvProgress.getText().toString());
        assertEquals("45%", activity.mTextFirst.getText().toString());
        assertEquals("80%", activity.mTextSecond.getText().toString());
    }

    @Test
    public void helpShowsTheContactAndCopiesTheWeChatId() throws Exception {
        server.reply(API + "feedback/getContactInfo", "{\"code\":0,\"data\":{\"contactInfo\":\"添加老师微信：math_teacher\","
                + "\"wxCode\":\"math_teacher\",\"img\":\"\"}}");
        // The package is installed in the shadow package manager so that the screen can resolve it
        // and start it after copying.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        ProblemActivity activity = Robolectric.buildActivity(ProblemActivity.class).setup().get();
        StandInServer.await(() -> activity.wxCode != null);

        assertEquals("添加老师微信：math_teacher", activity.mTvWx.getText().toString());
        // Copying puts the served wxCode, not the whole contact text, on the clipboard and then
        // starts the installed package.
        tap(activity.findViewById(R.id.stv_copy));
        assertEquals("math_teacher", clipboard());
        assertEquals("com.tencent.mm", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void settingsLogOutClearsTheToken() throws Exception {
        // The token is set both in the static field and in SPUtils, so the test can check that
        // logout clears both.
        BaseApplication.token = "tok-1";
        SPUtils.getInstance().put("token", "tok-1");
        server.reply("/xmkp-math-thinking/api/common/logout", "{\"code\":0,\"data\":{}}");
        MineSetActivity activity = Robolectric.buildActivity(MineSetActivity.class).setup().get();

        tap(activity.findViewById(R.id.stv_out_login));
        // The first tap only opens the confirmation dialog; the logout request goes out from its
        // confirm button.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.stv_confirm));
        StandInServer.await(activity::isFinishing);

        // The raw token is sent as the Authorization header, with no scheme prefix.
        assertEquals("tok-1", server.server.takeRequest("/xmkp-math-thinking/api/common/logout").header("Authorization"));
        // Both copies of the token become the empty string, not null.
        assertEquals("", BaseApplication.token);
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
