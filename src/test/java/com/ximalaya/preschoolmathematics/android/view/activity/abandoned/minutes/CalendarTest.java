/*
 * Exercises the sign-in calendar and the screens it opens, each test opening CalendarActivity with
 * a canned getSignInfo reply under its own StandInServer rule. open builds the intent with BEAN in
 * its bundle and waits for the comment list and this month's page; day maps a day of the month
 * onto a cell of that page, and tap clicks and drains the main looper. Screens started from the
 * calendar are only recorded, so tests read the next started intent and build that activity by
 * hand, and results and WeChat replies are delivered the same way. Replies written after open
 * serve the reloads that follow an action.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.abandoned.minutes;

import static com.ximalaya.preschoolmathematics.android.view.activity.abandoned.minutes.MinutesHomeTest.API;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.bean.MinutesHomeBean;
import com.ximalaya.preschoolmathematics.android.testing.StandInServer;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.ximalaya.preschoolmathematics.android.view.activity.video.FiveMinutesVideoActivity;
import com.ximalaya.preschoolmathematics.android.view.dialog.ImageShowDialog;
import com.ximalaya.preschoolmathematics.android.view.dialog.WechatDialog;
import com.ximalaya.preschoolmathematics.android.testing.Toasts;
import com.ximalaya.preschoolmathematics.android.wxapi.WXEntryActivity;
import com.ximalaya.preschoolmathematics.android.wxapi.WXEntryActivityTest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Locale;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {GifWithoutNativeCode.ViewUtils.class, GifWithoutNativeCode.InfoHandle.class})
public class CalendarTest {

    // Deserialised into MinutesHomeBean by open and passed as the mMinutesHomeBean extra.
    static final String BEAN = "{\"signFlag\":\"1\",\"nickName\":\"豆豆\",\"signDay\":12,\"shareContent\":\"坚持就是胜利\","
            + "\"fiveMinutes\":{\"ability\":\"观察力\",\"audioUrl\":\"\"}}";

    @Rule
    public StandInServer server = new StandInServer();

    final Calendar today = Calendar.getInstance();
    // This year and month as yyyy-MM; Calendar.MONTH is zero-based, so a MONTH of 3 prints as 04.
    final String month = String.format(Locale.US, "%d-%02d", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);

    @Before
    public void setUp() throws Exception {
        // Gives every media source a 1000 ms duration, since ShadowMediaPlayer has no info of its
        // own for a source the screen sets.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Served to every open: one comment with likeCount 2 and likeStatus 0, which the like test
        // raises to 3.
        server.reply(API + "newCommentList", "{\"code\":0,\"data\":{\"allNo\":1,\"nextNo\":1,\"commentList\":["
                + "{\"signId\":\"s1\",\"userId\":\"u1\",\"nickName\":\"小雨\",\"comment\":\"三个\",\"type\":1,\"likeCount\":2,\"likeStatus\":0}]}}");
    }

    /** The intent MinutesHomeActivity builds after a check-in. */
    static CalendarActivity open(StandInServer server, String signInfo) throws Exception {
        // The caller's JSON becomes the data of the sign-info reply; a later reply to the same
        // path replaces it for reloads.
        server.reply(API + "v2.8/getSignInfo", "{\"code\":0,\"data\":" + signInfo + "}");
        Bundle bundle = new Bundle();
        bundle.putString("signFlag", "1");
        bundle.putString("videoUrl", "");
        bundle.putSerializable("mMinutesHomeBean", new Gson().fromJson(BEAN, MinutesHomeBean.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalendarActivity.class).putExtra("bundle", bundle);
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class, intent).setup().get();
        // Both the comment list and the month page load asynchronously; this month's page is
        // fragment 4, and the wait ends once it holds more than 28 cells.
        StandInServer.await(() -> activity.answerAdapter.getData().size() == 1 && page(activity, 4).getChildCount() > 28);
        return activity;
    }

    static RecyclerView page(CalendarActivity activity, int index) {
        // A fragment whose view isn't created yet has a null calendarRecycle; returning an empty
        // RecyclerView lets the wait in open read 0 cells instead of failing.
        RecyclerView days = activity.fragments.get(index).calendarRecycle;
        return days == null ? new RecyclerView(activity) : days;
    }

    /** The cell of a day in this month's page. */
    private View day(CalendarActivity activity, int day) {
        Calendar first = (Calendar) today.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Cells are counted as if each row starts on Sunday: the 1st's DAY_OF_WEEK minus 1 leading
        // cells, then the day. If the 1st is a Wednesday (4), day 5 is child 3 + 4 = 7.
        return page(activity, 4).getChildAt(first.get(Calendar.DAY_OF_WEEK) - 1 + day - 1);
    }

    private static void tap(View view) {
        view.performClick();
        // Drains what the click posted, such as toasts, dialogs and list updates, before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheSignedAndGiftDaysOfTheMonthAndPagesMonths() throws Exception {
        // Day 3 is signed and shared, day 5 signed but unshared, and fiveDate names the 10th.
        CalendarActivity activity = open(server, "{\"signList\":[{\"day\":3,\"shareStatus\":1},{\"day\":5,\"shareStatus\":0}],"
                + "\"fiveDate\":\"" + month + "-10\"}");

        // The query carries year then month: replacing the dash turns yyyy-MM into yyyy&month=MM.
        assertTrue(server.server.requests().toString().contains(
                "v2.8/getSignInfo?year=" + month.replace("-", "&month=")));
        assertEquals(month.replace("-", "年") + "月", activity.tvDate.getText().toString());
        // A shared signed day shows its star and its number; an unshared one (day 5) shows the
        // star alone, and an unsigned day (4) only its number.
        View signed = day(activity, 3);
        assertTrue(signed.findViewById(R.id.iv_stars).isShown());
        assertEquals("3", ((TextView) signed.findViewById(R.id.tv_date)).getText().toString());
        assertTrue(day(activity, 5).findViewById(R.id.iv_stars).isShown());
        assertFalse(day(activity, 5).findViewById(R.id.tv_date).isShown());
        // The fiveDate day shows the iv_day image.
        assertTrue(day(activity, 10).findViewById(R.id.iv_day).isShown());
        assertFalse(day(activity, 4).findViewById(R.id.iv_stars).isShown());
        assertTrue(day(activity, 4).findViewById(R.id.tv_date).isShown());

        // The left arrow moves to page 3, the month before; Calendar.add handles the year change,
        // so in January the expected title is December of the year before.
        tap(activity.ivLeftDate);
        Calendar previous = (Calendar) today.clone();
        previous.add(Calendar.MONTH, -1);
        assertEquals(3, activity.viewPager.getCurrentItem());
        assertEquals(String.format(Locale.US, "%d年%02d月", previous.get(Calendar.YEAR), previous.get(Calendar.MONTH) + 1),
                activity.tvDate.getText().toString());
        tap(activity.ivRightDate);
        assertEquals(4, activity.viewPager.getCurrentItem());
        assertEquals(month.replace("-", "年") + "月", activity.tvDate.getText().toString());
    }

    @Test
    public void aLikeCountsOnceAndTheReminderSwitchPostsItsFlag() throws Exception {
        server.reply(API + "updateLikeStatus", "{\"code\":0,\"data\":{}}");
        server.reply(API + "remind/updateRemind", "{\"code\":0,\"data\":\"\"}");
        // remindFlag 1 starts the reminder switch selected.
        CalendarActivity activity = open(server, "{\"signList\":[],\"remindFlag\":1}");
        // The comment's row is adapter position 1; scrolling and idling make RecyclerView bind it
        // so findViewHolderForAdapterPosition isn't null.
        activity.mRvMessage.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        View row = activity.mRvMessage.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("小雨", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        tap(row.findViewById(R.id.iv_heart));
        // The count goes from the reply's 2 to 3 after the like request's reply is handled.
        StandInServer.await(() -> "3".equals(((TextView) activity.mRvMessage.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_heart_number)).getText().toString()));
        // The like carries the comment's signId and userId as query parameters.
        assertEquals(API + "updateLikeStatus?signId=s1&isLikedUserId=u1", server.server.takeRequest(API + "updateLikeStatus").path);
        tap(activity.mRvMessage.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_heart));
        // A second tap must send nothing; the pause gives any request time to reach the server
        // before checking that none did.
        Thread.sleep(300);
        assertNull(server.server.takeRequest(API + "updateLikeStatus"));

        assertTrue(activity.ivSelect.isSelected());
        // Each toggle flips the selection at once and posts the new flag: 0 after the first tap, 1
        // after the second.
        tap(activity.ivSelect);
        assertFalse(activity.ivSelect.isSelected());
        StandInServer.await(() -> server.server.requests().toString().contains("updateRemind?flag=0"));
        tap(activity.ivSelect);
        assertTrue(activity.ivSelect.isSelected());
        StandInServer.await(() -> server.server.requests().toString().contains("updateRemind?flag=1"));
    }

    /** The view showing this text in the dialog, or null. */
    static View withText(View root, String text) {
        // Searches depth first and returns the first match in child order.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aGiftDayAsksForTheAddressAndSavesIt() throws Exception {
        // addressFlag 1 makes the calendar start the address form for a result, with request code
        // 123, as soon as it opens.
        CalendarActivity calendar = open(server, "{\"signList\":[],\"addressFlag\":1,\"signAddress\":\"https://img.example/gift.png\"}");
        // Written after open, these replies serve only the address save and the reload after it,
        // where day 5 is now shared.
        server.reply(API + "address/updateAddressForSign", "{\"code\":0,\"data\":{\"img\":\"https://img.example/ok.png\","
                + "\"wechat\":{\"dictionaryValue\":\"teacher_wx\"}}}");
        server.reply(API + "v2.8/getSignInfo", "{\"code\":0,\"data\":{\"signList\":[{\"day\":5,\"shareStatus\":1}]}}");
        ShadowActivity.IntentForResult asked = shadowOf(calendar).getNextStartedActivityForResult();
        assertEquals(123, asked.requestCode);
        // The calendar only recorded the start, so the form is built from that intent.
        CalendarAddresDialogActivity form = Robolectric.buildActivity(CalendarAddresDialogActivity.class, asked.intent).setup().get();
        StandInServer.await(() -> form.submitting);

        form.mEtName.setText("李四");
        form.mEtPhone.setText("13800000000");
        form.mEtDetail.setText("中关村1号");
        // Tapping the city field opens a picker dialog; confirming its default selection fills the
        // three levels joined by two spaces.
        tap(form.mEtCity);
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("北京市  北京市  东城区", form.mEtCity.getText().toString());
        tap(form.mStvConfirm);
        StandInServer.await(form::isFinishing);

        // The address is posted as a JSON body; area holds the district alone, and date is this
        // month with today's day padded to two digits, so the 7th gives -07.
        JSONObject sent = new JSONObject(server.server.takeRequest(API + "address/updateAddressForSign").body);
        assertEquals("李四", sent.getString("name"));
        assertEquals("13800000000", sent.getString("phone"));
        assertEquals("东城区", sent.getString("area"));
        assertEquals("中关村1号", sent.getString("detailedAddress"));
        assertEquals(String.format(Locale.US, "%s-%02d", month, today.get(Calendar.DAY_OF_MONTH)), sent.getString("date"));
        assertEquals(321, shadowOf(form).getResultCode());

        // Results aren't passed between activities built separately, so the form's result code and
        // intent are handed to the calendar here.
        shadowOf(calendar).receiveResult(asked.intent, 321, shadowOf(form).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The result shows an ImageShowDialog; tapping its image copies wechat.dictionaryValue
        // from the save reply to the clipboard.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImageShowDialog);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_show));
        assertEquals("teacher_wx", ((ClipboardManager) calendar.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        // the month's page reloads: the day signed since shows its star
        StandInServer.await(() -> day(calendar, 5).findViewById(R.id.iv_stars).isShown());
    }

    @Test
    public void theGiftAddressFormRefusesAMissingName() throws Exception {
        // The form is opened directly with only a date in its bundle and only the phone filled, so
        // the missing name is what gets refused.
        Bundle bundle = new Bundle();
        bundle.putString("date", "2020-3-7");
        CalendarAddresDialogActivity form = Robolectric.buildActivity(CalendarAddresDialogActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CalendarAddresDialogActivity.class).putExtra("bundle", bundle)).setup().get();
        form.mEtPhone.setText("13800000000");
        tap(form.mStvConfirm);
        assertEquals("请填写收货人姓名", Toasts.latest());
        // A refused form stays open.
        assertFalse(form.isFinishing());
    }

    private SeeAnswerActivity seeAnswer(CalendarActivity calendar, boolean paid) throws Exception {
        // payFlag is the boolean spliced in as JSON true or false; the path of answerUrl,
        // /answer/L9.png, is the file the paid test writes into the server folder.
        server.reply(API + "getAnswer", "{\"code\":0,\"data\":{\"answerUrl\":\"https://img.mathapp.example/answer/L9.png\",\"answerDetailUrl\":\"\",\"payFlag\":" + paid
                + ",\"lessonId\":\"L9\"}}");
        tap(calendar.stvSeeAnswer);
        Intent intent = shadowOf(calendar).getNextStartedActivity();
        assertEquals(SeeAnswerActivity.class.getName(), intent.getComponent().getClassName());
        SeeAnswerActivity answer = Robolectric.buildActivity(SeeAnswerActivity.class, intent).setup().get();
        // The answer reply is handled asynchronously; lessonId becomes L9 once it is, and only
        // then is the course button tapped.
        StandInServer.await(() -> "L9".equals(answer.lessonId));
        tap(answer.stvSeeCourse);
        return answer;
    }

    @Test
    public void seeAnswerOpensTheAnswerVideoForAPaidUser() throws Exception {
        // the answer picture, served at its URL's path: 48 px wide like ivAnswer (48dp at mdpi), so fitCenter keeps its size
        BufferedImage picture = new BufferedImage(48, 24, BufferedImage.TYPE_INT_RGB);
        Graphics2D paint = picture.createGraphics();
        paint.setColor(new Color(0x2E7D32));
        paint.fillRect(0, 0, 48, 24);
        new File(server.folder, "answer").mkdirs();
        ImageIO.write(picture, "png", new File(server.folder, "answer/L9.png"));
        // shareFlag 1 lets the see-answer button open SeeAnswerActivity directly.
        SeeAnswerActivity answer = seeAnswer(open(server, "{\"signList\":[],\"shareFlag\":1}"), true);
        StandInServer.await(() -> answer.ivAnswer.getDrawable() != null);
        // The decoded picture keeps its 48 × 24 size.
        assertEquals(48, answer.ivAnswer.getDrawable().getIntrinsicWidth());
        assertEquals(24, answer.ivAnswer.getDrawable().getIntrinsicHeight());
        assertEquals("/answer/L9.png", server.server.takeRequest("/answer/").path);

        Intent video = shadowOf(answer).getNextStartedActivity();
        assertEquals(FiveMinutesVideoActivity.class.getName(), video.getComponent().getClassName());
        // A paid user gets the video screen, with the lesson id passed under videoUrl.
        assertEquals("L9", video.getBundleExtra("bundle").getString("videoUrl"));
    }

    @Test
    public void anUnpaidUserGetsNoVideoAndAnUnsharedOneIsAskedToShareFirst() throws Exception {
        SeeAnswerActivity answer = seeAnswer(open(server, "{\"signList\":[],\"shareFlag\":1}"), false);
        // An unpaid user's tap on the course button starts nothing.
        assertNull(shadowOf(answer).getNextStartedActivity());

        // With shareFlag 0 the see-answer button shows the WeChat share dialog and starts no
        // screen.
        CalendarActivity unshared = open(server, "{\"signList\":[],\"shareFlag\":0}");
        tap(unshared.stvSeeAnswer);
        assertNull(shadowOf(unshared).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog() instanceof WechatDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** WeChat's OK reply to a share, as WeChat delivers it to wxapi.WXEntryActivity. */
    private static void weChatSharedOk() {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // WeChat's reply arrives as an intent to WXEntryActivity; building it runs its handling,
        // and idling delivers what it posts to the calendar still open.
        Robolectric.buildActivity(WXEntryActivity.class, WXEntryActivityTest.fromWeChat(WXEntryActivity.class, resp, 2)).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sharingFromTheAnswerDialogOpensTheAnswers() throws Exception {
        server.reply(API + "updateShareFlag", "{\"code\":0,\"data\":{}}");
        CalendarActivity calendar = open(server, "{\"signList\":[],\"shareFlag\":0}");
        tap(calendar.stvSeeAnswer);
        assertTrue(calendar.wechatDialog.isShowing());

        // After an OK share the calendar opens the answers, closes the dialog, sets shareFlag to 1
        // and reports the share to the server.
        weChatSharedOk();
        assertEquals(SeeAnswerActivity.class.getName(), shadowOf(calendar).getNextStartedActivity().getComponent().getClassName());
        assertFalse(calendar.wechatDialog.isShowing());
        assertEquals(1, calendar.shareFlag);
        StandInServer.await(() -> server.server.requests().toString().contains("updateShareFlag"));
    }

    @Test
    public void aSignedDayMakesAShareCardAndSharesItToWeChat() throws Exception {
        // The WeChat SDK looks for an installed com.tencent.mm carrying the signature it holds;
        // the package gets the value read from the SDK's own field.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        server.reply(API + "v2.8/getShareInfo", "{\"code\":0,\"data\":{\"signDay\":12,\"nickName\":\"豆豆\","
                + "\"shareContent\":\"坚持就是胜利\",\"fiveMinutes\":{\"ability\":\"观察力\"}}}");
        CalendarActivity calendar = open(server, "{\"signList\":[{\"day\":5,\"shareStatus\":0}]}");

        // Tapping the star of the unshared day 5 opens the share card for that date.
        tap(day(calendar, 5).findViewById(R.id.iv_stars));
        Intent card = shadowOf(calendar).getNextStartedActivity();
        assertEquals(WxShareDialogActivity.class.getName(), card.getComponent().getClassName());
        WxShareDialogActivity share = Robolectric.buildActivity(WxShareDialogActivity.class, card).setup().get();
        StandInServer.await(() -> "豆豆".equals(share.mTvUser.getText().toString()));
        // The share info is fetched for the tapped day, padded to two digits.
        assertEquals(API + "v2.8/getShareInfo?date=" + month + "-05", server.server.takeRequest(API + "v2.8/getShareInfo").path);
        // The content line is built from signDay 12.
        assertEquals("学员坚持能力培养第12天", share.mTvContent.getText().toString());
        assertEquals("观察力", share.mTvTitle.getText().toString());

        tap(share.mStvShare);
        Intent toWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // The share goes to WeChat's timeline scene, and the card screen finishes once it has
        // sent.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, toWeChat.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        assertTrue(share.isFinishing());

        // Replies for after the share: the status update, and a sign list in which day 5 is now
        // shared.
        server.reply(API + "v2.8/updateShareStatus", "{\"code\":0,\"data\":{}}");
        server.reply(API + "v2.8/getSignInfo", "{\"code\":0,\"data\":{\"signList\":[{\"day\":5,\"shareStatus\":1}]}}");
        weChatSharedOk();
        StandInServer.await(() -> server.server.requests().toString().contains("updateShareStatus"));
        assertEquals(API + "v2.8/updateShareStatus?date=" + month + "-05", server.server.takeRequest(API + "v2.8/updateShareStatus").path);
        // the month reloads: the shared day now shows its date under the star
        StandInServer.await(() -> day(calendar, 5).findViewById(R.id.tv_date).isShown());
        // The reload starts no further screen.
        assertNull(shadowOf(calendar).getNextStartedActivity());
    }
}
