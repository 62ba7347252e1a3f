/*
 * Plays recorded lessons. PlaybackPresenter supplies the lesson list, which a RecyclerView shows
 * through PlaybackAdapter, and the chosen lesson's stream addresses go to ZPlayer after a Wi-Fi
 * check. Playback positions are stored in PrefsUtil under a user-plus-lesson key when the lesson
 * changes or the activity stops, and they come back as the seek point. A Handler counts watched
 * seconds into a JSON string saved as "PlayTime", which the next launch uploads through
 * AddressEditPresenter. Each listed lesson is also recorded in OfflineStore on one background
 * thread, and adapter messages can toggle downloads through a bound ZYDownloadService.
 */
package com.zalronix.zybuilder.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edge.pcdn.PcdnManager;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.ZPlayer;
import com.zalronix.zybuilder.adapter.PlaybackAdapter;
import com.zalronix.zybuilder.config.AppPrefs;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.AddressEditContract;
import com.zalronix.zybuilder.contract.LiveContract;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.ZYAddressDelete;
import com.zalronix.zybuilder.httpbean.ZYPlayLuBoBean;
import com.zalronix.zybuilder.httpbean.ZYPlayerListBean;
import com.zalronix.zybuilder.presenter.AddressEditPresenter;
import com.zalronix.zybuilder.presenter.PlaybackPresenter;
import com.zalronix.zybuilder.service.CourseRecord;
import com.zalronix.zybuilder.service.OfflineStore;
import com.zalronix.zybuilder.service.ZYDownloadService;
import com.zalronix.zybuilder.utils.CommonUtils;
import com.zalronix.zybuilder.utils.NetworkUtils2;
import com.zalronix.zybuilder.utils.PrefsUtil;
import com.zalronix.zybuilder.utils.StatusBarUtils;
import com.zalronix.zybuilder.utils.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频播放的界面
 */
public class ZYPlayBackActivity extends BaseActivity implements ZPlayer.PlayerCallback, AddressEditContract.AddressEditView, LiveContract.LiveView {
    @BindView(R.id.play_backImage)
    ImageView playBackImage;
    @BindView(R.id.play_linout)
    LinearLayout playLinout;
    @BindView(R.id.play_text)
    TextView playText;
    @BindView(R.id.view_super_player)
    ZPlayer viewSuperPlayer;
    @BindView(R.id.plat_recyclerview)
    RecyclerView platRecyclerview;
    /**
     * Shared by the adapter, the player list and downloadLesson. showLiveData only appends to it,
     * so positions stay valid across responses.
     */
    private List<ZYPlayLuBoBean.DataBean> lessonList;
    private PlaybackAdapter lessonAdapter;
    /**
     * Read from the "Backstage" preference. When true, onPause and onResume skip the player's own
     * pause and resume hooks.
     */
    private boolean inBackstage;
    private int lastPosition;
    /**
     * Preference key of the lesson now loaded. It is null until the first selection, so the
     * save-before-switch steps skip it the first time.
     */
    private String currentLessonId;
    private PlaybackPresenter lessonListPresenter;
    private int pageSize;
    private int pageNumber;
    private String startDate;
    private int seekPosition;
    /**
     * Holds "data", the session start time, and "shichang", the watched-second count as text. The
     * whole object is rewritten to "PlayTime" on every tick.
     */
    private JSONObject playInfoJson;
    /**
     * Message 0 is a self-rescheduling one-second tick, message 1 stops the tick, and message 4
     * carries a "server_id" bundle for startDownload. The adapter receives this handler through
     * setHandler.
     */
    @SuppressLint("HandlerLeak")
    private Handler timeHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Removing queued ticks first keeps a single chain alive, so an extra
                    // sendEmptyMessage(0) cannot make the count run twice as fast.
                    timeHandler.removeMessages(0);
                    watchedSeconds++;
                    try {
                        playInfoJson.put("shichang", Integer.toString(watchedSeconds));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The record is saved on every tick, so at most about a second of counting is
                    // lost if the process dies. For example, after 90 ticks "shichang" is "90".
                    PrefsUtil.put(ZYPlayBackActivity.this, "PlayTime", playInfoJson.toString());
                    timeHandler.sendEmptyMessageDelayed(0, 1000);
                    break;
                case 1:
                    timeHandler.removeMessages(0);
                    break;
                case 4:
                    Bundle bundle = msg.getData();
                    if (null != bundle) {
                        int serverId = bundle.getInt("server_id");
                        startDownload(serverId);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Stays null until onServiceConnected, which is why startDownload may have to park its
     * request.
     */
    private ZYDownloadService.DownloadBinder downloadBinder;
    private int watchedSeconds = 0;
    private int subjectId;
    private int directoryId;
    private AddressEditPresenter playRecordPresenter;
    /**
     * A single worker runs the downloadLesson writes one at a time in submission order, off the UI
     * thread.
     */
    private ExecutorService recordExecutor = Executors.newFixedThreadPool(1);
    private int classTypeId;

    /**
     * 通过Binder下载课件
     */
    private void bindDownloadService() {
        Intent intent = new Intent(activity, ZYDownloadService.class);
        // BIND_AUTO_CREATE creates the service if it is not running. The binding is made on the
        // application context rather than on this activity.
        activity.getApplicationContext().bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * Binds the service on every call; downloadBinder is only set once onServiceConnected fires,
     * so the first call may update status and defer the start or pause until then.
     */
    private void startDownload(int serverId) {
        //绑定服务
        bindDownloadService();
        File dir = CommonUtils.getDownloadDir(activity);
        if (null == dir) {
            Toast.makeText(activity, "未检测到有SD卡不能缓存课件", Toast.LENGTH_SHORT).show();
            return;
        }

        // The record must already exist; downloadLesson stores one for each lesson that
        // showLiveData delivers.
        CourseRecord record = OfflineStore.findVideo(activity, serverId);
        String tstopUrl = record.tstopUrl;
        // Only records with a stream path get their status toggled. With an empty path the code
        // goes straight to start or pause.
        if (tstopUrl.length() > 0) {
            //从下载列表中查，如果正在下载，不做任何操作
            if (ZYDownloadService.downloadTasks.containsKey(tstopUrl)) {
                return;
            } else {
                // 切换该课件的下载状态
                if (record.downloadStatus == 3) {
                    OfflineStore.updateDownloadStatus(activity, serverId, 2);
                } else {
                    OfflineStore.updateDownloadStatus(activity, serverId, 3);
                }
            }
        }
        if (null != downloadBinder) {
            // The pause flag is true when the record's status field equals 1.
            downloadBinder.startOrPause(serverId, record.downloadStatus == 1);
        } else {
            pendingServerId = serverId;
            pendingPause = record.downloadStatus == 1;
        }
    }

    /**
     * Holds one deferred request. A second call before the service connects overwrites it, so only
     * the latest server id is sent.
     */
    private Integer pendingServerId;
    private boolean pendingPause;

    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            String text = name + "";
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast assumes the binder comes from ZYDownloadService running in this process.
            downloadBinder = (ZYDownloadService.DownloadBinder) service;
            if (pendingServerId != null) {
                // Replays the request that startDownload parked, then clears it so it is sent only
                // once.
                downloadBinder.startOrPause(pendingServerId, pendingPause);
                pendingServerId = null;
            }
        }
    };


    /**
     * Reached from the non-Wi-Fi dialog's continue button and from playWithNetworkCheck. It saves
     * the outgoing lesson's position, loads the saved position of the new one and sets all quality
     * addresses on the player.
     */
    private void playLesson(final int position) {
        lessonAdapter.selectRecord(position);
        // The position must be saved under the old key before currentLessonId is replaced, or it
        // would be stored against the new lesson.
        lastPosition = viewSuperPlayer.getCurrentPosition();
        if (currentLessonId != null) {
            PrefsUtil.put(activity, currentLessonId, lastPosition);
        }
        // This key joins the user table id with the lesson id, e.g. user 12 and lesson 345 give
        // "12345"; onSelect uses the same key, so both paths read the same saved position.
        currentLessonId = AppPrefs.getUserTableId() + lessonList.get(position).getLessonId();
        // The stored value is a playback position. Anything above 0 means the lesson was watched
        // before, so playback resumes there with a toast.
        int lessonId = (int) PrefsUtil.get(activity, currentLessonId, 0);
        if (lessonId > 0) {
            seekPosition = (int) PrefsUtil.get(activity, currentLessonId, 0);
            ToastUtils.create(this, "继续上一次播放", Toast.LENGTH_SHORT).show();

        } else {
            seekPosition = 0;
        }
        // This low-quality address is built directly, without PcdnManager, and goes only to
        // setTpUrl.
        String lowUrl = AppPrefs.getSiteBoFangProtocol() + "://" + AppPrefs.getSiteType() + "/" + lessonList.get(position).getTsTopUrl() + "/low.m3u8";
        String highUrl1 = AppPrefs.getSiteBoFangProtocol() + "://" + AppPrefs.getSiteType() + "/" + lessonList.get(position).getTsTopUrl();
        // The address actually played is the stream path passed through PcdnManager.PCDNAddress
        // with "/low.m3u8" appended to the result.
        String highUrl = PcdnManager.PCDNAddress("vod",highUrl1) + "/low.m3u8";
        String superUrl1 = AppPrefs.getSiteBoFangProtocol() + "://" + AppPrefs.getSiteType() + "/" + lessonList.get(position).getHighPath();
        String superURL = PcdnManager.PCDNAddress("vod",superUrl1);
        String hdUrl1 = AppPrefs.getSiteBoFangProtocol() + "://" + AppPrefs.getSiteType() + "/" + lessonList.get(position).getMidPath();
        String hdUrl = PcdnManager.PCDNAddress("vod",hdUrl1);
        // The high-path address goes to setHighUrl and the mid-path address goes to setSuperURL.
        // Both are routed through PcdnManager without a suffix.
        viewSuperPlayer.setHighUrl(superURL);
        viewSuperPlayer.setSuperURL(hdUrl);
        viewSuperPlayer.setTpUrl(lowUrl);
        viewSuperPlayer.setTitle(lessonList.get(position).getLessonName()).play(highUrl, seekPosition);
        viewSuperPlayer.startPlay();
    }

    /**
     * Dims or restores the whole window. Callers use 0.4 while the non-Wi-Fi popup is open, and
     * the popup's dismiss listener puts it back to 1.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void initView() {
        // On Lollipop and later the status bar is simply coloured. Earlier versions make it
        // translucent and size the top_statusbar spacer to its height, shown only in portrait.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0
            StatusBarUtils.setStatusBarColor(this, R.color.colorPrimary);
        } else {
            StatusBarUtils.setTranslucentStatus(this);
            View view = findViewById(R.id.top_statusbar);
            ViewGroup.LayoutParams param = view.getLayoutParams();
            param.height = StatusBarUtils.getStatusBarHeight(this);
            view.setLayoutParams(param);
            view.setVisibility(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? View.VISIBLE : View.GONE);

        }
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        lessonList = new ArrayList<>();
        inBackstage = (boolean) PrefsUtil.get(this, "Backstage", false);

        playInfoJson = new JSONObject();
        // The session start time, in this format, is stored as "data" so each uploaded time record
        // carries its start.
        startDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        try {
            playInfoJson.put("data", startDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        playRecordPresenter = new AddressEditPresenter(this, this);
        // Only online sessions upload the previous record and start counting; offline sessions
        // count no watch time.
        if (NetworkUtils2.isConnected(activity)) {
            // An empty "PlayTime" means there is no earlier record, so nothing is uploaded.
            if (!PrefsUtil.get(activity, "PlayTime", "").equals("")) {
                playRecordPresenter.requestUploadLearnTime((String) PrefsUtil.get(this, "PlayTime", ""));
            }
            timeHandler.sendEmptyMessage(0);
        }

        lessonListPresenter = new PlaybackPresenter(this);
        Intent intent = getIntent();
        String name = intent.getStringExtra("subj");
        String classId = intent.getStringExtra("classTypeId");
        String iD = intent.getStringExtra("subjectID");
        String directoryId1 = intent.getStringExtra("key_directory_id");

        // The reply arrives in showLiveData, which fills lessonList.
        lessonListPresenter.requestLivePlayback(iD, classId,directoryId1);
        playText.setText(name);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        platRecyclerview.setLayoutManager(manager);
        platRecyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        lessonAdapter = new PlaybackAdapter(lessonList, this, playLinout);
        lessonAdapter.setHandler(timeHandler);
        platRecyclerview.setAdapter(lessonAdapter);
        // Gestures and the top control are turned off. Starting playback hides playBackImage, and
        // completion shows it again.
        viewSuperPlayer.setLive(false).setShowTopControl(false).setSupportGesture(false).setPlayerCallback(this).setScaleType("fitXY").setPlayerSize(0, viewSuperPlayer.getMeasuredHeight()).setOnPlayerStartListener(new ZPlayer.OnPlayerStartListener() {
            @Override
            public void onStart() {
                playBackImage.setVisibility(View.GONE);
            }
        }).setOnCompleteListener(new ZPlayer.OnCompleteListener() {
            @Override
            public void onComplete() {
                playBackImage.setVisibility(View.VISIBLE);
            }
        }).setOnProgressListener(new ZPlayer.OnProgressListener() {
            @Override
            public void onProgress(int currentPosition, int duration) {
            }
        }).setOnSeekListener(new ZPlayer.OnSeekListener() {
            @Override
            public void onSeek(int currentPosition, int duration) {
            }
        }).setFullscreenListener(new ZPlayer.FullscreenListener() {
            @Override
            public void onFullscreenChanged(boolean isFullScreen) {
                // Entering fullscreen hides the status bar and lets the window extend past the
                // screen insets; leaving reverses both flags.
                if (isFullScreen) {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    getWindow().setAttributes(attrs);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    // Only KitKat also toggles the spacer view that initView sized for versions
                    // before Lollipop.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                        View view = findViewById(R.id.top_statusbar);
                        view.setVisibility(View.GONE);
                    }

                } else if (!isFullScreen) {
                    WindowManager.LayoutParams attr = getWindow().getAttributes();
                    attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow().setAttributes(attr);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                        View view = findViewById(R.id.top_statusbar);
                        view.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        lessonAdapter.setSelectListener(new PlaybackAdapter.OnPlaybackSelectListener() {
            @Override
            public void onSelect(int position) {
                // Unlike playLesson, this path plays the PCDN stream directly on Wi-Fi. On other
                // networks it defers to the dialog, whose continue button goes through playLesson.
                if (NetworkUtils2.isNetworkAvailable(activity)) {
                    lastPosition = viewSuperPlayer.getCurrentPosition();
                    if (currentLessonId != null) {
                        PrefsUtil.put(activity, currentLessonId, lastPosition);
                    }
                    currentLessonId = AppPrefs.getUserTableId() + lessonList.get(position).getLessonId();
                    int lessonId = (int) PrefsUtil.get(activity, currentLessonId, 0);
                    if (lessonId > 0) {
                        seekPosition = (int) PrefsUtil.get(activity, currentLessonId, 0);
                        Toast.makeText(activity, "继续上一次播放", Toast.LENGTH_SHORT).show();
                    } else {
                        seekPosition = 0;
                    }
                    String lowUrl1 = AppPrefs.getSiteBoFangProtocol() + "://" + AppPrefs.getSiteType() + "/" + lessonList.get(position).getTsTopUrl();
                    String lowUrl = PcdnManager.PCDNAddress("vod", lowUrl1) + "/low.m3u8";
                    String highurl1 = AppPrefs.getSiteBoFangProtocol() + "://" + AppPrefs.getSiteType() + "/" + lessonList.get(position).getHighPath();
                    String highurl = PcdnManager.PCDNAddress("vod",highurl1 ) ;
                    String midurl1 = AppPrefs.getSiteBoFangProtocol() + "://" + AppPrefs.getSiteType() + "/" + lessonList.get(position).getMidPath();
                    String midurl = PcdnManager.PCDNAddress("vod",midurl1 );
                    viewSuperPlayer.setHighUrl(highurl);
                    viewSuperPlayer.setSuperURL(midurl);
                    if (NetworkUtils2.isWifi(ZYPlayBackActivity.this)) {
                        viewSuperPlayer.setTitle(lessonList.get(position).getLessonName()).play(lowUrl, seekPosition);
                        viewSuperPlayer.startPlay();
                    } else {
                        setWindowAlpha(0.4f);
                        showNonWifiDialog(position, lowUrl);
                    }

                } else {
                    Toast.makeText(activity, "请检查网络", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Passes the app's internal files directory to AppPrefs on every launch.
        AppPrefs.setInnerStorage(getFilesDir().getAbsolutePath());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play;
    }

    @Override
    public void onBackPressed() {
        // The player gets first refusal on Back; the activity closes only when the player does not
        // consume the press.
        if (viewSuperPlayer != null && viewSuperPlayer.handleBackPressed()) {
            return;
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.tvFeedback)
    public void onClick() {
        finish();
    }

    @Override
    public void onWifiConnected() {
    }

    @Override
    public void onMobileNetwork() {

    }

    @Override
    public void onNetworkDisconnected() {

    }

    @Override
    public void onNoNetwork() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (viewSuperPlayer != null)
            viewSuperPlayer.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        if (viewSuperPlayer != null)
            viewSuperPlayer.onDestroy();
        // removeCallbacksAndMessages(null) drops every queued message, including pending ticks, so
        // nothing writes "PlayTime" after destroy.
        timeHandler.sendEmptyMessage(1);
        timeHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // With "Backstage" enabled the player is not paused when the activity leaves the
        // foreground.
        if (!inBackstage) {
            if (viewSuperPlayer != null)
                viewSuperPlayer.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!inBackstage) {
            if (viewSuperPlayer != null)
                viewSuperPlayer.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saving here lets the next selection of this lesson resume from where the user left it.
        int lastPosition = viewSuperPlayer.getCurrentPosition();
        PrefsUtil.put(this, currentLessonId, lastPosition);
    }

    /**
     * Runs on recordExecutor. It builds an offline record from the lesson plus the subjectId and
     * directoryId fields, with empty download and play addresses.
     */
    public void downloadLesson(final ZYPlayLuBoBean.DataBean lesson) {
        CourseRecord courseRecord = new CourseRecord();
        courseRecord.serverId = lesson.getLessonId();
        courseRecord.examId = subjectId;
        courseRecord.classId = directoryId;
        courseRecord.name = lesson.getLessonName();
        courseRecord.downloadUrl = "";
        courseRecord.playUrl = "";
        courseRecord.tstopUrl = lesson.getTsTopUrl();
        courseRecord.orderId = lesson.getLessonType();
        courseRecord.iconPath = UserPrefs.getUserGroupId();

        // The existence check picks insert or update, so a lesson that is submitted again
        // refreshes its row rather than duplicating it.
        if (!OfflineStore.isVideoSaved(activity,
                courseRecord.serverId,
                subjectId,
                courseRecord.classId)) {
            courseRecord.insert(activity);

        } else {
            courseRecord.update(activity);
        }
    }

    @Override
    public void showLiveData(ZYPlayLuBoBean bean) {
        // Does nothing unless the result is "true" and at least one lesson came back.
        if (bean.getResult().equals("true") && bean.getData() != null && bean.getData().size() > 0) {

            //解析返回的数据
            bean.getData().get(0).setRecod(true);
            lessonList.addAll(bean.getData());
            //通知界面刷新
            lessonAdapter.notifyDataSetChanged();
            if (viewSuperPlayer != null) {
                List<ZYPlayerListBean> zyPlayerListBeenList = new ArrayList<>();
                // The player list mirrors this response with its index as position, so entry i
                // matches lessonList only while the list holds a single response.
                for (int i = 0; i < bean.getData().size(); i++) {
                    ZYPlayerListBean zyPlayerListBean = new ZYPlayerListBean();
                    if (i == 0) {
                        zyPlayerListBean.setRecod(true);
                    }
                    zyPlayerListBean.setLessonName(bean.getData().get(i).getLessonName());
                    zyPlayerListBean.setPostion(i);
                    zyPlayerListBeenList.add(zyPlayerListBean);
                }
                viewSuperPlayer.setPlayerList(zyPlayerListBeenList);
            }
            // The loop covers all of lessonList, so lessons from earlier responses are queued
            // again and take the update branch.
            for (int i = 0; i < lessonList.size(); i++) {
                final int position = i;
                recordExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        downloadLesson(lessonList.get(position));
                    }
                });
            }
        }
    }

    /**
     * The lessonUrl argument is not read. Continuing always rebuilds the addresses through
     * playLesson.
     */
    public void showNonWifiDialog(final int position, final String lessonUrl) {
        View pluView = LayoutInflater.from(this).inflate(R.layout.popuwindow_mainlogin, null);
        final PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(pluView);
        TextView textView = (TextView) pluView.findViewById(R.id.information);
        textView.setText("你正在使用非wifi网络");
        final TextView cancelText = (TextView) pluView.findViewById(R.id.cancel_login);
        cancelText.setText("停止播放");
        TextView exitText = (TextView) pluView.findViewById(R.id.go_login);
        exitText.setText("继续播放");

        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(playLinout, Gravity.CENTER, 0, 0);
        // Restores full window brightness however the popup closes, whether by either button or by
        // Back while it has focus.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1);
            }
        });
        // 取消按钮点击
        cancelText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        exitText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismissing first undoes the dimming before playback starts.
                popupWindow.dismiss();
                playLesson(position);
            }
        });
    }

    /**
     * Without a network it only shows a toast. On Wi-Fi it plays immediately; on any other network
     * it dims the window and asks first.
     */
    public void playWithNetworkCheck(final int position) {
        if (NetworkUtils2.isNetworkAvailable(activity)) {
            if (NetworkUtils2.isWifi(this)) {
                playLesson(position);
            } else {
                setWindowAlpha(0.4f);
                showNonWifiDialog(position, "");

            }
        } else {
            ToastUtils.create(this, "请检查网络", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void showAddressResult(ZYAddressDelete addressDelete) {
    }

}
