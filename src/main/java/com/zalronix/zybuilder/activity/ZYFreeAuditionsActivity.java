/*
 * Lists the free audition lessons of one subject, plays them in an embedded ZPlayer and stores
 * each lesson as an offline download record. initData reads the intent extras, wires the list
 * adapter and the player, and asks FreeAuditionPresenter for lessons. showFreeAuditions fills the
 * shared list, starts lesson 0 through playLessonWithCheck, and writes one CourseRecord per lesson
 * on a single-thread executor. Play offsets are kept in prefs under lastLessonId and read back as
 * seek positions. A handler counts seconds of screen time into a JSON value in prefs, which
 * initData uploads the next time the screen opens with network. Download taps arrive through
 * downloadHandler and reach ZYDownloadService over a bound binder.
 */
package com.zalronix.zybuilder.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edge.pcdn.PcdnManager;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.ZPlayer;
import com.zalronix.zybuilder.adapter.LessonAdapter;
import com.zalronix.zybuilder.config.AppPrefs;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.AddressEditContract;
import com.zalronix.zybuilder.contract.FreeAuditionContract;
import com.zalronix.zybuilder.contract.PackageContract;
import com.zalronix.zybuilder.customview.share.ShareDialog;
import com.zalronix.zybuilder.customview.share.ShareListener;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.ShareBean;
import com.zalronix.zybuilder.httpbean.ZYAddressDelete;
import com.zalronix.zybuilder.httpbean.ZYFreeAuditionsBean;
import com.zalronix.zybuilder.httpbean.ZYPackage;
import com.zalronix.zybuilder.httpbean.ZYPlayerListBean;
import com.zalronix.zybuilder.presenter.AddressEditPresenter;
import com.zalronix.zybuilder.presenter.FreeAuditionPresenter;
import com.zalronix.zybuilder.presenter.PackagePresenterImpl;
import com.zalronix.zybuilder.service.CourseRecord;
import com.zalronix.zybuilder.service.OfflineStore;
import com.zalronix.zybuilder.service.ZYDownloadService;
import com.zalronix.zybuilder.utils.CommonUtils;
import com.zalronix.zybuilder.utils.NetworkUtils2;
import com.zalronix.zybuilder.utils.PermissionUtils;
import com.zalronix.zybuilder.utils.PrefsUtil;
import com.zalronix.zybuilder.utils.ShareHelper2;
import com.zalronix.zybuilder.utils.StatusBarUtils;
import com.zalronix.zybuilder.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 免费试听
 */
public class ZYFreeAuditionsActivity extends BaseActivity implements FreeAuditionContract.FreeAuditionView, PackageContract.View2, ZPlayer.PlayerCallback, AddressEditContract.AddressEditView {

    /**
     * Views below are filled by ButterKnife binding; several lifecycle methods still check
     * viewSuperPlayer for null before using it.
     */
    @BindView(R.id.free_backImage)
    ImageView freeBackImage;
    @BindView(R.id.free_recycle)
    RecyclerView freeRecycle;
    @BindView(R.id.free_layout)
    LinearLayout freeLayout;
    @BindView(R.id.free_relative)
    RelativeLayout freeRelative;
    @BindView(R.id.view_super_player)
    ZPlayer viewSuperPlayer;
    //播放记录
    private int currentPosition;

    /**
     * Offset passed to play() for the chosen lesson: the value stored in prefs under the lesson's
     * key when it is above 0, otherwise 0.
     */
    private int seekPosition;
    /**
     * 当前课程id
     */
    private String lastLessonId;
    /**
     * Requests the lesson list (reply in showFreeAuditions) and, on each lesson switch, the class
     * data for the selected lesson id.
     */
    private FreeAuditionPresenter lessonPresenter;
    /**
     * Created with this activity as its view; initData only calls cancelPackage on it.
     */
    private PackagePresenterImpl auditionPresenter;
    private boolean isLoading = false;
    /**
     * The same list instance is handed to LessonAdapter, so adapter positions index straight into
     * it. It is only appended to, by showFreeAuditions.
     */
    private List<ZYFreeAuditionsBean.DataBean> lessons;
    TextView titleView;
    private String subjectName;
    private int qualityLevel;
    private int subjectId;
    private int packageId;
    /**
     * Parsed from the "examId" string of a download message. downloadLessonItem uses it both in
     * the record and in the saved check, so records written before any message carry 0.
     */
    private int examId;
    private int status;
    private String directoryId;
    private LessonAdapter lessonAdapter;
    private AddressEditPresenter presenter;
    /**
     * The what value downloadHandler reacts to; the adapter receives that handler in initData and
     * posts download taps with it.
     */
    public static final int MSG_PLAY_INFO = 4;

    private SimpleDateFormat dateFormat;
    private String dateString;
    private long lastSyncTime;
    public static final int STATE_PAUSED = 2;
    private Date startDate;
    private Date endDate;
    /**
     * Seconds counted by timeHandler since initData started ticking; each tick stores it as a
     * string under "shichang".
     */
    private int playSeconds = 0;
    /**
     * Holds "data" (the time initData ran, formatted yyyy-MM-dd HH:mm:ss) and "shichang" (the
     * seconds count). Its text is written to the "PlayTime" pref on every tick.
     */
    private JSONObject playTimeJson;
    /**
     * Built from the lesson's midPath only when that is non-empty; shareLesson refuses to share
     * while it is empty.
     */
    private String shareUrl;
    /**
     * Read once from the "Backstage" pref. When true, onResume and onPause do not forward to the
     * player, so playback is not paused with the activity.
     */
    private boolean inBackstage;
    private ShareDialog shareDialog;
    /**
     * Set by shareCallback before the permission request; shareLesson reads its platform.
     */
    private ShareBean shareBean;
    private int retryCount;

    /**
     * what 0 is a one-second tick that reschedules itself; what 1 only cancels the pending tick.
     */
    @SuppressLint("HandlerLeak")
    private Handler timeHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Dropping any queued tick first keeps at most one tick pending, even if
                    // sendEmptyMessage(0) is called again while counting.
                    timeHandler.removeMessages(0);
                    playSeconds++;
                    try {
                        playTimeJson.put("shichang", Integer.toString(playSeconds));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Writing on every tick means the stored count lags the real time by at most
                    // one second if the process dies. After three ticks the pref holds
                    // "shichang":"3" next to the start date.
                    PrefsUtil.put(ZYFreeAuditionsActivity.this, "PlayTime", playTimeJson.toString());
                    timeHandler.sendEmptyMessageDelayed(0, 1000);
                    break;
                case 1:
                    timeHandler.removeMessages(0);
                    break;
            }

        }

        ;
    };

    /**
     * Reply to the learn-time upload started in initData; only a "false" result is reported, with
     * a toast.
     */
    @Override
    public void showAddressResult(ZYAddressDelete addressDelete) {
        if (addressDelete.getResult().equals("false")) {
            Toast.makeText(this, "时间上传失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dims or restores the whole window; callers pass 0.4 while the mobile-data popup is shown,
     * and the popup's dismiss listener sets 1 again.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Network state callbacks from the view contract; each one only shows a toast.
     */
    @Override
    public void onNetworkDisconnected() {
        Toast.makeText(this, "网络链接断开", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNoNetwork() {
        Toast.makeText(this, "无网络链接", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onWifiConnected() {
        Toast.makeText(this, "当前网络环境是WIFI", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMobileNetwork() {
        Toast.makeText(this, "当前网络环境是手机网络", Toast.LENGTH_SHORT).show();
    }

    /**
     * Receives MSG_PLAY_INFO from the adapter with an int "server_id" and a string "examId". The
     * download is toggled before examId is updated, and a missing or non-numeric "examId" makes
     * Integer.parseInt throw here.
     */
    @SuppressLint("HandlerLeak")
    private Handler downloadHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == MSG_PLAY_INFO) {
                Bundle bd = msg.getData();
                if (bd != null) {
                    downloadLesson(bd.getInt("server_id"));
                    examId = Integer.parseInt(bd.getString("examId"));
                }
            }
        }
    };

    /**
     * Null until onServiceConnected runs. pendingServerId and pendingPause hold a single deferred
     * request, so a second tap before the connection completes replaces the first.
     */
    private ZYDownloadService.DownloadBinder downloadBinder;
    private Integer pendingServerId;
    private boolean pendingPause;
    /**
     * The binder is only kept once the connection completes. Until then downloadBinder is null and
     * downloadLesson leaves the start/pause step to the connection.
     */
    private ServiceConnection downloadConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Replays the request that downloadLesson deferred, then clears it so a later
            // reconnect does not repeat it.
            downloadBinder = (ZYDownloadService.DownloadBinder) service;
            if (pendingServerId != null) {
                downloadBinder.startOrPause(pendingServerId, pendingPause);
                pendingServerId = null;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Binds through the application context with BIND_AUTO_CREATE, which creates the service if it
     * isn't running. downloadLesson calls this on every tap.
     */
    private void bindDownloadService() {
        Intent it = new Intent(activity, ZYDownloadService.class);
        activity.getApplicationContext().bindService(it, downloadConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Builds a CourseRecord from one lesson and inserts it, or updates it when OfflineStore
     * already has a video for that server id, examId and class id. It runs on threadPool, one task
     * per lesson, from showFreeAuditions. Local path and play URL start empty.
     */
    public void downloadLessonItem(ZYFreeAuditionsBean.DataBean dataBean) {
        CourseRecord record = new CourseRecord();
        record.serverId = dataBean.getLessonId();
        record.examId = examId;
        record.classId = packageId;
        record.name = dataBean.getLessonName();
        record.localPath = "";
        record.playUrl = "";
        record.tstopUrl = dataBean.getTsTopUrl();
        // A lesson type that isn't a decimal integer makes parseInt throw, and that task ends
        // without writing the record.
        record.orderId = Integer.parseInt(dataBean.getLessonType());
        record.iconPath = UserPrefs.getUserGroupId();
        if (!OfflineStore.isVideoSaved(activity, record.serverId, examId, record.classId)) {
            record.insert(activity);
        } else {
            record.update(activity);
        }
    }

    /**
     * Toggles the download of one stored record: a running one (state 1) is paused, any other
     * state is set to 1 and started. Binding is requested first, but it completes asynchronously,
     * so on the first call the start or pause waits for the connection.
     */
    private void downloadLesson(final int serverId) {
        // Binding is requested before the SD card check, so it is asked for even when the method
        // returns early.
        bindDownloadService();
        if (CommonUtils.getSdCardPath(activity) == null) {
            Toast.makeText(activity, "未检测到有SD卡不能缓存视频", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only tstopUrl and downloadStatus are read from the stored record. An empty tstopUrl
        // skips both the queued-task check and the status change.
        CourseRecord record = OfflineStore.findVideo(activity, serverId);
        String tsTopUrl = record.tstopUrl;
        if (tsTopUrl.length() > 0) {
            // A task already queued under this tstopUrl means the service is handling the lesson,
            // so nothing is started or paused.
            if (ZYDownloadService.downloadTasks.containsKey(tsTopUrl)) {
                return;
            }

            // Stored status 3 becomes 2, and every other status becomes 3. The local record keeps
            // the old value, which decides pause below: a record at 1 is stored as 3 and the
            // binder is told to pause.
            if (record.downloadStatus == 3) {
                OfflineStore.updateDownloadStatus(activity, serverId, 2);
            } else {
                OfflineStore.updateDownloadStatus(activity, serverId, 3);
            }
        }

        if (downloadBinder != null) {
            // state 1: download running
            downloadBinder.startOrPause(serverId, record.downloadStatus == 1);
        } else {
            // No binder yet: the connection callback performs this start or pause once binding
            // completes.
            pendingServerId = serverId;
            pendingPause = record.downloadStatus == 1;
        }
    }

    /**
     * Popup warning about non-wifi playback. Stop only dismisses it; continue dismisses it and
     * plays through playLesson. The caller dims the window after showing it, and dismissing
     * restores full alpha. The url argument isn't read here.
     */
    public void showMobileDataDialog(final int position, final String url) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popuwindow_mainlogin, null);
        final PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        TextView textView = contentView.findViewById(R.id.information);
        textView.setText("你正在使用非wifi网络");
        TextView cancelTextView = contentView.findViewById(R.id.cancel_login);
        cancelTextView.setText("停止播放");
        TextView goTextView = contentView.findViewById(R.id.go_login);
        goTextView.setText("继续播放");
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        // Focusable with outside touches disabled, so the user must pick one of the two buttons or
        // press back.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(freeLayout, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        goTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                playLesson(position);
            }
        });
    }


    /**
     * Plays at once only on wifi. Without a connection it shows a toast and plays nothing; on
     * mobile data the choice goes to the popup.
     */
    public void playLessonWithCheck(final int position) {
        if (!NetworkUtils2.isConnected(activity)) {
            ToastUtils.create(this, "请检查网络", Toast.LENGTH_LONG).show();
            return;
        }
        if (NetworkUtils2.isWifi(this)) {
            playLesson(position);
        } else {
            showMobileDataDialog(position, "");
            setWindowAlpha(0.4f);
        }
    }

    /**
     * One worker thread, so the per-lesson record writes run one after another in list order.
     */
    private ExecutorService threadPool = Executors.newFixedThreadPool(1);

    /**
     * From Lollipop on, the status bar is tinted. Below that it is made translucent, and the
     * top_statusbar view is sized to the status-bar height as a spacer, shown only in portrait.
     */
    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtils.setColor(this, R.color.colorPrimary);
        } else {
            StatusBarUtils.setTranslucentStatus(this);
            View child = findViewById(R.id.top_statusbar);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            params.height = StatusBarUtils.getStatusBarHeight(this);
            child.setLayoutParams(params);
            int orientation = getResources().getConfiguration().orientation;
            child.setVisibility(orientation == Configuration.ORIENTATION_PORTRAIT ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Needs both shareUrl and shareBean; shareBean is set by shareCallback before this runs.
     */
    private void shareLesson() {
        if (!TextUtils.isEmpty(shareUrl)) {
            ShareHelper2 helper = new ShareHelper2(this);
            helper.share(shareBean.getSnsPlatform(), getString(R.string.app_name), getString(R.string.strShare), shareUrl);
        } else {
            showToast(R.string.strShareUrlNotExist);
        }
    }

    /**
     * Plays lessons[position]. The resume offset of the lesson being left is saved under its key
     * before the key moves to the new lesson. The key is the prefs prefix plus the lesson id.
     */
    private void playLesson(int position) {
        lessonAdapter.setSelectedPosition(position);
        // Asks for the selected lesson's class data; this method doesn't wait for the reply before
        // starting playback.
        lessonPresenter.requestFreeClass(lessons.get(position).getLessonId());
        String newLessonId = AppPrefs.getKeyPrefix() + lessons.get(position).getLessonId();
        // Read before lastLessonId changes, so it is the offset of the lesson being left.
        currentPosition = viewSuperPlayer.getCurrentPosition();
        // Saved only when switching to a different lesson; replaying the same lesson keeps its
        // stored offset and reloads it below.
        if (lastLessonId != null && !lastLessonId.equals(newLessonId)) {
            PrefsUtil.put(activity, lastLessonId, currentPosition);
        }
        lastLessonId = newLessonId;
        // An offset above 0 resumes playback. A lesson that was never played, or that was stored
        // at 0, starts from the beginning.
        if ((Integer) PrefsUtil.get(activity, lastLessonId, 0) > 0) {
            seekPosition = (Integer) PrefsUtil.get(activity, lastLessonId, 0);
            ToastUtils.create(this, "继续上一次播放", Toast.LENGTH_LONG).show();
        } else {
            seekPosition = 0;
        }
        freeRelative.setVisibility(View.GONE);
        viewSuperPlayer.setVisibility(View.VISIBLE);
        // With an empty or null midPath, shareUrl keeps the value from the previous lesson.
        if (lessons.get(position).getMidPath() != null && !lessons.get(position).getMidPath().equals("")) {
            shareUrl = AppPrefs.getPlayProtocol() + "://" + AppPrefs.getPlayHost() + "/" + lessons.get(position).getMidPath();
            viewSuperPlayer.setShareUrl(shareUrl);
        }
        // tpUrl is the direct low-quality playlist, and the other three go through
        // PcdnManager.PCDNAddress with "vod". A tsTopUrl of "v/7" gives a playlist path ending in
        // "/v/7/low.m3u8".
        String tpUrl = AppPrefs.getPlayProtocol() + "://" + AppPrefs.getPlayHost() + "/" + lessons.get(position).getTsTopUrl() + "/low.m3u8";
        String tpPCDNUrl = PcdnManager.PCDNAddress("vod", AppPrefs.getPlayProtocol() + "://" + AppPrefs.getPlayHost() + "/" + lessons.get(position).getTsTopUrl() + "/low.m3u8");
        String highPath = PcdnManager.PCDNAddress("vod", AppPrefs.getPlayProtocol() + "://" + AppPrefs.getPlayHost() + "/" + lessons.get(position).getHighPath());
        String superUrl = PcdnManager.PCDNAddress("vod", AppPrefs.getPlayProtocol() + "://" + AppPrefs.getPlayHost() + "/" + lessons.get(position).getMidPath());
        viewSuperPlayer.setTpUrl(tpUrl);
        viewSuperPlayer.setHighUrl(highPath);
        viewSuperPlayer.setSuperURL(superUrl);
        // The PCDN form of the low playlist is the one actually played, starting at seekPosition.
        viewSuperPlayer.setVideoUrl(tpPCDNUrl);
        viewSuperPlayer
                .setTitle(lessons.get(position).getLessonName())
                .play(tpPCDNUrl, seekPosition);
        viewSuperPlayer.startPlay();
    }

    /**
     * Order: register with the application, read the background flag, start the play-time JSON,
     * read the extras, upload the previous PlayTime, build the list, request lessons, configure
     * the player and hook list clicks.
     */
    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        inBackstage = (boolean) PrefsUtil.get(this, "Backstage", false);
        titleView = (TextView) findViewById(R.id.title_auditions);
        playTimeJson = new JSONObject();
        dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        try {
            playTimeJson.put("data", dateString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        subjectId = getIntent().getIntExtra("key_free_subjectid", 0);
        subjectName = getIntent().getStringExtra("key_free_name");
        directoryId = getIntent().getStringExtra("key_directory_id");
        presenter = new AddressEditPresenter(this, this);
        titleView.setText(subjectName);
        if (NetworkUtils2.isNetworkAvailable(activity)) {
            // The value uploaded is the JSON left in prefs by an earlier session. The tick below
            // then overwrites that pref with this session's count.
            if (!PrefsUtil.get(activity, "PlayTime", "").equals("")) {
                presenter.requestUploadLearnTime((String) PrefsUtil.get(this, "PlayTime", ""));
            }
            // Counting starts only when the network is available at start-up; offline sessions
            // record no seconds.
            timeHandler.sendEmptyMessage(0);
        }
        lessons = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        freeRecycle.setLayoutManager(layoutManager);
        // The adapter gets the same lessons list, so the addAll in showFreeAuditions plus
        // notifyDataSetChanged is enough to update it.
        lessonAdapter = new LessonAdapter(lessons, this, freeLayout);
        freeRecycle.setAdapter(lessonAdapter);
        lessonAdapter.setHandler(downloadHandler);

        lessonPresenter = new FreeAuditionPresenter(this);
        lessonPresenter.requestFreeAuditions(directoryId, subjectId);
        auditionPresenter = new PackagePresenterImpl(this);
        // Called once at start; this activity's own code doesn't touch the presenter again.
        auditionPresenter.cancelPackage();
        viewSuperPlayer
                .setLive(false)
                .setShowNavIcon(false)
                .setFullScreenOnly(false)
                .setPlayerCallback(this)
                .setScaleType("fitXY")
                .setPlayerSize(0, viewSuperPlayer.getMeasuredHeight())
                .setOnCompleteListener(new ZPlayer.OnCompleteListener() {
                    @Override
                    public void onComplete() {

                    }
                })
                .setOnProgressListener(new ZPlayer.OnProgressListener() {
                    @Override
                    public void onProgress(int currentPosition, int duration) {

                    }
                })
                .setOnSeekListener(new ZPlayer.OnSeekListener() {
                    @Override
                    public void onSeek(int currentPosition, int duration) {

                    }
                })
                .setFullscreenListener(new ZPlayer.FullscreenListener() {

                    @Override
                    public void onFullscreenChanged(boolean isFullscreen) {
                        // Fullscreen sets FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS and clears
                        // them on exit. On API 19 the top_statusbar spacer from initView is hidden
                        // or shown to match.
                        if (isFullscreen) {
                            WindowManager.LayoutParams attrs = getWindow().getAttributes();
                            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                            getWindow().setAttributes(attrs);
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                            if (Build.VERSION.SDK_INT == 19) {
                                findViewById(R.id.top_statusbar).setVisibility(View.GONE);
                            }
                        } else if (!isFullscreen) {
                            WindowManager.LayoutParams attrs = getWindow().getAttributes();
                            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                            getWindow().setAttributes(attrs);
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                            if (Build.VERSION.SDK_INT == 19) {
                                findViewById(R.id.top_statusbar).setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });

        // Click path for the list, separate from playLesson. It does not set tpUrl or the share URL
        // on the player, and checks WiFi itself before playing.
        lessonAdapter.setOnLessonClickListener(new LessonAdapter.OnLessonClickListener() {
            @Override
            public void onLessonClick(final int position) {
                if (NetworkUtils2.isConnected(activity)) {
                    lessonPresenter.requestFreeClass(lessons.get(position).getLessonId());
                    currentPosition = viewSuperPlayer.getCurrentPosition();
                    // Unlike playLesson, the offset is saved even when the clicked lesson is the
                    // current one.
                    if (lastLessonId != null) {
                        PrefsUtil.put(activity, lastLessonId, currentPosition);
                    }
                    lastLessonId = AppPrefs.getKeyPrefix() + lessons.get(position).getLessonId();
                    if ((Integer) PrefsUtil.get(activity, lastLessonId, 0) > 0) {
                        seekPosition = (Integer) PrefsUtil.get(activity, lastLessonId, 0);
                        Toast.makeText(activity, "继续上一次播放", Toast.LENGTH_SHORT).show();
                    } else {
                        seekPosition = 0;
                    }
                    freeRelative.setVisibility(View.GONE);
                    viewSuperPlayer.setVisibility(View.VISIBLE);
                    if (lessons.get(position).getMidPath() != null && !lessons.get(position).getMidPath().equals("")) {
                        shareUrl = AppPrefs.getPlayProtocol() + "://" + AppPrefs.getPlayHost() + "/" + lessons.get(position).getMidPath();
                    }
                    String tpPCDNUrl = PcdnManager.PCDNAddress("vod", AppPrefs.getPlayProtocol() + "://" + AppPrefs.getPlayHost() + "/" + lessons.get(position).getTsTopUrl() + "/low.m3u8");
                    String highPath = PcdnManager.PCDNAddress("vod", AppPrefs.getPlayProtocol() + "://" + AppPrefs.getPlayHost() + "/" + lessons.get(position).getHighPath());
                    String superUrl = PcdnManager.PCDNAddress("vod", AppPrefs.getPlayProtocol() + "://" + AppPrefs.getPlayHost() + "/" + lessons.get(position).getMidPath());
                    viewSuperPlayer.setHighUrl(highPath);
                    viewSuperPlayer.setSuperURL(superUrl);
                    viewSuperPlayer.setVideoUrl(tpPCDNUrl);
                    // If the user continues from the mobile-data popup, playLesson runs next.
                    // lastLessonId already equals the new key there, so it saves nothing, reloads
                    // seekPosition and requests the class data a second time.
                    if (NetworkUtils2.isWifi(ZYFreeAuditionsActivity.this)) {
                        viewSuperPlayer
                                .setTitle(lessons.get(position).getLessonName())
                                .play(tpPCDNUrl, seekPosition);
                        viewSuperPlayer.startPlay();
                    } else {
                        showMobileDataDialog(position, tpPCDNUrl);
                        setWindowAlpha(0.4f);
                    }
                } else {
                    Toast.makeText(activity, "请检查网络", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Stores the app's internal files directory path in AppPrefs for code that reads it from
        // there.
        AppPrefs.setFilesDir(getFilesDir().getAbsolutePath());
    }


    @Override
    public void showFreeAuditions(final ZYFreeAuditionsBean response) {
        // Only a "true" result is used; otherwise the server's error message is toasted.
        if (response.getResult().equals("true")) {
            if (response.getData() != null && response.getData().size() > 0) {
                // The first lesson is flagged with setRecod both in the list data and in the
                // player list, matching lesson 0 being started below.
                response.getData().get(0).setRecod(true);
                // addAll appends, so a second reply would add its lessons after the existing ones.
                lessons.addAll(response.getData());
                lessonAdapter.notifyDataSetChanged();
                if (viewSuperPlayer != null) {
                    // Mirrors the lessons into the player's own list by name and index. Three
                    // lessons give entries at positions 0, 1 and 2, with the first flagged.
                    List<ZYPlayerListBean> zyPlayerListBeans = new ArrayList<>();
                    for (int i = 0; i < response.getData().size(); i++) {
                        ZYPlayerListBean zyPlayerListBean = new ZYPlayerListBean();
                        if (i == 0) {
                            zyPlayerListBean.setRecod(true);
                        }
                        zyPlayerListBean.setLessonName(response.getData().get(i).getLessonName());
                        zyPlayerListBean.setPostion(i);
                        zyPlayerListBeans.add(zyPlayerListBean);
                    }
                    viewSuperPlayer.setPlayerList(zyPlayerListBeans);
                }
                // Lesson 0 starts by itself, subject to the network check.
                playLessonWithCheck(0);
                for (int i = 0; i < response.getData().size(); i++) {
                    final int j = i;
                    // Each task copies its index into j, the final variable the task reads, and
                    // writes one record off the main thread.
                    threadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            downloadLessonItem(response.getData().get(j));
                        }
                    });
                }
            } else {
                Toast.makeText(activity, "暂无视频", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, response.getErrMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies each non-empty field into AppPrefs. TextUtils.isEmpty is true for null and "", so
     * missing fields leave the earlier stored values.
     */
    @Override
    public void showPackage(ZYPackage ZYPackage) {
        if (!TextUtils.isEmpty(ZYPackage.getSiteBoFangValue())) {
            AppPrefs.setSiteBoFangValue(ZYPackage.getSiteBoFangValue());
        }

        if (!TextUtils.isEmpty(ZYPackage.getSiteDownValue())) {
            AppPrefs.setSiteDownValue(ZYPackage.getSiteDownValue());
        }

        if (!TextUtils.isEmpty(ZYPackage.getSiteBoFangProtocol())) {
            AppPrefs.setSiteBoFangProtocol(ZYPackage.getSiteBoFangProtocol());
        }

        if (!TextUtils.isEmpty(ZYPackage.getSiteDownProtocol())) {
            AppPrefs.setSiteDownProtocol(ZYPackage.getSiteDownProtocol());
        }

        if (!TextUtils.isEmpty(ZYPackage.getCloseDown())) {
            AppPrefs.setCloseDown(ZYPackage.getCloseDown());
        }

        if (!TextUtils.isEmpty(ZYPackage.getSiteBoFangPCDN())) {
            AppPrefs.setSiteBoFangPCDN(ZYPackage.getSiteBoFangPCDN());
        }

        if (!TextUtils.isEmpty(ZYPackage.getSiteDownPCDN())) {
            AppPrefs.setSiteDownPCDN(ZYPackage.getSiteDownPCDN());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_free_auditions;
    }

    /**
     * The share button opens ShareDialog wired to shareCallback, the second button opens
     * ZYFuntalkActivity, and the back image finishes the activity.
     */
    @OnClick({R.id.activity_free_audition_fx, R.id.activity_free_audition_zx, R.id.free_backImage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_free_audition_fx:
                shareDialog = new ShareDialog(this);
                shareDialog.setShareListener(shareCallback);
                shareDialog.show();
                break;
            case R.id.activity_free_audition_zx:
                startActivity(new Intent(this, ZYFuntalkActivity.class));
                break;
            case R.id.free_backImage:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Passes rotation and other configuration changes to the player, which is not recreated.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (viewSuperPlayer != null) {
            viewSuperPlayer.onConfigurationChanged(newConfig);
        }

    }

    /**
     * The player handles back first; the activity closes only when handleBackPressed returns
     * false.
     */
    @Override
    public void onBackPressed() {
        if (viewSuperPlayer != null) {
            if (viewSuperPlayer.handleBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending tick, so counting stops with the
     * activity and the pref keeps the last written seconds.
     */
    @Override
    protected void onDestroy() {
        if (viewSuperPlayer != null) {
            viewSuperPlayer.onDestroy();
        }
        timeHandler.sendEmptyMessage(1);
        timeHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Skipped when the background flag is set, matching onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!inBackstage) {
            if (viewSuperPlayer != null) {
                viewSuperPlayer.onResume();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!inBackstage) {
            if (viewSuperPlayer != null) {
                viewSuperPlayer.onPause();
            }
        }
    }

    /**
     * Stores the current offset under the current lesson's key, so reopening the lesson resumes
     * here.
     */
    @Override
    protected void onStop() {
        super.onStop();
        int currentPlayPosition = viewSuperPlayer.getCurrentPosition();
        PrefsUtil.put(this, lastLessonId, currentPlayPosition);
    }

    /**
     * Keeps the chosen platform, asks for permission with request code 8 and shares only once it
     * is granted. The dialog is dismissed right after the request, whatever the outcome.
     */
    private ShareListener shareCallback = new ShareListener() {

        @Override
        public void onShare(ShareBean shareBean) {
            ZYFreeAuditionsActivity.this.shareBean = shareBean;
            PermissionUtils.requestPermission(ZYFreeAuditionsActivity.this, 8, new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted(int requestCode) {
                    shareLesson();
                }
            });

            if (null != shareDialog)
                shareDialog.dismiss();
        }
    };

}
