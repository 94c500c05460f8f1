/*
 * Landscape practice screen that hosts a page in a WebView and exchanges recording and playback
 * state with it. initView builds the WebView from the intent bundle, registers JavascriptBridge
 * under the name android and calls loadPracticeUrl, which fetches the user's integral and only
 * then loads the page with query parameters appended. The page drives recording and playback
 * through sendMediaContrl. The activity keeps the result in mediaStatus and answers by posting
 * javascript: strings through the script thread classes, which hop back to the UI thread before
 * loadUrl. Stopping a recording goes through an EventBus string event, and a stop that arrives
 * less than 1500 ms after recording began shows a hint dialog instead of stopping at once.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.web;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.config.Constants;
import app.mvp.net.CourseListPresenter;
import app.mvp.net.CourseListView;
import app.util.AudioPlayer;
import app.util.ClickUtils;
import app.util.WebViewUtils;
import app.util.image.ImageLoader;
import com.audio.recorder.AudioRecorder;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.mvp.BaseMvpActivity;
import com.ximalaya.preschoolmathematics.android.bean.CodeBean;
import com.ximalaya.preschoolmathematics.android.bean.UserIntegralBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import com.ximalaya.preschoolmathematics.android.network.TestMode;
import com.ximalaya.preschoolmathematics.android.view.activity.year.SoGoodActivity;
import com.ximalaya.preschoolmathematics.android.view.dialog.PermissionDialog;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载html  网页的Activity
 */

public class WebHorizontalYearActivity extends BaseMvpActivity<CourseListPresenter> implements CourseListView, CustomAdapt {
    /**
     * Bound by the ViewBinding; clicking it calls onViewClicked, which opens the logout dialog.
     */
    public ImageView mIvIcon;
    /**
     * Container the WebView is added to at runtime, filling it in both directions.
     */
    public FrameLayout mFlWeb;
    //webView所展示网页的地址
    public String url;
    /**
     * Created in initView only when the intent carries a bundle; it stays null otherwise.
     */
    public WebView webView;
    //练习的id
    public int practiceId;
    /**
     * This field, isWeekend and lessonId are read from the bundle and handed back unchanged to
     * SoGoodActivity when the page closes.
     */
    public int position;
    public int isWeekend;
    public int lessonId;
    /**
     * Text flag "true" or "false" that getPermissionSupported sends to the page; it starts as
     * "true" and each requestRecordPermission result overwrites it.
     */
    public String recordPermission="true";
    /**
     * Null until initRecorder runs after the microphone permission is granted, which is why every
     * stop path checks it.
     */
    public AudioRecorder recorder;
    /**
     * Path of the last finished recording, set by the recorder callback, played back by code 2 and
     * deleted in onDestroy.
     */
    public String audioPath;
    public AudioPlayer audioPlayer;
    /**
     * Read from preferences in initView as either 100 or 0 and passed to the page as
     * bgMusicVolume.
     */
    public int bgMusicVolume;//背景音乐是否开启 0代表不开启
    /**
     * Time recording started, set in initRecorder; refreshOrder compares it against 1500 ms when a
     * stop arrives.
     */
    public long pressStartTime;
    /**
     * Time the last long-press hint was dismissed; a new hint is shown only when more than 2000 ms
     * have passed since then.
     */
    public long lastDialogTime;
    /**
     * Set by sendMediaContrl and reported to the page as a string by getMediaStatus and after each
     * control.
     */
    public String mediaStatus="0";//0初始化 1声音播放   2声音播放结束  3声音录制  4声音录制停止
    @Override
    public int getLayoutId() {
        return R.layout.activity_web_horizontal_year;
    }

    @Override
    public CourseListPresenter createPresenter() {
        return new CourseListPresenter();
    }

    @Override
    public void initView() {

        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);

        Bundle bundleExtra = getIntent().getBundleExtra(Constants.BUNDLE);
        // The back icon uses the green image when BaseApplication.signVersion is "S1", otherwise
        // the default one.
        ImageLoader.load(BaseApplication.signVersion.equals("S1")?R.mipmap.ic_year_web_back_green:R.mipmap.ic_year_web_back,mIvIcon);

        // Without a bundle, no WebView, audio player or page load is set up, but the EventBus
        // registration below still happens.
        if (bundleExtra != null) {
            webView = new WebView(getApplicationContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            mFlWeb.addView(webView, layoutParams);
            // The preference defaults to true, so a missing setting gives volume 100.
            bgMusicVolume=SPUtils.getInstance().getBoolean(Constants.BGMUSIC_STATUS,true)?100:0;
            // webViewClient is a field initializer, so it is already set when construction
            // finishes and before initView passes it here.
            WebViewUtils.setup(webView, webViewClient);

            /*
               参数1.公共访问权限的类
               参数2.可以传给js的对象的别名
            */
            webView.addJavascriptInterface(new JavascriptBridge(this), "android");
            // 获取并加载 路由
            url = bundleExtra.getString("url");
            bundleExtra.getString("practiceUrl");
            // Defaults to 0 when absent; it is appended to the page URL as practiceId.
            practiceId = bundleExtra.getInt("practiceId", 0);
            bundleExtra.getInt("type", 0);
            bundleExtra.getString("where");
            bundleExtra.getInt("firstVideo");
            //  专为so good 页面中再次做练习传递参数使用的
            position = bundleExtra.getInt("position");
            isWeekend = bundleExtra.getInt("isWeekend");
            // The key is "LessonId" with a capital L, the same key closePractice puts back for
            // SoGoodActivity.
            lessonId = bundleExtra.getInt("LessonId", 0);

            // Starts the asynchronous integral request; the page itself loads only in the success
            // callback, which is why url must be read first.
            loadPracticeUrl();

            // The playback cases replace this instance with a new one each time.
            audioPlayer = new AudioPlayer();
        }
        // The guard keeps a repeated initView from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    /**
     * Every override keeps default behaviour: links load inside the WebView and start and finish
     * events are ignored.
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

    /**
     * Receives plain String events on the main thread with priority 99. "setOnCompletionListener"
     * reports code 2 to the page, and "tinghziluyin1", posted by sendMediaContrl code 3, decides
     * after 100 ms whether to stop the recorder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 99)
    public void refreshOrder(final String result) {

        if ("setOnCompletionListener".equals(result)){

            JSONObject json = new JSONObject();
            try {
                json.put("code", "2");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Produces javascript:window.testRecorder.changeValueMediaStatus('{"code":"2"}'); the
            // JSON sits inside single quotes, so the page receives it as a string.
            String javascriptStr = "javascript:" + "window.testRecorder.changeValueMediaStatus('" + json.toString() + "') ";
            // Routed through EvalScriptThread, which posts the load back to the UI thread.
            new EvalScriptThread(this,javascriptStr).start();


        }else if ("tinghziluyin1".equals(result)){

            //延时时长的设置
            new Handler().postDelayed(new Runnable() {
                public void run() {

                    // Elapsed time is measured when the delayed task runs, so it includes the 100
                    // ms delay. Example: a stop 900 ms after initRecorder takes this branch, while
                    // 1600 ms goes to the else branch and stops the recorder directly.
                    if (System.currentTimeMillis() - pressStartTime < 1500) {
                        // If a hint was dismissed 2000 ms ago or less, the event does nothing and
                        // recording continues.
                        if (System.currentTimeMillis() - lastDialogTime > 2000) {
                            // Confirming this long-press hint is the only way a short press stops
                            // the recorder.
                            PermissionDialog dialog = new PermissionDialog(getActivity(), R.mipmap.ic_longpress_audio);
                            dialog.setOnPermissionListener(new PermissionDialog.OnPermissionListener() {
                                @Override
                                public void onPermission() {
                                    if (recorder!=null){
                                        recorder.stop(WebHorizontalYearActivity.this);
                                    }
                                }
                            });
                            dialog.show();
                            // On dismissal the system bars are hidden again through the base
                            // class's statusBar, and lastDialogTime is stamped to start the 2000
                            // ms throttle.
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    statusBar.hideBar(BarHide.FLAG_HIDE_BAR);
                                    statusBar.init();
                                    lastDialogTime=System.currentTimeMillis();
                                }
                            });
                        }
                    }else {
                        // Null when the permission was never granted, in which case there is
                        // nothing to stop.
                        if (recorder!=null){
                            recorder.stop(WebHorizontalYearActivity.this);
                        }
                    }

                }}, 100);



        }

    }
    public class JavascriptBridge {

        public JavascriptBridge(Context context) {

        }

        /**
         * Opens SoGoodActivity with position, isWeekend and LessonId so it can start the practice
         * again, then finishes this screen.
         */
        @JavascriptInterface
        public void closePractice() {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            intent.setClass(getActivity(), SoGoodActivity.class);
            bundle.putInt("position", position);
            bundle.putInt("isWeekend", isWeekend);
            bundle.putInt("LessonId", lessonId);
            intent.putExtra(Constants.BUNDLE, bundle);
            startActivity(intent);
            finish();
        }

        /**
         * Same hand-off as closePractice.
         */
        @JavascriptInterface
        public void closeGame() {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            intent.setClass(getActivity(), SoGoodActivity.class);
            bundle.putInt("position", position);
            bundle.putInt("isWeekend", isWeekend);
            bundle.putInt("LessonId", lessonId);
            intent.putExtra(Constants.BUNDLE, bundle);
            startActivity(intent);
            finish();
        }

        /**
         * Requests the microphone on the UI thread; source 1 means a grant starts recording at
         * once.
         */
        @JavascriptInterface
        public void soundRecording() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    requestRecordPermission(1);
                }
            });
        }

        @JavascriptInterface
        public void startOrder() {

        }

        /**
         * Does nothing until both the WebView and a recorder exist.
         */
        @JavascriptInterface
        public void stopSoundRecording() {

            if (webView==null || recorder==null){
                return;
            }

            // Stops immediately, without the 1500 ms press check that the EventBus path applies.
            recorder.stop(WebHorizontalYearActivity.this);
        }

        /**
         * Plays the last recording with a new AudioPlayer; audioPath is set only after a recording
         * has finished.
         */
        @JavascriptInterface
        public void videoPlay() {
            audioPlayer=new AudioPlayer();
            audioPlayer.loadUrl(audioPath);

        }
        /**
         * Replies asynchronously: JSON such as {"1":"true"} is pushed to
         * window.testRecorder.supportedPermissionsListeners, with key "1" carrying
         * recordPermission.
         */
        @JavascriptInterface
        public void getPermissionSupported() {

            JSONObject json = new JSONObject();
            try {
                json.put("1",recordPermission );

            } catch (JSONException e) {
                e.printStackTrace();
            }
            String javascriptStr = "javascript:" + "window.testRecorder.supportedPermissionsListeners('" + json.toString() + "') ";
            new PermissionScriptThread(WebHorizontalYearActivity.this,javascriptStr).start();

        }
        /**
         * Calls the global changeValueMediaStatu rather than the testRecorder method used
         * elsewhere. With mediaStatus "3" the script is
         * javascript:changeValueMediaStatu({"code":"3"}), which passes an object literal rather
         * than a quoted string.
         */
        @JavascriptInterface
        public void getMediaStatus() {

            String javascriptStr = "javascript:" + "changeValueMediaStatu({\"code\":" + "\"" + mediaStatus + "\"})";
            new StatusScriptThread(WebHorizontalYearActivity.this, javascriptStr).start();

        }
        /**
         * Takes JSON such as {"code":"1"} from the page, maps the control code to a new
         * mediaStatus, then echoes the resulting status back. Code 1 starts recording, 3 stops
         * recording, 2 plays the recording and 4 stops playback. Any other code leaves mediaStatus
         * unchanged but still echoes it.
         */
        @JavascriptInterface
        public void sendMediaContrl(String data) {

            CodeBean codeBean = new Gson().fromJson(data, CodeBean.class);
            LogUtils.e("sendMediaContrl====" + codeBean.getCode());

            switch (codeBean.getCode()){
                case "1":
                    // The status moves to 3 even when the fast-click guard skips the permission
                    // request.
                    mediaStatus="3";
                    // Guarded by ClickUtils.isFastClick with a 1000 ms window; the request runs on
                    // the UI thread because this method runs on the bridge thread.
                    if (!ClickUtils.isFastClick(1000L)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                requestRecordPermission(1);
                            }
                        });
                    }
                    break;
                case "3":
                    // Unlike code 1, the status changes to 4 only when the 500 ms guard passes.
                    // The stop itself goes through the EventBus event so that refreshOrder applies
                    // the press-length check on the main thread.
                    if (!ClickUtils.isFastClick(500L)) {
                        mediaStatus="4";
                        EventBus.getDefault().post("tinghziluyin1");
                    }
                    break;
                case "2":
                    // A new player is created for each play request and given the path of the last
                    // recording.
                    audioPlayer=new AudioPlayer();
                    audioPlayer.loadUrl(audioPath);
                    mediaStatus="1";
                    break;
                case "4":
                    mediaStatus="2";
                    // Releases whichever player the last play or initView created.
                    audioPlayer.release();
                    break;
            }

            JSONObject json = new JSONObject();
            try {
                json.put("code", ""+mediaStatus);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Example: after code 1 the page receives changeValueMediaStatus('{"code":"3"}').
            String javascriptStr = "javascript:" + "window.testRecorder.changeValueMediaStatus('" + json.toString() + "') ";
            new StatusScriptThread(WebHorizontalYearActivity.this,javascriptStr).start();

        }
    }
    /**
     * Uses RxPermissions.requestEach, so accept fires once for RECORD_AUDIO. A grant sets
     * recordPermission to "true" and, for source 1, starts recording. A denial sets it to "false".
     * A denial with "do not ask again" also shows a dialog that opens the app settings page.
     */
    public void requestRecordPermission(final int source) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.RECORD_AUDIO).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {

                if (permission.granted) {
                    //用户同意录音权限，继续下一步操作
                    recordPermission="true";
                    if (source==1){
                        initRecorder();
                    }
                } else if (permission.shouldShowRequestPermissionRationale) {
                    //还有机会提示权限
                    recordPermission="false";
                } else {
                    //拒绝并勾选以后不再提示
                    recordPermission="false";
                    if(Manifest.permission.RECORD_AUDIO.equals(permission.name)){
                        PermissionDialog dialog = new PermissionDialog(getActivity(),R.mipmap.ic_dialogmaikefeng);
                        dialog.setOnPermissionListener(new PermissionDialog.OnPermissionListener() {
                            @Override
                            public void onPermission() {
                                PermissionUtils.launchAppDetailsSettings();
                            }
                        });
                        dialog.show();
                        // Dismissal hides the system bars again, as the long-press hint does.
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                statusBar.hideBar(BarHide.FLAG_HIDE_BAR);
                                statusBar.init();
                            }
                        });
                    }
                }
            }
        });
    }
    /**
     * Stamps pressStartTime before starting, which refreshOrder later uses to tell a short press
     * from a long one. The recorder comes from AudioRecorder.getInstance after init with
     * Constants.MY_RECORDER_AUDIO, and its finish callback stores the output path for playback and
     * cleanup.
     */
    public final void initRecorder() {
        pressStartTime=System.currentTimeMillis();
        AudioRecorder.init(Constants.MY_RECORDER_AUDIO);
        recorder = AudioRecorder.getInstance();
        recorder.setRecordCallback(new AudioRecorder.RecordCallback() {

            @Override
            public void onRecordFinished(String audioPath) {
                // The callback parameter shadows the field, so the qualified this is needed to set
                // it.
                WebHorizontalYearActivity.this.audioPath=audioPath;
            }

            @Override
            public void onProgress(double value, long duration) {

            }
        });
        recorder.start(this);

    }
    /**
     * Fetches the user's record information, tagged with this activity, and builds and loads the
     * page URL only when the body is non-null; on error the page never loads.
     */
    public void loadPracticeUrl() {
        ((GetRequest) OkGo.get("https://m.learning.example/math-thinking/api/annual/userRecord/info?type=" + BaseApplication.loginRetryLimit)
                .tag(this))
                .execute(new JsonCallback<LzyResponse<UserIntegralBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserIntegralBean>> response) {

                        if (response.body()!=null){
                            // isDev is 0 only when TestMode.getEnv() returns 1; otherwise it is 1.
                            int test = 0;
                            if (TestMode.getEnv() != 1) {
                                test = 1;
                            }
                            // Appends parameters starting with "?", so the bundle url is expected
                            // to carry no query of its own. Example: practiceId 12, integral 30
                            // and music on give
                            // ...?userToken=<token>&practiceId=12&integral=30&systemFlag=1&...&bgMusicVolume=100&isDev=0.
                            url=url + "?userToken=" + BaseApplication.getToken() + "&practiceId=" + practiceId+ "&integral="+response.body().data.getIntegral()+"&systemFlag=1&deviceNumber=" +BaseApplication.deviceId +"&urlHead=https://m.learning.example/math-thinking/&bgMusicVolume="+bgMusicVolume+"&isDev="+test;

                            webView.loadUrl(url);
                            // 不记录带用户令牌的参数
                            LogUtils.e("url==" + url.substring(0, url.indexOf('?')));
                        }
                    }
                    @Override
                    public void onError(Response<LzyResponse<UserIntegralBean>> response) {
                        super.onError(response);
                    }
                });
    }
    /**
     * Bound to the back icon by the ViewBinding; opens the same dialog as the system back key.
     */
    public void onViewClicked() {
        showLogoutDialog();
    }

    @Override
    public void initData() {

    }

    /**
     * Tears down the WebView before super.onDestroy: it clears the clients so no callbacks reach
     * the finishing activity, deletes all WebStorage data for the app, destroys the WebView and
     * empties the container. It then releases the player and deletes the recording file.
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
        //删除录音文件
        FileUtils.delete(audioPath);
    }

    /**
     * Back steps through the WebView history when possible and consumes the key. With no history
     * it falls through to super, which leads to onBackPressed and the logout dialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (webView.canGoBack()) {
                    // 返回上一页面
                    webView.goBack();
                    return true;
                }

                break;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Hides the system bars for a full-screen page; the dialogs repeat this when they are
     * dismissed.
     */
    @Override
    public void initStatusBar() {
        super.initStatusBar();
        ImmersionBar immersionBar = this.statusBar;
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        immersionBar.init();
    }

    public void showMessage(String str) {

    }

    @Override
    public void onBackPressed() {
        showLogoutDialog();
    }

    /**
     * AutoSize scales this screen by width, treating it as 765 dp wide.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 765;
    }

}
