/*
 * Sends a link, given as a target string and an integer type, to an in-app screen, to
 * SimpleWebActivity or to a WeChat mini program. route picks the handler from the type. openScheme
 * matches the string against scheme constants; for some targets it first sets the shared
 * BaseApplication.envType, which later picks between level-specific screens, and two constants
 * post EventBus events instead of opening a screen. openMinutesHome loads data first and opens its
 * screen only from the network callback. Every screen is started through ActivityUtils, and the
 * Context is used only to build intents and the WeChat API.
 */
package app.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.bean.MinutesHomeBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import com.ximalaya.preschoolmathematics.android.util.ContextUtils;
import com.ximalaya.preschoolmathematics.android.view.activity.abandoned.minutes.MinutesHomeActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.course.CourseListActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.course.CourseListMiddleActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.course.CourseListSmallActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.interesting.InterestNewestActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.interesting.InterestNewestMiddleActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.picture.DalteNixActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.question.ThinkingTrainingActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.question.ThinkingTrainingMiddleActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.web.SimpleWebActivity;

import org.greenrobot.eventbus.EventBus;

import app.config.Constants;

public class DeepLinkRouter {


    public static void route(Context context, String url, int type, String name) {
        // Any type other than 1, 2 or 3 is treated like 0, so nothing happens.
        switch (type) {//跳转类型0不跳转    1app scheme  2app内的h5页面    3微信小程序
            case 0:
                break;
            case 1:
                openScheme(context, url);
                break;
            case 2:
                openWebPage(context, url, name);
                break;
            case 3:
                openWeChatMiniProgram(context, url);
                break;
        }
    }

    /**
     * userName must be the mini program's raw id, which the request sends unchanged.
     */
    public static void openWeChatMiniProgram(Context context, final String userName) {
//拉起微信客户端
        Intent intent = new Intent();
        // Starts the WeChat client's launcher activity in a new task before any SDK call.
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(comp);
        ActivityUtils.startActivity(intent);
        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // that has one, such as the main thread. The mini program request is sent 500 ms after the
        // client launch, giving the client time to come up first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                IWXAPI api;
                api = WXAPIFactory.createWXAPI(context, Constants.WX_APP_ID);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = userName; // 填小程序原始id
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            }
        }, 500);

    }

    /**
     * The name becomes the page title, and the url is passed in a bundle under the EXTRA_BUNDLE
     * extra.
     */
    public static void openWebPage(Context context, String url, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("title", name);

        LogUtils.d("url==" + url);
        // A page outside the app's domain gets neither the token nor SimpleWebActivity's device params.
        String host = Uri.parse(url).getHost();
        // getHost returns null for relative or unparsable URLs, so those are handled as outside
        // pages and keep their URL unchanged.
        if (host == null || !host.endsWith(Constants.APP_WEB_DOMAIN)) {
            bundle.putBoolean("noCommonParams", true);
        } else if (url.contains("?")) {
            url += "&userToken=" + BaseApplication.getToken();
        } else {
            url += "?userToken=" + BaseApplication.getToken();
        }
        bundle.putString("url", url);
        Intent intent = new Intent(context, SimpleWebActivity.class);
        intent.putExtra(Constants.EXTRA_BUNDLE, bundle);
        ActivityUtils.startActivity(intent);
    }

    public static void openScheme(Context context, String scheme) {
        Intent intent;
        // The length check keeps substring in range. Only strings longer than five characters that
        // start with "ZHIMA" are routed, so "ZHIMA" alone and any other value do nothing, and a
        // null scheme throws.
        if (scheme.length() > 5 && "ZHIMA".equals(scheme.substring(0, 5))) {
            if (Constants.SCHEME_COURSE_TYPE_1.equals(scheme)) {
                // envType is set before the ternary, so this branch always opens
                // CourseListActivity.
                BaseApplication.envType = 1;
                intent = new Intent(context, BaseApplication.envType == 1 ? CourseListActivity.class : CourseListMiddleActivity.class);
                ActivityUtils.startActivity(intent);
            } else if (Constants.SCHEME_COURSE_TYPE_2.equals(scheme)) {
                // With envType set to 2, the ternary picks CourseListMiddleActivity.
                BaseApplication.envType = 2;
                intent = new Intent(context, BaseApplication.envType == 1 ? CourseListActivity.class : CourseListMiddleActivity.class);
                ActivityUtils.startActivity(intent);
            } else if (Constants.SCHEME_COURSE_SMALL.equals(scheme)) {
                BaseApplication.envType = 3;
                intent = new Intent(context, CourseListSmallActivity.class);
                ActivityUtils.startActivity(intent);
            } else if (Constants.SCHEME_THINKING.equals(scheme)) {
                // envType is not changed here, so the screen follows the level stored by an
                // earlier route: 1 opens ThinkingTrainingActivity, and any other value opens the
                // middle variant.
                intent = new Intent(context, BaseApplication.envType == 1 ? ThinkingTrainingActivity.class : ThinkingTrainingMiddleActivity.class);
                ActivityUtils.startActivity(intent);
            } else if (Constants.SCHEME_INTEREST_NEWEST.equals(scheme)) {
                BaseApplication.envType = 1;
                intent = new Intent(context, InterestNewestActivity.class);
                ActivityUtils.startActivity(intent);
            } else if (Constants.SCHEME_INTEREST_MIDDLE.equals(scheme)) {
                BaseApplication.envType = 2;
                intent = new Intent(context, InterestNewestMiddleActivity.class);
                ActivityUtils.startActivity(intent);
            } else if (Constants.SCHEME_MINUTES.equals(scheme)) {
                // Opening happens later, and only if the request succeeds with data.
                openMinutesHome(context);
            } else if (Constants.SCHEME_PICTURE_BOOK.equals(scheme)) {
                intent = new Intent(context, DalteNixActivity.class);
                ActivityUtils.startActivity(intent);
            } else if (Constants.EVENT_REFRESH_LESSONS.equals(scheme)) {//刷新课程单节详情页
                // Posts the same constant string that was matched, so subscribers listen for
                // EVENT_REFRESH_LESSONS itself.
                EventBus.getDefault().post(Constants.EVENT_REFRESH_LESSONS);
            } else if (Constants.SCHEME_EVENT_B.equals(scheme)) {//刷新app首页
                // This scheme maps to a different event, EVENT_REFRESH_MAIN.
                EventBus.getDefault().post(Constants.EVENT_REFRESH_MAIN);
            }
        }
    }

    public static void openMinutesHome(Context context) {
        // Sends a GET request without query parameters and tags it with the application context,
        // so it can be cancelled by that tag.
        String url = "https://math.example/math-thinking/api/v2.8/getWeekFiveMinutes";
        ((GetRequest) OkGo.get(url)
                .tag(ContextUtils.getAppContext()))
                .execute(new JsonCallback<LzyResponse<MinutesHomeBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<MinutesHomeBean>> response) {
                        // The screen opens only when the body, its data and getFiveMinutes() are
                        // all non-null; any other response ends the flow with no navigation.
                        if (response.body() != null && response.body().data != null && response.body().data.getFiveMinutes() != null) {
                            MinutesHomeBean mMinutesHomeBean = response.body().data;
                            Bundle bundle = new Bundle();
                            // The whole bean is passed as a Serializable, so MinutesHomeBean must
                            // stay serializable.
                            bundle.putSerializable("mMinutesHomeBean", mMinutesHomeBean);
                            Intent intent = new Intent(context, MinutesHomeActivity.class);
                            intent.putExtra(Constants.EXTRA_BUNDLE, bundle);
                            ActivityUtils.startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<MinutesHomeBean>> response) {
                        // Errors are left to JsonCallback's default handling, and no screen is
                        // opened.
                        super.onError(response);
                    }
                });
    }
}
