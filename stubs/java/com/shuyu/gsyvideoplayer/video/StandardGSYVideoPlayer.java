// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (library not served here): the player of
// GSYBaseVideoPlayer with the standard controls. Its default layout is R.layout.video_layout_standard.
// Each state shows or hides the top bar, the bottom bar, the start button, the loading spinner, the
// cover (thumb) and the thin bottom progress bar; while playing, the controls hide again 2.5 s
// after they were shown.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.ximalaya.preschoolmathematics.android.R;

/**
 * Only toggles the controls by state; GSYVideoPlayer's StandardGSYVideoPlayer also shows its own
 * Wi-Fi, seek, volume and brightness dialogs, which are absent here.
 */
public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {

    /** Time the controls stay on screen while playing, in ms. */
    protected static final int DISMISS_CONTROL_TIME = 2500;

    private final Runnable mDismissControlTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
                hideAllWidget();
                setViewShowState(mLockScreen, GONE);
            }
        }
    };

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_standard;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        updateStartImage();
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        updateStartImage();
        if (state == CURRENT_STATE_PLAYING) {
            startDismissControlTimer();
        } else if (state != CURRENT_STATE_PLAYING_BUFFERING_START) {
            cancelDismissControlTimer();
        }
    }

    @Override
    protected void changeUiToNormal() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);
    }

    @Override
    protected void changeUiToPreparingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
    }

    @Override
    protected void changeUiToPauseShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);
    }

    @Override
    protected void changeUiToCompleteShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
    }

    @Override
    protected void changeUiToError() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
    }

    @Override
    protected void hideAllWidget() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    /**
     * A tap on the video: in locked full screen it only shows the lock button; otherwise it hides
     * the controls when they are shown and shows them, as the state wants, when they are hidden.
     */
    @Override
    protected void onClickUiToggle() {
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        boolean shown = (mTopContainer != null && mTopContainer.getVisibility() == VISIBLE)
                || (mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE);
        // Taps while preparing or after completion do nothing here; GSYVideoPlayer's version also
        // toggles the controls in those states.
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
                if (shown) {
                    cancelDismissControlTimer();
                    hideAllWidget();
                } else {
                    changeUiToPlayingShow();
                    startDismissControlTimer();
                }
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                if (shown) {
                    cancelDismissControlTimer();
                    hideAllWidget();
                    setViewShowState(mLoadingProgressBar, VISIBLE);
                } else {
                    changeUiToPlayingBufferingShow();
                    startDismissControlTimer();
                }
                break;
            case CURRENT_STATE_PAUSE:
                if (shown) {
                    hideAllWidget();
                } else {
                    changeUiToPauseShow();
                }
                break;
            default:
                break;
        }
    }

    protected void startDismissControlTimer() {
        mHandler.removeCallbacks(mDismissControlTask);
        mHandler.postDelayed(mDismissControlTask, DISMISS_CONTROL_TIME);
    }

    protected void cancelDismissControlTimer() {
        mHandler.removeCallbacks(mDismissControlTask);
    }

    /** Play icon, or pause icon while playing. */
    protected void updateStartImage() {
        // Uses Android's built-in play and pause drawables and shows pause while buffering too;
        // GSYVideoPlayer uses its own selector drawables and an error icon, and shows pause only
        // while playing.
        if (mStartButton instanceof ImageView) {
            boolean playing = mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START;
            ((ImageView) mStartButton).setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelDismissControlTimer();
    }
}
