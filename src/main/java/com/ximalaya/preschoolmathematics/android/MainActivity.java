/*
 * The app's main screen, which hosts FindFragment and MineFragment behind a two-tab
 * CommonTabLayout. initView builds the tabs and registers for String events on EventBus. It then
 * migrates and prunes cached video records in LitePal, starts an IP location lookup and a
 * device-token upload, and schedules a version check. The version check compares the server's
 * version with the installed versionCode. If an update is found, it starts UpdateManager, whose
 * download progress reaches the progress bar through handler. Otherwise it shows or hides the dot
 * on tab 1 based on a stored update sequence. refreshOrder turns incoming String events into tab
 * switches, a login screen or video downloads.
 */
package com.ximalaya.preschoolmathematics.android;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import app.config.Constants;
import app.mvp.net.CourseListPresenter;
import app.mvp.net.CourseListView;
import app.update.UpdateConfig;
import app.update.DownloadListener;
import app.update.UpdateManager;
import app.util.ClickUtils;
import app.util.DeviceIdProvider;
import app.util.EmptyUtils;
import app.util.JsonUtils;
import app.util.MessageHelper;
import app.util.VideoDownloader;

import com.flyco.tablayout.CommonTabLayout;
import com.lzy.okgo.request.GetRequest;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.mvp.BaseMvpActivity;
import com.ximalaya.preschoolmathematics.android.bean.AddressLocationBean;
import com.ximalaya.preschoolmathematics.android.bean.UpdateVersionBean;
import com.ximalaya.preschoolmathematics.android.dao.VideoCacheDao;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import com.ximalaya.preschoolmathematics.android.view.activity.user.LoginActivity;
import com.ximalaya.preschoolmathematics.android.view.fragment.FindFragment;
import com.ximalaya.preschoolmathematics.android.view.fragment.MineFragment;
import com.ximalaya.preschoolmathematics.android.widget.TabEntity;
import com.melvinor.lib_screen.VApplication;
import com.melvinor.lib_screen.manager.ClingManager;
import com.melvinor.lib_screen.manager.DeviceManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class MainActivity extends BaseMvpActivity<CourseListPresenter> implements CourseListView, CancelAdapt {
    public CommonTabLayout bottomNavigation;
    public FrameLayout mFlLayout;
    public ImageView ivGuide;
    /**
     * Its order must match tabTitles: index 0 is FindFragment and index 1 is MineFragment, and
     * setTabData pairs them by index.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public final String[] tabTitles = {"学习", "我的"};
    /**
     * Parallel to tabTitles and tabUnselectedIcons. initView reads all three at the same index, so
     * a shorter array throws ArrayIndexOutOfBoundsException.
     */
    public int[] tabSelectedIcons = {R.mipmap.tab_02_select, R.mipmap.tab_03_select};
    public int[] tabUnselectedIcons = {R.mipmap.tab_02_onselect, R.mipmap.tab_03_onselect};
    public ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabEntities = new ArrayList<>();
    public MineFragment mineFragment;
    public FindFragment findFragment;
    public int currentTab;
    public UpdateManager updateBuilder;
    /**
     * Parsed from the server's mainVersion in checkVersion.
     */
    public int remoteVersion;
    /**
     * Filled by loadVersionCode from the installed package's versionCode. It stays 0 if that
     * lookup has never succeeded.
     */
    public int localVersion;
    /**
     * Compared with the province returned by the location lookup, matching a substring in either
     * direction. For example, a result of "北京市" contains "北京" and counts as a match.
     */
    public ArrayList<String> provinces = new ArrayList<String>(Arrays.asList("新疆",
            "西藏",
            "陕西",
            "青海",
            "山东省",
            "宁夏",
            "内蒙古",
            "辽宁",
            "河北省",
            "吉林",
            "黑龙江",
            "河北",
            "甘肃",
            "北京",
            "天津"));

    /**
     * 定位
     */
    public final void locateByIp() {
        String getRequest = "https://apis.map.qq.com/ws/location/v1/ip?key=YOUR_MAP_API_KEY";
        // The request is asynchronous. The result is only written to SPUtils and is not returned
        // to the caller.
        OkGo.<String>get(getRequest).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Each level of the parsed result is null-checked in turn, and only a status of 0
                // is used.
                if (response != null && !EmptyUtils.isEmpty(response.body())) {
                    AddressLocationBean locationBean = JsonUtils.fromJson(response.body(), AddressLocationBean.class);
                    if (locationBean != null && locationBean.getStatus() == 0) {
                        if (locationBean.getResult() != null) {
                            if (locationBean.getResult().getAd_info() != null) {
                                String province = locationBean.getResult().getAd_info().getProvince();
                                if (!EmptyUtils.isEmpty(province)) {
                                    for (int i = 0; i < provinces.size(); i++) {
                                        if (province.contains(provinces.get(i)) || provinces.get(i).contains(province)) {
                                            // Stores 1 on the first match and then stops. With no
                                            // match nothing is written, so any value stored
                                            // earlier stays in place.
                                            SPUtils.getInstance().put(Constants.LOCATION, 1);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }


    /**
     * Receives the code 1137 messages that the downloading callback sends. The null checks cover
     * the time before showUpdateDialog has created updateBuilder.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1137) {
                if (updateBuilder != null && updateBuilder.progressBar != null)
                    updateBuilder.progressBar.setProgress(msg.arg1);
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Applies the pink selected colour whatever position is passed. Any exception is caught and
     * printed.
     */
    public final void selectTab(int position){
        try {
            bottomNavigation.setCurrentTab(position);
            bottomNavigation.setTextSelectColor(Color.parseColor("#ff879e"));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    @Override
    public CourseListPresenter createPresenter() {
        return new CourseListPresenter();
    }

    @Override
    public void onBackPressed() {
        // Exit needs two presses within 2000 ms. The first press compares against 0, so it always
        // shows the toast. A press at 1000 ms followed by one at 2500 ms gives a gap of 1500,
        // which finishes the activity.
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastBackPressTime) > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = currentTime;
        } else {
            finish();
        }
    }

    public long lastBackPressTime = 0;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after the base class's teardown.
        ClingManager.getInstance().stopClingService();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // If the bundle is missing, nothing changes. If the "postion" key is absent, getInt
        // returns 0, which does not match, so the tab stays as it is.
        Bundle bundle = intent.getBundleExtra(Constants.BUNDLE_NAME);
        if (bundle != null) {
            int udpateIndex = bundle.getInt("postion");
            if (udpateIndex == 998) {
                bottomNavigation.setCurrentTab(0);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies the transparent status bar with dark text again on every resume, and only once
        // the base class has set statusBar.
        if (statusBar != null) {
            statusBar.transparentStatusBar();
            statusBar.statusBarDarkFont(true, 0.2f);
            statusBar.init();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initView() {
        logScreenInfo();
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], tabSelectedIcons[i], tabUnselectedIcons[i]));
        }

        mineFragment = new MineFragment();
        findFragment = new FindFragment();
        fragments.add(findFragment);
        fragments.add(mineFragment);
        // Tab changes swap the matching fragment into the fl_layout container.
        bottomNavigation.setTabData(tabEntities, this, R.id.fl_layout, fragments);
        bottomNavigation.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                currentTab = position;
                MessageHelper.showMessage(getActivity(), "MainActivity_bottom_" + position);
                // Selecting tab 1 clears the dot that checkVersion may have shown, switches to the
                // yellow text colour and refreshes MineFragment.
                if (position == 1) {
                    bottomNavigation.hideMsg(1);
                    bottomNavigation.setTextSelectColor(Color.parseColor("#ffcb54"));
                    mineFragment.refresh();
                } else if (position == 0) {
                    bottomNavigation.setTextSelectColor(Color.parseColor("#ff879e"));
                }else if (position == 2) {
                    bottomNavigation.setTextSelectColor(Color.parseColor("#88e35f"));
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The check prevents a second registration. refreshOrder is the subscriber this
        // registration enables.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        disableFinalizerWatchdog();

        /** 清除数据模型缓存 */
        DeviceManager.getInstance().cleaList();

        /**数据库版本兼容reform 判断用*/
        LitePal.initialize(this);
        // Rows still flagged reformsuffix "0" have their file renamed to the download name. They
        // are then flagged 1, so the next launch skips them.
        List<VideoCacheDao> list = LitePal.where("reformsuffix = ?", "0").find(VideoCacheDao.class);
        for (int i = 0; i < list.size(); i++) {
            FileUtils.rename(list.get(i).getReallyPath(), list.get(i).getDownloadName());
            ContentValues values = new ContentValues();
            values.put("reformsuffix", 1);
            // Updates every row that shares this videoId, not only the row being processed.
            LitePal.updateAll(VideoCacheDao.class, values, "videoId = ?", list.get(i).getVideoId() + "");
        }
        /**视频过期删除 */
        List<VideoCacheDao> videoList = LitePal.where("expirationTime < ?", System.currentTimeMillis() + "").find(VideoCacheDao.class);
        // Files are deleted while the expired rows still exist to give their paths. The rows are
        // then removed with the same time condition.
        for (int i = 0; i < videoList.size(); i++) {
            FileUtils.delete(videoList.get(i).getDownloadPath());
        }
        LitePal.deleteAll(VideoCacheDao.class, "expirationTime < ?", System.currentTimeMillis() + "");
        locateByIp();
        /**推送token*/
        updateDeviceToken();
        /*版本更新*/
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 2 seconds after start-up with false, so only a newer remote version counts
                // as an update.
                checkVersion(false);
            }
        }, 2000);
        SPUtils.getInstance().put("device", DeviceIdProvider.getDeviceId(this));
        VApplication.init(getApplicationContext());

    }

    @Override
    public void initStatusBar() {
        // The base call runs first, and only then is statusBar configured.
        super.initStatusBar();
        statusBar.transparentStatusBar();
        statusBar.statusBarDarkFont(true, 0.2f);
        statusBar.init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResult(String data) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Runs on the main thread with priority 99, for every String posted to the default bus. Each
     * branch below compares the string against one known value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 99)
    public void refreshOrder(String values) {
        if (Constants.LOGIN_INVALID.equals(values)) {
            //用户登录失效
            if (ClickUtils.needLogin()) {
                openActivity(LoginActivity.class);
            }
        } else if (Constants.GO_FIND_PAGE.equals(values)) {
            //选中发现页面
            if (bottomNavigation != null) {
                bottomNavigation.setCurrentTab(0);
            }
        } else if (Constants.ZHIMA_MINE.equals(values)) {
            if (bottomNavigation != null) {
                bottomNavigation.setCurrentTab(1);
            }
        } else if (values.contains(Constants.DOWNLOAD_VIDEO_START)) {
            // String.split treats the marker as a regular expression. For example, "12", marker,
            // "a", marker, "b" splits into ["12","a","b"]. Any other number of parts is ignored,
            // and a non-numeric first part makes parseInt throw.
            String[] downloadInfo = values.split(Constants.DOWNLOAD_VIDEO_START);
            if (downloadInfo != null && downloadInfo.length == 3) {
                VideoDownloader.downloadVideo(downloadInfo[1], Integer.parseInt(downloadInfo[0]), downloadInfo[2]);
            }


        } else if (values.equals("closeDialog")) {


        } else if (values.equals("ximalogin")) {
            // Reloads the list first, then selects tab 0 after 300 ms.
            LogUtils.e("======appLogin");
            if (bottomNavigation != null) {
                if(findFragment != null){
                    findFragment.loadAiList();
                }
                new Handler().postDelayed(() -> {
                    selectTab(0);
                    LogUtils.e("======setCurrentTab");
                },300);
            }
        }

    }

    /***
     * 推送token更新处理
     */
    public final void updateDeviceToken() {
        // Nothing is sent when no token has been stored. The reply is not used.
        String deviceToken = SPUtils.getInstance().getString("deviceToken", "");
        if (!EmptyUtils.isEmpty(deviceToken)) {
            String getRequest = "https://api.example/math/api/updateToken?deviceToken=" + deviceToken;
            ((GetRequest) OkGo.get(getRequest).tag(this)).execute(new JsonCallback<LzyResponse<UpdateVersionBean>>() {
                @Override
                public void onSuccess(Response<LzyResponse<UpdateVersionBean>> response) {

                }

                @Override
                public void onError(Response<LzyResponse<UpdateVersionBean>> response) {
                    super.onError(response);
                }
            });
        }
    }

    /**
     * 禁止finalize检测 用于删除崩溃
     */
    public void disableFinalizerWatchdog() {
        // Loads the daemon class by name, takes the "stop" method declared on its superclass, and
        // calls it on the class's static INSTANCE field. Any failure along the way, such as the
        // class or field being absent, is only printed.
        try {
            Class clazz = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
            Method method = clazz.getSuperclass().getDeclaredMethod("stop");
            method.setAccessible(true);
            Field field = clazz.getDeclaredField("INSTANCE");
            field.setAccessible(true);
            method.invoke(field.get((Object) null));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void logScreenInfo() {
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int mWidthPixels = metrics.widthPixels;
        int mHightPixels = metrics.heightPixels;
        float density = metrics.density;
        int densityDpi = metrics.densityDpi;
        // Only these two static values are kept. The strings built below are not passed anywhere.
        BaseApplication.screenHeight = mHightPixels;
        BaseApplication.screenWidth = mWidthPixels;
        String screenWidthPx = "屏幕宽度（像素）：" + mWidthPixels;
        String screenHightPx = "屏幕高度（像素）：" + mHightPixels;
        String screenDensity = "屏幕密度（0.75 / 1.0 / 1.5）：" + density;
        String screenDensityDpi = "屏幕密度dpi（120 / 160 / 240）：" + densityDpi;
        String screenWidthDip = "屏幕宽度（dp）：" + (int) (mWidthPixels / density);
        String screenHightDip = "屏幕高度（dp）：" + (int) (mHightPixels / density);
    }

    public final void loadVersionCode() {
        try {
            // If the lookup fails, localVersion keeps its previous value.
            localVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void checkVersion(boolean showToast) {

        String getRequest = "https://api.example/math/api/version/getVersion";
        ((GetRequest) OkGo.get(getRequest).tag(this)).execute(new JsonCallback<LzyResponse<UpdateVersionBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UpdateVersionBean>> response) {
                // Each level of the reply is null-checked. A mainVersion that is not numeric makes
                // parseInt throw inside this callback.
                if (response.body() != null) {
                    if (response.body().data != null) {
                        if (response.body().data.getVersion() != null) {
                            if (ObjectUtils.isNotEmpty(response.body().data.getVersion().getMainVersion())) {
                                remoteVersion = Integer.parseInt(response.body().data.getVersion().getMainVersion());
                                // The showToast argument is passed as isUpdateAvailable's isMust.
                                if (isUpdateAvailable(showToast)) {
                                    showUpdateDialog(response.body().data);
                                } else {
                                    if (bottomNavigation != null) {
                                        //没有版本更新
                                        if (SPUtils.getInstance().getInt(Constants.WEIXIN_SHARE, -1) == -1) {
                                            bottomNavigation.showDot(1);
                                        } else {
                                            if (SPUtils.getInstance().getInt(Constants.WEIXIN_SHARE, -1) == response.body().data.getUpdateSeq()) {
                                                bottomNavigation.hideMsg(1);
                                            } else {
                                                bottomNavigation.showDot(1);
                                            }
                                        }
                                        SPUtils.getInstance().put(Constants.WEIXIN_SHARE, response.body().data.getUpdateSeq());
                                    }
                                }

                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response<LzyResponse<UpdateVersionBean>> response) {
                super.onError(response);
            }
        });


    }


    /**
     * Reloads the installed versionCode before comparing. With false, remote 12 against local 11
     * returns true, while 11 against 11 returns false.
     */
    public final boolean isUpdateAvailable(boolean isMust) {
        loadVersionCode();
        if (isMust) {
            if (remoteVersion == localVersion) {
                return true;
            }
        } else {
            if (remoteVersion > localVersion) {
                return true;
            }
        }
        return false;
    }

    public final void showUpdateDialog(UpdateVersionBean data) {
        UpdateConfig updateConfig = new UpdateConfig();
        updateConfig.setShowNotification(true);
        updateConfig.setJumpInstallPage(true);
        updateConfig.setEnableLog(true);
        updateConfig.setShowBgdToast(true);
        // 是否强制升级
        if (data.getVersion().getFlag() == 0) {
            updateConfig.setForcedUpgrade(false);
        } else {
            updateConfig.setForcedUpgrade(true);
        }
        // The upgrade is also forced when the installed version is at or below lastForced,
        // whatever the flag is. For example, local 10 with lastForced 10 is forced even when the
        // flag is 0.
        if (localVersion <= data.getVersion().getLastForced()) {
            updateConfig.setForcedUpgrade(true);
        }
        updateConfig.setOnDownloadListener(new DownloadListener() {
            @Override
            public void start() {

            }

            @Override
            public void downloading(int total, int hasDownloaded) {
                Message msg = new Message();
                msg.what = 1137;
                // The ratio is taken in double and scaled to a percentage. For example, 3,000,000
                // of 12,000,000 gives 25.
                msg.arg1 = (int) (((double) hasDownloaded / (double) total) * 100);
                handler.sendMessage(msg);
            }

            @Override
            public void done(File apk) {
            }

            @Override
            public void error(Exception e) {

            }
        });
        // Kept in a field so handler can reach its progress bar during the download.
        updateBuilder = UpdateManager.create(this);
        updateBuilder.setApkName("hqgmath.apk");
        updateBuilder.setApkUrl(data.getVersion().getAddress());
        // The download folder sits under external storage.
        updateBuilder.setDownloadPath(Environment.getExternalStorageDirectory() + "/hxs");
        updateBuilder.setSmallIcon(R.mipmap.ic_launcher);
        updateBuilder.setShowNewerToast(true);
        updateBuilder.setConfiguration(updateConfig);
        updateBuilder.setApkVersionCode(Integer.parseInt(data.getVersion().getMainVersion()));
        updateBuilder.setApkVersionName(data.getVersion().getVersionName());
        updateBuilder.setApkDescription(data.getVersion().getUpdateContent());
        updateBuilder.setTitle(data.getVersion().getTitle());
        updateBuilder.setEndTitle(data.getVersion().getEndTitle());
        updateBuilder.setTopTitle(data.getVersion().getTopTitle());
        updateBuilder.setIgnoreVersion(false);/*忽略版本*/
        // Starts the download with every setting above already applied.
        updateBuilder.download();
    }

    /**
     * 设置底部第三个tab的红点显示
     */
    public void setTabDotVisible(boolean isVisible) {
        // showDot adds a dot at index 2, and hideMsg clears it.
        if (isVisible) {
            bottomNavigation.showDot(2);
        } else {
            bottomNavigation.hideMsg(2);
        }
    }
}
