/*
 * Hosts a full-screen WebView game page and exposes a JavaScript bridge named android, through
 * which the page drives audio recording, playback, permission checks and closing. Bridge calls
 * arrive off the UI thread, so each reply to the page is built as a javascript: string and handed
 * to MediaStatusThread or PermissionThread, which post the WebView load back to the UI thread. The
 * bridge writes the recording state into mediaStatus and permissionGranted and reports it back,
 * while the recorder callback fills audioPath for later playback. EventBus String messages route a
 * stop-recording request and a playback-complete signal to the main thread, and closing a game
 * first reports a log to the server.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.web;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

import com.audio.recorder.AudioRecorder;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import app.config.Constants;
import app.mvp.net.CourseListPresenter;
import app.mvp.net.CourseListView;
import app.util.AudioPlayer;
import app.util.ClickUtils;
import app.util.WebViewUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.mvp.BaseMvpActivity;
import com.ximalaya.preschoolmathematics.android.bean.CodeBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import com.ximalaya.preschoolmathematics.android.network.TestMode;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class WebHorizontalSpecialActivity extends BaseMvpActivity<CourseListPresenter> implements CourseListView, CancelAdapt {
    public FrameLayout mFlWeb;
    public WebView webView;
    public AudioRecorder recorder;
    /**
     * Set to 0 when the KEY_BG_MUSIC preference is false, otherwise 100, which is also the value
     * when the key is unset; it is passed to the page as a query parameter.
     */
    public int bgMusicVolume;
    public String url;
    public int lessonId;
    public int level;
    /**
     * Starts at 2 but is overwritten from the bundle in initView, where getInt returns 0 if the
     * key is absent.
     */
    public int type = 2;
    public AudioPlayer audioPlayer;
    /**
     * Path of the last finished recording, set by the recorder callback; it stays null until a
     * recording finishes, and onDestroy deletes the file.
     */
    public String audioPath;
    /**
     * Reported to the page as a string and starts as "true", so a query made before any permission
     * request reports granted.
     */
    public String permissionGranted = "true";
    /**
     * Set in sendMediaContrl from the page's control code, for example code "4" (stop playback)
     * yields "2"; getMediaStatus reads it without changing it.
     */
    public String mediaStatus = "0";//0初始，1播放，2停止播放，3录音，4停止录音
    public int lessonType;

    @Override
    public CourseListPresenter createPresenter() {
        return new CourseListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_horizontal_screen;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Tears the WebView down before super.onDestroy: it detaches both clients so no callbacks
     * reach the closing activity, clears Web Storage app-wide, destroys the view and empties its
     * container, and only then releases the player and deletes the recording file.
     */
    @Override
    public void onDestroy() {
        WebViewUtils.release(webView);
        webView.removeAllViews();
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        WebStorage.getInstance().deleteAllData();
        webView.destroy();
        mFlWeb.removeAllViews();
        super.onDestroy();
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        FileUtils.delete(audioPath);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history, and only when there is no earlier page does the
        // key fall through to the default back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResult(String message) {
    }

    @Override
    public void initView() {
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // The WebView, page load and player are created only when the intent carries EXTRA_BUNDLE;
        // otherwise webView and audioPlayer stay null, although EventBus registration still
        // happens.
        Bundle bundle = this.getIntent().getBundleExtra(Constants.EXTRA_BUNDLE);
        bgMusicVolume = !SPUtils.getInstance().getBoolean(Constants.KEY_BG_MUSIC, true) ? 0 : 100;

        if (bundle != null) {
            // Built from the application context and added to mFlWeb, so the view binding must
            // have set mFlWeb before initView runs.
            webView = new WebView(getApplicationContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mFlWeb.addView(webView, params);
            bgMusicVolume = !SPUtils.getInstance().getBoolean(Constants.KEY_BG_MUSIC, true) ? 0 : 100;
            WebViewUtils.setup(webView, webViewClient);
            // Exposes WebJsBridge to the page as window.android, so the page calls, for example,
            // android.sendMediaContrl(json).
            webView.addJavascriptInterface(new WebJsBridge(this), "android");
            url = bundle.getString("url");
            lessonId = bundle.getInt("LessonId");
            bundle.getString("name");
            level = bundle.getInt("level");
            lessonType = bundle.getInt("lessonType");
            type = bundle.getInt("type");
            // Equals 0 when TestMode.getEnv() returns 1 and 1 for any other value.
            int isDev = 1 == TestMode.getEnv() ? 0 : 1;

            // The query is appended with "?", so url must not already carry one; with background
            // music off and getEnv() not 1, the URL ends in &bgMusicVolume=0&isDev=1.
            webView.loadUrl(url + "?userToken=" + BaseApplication.getToken() + "&systemFlag=1&deviceNumber=" + BaseApplication.deviceId
                    + "&bgMusicVolume=" + bgMusicVolume + "&isDev=" + isDev);
            audioPlayer = new AudioPlayer();
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Handed to WebViewUtils.setup; its overrides add nothing, so links load inside the WebView
     * with default behaviour.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }
    };

    @Override
    public void initData() {
    }

    public class WebJsBridge {
        /**
         * The outer activity, which MediaStatusThread and PermissionThread read to reach webView
         * and runOnUiThread.
         */
        final WebHorizontalSpecialActivity activity = WebHorizontalSpecialActivity.this;

        /**
         * The Context argument is ignored, because the bridge is always bound to the enclosing
         * activity.
         */
        public WebJsBridge(Context context) {
        }

        @JavascriptInterface
        public void closeGame() {
            // The activity closes only after the server accepts the log; on a non-zero code or a
            // network error it stays open and shows a toast.
            submitGameLog();
        }

        /**
         * 关闭练习
         */
        @JavascriptInterface
        public void closePractice() {
            finish();
        }

        /**
         * 发送音频播放消息js回调
         */
        @JavascriptInterface
        public void getMediaStatus() {
            // Replies with the current mediaStatus, for example "2" after playback stops, and
            // leaves the value unchanged.
            new MediaStatusThread(this, "javascript:changeValueMediaStatu({\"code\":\"" + mediaStatus + "\"})").start();
        }

        /**
         * 权限获取状态回调
         */
        @JavascriptInterface
        public void getPermissionSupported() {
            JSONObject json = new JSONObject();    //  要传到js的数据，这里只是一个json串。
            try {
                // Key "1" carries permissionGranted, giving {"1":"false"} after a denial.
                json.put("1", permissionGranted);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The JSON is wrapped in single quotes, so the page receives it as a string argument
            // that it must parse.
            String Url = "javascript:window.testRecorder.supportedPermissionsListeners('" + json.toString() + "') ";//window.变量.方法
            PermissionThread t = new PermissionThread(this, Url);
            t.start();
        }

        /**
         * 控制媒体：1录音，2播放，3停止录音，4停止播放
         */
        @JavascriptInterface
        public void sendMediaContrl(String json) {
            LogUtils.e("json===" + json);
            // Expects a JSON object with a code field, such as {"code":"2"}.
            CodeBean code = new Gson().fromJson(json, CodeBean.class);
            // Stays -1 for any code other than "1" to "4", so no branch below runs and the
            // unchanged mediaStatus is still reported to the page.
            int state = -1;
            switch (code.getCode()) {
                case "1":
                    state = 1;
                    break;
                case "2":
                    state = 2;
                    break;
                case "3":
                    state = 3;
                    break;
                case "4":
                    // Stop playback maps to state 0, so {"code":"4"} sets mediaStatus to "2" and
                    // releases the player.
                    state = 0;
                    break;
            }

            switch (state) {
                case 0:
                    mediaStatus = "2";
                    audioPlayer.release();
                    break;
                case 1:
                    mediaStatus = "3";
                    // When ClickUtils.isFastClick(1500L) reports a fast click, only a toast is
                    // shown; mediaStatus is set to "3" in both cases.
                    if (ClickUtils.isFastClick(1500L)) {
                        ToastUtils.showShort("长按录音");
                    } else {
                        // The permission request and the recorder start are posted to the UI
                        // thread because this method runs on the bridge thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                checkRecordPermission();
                            }
                        });
                    }
                    break;
                case 2:
                    // A fresh player loads the last finished recording each time; audioPath is
                    // still null if no recording has finished yet.
                    audioPlayer = new AudioPlayer();
                    audioPlayer.loadUrl(audioPath);//此处是本地录音路径
                    mediaStatus = "1";
                    //开始播放
                    break;
                case 3:
                    mediaStatus = "4";
                    // Stopping goes through EventBus so that refreshOrder stops the recorder on
                    // the main thread.
                    EventBus.getDefault().post("tinghziluyin2");
                    //停止录音
                    break;

            }
            JSONObject json2 = new JSONObject();    //  要传到js的数据，这里只是一个json串。
            try {
                json2.put("code", mediaStatus + "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // After code "1", for example, the page receives
            // changeValueMediaStatus('{"code":"3"}').
            String urls = "javascript:window.testRecorder.changeValueMediaStatus('" + json2.toString() + "') ";//window.变量.方法
            MediaStatusThread t = new MediaStatusThread(this, urls);
            t.start();
        }

        /**
         * 录音权限申请
         */
        @JavascriptInterface
        public void soundRecording() {
            // Follows the same permission-then-record path as code "1" in sendMediaContrl, but
            // without the fast-click check or a status reply.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    checkRecordPermission();
                }
            });
        }

        /**
         * 停止录音
         */
        @JavascriptInterface
        public void stopSoundRecording() {
            // Does nothing until a permission grant has run initRecorder, because only
            // initRecorder sets recorder.
            if (webView != null && recorder != null) {
                recorder.stop(WebHorizontalSpecialActivity.this);
            }
        }

        /**
         * 播放录音
         */
        @JavascriptInterface
        public void videoPlay() {
            // Replaces the previous player and leaves mediaStatus untouched.
            audioPlayer = new AudioPlayer();
            audioPlayer.loadUrl(audioPath);
        }

    }

    /**
     * Requests RECORD_AUDIO through RxPermissions and receives one Permission result. On a grant
     * it initialises and starts recording; otherwise it stores "false" for later
     * getPermissionSupported queries, and both denial branches behave the same whether or not the
     * user chose not to be asked again.
     */
    public final void checkRecordPermission() {

        new RxPermissions(this)
                .requestEach(Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            initRecorder();
                            permissionGranted = "true";
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』
                            ToastUtils.showShort("某些功能可能受限");
                            permissionGranted = "false";
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            ToastUtils.showShort("某些功能可能受限");
                            permissionGranted = "false";
                        }
                    }
                });
    }

    /**
     * Runs on every granted request, so each grant re-initialises the recorder on
     * Constants.RECORD_DIR and starts a new recording. The callback is set before start so that
     * the finished file's path lands in audioPath.
     */
    public final void initRecorder() {
        AudioRecorder.init(Constants.RECORD_DIR);
        recorder = AudioRecorder.getInstance();
        recorder.setRecordCallback(new AudioRecorder.RecordCallback() {
            @Override
            public void onRecordFinished(String audioPath) {
                // The qualified assignment is needed because the parameter shadows the field.
                WebHorizontalSpecialActivity.this.audioPath = audioPath;
            }

            @Override
            public void onProgress(double db, long time) {
            }
        });
        {
            // Recording continues until stopSoundRecording or the tinghziluyin2 event stops it.
            recorder.start(this);
        }
    }

    // 播放结束时通知页面；收到停止录音消息时停止录音
    @Subscribe(priority = 99, threadMode = ThreadMode.MAIN)
    public void refreshOrder(String msg) {
        // Every String event reaches this subscriber and unmatched values are ignored. This branch
        // sends code "2" (playback stopped) to the page without updating mediaStatus.
        if ("setOnCompletionListener".equals(msg)) {
            JSONObject json2 = new JSONObject();    //  要传到js的数据，这里只是一个json串。
            try {
                json2.put("code", "2");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String urls = "javascript:window.testRecorder.changeValueMediaStatus('" + json2.toString() + "') ";//window.变量.方法
            // Uses UrlThread because no bridge instance is available here, only the activity.
            UrlThread t = new UrlThread(this, urls);
            t.start();
        } else if ("tinghziluyin2".equals(msg)) {
            // recorder stays null until a permission grant has run initRecorder.
            if (recorder != null) {
                recorder.stop(this);
            }

        }
    }

    /**
     * 上报游戏记录
     */
    public void submitGameLog() {
        // Every value is sent as a string: lessonId 12, level 3, type 2 and lessonType 1 give
        // {"presentId":"12","level":"3","type":"2","isOpen":"1","lessonType":"1"}.
        Map<String, String> params = new HashMap<>();
        params.put("presentId", lessonId + "");
        params.put("level", level + "");
        params.put("type", type + "");
        params.put("isOpen", "1");
        params.put("lessonType", lessonType + "");
        JSONObject paramsJson = new JSONObject(params);
        // Tagged with the activity so that requests can be cancelled by that tag.
        PostRequest<LzyResponse<Object>> request = OkGo.<LzyResponse<Object>>post("https://api.kidsmath.example/math-thinking/api/specialTraining/updateGameLog")
                .tag(WebHorizontalSpecialActivity.this)
                .upJson(paramsJson);
        request.execute(new JsonCallback<LzyResponse<Object>>() {

            @Override
            public void onSuccess(Response<LzyResponse<Object>> response) {
                // Only code 0 closes the activity; any other code shows the server's msg.
                if (response.body() != null && response.body().code == 0) {
                    finish();
                } else {
                    ToastUtils.showShort(response.body().msg);
                }
            }

            @Override
            public void onError(Response<LzyResponse<Object>> response) {
                super.onError(response);
                // A network failure keeps the activity open and shows a generic toast.
                ToastUtils.showShort("网络异常");
            }
        });
    }
}
