/*
 * Wraps a VideoView with overlay title and control bars, and tracks the chosen quality,
 * preparation, fullscreen and network state. Setters configure the player. startPlay picks an
 * address through currentUrl, opens it only when it differs from the one already opened, and
 * starts a progress loop on the main-thread handler that refreshes the times, the seek bar and the
 * listeners each second. Seeks from the seek bar or a horizontal swipe go through seekTo;
 * positions asked for before preparation wait in pendingSeek until onPrepared. Fullscreen only
 * requests an orientation, and onConfigurationChanged then resizes the layout. The host must
 * forward onPause, onResume, onDestroy and back presses.
 */
package com.zalronix.zybuilder;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.zalronix.zybuilder.httpbean.ZYPlayerListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 视频播放器: a VideoView with a title bar (back, title) and a control bar (play/pause, time,
 * seek bar, quality, fullscreen). Fullscreen turns the activity to landscape; the activity hands
 * the configuration change back through onConfigurationChanged. The setters return the player so
 * they can be chained.
 */
public class ZPlayer extends FrameLayout {
    /**
     * Milliseconds the bars stay up after showControls while playing, before hideRunnable hides
     * them.
     */
    private static final int HIDE_DELAY = 3000;
    /**
     * Delay with which progressRunnable reposts itself, so labels, seek bar and progress listener
     * update about once a second.
     */
    private static final int PROGRESS_INTERVAL = 1000;

    /**
     * 开始全屏、结束全屏
     */
    public interface FullscreenListener {
        void onFullscreenChanged(boolean isFullscreen);
    }

    /**
     * 播放进度, in milliseconds, about once a second while playing
     */
    public interface OnProgressListener {
        void onProgress(int currentPosition, int duration);
    }

    /**
     * A seek by the seek bar or the gesture, from one position to another (milliseconds).
     */
    public interface OnSeekListener {
        void onSeek(int fromPosition, int toPosition);
    }

    /**
     * Told after the completion handler has refreshed the play button, stopped the progress loop
     * and shown the bars.
     */
    public interface OnCompleteListener {
        void onComplete();
    }

    /**
     * Playback has started.
     */
    public interface OnPlayerStartListener {
        void onStart();
    }

    /**
     * 网络变化: told when the connection changes while the player is attached.
     */
    public interface PlayerCallback {
        void onWifiConnected();

        void onMobileNetwork();

        void onNetworkDisconnected();

        void onNoNetwork();
    }

    /**
     * Bound to the main looper so both runnables touch views on the UI thread; it is shared by the
     * hide timer and the progress loop, and onDestroy clears everything posted to it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Its path field records which address it was last opened with, which startPlay compares
     * against to decide between reopening and resuming.
     */
    private ScalableVideoView videoView;
    private View topBar;
    private ImageView navIcon;
    private TextView titleView;
    private View bottomBar;
    private ImageView playButton;
    private TextView currentTimeView;
    private TextView durationView;
    private SeekBar seekBar;
    private TextView qualityView;
    private TextView fullscreenView;
    private ProgressBar loadingView;
    private GestureDetector gestureDetector;

    /**
     * Found by unwrapping the context in the constructor; when it is null, fullscreen toggling and
     * the activity back press do nothing.
     */
    private Activity activity;
    /**
     * When set, onConfigurationChanged leaves the player's layout params alone and only updates
     * state and controls.
     */
    private View parentView;
    private String videoUrl;
    private String highUrl;
    private String superUrl;
    private String tpUrl;
    private String shareUrl;
    /**
     * setPlayerList copies into this list, while getPlayerList hands out the list itself.
     */
    private final List<ZYPlayerListBean> playerList = new ArrayList<>();
    /**
     * 0 标清 (videoUrl), 1 高清 (highUrl), 2 超清 (superUrl)
     */
    private int quality;

    private boolean isLive;
    private boolean showTopControl = true;
    private boolean showNavIcon = true;
    private boolean supportGesture = true;
    private boolean fullScreenOnly;
    private boolean autoPlay;
    private boolean loopEnabled;
    /**
     * Only the value 1 is checked, and only to hide the quality choice.
     */
    private int playMode;
    /**
     * Set only by a positive height in setPlayerSize; when leaving fullscreen it wins over
     * layoutHeight.
     */
    private int portraitHeight;
    /**
     * Height saved on entering fullscreen and restored on leaving when no portraitHeight is set;
     * WRAP_CONTENT until then.
     */
    private int layoutHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean isFullscreen;
    /**
     * True from onPrepared until an error, stop, quality switch or new address; while false,
     * getDuration is 0 and swipe seeking is off.
     */
    private boolean isPrepared;
    /**
     * Set in onPause only if the video was playing and cleared by startPlay, so onResume restarts
     * only what the pause interrupted.
     */
    private boolean pausedByLifecycle;
    /**
     * Milliseconds to seek to once the next onPrepared fires; 0 means none, since only positive
     * values are applied.
     */
    private int pendingSeek;
    private int lifecyclePosition;
    /**
     * -1 means no swipe seek is in progress; onScroll sets a target and onTouchEvent applies it on
     * finger up or cancel.
     */
    private int gestureSeekTarget = -1;
    /**
     * True while the user drags the seek bar, so progressRunnable does not overwrite the time
     * label or the thumb.
     */
    private boolean seekBarTracking;
    /**
     * Starts at -2, which differs from -1 (not connected) and from every real network type, so the
     * first check always reports something.
     */
    private int lastNetworkType = -2;

    private FullscreenListener fullscreenListener;
    private OnProgressListener progressListener;
    private OnSeekListener seekListener;
    private OnCompleteListener completeListener;
    private OnPlayerStartListener startListener;
    private PlayerCallback playerCallback;
    private Runnable onBackListener;
    private Runnable onPauseAction;

    public ZPlayer(Context context) {
        this(context, null);
    }

    public ZPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Resolved before initView so the controls can already use it.
        activity = findActivity(context);
        setBackgroundColor(Color.BLACK);
        initView(context);
    }

    /**
     * Walks the getBaseContext chain and returns the first Activity; a chain that ends in a
     * non-wrapper context yields null.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void initView(Context context) {
        videoView = new ScalableVideoView(context);
        // Added first so the spinner and both bars, added later, draw above the video.
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        // Shown from opening a new address until onPrepared or onError hides it.
        addView(loadingView, new LayoutParams(dp2px(40), dp2px(40), Gravity.CENTER));

        // 顶部: 返回 + 标题
        LinearLayout top = new LinearLayout(context);
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setBackgroundColor(0x66000000);
        navIcon = new ImageView(context);
        navIcon.setImageResource(android.R.drawable.ic_media_previous);
        navIcon.setPadding(dp2px(8), dp2px(8), dp2px(8), dp2px(8));
        navIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves fullscreen, runs the back listener or presses back in the activity, in
                // that order of preference.
                onNavClick();
            }
        });
        top.addView(navIcon, new LinearLayout.LayoutParams(dp2px(40), dp2px(40)));
        titleView = newTextView(context, 15);
        titleView.setSingleLine(true);
        top.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        topBar = top;
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        // 底部: 播放/暂停, 时间, 进度, 清晰度, 全屏
        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.setBackgroundColor(0x66000000);
        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setPadding(dp2px(8), dp2px(8), dp2px(8), dp2px(8));
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles by the real playing state rather than by the icon.
                if (videoView.isPlaying()) {
                    pause();
                } else {
                    startPlay();
                }
            }
        });
        bottom.addView(playButton, new LinearLayout.LayoutParams(dp2px(40), dp2px(40)));
        currentTimeView = newTextView(context, 12);
        currentTimeView.setText(formatTime(0));
        bottom.addView(currentTimeView);
        seekBar = new SeekBar(context);
        // Progress is in thousandths of the duration: on a 200000 ms video, progress 250 means
        // 50000 ms.
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Only user drags rewrite the label. The long cast keeps duration * progress
                    // from overflowing an int for videos longer than about 35 minutes.
                    currentTimeView.setText(formatTime((int) ((long) getDuration() * progress / 1000)));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                seekBarTracking = true;
                // Stops the hide timer so the bars stay up during the drag.
                handler.removeCallbacks(hideRunnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                seekBarTracking = false;
                // The seek happens only on release; showControls then restarts the hide timer.
                seekTo((int) ((long) getDuration() * bar.getProgress() / 1000));
                showControls();
            }
        });
        bottom.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        durationView = newTextView(context, 12);
        durationView.setText(formatTime(0));
        bottom.addView(durationView);
        qualityView = newTextView(context, 12);
        qualityView.setText("标清");
        // Hidden until applyControlVisibility sees a high or super address.
        qualityView.setVisibility(GONE);
        qualityView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchQuality();
            }
        });
        bottom.addView(qualityView);
        fullscreenView = newTextView(context, 12);
        fullscreenView.setText("全屏");
        fullscreenView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFullScreen();
            }
        });
        bottom.addView(fullscreenView);
        bottomBar = bottom;
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                isPrepared = true;
                // Looping is set on every prepare, so a change to loopEnabled takes effect the
                // next time an address is opened.
                mp.setLooping(loopEnabled);
                loadingView.setVisibility(GONE);
                durationView.setText(formatTime(getDuration()));
                if (pendingSeek > 0) {
                    // Calls the VideoView directly rather than seekTo, so the seek listener is not
                    // told about this restore.
                    videoView.seekTo(pendingSeek);
                    pendingSeek = 0;
                }
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                updatePlayButton();
                // Stops the progress loop; showControls then keeps the bars up, because nothing is
                // playing to arm the hide timer.
                handler.removeCallbacks(progressRunnable);
                showControls();
                if (completeListener != null) {
                    completeListener.onComplete();
                }
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                loadingView.setVisibility(GONE);
                isPrepared = false;
                // Clearing the path makes the next startPlay open the address again instead of
                // resuming a failed player.
                videoView.path = null;
                updatePlayButton();
                // Handled here, so the VideoView shows no dialog of its own.
                return true;
            }
        });

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down keeps the detector receiving the rest of the gesture,
                // which taps, double taps and scrolls need.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A single tap flips the bars by the bottom bar's visibility, because the top bar
                // may be hidden by settings.
                if (bottomBar.getVisibility() == VISIBLE) {
                    hideControls();
                } else {
                    showControls();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (videoView.isPlaying()) {
                    pause();
                } else {
                    startPlay();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // 左右滑动调节进度: the width of the view is one minute
                if (!supportGesture || isLive || !isPrepared || e1 == null) {
                    return false;
                }
                float deltaX = e2.getX() - e1.getX();
                // A mostly vertical move is left alone so it can scroll whatever holds the player.
                if (Math.abs(deltaX) < Math.abs(e2.getY() - e1.getY())) {
                    return false;
                }
                // Uses the total distance since the finger went down. On a 540 px wide player, a
                // 270 px drag right gives +30000 ms, which is added to the current position and
                // clamped to 0..duration.
                int delta = (int) (deltaX / Math.max(getWidth(), 1) * 60000);
                gestureSeekTarget = Math.max(0, Math.min(getDuration(), getCurrentPosition() + delta));
                currentTimeView.setText(formatTime(gestureSeekTarget));
                // Keeps the bars visible, with their preview time, while swiping.
                showControls();
                return true;
            }
        });
        // Applies the initial flags, such as the full-screen text shown unless fullScreenOnly.
        applyControlVisibility();
    }

    /**
     * Without a fixed height the player is 16:9 to its width.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without an exact height, the height becomes 9/16 of the width, capped by an AT_MOST
        // limit. For example, 1080 px wide under wrap_content gives 607 px, and an AT_MOST limit
        // of 500 gives 500. An exact height, or an unspecified width, is passed on unchanged.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
                && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int height = MeasureSpec.getSize(widthMeasureSpec) * 9 / 16;
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private TextView newTextView(Context context, int sp) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setPadding(dp2px(6), 0, dp2px(6), 0);
        return textView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so taps and swipes work anywhere on the player.
        boolean handled = gestureDetector.onTouchEvent(event);
        // The swipe seek is applied only once, when the finger lifts or the gesture is cancelled;
        // the target is then reset.
        if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                && gestureSeekTarget >= 0) {
            seekTo(gestureSeekTarget);
            gestureSeekTarget = -1;
        }
        // Falls back to FrameLayout handling for events the detector did not consume.
        return handled || super.onTouchEvent(event);
    }

    // ---------------------------------------------------------------- settings

    public ZPlayer setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    /**
     * 直播: no seek bar, no times and no seeking.
     */
    public ZPlayer setLive(boolean isLive) {
        // Visibility is recomputed at once; seekTo and onScroll read the flag at use.
        this.isLive = isLive;
        applyControlVisibility();
        return this;
    }

    public ZPlayer setShowTopControl(boolean show) {
        this.showTopControl = show;
        applyControlVisibility();
        return this;
    }

    public ZPlayer setShowNavIcon(boolean show) {
        this.showNavIcon = show;
        applyControlVisibility();
        return this;
    }

    /**
     * 手势: a horizontal swipe seeks.
     */
    public ZPlayer setSupportGesture(boolean supportGesture) {
        this.supportGesture = supportGesture;
        return this;
    }

    /**
     * 1 plays the one video only, without the quality choice.
     */
    public ZPlayer setPlayMode(int playMode) {
        this.playMode = playMode;
        applyControlVisibility();
        return this;
    }

    /**
     * The view that hosts the player and moves it itself when the orientation changes; the
     * player then leaves its size to that view.
     */
    public ZPlayer setParentView(View parentView) {
        this.parentView = parentView;
        return this;
    }

    /**
     * "fitXY" stretches the video over the whole player; anything else keeps its aspect ratio.
     */
    public ZPlayer setScaleType(String scaleType) {
        // Anything other than exactly "fitXY", null included, falls back to the VideoView's
        // aspect-keeping measure.
        videoView.fitXY = "fitXY".equals(scaleType);
        videoView.requestLayout();
        return this;
    }

    /**
     * Size in portrait, in pixels; 0 keeps the size of the layout.
     */
    public ZPlayer setPlayerSize(int width, int height) {
        // The height is remembered even when there are no layout params yet, so leaving fullscreen
        // can still restore it; values of 0 or less leave a dimension unchanged.
        if (height > 0) {
            portraitHeight = height;
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            if (width > 0) {
                params.width = width;
            }
            if (height > 0) {
                params.height = height;
            }
            // Reassigning the params triggers a new layout pass with the new size.
            setLayoutParams(params);
        }
        return this;
    }

    /**
     * Only fullscreen: the activity stays in landscape and back leaves the screen.
     */
    public ZPlayer setFullScreenOnly(boolean fullScreenOnly) {
        this.fullScreenOnly = fullScreenOnly;
        if (fullScreenOnly && activity != null) {
            // SENSOR_LANDSCAPE allows either landscape side; from here on toggleFullScreen and the
            // full-screen button do nothing.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        applyControlVisibility();
        return this;
    }

    /**
     * 设置url后是否自动播放
     */
    public ZPlayer setAutoPlay(boolean autoPlay) {
        // Read only inside setVideoUrl, so it must be set before the address to have an effect.
        this.autoPlay = autoPlay;
        return this;
    }

    /**
     * 是否循环播放
     */
    public ZPlayer setLoopEnabled(boolean loopEnabled) {
        // Read in onPrepared, so it applies from the next preparation.
        this.loopEnabled = loopEnabled;
        return this;
    }

    /**
     * The activity turned for fullscreen; by default the one the player was created in.
     */
    public ZPlayer setActivity(Activity activity) {
        // Replaces the activity found from the context; fullscreen, back and orientation resets
        // use this one.
        this.activity = activity;
        return this;
    }

    public ZPlayer setFullscreenListener(FullscreenListener listener) {
        this.fullscreenListener = listener;
        return this;
    }

    public ZPlayer setOnProgressListener(OnProgressListener listener) {
        this.progressListener = listener;
        return this;
    }

    public ZPlayer setOnSeekListener(OnSeekListener listener) {
        this.seekListener = listener;
        return this;
    }

    public ZPlayer setOnCompleteListener(OnCompleteListener listener) {
        this.completeListener = listener;
        return this;
    }

    public ZPlayer setOnPlayerStartListener(OnPlayerStartListener listener) {
        this.startListener = listener;
        return this;
    }

    /**
     * Run when playback pauses.
     */
    public ZPlayer setOnPauseAction(Runnable action) {
        this.onPauseAction = action;
        return this;
    }

    /**
     * Run by the back icon outside fullscreen; without it the icon presses back in the activity.
     */
    public ZPlayer setOnBackListener(Runnable listener) {
        this.onBackListener = listener;
        return this;
    }

    public ZPlayer setPlayerCallback(PlayerCallback callback) {
        this.playerCallback = callback;
        return this;
    }

    /**
     * 标清 address; with autoPlay set, playback starts at once.
     */
    public ZPlayer setVideoUrl(String url) {
        // Resets the choice to 标清 and clears isPrepared, which becomes true again only at the next
        // onPrepared; it does not clear videoView.path.
        this.videoUrl = url;
        this.quality = 0;
        isPrepared = false;
        qualityView.setText("标清");
        // With autoPlay, startPlay opens the address only if it differs from the one already open.
        if (autoPlay) {
            startPlay();
        }
        return this;
    }

    /**
     * 高清 address.
     */
    public void setHighUrl(String highUrl) {
        this.highUrl = highUrl;
        // Shows the quality choice once either extra address is present.
        applyControlVisibility();
    }

    /**
     * 超清 address.
     */
    public void setSuperURL(String superUrl) {
        this.superUrl = superUrl;
        applyControlVisibility();
    }

    /**
     * 投屏 address: the plain address (not through PCDN) for playing on another device.
     */
    public void setTpUrl(String tpUrl) {
        // Only stored and returned; playback never reads it.
        this.tpUrl = tpUrl;
    }

    public String getTpUrl() {
        return tpUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * The lessons of the course, with the one being played marked.
     */
    public void setPlayerList(List<ZYPlayerListBean> list) {
        // A null list empties the player's list.
        playerList.clear();
        if (list != null) {
            playerList.addAll(list);
        }
    }

    public List<ZYPlayerListBean> getPlayerList() {
        return playerList;
    }

    // ---------------------------------------------------------------- playback

    /**
     * Plays url from seekTo milliseconds.
     */
    public void play(String url, int seekTo) {
        // With autoPlay, setVideoUrl has already opened the address, and this second startPlay
        // sees the same path and only starts. pendingSeek is set before preparation completes, so
        // onPrepared still applies it; a negative seekTo becomes 0, meaning from the start.
        setVideoUrl(url);
        pendingSeek = Math.max(seekTo, 0);
        startPlay();
    }

    /**
     * Starts or resumes playing the current address; nothing happens without one.
     */
    public void startPlay() {
        String url = currentUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A different address is opened and shows the spinner; the same address is resumed from
        // where it stands.
        if (!url.equals(videoView.path)) {
            loadingView.setVisibility(VISIBLE);
            videoView.path = url;
            videoView.setVideoURI(Uri.parse(url));
        }
        // Called right after opening too; the VideoView holds the start until it is prepared.
        videoView.start();
        pausedByLifecycle = false;
        updatePlayButton();
        // Removing before posting keeps a single progress loop, however often startPlay runs.
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
        showControls();
        // Fires on every call that has an address, resumes included.
        if (startListener != null) {
            startListener.onStart();
        }
    }

    public void pause() {
        // Guarded so a paused or unprepared VideoView is not paused again; the rest runs either
        // way.
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        updatePlayButton();
        handler.removeCallbacks(progressRunnable);
        // Runs on every pause() call, including lifecycle pauses and calls made while already
        // paused.
        if (onPauseAction != null) {
            onPauseAction.run();
        }
    }

    /**
     * Stops playback; startPlay opens the address again.
     */
    public void stop() {
        handler.removeCallbacks(progressRunnable);
        // Releases the media player; with the path cleared and isPrepared false, the next
        // startPlay reopens the address from the beginning.
        videoView.stopPlayback();
        videoView.path = null;
        isPrepared = false;
        updatePlayButton();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public int getDuration() {
        // Returns 0 rather than the VideoView's -1 before preparation, which keeps callers from
        // dividing by it.
        return isPrepared ? videoView.getDuration() : 0;
    }

    private void seekTo(int position) {
        // Seeks are dropped for live streams, and the listener is not told.
        if (isLive) {
            return;
        }
        // Read before seeking so the listener gets the real starting point.
        int from = getCurrentPosition();
        videoView.seekTo(position);
        if (seekListener != null) {
            seekListener.onSeek(from, position);
        }
    }

    private String currentUrl() {
        // A chosen quality whose address is empty falls back to the 标清 address.
        if (quality == 1 && !TextUtils.isEmpty(highUrl)) {
            return highUrl;
        }
        if (quality == 2 && !TextUtils.isEmpty(superUrl)) {
            return superUrl;
        }
        return videoUrl;
    }

    /**
     * 切换清晰度: 标清 -> 高清 -> 超清, skipping the missing ones, at the same position.
     */
    private void switchQuality() {
        // Tries the next qualities in turn. At quality 0 with no highUrl but a superUrl: i=1 finds
        // index 1 empty, and i=2 picks 2, 超清. With only videoUrl, the loop reaches index 0, which
        // equals quality, and nothing changes.
        String[] names = {"标清", "高清", "超清"};
        String[] urls = {videoUrl, highUrl, superUrl};
        for (int i = 1; i <= 3; i++) {
            int next = (quality + i) % 3;
            if (!TextUtils.isEmpty(urls[next]) && next != quality) {
                int position = getCurrentPosition();
                quality = next;
                qualityView.setText(names[next]);
                isPrepared = false;
                // The position carries over through onPrepared, and the cleared path forces
                // startPlay to open the new address; a position of 0 restarts from the beginning.
                pendingSeek = position;
                videoView.path = null;
                startPlay();
                return;
            }
        }
    }

    // ---------------------------------------------------------------- activity lifecycle

    public void onPause() {
        // Records the position and whether it was playing before pause() stops it.
        lifecyclePosition = getCurrentPosition();
        pausedByLifecycle = videoView.isPlaying();
        pause();
    }

    public void onResume() {
        if (pausedByLifecycle) {
            if (lifecyclePosition > 0 && !isLive) {
                // The restore seek runs before startPlay and is skipped for live streams and
                // position 0.
                videoView.seekTo(lifecyclePosition);
            }
            startPlay();
        }
    }

    public void onDestroy() {
        stop();
        // Drops anything still posted, both runnables included, after stop() has ended playback.
        handler.removeCallbacksAndMessages(null);
        if (fullScreenOnly && activity != null) {
            // Gives orientation back to the system, undoing the lock from setFullScreenOnly.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    /**
     * True when back only left fullscreen.
     */
    public boolean handleBackPressed() {
        // In fullScreenOnly mode this returns false, so the host handles back, for example by
        // finishing.
        if (isFullscreen && !fullScreenOnly) {
            toggleFullScreen();
            return true;
        }
        return false;
    }

    private void onNavClick() {
        if (isFullscreen && !fullScreenOnly) {
            toggleFullScreen();
        } else if (onBackListener != null) {
            onBackListener.run();
        } else if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * 全屏切换 by turning the activity; the layout follows in onConfigurationChanged.
     */
    public void toggleFullScreen() {
        if (activity == null || fullScreenOnly) {
            return;
        }
        // Only requests a fixed orientation; isFullscreen and the layout change when
        // onConfigurationChanged arrives.
        activity.setRequestedOrientation(isFullscreen
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Called by the activity (and by the view tree) when the orientation changes: landscape is
     * fullscreen.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Skips calls that bring no change, so one rotation reported both by the activity and by
        // the view tree is applied once.
        if (landscape == isFullscreen) {
            return;
        }
        isFullscreen = landscape;
        fullscreenView.setText(isFullscreen ? "退出" : "全屏");
        if (parentView == null) {
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params != null) {
                if (isFullscreen) {
                    // Saves the current height, for example WRAP_CONTENT or 600 px, so leaving
                    // fullscreen can restore it.
                    layoutHeight = params.height;
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                } else {
                    // A size from setPlayerSize wins over the saved one.
                    params.height = portraitHeight > 0 ? portraitHeight : layoutHeight;
                }
                setLayoutParams(params);
            }
        }
        // The top bar is forced visible in fullscreen even when showTopControl is false.
        applyControlVisibility();
        if (fullscreenListener != null) {
            fullscreenListener.onFullscreenChanged(isFullscreen);
        }
    }

    // ---------------------------------------------------------------- network

    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every connectivity broadcast leads to a fresh check; unchanged states are filtered
            // there.
            checkNetwork();
        }
    };

    @SuppressWarnings("deprecation")
    private void checkNetwork() {
        // With no callback, lastNetworkType is not updated either, so the first check after a
        // callback is set reports the current state.
        if (playerCallback == null) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // -1 stands for no active network or one that is not connected.
        int type = info != null && info.isConnected() ? info.getType() : -1;
        // Repeated broadcasts for the same state are ignored.
        if (type == lastNetworkType) {
            return;
        }
        int previous = lastNetworkType;
        lastNetworkType = type;
        if (type == ConnectivityManager.TYPE_WIFI) {
            playerCallback.onWifiConnected();
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            playerCallback.onMobileNetwork();
        } else if (type == -1 && previous >= 0) {
            playerCallback.onNetworkDisconnected();
        } else if (type == -1) {
            playerCallback.onNoNetwork();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // RECEIVER_NOT_EXPORTED exists only from API 33, so older versions use the plain overload.
        if (Build.VERSION.SDK_INT >= 33) {
            getContext().registerReceiver(networkReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().registerReceiver(networkReceiver, filter);
        }
        // Detaching removed the progress loop, so it is restarted if the video is still playing.
        if (videoView.isPlaying()) {
            handler.removeCallbacks(progressRunnable);
            handler.post(progressRunnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; that case is ignored.
        try {
            getContext().unregisterReceiver(networkReceiver);
        } catch (IllegalArgumentException e) {
            // not registered
        }
        // Removing both runnables stops the handler from touching the detached view's controls.
        handler.removeCallbacks(hideRunnable);
        handler.removeCallbacks(progressRunnable);
    }

    // ---------------------------------------------------------------- controls

    private void applyControlVisibility() {
        // Recomputes the top bar too, so any call brings back a top bar that hideControls had
        // hidden; the bottom bar is left as it is.
        topBar.setVisibility(showTopControl || isFullscreen ? VISIBLE : GONE);
        navIcon.setVisibility(showNavIcon ? VISIBLE : GONE);
        // INVISIBLE rather than GONE keeps the weighted space, so the remaining controls stay at
        // the right edge.
        seekBar.setVisibility(isLive ? INVISIBLE : VISIBLE);
        currentTimeView.setVisibility(isLive ? GONE : VISIBLE);
        durationView.setVisibility(isLive ? GONE : VISIBLE);
        boolean hasQualities = !TextUtils.isEmpty(highUrl) || !TextUtils.isEmpty(superUrl);
        // The quality choice appears when either extra address is set and playMode is not 1.
        qualityView.setVisibility(hasQualities && playMode != 1 ? VISIBLE : GONE);
        fullscreenView.setVisibility(fullScreenOnly ? GONE : VISIBLE);
    }

    private void showControls() {
        bottomBar.setVisibility(VISIBLE);
        applyControlVisibility();
        handler.removeCallbacks(hideRunnable);
        // The hide timer is armed only while playing, so bars stay up when paused or finished.
        if (videoView.isPlaying()) {
            handler.postDelayed(hideRunnable, HIDE_DELAY);
        }
    }

    private void hideControls() {
        // Hides the top bar regardless of showTopControl; the next showControls restores it by the
        // settings.
        bottomBar.setVisibility(GONE);
        topBar.setVisibility(GONE);
    }

    private void updatePlayButton() {
        // Called on each progress tick as well, so the icon follows changes made outside this
        // class's own calls.
        playButton.setImageResource(videoView.isPlaying()
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };

    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            int position = getCurrentPosition();
            int duration = getDuration();
            // Leaves the time label alone while a swipe or a seek-bar drag shows its own preview.
            if (gestureSeekTarget < 0 && !seekBarTracking) {
                currentTimeView.setText(formatTime(position));
            }
            // Skipped before preparation, when the duration is 0, which also avoids a division by
            // zero. For example, 30000 of 120000 ms gives progress 250.
            if (duration > 0) {
                durationView.setText(formatTime(duration));
                if (!seekBarTracking) {
                    seekBar.setProgress((int) (1000L * position / duration));
                }
            }
            updatePlayButton();
            if (progressListener != null) {
                // Before preparation the listener receives a duration of 0.
                progressListener.onProgress(position, duration);
            }
            // Reposts itself, so the loop runs until pause, completion, stop or detach removes it.
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    private static String formatTime(int millis) {
        // Negative input counts as 0. For example, 3725000 ms gives "1:02:05" and 65000 ms gives
        // "01:05"; hours appear only from one hour up.
        int totalSeconds = Math.max(millis, 0) / 1000;
        int hours = totalSeconds / 3600;
        int minutes = totalSeconds / 60 % 60;
        int seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    private int dp2px(float dp) {
        // The cast truncates the fraction of a pixel.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * VideoView that can stretch the video over its whole area ("fitXY").
     */
    private static class ScalableVideoView extends VideoView {
        boolean fitXY;
        /**
         * Set by startPlay, and cleared on error, stop and quality switch to force a reopen.
         */
        String path;

        ScalableVideoView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (fitXY) {
                // Takes the size the parent offers, stretching the video; getDefaultSize gives the
                // spec size for AT_MOST and EXACTLY, and 0 when unspecified.
                setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }
}
