/*
 * Hosts a landscape web lesson or game in a WebView built at runtime inside mFlWeb. The page
 * drives audio recording and playback through a JavaScript bridge named "android". initView builds
 * the page address from the launch bundle, creates an AudioPlayer and registers with EventBus. The
 * bridge keeps recorder state in mediaStatus and reports it back by loading javascript: URLs on
 * the UI thread through small thread and task pairs. Recording starts only after RxPermissions
 * grants RECORD_AUDIO, and mediaPath receives each finished file. onDestroy tears down the
 * WebView, the player and the last recording.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.web;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import app.util.AudioPlayer;
import app.util.ClickUtils;
import app.util.WebViewUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import app.config.Constants;
import app.mvp.net.CourseListPresenter;
import app.mvp.net.CourseListView;
import com.audio.recorder.AudioRecorder;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.mvp.BaseMvpActivity;
import com.ximalaya.preschoolmathematics.android.bean.CodeBean;
import com.ximalaya.preschoolmathematics.android.network.TestMode;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用在横屏的基本页面
 */
public class WebHorizontalSmallActivity extends BaseMvpActivity<CourseListPresenter> implements CourseListView, CancelAdapt {

    /**
     * Container that receives the runtime WebView. The view binding sets it before initView runs.
     */
    public FrameLayout mFlWeb;

    /**
     * Created in initView with the application context and added to mFlWeb instead of being
     * declared in the layout.
     */
    public WebView webView;
    public String url;
    /**
     * 背景音乐
     */
    public int bgMusicVolume;
    /**
     * 录音的权限
     */
    public String permissionGranted = "true";
    /**
     * 录音机状态
     */
    public String mediaStatus = "0";
    /**
     * 录音文件
     */
    public String mediaPath;
    /**
     * 录音
     */
    public AudioRecorder recorder;
    /**
     * 播放器
     */
    public AudioPlayer player;
    /**
     * Address opened in a fresh instance of this screen when the page closes while firstVideo is
     * nonzero.
     */
    public String practiceUrl;
    /**
     * Read with getInt, so an absent value is 0, and closing the page then just finishes the
     * screen.
     */
    public int firstVideo;

    public WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            return super.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_horizontal_screen;
    }

    @Override
    public CourseListPresenter createPresenter() {
        return new CourseListPresenter();
    }

    @Override
    public void onDestroy() {
        // Teardown order: WebViewUtils releases the view, clients are detached, web storage for
        // all origins is cleared, the view is destroyed and then removed from the container. Only
        // after that are the player and the recording file released.
        WebViewUtils.release(webView);

        webView.removeAllViews();
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        WebStorage.getInstance().deleteAllData();
        webView.destroy();
        mFlWeb.removeAllViews();
        super.onDestroy();
        if (player != null) {
            player.release();
        }
        // Deletes the most recent recording. Earlier files from the same screen were replaced in
        // mediaPath and are not touched here.
        FileUtils.delete(mediaPath);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the page's own history. Only when none is left does default back
        // handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Wired to the iv_icon click by the view binding.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initView() {
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);

        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra(Constants.EXTRA_PARAMS);

        // With no bundle, neither the WebView nor the player is created, but EventBus registration
        // below still happens.
        if (bundle != null) {
            webView = new WebView(getApplicationContext());
            mFlWeb.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            // A missing preference counts as true, giving volume 100. A stored false gives 0.
            bgMusicVolume = !SPUtils.getInstance().getBoolean(Constants.BG_MUSIC_VOLUME_KEY, true) ? 0 : 100;
            LogUtils.e("WebHorizontalSmallActivity===============");
            WebViewUtils.setup(webView, webViewClient);
            webView.addJavascriptInterface(new RecorderBridge(this), "android");
            url = bundle.getString("url");
            practiceUrl = bundle.getString("practiceUrl");
            int type = bundle.getInt("type", 0);
            String where = bundle.getString("where");
            firstVideo = bundle.getInt("firstVideo");
            // isDev is 0 only when TestMode.getEnv() returns 1. For example, env 2 gives isDev 1.
            int isDev = 1 != TestMode.getEnv() ? 1 : 0;
            webView.loadUrl(url + "?userToken=" + BaseApplication.getToken()
                    + "&systemFlag=1&deviceNumber=" + BaseApplication.deviceId +
                    "&bgMusicVolume=" + bgMusicVolume +
                    "&isDev=" + isDev);

            // sendMediaContrl may replace this instance with a new one. Release code "4" and
            // onDestroy release whichever instance is current.
            player = new AudioPlayer();
        }

        // The guard keeps EventBus from throwing on a second register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * web交互接口
     */
    public class RecorderBridge {

        public RecorderBridge(Context context) {

        }

        /**
         * 关闭页面
         */
        @JavascriptInterface
        public void closeGame() {
            LogUtils.e("closeGame===============");
            // The relaunch bundle has no firstVideo, so the new instance reads 0 and its own close
            // simply finishes.
            if (firstVideo == 0){
                finish();
            }else {
                Bundle bundle = new Bundle();
                bundle.putString("url", practiceUrl);
                bundle.putInt("type", 3);
                WebHorizontalSmallActivity.this.openActivity(WebHorizontalSmallActivity.class, true,bundle);
            }
        }

        /**
         * 关闭页面
         */
        @JavascriptInterface
        public void closePractice() {
            // Same branching as closeGame: finish when firstVideo is 0, otherwise reopen with
            // practiceUrl and type 3.
            LogUtils.e("closePractice===============");
            if (firstVideo == 0){
                finish();
            }else {
                Bundle bundle = new Bundle();
                bundle.putString("url", practiceUrl);
                bundle.putInt("type", 3);
                WebHorizontalSmallActivity.this.openActivity(WebHorizontalSmallActivity.class, true,bundle);
            }
        }

        /**
         * 获取录音状态
         */
        @JavascriptInterface
        public void getMediaStatus() {
            // Calls the page's global changeValueMediaStatu with an object literal. For example,
            // status "3" gives javascript:changeValueMediaStatu({"code":"3"}).
            new MediaStatusThread(this, "javascript:changeValueMediaStatu({\"code\":\"" + mediaStatus + "\"})").start();
        }

        /**
         * 获取录音的权限
         */
        @JavascriptInterface
        public void getPermissionSupported() {
            // permissionGranted stays "true" until a permission request is denied. The page then
            // receives the JSON {"1":"true"} or {"1":"false"} inside single quotes.
            JSONObject object = new JSONObject();
            try {
                object.put("1", permissionGranted);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            new PermissionStatusThread(this, "javascript:window.testRecorder.supportedPermissionsListeners('" + object.toString() + "') ").start();
        }

        /**
         * Bridge calls arrive on a WebView background thread, while WebView.loadUrl must run on
         * the UI thread. This thread only posts the script-loading task there.
         */
        public class PermissionStatusThread extends Thread{

            private final RecorderBridge bridge;
            private final String script;

            public PermissionStatusThread(WebHorizontalSmallActivity.RecorderBridge bridge, String script) {
                this.bridge = bridge;
                this.script = script;
            }

            @Override
            public void run() {
                runOnUiThread(new WebHorizontalSmallActivity.RecorderBridge.PermissionStatusThread.PermissionStatusTask(this));
            }

            public class PermissionStatusTask implements Runnable{

                private final WebHorizontalSmallActivity.RecorderBridge.PermissionStatusThread thread;

                public PermissionStatusTask(WebHorizontalSmallActivity.RecorderBridge.PermissionStatusThread thread) {
                    this.thread = thread;
                }

                @Override
                public void run() {
                    LogUtils.e("====" + thread.script);
                    // Loading a javascript: URL runs the script inside the page that is already
                    // shown.
                    webView.loadUrl(thread.script);
                }
            }
        }

        /**
         * 开始录音
         */
        @JavascriptInterface
        public void soundRecording() {
            // The permission dialog and recorder start are driven from the UI thread. A grant
            // leads to initRecorder, which begins recording.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WebHorizontalSmallActivity.this.requestRecordPermission();
                }
            });
        }


        /**
         * 停止录音
         */
        @JavascriptInterface
        public void stopSoundRecording() {
            // recorder stays null until permission is granted at least once, so a stop before then
            // does nothing.
            if (recorder != null) {
                recorder.stop(WebHorizontalSmallActivity.this);
            }
        }

        @JavascriptInterface
        public void startOrder() {
        }

        /**
         * 播放录音
         */
        @JavascriptInterface
        public void videoPlay() {
            // mediaPath is set only by onRecordFinished, so playback refers to the latest finished
            // recording.
            player = new AudioPlayer();
            player.loadUrl(mediaPath);
        }

        @JavascriptInterface
        public void sendMediaContrl(String data) {
            // The page sends JSON whose "code" field Gson maps into CodeBean.
            CodeBean codeBean = new Gson().fromJson(data, CodeBean.class);
            String code = codeBean.getCode();
            // Maps page codes to actions: "1" records, "2" plays, "3" stops and "4" releases the
            // player. Any other code leaves inputStatus at -1, so nothing changes, yet the current
            // status is still reported.
            int inputStatus = -1;
            switch (code) {
                case "1":
                    inputStatus = 1;
                    break;
                case "2":
                    inputStatus = 2;
                    break;
                case "3":
                    inputStatus = 3;
                    break;
                case "4":
                    inputStatus = 0;
                    break;
                default:
                    break;
            }
            // The reported status differs from the input code. Action 0 gives "2", 1 gives "3", 2
            // gives "1" and 3 gives "4".
            switch (inputStatus) {
                case 0:
                    mediaStatus = "2";
                    player.release();
                    break;
                case 1:
                    mediaStatus = "3";
                    // When ClickUtils.isFastClick(1500) is true, only a toast shows and no
                    // recording starts, although the status has already become "3".
                    if (ClickUtils.isFastClick(1500)) {
                        ToastUtils.showShort("长按录音");
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                WebHorizontalSmallActivity.this.requestRecordPermission();
                            }
                        });
                    }
                    break;
                case 2:
                    player = new AudioPlayer();
                    player.loadUrl(mediaPath);
                    mediaStatus = "1";
                    break;
                case 3:
                    mediaStatus = "4";
                    // The stop goes through EventBus so that refreshOrder calls recorder.stop on
                    // the main thread. For example, code "3" gives mediaStatus "4" and then the
                    // report {"code":"4"}.
                    EventBus.getDefault().post("tinghziluyin1");
                    break;
                default:
                    break;
            }

            JSONObject object = new JSONObject();
            try {
                object.put("code", "" + mediaStatus);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Unlike getMediaStatus, this targets window.testRecorder.changeValueMediaStatus and
            // passes the JSON as a quoted string.
            new MediaStatusThread(this, "javascript:window.testRecorder.changeValueMediaStatus('" + object.toString() + "') ").start();
        }

        /**
         * Same pattern as PermissionStatusThread: the thread exists only to hand the script to
         * runOnUiThread.
         */
        public class MediaStatusThread extends Thread{

            private final RecorderBridge bridge;
            private final String script;

            public MediaStatusThread(RecorderBridge bridge, String script) {
                this.bridge = bridge;
                this.script = script;
            }

            @Override
            public void run() {
                runOnUiThread(new MediaStatusTask(this));
            }

            public class MediaStatusTask implements Runnable{

                private final MediaStatusThread thread;

                public MediaStatusTask(MediaStatusThread thread) {
                    this.thread = thread;
                }

                @Override
                public void run() {
                    webView.loadUrl(thread.script);
                }
            }
        }

    }

    /**
     * 申请允许录音的权限
     */
    public final void requestRecordPermission() {

        // 创建实例
        RxPermissions rxPermissions = new RxPermissions(this);

        // 请求权限全部结果
        rxPermissions
                .requestEach(Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Permission>() {
                    // requestEach emits one Permission per requested permission, so this runs once
                    // for RECORD_AUDIO. On a grant, recording starts before permissionGranted is
                    // set. Both denial branches set "false" and show the same toast.
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {//允许
                            initRecorder();
                            permissionGranted = "true";
                        } else if (permission.shouldShowRequestPermissionRationale) {//拒绝
                            ToastUtils.showShort("某些功能可能受限");
                            permissionGranted = "false";
                        } else {//拒绝 -不再提示
                            ToastUtils.showShort("某些功能可能受限");
                            permissionGranted = "false";
                        }

                    }
                });
    }

    /**
     * Every call re-initialises AudioRecorder with Constants.RECORD_PATH_KEY, takes its shared
     * instance, replaces the callback and starts recording. So each granted request begins a new
     * recording.
     */
    public final void initRecorder() {
        // 初始化录音
        AudioRecorder.init(Constants.RECORD_PATH_KEY);
        recorder = AudioRecorder.getInstance();
        recorder.setRecordCallback(new AudioRecorder.RecordCallback() {
            @Override
            public void onRecordFinished(String path) {
                // Each finished recording overwrites mediaPath. Playback and onDestroy then use
                // only the newest file.
                mediaPath = path;
            }

            @Override
            public void onProgress(double power, long duration) {
            }
        });

        // 开始录音
        recorder.start(this);
    }

    @Override
    public void onResult(String url) {

    }

    @Override
    public void initData() {

    }

    /**
     * Posts a script to the UI thread in the same way as the bridge threads. It is started from
     * the EventBus handler and reaches the WebView through the activity it holds.
     */
    public class CompletionScriptThread extends Thread{
        private final WebHorizontalSmallActivity activity;
        private final String script;

        public CompletionScriptThread(WebHorizontalSmallActivity activity, String script) {
            this.activity = activity;
            this.script = script;
        }

        @Override
        public void run() {
            WebHorizontalSmallActivity.this.runOnUiThread(new CompletionScriptTask(this));
        }

        public class CompletionScriptTask implements Runnable{

            private final CompletionScriptThread thread;

            public CompletionScriptTask(CompletionScriptThread thread) {
                this.thread = thread;
            }

            @Override
            public void run() {
                LogUtils.e("====" + thread.script);
                activity.webView.loadUrl(thread.script.toString());
            }
        }
    }

    /**
     * Receives every String posted on EventBus, on the main thread with priority 99.
     * "setOnCompletionListener" reports {"code":"2"} to the page, the same status as releasing the
     * player. The stop event string stops any active recorder. Other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 99)
    public void refreshOrder(String event) {
        if ("setOnCompletionListener".equals(event)) {
            JSONObject object = new JSONObject();
            try {
                object.put("code", "2");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            new CompletionScriptThread(this, "javascript:window.testRecorder.changeValueMediaStatus('" + object.toString() + "') ").start();
        } else if ("tinghziluyin1".equals(event)) {
            if (recorder != null) {
                recorder.stop(WebHorizontalSmallActivity.this);
            }
        }
    }
}
