/*
 * Runs a share-and-upload task screen: the user shares a post, uploads a screenshot of it, and
 * claims gifts once the server reports the task as done. Each resume fetches the current task and
 * the friend gift list. loadCurrentTask feeds updateTaskView, the calendar adapter, the gift image
 * and the upload button, while loadGiftList fills a list of at most three friend gifts. A share
 * success arrives through EventBus as a string and starts the server share call and a two-hour
 * countdown on the upload button. A picked photo goes through a file upload, a URL submission and
 * a task refresh; claiming with giftType 2 first passes through the address lookup, and possibly
 * the address screen, before the claim request, while giftId, giftType, isFirst and taskStatus are
 * overwritten by each task response and read by the click handlers and claimGift.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.mine;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.config.Constants;
import app.util.image.ImageLoader;
import app.util.GlideImageLoader;
import app.util.ClickUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.adapter.GoodFriendAdapter;
import com.ximalaya.preschoolmathematics.android.adapter.GoodGiftDateAdapter;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.BaseNewActivity;
import com.ximalaya.preschoolmathematics.android.bean.CouponBean;
import com.ximalaya.preschoolmathematics.android.bean.GiftListABean;
import com.ximalaya.preschoolmathematics.android.bean.ReceiverAddressBean;
import com.ximalaya.preschoolmathematics.android.bean.TaskCurrentBean;
import com.ximalaya.preschoolmathematics.android.bean.UploadImageBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import com.ximalaya.preschoolmathematics.android.util.ContextUtils;
import com.ximalaya.preschoolmathematics.android.view.dialog.GoodGiftExplainDialog;
import com.ximalaya.preschoolmathematics.android.view.dialog.GoodGiftShareDialog;
import com.ximalaya.preschoolmathematics.android.view.dialog.PopupAddressDialog;
import com.ximalaya.preschoolmathematics.android.view.dialog.PopupCardDialog;
import com.ximalaya.preschoolmathematics.android.view.dialog.PopupDialog;
import com.ximalaya.preschoolmathematics.android.view.dialog.PopupUpDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import risk.verify.ScreenUtils;

public class GoodGiftActivity extends BaseNewActivity {
    /**
     * View fields filled by ButterKnife.bind in onCreate; the network, image and timer callbacks
     * below check several of them for null before use, because those replies can arrive at any
     * time after a request was made.
     */
    @BindView(R.id.iv_wx_share)
    public ImageView mIvWxShare;
    @BindView(R.id.rl_data)
    public RecyclerView mRlData;
    @BindView(R.id.iv_up_pic)
    public ImageView mIvUpPic;
    @BindView(R.id.stv_finish_get)
    public SuperTextView mStvFinishGet;
    @BindView(R.id.stv_finish_tip)
    public SuperTextView mStvFinishTip;
    @BindView(R.id.stv_center_bg)
    public SuperTextView mStvCenterBg;
    @BindView(R.id.stv_up_next)
    public SuperTextView mStvUpNext;
    @BindView(R.id.rl_up_pic)
    public RelativeLayout mRlUpPic;
    @BindView(R.id.stv_up_next1)
    public SuperTextView mStvUpNext1;
    @BindView(R.id.tv_get)
    public TextView mTvGet;
    @BindView(R.id.stv_first_give)
    public SuperTextView mStvFirstInto;
    @BindView(R.id.rl_friend)
    public RelativeLayout mRlFriend;
    @BindView(R.id.stv_explain)
    public SuperTextView mStvExplain;
    @BindView(R.id.rl_title)
    public RelativeLayout mRlTitle;
    @BindView(R.id.iv_no_friend)
    public ImageView mIvNoFriend;
    @BindView(R.id.iv_friend)
    public ImageView mIvFriend;
    @BindView(R.id.v_more)
    public View mVMore;
    @BindView(R.id.rv_friend)
    public RecyclerView mRvFriend;
    @BindView(R.id.tv_fuyan)
    public TextView mTvFuyan;
    @BindView(R.id.stv_pao_bg_left)
    public SuperTextView mStvPaoBgLeft;
    @BindView(R.id.rl_cententA)
    public RelativeLayout mRlCententA;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.iv_50)
    public ImageView mIv50;
    @BindView(R.id.iv_icon)
    public ImageView mIvIcon;
    @BindView(R.id.rl_share)
    public RelativeLayout mRlShare;
    @BindView(R.id.stv_pao_bg_right)
    public SuperTextView mStvPaoBgRight;
    @BindView(R.id.rl_first_success)
    public RelativeLayout mRlFirstSucces;
    @BindView(R.id.rl_first_fail)
    public RelativeLayout mRlFirstFail;
    @BindView(R.id.iv_first_pic)
    public ImageView mIvFirstOrSecond;
    @BindView(R.id.stv_first_fail_tip)
    public SuperTextView mStvFirstFailTip;
    @BindView(R.id.stv_cant_up)
    public SuperTextView mStvCantUp;
    @BindView(R.id.stv_lack_count)
    public SuperTextView mStvLackCount;
    @BindView(R.id.ll_second_success)
    public LinearLayout mRlSecondSucces;
    @BindView(R.id.ll_second_fail)
    public LinearLayout mLlSecondFail;
    @BindView(R.id.stv_second_fail_tip)
    public SuperTextView mStvSecondFailTip;
    @BindView(R.id.stv_progress_bg)
    public SuperTextView mStvProgressBg;
    @BindView(R.id.stv_progress)
    public SuperTextView mStvProgress;
    @BindView(R.id.tv_progress)
    public TextView mTvProgress;
    @BindView(R.id.tv_jiesuan)
    public TextView mTvJiesuan;
    @BindView(R.id.stv_jiesuan)
    public SuperTextView mStvJiesuan;
    @BindView(R.id.tv_what_num)
    public TextView mTvWhatNum;

    /**
     * Gift id sent as gId by claimGift; it is set from each task response and also overwritten by
     * a friend-list item click, so whichever of the two ran last decides what gets claimed.
     */
    public int giftId;

    /**
     * Round flag from the task response; 1 selects the first-round layout in updateTaskView and
     * any other value selects the progress-bar layout, and together with taskStatus 3 it
     * suppresses the server share call in refreshOrder.
     */
    public int isFirst;

    /**
     * Address bean returned by the address screen under request code 111; only its non-null
     * presence is checked before claimGift(1) is retried, and claimGift does not send its content.
     */
    public ReceiverAddressBean.AddressBean mReceiverAddressBean;

    /**
     * Backing list of the horizontal calendar; loadCurrentTask rebuilds it with a leading day-0
     * entry placed before the server entries.
     */
    public GoodGiftDateAdapter dateAdapter;
    public List<TaskCurrentBean.ProcessListBean> processList = new ArrayList<>();

    /**
     * Friend gifts with source 2, cut to the first three; when more than three pass the filter the
     * field is reassigned to a subList view of the filtered list.
     */
    public GoodFriendAdapter friendAdapter;
    public List<GiftListABean.GiftListBean> giftList = new ArrayList<>();

    /**
     * Size of the whole server gift list before the source filter, so the more link checks the
     * unfiltered count rather than what the friend list shows.
     */
    public int giftCount = 0;

    /**
     * At most one countdown runs: startCountDown cancels the previous timer before creating a new
     * one, and onDestroy cancels the last one.
     */
    public CountDownTimer countDownTimer;

    /**
     * Rolling banner lines; entries are appended each time startCopywritingRoll runs and one is
     * picked at random every 2 seconds.
     */
    public List<String> copywritingList = new ArrayList<>();

    /**
     * Gift type read by claimGift: 2 routes a type-1 claim through the address check, and after a
     * successful claim 3 opens the card dialog, 1 the learning-content dialog and any other value
     * the physical-gift dialog.
     */
    public int giftType = 0;

    //当前任务状态
    public int taskStatus = -1;

    /**
     * Handler created on the thread that builds the activity, which is the main thread; it drives
     * the 2-second banner loop and is cleared in onDestroy.
     */
    private final Handler copywritingHandler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_gift;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the inflated layout; the bound
        // views are used by everything below.
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so the screen refreshes after returning from the
        // album, the address screen or the full gift list.
        loadCurrentTask();
        loadGiftList();
    }

    @Override
    public void onDestroy() {
        // Drops pending banner posts and stops the timer so neither keeps running or touching
        // views after the activity is gone.
        copywritingHandler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Several ids share handlers: both claim buttons call claimGift(1), and three upload controls
     * open the same upload dialog.
     */
    @OnClick({R.id.iv_up_pic, R.id.iv_wx_share, R.id.stv_up_next,R.id.stv_first_give,R.id.stv_finish_get, R.id.stv_up_next1, R.id.tv_get, R.id.stv_explain, R.id.v_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both claim buttons use type 1, so when giftType is 2 the claim goes through
            // loadAddress first instead of posting directly.
            case R.id.stv_first_give:
            case R.id.stv_finish_get:
                //完成领取
                claimGift(1);
                break;
            case R.id.iv_wx_share:
                //去分享
                new GoodGiftShareDialog(this).show();
                break;
            case R.id.stv_up_next:
                //上传截图
                showUploadDialog();
                break;
            case R.id.iv_up_pic:
                //上传截图
                showUploadDialog();
                break;
            case R.id.stv_up_next1:
                //上传截图
                showUploadDialog();
                break;
            case R.id.stv_explain:
                //活动说明
                new GoodGiftExplainDialog(this).show();
                break;
            case R.id.tv_get:
                //礼品列表
                openActivity(GiftListActivity.class);
                break;
            case R.id.v_more:
                //更多
                if (giftCount > 3) {
                    openActivity(GiftListActivity.class);
                }
                break;
        }
    }

    @Override
    public void initViews() {
        // The guard keeps a repeated initViews from registering the same subscriber twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        BaseApplication.sessionKey = "GoodGiftActivity";
        // Horizontal list for the task calendar; the adapter keeps processList, which
        // loadCurrentTask clears and refills.
        dateAdapter = new GoodGiftDateAdapter(this, processList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRlData.setLayoutManager(linearLayoutManager);
        mRlData.setAdapter(dateAdapter);

        // Vertical friend gift list backed by giftList; item child clicks on stv_right are handled
        // below.
        friendAdapter = new GoodFriendAdapter(this, giftList);
        mRvFriend.setLayoutManager(new LinearLayoutManager(this));
        mRvFriend.setAdapter(friendAdapter);

        friendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.stv_right:
                        // A type-3 gift with order type 3, for a user whose annual type is 1, only
                        // shows a toast saying annual students can claim; no request is made.
                        if (giftList.get(position).getUserAnnualType() == 1 && giftList.get(position).getType() == 3 &&giftList.get(position).getOrderType() ==3){
                            ToastUtils.showShort("年度内容学员可领取");
                        }else {
                            // Status 1 claims this item: its id and type replace giftId and
                            // giftType before claimGift(1), so a type-2 item goes through the
                            // address check. Status 2 opens the card view for the item, and other
                            // statuses do nothing.
                            if (giftList.get(position).getStatus() == 1) {
                                giftId = giftList.get(position).getGId();
                                giftType = giftList.get(position).getType();
                                claimGift(1);
                            } else if (giftList.get(position).getStatus() == 2) {
                                //查看
                                new PopupCardDialog(getActivity(), giftList.get(position).getGId()).show();
                            }
                        }

                        break;
                }
            }
        });

        // Starts the 2-second banner loop, which shows its first line immediately.
        startCopywritingRoll();
    }

    /**
     * 分享回调
     */
    @Subscribe(priority = 99, threadMode = ThreadMode.MAIN)
    public void refreshOrder(String str) {
        // Any other posted string is ignored; the subscriber runs on the main thread with priority
        // 99, ahead of lower-priority subscribers for the same string.
        if (str.equals(Constants.SHARE_SUCCESS)) {

            // During the first round with status 3 no doShareTask request is sent; the dialog and
            // the task refresh below still run in both cases.
            if (isFirst == 1 && taskStatus == 3){

            }else {
                //进行接口请求转变状态
                doShareTask();
            }

            //弹窗提示，以及转变按钮状态
            PopupDialog shareDialog = new PopupDialog(getActivity(), 0, R.mipmap.ic_dialog_head_s, "你已分享成功,本条朋友圈保留2小时,以后别忘了上传截图哦~", "我知道啦");
            // Closing the dialog reloads the task again, on top of the reload issued right after
            // the dialog is shown.
            shareDialog.setCallback(new PopupDialog.PopupDialogCallback() {
                @Override
                public void result() {
                    //进行加载任务数据
                    loadCurrentTask();
                }
            });
            shareDialog.show();

            //进行获取最新任务情况
            loadCurrentTask();

            // The button is hidden right away and stays hidden until a loadCurrentTask response
            // makes it visible again.
            mStvCantUp.setVisibility(View.GONE);
        }
    }


    //获取当前任务进度
    public final void loadCurrentTask() {
        // Fetches the current task, tagged with this activity so the request can be grouped or
        // cancelled by that tag; errors get only JsonCallback's default handling.
        OkGo.<LzyResponse<TaskCurrentBean>>get("https://app.example/math-thinking/api/task/current")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<TaskCurrentBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<TaskCurrentBean>> response) {

                        // A non-zero code or missing data leaves every field and view as it was.
                        if (response.body().code == 0 && response.body().data != null) {
                            //当前是几次
                            isFirst = response.body().data.getIsFirst();

                            giftType = response.body().data.getType();

                            //当前任务状态
                            taskStatus = response.body().data.getStatus();

                            //用于控制控件显示
                            updateTaskView(response.body().data.getStatus(), response.body().data);

                            //当前礼物id
                            giftId = response.body().data.getgId();

                            //礼物图片
                            SimpleTarget<Drawable> target = new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                    // The null checks stop a late image from being set when the
                                    // cast yields nothing or the view is absent.
                                    if (bitmapDrawable != null && mStvCenterBg != null) {
                                        mStvCenterBg.setDrawable(bitmapDrawable);
                                    }

                                }
                            };
                            // The load uses the application context, so it is bound to the
                            // application's lifecycle rather than this activity's, and the result
                            // is drawn into the centre background.
                            Glide.with(ContextUtils.getAppContext()).load(response.body().data.getGiftImg()).into(target);

                            //任务日历
                            if (ObjectUtils.isNotEmpty(response.body().data.getProcessList())) {
                                // Rebuilt only when the server sends a non-empty list, so an empty
                                // list keeps the previous calendar; a synthetic entry with days 0
                                // and status 1 goes first, putting the server's first day at
                                // adapter position 1.
                                processList.clear();
                                TaskCurrentBean.ProcessListBean processListBean = new TaskCurrentBean.ProcessListBean();
                                processListBean.setDays(0);
                                processListBean.setStatus(1);
                                processList.add(processListBean);
                                processList.addAll(response.body().data.getProcessList());
                                dateAdapter.setNewData(processList);

                            }

                            //分享按钮状态
                            if (mStvCantUp != null) {
                                // Made visible for every status, then hidden again for 2 and 4;
                                // statuses not listed keep the previous text.
                                mStvCantUp.setVisibility(View.VISIBLE);
                                switch (response.body().data.getStatus()) {
                                    case 0: //任务开始上传截图
                                        mStvCantUp.setText("上传截图");
                                        break;
                                    case 1:
                                        // Both server times are parsed with this pattern in the
                                        // same zone, so their difference is unaffected; a parse
                                        // failure leaves the button visible with its old text and
                                        // starts no timer.
                                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        try {
                                            //当前时间
                                            Date currentTime = formatter.parse(response.body().data.getCurrentTime());
                                            Date shareTime = formatter.parse(response.body().data.getShareTime());
                                            // Remaining time is 7,200,000 ms minus the elapsed
                                            // time; 30 minutes after sharing, diff is 1,800,000
                                            // and the timer starts at 5,400,000. A window already
                                            // past gives zero or less, and CountDownTimer then
                                            // calls onFinish at once, hiding the button.
                                            long diff = currentTime.getTime() - shareTime.getTime();
                                            //7200000 毫秒即2小时
                                            long l = 2 * 60 * 60 * 1000 - diff;
                                            startCountDown(l);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 2:
                                        mStvCantUp.setVisibility(View.GONE);
                                        break;
                                    case 3:
                                        //审核中状态
                                        mStvCantUp.setText("审核中");
                                        break;
                                    case 4:
                                        // Status 4 hides the button and resets its text so a later
                                        // visible status does not show a stale countdown.
                                        mStvCantUp.setVisibility(View.GONE);
                                        mStvCantUp.setText("上传截图");
                                        break;
                                    case 5:
                                        mStvCantUp.setText("今日已上传");
                                        break;
                                    case 6:
                                        mStvCantUp.setText("结算中");
                                        break;
                                    case 10:
                                        mStvCantUp.setText("上传截图");
                                        break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<TaskCurrentBean>> response) {
                        super.onError(response);
                    }
                });
    }


    //服务端分享
    public final void doShareTask() {
        // Tells the server a share happened; only a success with data starts a full two-hour
        // countdown, replacing any running one.
        OkGo.<LzyResponse<TaskCurrentBean>>get("https://app.example/math-thinking/api/task/doShare")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<TaskCurrentBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<TaskCurrentBean>> response) {
                        if (response.body().code == 0 && response.body().data != null) {
                            startCountDown(7200000);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<TaskCurrentBean>> response) {
                        super.onError(response);
                    }
                });
    }


    //启动滚动文案
    public final void startCopywritingRoll() {

        // Fixed banner lines; each call appends 50 entries.
        copywritingList.add("花**的好友购买年度内容 获得50元京东卡");
        copywritingList.add("希**的好友购买年度内容 获得50元京东卡");
        copywritingList.add("皓*的好友购买年度内容 获得200元京东卡");
        copywritingList.add("华的好友购买年度内容 获得50元京东卡");
        copywritingList.add("浩*的好友购买年度内容 获得50元京东卡");
        copywritingList.add("雨*的好友购买年度内容 获得200元京东卡");
        copywritingList.add("善的好友购买年度内容 获得50元京东卡");
        copywritingList.add("Al*的好友购买年度内容 获得50京东卡");
        copywritingList.add("文*的好友购买年度内容 获得50元京东卡");
        copywritingList.add("余*的好友购买年度内容 获得50元京东卡");
        copywritingList.add("刘*的好友购买年度内容 获得50元京东卡");
        copywritingList.add("孙*的好友购买年度内容 获得200元京东卡");
        copywritingList.add("诗*的好友购买年度内容 获得50元京东卡");
        copywritingList.add("南*的好友购买年度内容 获得50元京东卡");
        copywritingList.add("可*的好友购买年度内容 获得50元京东卡");
        copywritingList.add("心*的好友购买年度内容 获得200元京东卡");
        copywritingList.add("思*的好友购买年度内容 获得200元京东卡");
        copywritingList.add("闲*的好友购买年度内容 获得200元京东卡");
        copywritingList.add("宋**的好友购买年度内容 获得50元京东卡");
        copywritingList.add("白*的好友购买年度内容 获得200元京东卡");
        copywritingList.add("君*的好友购买年度内容 获得50元京东卡");
        copywritingList.add("ch*的好友购买年度内容 获得50元京东卡");
        copywritingList.add("黎**的好友购买年度内容 获得50元京东卡");
        copywritingList.add("念**的好友购买年度内容 获得200元京东卡");
        copywritingList.add("楷*的好友购买年度内容 获得200元京东卡");
        copywritingList.add("Je*的好友购买年度内容 获得50元京东卡");
        copywritingList.add("贝**的好友购买年度内容 获得50元京东卡");
        copywritingList.add("Sa*的好友购买年度内容 获得50元京东卡");
        copywritingList.add("ki*的好友购买年度内容 获得200元京东卡");
        copywritingList.add("鲍**的好友购买月度内容 获得50元京东卡");
        copywritingList.add("小**的好友购买月度内容 获得50元京东卡");
        copywritingList.add("Fa*的好友购买月度内容 获得50元京东卡");
        copywritingList.add("未*的好友购买年度内容 获得200元京东卡");

        copywritingList.add("Da*的好友购买月度内容 获得50元京东卡");
        copywritingList.add("飞的好友购买月度内容 获得50元京东卡");
        copywritingList.add("ka*的好友购买年度内容 获得200元京东卡");
        copywritingList.add("Li*的好友购买月度内容 获得50元京东卡");
        copywritingList.add("曹*的好友购买月度内容 获得50元京东卡");
        copywritingList.add("Ne*的好友购买月度内容 获得50元京东卡");
        copywritingList.add("暖*的好友购买月度内容 获得50元京东卡");
        copywritingList.add("朵*的好友购买年度内容 获得200元京东卡");
        copywritingList.add("北*的好友购买月度内容 获得50元京东卡");
        copywritingList.add("晓*的好友购买年度内容 获得200元京东卡");
        copywritingList.add("安*的好友购买月度内容 获得50元京东卡");
        copywritingList.add("敏*的好友购买月度内容 获得50元京东卡");
        copywritingList.add("Bi*的好友购买年度内容 获得200元京东卡");
        copywritingList.add("霏*的好友购买月度内容 获得50元京东卡");
        copywritingList.add("李*的好友购买月度内容 获得50元京东卡");
        copywritingList.add("王*的好友购买年度内容 获得200元京东卡");
        copywritingList.add("雯*的好友购买月度内容 获得50元京东卡");

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // With 50 lines, end is 49 and nextInt(49) yields 0 to 48; the modulo by 50 leaves
                // that value unchanged and start adds 0, so the index stays inside the list.
                int index2size = copywritingList.size() - 1;
                int start = 0;
                int end = index2size;
                Random random = new Random();
                int randomNum = random.nextInt(end) % (end - start + 1) + start;
                // The text is set only when the view exists, but the re-post below happens either
                // way, so the loop continues until onDestroy clears the handler.
                if (mTvFuyan != null && ObjectUtils.isNotEmpty(copywritingList)) {
                    mTvFuyan.setText(copywritingList.get(randomNum));
                }
                copywritingHandler.postDelayed(this, 2000);//每隔2s循环执行run方法
            }
        };
        // The first run is called directly, so a line appears without waiting 2 seconds, and each
        // run then re-posts itself.
        runnable.run();
    }


    //点击领取前，需要进行地址调用
    public final void loadAddress() {
        // Reached only from claimGift with type 1 while giftType is 2; a null body or null data
        // shows nothing.
        OkGo.<LzyResponse<ReceiverAddressBean>>get("https://app.example/math-thinking/api/address/getAddress")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<ReceiverAddressBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<ReceiverAddressBean>> response) {
                        if (response.body() != null && response.body().data != null) {
                            // With an address, the confirm dialog offers either editing on the
                            // address screen (request 111) or claiming with type 0; without one,
                            // the dialog leads only to the address screen.
                            if (response.body().data.getAddress() != null) {
                                //已有地址，弹出地址确认框
                                PopupAddressDialog dialog = new PopupAddressDialog(GoodGiftActivity.this);
                                dialog.setOnAddressSelectListener(new PopupAddressDialog.OnAddressSelectListener() {
                                    @Override
                                    public void onLeftClick() {
                                        //跳转至地址界面
                                        startActivityForResult(new Intent(getActivity(), AddressActivity.class), 111);
                                    }

                                    @Override
                                    public void onRightClick() {
                                        //领取礼物
                                        claimGift(0);
                                    }
                                }).show();
                            } else {
                                PopupDialog addAddressDialog = new PopupDialog(getActivity(), 1,
                                        R.mipmap.ic_new_address_add_dialog_head,
                                        "你还没有收货地址哦，快去添加收货地址吧！",
                                        "去添加");

                                addAddressDialog.setCallback(new PopupDialog.PopupDialogCallback() {
                                    @Override
                                    public void result() {
                                        startActivityForResult(new Intent(getActivity(), AddressActivity.class), 111);
                                    }
                                });
                                addAddressDialog.show();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<ReceiverAddressBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Loads the gift list, keeps only source-2 entries, shows at most three of them and switches
     * between the friend list and the empty-state image.
     */
    public final void loadGiftList() {
        OkGo.<LzyResponse<GiftListABean>>get("https://app.example/math-thinking/api/task/giftList")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<GiftListABean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<GiftListABean>> response) {

                        // A failure code leaves the list untouched; a successful but empty list
                        // switches to the empty state.
                        if (response.body().code == 0 && response.body().data != null) {
                            if (ObjectUtils.isNotEmpty(response.body().data.getGiftList())) {
                                giftList.clear();
                                // Counts every returned gift before filtering; the more link reads
                                // this count.
                                giftCount = response.body().data.getGiftList().size();
                                //过滤数据，只保留source为2的礼物
                                for (int i = 0; i < response.body().data.getGiftList().size(); i++) {
                                    if (response.body().data.getGiftList().get(i).getSource() == 2) {
                                        giftList.add(response.body().data.getGiftList().get(i));
                                    }
                                }
                                // More than three kept gifts are cut to the first three and the
                                // other arrow image is shown; five source-2 gifts, for example,
                                // show three.
                                if (giftList.size() > 3) {
                                    giftList = giftList.subList(0, 3);
                                    ImageLoader.load(R.mipmap.ic_b_b, mIvFriend);
                                } else {
                                    ImageLoader.load(R.mipmap.ic_b_ba, mIvFriend);
                                }
                                friendAdapter.setNewData(giftList);

                                // 0 means there are gifts to show and 1 means there are none, as
                                // updateFriendState expects; gifts that all have another source
                                // also give 1.
                                int passNum = 1;
                                if (ObjectUtils.isNotEmpty(giftList)) {
                                    passNum = 0;
                                }
                                updateFriendState(passNum);
                            } else {
                                updateFriendState(1);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<GiftListABean>> response) {
                        super.onError(response);
                    }
                });
    }

    //显示上传弹框
    public final void showUploadDialog() {
        // Confirming the dialog opens the album picker with request code 123, and the chosen photo
        // comes back through onActivityResult.
        new PopupUpDialog(this).setCallback(new PopupUpDialog.PopupUpDialogCallback() {
            @Override
            public void result() {
                //选择照片
                EasyPhotos.createAlbum(GoodGiftActivity.this, false, GlideImageLoader.getInstance())
                        .start(123);
            }
        }).show();
    }


    //上传图片给服务器
    public final void uploadImageUrl(String iamgeUrl) {

        // Second upload step: the image URL returned by uploadImage is sent as a JSON body with
        // the single key imgUrl.
        Map<String, Object> map = new HashMap();
        map.put("imgUrl", iamgeUrl);

        JSONObject jsonObject = new JSONObject(map);

        OkGo.<LzyResponse<CouponBean>>post("https://app.example/math-thinking/api/task/doUpload")
                .tag(this)
                .upJson(jsonObject)
                .headers("Content-Type", "application/json")
                .execute(new JsonCallback<LzyResponse<CouponBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CouponBean>> response) {
                        // On success a confirmation dialog shows and the task is reloaded to pick
                        // up the new status; a non-zero code shows a retry toast, and a network
                        // error gets only JsonCallback's default handling.
                        if (response.body() != null && response.body().code == 0) {
                            new PopupDialog(getActivity(), 0, R.mipmap.ic_sucess_asd,
                                    "你的截图已上传成功,我们会认真审核,请静待审核结果！", "我知道啦").show();
                            //刷新状态，进行接口请求刷新数据
                            loadCurrentTask();

                        } else {
                            ToastUtils.showShort("提交失败,请重试");
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<CouponBean>> response) {
                        super.onError(response);
                    }
                });
    }

    //上传本地图片给服务器变成图片url
    public void uploadImage(String filePath) {
        // First upload step: the local file is posted as the multipart field file1, and only the
        // first returned image URL is passed on to uploadImageUrl.
        PostRequest<LzyResponse<List<UploadImageBean.DataBean>>> request = OkGo.<LzyResponse<List<UploadImageBean.DataBean>>>post("https://app.example/math-thinking/api/feedback/uploadImg").tag(this);
        request.params("file1", new File(filePath));
        request.execute(new JsonCallback<LzyResponse<List<UploadImageBean.DataBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<UploadImageBean.DataBean>>> response) {
                // An empty data list ends the upload without any message; a network error shows
                // the retry toast.
                if (response.body() != null && ObjectUtils.isNotEmpty(response.body().data)) {
                    //提交图片url
                    uploadImageUrl(response.body().data.get(0).getImg());
                }
            }

            @Override
            public void onError(Response<LzyResponse<List<UploadImageBean.DataBean>>> response) {
                super.onError(response);
                ToastUtils.showShort("提交失败,请重试");
            }
        });
    }

    //领取礼物
    public final void claimGift(int type) {
        // Type 1 means the address check may apply and type 0 comes from the address confirm
        // dialog, so with giftType 2 claimGift(1) calls loadAddress while claimGift(0) posts;
        // every other giftType posts directly for either type.
        if (giftType == 2 && type == 1) {
            //实物礼品，需先确认地址
            loadAddress();
        } else {
            //提交
            Map<String, String> map = new HashMap();
            // The id is sent as a string inside the JSON body, so 42 becomes "42".
            map.put("gId", "" + giftId);
            JSONObject jsonObject = new JSONObject(map);
            OkGo.<LzyResponse<Object>>post("https://app.example/math-thinking/api/task/claimGift")
                    .upJson(jsonObject)
                    .headers("Content-Type", "application/json")
                    .tag(this)
                    .execute(new JsonCallback<LzyResponse<Object>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<Object>> response) {
                            if (response.body() != null) {
                                if (response.body().code == 0) {
                                    // The dialog follows giftType at reply time, which a task
                                    // reload or a list click may have changed since the request
                                    // was sent.
                                    if (giftType == 3){
                                        new PopupCardDialog(getActivity(),giftId).show();
                                    }else if (giftType == 1){
                                        new PopupDialog(getActivity(), 0, R.mipmap.ic_dialog_head_l, "你的学习内容礼品已放入学习内容-拓展内容内，可以带着学员去学习啦~~", "我知道啦").show();
                                    }else {
                                        new PopupDialog(getActivity(), 1, R.mipmap.ic_sadf0123, "实物礼品领取成功后7个工作日内就会发货啦，再等一等吧~", "我知道啦").show();
                                    }

                                    // Task and gift list are reloaded 1.5 seconds after success,
                                    // behind the dialog; a non-zero code leaves the screen
                                    // unchanged with no message.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            //进行加载任务数据
                                            loadCurrentTask();
                                            loadGiftList();
                                        }
                                    }, 1500);

                                }
                            }
                        }

                        @Override
                        public void onError(Response<LzyResponse<Object>> response) {
                            super.onError(response);
                        }
                    });
        }
    }

    /**
     * times is the number of milliseconds left; the timer ticks every second, writing the
     * formatted remaining time above the upload label, and hides the button when it ends.
     */
    public final void startCountDown(long times) {
        //启动倒计时
        if (countDownTimer != null) {
            // Cancelling first keeps two timers from writing to the same button.
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(times, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mStvCantUp != null) {
                    mStvCantUp.setText(ClickUtils.formatTime(millisUntilFinished) + "\n上传截图");
                }
            }

            @Override
            public void onFinish() {
                if (mStvCantUp != null) {
                    mStvCantUp.setVisibility(View.GONE);
                }
            }
        };

        countDownTimer.start();
    }

    /**
     * Chooses between the first-round layout (isFirst 1) and the progress layout for later rounds;
     * hasGift, read after each status switch, has the last word over the claim views.
     */
    public final void updateTaskView(int status, TaskCurrentBean data) {
        // In this branch the hasGift block after the switch sets all four views again, so with a
        // gift the first-success block shows, and without one the first-fail block shows for
        // status 4 and the first claim button shows otherwise.
        if (isFirst == 1) {
            ImageLoader.load(R.mipmap.ic_first_share, mIvFirstOrSecond);

            switch (status) {

                case 0:
                case 1:
                case 2:
                case 3:
                    mRlSecondSucces.setVisibility(View.GONE);
                    mStvFirstInto.setVisibility(View.VISIBLE);
                    mRlFirstSucces.setVisibility(View.GONE);
                    mRlFirstFail.setVisibility(View.GONE);
                    break;
                case 4:
                    mRlSecondSucces.setVisibility(View.GONE);
                    mStvFirstInto.setVisibility(View.VISIBLE);
                    mRlFirstSucces.setVisibility(View.GONE);
                    break;
                case 5:
                    mRlSecondSucces.setVisibility(View.GONE);
                    mStvFirstInto.setVisibility(View.GONE);
                    mRlFirstSucces.setVisibility(View.VISIBLE);
                    mRlFirstFail.setVisibility(View.GONE);
                    break;

            }


            if (data.getHasGift() == 0) {
                //暂无礼物
                if (status == 4) {
                    mRlFirstFail.setVisibility(View.VISIBLE);
                    mStvFirstInto.setVisibility(View.GONE);
                } else {
                    mRlFirstFail.setVisibility(View.GONE);
                    mStvFirstInto.setVisibility(View.VISIBLE);
                }

                mRlSecondSucces.setVisibility(View.GONE);
                mRlFirstSucces.setVisibility(View.GONE);
            } else {
                //已有礼物
                mRlSecondSucces.setVisibility(View.GONE);
                mStvFirstInto.setVisibility(View.GONE);
                mRlFirstSucces.setVisibility(View.VISIBLE);
                mRlFirstFail.setVisibility(View.GONE);
            }
        } else {
            //设置进度条
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mStvProgress.getLayoutParams();
            // Integer percent, guarded against a zero total; 3 of 7 gives 300 / 7 = 42.
            int percent = data.getTotal() != 0 ? (data.getSuccess() * 100) / data.getTotal() : 0;
            // Bar width is that share of 230dp; if 230dp is 690 px, 42 * 690 / 100 = 289 px, with
            // the multiplication done before the division.
            layoutParams.width = percent * ScreenUtils.dp2px(this, 230) / 100;
            mStvProgress.setLayoutParams(layoutParams);

            ImageLoader.load(R.mipmap.ic_second_share, mIvFirstOrSecond);

            //设置文字
            mStvLackCount.setText("还差  " + data.getRCount() + "  次");

            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mStvLackCount.getLayoutParams();

            // Below 20% the lack-count label gets the larger negative right margin of 72dp instead
            // of 36dp.
            if (percent < 20) {
                layoutParams1.setMargins(0, 0, -ScreenUtils.dp2px(this, 72), 0);
            } else {
                layoutParams1.setMargins(0, 0, -ScreenUtils.dp2px(this, 36), 0);
            }
            mStvLackCount.setLayoutParams(layoutParams1);

            if (data.getTotal() != 0) {
                String progressString = "已完成" + (((data.getSuccess() * 100) / data.getTotal())) + "%";
                SpannableString spannableString = new SpannableString(progressString);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff6e6e"));
                // The span starts after the three-character prefix, so only the number and the
                // percent sign take the red colour.
                spannableString.setSpan(foregroundColorSpan, 3, progressString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvProgress.setText(spannableString);
            } else {
                mTvProgress.setText("");
            }


            String whatNum = (data.getRDays()) + "天内在完成" + (data.getRCount()) + "次分享就能领取上方礼品啦";
            SpannableString spannableString = new SpannableString(whatNum);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ffd44f"));
            // Colours the day count; the second span skips the five characters that follow it and
            // colours the share count. For rDays 12 and rCount 3 the text begins "12天内在完成3次", and
            // the spans cover [0,2) and [7,8).
            spannableString.setSpan(foregroundColorSpan, 0, (data.getRDays() + "").toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#ffd44f"));
            spannableString.setSpan(foregroundColorSpan2, (data.getRDays() + "").toString().length() + 5, (data.getRDays() + "").toString().length() + 5 + (data.getRCount() + "").toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            mTvWhatNum.setText(spannableString);

            // Statuses 0 to 3 show the progress block, 4 adds the second-round fail block, 5 shows
            // the finish tip and claim button, and 6 replaces the progress with the settlement
            // views; other statuses leave visibility as it was.
            switch (status) {

                case 0:
                case 1:
                case 2:
                case 3:
                    mStvFirstInto.setVisibility(View.GONE);
                    mRlFirstSucces.setVisibility(View.GONE);
                    mRlFirstSucces.setVisibility(View.GONE);
                    mRlSecondSucces.setVisibility(View.VISIBLE);
                    mLlSecondFail.setVisibility(View.GONE);
                    mStvFinishTip.setVisibility(View.GONE);
                    mStvFinishGet.setVisibility(View.GONE);
                    mRlFirstFail.setVisibility(View.GONE);
                    mStvJiesuan.setVisibility(View.GONE);
                    mTvJiesuan.setVisibility(View.GONE);

                    mStvProgress.setVisibility(View.VISIBLE);
                    mStvProgressBg.setVisibility(View.VISIBLE);
                    mTvProgress.setVisibility(View.VISIBLE);
                    mStvLackCount.setVisibility(View.VISIBLE);
                    mTvWhatNum.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    // Progress views are not touched for status 4, so they keep whatever earlier
                    // calls left, until the hasGift block below.
                    mStvFirstInto.setVisibility(View.GONE);
                    mRlFirstSucces.setVisibility(View.GONE);
                    mRlFirstSucces.setVisibility(View.GONE);
                    mRlSecondSucces.setVisibility(View.VISIBLE);
                    mLlSecondFail.setVisibility(View.VISIBLE);
                    mRlFirstFail.setVisibility(View.GONE);
                    mStvFinishTip.setVisibility(View.GONE);
                    mStvFinishGet.setVisibility(View.GONE);
                    mStvJiesuan.setVisibility(View.GONE);
                    mTvJiesuan.setVisibility(View.GONE);
                    break;
                case 5:
                    mStvFirstInto.setVisibility(View.GONE);
                    mRlFirstSucces.setVisibility(View.GONE);
                    mRlFirstSucces.setVisibility(View.GONE);
                    mRlSecondSucces.setVisibility(View.VISIBLE);
                    mLlSecondFail.setVisibility(View.GONE);
                    mRlFirstFail.setVisibility(View.GONE);
                    mStvFinishTip.setVisibility(View.VISIBLE);
                    mStvFinishGet.setVisibility(View.VISIBLE);
                    mStvJiesuan.setVisibility(View.GONE);
                    mTvJiesuan.setVisibility(View.GONE);
                    break;
                case 6://结算中
                    mStvFirstInto.setVisibility(View.GONE);
                    mRlFirstSucces.setVisibility(View.GONE);
                    mRlFirstSucces.setVisibility(View.GONE);
                    mRlSecondSucces.setVisibility(View.GONE);

                    mRlFirstFail.setVisibility(View.GONE);
                    mStvFinishTip.setVisibility(View.GONE);
                    mStvFinishGet.setVisibility(View.GONE);

                    mStvProgress.setVisibility(View.GONE);
                    mStvProgressBg.setVisibility(View.GONE);
                    mTvProgress.setVisibility(View.GONE);
                    mLlSecondFail.setVisibility(View.GONE);
                    mStvLackCount.setVisibility(View.GONE);
                    mTvWhatNum.setVisibility(View.GONE);

                    mRlSecondSucces.setVisibility(View.VISIBLE);
                    mStvJiesuan.setVisibility(View.VISIBLE);
                    mTvJiesuan.setVisibility(View.VISIBLE);
                    break;
            }

            // hasGift overrides the claim views: with no gift they are hidden and status 5 brings
            // the progress views back, and with a gift the claim views show and all progress views
            // hide, whatever the status.
            if (data.getHasGift() == 0) {
                //暂无礼物

                mStvFinishTip.setVisibility(View.GONE);
                mStvFinishGet.setVisibility(View.GONE);

                if (status == 5) {
                    mStvProgress.setVisibility(View.VISIBLE);
                    mStvProgressBg.setVisibility(View.VISIBLE);
                    mTvProgress.setVisibility(View.VISIBLE);
                    mStvLackCount.setVisibility(View.VISIBLE);
                    mTvWhatNum.setVisibility(View.VISIBLE);
                }
            } else {
                //已有礼物
                mStvFinishTip.setVisibility(View.VISIBLE);
                mStvFinishGet.setVisibility(View.VISIBLE);

                mStvProgress.setVisibility(View.GONE);
                mStvProgressBg.setVisibility(View.GONE);
                mTvProgress.setVisibility(View.GONE);
                mStvLackCount.setVisibility(View.GONE);
                mTvWhatNum.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 0 shows the friend list and 1 the empty image; any other value changes nothing.
     */
    public final void updateFriendState(int passNum) {
        switch (passNum) {
            case 0://有好友礼品
                mIvNoFriend.setVisibility(View.GONE);
                mRlFriend.setVisibility(View.VISIBLE);
                break;
            case 1://无好友礼品
                mIvNoFriend.setVisibility(View.VISIBLE);
                mRlFriend.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * 返回选择图片
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        选择图片数据集合
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album result: only the first picked photo is uploaded, and an empty selection uploads
        // nothing.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            List<Photo> resultPhotos = new ArrayList<>();
            ArrayList<Photo> arrayList = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            resultPhotos.clear();
            resultPhotos.addAll(arrayList);
            if (resultPhotos.size() > 0) {
                uploadImage(resultPhotos.get(0).path);
            }
            //选择收货地址返回
        } else if (111 == requestCode && resultCode == resultCode) {
            if (data != null && data.getBundleExtra(Constants.KEY_BUNDLE) != null) {
                Bundle bundle = data.getBundleExtra(Constants.KEY_BUNDLE);
                if (bundle != null) {
                    Serializable serializable = bundle.getSerializable("mReceiverAddressBean");
                    mReceiverAddressBean = (ReceiverAddressBean.AddressBean) serializable;
                    if (mReceiverAddressBean != null) {//选好地址后领取礼物
                        claimGift(1);
                    }
                }
            }
        }
    }

}
