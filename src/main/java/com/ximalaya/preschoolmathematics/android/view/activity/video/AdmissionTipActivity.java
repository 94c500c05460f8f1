/*
 * Plays one video from the url in the intent bundle and records in preferences that the admission
 * tip was shown. initView sets up the bound player, starts playback and connects its DLNA button
 * to DlnaActivity. The back button, the skip view and the end of the video all close the screen.
 * The lifecycle methods pause and resume the player, and onDestroy releases all GSY video players.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.video;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.config.Constants;
import app.mvp.net.CourseListPresenter;
import app.mvp.net.CourseListView;
import app.util.MessageHelper;

import com.blankj.utilcode.util.SPUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.mvp.BaseMvpActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.dlna.DlnaActivity;
import com.ximalaya.preschoolmathematics.android.widget.SampleCoverVideo;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Plays a video from the url in the bundle, then closes when the player reports through callback
 * onAutoComplete.
 */
@Deprecated
public class AdmissionTipActivity extends BaseMvpActivity<CourseListPresenter> implements CourseListView, CancelAdapt {

    /**
     * Filled by the view binding; initView, onPause and onResume use it without a null check, so
     * the binding has to run before them.
     */
    public SampleCoverVideo videoPlayer;
    public ImageView mImageView;

    /**
     * Stays null when the intent has no bundle or the bundle has no "url" entry; it is passed
     * unchanged to the player and to DlnaActivity.
     */
    public String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_admission_tip;
    }

    @Override
    public void initView() {
        // Written on every open, before playback starts, so the flag is set even if the user
        // leaves at once.
        SPUtils.getInstance().put(Constants.KEY_ADMISSION_TIP, 1);
        Bundle bundle = getIntent().getBundleExtra(Constants.EXTRA_BUNDLE);
        if (bundle != null) {
            url = bundle.getString("url");
        }
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        videoPlayer.setUp(url, false, "");
        // The player is asked to seek to position 200 when playback begins, before startPlayLogic
        // starts it.
        videoPlayer.setSeekOnStart(200);
        videoPlayer.startPlayLogic();
        videoPlayer.setDlnaClickListener(new SampleCoverVideo.DlnaClickListener() {
            @Override
            public void result() {
                MessageHelper.showMessage(AdmissionTipActivity.this.getActivity(), "AdmissionTipActivity_dlna");
                Bundle bundle = new Bundle();
                // DlnaActivity gets the same url under the same "url" key that this screen reads
                // from its own bundle.
                bundle.putString("url", url);
                openActivity(DlnaActivity.class, bundle);
            }
        });
        videoPlayer.setViewState(0);
        // onAutoComplete closes the screen, so playback ends without a return trip through the back
        // button.
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                finish();
            }
        });
        videoPlayer.cancleTimer();
        videoPlayer.setDownState();
        videoPlayer.setDlnaState();
    }

    @Override
    public void initData() {

    }

    /**
     * Called by the view binding's debounced click on the skip view.
     */
    public void onViewClicked() {
        MessageHelper.showMessage(getActivity(), "AdmissionTipActivity_skip");
        finish();
    }

    @Override
    public CourseListPresenter createPresenter() {
        return new CourseListPresenter();
    }

    public void showMessage(String msg) {

    }

    @Override
    public void onBackPressed() {
        // Back closes the screen straight away, with no separate back step inside the player.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoPlayer != null) {
            videoPlayer.cancleTimer();
        }
        // Releases every GSY video player, not only this one, so audio does not keep playing after
        // the screen closes.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }
}
