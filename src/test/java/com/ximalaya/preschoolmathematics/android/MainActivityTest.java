/*
 * Builds MainActivity with a chosen login token while the StandInServer rule answers each path
 * with a registered reply, then waits until the screen reflects those replies. texts collects the
 * text of every visible TextView in the window, and selectMineTab switches to the second bottom
 * tab. Each start builds a fresh activity, so a reply registered before a start takes effect for
 * that instance.
 */
package com.ximalaya.preschoolmathematics.android;

import static com.ximalaya.preschoolmathematics.android.testing.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.testing.StandInServer;
import com.ximalaya.preschoolmathematics.android.view.activity.user.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.config.Constants;

/**
 * The main screen: its learning and mine tabs filled from the server, its housekeeping, and back twice to exit.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Prefix shared by the learning-tab endpoints; the mine-tab, indexInfo and location paths are
     * written out in full because they use other prefixes.
     */
    private static final String API = "/math-thinking/api/";

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * The token is set before the build so the activity starts in that login state; setup runs
     * create, start and resume, then makes the activity visible.
     */
    private MainActivity start(String token) {
        BaseApplication.token = token;
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Recurses into every group and checks isShown on each TextView, which is false under any
     * hidden ancestor; texts are kept untrimmed, with empty ones included.
     */
    private static List<String> shownTexts(View view, List<String> texts) {
        if (view.isShown() && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }

    private static List<String> texts(MainActivity main) {
        return shownTexts(main.getWindow().getDecorView(), new ArrayList<>());
    }

    /**
     * Clicks the second item (index 1) inside the bar's first child, which selects the mine tab.
     */
    private static void selectMineTab(MainActivity main) {
        ((ViewGroup) main.bottomNavigation.getChildAt(0)).getChildAt(1).performClick();
    }

    @Test
    public void learningTabListsTheStudyRowsServed() throws Exception {
        // Three replies fill the learning tab: the annual entry supplies a lesson name with
        // missCount 2, newStudy supplies the board-game row, and fl supplies a course count.
        server.reply(API + "v5/entrance/annual", "{\"code\":0,\"data\":{\"list\":[{\"annualType\":3,\"lessonName\":\"认识数字\","
                + "\"missCount\":2,\"openTime\":\"12-01\"}]}}")
                .reply(API + "index/newStudy", "{\"code\":0,\"data\":{\"myStudy\":{\"myStudy\":[{\"courseId\":101,"
                        + "\"name\":\"数学桌游\",\"combinedCourse\":\"桌游\",\"sort\":1}]},\"courseProgress\":{}}}")
                .reply(API + "v5/entrance/fl", "{\"code\":0,\"data\":{\"list\":[{\"courseId\":201,\"count\":12}]}}");
        MainActivity main = start("user-1");
        // After waiting for the newStudy row to show, the test checks the annual row's name and
        // its missCount 2, rendered as "共2节未学".
        await(() -> texts(main).contains("数学桌游"));
        assertTrue(texts(main).contains("认识数字"));
        assertTrue(texts(main).contains("共2节未学"));
    }

    @Test
    public void mineTabShowsTheNicknameServedAndATouristSeesTheLoginPrompt() throws Exception {
        server.reply("/xmkp-math-thinking/api/user/myInfo", "{\"code\":0,\"data\":{\"nickname\":\"豆豆妈妈\","
                + "\"babyDocumens\":[{\"name\":\"豆豆\"}]}}");
        MainActivity main = start("user-1");
        selectMineTab(main);
        await(() -> texts(main).contains("豆豆妈妈"));

        // the five-minute row shows only when the server switches it on
        server.reply("/xmkp-math-thinking/api/common/indexInfo", "{\"code\":0,\"data\":{\"five_min_switch\":1}}");
        // A fresh activity is built so that its startup reads indexInfo now that the switch is set
        // to 1.
        MainActivity withFiveMinutes = start("user-1");
        selectMineTab(withFiveMinutes);
        // This check waits on the visibility of rl_part3 rather than on a text.
        await(() -> withFiveMinutes.findViewById(R.id.rl_part3).getVisibility() == View.VISIBLE);

        // With the stored tourist flag set, the mine tab shows the login/register prompt and none
        // of the nickname served earlier.
        SPUtils.getInstance().put("tourist", true);
        MainActivity tourist = start("tourist-1");
        selectMineTab(tourist);
        await(() -> texts(tourist).contains("登录/注册"));
        assertFalse(texts(tourist).contains("豆豆妈妈"));
    }

    @Test
    public void housekeepingLocatesByIpAndSendsALostLoginToTheLoginScreen() throws Exception {
        // The IP location reply carries a province; the test then waits for the stored LOCATION
        // value to become 1.
        server.reply("/ws/location/v1/ip", "{\"status\":0,\"result\":{\"ad_info\":{\"province\":\"北京市\"}}}");
        MainActivity main = start("user-1");
        await(() -> SPUtils.getInstance().getInt(Constants.LOCATION, 0) == 1);

        // a reply with token codes 90/96/97 clears the token and posts LOGIN_INVALID (JsonCallbackTest)
        BaseApplication.token = "";
        // Posting the event directly skips the server; MainActivity answers it by starting
        // LoginActivity.
        EventBus.getDefault().post(Constants.LOGIN_INVALID);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSecondBackPressWithinTheWindowExits() {
        MainActivity main = start("user-1");
        // The first press only shows the "press again to exit" toast and keeps the activity open;
        // the second press comes right after it, so it falls inside the window and finishes the
        // activity.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
