/*
 * Hosts an H5 page in a WebView and lets the page's script drive native actions through a bridge
 * registered as "android": setting titles, logging in, ordering, Alipay and WeChat payment, WeChat
 * sharing, address picking and PDF viewing. initView reads the launch bundle to build and load the
 * URL and to store where, payType and shareGroupId, which later network requests send as query
 * parameters. Payment results return either through payHandler for Alipay or as EventBus string
 * events handled in refreshOrder, and native code answers the page by loading javascript: URLs.
 * After a WeChat share, shareAwaitingReturn and the lifecycle flags decide whether to call back
 * into the page once the user comes back.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.model.Response;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.mvp.BaseMvpActivity;
import com.ximalaya.preschoolmathematics.android.bean.NewLessonBean;
import com.ximalaya.preschoolmathematics.android.bean.PayFlagBean;
import com.ximalaya.preschoolmathematics.android.bean.UserMineBean;
import com.ximalaya.preschoolmathematics.android.bean.WeChatBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.course.CourseListActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.course.CourseListMiddleActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.course.CourseListSmallActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.mine.AddressActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.mine.MyCouponActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.user.LoginActivity;
import com.ximalaya.preschoolmathematics.android.view.dialog.OrderPayDialog;

import app.config.Constants;
import app.mvp.net.CourseListPresenter;
import app.mvp.net.CourseListView;
import app.util.DeepLinkRouter;
import app.util.EmptyUtils;
import app.util.FileDownloader;
import app.util.PayResult;
import app.util.WeChatShare;
import app.util.WebViewUtils;
import app.util.image.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.net.MalformedURLException;
import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.ThreadMode;

import static com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.WXSceneSession;
import static com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.WXSceneTimeline;

/**
 * 描述:通用的web浏览
 */
public class SimpleWebActivity extends BaseMvpActivity<CourseListPresenter> implements CourseListView, CancelAdapt {

    public LinearLayout mLinearLayout;
    public WebView mWebView;
    public TextView mTvTitle;
    public ImageView mIvLoading;
    public RelativeLayout mRlLoading;
    public String currentUrl;
    public String where;
    /**
     * Sent as the type parameter to the pay flag, Alipay and WeChat order requests; the launch
     * bundle and several bridge calls overwrite it, and it stays 1 otherwise.
     */
    public int payType = 1;
    /**
     * Set after a share is handed to WeChat so that onRestart can react when the user returns to
     * this screen.
     */
    public boolean shareAwaitingReturn; //分享后是否应该返回 指代微信分享
    /**
     * True only between onResume and onPause; the delayed runnable posted from onRestart checks it
     * before acting.
     */
    public boolean resumed;
    /**
     * Sent with both payment requests; only submitOrder sets it, so it is 0 until the page submits
     * an order.
     */
    public int giftId;
    /**
     * Set when the user confirms a method in the pay dialog; refreshOrder uses it to choose
     * between opening a course list and simply finishing after PAY_SUCCESS.
     */
    public boolean orderPending = false;
    /**
     * The value -1 means no course: shareCourse then returns at once, and onRestart skips
     * shareCourseById.
     */
    public int shareGroupId = -1; //分享的课程id
    /**
     * Holds the last bitmap handed to WeChatShare, either the launcher icon or an image downloaded
     * by shareImage.
     */
    public Bitmap shareBitmap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple_web;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResult(String s) {

    }

    /**
     * Receives the Alipay result on the main thread after startAliPay's worker thread posts it
     * with what set to 1. Only status "9000" counts as success: it shows a toast, posts
     * PAY_SUCCESS and REMIND_STATE, sets statusCode to "1" and finishes. Because this activity is
     * itself subscribed, the PAY_SUCCESS post also reaches its own refreshOrder.
     */
    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The message object is the map returned by PayTask.payV2, which PayResult parses
                // into a status.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.parseResult();
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    Toast.makeText(SimpleWebActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(Constants.PAY_SUCCESS);
                    EventBus.getDefault().post(Constants.REMIND_STATE);
                    BaseApplication.statusCode = "1";
                    finish();
                } else {
                    Toast.makeText(SimpleWebActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    @Override
    public void initView() {
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Without the bundle nothing is loaded and the fields keep their defaults: payType 1,
        // shareGroupId -1, where null.
        Bundle bundle = getIntent().getBundleExtra(Constants.BUNDLE_NAME);
        if (null != bundle) {
            //设置标题
            mTvTitle.setText(bundle.getString("title"));
            //加载H5
            WebViewUtils.setup(mWebView, pageClient);
            // The bridge is added before loadUrl so that the first page can already call
            // window.android methods.
            mWebView.addJavascriptInterface(new JavascriptBridge(SimpleWebActivity.this), "android");
            boolean b = bundle.getBoolean("noCommonParams");
            currentUrl = bundle.getString("url");
            // Unless noCommonParams is set, the parameters are appended with "&" so they join an
            // existing query string. For example, "…?id=5" becomes
            // "…?id=5&systemFlag=1&deviceNumber=" followed by the device id.
            if (!b) {
                currentUrl += "&systemFlag=1&deviceNumber=" + BaseApplication.deviceId;
            }
            LogUtils.d(currentUrl);
            mWebView.loadUrl(currentUrl);
            where = bundle.getString("where");
            payType = bundle.getInt("type", 1);
            shareGroupId = bundle.getInt("shareGroupId", -1);
        }
        // The guard prevents a second registration of the same subscriber, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        BaseApplication.sessionKey = "SimpleWebActivity";
        // The animation is shown inside mRlLoading, the overlay that pageClient shows and hides.
        ImageLoader.load(R.mipmap.ic_loading_animation, mIvLoading);
    }

    /**
     * Shows the loading overlay from onPageStarted until onPageFinished, and takes over every link
     * whose URL contains ".pdf".
     */
    public WebViewClient pageClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mRlLoading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            mRlLoading.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!TextUtils.isEmpty(url)) {
                // The ".pdf" check matches anywhere in the URL, so "a.pdf?x=1" also qualifies.
                // Returning true stops the WebView from navigating, and downloadPdf later loads
                // the viewer page itself.
                if (url.contains(".pdf")) {
                    downloadPdf(url);
                    return true;
                }
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

    };

    /**
     * 刷新消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 99)
    public void refreshOrder(String msg) {
        // Handles string events on the main thread at priority 99. PAY_SUCCESS re-broadcasts
        // REMIND_STATE. When this activity started the payment and where is "course", it opens the
        // course list that matches envType 1, 2 or 3, and any other envType does nothing. Every
        // other PAY_SUCCESS case finishes the activity.
        if (msg.equals(Constants.WEB_PLAY_FINISH)) {
            finish();
        } else if (Constants.PAY_SUCCESS.equals(msg)) {
            EventBus.getDefault().post(Constants.REMIND_STATE);
            if (orderPending) {
                if ("course".equals(where)) {
                    if (BaseApplication.envType == 1) {
                        openActivity(CourseListActivity.class, true);
                    } else if (BaseApplication.envType == 2) {
                        openActivity(CourseListMiddleActivity.class, true);
                    } else if (BaseApplication.envType == 3) {
                        openActivity(CourseListSmallActivity.class, true);
                    }
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else if (Constants.START_TO_ORDER.equals(msg)) {
            // startToOrder posts START_TO_ORDER from the bridge thread, and MAIN delivery brings
            // it here to the UI thread, where the WebView may be called.
            mWebView.loadUrl("javascript:jumpToActivityList()");
        }
    }

    public class JavascriptBridge {

        public JavascriptBridge(Context context) {
        }

        @JavascriptInterface
        public void shareWeChat(String url, String courseName, String content) {
            // Shares by the shareGroupId from the launch bundle; the three page arguments play no
            // part in what is shared.
            shareCourse();
        }

        @JavascriptInterface
        public void startOrder() {
            // A user with the tourist flag set in SPUtils is sent to login with appKey "buy"
            // instead of having the pay status checked.
            if (SPUtils.getInstance().getBoolean("tourist", false)) {
                BaseApplication.appKey = "buy";
                openActivity(LoginActivity.class, true);
            } else {
                checkPayFlag();
            }
        }

        //分享图片 scene 1朋友圈 0 朋友
        @JavascriptInterface
        public void shareWXSceneSession(String url) {
            shareImage(url, WXSceneSession);
        }

        @JavascriptInterface
        public void shareWXSceneTimeline(String url) {
            shareImage(url, WXSceneTimeline);
        }

        @JavascriptInterface
        public void shareWeChat(String url) {
            // This one-argument overload shares to the timeline, the same as shareWXSceneTimeline.
            shareImage(url, WXSceneTimeline);
        }

        @JavascriptInterface
        public void startLogin() {
            startActivity(new Intent(SimpleWebActivity.this, LoginActivity.class));
            // The page closes after the login screen is started, so returning from login does not
            // land on this page.
            finish();
        }

        @JavascriptInterface
        public void closePage() {
            finish();
        }

        @JavascriptInterface
        public void nanNanSetTitle(final String title) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvTitle.setText(title);
                }
            });
        }

        @JavascriptInterface
        public void startOrder(int type) {
            // The type is stored before checkPayFlag so that the pay status request asks about
            // this product type.
            payType = type;
            if (SPUtils.getInstance().getBoolean("tourist", false)) {
                BaseApplication.appKey = "buy";
                openActivity(LoginActivity.class, true);
            } else {
                checkPayFlag();
            }
        }

        @JavascriptInterface
        public void startToOrder(int type) {
            payType = type;
            if (SPUtils.getInstance().getBoolean("tourist", false)) {
                BaseApplication.appKey = "buy";
                openActivity(LoginActivity.class, true);
            } else {
                // Unlike startOrder, this skips the pay status check and has the page run
                // jumpToActivityList through refreshOrder.
                EventBus.getDefault().post(Constants.START_TO_ORDER);
            }
        }

        @JavascriptInterface
        public void submitOrder(String price, int giftId, int type) {
            // Type and giftId are stored before the price check, so they change even when an empty
            // price means no dialog is shown.
            payType = type;
            SimpleWebActivity.this.giftId = giftId;
            if (EmptyUtils.isEmpty(price)) {
                return;
            }
            showPayDialog(price);
        }

        @JavascriptInterface
        public void getAddress() {
            // Request code 123 is matched in onActivityResult together with result code 321.
            openActivityForResult(AddressActivity.class, null, 123);
        }

        @JavascriptInterface
        public void launchMiniProgram(String id) {
            DeepLinkRouter.openWeChatMiniProgram(SimpleWebActivity.this, id);
        }

        /**
         * 优惠券点击跳转
         */
        @JavascriptInterface
        public void startCouponList() {
            openActivity(MyCouponActivity.class);
        }

        @JavascriptInterface
        public void showToast(String name) {
            ToastUtils.showShort(name);
        }

        @JavascriptInterface
        public void immediateUse(int s) {
            payType = s;
            // A value of 8 selects one title and any other value selects the other; payType keeps
            // the value for later orders.
            final String text = payType == 8 ? "思维训练内容" : "潜能开发";
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvTitle.setText(text);
                }
            });
        }
    }

    /**
     * 支付宝支付
     */
    public final void startAliPay() {
        // The server returns a signed order string for payType and giftId. payV2 blocks, so it
        // runs on a new thread, and its result map goes to payHandler with what set to 1.
        GetRequest<LzyResponse<String>> request = OkGo.<LzyResponse<String>>get("https://m.kidsmath.example/math-thinking/api/aliPay?type=" + payType + "&giftId=" + giftId)
                .tag(this);
        request.execute(new JsonCallback<LzyResponse<String>>() {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                if (response.body() != null) {
                    String orderInfo = response.body().data;   // 订单信息
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(SimpleWebActivity.this);
                            Map<String, String> result = alipay.payV2(response.body().data, true);
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = result;
                            payHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }

            @Override
            public void onError(Response<LzyResponse<String>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 吊起微信支付
     */
    public final void startWeChatPay() {
        // Fills a PayReq from the server's fields with the fixed package value "Sign=WXPay". The
        // method only sends the request; this activity hears of success only through a PAY_SUCCESS
        // event in refreshOrder.
        GetRequest<LzyResponse<WeChatBean>> request = OkGo.<LzyResponse<WeChatBean>>get("https://m.kidsmath.example/math-thinking/api/wxAppPay?type=" + payType + "&giftId=" + giftId)
                .tag(this);
        request.execute(new JsonCallback<LzyResponse<WeChatBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<WeChatBean>> response) {
                if (response.body() != null) {
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(getActivity(), Constants.WX_APP_ID);
                    // The app id is registered with the WeChat API before sendReq is called.
                    msgApi.registerApp(Constants.WX_APP_ID);

                    PayReq request = new PayReq();
                    request.appId = response.body().data.getAppId();
                    request.partnerId = response.body().data.getPartnerId();
                    request.prepayId = response.body().data.getPrepayId();
                    request.nonceStr = response.body().data.getNonceStr();
                    request.timeStamp = response.body().data.getTimeStamp();
                    request.packageValue = "Sign=WXPay";
                    request.sign = response.body().data.getSign();
                    msgApi.sendReq(request);
                }
            }

            @Override
            public void onError(Response<LzyResponse<WeChatBean>> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public CourseListPresenter createPresenter() {
        return new CourseListPresenter();
    }

    /**
     * 检查支付状态
     */
    public final void checkPayFlag() {
        GetRequest<LzyResponse<PayFlagBean>> request = OkGo.<LzyResponse<PayFlagBean>>get("https://m.kidsmath.example/math-thinking/api/buy/getPayFlag?type=" + payType)
                .tag(this);
        request.execute(new JsonCallback<LzyResponse<PayFlagBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<PayFlagBean>> response) {
                // A null data field does nothing. A payFlag of 1 shows the "already bought" toast,
                // and any other value tells the page to run jumpToList.
                if (response.body().data != null) {
                    if (response.body().data.getPayFlag() == 1) {
                        ToastUtils.showShort("您已购买学习,请勿重复购买");
                    } else {
                        mWebView.loadUrl("javascript:jumpToList()");
                    }
                }
            }

            @Override
            public void onError(Response<LzyResponse<PayFlagBean>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 分享到微信
     */
    public final void shareCourse() {
        // On success, the launcher icon is decoded as the thumbnail and a web page is shared to
        // the timeline. The share URL ends with the course id, and the share content serves as
        // both title and description. Then shareAwaitingReturn is set for onRestart.
        if (shareGroupId == -1) {
            return;
        }
        GetRequest<LzyResponse<NewLessonBean>> request = OkGo.<LzyResponse<NewLessonBean>>get(
                "https://m.kidsmath.example/math-thinking/api/courseShare/getShareInfo?courseId=" + shareGroupId)
                .tag(this);
        request.execute(new JsonCallback<LzyResponse<NewLessonBean>>() {

            @Override
            public void onSuccess(Response<LzyResponse<NewLessonBean>> response) {
                if (response.body() != null) {
                    if (response.body().data != null) {
                        shareBitmap = BitmapFactory.decodeResource(SimpleWebActivity.this.getResources(), R.mipmap.ic_launcher);
                        if (shareBitmap != null) {
                            BaseApplication.sessionKey = "SimpleWebActivity";
                            WeChatShare.shareWebpage(SimpleWebActivity.this.context, WXSceneTimeline, "https://m.kidsmath.example/math-thinking/event/#/share" + shareGroupId, response.body().data.getShareContent(), response.body().data.getShareContent(), shareBitmap);
                            shareAwaitingReturn = true;
                        }
                    }
                }
            }

            @Override
            public void onError(Response<LzyResponse<NewLessonBean>> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address string is inserted as-is between the parentheses, so the page evaluates it
        // as a JavaScript expression.
        if ((123 == requestCode) && (321 == resultCode)) {
            if (data != null && data.getBundleExtra(Constants.BUNDLE_NAME) != null) {
                data.getBundleExtra(Constants.BUNDLE_NAME).getString("address");
                mWebView.loadUrl("javascript:updateAddress(" + data.getBundleExtra(Constants.BUNDLE_NAME).getString("address") + ")");
            }
        }
    }

    /**
     * Wired to clicks on iv_icon by the view binding class.
     */
    public void onViewClicked() {
        closeActivity();
    }

    public final void closeActivity() {
        finish();
    }

    public final void reportAndClose() {
        // Posts to the log endpoint and finishes only on success; on error the activity stays
        // open.
        PostRequest<LzyResponse<NewLessonBean>> request = OkGo.<LzyResponse<NewLessonBean>>post("https://m.kidsmath.example/math-thinking/api/disLog/openKey")
                .tag(this);
        request.execute(new JsonCallback<LzyResponse<NewLessonBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<NewLessonBean>> response) {
                finish();
            }

            @Override
            public void onError(Response<LzyResponse<NewLessonBean>> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closeActivity();
    }


    @Override
    public void onDestroy() {
        // The WebView is released before super.onDestroy, while the bound view is still set.
        WebViewUtils.release(mWebView);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first steps back through web history, and the normal back handling runs
        // only when there is no page to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onRestart runs before onResume, so it reads shareAwaitingReturn before this reset clears
        // it; a resume without a restart simply drops the flag.
        shareAwaitingReturn = false;
        resumed = true;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (shareAwaitingReturn) {
            shareAwaitingReturn = false;
            // Waits 600 ms and acts only if the activity is still resumed. For "game" it reports
            // and closes; otherwise it calls the page's shareWeChatBack and, when a course id is
            // known, reports the share with shareCourseById.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (resumed) {
                        if ("game".equals(where)) {
                            reportAndClose();
                        } else {
                            mWebView.loadUrl("javascript:shareWeChatBack()");
                            if (shareGroupId != -1) {
                                shareCourseById(shareGroupId);
                            } else {
                                mWebView.loadUrl("javascript:shareWeChatBack()");
                            }
                        }
                    }
                }
            }, 600);
        }
    }

    /**
     * 下载pdf并用内置查看器打开
     */
    public final void downloadPdf(String url) {
        // Each download overwrites the same temp.pdf in the cache directory. Completion is posted
        // to the UI thread, and the viewer page receives the file's file: URL as its query string.
        // Progress and errors produce no visible effect.
        FileDownloader.download(url, getCacheDir() + "/temp.pdf", new FileDownloader.ProgressListener() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onComplete(String filePath) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mWebView.loadUrl("file:///android_asset/agreement/pdfViewer.html?" + new File(filePath).toURI().toURL());
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }

            @Override
            public void onError(String reason) {
            }
        });
    }

    /**
     * 弹出提交订单框
     */
    public void showPayDialog(String orderPrice) {
        // Fetches the user's info to decide whether the WeChat option is shown. parseDouble throws
        // NumberFormatException for a non-numeric price, because submitOrder checks only for
        // emptiness.
        GetRequest<LzyResponse<UserMineBean>> request = OkGo.<LzyResponse<UserMineBean>>get("https://m.kidsmath.example/math-thinking/api/user/myInfo").tag(this);
        request.execute(new JsonCallback<LzyResponse<UserMineBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UserMineBean>> response) {
                if (response.body() != null) {
                    OrderPayDialog dialog = new OrderPayDialog(getActivity());
                    dialog.setPrice(Double.parseDouble(orderPrice));
                    dialog.setWeixinVisible(response.body().data.getShowWxPay());
                    dialog.show();
                    dialog.setOnConfirmListener(new OrderPayDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(int payType) {
                            // The payType parameter here shadows the field, so the dialog choice
                            // does not change the type sent to the server. Choice 0 starts Alipay,
                            // 1 starts WeChat Pay, and any other choice still sets orderPending
                            // but starts nothing.
                            orderPending = true;
                            switch (payType) {
                                case 0:
                                    startAliPay();
                                    break;
                                case 1:
                                    startWeChatPay();
                                    break;
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(Response<LzyResponse<UserMineBean>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 针对单个发起课程分享的情况
     *
     * @param shareGroupId 课程id
     */
    public final void shareCourseById(int shareGroupId) {
        // Reports the share with the course id and envType as courseType. On success it calls the
        // page back with the id quoted as a string; for example, 42 gives
        // javascript:shareWeChatBack("42").
        GetRequest<LzyResponse<NewLessonBean>> request = OkGo.<LzyResponse<NewLessonBean>>get("https://m.kidsmath.example/math-thinking/api/courseShare/doShare?courseId=" + shareGroupId + "&courseType=" + BaseApplication.envType)
                .tag(this);
        request.execute(new JsonCallback<LzyResponse<NewLessonBean>>() {

            @Override
            public void onSuccess(Response<LzyResponse<NewLessonBean>> response) {
                String url = "javascript:shareWeChatBack(\"" + SimpleWebActivity.this.shareGroupId + "\")";
                mWebView.loadUrl(url);
            }

            @Override
            public void onError(Response<LzyResponse<NewLessonBean>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 分享图片
     *
     * @param url   图片路径
     * @param scene 分享平台
     */
    public final void shareImage(String url, final int scene) {
        // Downloads the image as a Bitmap, passes it to WeChatShare for the given scene, and marks
        // a share as awaiting return.
        GetRequest<Bitmap> request = OkGo.<Bitmap>get(url).tag(this);
        request.execute(new BitmapCallback() {
            @Override
            public void onSuccess(Response<Bitmap> response) {
                shareBitmap = response.body();
                WeChatShare.shareImage(SimpleWebActivity.this, scene, shareBitmap);
                shareAwaitingReturn = true;
            }
        });
    }
}
