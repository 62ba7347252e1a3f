/*
 * Joins a live broadcast room through the Gensee Player and shows its video and document views,
 * one in a large pane and one in a small pane the user can drag, next to a public chat list with
 * an emotion input box. initData reads the intent extras, builds the player and chat adapter in
 * initPlayer, and starts the join in joinRoom with this activity as the play listener. Player
 * callbacks hand UI work to the main thread through uiHandler messages or runOnUiThread helpers,
 * and MSG_JOINED sets isJoined, which releasePlayer checks before it leaves. Touches on the centre
 * overlay hide or show the controls and turn vertical swipes into volume or brightness changes.
 * Rotation switches between the full-screen and portrait layouts.
 */
package com.zalronix.zybuilder.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gensee.common.ServiceType;
import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.LiveInfo;
import com.gensee.entity.PayInfo;
import com.gensee.entity.PingEntity;
import com.gensee.entity.RewardResult;
import com.gensee.player.OnChatListener;
import com.gensee.player.OnPlayListener;
import com.gensee.player.Player;
import com.gensee.routine.UserInfo;
import com.gensee.taskret.OnTaskRet;
import com.gensee.utils.GenseeLog;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.gyf.immersionbar.ImmersionBar;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.adapter.ChatAdapter;
import com.zalronix.zybuilder.customview.EmotionKeyBoard.EmotionEditText;
import com.zalronix.zybuilder.customview.EmotionKeyBoard.EmotionCodeParser;
import com.zalronix.zybuilder.customview.PromptDialog;
import com.zalronix.zybuilder.customview.dialog.MyDialog;
import com.zalronix.zybuilder.customview.share.ShareDialog;
import com.zalronix.zybuilder.customview.share.ShareListener;
import com.zalronix.zybuilder.httpbean.ChatItemBeen;
import com.zalronix.zybuilder.httpbean.ShareBean;
import com.zalronix.zybuilder.httpbean.ZYAddressDelete;
import com.zalronix.zybuilder.presenter.AddressEditPresenter;
import com.zalronix.zybuilder.contract.AddressEditContract;
import com.zalronix.zybuilder.utils.QqUtils;
import com.zalronix.zybuilder.utils.ShareHelper;
import com.zalronix.zybuilder.utils.KeyboardHeightObserver;
import com.zalronix.zybuilder.utils.DensityUtils;
import com.zalronix.zybuilder.utils.ToastUtils;
import com.zalronix.zybuilder.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements OnPlayListener to receive room, user, video and roster events from the player. The
 * AddressEditView method is implemented with an empty body.
 */
public class ZYSeeding2Activity extends BaseActivity implements OnPlayListener, AddressEditContract.AddressEditView {

    @BindView(R.id.gs_doc_view)
    GSDocViewGx gsDocView;
    @BindView(R.id.gs_video_view)
    GSVideoView gsVideoView;
    @BindView(R.id.list_view_chat)
    ListView listViewChat;
    private static final String LOG_TAG = "ZYSeedingActivity";
    /**
     * Passed to ShareHelper as the link for every share target in shareListener.
     */
    private String shareUrl;
    private String joinPwd;
    private String domain;
    private String liveId;
    private String serviceType;
    private String nickName;
    private AudioManager audioManager;
    private Context context;
    /**
     * Highest STREAM_MUSIC index; adjustVolume scales a swipe fraction by it and clamps to it.
     */
    private int maxVolume;
    /**
     * Chat lines the user sent, kept so the "see my messages" toggle can rebuild the shown list
     * from them.
     */
    private List<ChatItemBeen> myChatItems;
    /**
     * Every chat line received or sent, used to rebuild the shown list when the toggle is turned
     * off.
     */
    private List<ChatItemBeen> allChatItems;
    private JSONObject params;
    private AddressEditPresenter pageHelper;
    /**
     * Backing list of chatAdapter. It is cleared and refilled from myChatItems or allChatItems and
     * must only change on the main thread.
     */
    private List<ChatItemBeen> chatItems;
    /**
     * Set when onJoin reports success.
     */
    private Date joinTime;
    private Long startTimeMillis;
    private Date lastTime;
    private ShareDialog shareDialog;


    //region 页面控件
    @BindView(R.id.layout_min)
    FrameLayout lin_min;
    //直播切换控件
    @BindView(R.id.btn_change)
    ImageView btnChange;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_full)
    ImageView btnFull;

    @BindView(R.id.seed_number)
    TextView seed_number;
    @BindView(R.id.tvSeeMy)
    TextView tvSeeMy;


    @BindView(R.id.layout_max)
    FrameLayout layoutMax;

    @BindView(R.id.view_super_player_center)
    RelativeLayout viewSuperPlayerCenter;

    @BindView(R.id.emotion_edit_text)
    EmotionEditText emotionEditText;

    @BindView(R.id.app_video_brightness)
    TextView videoBrightness;
    @BindView(R.id.app_video_brightness_box)
    LinearLayout videoBrightnessBox;
    @BindView(R.id.app_video_volume)
    TextView videoVolume;
    @BindView(R.id.app_video_volume_icon)
    ImageView videoVolumeIcon;
    @BindView(R.id.app_video_volume_box)
    LinearLayout videoVolumeBox;
    @BindView(R.id.ll_char)
    LinearLayout ll_char;
    @BindView(R.id.view_min)
    View view_min;
    //endregion

    //！！！！！！ 初始化变量
    private Player player;
    /**
     * Whether the back and full-screen buttons are meant to be visible; a single tap flips it
     * through setControlsHidden.
     */
    private boolean controlsVisible;
    private ChatAdapter chatAdapter;
    /**
     * Chooses the branch in swapVideoAndDoc and flips after each swap.
     */
    private boolean isVideoInMax = true;
    //-----------------------
    private float brightness = -1;
    /**
     * Stream volume at the start of the current swipe; -1 means the next adjustVolume reads it
     * from the AudioManager.
     */
    private int volumeBase = -1;
    /**
     * resetGestureState only posts MSG_RESET_GESTURE when this is zero or more.
     */
    private long pendingTime = -1;
    private boolean isFullScreen = false;
    /**
     * Set by the chat listener's onMute and onRoomMute; while true, sendChatMessage refuses to
     * send.
     */
    private boolean isMuted = false;
    /**
     * True from the main-thread handling of MSG_JOINED until onLeave or releasePlayer clears it.
     */
    private boolean isJoined = false;
    private boolean hasJoinedOnce = false;
    /**
     * True while the chat list shows only the user's own lines.
     */
    private boolean showMyMessages = false;

    // 生命周期
    @Override
    protected void onResume() {
        super.onResume();
        // onPause passes true to the same two player calls, so the pair is switched as the
        // activity is shown and hidden.
        player.audioSet(false);
        player.videoSet(false);

    }

    @Override
    protected void onPause() {
        super.onPause();
        player.audioSet(true);
        player.videoSet(true);
    }

    // 销毁
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaves the room and releases the player with the application context.
        player.leave();
        player.release(getApplicationContext());
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_seeding2;
    }

    /**
     * The order matters: the chat lists exist before any chat message can reach addChatItem,
     * readIntentExtras runs before joinRoom reads domain and serviceType, and initPlayer runs
     * before joinRoom uses player.
     */
    @Override
    public void initData() {
        allChatItems = new ArrayList<>();
        myChatItems = new ArrayList<>();
        // Where dark status-bar text is not supported, the bar is also given a black colour; both
        // branches otherwise set the same options.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .keyboardEnable(true)//解决软键盘与底部输入框冲突问题,软键盘的顶部就会自动顶上去，不至于遮住你的输入框
                    .fitsSystemWindows(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .keyboardEnable(true)
                    .statusBarColor(R.color.black)
                    .fitsSystemWindows(true)
                    .init();
        }
        context = this;
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        //获取最大音量
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The loading dialog stays up until onJoin or onErr hides it.
        showLoading(true, getString(R.string.strLoading));
        params = new JSONObject();

        readIntentExtras();
        initPlayer();

        GestureDetector gestureDetector = new GestureDetector(this, new ZYSeeding2Activity.GestureListener());

        viewSuperPlayerCenter.setClickable(true);
        viewSuperPlayerCenter.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // When the detector consumes the event, such as the up of a single tap, the
                // ACTION_UP below is skipped. After a swipe, onScroll returns the default result,
                // so the up reaches resetGestureState and the next swipe reads fresh base values.
                if (gestureDetector.onTouchEvent(motionEvent))
                    return true;
                // 处理手势结束
                switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        resetGestureState();
                        break;
                }
                return false;
            }
        });


        gsDocView.setBackgroundColor(Color.parseColor("#32405c"));
        gsVideoView.setBackgroundColor(Color.parseColor("#32405c"));

        // The small pane is moved by dragListener rather than by layout.
        view_min.setOnTouchListener(dragListener);

        //加入直播间
        joinRoom();
        //初始化控制面板显示和隐藏
        controlsVisible = true;
        // The back and full-screen buttons hide 3 seconds after start; controlsVisible starts true
        // to match them.
        uiHandler.sendMessageDelayed(uiHandler.obtainMessage(MSG_HIDE_CONTROLS), 3000);

        initEmotionListeners();
    }


    @OnClick({R.id.btn_back, R.id.btn_full, R.id.btn_change, R.id.tvSeeMy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // In full screen, back rotates to portrait instead of asking to leave.
                if (isFullScreen) {
                    toggleOrientation();
                } else {
                    showExitConfirm();
                }
                break;
            case R.id.btn_full:
                toggleOrientation();
                break;
            case R.id.btn_change:
                swapVideoAndDoc();
                break;
            case R.id.tvSeeMy:
                // Rebuilds the shown list from the chosen source and marks the label blue while
                // only the user's own lines are shown.
                showMyMessages = !showMyMessages;
                if (showMyMessages) {
                    chatItems.clear();
                    chatItems.addAll(myChatItems);
                    chatAdapter.notifyDataSetChanged();
                    tvSeeMy.setTextColor(Color.parseColor("#2e8ff2"));
                } else {
                    chatItems.clear();
                    chatItems.addAll(allChatItems);
                    chatAdapter.notifyDataSetChanged();
                    tvSeeMy.setTextColor(Color.parseColor("#333333"));
                }
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch down outside the emotion input collapses it. isOutsideView returns false
        // unless the view is a FrameLayout, so this works only if EmotionEditText is one.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = emotionEditText;
            if (isOutsideView(v, ev)) {
                emotionEditText.collapse();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {

        // Back is handled in this order: leave full screen, then let the emotion input close its
        // panel, and only then ask to leave the room.
        if (isFullScreen) {
            toggleOrientation();
            return;
        }
        if (emotionEditText.handleBackPressed()) {
            return;
        }

        showExitConfirm();
    }

    // 回调实现
    @Override
    public void onPageSize(int docId, int pageId, int pageSize) {
    }

    @Override
    public void onVideoBegin() {
    }

    @Override
    public void onThirdVote(String userToken) {

    }

    @Override
    public void onScreenStatus(boolean isOn) {
    }

    @Override
    public void onErr(int err) {
        // Maps the player's error codes to messages; an unknown code is shown with its number, for
        // example -105 gives "错误：errCode = -105". The loading dialog is hidden, then an exit
        // dialog opens whose buttons both end the activity.
        String errString = null;

        switch (err) {
            case 0:
                errString = "编号不存在";
                break;
            case -100:
                errString = "域名domain不正确";
                break;
            case -101:
                errString = "请求超时，稍后重试";
                break;
            case -103:
                errString = "站点不可用，请联系客服或相关人员";
                break;
            case -104:
                errString = "网络不可用，请检查网络连接正常后再试";
                break;
            case -107:
                errString = "initparam参数不全";
                break;
            case -106:
                errString = "service  错误，请确认是webcast还是training";
                break;
            case -108:
                errString = "第三方认证失败";
                break;
            case 4:
                errString = "口令错误";
                break;
            case 5:
                errString = "站点登录帐号或登录密码错误";
                break;
            case 8:errString = "直播还未开始";
                break;
            default:
                errString = "错误：errCode = " + err;
        }
        showLoading(false, "");

        if (errString != null) {
            showExitDialog(errString);
        }
    }


    @Override
    public void onLiveText(String name, String value) {
        showToastOnUiThread("文字直播\n语言：" + name + "\n内容：" + value);
    }

    @Override
    public void onReconnecting() {
        // Shows the loading dialog with a reconnecting message through uiHandler.
        uiHandler.sendEmptyMessage(MSG_RECONNECTING);
    }

    @Override
    public void onCaching(boolean isCaching) {
        String caching = isCaching ? "正在缓冲" : "缓冲完成";
        showToastOnUiThread(caching);
    }

    /**
     * Called off the main thread. UI work goes through showLoading, showToastOnUiThread, showExitDialog or
     * uiHandler, which all post to the main thread.
     */
    @Override
    public void onJoin(int result) {
        // Called off the main thread, so the loading dialog is hidden through showLoading's
        // runOnUiThread.
        showLoading(false, "");
        switch (result) {
            case 6://success
                // isJoined is not set here but in uiHandler, so it changes on the main thread like
                // the rest of the UI state.
                joinTime = new Date(System.currentTimeMillis());
                hasJoinedOnce = true;
                uiHandler.sendEmptyMessage(MSG_JOINED);
                showToastOnUiThread("加入成功");
                break;
            case 7://status ing
                // Joining is still in progress; no dialog opens and the activity waits for a later
                // result.
                showToastOnUiThread("正在加入");
                break;
            case 10:
                showExitDialog("连接服务器失败");
                break;
            case 11:
                showExitDialog("直播还未开始");
                break;
            case 12:
                showExitDialog("人数已满");
                break;
            case 8:
                showExitDialog("连接失败");
                break;
            default:
                showExitDialog("加入返回错误" + result);
                break;
        }
    }

    @Override
    public void onLeave(int reason) {
        // Cleared first, so releasePlayer, called from any exit dialog's buttons, skips leaving
        // and releasing again.
        isJoined = false;
        switch (reason) {
            case 1://you logout
                showExitDialog("您已经退出直播间");
                break;

            case 3://you out
                showExitDialog("连接超时，您已经退出直播间");
                break;

            case 4://liveroom end
                showExitDialog("直播已经停止");
                break;

            case 2: // be kicked out
                // Queues showExitConfirm through uiHandler and also opens the exit dialog.
                uiHandler.sendEmptyMessage(MSG_BE_KICKED_OUT);
                showExitDialog("您已被踢出直播间");
                break;
            case 5:
                showExitDialog("您已退出直播间，请检查网络、直播间等状态");
                break;
            case 14: // same user joined on another device
                showExitDialog("被踢出直播间（相同用户在其他设备上加入）");
                break;

            // Other reasons only clear isJoined and open no dialog.
            default:
                break;
        }
    }

    @Override
    public void onUserJoin(UserInfo userInfo) {
        // User events are passed to the main thread as messages carrying the UserInfo.
        uiHandler.sendMessage(uiHandler.obtainMessage(MSG_USER_JOIN, userInfo));
    }

    @Override
    public void onUserLeave(UserInfo userInfo) {
        uiHandler.sendMessage(uiHandler.obtainMessage(MSG_USER_LEAVE, userInfo));
    }

    @Override
    public void onUserUpdate(UserInfo userInfo) {
        uiHandler.sendMessage(uiHandler.obtainMessage(MSG_USER_UPDATE, userInfo));
    }

    @Override
    public void onVideoSize(int i, int i1, boolean b) {
        GenseeLog.d("ZYSeedingActivity", "onVideoSize");
    }

    @Override
    public void onVideoEnd() {
        GenseeLog.d("ZYSeedingActivity", "onVideoEnd");
        // Shows a toast, then a prompt whose confirm button releases the player and finishes.
        showToastOnUiThread("视频已停止");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new PromptDialog(ZYSeeding2Activity.this, "确定退出直播???", "取消", "退出") {
                    @Override
                    public void onConfirm() {
                        releasePlayer();
                        finish();
                    }
                }.show();
            }
        });
    }

    @Override
    public void onAudioLevel(int i) {

    }

    @Override
    public void onVideoDataNotify() {

    }


    @Override
    public void onRewordEnable(boolean b, boolean b1) {

    }

    @Override
    public void onRedBagTip(RewardResult rewardResult) {

    }

    @Override
    public void onGotoPay(PayInfo payInfo) {

    }

    @Override
    public void onDocSwitch(int i, String s) {

    }


    @Override
    public void onMicNotify(int i) {

    }

    @Override
    public void onModuleFocus(int i) {

    }

    @Override
    public void onLiveInfo(LiveInfo liveInfo) {

    }

    @Override
    public void onRosterTotal(int i) {
        GenseeLog.d(LOG_TAG, "onRosterTotal total = " + i);
        // Copied into a final local so the Runnable can show the count on the main thread.
        final int total = i;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                seed_number.setText(String.valueOf(total));
            }
        });
    }

    @Override
    public void onPublicMsg(BroadCastMsg broadCastMsg) {
        showToastOnUiThread("广播消息：" + broadCastMsg.getContent());
    }

    @Override
    public void onInvite(int i, boolean b) {

    }

    @Override
    public void onPublish(boolean b) {

    }

    @Override
    public void onGetUserInfo(UserInfo[] userInfos) {

    }


    @Override
    public void onIdcList(List<PingEntity> list) {

    }

    @Override
    public void onSubject(String s) {
        GenseeLog.d(LOG_TAG, "onSubject subject = " + s);
    }

    @Override
    public void onRollcall(int i) {

    }

    @Override
    public void onLottery(int i, String s) {

    }

    @Override
    public void onFileShare(int i, String s, String s1) {

    }

    @Override
    public void onFileShareDl(int i, String s, String s1) {

    }

    @Override
    public void onCameraNotify(int i) {

    }

    /**
     * Asks before leaving the app; only the confirm button calls QqUtils.openQq.
     */
    private void showOpenQqDialog(){
        MyDialog b =  MyDialog.newInstance(
                "提示",
                "题库通“想要打开“QQ””",
                "取消",
                "打开"
        );

        b.setConfirmCallback(new MyDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                QqUtils.openQq(context);
            }
        });
        b.show(getSupportFragmentManager());
    }


    interface StateCodes {
        int STATE_ONE = 1;
        int STATE_TWO = 2;
        int STATE_THREE = 3;
        int STATE_FOUR = 4;
        int STATE_FIVE = 5;
        int STATE_SIX = 6;
        int STATE_SEVEN = 7;
        int STATE_EIGHT = 8;
    }

    /**
     * These message codes share uiHandler's what values with the codes near the end of the class
     * (1 to 8); the ranges do not overlap, so switch cases cannot collide.
     */
    private static final int MSG_UNUSED_9 = 9;
    private static final int MSG_HIDE_CONTROLS = 10;
    private static final int MSG_RESET_GESTURE = 11;
    private static final int MSG_HIDE_VOLUME_BOX = 12;
    private static final int MSG_UNUSED_13 = 13;
    private static final int MSG_CHAT_UPDATE = 14;
    private static final int MSG_ROSTER_UPDATE = 15;

    /**
     * Created in a field initializer when the activity is built on the main thread, so the
     * no-argument Handler uses that thread's looper and handleMessage runs there.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_JOINED:
                    isJoined = true;
                    break;
                case MSG_BE_KICKED_OUT:
                    showExitConfirm();
                    break;
                case MSG_RECONNECTING:
                    showLoading(true, "正在重连...");
                    break;
                case MSG_HIDE_LOADING:
                    showLoading(false, "");
                    break;
                case MSG_ROSTER_UPDATE:
                // Both codes carry a ChatItemBeen in obj.
                case MSG_CHAT_UPDATE:
                    // A chat line from a player callback; arg1 1 marks the user's own.
                    addChatItem((ChatItemBeen) msg.obj, msg.arg1 == 1);
                    break;
                case MSG_HIDE_CONTROLS:
                    // The buttons are checked for null before they are hidden.
                    ImageView back = btnBack;
                    ImageView full = btnFull;
                    if (back != null && full != null) {
                        back.setVisibility(View.GONE);
                        full.setVisibility(View.GONE);
                    }
                    break;
                case MSG_HIDE_VOLUME_BOX:
                    // Sent 500 ms after a swipe ends, it hides both the volume and the brightness
                    // boxes.
                    videoVolumeBox.setVisibility(View.GONE);
                    videoBrightnessBox.setVisibility(View.GONE);
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * Tests the event's X and Y against the view's rectangle in window coordinates; edges count as
     * outside because the checks are strict. Example: a view at (0, 1500) sized 1080 by 300
     * returns false for a touch at y = 1600 and true at y = 1400.
     */
    private boolean isOutsideView(View view, MotionEvent event) {
        if (view == null || !(view instanceof FrameLayout)) return false;
        int[] location = {0, 0};
        view.getLocationInWindow(location);
        int left = location[0], top = location[1], bottom = top + view
                .getHeight(), right = left + view.getWidth();
        boolean isInsideX = event.getX() > left && event.getX() < right;
        boolean isInsideY = event.getY() > top && event.getY() < bottom;
        return !(isInsideX && isInsideY);
    }


    private void sendChatMessage(final String message) {
        // When muted, the input is collapsed as well; when the text is empty, it stays open so the
        // user can type.
        if (isMuted) {
            ToastUtils.showToast("管理员已经开启禁言");
            emotionEditText.collapse();
        } else if (TextUtils.isEmpty(message)) {
            ToastUtils.showToast("聊天内容不能为空");
        } else {
            // The message is passed as both of the first two ChatMsg arguments.
            ChatMsg chatMsg = new ChatMsg(message, message, 0, "GIFT-ID");
            player.chatToPublic(chatMsg, new OnTaskRet() {
                @Override
                public void onTaskRet(boolean b, int i, String s) {
                    if (b) {
                        // Only a successful send adds the local echo, shown as "我" with type 50,
                        // the same form onChatWithPublic uses for the user's own nickname.
                        uiHandler.obtainMessage(MSG_CHAT_UPDATE, 1, 0, new ChatItemBeen(50, "我", message)).sendToTarget();
                    }
                }
            });
            // The input collapses as soon as the send is started, before its result arrives.
            emotionEditText.collapse();
        }
    }

    private void setMinPanelVisibility(int visibility) {
        lin_min.setVisibility(visibility);
        // Child 0 is whichever of the video and document views swapVideoAndDoc last put in the
        // small pane, so lin_min must hold at least one child.
        lin_min.getChildAt(0).setVisibility(visibility);
    }

    private void setControlsHidden(boolean hidden) {
        if (hidden) {
            btnBack.setVisibility(View.GONE);
            btnFull.setVisibility(View.GONE);
            // The swap button stays visible in both states; only back and full screen are hidden.
            btnChange.setVisibility(View.VISIBLE);
        } else {
            btnBack.setVisibility(View.VISIBLE);
            btnFull.setVisibility(View.VISIBLE);
            btnChange.setVisibility(View.VISIBLE);
        }
        // Kept as the inverse of hidden, so the next single tap does the opposite.
        controlsVisible = !hidden;
    }
    /**
     * Safe to call from player callbacks because the dialog is built inside runOnUiThread. Both
     * buttons release the player and finish, so either choice leaves the room.
     */
    private void showExitDialog(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                MyDialog b =  MyDialog.newInstance(
                        "温馨提示",
                        message + "!!!",
                        "取消",
                        "确定"
                );

                b.setLeftListener(new MyDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        releasePlayer();
                        finish();
                    }
                });
                b.setConfirmCallback(new MyDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        releasePlayer();
                        finish();
                    }
                });
                b.show(getSupportFragmentManager());
            }
        });

    }

    private void showLoading(final boolean isShow, final String prompt) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isShow) {
                    loadingDialog.setMessage(prompt);
                    loadingDialog.show();
                } else {
                    // Hides rather than dismisses, so the same dialog can be shown again later
                    // with a new message.
                    loadingDialog.hide();
                }
            }
        });
    }

    private void showToastOnUiThread(final String info) {
        // A null message shows nothing.
        if (null == info) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // config 改变回调
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        int orientation = configuration.orientation;
        // Every orientation other than portrait, landscape included, takes the full-screen layout.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            exitFullScreen();
        } else {
            enterFullScreen();
        }
    }

    @Override
    public void showAddressResult(ZYAddressDelete indexBack) {

    }

    /**
     * Keeps per-swipe state: onDown marks the next onScroll as the first, and that first call
     * fixes the direction and side for the rest of the swipe.
     */
    public class GestureListener extends GestureDetector.SimpleOnGestureListener {


        private boolean firstScroll;
        private boolean isRightSide;
        private boolean isHorizontal;


        @Override
        public boolean onDown(MotionEvent e) {
            // Reset on every touch down, so each swipe decides its direction and side afresh.
            firstScroll = true;
            return super.onDown(e);
        }

        /**
         * 单击
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            // Showing the controls again restarts the 3-second hide timer, and removeMessages
            // first keeps only one pending hide.
            if (controlsVisible) {//隐藏控件
                setControlsHidden(true);
            } else {//显示控件
                setControlsHidden(false);
                uiHandler.removeMessages(MSG_HIDE_CONTROLS);
                uiHandler.sendMessageDelayed(uiHandler.obtainMessage(MSG_HIDE_CONTROLS), 3000);
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Consumes double taps so they do nothing.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {


            float mOldX = e1.getX(), mOldY = e1.getY();
            float x = e2.getX();
            // Upward travel from the touch-down point, not since the last event, so each call
            // recomputes from the swipe's fixed base value instead of adding up steps.
            float y = mOldY - e2.getY();
            if (firstScroll) {
                //如果滚动幅度x小于y，可以看成时滑动条滚动
                isHorizontal = Math.abs(distanceX) >= Math.abs(distanceY);
                //按住在右半边
                isRightSide = mOldX > context.getResources().getDisplayMetrics().widthPixels * 0.5f;
                firstScroll = false;
            }
            if (!isHorizontal) {//不匹配横向滑动
                // Example: a 600 px pane and a 150 px upward swipe give percent 0.25; a downward
                // swipe gives a negative percent.
                float percent = y / layoutMax.getHeight();
                if (isRightSide) {//右半边改变音量
                    adjustVolume(percent);
                } else {//左半边调高亮度
                    adjustBrightness(percent);
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }


    }

    //重置音量和亮度手势状态
    private void resetGestureState() {
        // Back to -1 so the next swipe reads the current volume and brightness as its base.
        volumeBase = -1;
        brightness = -1f;
        if (pendingTime >= 0) {
            uiHandler.removeMessages(MSG_RESET_GESTURE);
            uiHandler.sendEmptyMessage(MSG_RESET_GESTURE);
        }
        // Removing first means only the latest swipe's 500 ms hide stays pending.
        uiHandler.removeMessages(MSG_HIDE_VOLUME_BOX);
        uiHandler.sendEmptyMessageDelayed(MSG_HIDE_VOLUME_BOX, 500);
    }

    //调节亮度
    private void adjustBrightness(float percent) {
        if (brightness < 0) {
            // A window that follows the system setting reports a negative value, and any value of
            // zero or below starts at 0.5; positive values under 0.01 are raised to 0.01.
            brightness = getWindow().getAttributes().screenBrightness;
            if (brightness <= 0.00f) {
                brightness = 0.50f;
            } else if (brightness < 0.01f) {
                brightness = 0.01f;
            }
        }
        String log = "brightness:" + brightness + ",percent:" + percent;
        videoBrightnessBox.setVisibility(View.VISIBLE);
        WindowManager.LayoutParams lpa = getWindow().getAttributes();
        // Example: base 0.5 and percent 0.25 give 0.75, shown as "75%". The result is clamped to
        // 0.01 to 1.0, so the screen never goes fully dark.
        lpa.screenBrightness = brightness + percent;
        if (lpa.screenBrightness > 1.0f) {
            lpa.screenBrightness = 1.0f;
        } else if (lpa.screenBrightness < 0.01f) {
            lpa.screenBrightness = 0.01f;
        }
        videoBrightness.setText(((int) (lpa.screenBrightness * 100)) + "%");
        getWindow().setAttributes(lpa);
    }

    //调节音量
    private void adjustVolume(float percent) {
        if (volumeBase == -1) {
            volumeBase = audioManager.getStreamVolume(android.media.AudioManager.STREAM_MUSIC);
            if (volumeBase < 0) volumeBase = 0;
        }
        // Example: maxVolume 15, base 6 and percent 0.25 give (int) 3.75 + 6 = 9; the result is
        // clamped to 0 through maxVolume.
        int index = (int) (percent * maxVolume) + volumeBase;
        if (index > maxVolume) index = maxVolume;
        else if (index < 0) index = 0;
        // 变更声音
        audioManager.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, index, 0);
        // 变更进度条
        double ratio = 1.0 * index / maxVolume;
        // Example: index 9 of 15 gives ratio 0.6 and the text "60%". 0% shows "off" and the muted
        // icon.
        int i = (int) (ratio * 100);
        String s = i + "%";
        String num = i == 0 ? "off" : s;

        videoVolumeIcon.setImageResource(i == 0 ? R.drawable.ic_volume_off_white_36dp : R.drawable.ic_volume_up_white_36dp);
        // Only one of the two boxes is shown at a time.
        videoBrightnessBox.setVisibility(View.GONE);
        videoVolumeBox.setVisibility(View.VISIBLE);
        videoVolume.setVisibility(View.VISIBLE);
        videoVolume.setText(num);
    }

    //退出全屏
    private void exitFullScreen() {
        // Brings back the chat panel and small pane, restores the portrait icons and sets the
        // large pane to full width and 202 dp high.
        isFullScreen = false;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ll_char.setVisibility(View.VISIBLE);
        setMinPanelVisibility(View.VISIBLE);
        btnFull.setImageResource(R.drawable.zqp);
        btnChange.setImageResource(R.drawable.bf_qh);
        ViewGroup.LayoutParams layoutparams = layoutMax.getLayoutParams();
        layoutparams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutparams.height = DensityUtils.dp2px(ZYSeeding2Activity.this, 202.0F);
        layoutMax.setLayoutParams(layoutparams);
        layoutMax.requestLayout();

    }

    //进入全屏
    private void enterFullScreen() {
        isFullScreen = true;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The input is collapsed before the chat panel is hidden.
        emotionEditText.collapse();
        ll_char.setVisibility(View.GONE);
        setMinPanelVisibility(View.GONE);
        btnFull.setImageResource(R.drawable.ztc);
        btnChange.setImageResource(R.drawable.qp_qh);
        ViewGroup.LayoutParams layoutparams = layoutMax.getLayoutParams();
        // Uses the display size at the time of the configuration change, which is the landscape
        // size after rotation.
        int height = this.getResources().getDisplayMetrics().heightPixels;
        int width = this.getResources().getDisplayMetrics().widthPixels;
        layoutparams.height = height;
        layoutparams.width = width;
        layoutMax.setLayoutParams(layoutparams);
        layoutMax.requestLayout();
    }

    /**
     * Only requests the orientation; the layout changes later, in onConfigurationChanged, when the
     * new configuration arrives.
     */
    public void toggleOrientation() {
        if (isFullScreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    private void releasePlayer() {
        // Only a joined player is left and released, and clearing isJoined makes a second call do
        // nothing.
        if (player != null && isJoined) {
            player.leave();
            player.release(this);
            isJoined = false;
        }
    }

    private void swapVideoAndDoc() {
        if (isVideoInMax) {

            // Each view is removed from its current pane before it is added to the other, since a
            // view can have only one parent.
            layoutMax.removeView(gsDocView);
            lin_min.removeView(gsVideoView);

            // Index 0 puts the moved view first among the pane's children, so it is drawn under
            // the pane's other children; setMinPanelVisibility relies on this index.
            layoutMax.addView(gsVideoView, 0);
            lin_min.addView(gsDocView, 0);
        } else {

            layoutMax.removeView(gsVideoView);
            lin_min.removeView(gsDocView);

            layoutMax.addView(gsDocView, 0);
            lin_min.addView(gsVideoView, 0);
        }

        isVideoInMax = !isVideoInMax;
        // In full screen, only the newly placed large-pane view is shown and the small-pane view
        // is hidden, because the small pane was hidden before the swap.
        if (isFullScreen) {
            layoutMax.getChildAt(0).setVisibility(View.VISIBLE);
            lin_min.getChildAt(0).setVisibility(View.GONE);
        }
    }

    //拖动 onTouch 监听小窗
    private View.OnTouchListener dragListener = new View.OnTouchListener() {

        // Kept across events in the anonymous listener: the down point for the tap test and the
        // last point for each move step.
        int downX = 0, downY = 0, lastX = 0, lastY = 0;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            //  onTouch()方法返回了false则只执行DOWN、UP事件其中的某一个
            //  onTouch()方法返回了true则DOWN、UP都会执行

            Rect outRect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
            int screenWidth = outRect.width();
            int screenHeight = outRect.height();
            // The small pane may not go above the bottom of the large pane.
            int dragTop = layoutMax.getHeight();


            // Example: a 300 by 200 pane on a 1080 by 1920 frame with dragTop 600, dragged up to
            // top 500, is held at top 600 and bottom 800.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();

                    downX = (int) event.getRawX();
                    downY = (int) event.getRawY();

                    break;
                case MotionEvent.ACTION_MOVE:
                    int moveX = (int) (event.getRawX() - lastX);
                    int moveY = (int) (event.getRawY() - lastY);

                    //getLeft()：获取管理类的左边缘坐标
                    int left = lin_min.getLeft() + moveX;
                    int top = lin_min.getTop() + moveY;
                    //getRight()：获取管理类的右边坐标
                    int right = lin_min.getRight() + moveX;
                    int bottom = lin_min.getBottom() + moveY;

                    //设置不能出界,getLeft()：获得view的左边坐标
                    if (left < 0) {
                        left = 0;
                        right = left + lin_min.getWidth();
                    }
                    //设置不能出界,getRight()：获取view的右边坐标
                    if (right > screenWidth) {
                        right = screenWidth;
                        left = right - lin_min.getWidth();
                    }
                    //设置不能出界
                    if (top < dragTop) {
                        top = dragTop;
                        bottom = top + lin_min.getHeight();
                    }
                    if (bottom > screenHeight) {
                        bottom = screenHeight;
                        top = screenHeight - lin_min.getHeight();
                    }
                    String ltrb = "left=" + left + "top" + top + "right" + right + "bottom" + bottom;
                    String screenW_H = "screenWidth=" + screenWidth + "screenHeight=" + screenHeight;

                    // Moves the view directly by its layout bounds without changing its layout
                    // params.
                    lin_min.layout(left, top, right, bottom);//修改的控件在手机上的位置，位置变了，图标也就动了

                    //将初始化的对象重新设置，为下一次偏移做好准备
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    break;

                case MotionEvent.ACTION_UP:
                    int upX = (int) (event.getRawX() - downX);
                    int upY = (int) (event.getRawY() - downY);
                    // Movement of more than 4 px in either axis between down and up counts as a
                    // drag.
                    if (upX > 4 || upX < -4 || upY > 4 || upY < -4) {
                        return true;
                    }

            }
            return true;
        }
    };

    //获取Intent 数据
    private void readIntentExtras() {
        // joinRoom calls equals on serviceType, so the ServiceType extra must be present.
        joinPwd = getIntent().getStringExtra("JoinPwd");
        domain = getIntent().getStringExtra("Domain");
        liveId = getIntent().getStringExtra("Num");
        serviceType = getIntent().getStringExtra("ServiceType");
        nickName = getIntent().getStringExtra("NickName");
    }

    //初始化参数
    private void initPlayer() {
        // The video and document views are attached before joinRoom, and chatItems is created
        // before the adapter that shares it.
        player = new Player();
        player.setGSVideoView(gsVideoView);
        player.setGSDocViewGx(gsDocView);
        chatItems = new ArrayList<>();
        player.setOnChatListener(new OnChatListener() {
            @Override
            public void onChatWithPublic(ChatMsg chatMsg) {
                // A line whose sender matches this user's nickname is shown as "我" with type 50
                // and marked as the user's own through arg1 = 1.
                if (chatMsg.getSender().equals(nickName)) {
                    uiHandler.obtainMessage(MSG_ROSTER_UPDATE, 1, 0, new ChatItemBeen(50, "我", chatMsg.getContent())).sendToTarget();
                } else {
                    uiHandler.obtainMessage(MSG_ROSTER_UPDATE, 0, 0, new ChatItemBeen(chatMsg.getChatMsgType(), chatMsg.getSender(), chatMsg.getContent())).sendToTarget();
                }
                // The lists and the adapter change on the main thread, in uiHandler.
            }

            @Override
            public void onChatWithPerson(ChatMsg chatMsg) {

            }

            @Override
            public void onChatcensor(String s, String s1) {

            }

            @Override
            public void onPublish(boolean b) {

            }

            @Override
            public void onMute(boolean b) {
                // onMute and onRoomMute write the same flag, so the later call decides.
                isMuted = b;
            }

            @Override
            public void onReconnection() {

            }

            @Override
            public void onRoomMute(boolean b) {
                isMuted = b;
            }
        });
        chatAdapter = new ChatAdapter(chatItems, this);
        listViewChat.setAdapter(chatAdapter);
    }

    /**
     * Keeps a chat line in the full list, and in the user's own list when it is theirs, so the
     * "see my messages" toggle can switch between them; the shown list gets it when it shows that
     * kind. Runs on the main thread, where the adapter is refreshed with the change.
     */
    private void addChatItem(ChatItemBeen item, boolean mine) {
        allChatItems.add(item);
        if (mine) {
            myChatItems.add(item);
        }
        if (mine || !showMyMessages) {
            chatItems.add(item);
        }
        chatAdapter.notifyDataSetChanged();
    }

    private void showExitConfirm() {
        MyDialog b =  MyDialog.newInstance(
                "温馨提示",
                "确定退出直播？",
                "确定",
                "取消"
        );

        b.setLeftListener(new MyDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                player.leave();
                finish();
            }
        });
        b.show(getSupportFragmentManager());
    }


    private static final int MSG_JOINED = 4;
    private static final int MSG_RECONNECTING = 8;
    private static final int MSG_BE_KICKED_OUT = 5;
    private static final int MSG_HIDE_LOADING = 7;
    private static final int MSG_USER_JOIN = 1;
    private static final int MSG_USER_LEAVE = 2;
    private static final int MSG_USER_UPDATE = 3;

    //region 监听聊天消息
    public void initEmotionListeners() {
        // Binds the chat list to the emotion input as its content view.
        emotionEditText.bindContentView(listViewChat);
        KeyboardHeightObserver.attach(this, new KeyboardHeightObserver.KeyboardListener() {

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                // The small pane is hidden while the soft keyboard is up, so it does not sit over
                // the input, and shown again when the keyboard closes.
                lin_min.setVisibility(View.VISIBLE);
            }

            @Override
            public void onKeyboardShown(int keyboardHeight) {
                lin_min.setVisibility(View.GONE);
            }
        });
        emotionEditText.setEmotionEditTextListerner(new EmotionEditText.EmotionTextListener() {
            @Override
            public void onSend(String content) {
                // The text is passed through EmotionCodeParser.filter before it is sent.
                String filteredContent = EmotionCodeParser.filter(content);
                sendChatMessage(filteredContent);
            }

            @Override
            public void onPanelToggled(boolean isEmotionKeyboardShown) {
                // The emotion panel hides and shows the small pane in the same way as the soft
                // keyboard.
                if (isEmotionKeyboardShown) lin_min.setVisibility(View.GONE);
                else lin_min.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCommand(String s) {
                // Only the command "1" starts ZYFuntalkActivity; other commands do nothing.
                if ("1".equals(s)) {
                    Intent intent = new Intent(context,ZYFuntalkActivity.class);
                    startActivity(intent);
                }
            }
        });
    }
    //---------------------------------------------------- 视屏监听 ----------------------------------------------------
    //用户分享
    private ShareListener shareListener = new ShareListener() {
        @Override
        public void onShare(final ShareBean bean) {
            // The share runs in the permission callback after the request with code 8, and the
            // dialog is dismissed right away, without waiting for the result.
            PermissionUtils.request(ZYSeeding2Activity.this, 8, new PermissionUtils.PermissionCallback() {
                @Override
                public void onResult(int flag) {
                    // Each known share name picks a target number for ShareHelper; any other name
                    // shares nothing.
                    switch (bean.getName()) {
                        case "QQ":
                            ShareHelper.INSTANCE.share(context, 0, shareUrl);
                            break;
                        case "微信":
                            ShareHelper.INSTANCE.share(context, 2, shareUrl);
                            break;
                        case "QQ空间":
                            ShareHelper.INSTANCE.share(context, 1, shareUrl);
                            break;
                        case "朋友圈":
                            ShareHelper.INSTANCE.share(context, 3, shareUrl);
                            break;
                    }
                }
            });
            if (shareDialog != null) shareDialog.dismiss();

        }

    };
    //endregion
    public void joinRoom() {
        // Builds the join parameters from the intent extras.
        InitParam initParam = new InitParam();
        initParam.setDomain(domain);

        initParam.setLiveId(liveId);
        // Only the exact string "webcast" selects WEBCAST; any other value selects TRAINING.
        if (serviceType.equals("webcast"))
            initParam.setServiceType(ServiceType.WEBCAST);
        else
            initParam.setServiceType(ServiceType.TRAINING);
        initParam.setJoinPwd(joinPwd);

        initParam.setNickName(nickName);

        // The result arrives later in onJoin, or in onErr on failure, both through this activity
        // as listener.
        player.join(getApplicationContext(), initParam, this);
    }

    /**
     * Returns true only if a running process named after this package reports foreground
     * importance; a null process list gives false.
     */
    public boolean isAppInForeground() {
        ActivityManager activityManager = (ActivityManager) this.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = this.getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }


}
