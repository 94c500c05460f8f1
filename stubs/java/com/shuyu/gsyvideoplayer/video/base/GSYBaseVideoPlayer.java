// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (library not served here): a FrameLayout video
// player on android.media.MediaPlayer and a TextureView. It inflates getLayoutId(), looks up the
// standard views by id (R.id.start, back, title, layout_top, layout_bottom, thumb,
// bottom_progressbar, lock_screen, surface_container, current, total, progress, fullscreen,
// loading; any of them may be missing), plays one url at a time, reports progress about every
// 300 ms and tells a VideoAllCallBack about preparing, start, completion and errors. There is no
// cache: setUp's cache arguments are kept but the url is always played directly. How the states
// look on screen is left to the subclass (StandardGSYVideoPlayer).
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.ximalaya.preschoolmathematics.android.R;

import java.io.File;
import java.util.Locale;
import java.util.Map;

public abstract class GSYBaseVideoPlayer extends FrameLayout implements SeekBar.OnSeekBarChangeListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /** Interval of the progress reports while playing, in ms. */
    protected static final int PROGRESS_INTERVAL = 300;

    /** -1 until setUp is called. */
    protected int mCurrentState = -1;

    protected View mStartButton;
    protected ImageView mBackButton;
    protected TextView mTitleTextView;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected ViewGroup mThumbImageViewLayout;
    protected ProgressBar mBottomProgressBar;
    protected ImageView mLockScreen;
    protected ViewGroup mTextureViewContainer;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected SeekBar mProgressBar;
    protected ImageView mFullscreenButton;
    protected View mLoadingProgressBar;

    protected boolean mIfCurrentIsFullscreen;
    protected boolean mLockCurScreen;
    protected boolean mNeedLockFull;
    protected boolean mIsTouchWiget = true;
    protected boolean mTouchingProgressBar;

    protected String mUrl;
    protected String mTitle;
    protected boolean mCache;
    protected File mCachePath;
    protected Map<String, String> mMapHeadData;
    protected long mSeekOnStart = -1;

    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;

    protected MediaPlayer mMediaPlayer;
    protected TextureView mTextureView;
    protected Surface mSurface;
    protected boolean mPrepared;
    protected boolean mPauseBeforePrepared;
    protected int mBufferPercent;
    protected int mVideoWidth;
    protected int mVideoHeight;

    protected final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mMediaPlayer != null && mPrepared
                    && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START)) {
                int position = mMediaPlayer.getCurrentPosition();
                int duration = mMediaPlayer.getDuration();
                int progress = duration > 0 ? (int) (position * 100L / duration) : 0;
                setProgressAndTime(progress, mBufferPercent, position, duration);
                mHandler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = Boolean.TRUE.equals(fullFlag);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** Layout inflated into the player; see the class comment for the ids it may contain. */
    public abstract int getLayoutId();

    /** Inflates the layout and wires the standard views. Called from every constructor. */
    protected void init(Context context) {
        View.inflate(context, getLayoutId(), this);
        mStartButton = findViewById(R.id.start);
        mBackButton = (ImageView) findViewById(R.id.back);
        mTitleTextView = (TextView) findViewById(R.id.title);
        mTopContainer = (ViewGroup) findViewById(R.id.layout_top);
        mBottomContainer = (ViewGroup) findViewById(R.id.layout_bottom);
        mThumbImageViewLayout = (ViewGroup) findViewById(R.id.thumb);
        mBottomProgressBar = (ProgressBar) findViewById(R.id.bottom_progressbar);
        mLockScreen = (ImageView) findViewById(R.id.lock_screen);
        mTextureViewContainer = (ViewGroup) findViewById(R.id.surface_container);
        mCurrentTimeTextView = (TextView) findViewById(R.id.current);
        mTotalTimeTextView = (TextView) findViewById(R.id.total);
        mProgressBar = (SeekBar) findViewById(R.id.progress);
        mFullscreenButton = (ImageView) findViewById(R.id.fullscreen);
        mLoadingProgressBar = findViewById(R.id.loading);

        if (mStartButton != null) {
            mStartButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickStartIcon();
                }
            });
        }
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
                        clickStartIcon();
                    } else {
                        onClickUiToggle();
                    }
                }
            });
        }
        if (mProgressBar != null) {
            mProgressBar.setMax(100);
            mProgressBar.setOnSeekBarChangeListener(this);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setMax(100);
        }
        if (mFullscreenButton != null) {
            mFullscreenButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Leaving full screen only clears the flags and hides the lock button; no
                    // window is closed, because startWindowFullscreen in this stub opens none,
                    // whereas the library returns from a separate full-screen player to the one it
                    // came from.
                    if (mIfCurrentIsFullscreen) {
                        mIfCurrentIsFullscreen = false;
                        mLockCurScreen = false;
                        setViewShowState(mLockScreen, GONE);
                    } else {
                        startWindowFullscreen(getContext(), true, true);
                    }
                }
            });
        }
        if (mLockScreen != null) {
            mLockScreen.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLockCurScreen = !mLockCurScreen;
                    mLockScreen.setImageResource(mLockCurScreen
                            ? android.R.drawable.ic_lock_lock : android.R.drawable.ic_lock_idle_lock);
                    if (mLockCurScreen) {
                        hideAllWidget();
                    }
                }
            });
        }
        if (mTextureViewContainer != null) {
            mTextureViewContainer.setOnTouchListener(new SurfaceTouchListener(context));
        }
    }

    /**
     * Sets the video to play; it starts with startPlayLogic. A video already loaded in this player
     * is released. cacheWithPlay is kept but not acted on: this player does not cache.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, null, title);
    }

    /**
     * As setUp(String, boolean, String), with the request headers sent for an http(s) url.
     * cachePath is kept but not acted on: this player does not cache.
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        releaseMediaPlayer();
        mUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mMapHeadData = mapHeadData;
        mTitle = title;
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        resetProgressAndTime();
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    /** Position in ms to seek to once the next video is prepared. */
    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    /** Prepares the url given to setUp and starts playing it when prepared. */
    public void startPlayLogic() {
        prepareVideo();
    }

    protected void prepareVideo() {
        GSYVideoManager.setCurrentPlayer(this);
        releaseMediaPlayer();
        addTextureView();
        // Each player view creates and owns its own android.media.MediaPlayer in this stub, unlike
        // the library, where playback goes through a player core shared by all views and managed
        // by the GSYVideoManager singleton.
        mMediaPlayer = new MediaPlayer();
        MediaPlayerListener listener = new MediaPlayerListener();
        mMediaPlayer.setOnPreparedListener(listener);
        mMediaPlayer.setOnCompletionListener(listener);
        mMediaPlayer.setOnErrorListener(listener);
        mMediaPlayer.setOnBufferingUpdateListener(listener);
        mMediaPlayer.setOnInfoListener(listener);
        mMediaPlayer.setOnVideoSizeChangedListener(listener);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        }
        try {
            mMediaPlayer.setDataSource(getContext(), Uri.parse(mUrl == null ? "" : mUrl), mMapHeadData);
            if (mSurface != null) {
                mMediaPlayer.setSurface(mSurface);
            }
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            Debuger.printfLog("can not open " + mUrl + ": " + e);
            onPlayError();
        }
    }

    /** Called once the media is prepared: seeks to the start position and starts playing. */
    protected void startAfterPrepared() {
        if (mMediaPlayer == null) {
            return;
        }
        if (mSeekOnStart > 0) {
            mMediaPlayer.seekTo((int) mSeekOnStart);
            mSeekOnStart = 0;
        }
        mMediaPlayer.start();
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(stringForTime(getDuration()));
        }
    }

    /** Pauses playback; while the video is still preparing it stays paused once prepared. */
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseBeforePrepared = true;
            return;
        }
        if (mMediaPlayer != null && mPrepared
                && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START)) {
            mMediaPlayer.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    /** Continues a paused video. */
    public void onVideoResume() {
        mPauseBeforePrepared = false;
        if (mMediaPlayer != null && mPrepared && mCurrentState == CURRENT_STATE_PAUSE) {
            mMediaPlayer.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Stops the video, frees the MediaPlayer and returns to the normal (not started) state. */
    public void release() {
        releaseMediaPlayer();
        if (mCurrentState != -1) {
            setStateAndUi(CURRENT_STATE_NORMAL);
        }
    }

    /** Length of the prepared video in ms, 0 before it is prepared. */
    public int getDuration() {
        if (mMediaPlayer == null || !mPrepared) {
            return 0;
        }
        return mMediaPlayer.getDuration();
    }

    /** Position of the prepared video in ms, 0 before it is prepared. */
    public int getCurrentPositionWhenPlaying() {
        if (mMediaPlayer == null || !mPrepared) {
            return 0;
        }
        return mMediaPlayer.getCurrentPosition();
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener videoProgressListener) {
        mGSYVideoProgressListener = videoProgressListener;
    }

    /** Whether a horizontal drag on the video seeks. */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    /**
     * Full screen. This stand-in opens no second window: the player marks itself full screen
     * (which enables the lock button) and returns itself.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        mIfCurrentIsFullscreen = true;
        if (mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
        }
        return this;
    }

    /**
     * Small window. This stand-in opens no floating window: the player resizes itself to size and
     * returns itself.
     */
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = size.x;
            params.height = size.y;
            setLayoutParams(params);
        }
        return this;
    }

    /** The video surface got a new frame; the cover is no longer needed. */
    protected void onSurfaceUpdated(Surface surface) {
        if (mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != -1) {
            setViewShowState(mThumbImageViewLayout, INVISIBLE);
        }
    }

    /** Shows or hides one of the player's views; a missing view is ignored. */
    protected void setViewShowState(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    // ---- how the states look; implemented by the subclass ----

    protected abstract void changeUiToNormal();

    protected abstract void changeUiToPreparingShow();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPlayingBufferingShow();

    protected abstract void changeUiToPauseShow();

    protected abstract void changeUiToCompleteShow();

    protected abstract void changeUiToError();

    /** A tap on the video: shows or hides the controls. */
    protected abstract void onClickUiToggle();

    /** Hides the controls, leaving the thin bottom progress bar. */
    protected abstract void hideAllWidget();

    // ---- state ----

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL:
                stopProgressTimer();
                setKeepScreenOn(false);
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                setKeepScreenOn(true);
                startProgressTimer();
                changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_PAUSE:
                stopProgressTimer();
                setKeepScreenOn(false);
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                stopProgressTimer();
                setKeepScreenOn(false);
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_ERROR:
                stopProgressTimer();
                setKeepScreenOn(false);
                changeUiToError();
                break;
            default:
                break;
        }
    }

    /** The start button: start, pause, resume or replay, by state. */
    protected void clickStartIcon() {
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume();
                break;
            case CURRENT_STATE_PREPAREING:
                break;
            default:
                if (mUrl != null) {
                    startPlayLogic();
                }
                break;
        }
    }

    protected void onPlayError() {
        releaseMediaPlayer();
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
        }
    }

    protected void releaseMediaPlayer() {
        stopProgressTimer();
        mPrepared = false;
        mPauseBeforePrepared = false;
        mBufferPercent = 0;
        if (mMediaPlayer != null) {
            MediaPlayer player = mMediaPlayer;
            mMediaPlayer = null;
            player.release();
        }
    }

    // ---- progress ----

    protected void startProgressTimer() {
        mHandler.removeCallbacks(mProgressTask);
        mHandler.postDelayed(mProgressTask, PROGRESS_INTERVAL);
    }

    protected void stopProgressTimer() {
        mHandler.removeCallbacks(mProgressTask);
    }

    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
        if (mProgressBar != null && !mTouchingProgressBar) {
            mProgressBar.setProgress(progress);
            mProgressBar.setSecondaryProgress(secProgress);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(progress);
            mBottomProgressBar.setSecondaryProgress(secProgress);
        }
        if (mCurrentTimeTextView != null && !mTouchingProgressBar) {
            mCurrentTimeTextView.setText(stringForTime(currentTime));
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(stringForTime(totalTime));
        }
        if (mGSYVideoProgressListener != null) {
            mGSYVideoProgressListener.onProgress(progress, secProgress, currentTime, totalTime);
        }
    }

    /** Puts the progress bars and times back to zero for a new video (no progress report). */
    protected void resetProgressAndTime() {
        if (mProgressBar != null) {
            mProgressBar.setProgress(0);
            mProgressBar.setSecondaryProgress(0);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(0);
            mBottomProgressBar.setSecondaryProgress(0);
        }
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(stringForTime(0));
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(stringForTime(0));
        }
    }

    /** mm:ss, or h:mm:ss from one hour. */
    protected static String stringForTime(int timeMs) {
        int totalSeconds = Math.max(timeMs, 0) / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    // ---- seek bar ----

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(stringForTime((int) ((long) getDuration() * progress / 100)));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = false;
        if (mMediaPlayer != null && mPrepared) {
            mMediaPlayer.seekTo((int) ((long) getDuration() * seekBar.getProgress() / 100));
        }
    }

    // ---- surface ----

    protected void addTextureView() {
        if (mTextureViewContainer == null) {
            return;
        }
        if (mTextureView != null && mTextureView.getParent() == mTextureViewContainer) {
            return;
        }
        mTextureViewContainer.removeAllViews();
        mTextureView = new TextureView(getContext());
        mTextureView.setSurfaceTextureListener(new SurfaceListener());
        mTextureViewContainer.addView(mTextureView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** Sizes the TextureView to the video's aspect ratio inside the container. */
    protected void fitTextureView() {
        if (mTextureView == null || mTextureViewContainer == null || mVideoWidth <= 0 || mVideoHeight <= 0) {
            return;
        }
        int width = mTextureViewContainer.getWidth();
        int height = mTextureViewContainer.getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        if ((long) mVideoWidth * height > (long) width * mVideoHeight) {
            height = (int) ((long) width * mVideoHeight / mVideoWidth);
        } else {
            width = (int) ((long) height * mVideoWidth / mVideoHeight);
        }
        mTextureView.setLayoutParams(new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(new Runnable() {
            @Override
            public void run() {
                fitTextureView();
            }
        });
    }

    private class SurfaceListener implements TextureView.SurfaceTextureListener {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            mSurface = new Surface(surfaceTexture);
            if (mMediaPlayer != null) {
                mMediaPlayer.setSurface(mSurface);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            if (mMediaPlayer != null) {
                mMediaPlayer.setSurface(null);
            }
            if (mSurface != null) {
                mSurface.release();
                mSurface = null;
            }
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            onSurfaceUpdated(mSurface);
        }
    }

    // ---- MediaPlayer events (delivered on the main thread) ----

    private class MediaPlayerListener implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
            MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnInfoListener,
            MediaPlayer.OnVideoSizeChangedListener {

        @Override
        public void onPrepared(MediaPlayer mp) {
            if (mp != mMediaPlayer) {
                return;
            }
            mPrepared = true;
            startAfterPrepared();
            if (mPauseBeforePrepared) {
                mPauseBeforePrepared = false;
                onVideoPause();
            }
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPrepared(mUrl, mTitle, GSYBaseVideoPlayer.this);
            }
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            if (mp != mMediaPlayer) {
                return;
            }
            int duration = getDuration();
            setProgressAndTime(100, 100, duration, duration);
            setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onAutoComplete(mUrl, mTitle, GSYBaseVideoPlayer.this);
            }
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            if (mp != mMediaPlayer) {
                return true;
            }
            Debuger.printfLog("play error " + what + "/" + extra + " for " + mUrl);
            onPlayError();
            return true;
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            mBufferPercent = percent;
        }

        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            if (mp != mMediaPlayer) {
                return false;
            }
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && mCurrentState == CURRENT_STATE_PLAYING) {
                setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
                setStateAndUi(CURRENT_STATE_PLAYING);
            }
            return false;
        }

        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            mVideoWidth = width;
            mVideoHeight = height;
            fitTextureView();
        }
    }

    // ---- touch on the video: a tap toggles the controls, a horizontal drag seeks ----

    private class SurfaceTouchListener implements OnTouchListener {
        private final int mTouchSlop;
        private float mDownX;
        private int mDownPosition;
        private boolean mSeeking;
        private int mSeekTarget;

        SurfaceTouchListener(Context context) {
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = event.getX();
                    mDownPosition = getCurrentPositionWhenPlaying();
                    mSeeking = false;
                    return true;
                // This stub handles only horizontal drags, for seeking. In the library, vertical
                // drags on the video also change the screen brightness or the volume.
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getX() - mDownX;
                    boolean locked = mIfCurrentIsFullscreen && mLockCurScreen;
                    if (!mSeeking && mIsTouchWiget && !locked && mPrepared && Math.abs(dx) > mTouchSlop) {
                        mSeeking = true;
                        mTouchingProgressBar = true;
                    }
                    if (mSeeking && v.getWidth() > 0) {
                        int duration = getDuration();
                        mSeekTarget = (int) Math.max(0, Math.min(duration, mDownPosition + (long) (dx / v.getWidth() * duration)));
                        if (mCurrentTimeTextView != null) {
                            mCurrentTimeTextView.setText(stringForTime(mSeekTarget));
                        }
                        if (mProgressBar != null && duration > 0) {
                            mProgressBar.setProgress((int) (mSeekTarget * 100L / duration));
                        }
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (mSeeking) {
                        mSeeking = false;
                        mTouchingProgressBar = false;
                        if (mMediaPlayer != null && mPrepared) {
                            mMediaPlayer.seekTo(mSeekTarget);
                        }
                    } else {
                        onClickUiToggle();
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    mSeeking = false;
                    mTouchingProgressBar = false;
                    return true;
                default:
                    return false;
            }
        }
    }
}
