/*
 * Drives the profile tab: user name and avatar, a baby-profile status label with red dots, a
 * server-toggled five-minute row, and entries into orders, settings, gifts, study rate and logout.
 * onCreateView binds views and registers on EventBus, and onDestroy unregisters. onResume calls
 * loadIndexInfo to show or hide the five-minute row. loadUserInfo runs on a BabyInfoChangedEvent
 * or refresh() and fills the profile views, babyDocument and the host's tab dot. onViewClicked
 * sends tourists to LoginActivity for several entries and opens others only after a
 * ParentVerticalDialog confirms. Every success callback returns early once the fragment has no
 * activity or is detached.
 */
package com.ximalaya.preschoolmathematics.android.view.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import app.config.Constants;
import app.model.BabyInfoChangedEvent;
import app.util.ClickUtils;
import app.util.image.ImageLoader;

import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.BarHide;
import com.lzy.okgo.request.GetRequest;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ximalaya.preschoolmathematics.android.MainActivity;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.BaseFragment;
import com.ximalaya.preschoolmathematics.android.bean.HomeFiveMinutesBean;
import com.ximalaya.preschoolmathematics.android.bean.MinutesHomeBean;
import com.ximalaya.preschoolmathematics.android.bean.UserMineBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import com.ximalaya.preschoolmathematics.android.view.activity.abandoned.minutes.MinutesHomeActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.parent.ParentVerticalDialog;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.mine.BabyInfoActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.mine.GoodGiftActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.mine.MineSetActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.mine.MyOrderActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.mine.StudyRateActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.user.LoginActivity;
import com.ximalaya.preschoolmathematics.android.view.dialog.LogoutDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {

    public ImageView mIvGoodGift;
    public RoundedImageView mRivUserHead;
    public TextView mTvUserTitle;
    public TextView mTvRight2;

    public SuperTextView mStvRed;

    public RelativeLayout mRlPart3;

    /**
     * Set to 1 by loadUserInfo when the profile comes back without baby documents.
     */
    public int infoStatus;//0 已完善  1 未完善

    public View rootView;
    public View statusView;
    /**
     * Holds the first of the profile's baby documents, or null when there are none. The rl_part2
     * entry passes it to BabyInfoActivity.
     */
    public UserMineBean.BabyDocumensBean babyDocument;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so statusView must already be set by then.
        applyStatusBarHeight();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        rootView = View.inflate(getActivity(), R.layout.fragment_mine, null);
        ButterKnife.bind(this, rootView);
        // Registering makes onEvent receive BabyInfoChangedEvent. The matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        return rootView;
    }

    /**
     * 设置沉浸式渐变的占位图-statusView的高度为沉浸式的statusbar的高度
     */
    public final void applyStatusBarHeight() {

        // A stored height of 0, which is also the default when nothing is saved, leaves
        // statusView's layout untouched. Width -1 is MATCH_PARENT and the -2 height is overwritten
        // at once, so a stored 72 gives a full-width view 72 px tall.
        int statusBarHeight = SPUtils.getInstance().getInt("status_bar_height", 0);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            layoutParams.height = statusBarHeight;
            statusView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 改变
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BabyInfoChangedEvent event) {
        // Any BabyInfoChangedEvent reloads the profile, on the main thread, because mode MAIN is
        // used.
        loadUserInfo();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions skip onResume, so bar hiding is applied again each time the
        // tab becomes visible.
        if (!hidden) {//false 显示
            if (statusBar != null) {
                statusBar.hideBar(BarHide.FLAG_HIDE_BAR);
                statusBar.init();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks the server switch for the five-minute row on every resume.
        loadIndexInfo();
    }

    public void onViewClicked(View view) {

        // A new Bundle is made for each click. Only the rl_part2 listener fills it, and only when
        // its dialog confirms.
        final Bundle args = new Bundle();

        switch (view.getId()) {

            case R.id.riv_user_head:
            case R.id.tv_user_title:
                // For the avatar or title, tourists go to login. A logged-in user falls through to
                // break and nothing happens.
                if (ClickUtils.isTourist()) {// 游客判断
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                break;

            // The braces after this label keep its myDialog local, because rl_part2 declares
            // another variable with the same name in the same switch.
            case R.id.rl_part1:
            {

                ParentVerticalDialog myDialog = new ParentVerticalDialog(getActivity());
                myDialog.setOnResultListener(new ParentVerticalDialog.OnResultListener() {
                    @Override
                    public void result() {
                        startActivity(new Intent(getActivity(), MyOrderActivity.class));
                    }
                }).show();
                // Called after show(). The listener still applies when the dialog later closes.
                bindDismissListener(myDialog);

            }
            break;

            case R.id.rl_part4:
                if (ClickUtils.isTourist()) {// 游客判断
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), StudyRateActivity.class));
                break;

            case R.id.rl_part2:
                ParentVerticalDialog myDialog = new ParentVerticalDialog(getActivity());
                myDialog.setOnResultListener(new ParentVerticalDialog.OnResultListener() {
                    @Override
                    public void result() {
                        // The tourist check runs when the parent dialog confirms, not at click
                        // time. A logged-in user gets babyDocument, possibly null, under
                        // "mBabyDocumensBean".
                        if (ClickUtils.isTourist()) {// 游客判断
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        } else {
                            args.putSerializable("mBabyDocumensBean", babyDocument);
                            openActivity(BabyInfoActivity.class, args);
                        }
                    }
                }).show();
                bindDismissListener(myDialog);
                break;

            // The five-minute screen opens only after the server returns data with five-minute
            // content.
            case R.id.rl_part3:
                requestWeekFiveMinutes(); //每周五分钟
                break;

            case R.id.iv_good_gift:
                startActivity(new Intent(getActivity(), GoodGiftActivity.class));
                break;

            case R.id.iv_exit_login:

                // Tourists get a logout confirmation: confirm calls requestLogout and cancel does
                // nothing. Logged-in users reach MineSetActivity after the parent dialog.
                if (ClickUtils.isTourist()) {// 游客判断
                    new LogoutDialog(getActivity()).setOnLogoutListener(new LogoutDialog.OnLogoutListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            requestLogout();
                        }
                    }).show();

                } else {
                    ParentVerticalDialog myDialog2 = new ParentVerticalDialog(getActivity());
                    myDialog2.setOnResultListener(new ParentVerticalDialog.OnResultListener() {
                        @Override
                        public void result() {

                            startActivity(new Intent(getActivity(), MineSetActivity.class));

                        }
                    }).show();
                    bindDismissListener(myDialog2);
                }


                break;

        }
    }

    public final void requestLogout() {

        final String url = "https://m.app.example/xmkp-math-thinking/api/common/logout";
        GetRequest request = OkGo.get(url);
        // Tagging with the fragment lets OkGo cancel this request by tag.
        request.tag(this);

        request.execute(new JsonCallback<LzyResponse<Object>>() {
            @Override
            public void onSuccess(Response<LzyResponse<Object>> response) {

                // Skips a response that arrives after the fragment has left its activity, where
                // starting an activity would fail.
                if (getActivity() == null || isDetached()) {
                    return;
                }


                // Only code 0 logs out. The token is emptied both in BaseApplication and in the
                // "token" preference, the "tourist" flag is cleared, and LoginActivity opens. Any
                // other code changes nothing.
                if (response.body().code == 0) {
                    //退出登录
                    BaseApplication.token = "";
                    SPUtils.getInstance().put("token", BaseApplication.token);
                    SPUtils.getInstance().put("tourist", false);

                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Response<LzyResponse<Object>> response) {
                super.onError(response);
            }
        });
    }

    /***
     * 每周五分钟
     */
    public final void requestWeekFiveMinutes() {
        //每周五分钟
        final String url = "https://m.app.example/xmkp-math-thinking/api/v2.8/getWeekFiveMinutes";
        GetRequest request = OkGo.get(url);
        request.tag(this);

        request.execute(new JsonCallback<LzyResponse<MinutesHomeBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<MinutesHomeBean>> response) {
                if (getActivity() == null || isDetached()) {
                    return;
                }

                // Each missing level (body, data, then five-minute content) ends the callback
                // without navigating.
                if (response.body() == null || response.body().data == null) {
                    return;
                }

                if (response.body().data.getFiveMinutes() == null) {
                    return;
                }

                Bundle bundle = new Bundle();
                // The bean is nested in a Bundle stored under Constants.EXTRA_BUNDLE. The
                // receiving screen must read that extra as a Bundle first and then
                // "mMinutesHomeBean" from it.
                bundle.putSerializable("mMinutesHomeBean", response.body().data);
                Intent intent = new Intent(getActivity(), MinutesHomeActivity.class);
                intent.putExtra(Constants.EXTRA_BUNDLE, bundle);
                startActivity(intent);
            }

            @Override
            public void onError(Response<LzyResponse<MinutesHomeBean>> response) {
                super.onError(response);
            }
        });

    }

    /**
     * 我的信息
     */
    public void loadUserInfo() {
        String url = "https://m.app.example/xmkp-math-thinking/api/user/myInfo";
        GetRequest request = OkGo.get(url);
        request.tag(this);

        request.execute(new JsonCallback<LzyResponse<UserMineBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UserMineBean>> response) {
                if (getActivity() == null || isDetached()) {
                    return;
                }

                if (response.body() == null || response.body().data == null) return;
                UserMineBean userMineBean = response.body().data;
                if (userMineBean != null) {
                    // Tourists see the fixed login/register label instead of the nickname.
                    if (ClickUtils.isTourist()) {// 游客判断
                        setTitle("登录/注册", mTvUserTitle);
                    } else {
                        //名
                        setTitle(userMineBean.getNickname(), mTvUserTitle);
                    }
                    //头像
                    ImageLoader.loadWithPlaceholder(userMineBean.getImg(), mRivUserHead, R.mipmap.ic_study_head);
                    // The avatar URL is also persisted under the "head" preference key.
                    SPUtils.getInstance().put("head", userMineBean.getImg());

                }
                // With a list of two documents, the label reads "已完善", the first document goes to
                // babyDocument and the red dot is hidden. With a null or empty list, the label
                // reads "未完善", infoStatus becomes 1, babyDocument is cleared and the dot is shown.
                if (ObjectUtils.isNotEmpty(response.body().data.getBabyDocumens())) {
                    setTitle("已完善", mTvRight2);
                    babyDocument = response.body().data.getBabyDocumens().get(0);
                    if (mStvRed != null)
                        mStvRed.setVisibility(View.INVISIBLE);
                } else {
                    setTitle("未完善", mTvRight2);
                    infoStatus = 1;
                    babyDocument = null;
                    if (mStvRed != null)
                        mStvRed.setVisibility(View.VISIBLE);
                }

                // The host's tab dot mirrors the red dot and is shown when no documents come back.
                // The cast requires the host activity to be MainActivity.
                if (ObjectUtils.isNotEmpty(getActivity())) {
                    if (ObjectUtils.isEmpty(response.body().data.getBabyDocumens())) {
                        ((MainActivity) getActivity()).setTabDotVisible(true);
                    } else {//已经完善了
                        ((MainActivity) getActivity()).setTabDotVisible(false);
                    }
                }

                // Runs last, so a tourist with documents still reads "未完善", while babyDocument,
                // the red dot and the tab dot keep the values set above.
                if (ClickUtils.isTourist()) {// 游客判断
                    //未完善
                    setTitle("未完善", mTvRight2);
                }

            }

            @Override
            public void onError(Response<LzyResponse<UserMineBean>> response) {
                super.onError(response);
            }
        });
    }

    public final void loadIndexInfo() {

        final String url = "https://m.app.example/xmkp-math-thinking/api/common/indexInfo";
        GetRequest request = OkGo.get(url);
        request.tag(this);

        request.execute(new JsonCallback<LzyResponse<HomeFiveMinutesBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<HomeFiveMinutesBean>> response) {
                if (getActivity() == null || isDetached()) {
                    return;
                }

                if (response.body() == null || response.body().data == null) {
                    return;
                }

                if (mRlPart3 != null) {
                    // Only a switch value of exactly 1 shows the row. 0 or any other value hides
                    // it with GONE, so it takes no space.
                    mRlPart3.setVisibility(response.body().data.getFive_min_switch() == 1 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onError(Response<LzyResponse<HomeFiveMinutesBean>> response) {
                super.onError(response);
            }
        });

    }


    public void setTitle(String title, TextView tv) {
        // A null TextView is ignored, which lets the network callbacks pass view fields without
        // checking them first.
        if (tv == null) {
            return;
        }
        tv.setText(title);
    }


    /**
     * Reloads the profile the same way a BabyInfoChangedEvent does.
     */
    public void refresh() {
        loadUserInfo();
    }

    public final void bindDismissListener(Dialog myDialog) {
        // Applies full-screen bar hiding again each time the given dialog closes. It replaces any
        // dismiss listener set earlier on that dialog.
        myDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (statusBar != null) {
                    statusBar.hideBar(BarHide.FLAG_HIDE_BAR);
                    statusBar.init();
                }
            }
        });
    }

}
