/*
 * Extends the GSY standard video player with a cover image, three overlay buttons, and rules that
 * keep the bottom bar and start button hidden during playback until the user touches the player.
 * init looks up the cover and button views and wires each button to show a message and then call
 * an optional listener. It then starts a 150 ms timer that makes the download and source buttons
 * follow the top bar's visibility. The cover thumbnail survives state changes because
 * setViewShowState refuses to hide it, so only onSurfaceUpdated hides it once video frames arrive.
 * byStartedClick is set by taps and seek drags and cleared in the normal state, and it decides
 * whether the playing states hide the controls.
 */
package com.ximalaya.preschoolmathematics.android.widget;

import android.content.Context;
import android.graphics.Point;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.util.image.ImageLoader;
import app.util.MessageHelper;

import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.ximalaya.preschoolmathematics.android.R;

public class SampleCoverVideo extends StandardGSYVideoPlayer {

    public Context mContext;
    public ImageView ivSource;
    public ImageView ivDown;
    public ImageView ivDlna;
    public ImageView mCoverImage;
    /**
     * Kept with mDefaultRes so startWindowFullscreen can reload the same cover into the new
     * fullscreen player instance.
     */
    public String mCoverOriginUrl;
    public int mDefaultRes;
    // 用户是否点击过控件，为true时不自动隐藏底部栏和开始按钮
    public boolean byStartedClick;

    public CountDownTimer mCountDownTimer;

    public BackClickListener mBackClickListener;

    public DlnaClickListener mDlnaClickListener;

    public SourceClickListener mSourceClickListener;
    public DownClickListener mDownClickListener;

    /**
     * Read by nothing in this class; only the timer's onTick writes it.
     */
    public boolean show;// 计时约3秒后置为true

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    /**
     * Must run after ivDown and ivSource are assigned, otherwise setViewState returns early on
     * every tick.
     */
    private void initCountDownTimer() {

        /**
         * 开始一个倒计时定时器，定时让按钮的可见状态跟随顶部栏
         */
        mCountDownTimer = new CountDownTimer(2500 * 1000, 150) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Visibility 0 is View.VISIBLE, so the buttons are shown exactly while the top bar
                // is visible and are INVISIBLE in both other cases.
                if (getViewShowState().intValue() == 0) {
                    setViewState(View.VISIBLE);
                } else {
                    setViewState(View.INVISIBLE);
                }
                // The first tick comes at about 2,500,000 - 150; this test becomes true once about
                // 3,000 ms have elapsed, and after that show stays true.
                if (millisUntilFinished < 2497000) {
                    show = true;
                }
            }

            @Override
            public void onFinish() {
            }
        };
        mCountDownTimer.start();
    }

    public void cancleTimer() {
        if (mCountDownTimer == null) { return; }
        mCountDownTimer.cancel();
    }

    public Integer getViewShowState() {
        if (mTopContainer == null) {
            // With no top bar, the buttons are treated as hidden.
            return View.INVISIBLE;
        } else {
            return mTopContainer.getVisibility();
        }
    }

    public void setViewState(Integer state) {
        if (ivDown == null) { return; }
        ivDown.setVisibility(state);
        ivSource.setVisibility(state);
    }

    public void setDownState(Integer state) {
        if (ivDown == null) { return; }
        // A state of 1 selects the first download icon; any other value, including null after
        // unboxing fails, does not reach here safely, so pass 0 or 1.
        ImageLoader.load(state == 1 ? R.mipmap.ic_download_yeds : R.mipmap.ic_download_no, ivDown);
    }

    public void setDownState() {
        if (ivSource == null) { return; }


        ivDown.setVisibility(View.GONE);
        ivSource.setVisibility(View.GONE);
    }

    public void setDlnaState() {
        if (ivDlna == null) { return; }
        // The timer never touches ivDlna, so GONE set here stays in effect.
        ivDlna.setVisibility(View.GONE);
    }

    public void setSourceState(boolean state) {
        if (ivSource == null) { return; }
        if (state) {
            ImageLoader.load(R.mipmap.ic_source, ivSource);
        } else {
            ImageLoader.load(R.mipmap.ic_source, ivSource);
        }
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SampleCoverVideo(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover;
    }

    @Override
    public void init(final Context context) {
        // The base init must run first so that the layout from getLayoutId exists before the
        // findViewById lookups.
        super.init(context);
        mContext = context;
        mCoverImage = (ImageView) findViewById(R.id.thumbImage);
        ivDown = (ImageView) findViewById(R.id.iv_down);
        ivDlna = (ImageView) findViewById(R.id.iv_dlna);
        ivSource = (ImageView) findViewById(R.id.iv_source);
        // The thumbnail is forced visible only before playback starts or after an error; -1 is
        // accepted as a state alongside the named constants.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
        ivDlna.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message is shown even when no listener is set; the listener call is
                // optional.
                MessageHelper.showMessage(context, "dlna_video_new");
                if (mDlnaClickListener != null) {
                    mDlnaClickListener.result();
                }
            }
        });
        ivDown.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageHelper.showMessage(context, "down_video");
                if (mDownClickListener != null) {
                    mDownClickListener.down();
                }
            }
        });
        ivSource.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageHelper.showMessage(context, "source_video");
                if (mSourceClickListener != null) {
                    mSourceClickListener.source();
                }
            }
        });
        // Started last so its ticks see the button fields already assigned.
        initCountDownTimer();
    }

    /**
     * 设置封面
     */
    public void loadCoverImage(String url, int res) {
        mCoverOriginUrl = url;
        mDefaultRes = res;
        Glide
                .with(getContext().getApplicationContext())
                .setDefaultRequestOptions(new RequestOptions().frame(1000 * 1000L).centerCrop().error(res)
                        .placeholder(res))
                .load(url)
                .into(mCoverImage);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        // The base call returns a new player built from this class, so the cast holds and its
        // cover view starts empty until reloaded here.
        SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) gsyBaseVideoPlayer;
        sampleCoverVideo.loadCoverImage(mCoverOriginUrl, mDefaultRes);
        return gsyBaseVideoPlayer;
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // Hides the cover once the surface updates, with a direct setVisibility call, because
        // setViewShowState below ignores hide requests for the thumbnail.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void setViewShowState(View view, int visibility) {
        // The base class's state changes cannot hide the cover; only VISIBLE requests for the
        // thumbnail layout pass through.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        // Playback starts with only the thin progress bar showing, until a tap sets
        // byStartedClick.
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        // Cleared so the next playback hides the controls automatically again.
        byStartedClick = false;
    }

    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        Debuger.printfLog("Sample changeUiToPlayingShow");
        // Once the user has tapped or dragged, the base class's choice of visible controls is left
        // alone.
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    public void onClickUiToggle() {
        // In locked fullscreen, a tap only reveals the lock icon and leaves byStartedClick
        // unchanged, so the controls stay hidden.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        byStartedClick = true;

        super.onClickUiToggle();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Dragging the seek bar counts as user interaction, just like a tap.
        byStartedClick = true;
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        //小窗口下隐藏开始按钮
        SampleCoverVideo sampleVideo = (SampleCoverVideo) super.showSmallVideo(size, actionBar, statusBar);
        // Applied to the small-window copy returned by the base class, not to this instance.
        sampleVideo.mStartButton.setVisibility(GONE);
        sampleVideo.mStartButton = null;
        return sampleVideo;
    }

    /**
     * Each setter returns this so the calls can be chained.
     */
    public SampleCoverVideo setBackClickListener(BackClickListener backClickListener) {
        mBackClickListener = backClickListener;
        return this;
    }

    public SampleCoverVideo setDlnaClickListener(DlnaClickListener dlnaClickListener) {
        mDlnaClickListener = dlnaClickListener;
        return this;
    }

    public SampleCoverVideo setSourceClickListener(SourceClickListener sourceClickListener) {
        mSourceClickListener = sourceClickListener;
        return this;
    }

    public SampleCoverVideo setDownClickListener(DownClickListener downClickListener) {
        mDownClickListener = downClickListener;
        return this;
    }

    public interface BackClickListener {
        void result();
    }

    public interface SourceClickListener {
        void source();

    }

    public interface DlnaClickListener {
        void result();
    }

    public interface DownClickListener {
        void down();
    }
}
