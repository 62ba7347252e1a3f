/*
 * Runs a live class screen: it reads room parameters from the launching intent, joins the room
 * through a Player bound to the video and chat views, and turns player callbacks into toasts,
 * dialogs and view changes. Callbacks that touch views go through runOnUiThread or the Handler,
 * which is bound to the thread that created the activity. Vertical drags on the live layout change
 * media volume on the right half and window brightness on the left half, and a tap shows the top
 * and bottom bars, which hide again after 3 seconds. Watch time runs from a successful join to
 * onPause; when it reaches 60 seconds it is saved as JSON under the "LiveTime" preference, and the
 * next successful join uploads it through the presenter. initData must create the loading dialog
 * and presenter before initViews, because initViews ends by joining the room.
 */
package com.zalronix.zybuilder.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gensee.common.ServiceType;
import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.LiveInfo;
import com.gensee.entity.PayInfo;
import com.gensee.entity.PingEntity;
import com.gensee.entity.RewardResult;
import com.gensee.player.OnPlayListener;
import com.gensee.player.Player;
import com.gensee.routine.UserInfo;
import com.gensee.utils.GenseeLog;
import com.gensee.view.GSVideoView;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.contract.AddressEditContract;
import com.zalronix.zybuilder.customview.CustomProgressDialog;
import com.zalronix.zybuilder.customview.GSImplChatView;
import com.zalronix.zybuilder.customview.PromptDialog;
import com.zalronix.zybuilder.customview.dialog.MyDialog;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.ZYAddressDelete;
import com.zalronix.zybuilder.presenter.AddressEditPresenter;
import com.zalronix.zybuilder.utils.PrefsUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播间界面
 */
public class ZYSeedingActivity extends BaseActivity implements OnPlayListener, AddressEditContract.AddressEditView {

    private static final String TAG = "ZYSeedingActivity";
    private TextView brightnessText;//亮度百分比显示
    /**
     * True while the top and bottom bars are shown: set in initViews, toggled by a single tap and
     * cleared by MSG_HIDE_CONTROLS.
     */
    private boolean controlsVisible;
    /**
     * Highest index of the music stream, read in initViews; adjustVolume scales the drag fraction
     * by it and divides by it for the percentage.
     */
    private int maxVolume;//最大音量
    /**
     * Id passed back to the player by inviteAck in onMicNotify.
     */
    private int inviteId;
    private LinearLayout volumeBox;//直播音量box
    private boolean isMicOn = false;
    private AudioManager audioManager; //音量模块
    private LinearLayout brightnessBox;//直播亮度box
    private ImageView volumeIcon;//音量图标显示
    private LinearLayout liveLayout;
    private RelativeLayout topBox;//头部toobar
    private RelativeLayout bottomBox;//尾部toobar
    private TextView volumeText;//音量百分比显示
    private GSImplChatView chatView;//直播室聊天布局
    private OrientationEventListener orientationListener;
    /**
     * Set only through the LIVE_STARTED message that follows JOIN_SUCCESS and cleared by onLeave
     * and leaveRoom; it decides whether back asks for confirmation and whether leaveRoom calls
     * player.leave().
     */
    private boolean isLive = false;
    private GSVideoView videoView;
    private ImageView backButton;//直播返回的按钮
    /**
     * Written by toggleOrientation and onConfigurationChanged and read by the orientation listener
     * to choose which band of rotation angles it reacts to.
     */
    private boolean isLandscape;
    /**
     * 在线人数
     */
    private TextView onlineNumView;
    private TextView titleView;//直播间标题
    private ImageView fullscreenButton;//切换全屏按钮
    private Player player;
    private String joinPwd;//直播间学员密码
    private String domain;//直播间链接域名
    private String liveId;//直播间编号
    private String serviceType;//直播间类型
    private String nickName;//直播间学员姓名
    private String extraText;
    private String liveClassName;//直播间课程名称
    /**
     * -1 means no drag has started; the first adjustBrightness call of a drag stores the window
     * brightness here so that each later delta is added to the value at touch-down.
     */
    private float initialBrightness = -1;
    /**
     * Same role as initialBrightness for the music stream volume; resetGestureState sets both back
     * to -1 when the finger lifts.
     */
    private int initialVolume = -1;
    /**
     * resetGestureState posts MSG_RESET_GESTURE only when this is zero or more.
     */
    private long lastPlayTime = -1;
    private CustomProgressDialog liveLoadingDialog;
    private SimpleDateFormat dateFormat;
    /**
     * Holds "data", the formatted entry time, and "shichang", the watched seconds; onPause stores
     * its string form in preferences.
     */
    private JSONObject reportJson;
    private AddressEditPresenter presenter;
    private String currentTime; //当前系统时间
    private Date pauseTime;//暂停的时间
    /**
     * Set on JOIN_SUCCESS, or in onResume if still null after joining; onPause measures watch time
     * from it and never clears it.
     */
    private Date joinTime;//进入直播间的时间
    private Long watchSeconds;//观看直播时长的秒数
    /**
     * Set on JOIN_SUCCESS so that onResume starts timing only for a room that was actually joined.
     */
    private boolean hasJoined = false;
    private int extraState;
    private static final int MSG_UNUSED_NINE = 9;
    /**
     * Posted 3000 ms after the bars are shown.
     */
    private static final int MSG_HIDE_CONTROLS = 10;
    private static final int MSG_RESET_GESTURE = 11;
    /**
     * Posted 500 ms after a finger lift to hide the volume and brightness overlays.
     */
    private static final int MSG_HIDE_VOLUME = 12;
    private static final int MSG_UNUSED_THIRTEEN = 13;

    /**
     * Codes 1 to 8 go into the same Handler switch as the MSG_ constants 9 to 13, so the two sets
     * must not overlap; onJoin also compares the player's join result with JOIN_SUCCESS.
     */
    interface StatusCodes {
        int USER_JOIN = 1;
        int USER_LEAVE = 2;
        int USER_UPDATE = 3;
        int LIVE_STARTED = 4;
        int KICKED = 5;
        int JOIN_SUCCESS = 6;
        int HIDE_LOADING = 7;
        int RECONNECTING = 8;
    }

    /**
     * Returns the layout whose views initViews looks up by id.
     */
    @Override

    public int getLayoutId() {
        return R.layout.activity_seeding;
    }

    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, so every
     * case here touches views on the UI thread even when the player callback arrives elsewhere.
     * USER_JOIN, USER_LEAVE, USER_UPDATE and KICKED are sent but fall through to default.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Posted from onJoin so that isLive changes on the Handler's thread and not on the
                // callback thread.
                case StatusCodes.LIVE_STARTED:
                    isLive = true;//改变直播参数
                    break;
                case StatusCodes.HIDE_LOADING:
                    showLoading(false, "");
                    break;
                case StatusCodes.RECONNECTING://重连
                    showLoading(true, "正在重连...");
                    break;
                /**
                 * 手势控制UI显示隐藏
                 */
                case MSG_HIDE_CONTROLS://隐藏头部和尾部控件
                    topBox.setVisibility(View.GONE);
                    bottomBox.setVisibility(View.GONE);
                    controlsVisible = false;
                    break;
                // Reached 500 ms after the last finger lift because resetGestureState removes any
                // earlier pending copy first.
                case MSG_HIDE_VOLUME://手势控音量、亮度、调节部分  隐藏控件
                    volumeBox.setVisibility(View.GONE);
                    brightnessBox.setVisibility(View.GONE);
                    brightnessBox.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

            super.handleMessage(msg);
        }
    };

    /**
     * delta is the fraction of the video view height dragged upward since touch-down. Example:
     * stored brightness 0.5 and a drag up 30% of the height gives 0.8, shown as "80%"; a drag down
     * 60% gives -0.1, which is clamped to 0.01.
     */
    private void adjustBrightness(float delta) {
        if (initialBrightness < 0) {
            initialBrightness = getWindow().getAttributes().screenBrightness;
            // A stored brightness of zero or less, including a negative value meaning no override
            // of the system setting, is treated as a starting point of 0.5.
            if (initialBrightness <= 0) {
                initialBrightness = 0.5f;
            } else if (initialBrightness < 0.01f) {
                initialBrightness = 0.01f;
            }
        }
        getClass().getSimpleName();
        String info = "brightness:" + initialBrightness + ",percent:" + delta;
        brightnessBox.setVisibility(View.VISIBLE);
        WindowManager.LayoutParams lpa = getWindow().getAttributes();
        lpa.screenBrightness = initialBrightness + delta;
        if (lpa.screenBrightness > 1.0f) {
            lpa.screenBrightness = 1.0f;
        } else if (lpa.screenBrightness < 0.01f) {
            lpa.screenBrightness = 0.01f;
        }
        info = (int) (lpa.screenBrightness * 100) + "%";
        brightnessText.setText(info);
        // The copied attributes take effect only when written back to the window.
        getWindow().setAttributes(lpa);
    }


    /**
     * Example with maxVolume 15 and 5 at touch-down: delta 0.4 gives (int) 6.0 + 5 = 11, shown as
     * (int) 73.3 = "73%"; delta -0.5 gives -7 + 5 = -2, clamped to 0 and shown as "off" with the
     * muted icon.
     */
    private void adjustVolume(float delta) {
        if (initialVolume == -1) {
            initialVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (initialVolume < 0) {
                initialVolume = 0;
            }
        }
        // The cast truncates toward zero, so a drag shorter than 1/maxVolume of the view height
        // leaves the volume where it started.
        int index = (int) (delta * maxVolume) + initialVolume;
        if (index > maxVolume) {
            index = maxVolume;
        } else if (index < 0) {
            index = 0;
        }
        // Flags 0 changes the volume without the system volume panel, because this screen draws
        // its own overlay.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);

        int percent = (int) (1.0 * index / maxVolume * 100);
        String s = percent + "%";
        if (percent == 0) {
            s = "off";
        }


        volumeIcon.setImageResource(percent == 0 ? R.drawable.ic_volume_off_white_36dp : R.drawable.ic_volume_up_white_36dp);
        // Hides the brightness overlay so that only one overlay shows when the drag controls
        // volume.
        brightnessBox.setVisibility(View.GONE);
        volumeBox.setVisibility(View.VISIBLE);
        volumeText.setVisibility(View.VISIBLE);
        volumeText.setText(s);
    }

    /**
     * 离开房间
     */
    private void leaveRoom() {
        // Leaving happens only while isLive is true, so a room that never reached JOIN_SUCCESS is
        // not left here; the player is released in every case.
        if (player != null) {
            if (isLive) {
                player.leave();
                isLive = false;
            }
            // Runs whether or not leave() was called, so player resources are freed on every
            // destroy.
            player.release(this);
        }
    }

    /**
     * 设置屏幕全屏状态
     *
     * @param isFull 是否是全屏状态
     */
    private void setFullscreenUi(final boolean isFull) {

        // Passing true leaves the status bar visible; passing false adds the fullscreen flags that
        // hide it. onConfigurationChanged passes true for portrait and false for landscape.
        if (isFull) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        }

    }

    /**
     * 显示提示并在确认后退出当前直播间
     *
     * @param msg 提示消息
     */
    private void showExitDialog(final String msg) {
        // onLeave calls this from a player callback, so the dialog is built on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cancel only closes the dialog and leaves the activity open; confirm leaves the
                // room and finishes.
                new PromptDialog(ZYSeedingActivity.this, msg + "!!!", "取消", "确定") {
                    @Override
                    public void onConfirm() {
                        player.leave();
                        finish();
                    }
                }.show();
            }
        });

    }

    /**
     * Uses hide() instead of dismiss() so that the same dialog instance can be shown again for
     * reconnects; liveLoadingDialog must exist before the first call.
     */
    private void showLoading(final boolean isShow, final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isShow) {
                    liveLoadingDialog.setMessage(msg);
                    liveLoadingDialog.show();
                } else {
                    liveLoadingDialog.hide();
                }
            }
        });
    }

    /**
     * Returns true only when a running process whose name equals the package name has foreground
     * importance; a null process list gives false.
     */
    public boolean isAppInForeground() {
        ActivityManager manager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> processInfos = manager.getRunningAppProcesses();
        if (processInfos == null) {
            return false;
        }

        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.processName.equals(packageName) && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }

        return false;
    }

    /**
     * 显示提示
     *
     * @param msg 提示的内容  此处是toast
     */
    private void showToastOnUiThread(final String msg) {

        // A null message is dropped before anything is posted to the UI thread.
        if (msg != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * 打开或关闭麦克风
     *
     * @param enable 是否打开
     */
    private void enableMic(boolean enable) {

        // Passes no extra data with the mic request.
        player.openMic(this, enable, null);
    }


    /**
     * 重置亮度、音量的手势起始值
     */
    private void resetGestureState() {
        // Resetting both starting values makes the next drag read the current volume and
        // brightness again instead of adding to the old drag's start.
        initialVolume = -1;
        initialBrightness = -1;
        if (lastPlayTime >= 0) {
            handler.removeMessages(MSG_RESET_GESTURE);
            handler.sendEmptyMessage(MSG_RESET_GESTURE);
        }
        // Removing the pending message first restarts the 500 ms delay on every lift instead of
        // queueing several hides.
        handler.removeMessages(MSG_HIDE_VOLUME);
        handler.sendEmptyMessageDelayed(MSG_HIDE_VOLUME, 500);

    }

    /**
     * 手势触摸事件
     */
    public class GestureHandler extends GestureDetector.SimpleOnGestureListener {
        /**
         * Set at each touch-down so that the first scroll event of a gesture fixes its direction
         * and side for the rest of the gesture.
         */
        private boolean isFirstScroll;
        private boolean isVolumeSide;
        private boolean isHorizontalScroll;

        @Override
        public boolean onDown(MotionEvent e) {
            isFirstScroll = true;
            return super.onDown(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            float mOldX = e1.getX();
            float showDeltaY = e1.getY() - e2.getY();
            float x = e2.getX();
            if (isFirstScroll) {
                isHorizontalScroll = Math.abs(distanceX) >= Math.abs(distanceY);
                // The side is taken from the touch-down x, not the current x, so a drag that
                // crosses the middle keeps controlling the same setting.
                isVolumeSide = mOldX > getResources().getDisplayMetrics().widthPixels * 0.5f;
                isFirstScroll = false;
            }
            if (!isHorizontalScroll) {
                //声音亮度调节
                float delta = showDeltaY / videoView.getHeight();
                if (isVolumeSide) {
                    adjustVolume(delta);
                } else {
                    adjustBrightness(delta);
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {//手势的点击
            // Showing the bars removes any pending hide before posting a new one, so the 3 second
            // timer restarts from this tap.
            if (controlsVisible) {
                topBox.setVisibility(View.GONE);
                bottomBox.setVisibility(View.GONE);
                controlsVisible = false;
            } else {
                topBox.setVisibility(View.VISIBLE);
                bottomBox.setVisibility(View.VISIBLE);
                controlsVisible = true;
                handler.removeMessages(MSG_HIDE_CONTROLS);
                handler.sendMessageDelayed(handler.obtainMessage(MSG_HIDE_CONTROLS), 3000);
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Consumes double taps with no action.
            return true;
        }

    }

    private void handleInvite(int inviteId, boolean invite) {
    }

    @Override
    public void onRollcall(int i) {

    }

    @Override
    public void onSubject(String s) {
        GenseeLog.d(TAG, "onSubject subject = " + s);
    }

    @Override
    public void showAddressResult(ZYAddressDelete zyAddressDelete) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLongToast(String msg) {

    }

    @Override
    public void initData() {
        // Registers this activity with the application object before any view or player setup.
        ZYApplicationLike.getInstance().addActivity(this);
        reportJson = new JSONObject();
        // SimpleDateFormat uses the device's default locale and time zone here.
        currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        try {
            reportJson.put("data", currentTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Created before showLoading runs, because showLoading dereferences it on the UI thread.
        liveLoadingDialog = new CustomProgressDialog(this, getString(R.string.strLoading), true, null);
        showLoading(true, getString(R.string.strLoading));
        // Created before initViews, which joins the room, so that onJoin can use the presenter.
        presenter = new AddressEditPresenter(this, this);
        initViews();

    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation only while the room is live; otherwise the default back handling
        // runs.
        if (isLive) {
            MyDialog.newInstance("温馨提示", "确定退出直播？", "确定", "取消")
                    .setConfirmCallback(new MyDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            player.leave();
                            finish();
                        }
                    }).show(getSupportFragmentManager());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCaching(boolean b) {
        // Shows a toast on every change of buffering state.
        String block = b ? "正在缓冲" : "缓冲完成";
        showToastOnUiThread(block);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        WindowManager.LayoutParams attrs = getWindow().getAttributes();

        // Portrait shows the tttt view and the fullscreen icon; landscape hides that view and
        // shows the exit-fullscreen icon.
        if (newConfig.orientation == getResources().getConfiguration().ORIENTATION_PORTRAIT) {
            //这里写切换到竖屏之后要做的逻辑
            findViewById(R.id.tttt).setVisibility(View.VISIBLE);
            fullscreenButton.setImageResource(R.mipmap.qp);
            // Requests the orientation just reached so that the screen stays in it.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setFullscreenUi(true);
            isLandscape = false;
        } else if (newConfig.orientation == getResources().getConfiguration().ORIENTATION_LANDSCAPE) {
            //这里写切换到横屏之后要做的逻辑
            findViewById(R.id.tttt).setVisibility(View.GONE);
            fullscreenButton.setImageResource(R.mipmap.hx_sx);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            setFullscreenUi(false);
            isLandscape = true;
        }
    }

    @Override
    public void onAudioLevel(int i) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // orientationListener is created in initViews, so this assumes initViews has run.
        orientationListener.disable();
        leaveRoom();
    }


    /**
     * 直播
     *
     * @param errorType gs error
     */
    @Override
    public void onErr(int errorType) {

        String msg = null;
        // Every branch, including the default, sets a message, so each error hides the loading
        // dialog and shows one toast.
        switch (errorType) {
            case -100:
                msg = "域名domain不正确";
                break;
            case -101:
                msg = "请求超时，稍后重试";
                break;
            case -103:
                msg = "站点不可用，请联系客服或相关人员";
                break;
            case -104:
                msg = "网络不可用，请检查网络连接正常后再试";
                break;
            case -106:
                msg = "service  错误，请确认是webcast还是training";
                break;

            case -107:
                msg = "initparam参数不全";
                break;
            case -108:
                msg = "第三方认证失败";
                break;

            case 0:
                msg = "编号不存在";
                break;
            case 5:
                msg = "站点登录帐号或登录密码错误";
                break;
            case 4:
                msg = "口令错误";
                break;
            default:
                msg = "错误：errCode = " + errorType;
                break;
        }
        showLoading(false, "");
        if (msg != null) {
            showToastOnUiThread(msg);
        }
    }

    @Override
    public void onFileShare(int i, String s, String s1) {

    }

    @Override
    public void onFileShareDl(int i, String s, String s1) {

    }

    @Override
    public void onGetUserInfo(UserInfo[] users) {

    }

    @Override
    public void onGotoPay(PayInfo payInfo) {

    }

    @Override
    public void onIdcList(List<PingEntity> list) {

    }

    //邀请
    @Override
    public void onInvite(final int i, final boolean b) {
        // Moves invitation handling onto the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleInvite(i, b);
            }
        });
    }

    //加入直播间结果
    @Override
    public void onJoin(int i) {
        showLoading(false, "");
        // A null message is ignored by showToastOnUiThread, so this shows nothing.
        showToastOnUiThread(null);
        // i is the join result; only JOIN_SUCCESS (6) changes state, and the other codes change
        // nothing on screen.
        switch (i) {
            case StatusCodes.JOIN_SUCCESS:// sign in成功
            {
                joinTime = new Date(System.currentTimeMillis());
                hasJoined = true;
                // A stored "LiveTime" value from an earlier pause is uploaded as soon as a new
                // join succeeds.
                if (!PrefsUtil.get(activity, "LiveTime", "").equals("")) {
                    presenter.requestUploadLearnTime((String) PrefsUtil.get(this, "LiveTime", ""));
                }
                handler.sendEmptyMessage(StatusCodes.LIVE_STARTED);
            }
            break;
            case 7:
            case 8:
            case 10:
            case 11:
            case 12:
                break;
            default:
                String msg = "加入返回错误" + i;

                break;
        }
    }

    /**
     * 手机回退按钮
     *
     * @param keyCode 回退键
     * @param event   事件
     * @return onKey
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in landscape only rotates to portrait and consumes the key; in portrait it shows
        // the exit dialog and returns false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return true;
            } else {
                //确定退出直播
                new PromptDialog(ZYSeedingActivity.this, "确定退出直播???", "取消", "退出") {
                    @Override
                    public void onConfirm() {
                        player.leave();
                        finish();
                    }
                }.show();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 离开房间调用
     *
     * @param i int
     */
    @Override
    public void onLeave(int i) {
        // Cleared first so that leaveRoom on destroy does not call player.leave() again for a room
        // the player has already left.
        isLive = false;
        String msg = null;
        // Reason codes not listed here leave msg null, so no exit dialog is shown for them.
        switch (i) {
            case 1:
                msg = "您已经退出直播间";

                break;
            case 2:
                handler.sendEmptyMessage(StatusCodes.KICKED);
                msg = "您已被踢出直播间";
                break;
            case 3:
                msg = "连接超时，您已经退出直播间";
                break;
            case 4:
                msg = "直播已经停止";
                break;
            case 5:
                msg = "您已退出直播间，请检查网络、直播间等状态";
                break;
            case 14:
                msg = "被踢出直播间（相同用户在其他设备上加入）";
                break;
        }
        if (msg != null) {
            showExitDialog(msg);
        }
    }

    @Override
    public void onLiveInfo(LiveInfo liveInfo) {

    }

    @Override
    public void onLiveText(String s, String s1) {
        showToastOnUiThread("文字直播\n语言：" + s +
                "\n内容：" + s1);
    }

    @Override
    public void onLottery(int code, String value) {
        // Code 1 reads as start, 2 as end, and any other value as cancel.
        String t = "抽奖\n指令：" +
                ((code == 1) ? "开始" : (code == 2) ? "结束" : "取消") +
                "\n结果：" +
                value;
        showToastOnUiThread(t);
    }

    /**
     * 麦克风状态通知
     *
     * @param i int
     */
    @Override
    public void onMicNotify(int i) {
        GenseeLog.d(TAG, "onMicNotify notify = " + i);
        // 1 accepts the invitation, 2 declines it, and 3 (mic failed to open) closes the mic and
        // declines.
        switch (i) {
            case 1:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                player.inviteAck(inviteId, true, null);
                break;
            case 2:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                player.inviteAck(inviteId, false, null);
                break;
            case 3:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToastOnUiThread("麦克风打开失败，请重试并允许程序打开麦克风");
                    }
                });
                player.openMic(this, false, null);
                player.inviteAck(inviteId, false, null);
                break;
        }
    }

    @Override
    public void onModuleFocus(int module) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseTime = new Date(System.currentTimeMillis());
        if (joinTime == null) {
            watchSeconds = 0L;
        } else {
            // Each time is truncated to whole seconds before subtracting. Example: join at
            // 10:00:00.900 and pause at 10:01:00.100 gives 600 - 0 within that minute, i.e. 60
            // seconds, which is saved.
            watchSeconds = pauseTime.getTime() / 1000 - joinTime.getTime() / 1000;
        }
        // Under 60 seconds nothing is stored, and any earlier "LiveTime" value is kept.
        if (watchSeconds >= 60) {
            int shichang = watchSeconds.intValue();
            try {
                reportJson.put("shichang", shichang);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Overwrites the preference each time, so only the latest total since joinTime
            // remains.
            PrefsUtil.put(this, "LiveTime", reportJson.toString());
        }
    }

    @Override
    public void onPageSize(int i, int i1, int i2) {

    }

    @Override
    public void onPublish(boolean b) {

    }

    @Override
    public void onPublicMsg(BroadCastMsg msg) {

        String bdInfo = "广播消息：" + msg.getContent();
        showToastOnUiThread(bdInfo);
    }

    @Override
    public void onReconnecting() {
        // Routed through the Handler, which shows the loading dialog with the reconnect text.
        handler.sendEmptyMessage(StatusCodes.RECONNECTING);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 判断程序是否在前台
        boolean isForeground = isAppInForeground();
        // Starts timing only when a join has succeeded, the app is in the foreground and no start
        // time exists yet.
        if (isForeground && hasJoined && joinTime == null) {
            joinTime = new Date(System.currentTimeMillis());
        }
    }

    @Override
    public void onRedBagTip(RewardResult rewardResult) {

    }

    @Override
    public void onRewordEnable(boolean b, boolean b1) {

    }

    //在线人数
    @Override
    public void onRosterTotal(final int total) {
        GenseeLog.d(TAG, "onRosterTotal total = " + total);
        // The count arrives on a player callback, so the TextView is updated on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onlineNumView.setText(String.valueOf(total));
            }
        });

    }

    @Override
    public void onScreenStatus(boolean isAs) {

        //是否屏幕共享
        String screen = "onScreenStatus isAs = " + isAs;
        showToastOnUiThread(screen);
    }

    @Override
    public void onThirdVote(String s) {

    }

    @Override
    public void onUserJoin(UserInfo userInfo) {
        // The UserInfo travels as the message's obj.
        handler.sendMessage(handler.obtainMessage(StatusCodes.USER_JOIN, userInfo));
    }

    @Override
    public void onUserLeave(UserInfo userInfo) {
        handler.sendMessage(handler.obtainMessage(StatusCodes.USER_LEAVE, userInfo));
    }

    @Override
    public void onUserUpdate(UserInfo userInfo) {
        handler.sendMessage(handler.obtainMessage(StatusCodes.USER_UPDATE, userInfo));
    }

    @Override
    public void onVideoBegin() {
    }

    @Override
    public void onVideoEnd() {
        GenseeLog.d(TAG, "onVideoEnd");
        showToastOnUiThread("视频已停止");
        // The dialog offers to exit after the stream stops; cancel keeps the room open.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new PromptDialog(ZYSeedingActivity.this, "确定退出直播???", "取消", "退出") {
                    @Override
                    public void onConfirm() {
                        player.leave();
                        finish();
                    }
                }.show();
            }
        });
    }


    @Override
    public void onVideoSize(final int w, final int h, boolean isHorizontal) {
        GenseeLog.d(TAG, "onVideoSize");
    }

    @Override
    public void onVideoDataNotify() {
    }

    @Override
    public void onCameraNotify(int state) {
    }

    /**
     * 控件赋值和事件部件初始化
     */
    private void initViews() {
        // Looked up first because the Player created below is bound to this view.
        videoView = (GSVideoView) findViewById(R.id.GSVideoView);

        //返回按钮
        backButton = findViewById(R.id.back_iv);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //横屏时切回竖屏，否则确定退出直播
                if (getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    new PromptDialog(ZYSeedingActivity.this, "确定退出直播???", "取消", "退出") {
                        @Override
                        public void onConfirm() {
                            player.leave();
                            finish();
                        }
                    }.show();
                }

            }
        });

        //全屏按钮
        fullscreenButton = findViewById(R.id.view_jky_player_fullscreen);
        fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleOrientation();
            }
        });

        //ui控件
        titleView = (TextView) findViewById(R.id.title);
        onlineNumView = (TextView) findViewById(R.id.on_line_num);
        bottomBox = (RelativeLayout) findViewById(R.id.app_live_bottom_box_layout);
        chatView = (GSImplChatView) findViewById(R.id.GSImplChatView);
        liveLayout = (LinearLayout) findViewById(R.id.live_layout);
        volumeIcon = (ImageView) findViewById(R.id.app_video_volume_icon);
        brightnessText = (TextView) findViewById(R.id.app_video_brightness);
        brightnessBox = (LinearLayout) findViewById(R.id.app_video_brightness_box);
        volumeBox = (LinearLayout) findViewById(R.id.app_video_volume_box);
        volumeText = (TextView) findViewById(R.id.app_video_volume);

        // The layout is clickable so that it keeps receiving the move and up events of a gesture
        // even when the touch listener returns false for the down event.
        liveLayout.setClickable(true);

        topBox = (RelativeLayout) findViewById(R.id.app_live_top_box_layout);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // 手势监听
        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        final GestureDetector gestureDetector = new GestureDetector(this, new GestureHandler());

        liveLayout.setClickable(true);
        liveLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (gestureDetector.onTouchEvent(event))
                    return true;
                // Only a lift the detector did not consume, such as the end of a drag, resets the
                // gesture state; a single tap returns true above and skips this.
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    resetGestureState();
                }
                return false;
            }
        });
        // 横竖屏自动切换逻辑
        orientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int rotation) {
                // Rotations near 0 and 180 degrees count as held upright and 90-120 or 240-300 as
                // held sideways; angles in between change nothing, which keeps borderline angles
                // from flipping the screen.
                if (((rotation >= 0) && (rotation <= 30)) || (rotation >= 330) || ((rotation >= 150) && (rotation <= 210))) {
                    if (isLandscape) {
                        ZYSeedingActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        orientationListener.disable();
                        isLandscape = true;
                    }
                } else if (((rotation >= 90) && (rotation <= 120)) || ((rotation >= 240) && (rotation <= 300))) {
                    if (!isLandscape) {
                        ZYSeedingActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        orientationListener.disable();
                        isLandscape = false;
                    }
                }
            }
        };

        // joinRoom assigns a fresh Player, so the instance used after joining is the one created
        // there.
        player = new Player();
        player.setGSVideoView(videoView);

        // "ServiceType" must be present, because joinRoom calls equals on it.
        joinPwd = getIntent().getStringExtra("JoinPwd");//直播间密码

        domain = getIntent().getStringExtra("Domain");//直播连接

        liveId = getIntent().getStringExtra("Num");//直播卡片编号

        serviceType = getIntent().getStringExtra("ServiceType");//直播卡片类型

        nickName = getIntent().getStringExtra("NickName");//直播卡片内名字

        liveClassName = getIntent().getStringExtra("LiveClassName");//直播卡片学习内容

        titleView.setText(liveClassName);

        // The bars start visible and are hidden 3 seconds after the join request is sent.
        joinRoom();
        controlsVisible = true;
        handler.sendMessageDelayed(handler.obtainMessage(MSG_HIDE_CONTROLS), 3000);

    }

    /**
     * 屏幕切换
     */
    public void toggleOrientation() {
        // A reverse-landscape screen is not equal to SCREEN_ORIENTATION_LANDSCAPE, so from it the
        // request switches to landscape.
        if (getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            isLandscape = false;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            isLandscape = true;
        }
    }

    //请求服务器，进入直播间
    public void joinRoom() {
        InitParam initParam = new InitParam();
        initParam.setDomain(domain);//域名
        initParam.setLiveId(liveId);//编号
        initParam.setNickName(nickName);//用户名
        initParam.setJoinPwd(joinPwd);//口令
        // Only the exact string "webcast" selects WEBCAST; any other value selects TRAINING.
        if (serviceType.equals("webcast")) {
            initParam.setServiceType(ServiceType.WEBCAST);
        } else {
            initParam.setServiceType(ServiceType.TRAINING);
        }
        player = new Player();
        player.setGSChatView(chatView);
        player.setGSVideoView(videoView);
        // Joining is asynchronous; the result arrives in onJoin or onErr on this listener.
        player.join(getApplicationContext(), initParam, this);
    }

    /**
     * 获取屏幕方向状态
     *
     * @return 方向
     */
    private int getScreenOrientation() {
        // Combines rotation with the current width and height to infer the device's natural
        // orientation. Example: a phone reporting 1920x1080 at ROTATION_90 has width greater than
        // height, takes the first branch and yields LANDSCAPE; a tablet reporting 1920x1080 at
        // ROTATION_0 fails the test and yields LANDSCAPE from the second branch.
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        int orientation;
        // if the device's natural orientation is portrait:
        if ((rotation == Surface.ROTATION_0
                || rotation == Surface.ROTATION_180) && height > width ||
                (rotation == Surface.ROTATION_90
                        || rotation == Surface.ROTATION_270) && width > height) {
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_180:
                    orientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case Surface.ROTATION_270:
                    orientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
            }
        }
        // if the device's natural orientation is landscape or if the device
        // is square:
        else {
            // Square screens also land here, so ROTATION_0 on a square display reports landscape.
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_180:
                    orientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                case Surface.ROTATION_270:
                    orientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
            }
        }

        return orientation;
    }
}
