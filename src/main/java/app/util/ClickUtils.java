package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wx.goodview.GoodView;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.dao.VideoCacheDao;
import com.ximalaya.preschoolmathematics.android.view.activity.year.StudyDayActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.year.StudyWeekActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.Constants;

/**
 * Small static helpers shared by the screens: tap throttling, login state, device checks, WeChat,
 * texts, the year-course quarter icons and the lesson video addresses.
 */
public class ClickUtils {
    /**
     * Time of the last accepted tap for each window length. A tap may be checked twice with two
     * windows (the thinking lists and the year screens check 1000 ms, then 2000 ms); each window
     * keeps its own time, so the second check of the same tap passes.
     */
    public static final Map<Long, Long> lastClickTimes = new HashMap<>();

    /**
     * True when the previous accepted tap was less than ms ago, so this tap is ignored. Otherwise
     * the tap is recorded and false is returned.
     */
    public static synchronized boolean isFastClick(long ms) {
        // Wall clock: if it goes back, now - last is negative and stays below ms, so taps are
        // ignored until it passes last + ms again.
        long now = System.currentTimeMillis();
        Long last = lastClickTimes.get(ms);
        // Example: ms 1000 and last accepted at t=0; a tap at t=600 is ignored and leaves last at
        // 0, and a tap at t=1000 passes.
        if (last != null && now - last < ms) {
            return true;
        }
        // Only accepted taps are recorded, so tapping steadily faster than ms still lets one tap
        // through every ms.
        lastClickTimes.put(ms, now);
        return false;
    }

    /**
     * Tablet or other large screen; selects the *_pad layouts and bigger sizes.
     */
    public static boolean isPad(Context context) {
        // Both SIZE_LARGE and SIZE_XLARGE count; ordinary phones report SIZE_NORMAL.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * True when NOT logged in (no token), so the login page has to be shown. A tourist holds a
     * token too.
     */
    public static boolean needLogin() {
        // A null token and an empty one both mean logged out.
        return TextUtils.isEmpty(BaseApplication.token);
    }

    /**
     * The "tourist" flag stored at login: the user skipped the WeChat/phone login.
     */
    public static boolean isTourist() {
        return SPUtils.getInstance().getBoolean("tourist", false);
    }

    /**
     * WeChat is installed; sharing, the share reward and WeChat login need it.
     */
    public static boolean isWeChatInstalled(Context context) {
        // context is not used; the check is by package name alone.
        return AppUtils.isAppInstalled("com.tencent.mm");
    }

    /**
     * Asks WeChat for an authorisation code. The answer reaches WXEntryActivity, which fetches the
     * user and posts it to the login dialogs.
     */
    public static void wxLogin(Context context) {
        if (!isWeChatInstalled(context)) {
            ToastUtils.showShort("未安装微信");
            return;
        }
        // The third argument makes the SDK check WeChat's signature before talking to it.
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constants.WX_APP_ID, true);
        // The app id has to be registered with WeChat before a request is sent.
        api.registerApp(Constants.WX_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat returns state with its answer, which tells a login answer apart from other
        // replies.
        req.state = "wechat_login";
        api.sendReq(req);
    }

    /**
     * Saves the picture (a report card) to the gallery as a JPEG.
     */
    public static void saveBitmap(Context context, Bitmap bitmap) {
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, null, null);
    }

    /**
     * Copies the text (the teacher's WeChat id) to the clipboard.
     */
    public static void copyToClipboard(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ClipboardUtils.copyText(text);
        ToastUtils.showShort("已复制到剪贴板");
    }

    /**
     * An 11-digit mobile number starting with 1. Otherwise a toast tells what is wrong, the field
     * gets the focus and false is returned.
     */
    public static boolean checkPhone(String phone, EditText editText) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
        } else if (!phone.trim().matches("^1\\d{10}$")) {
            ToastUtils.showShort("请输入正确的手机号");
        } else {
            return true;
        }
        if (editText != null) {
            editText.requestFocus();
        }
        return false;
    }

    /**
     * Countdown text "HH:mm:ss".
     */
    public static String formatTime(long millisUntilFinished) {
        // Example: 3,723,500 ms gives 3723 s and "01:02:03"; 100 hours or more give a longer hour
        // part.
        long seconds = millisUntilFinished / 1000;
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * Shows text with the characters [start, end) in the given colour and size (px).
     */
    public static void setSpanText(String text, TextView textView, String color, int start, int end, int size) {
        SpannableString span = new SpannableString(text);
        // An empty or out-of-range span shows the plain text instead of making setSpan throw.
        if (start >= 0 && end <= text.length() && start < end) {
            // color must be a form Color.parseColor accepts, such as "#RRGGBB"; anything else
            // throws IllegalArgumentException.
            span.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // AbsoluteSizeSpan without the dip flag reads size as pixels.
            span.setSpan(new AbsoluteSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(span);
    }

    /**
     * Floats the reward text (e.g. "+10") up from the anchor view and fades it out.
     */
    public static void showFloatText(Activity activity, View anchor, String text) {
        // Showing the floating text needs a live activity and an anchor; otherwise nothing
        // happens.
        if (activity == null || activity.isFinishing() || anchor == null) {
            return;
        }
        GoodView goodView = new GoodView(activity);
        goodView.setText(text);
        goodView.show(anchor);
    }

    /**
     * Decodes a base64 image (a QR code), with or without a "data:image/...;base64," prefix.
     */
    public static Bitmap decodeImage(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        // Everything up to the first comma is dropped: "data:image/png;base64,AAAA" gives "AAAA".
        String data = base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * The report page opened after a lesson's practices: the weekly report when isWeekend is 1,
     * otherwise the daily report.
     */
    public static Class<?> getNextClass(int isWeekend) {
        // Any value other than 1, such as 0 or -1, gives the daily report.
        return isWeekend == 1 ? StudyWeekActivity.class : StudyDayActivity.class;
    }

    /**
     * The page after the last practice. An experience (trial) user gets the daily report; others
     * get the report of the lesson type saved when the lesson was opened
     * (BaseApplication.launchCount holds its isWeekend).
     */
    public static Class<?> getNextActivity(boolean isExperienceUser) {
        return isExperienceUser ? StudyDayActivity.class : getNextClass(BaseApplication.launchCount);
    }

    /**
     * Quarter icon of the S series (S1 to S4) for a quarter name such as "S2".
     */
    public static int getQuarterIcon(String qName) {
        // Any number other than 2 to 4, including 0 and 5 to 9, gives the S1 icon.
        switch (quarterNumber(qName)) {
            case 2:
                return R.mipmap.ic_year_s2;
            case 3:
                return R.mipmap.ic_year_s3;
            case 4:
                return R.mipmap.ic_year_s4;
            default:
                return R.mipmap.ic_year_s1;
        }
    }

    /**
     * Quarter icon of the E series (E1 to E4), used when BaseApplication.loginRetryLimit is 1.
     */
    public static int getTypeOneQuarterIcon(String qName) {
        switch (quarterNumber(qName)) {
            case 2:
                return R.mipmap.ic_e2_223;
            case 3:
                return R.mipmap.ic_e3_223;
            case 4:
                return R.mipmap.ic_e4_223;
            default:
                return R.mipmap.ic_e1_223;
        }
    }

    /**
     * The last digit of the quarter name ("S3" gives 3); 1 when there is none.
     */
    public static int quarterNumber(String qName) {
        if (qName != null) {
            // Scans from the end, so "S12" gives 2, not 12.
            for (int i = qName.length() - 1; i >= 0; i--) {
                if (Character.isDigit(qName.charAt(i))) {
                    return qName.charAt(i) - '0';
                }
            }
        }
        return 1;
    }

    /**
     * Playback address for a lesson video address from the server. The server address is played
     * as it is; callers keep it separately for download and casting.
     */
    public static String toPlayUrl(String serverUrl) {
        // Returns the argument unchanged, null included.
        return serverUrl;
    }

    /**
     * The same video from the other source: switches the scheme between https and http, so
     * calling it twice gives the original address back.
     */
    public static String switchSource(String url) {
        if (url == null) {
            return null;
        }
        if (url.startsWith("https://")) {
            return "http://" + url.substring("https://".length());
        }
        if (url.startsWith("http://")) {
            return "https://" + url.substring("http://".length());
        }
        // Other schemes and relative addresses stay as they are.
        return url;
    }

    /**
     * Downloads the lesson video unless it is cached already. The download is asked for through
     * EventBus as "id DOWNLOAD_VIDEO_START url DOWNLOAD_VIDEO_START name", which MainActivity and
     * YearCourseKnowActivity pass to VideoDownloader.
     */
    public static void downloadVideo(List<VideoCacheDao> cached, int id, String serverUrl, String name) {
        // A null or empty cache list counts as not downloaded.
        if (cached == null || cached.isEmpty()) {
            // The three parts are joined with Constants.DOWNLOAD_VIDEO_START, so it must not occur
            // in serverUrl or name for the parts to be told apart.
            EventBus.getDefault().post(id + Constants.DOWNLOAD_VIDEO_START + serverUrl + Constants.DOWNLOAD_VIDEO_START + name);
        } else {
            ToastUtils.showShort("学习内容已下载");
        }
    }
}
