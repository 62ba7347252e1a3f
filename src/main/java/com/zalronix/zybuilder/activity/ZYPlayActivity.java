/*
 * Plays a course's recorded lessons. It asks the presenter for the lesson list, then builds the
 * catalogue and related-material tabs and the lesson list, and starts the first lesson, asking
 * first when the device is on mobile data. A main-thread Handler counts watched seconds into a
 * JSON object saved in preferences, uploads play progress every 30 seconds, and is stopped and
 * restarted by the lifecycle callbacks. Per-lesson playback positions are saved in preferences so
 * that switching lessons stores the old position and resumes the new one. Download requests arrive
 * as EventBus events, pass through the Handler, and go to a bound download service, held back
 * until the binding completes.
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
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.edge.pcdn.PcdnManager;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.ZPlayer;
import com.zalronix.zybuilder.placeholder.EmptyView;
import com.zalronix.zybuilder.adapter.LessonDownloadAdapter;
import com.zalronix.zybuilder.contract.AddressEditContract;
import com.zalronix.zybuilder.contract.LiveContract;
import com.zalronix.zybuilder.customview.dialog.MyDialog;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.config.AppPrefs;
import com.zalronix.zybuilder.flycotablayout.SlidingTabLayout;
import com.zalronix.zybuilder.fragment.PlayCourseCatalogueFragment;
import com.zalronix.zybuilder.fragment.PlayRelatedDataFragment;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.ZYAddressDelete;
import com.zalronix.zybuilder.httpbean.ZYPlayLuBoBean;
import com.zalronix.zybuilder.httpbean.ZYPlayerListBean;
import com.zalronix.zybuilder.httpbean.event.VideoEvent;
import com.zalronix.zybuilder.httpbean.event.VideoEvent2;
import com.zalronix.zybuilder.presenter.PlaybackPresenter;
import com.zalronix.zybuilder.presenter.AddressEditPresenter;
import com.zalronix.zybuilder.service.ZYDownloadService;
import com.zalronix.zybuilder.service.CourseRecord;
import com.zalronix.zybuilder.service.OfflineStore;
import com.zalronix.zybuilder.utils.PrefsUtil;
import com.zalronix.zybuilder.utils.CommonUtils;
import com.zalronix.zybuilder.utils.NetworkUtils2;
import com.zalronix.zybuilder.utils.ToastUtils;
import com.zalronix.zybuilder.utils.CommonUtils2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 看直播，视频的Activity
 *
 */
public class ZYPlayActivity extends BaseActivity implements ZPlayer.PlayerCallback, AddressEditContract.AddressEditView, LiveContract.LiveView {

    public boolean autoPlayEnabled;

    /**
     * A single worker thread, so the CourseRecord writes queued by showLiveData run one at a time
     * in the order they were submitted, off the main thread.
     */
    private ExecutorService threadPool = Executors.newFixedThreadPool(1);

    // 是否在后台继续播放
    private boolean backstageEnabled;
    /**
     * Player position read just before switching lessons and saved under the outgoing lessonKey.
     */
    private int currentPosition;
    /**
     * Position at which the newly chosen lesson starts: the saved value when it is above 0,
     * otherwise 0.
     */
    private int seekPosition;
    /**
     * Preference key of the lesson now playing. It stays null until a lesson is first started,
     * which is why the save steps in playLesson and playLessonDirect check it.
     */
    private String lessonKey;
    /**
     * Copied into every record written by downloadLesson and passed to the saved-video check, so
     * it is part of how records are matched.
     */
    private int examId;

    @BindView(R.id.play_linout)
    LinearLayout playLinout;

    @BindView(R.id.play_backImage)
    ImageView playBackImage;

    @BindView(R.id.play_text)
    TextView playText;

    @BindView(R.id.play_relative)
    RelativeLayout playRelative;

    /**
     * The back image closes the screen; the top bar button opens ZYFuntalkActivity on top of it.
     */
    @OnClick({R.id.play_backImage, R.id.topBarButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.play_backImage:
                finish();
                break;
            case R.id.topBarButton:
                Intent intent = new Intent(activity, ZYFuntalkActivity.class);
                startActivity(intent);
                break;
        }
    }

    @BindView(R.id.view_super_player)
    ZPlayer viewSuperPlayer;

    @BindView(R.id.plat_recyclerview)
    RecyclerView platRecyclerview;

    /**
     * Given timerHandler in initData, so the adapter can post messages to it.
     */
    private LessonDownloadAdapter platAdapter;

    /**
     * Backs the adapter and is indexed by position in playLesson and playLessonDirect. It stays
     * empty until showLiveData receives a non-empty lesson list.
     */
    private List<ZYPlayLuBoBean.DataBean> lessonList;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.slTab)
    SlidingTabLayout slidingTabLayout;

    private ArrayList<Fragment> fragments;
    /**
     * Holds "data" (the session start time) and "shichang" (seconds watched). Its text form is
     * saved under "PlayTime", and initData uploads it on the next launch.
     */
    private JSONObject playTimeJson;
    private AddressEditPresenter playRecordPresenter;
    private String startTime;
    /**
     * Counts up only while tick messages (what 0) are flowing, and is kept across stops so
     * counting resumes where it left off.
     */
    private int watchSeconds = 0;
    private PlaybackPresenter lessonPresenter;

    // 当前播放课程的ID
    private int currentLessonId;
    /**
     * The response list from showLiveData. The selection and click callbacks read lesson ids from
     * it by position, so it must be in the same order as lessonList, which it is because both are
     * filled from the same response.
     */
    private List<ZYPlayLuBoBean.DataBean> lessonDataList;
    private EmptyView layoutHelper;

    /**
     * Runs on the main thread and handles three message codes: 0 is a one-second tick, 1 stops
     * ticking, and 4 starts or toggles a download.
     */
    @SuppressLint("HandlerLeak")
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:// 每秒计时
                    // Removing queued ticks before scheduling the next one keeps at most one tick
                    // pending. If initData and onResume each send 0 back to back, the first to be
                    // handled removes the second, so the count rises by one per second rather than
                    // two.
                    removeMessages(0);
                    watchSeconds++;
                    try {
                        playTimeJson.put("shichang", Integer.toString(watchSeconds));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Saved on every tick so the seconds count survives the activity being killed;
                    // initData uploads it on the next launch.
                    PrefsUtil.put(ZYPlayActivity.this, "PlayTime", playTimeJson.toString());
                    timerHandler.sendEmptyMessageDelayed(0, 1000);
                    // Fires at 30, 60, 90 and so on seconds, uploading the player's duration, its
                    // current position and currentLessonId.
                    if (watchSeconds % 30 == 0) {
                        playRecordPresenter.requestUploadPlayProgress("", viewSuperPlayer.getDuration(),
                                viewSuperPlayer.getCurrentPosition(), currentLessonId);
                    }
                    break;
                case 1:// 停止计时
                    // Only the pending tick is dropped; watchSeconds is kept, so the next 0
                    // message carries on from the same count.
                    removeMessages(0);
                    break;
                // Message 4 carries the lesson's server id under "server_id" and starts or toggles that
                // download on the main thread.
                case 4:
                    Bundle b = msg.getData();
                    if (b != null) {
                        startDownload(b.getInt("server_id"));
                    }
                    break;
            }
        }
    };
    private String directoryId = "4";

    @Override
    protected void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play;
    }

    /**
     * Registers with EventBus so itemClick receives events, and records the session start time. It
     * uploads any learn-time JSON left from an earlier session and starts ticking only when
     * connected. Then it reads the intent extras, requests the lesson list (answered in
     * showLiveData), and configures the player and the lesson adapter.
     */
    @Override
    public void initData() {
        fragments = new ArrayList<>();
        EventBus.getDefault().register(this);
        ZYApplicationLike.getInstance().addActivity(this);

        layoutHelper = new EmptyView(playLinout);

        // 是否在后台继续播放
        backstageEnabled = (Boolean) PrefsUtil.get(activity, "Backstage", false);

        playTimeJson = new JSONObject();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The pattern gives a year-month-day hour:minute:second string, stored under "data" as the
        // session start.
        startTime = formatter.format(new Date());
        try {
            playTimeJson.put("data", startTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        playRecordPresenter = new AddressEditPresenter(this, this);
        // When offline, the leftover "PlayTime" JSON is neither uploaded nor replaced here;
        // ticking still starts later from onResume.
        if (NetworkUtils2.isConnected(activity)) {
            if (!PrefsUtil.get(activity, "PlayTime", "").equals("")) {
                playRecordPresenter.requestUploadLearnTime((String) PrefsUtil.get(this, "PlayTime", ""));
            }
            timerHandler.sendEmptyMessage(0);
        }

        lessonPresenter = new PlaybackPresenter(this);

        Intent intent = getIntent();
        String bankid = intent.getStringExtra("subjectID");//科目id
        String packageId = intent.getStringExtra("key_package_id");//商品id
        String lid = intent.getStringExtra("classTypeId");//分类id
        String subjtitle = intent.getStringExtra("subj");//科目名
        directoryId = intent.getStringExtra("key_directory_id");

        playText.setText(subjtitle);

        // The reply arrives in showLiveData through the LiveView callback.
        lessonPresenter.requestLiveRoom(packageId, bankid, lid, "3");

        lessonList = new ArrayList<>();
        viewSuperPlayer
                .setAutoPlay(false)
                // 是否循环播放
                .setLoopEnabled(false)
                .setSupportGesture(false)
                .setActivity(this)
                // 视频比例
                .setScaleType("fitXY")
                .setPlayerSize(0, viewSuperPlayer.getMeasuredHeight())
                // monitor when the video is playing or not
                .setOnPlayerStartListener(new ZPlayer.OnPlayerStartListener() {
                    @Override
                    public void onStart() {
                        // The back image is hidden while the video plays and shown again on pause,
                        // so it only appears over a paused player.
                        playBackImage.setVisibility(View.GONE);
                    }
                })
                .setOnPauseAction(new Runnable() {
                    @Override
                    public void run() {
                        playBackImage.setVisibility(View.VISIBLE);
                    }
                })
                // 监听播放进度回调
                .setOnProgressListener(new ZPlayer.OnProgressListener() {
                    @Override
                    public void onProgress(int percent, int secondaryPercent) {
                    }
                })
                .setOnSeekListener(new ZPlayer.OnSeekListener() {
                    @Override
                    public void onSeek(int percent, int secondaryPercent) {
                    }
                })
                // 开始全屏、结束全屏 回调
                .setFullscreenListener(new ZPlayer.FullscreenListener() {
                    @Override
                    public void onFullscreenChanged(boolean isFullscreen) {
                        //全屏
                        if (isFullscreen) {
                            WindowManager.LayoutParams params = ZYPlayActivity.this.getWindow().getAttributes();
                            // Entering fullscreen sets FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS;
                            // on API 19 only, the top_statusbar view is also hidden. The else
                            // branch reverses each of these steps.
                            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                            ZYPlayActivity.this.getWindow().setAttributes(params);
                            ZYPlayActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                            if (android.os.Build.VERSION.SDK_INT == 19) {
                                findViewById(R.id.top_statusbar).setVisibility(View.GONE);
                            }

                        } else {// 小屏
                            if (!isFullscreen) {
                                WindowManager.LayoutParams attr = ZYPlayActivity.this.getWindow().getAttributes();
                                attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                ZYPlayActivity.this.getWindow().setAttributes(attr);
                                ZYPlayActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                                if (android.os.Build.VERSION.SDK_INT == 19) {
                                    findViewById(R.id.top_statusbar).setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                });
        platAdapter = new LessonDownloadAdapter(ZYPlayActivity.this, lessonList, playLinout);
        // Gives the adapter the same Handler that runs the timer, so it can post messages such as
        // code 4 onto the main thread.
        platAdapter.setHandler(timerHandler);
        platRecyclerview.setAdapter(platAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ZYPlayActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        platRecyclerview.setLayoutManager(linearLayoutManager);
        platAdapter.setSelectListener(new LessonDownloadAdapter.OnRecordSelectListener() {
            @Override
            public void onSelect(int position) {
                // Selecting a row changes only the id reported by the 30-second progress upload;
                // it does not start playback.
                currentLessonId = lessonDataList.get(position).getLessonId();
            }
        });
        // Stores the app-private files directory path in AppPrefs, set on every launch.
        AppPrefs.setInnerStorage(getFilesDir().getAbsolutePath());
    }


    /**
     * Type 1 plays the lesson at the event position and makes it the current lesson. Type 2 asks
     * for a download, with the event position used as the server id in message 4.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void itemClick(VideoEvent videoEvent) {
        // 点击回调
        switch (videoEvent.getType()) {
            case 1:
                playLesson(videoEvent.getPosition());
                currentLessonId = lessonDataList.get(videoEvent.getPosition()).getLessonId();
                break;
            case 2:
                // A value of "0" in IsGuoQi marks an expired course; the download is refused with
                // a toast.
                if ("0".equals(videoEvent.getIsGuoQi())) {
                    ToastUtils.showToast(getString(R.string.string_expire_course_down));
                } else {
                    // 下载回调
                    Message message = timerHandler.obtainMessage();
                    message.what = 4;
                    Bundle b = new Bundle();
                    b.putInt("server_id", videoEvent.getPosition());
                    message.setData(b);
                    timerHandler.sendMessage(message);
                }
                break;
        }
    }

    // 将课程信息写入或更新到本地记录
    public void downloadLesson(ZYPlayLuBoBean.DataBean dataBean) {
        CourseRecord cr = new CourseRecord();
        {
            cr.serverId = dataBean.getLessonId();
            cr.examId = examId;
            cr.classId = dataBean.getClassId();
            cr.name = dataBean.getLessonName();
            cr.downloadUrl = "";
            cr.playUrl = "";
            cr.tstopUrl = dataBean.getTsTopUrl();
            cr.orderId = dataBean.getLessonType();
            cr.iconPath = UserPrefs.getUserGroupId();
        }
        if (!OfflineStore.isVideoSaved(activity, cr.serverId, examId, cr.classId)) {
            cr.insert(activity);
        } else {
            cr.update(activity);
        }
    }

    /**
     * Confirming plays the lesson through playLessonDirect; the other button just closes the
     * dialog. The normalUrl argument is not read here.
     */
    public void showMobileDataDialog(final int position, final String normalUrl) {
        MyDialog.newInstance("温馨提示", "您正在使用手机流量观看视频\n继续播放将产生流量费用"
                , "暂不播放", "继续播放")
                .setConfirmCallback(new MyDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        playLessonDirect(position);
                    }
                }).show(getSupportFragmentManager());
    }

    @Override
    public void onBackPressed() {
        // When the player reports that it handled the back press itself, the activity stays open.
        if (viewSuperPlayer != null && viewSuperPlayer.handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onNetworkDisconnected() {
        Toast.makeText(this, "网络链接断开", Toast.LENGTH_SHORT).show();
    }

    /**
     * Stops ticking, then removes every queued message and callback, including any pending
     * download message, and unregisters from EventBus so no events reach a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (viewSuperPlayer != null) {
            viewSuperPlayer.onDestroy();
        }
        timerHandler.sendEmptyMessage(1);
        timerHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Ticking stops on every pause. The video itself is paused only when background playback is
     * turned off in the "Backstage" preference.
     */
    @Override
    protected void onPause() {
        super.onPause();
        timerHandler.sendEmptyMessage(1);
        if (!backstageEnabled) {
            if (viewSuperPlayer != null) {
                viewSuperPlayer.pause();
            }
        }
    }

    /**
     * Ticking restarts on every resume, even when offline. Playback resumes only when background
     * playback is off, mirroring onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        timerHandler.sendEmptyMessage(0);
        if (!backstageEnabled) {
            if (viewSuperPlayer != null) {
                viewSuperPlayer.startPlay();
            }
        }


    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * The player gets the new configuration before the activity's own handling runs.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (viewSuperPlayer != null) {
            viewSuperPlayer.onConfigurationChanged(newConfig);
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Wi-Fi plays at once, other networks first show the mobile-data dialog, and no network shows
     * a toast.
     */
    public void playLessonWithCheck(int position) {
        if (NetworkUtils2.isNetworkAvailable(activity)) {
            if (NetworkUtils2.isWifiConnected(ZYPlayActivity.this)) {
                playLessonDirect(position);
            } else {
                showMobileDataDialog(position, "");
            }
        } else {
            ToastUtils.create(ZYPlayActivity.this, "请检查网络", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * @param position 课程列表里课程的序号
     */
    private void playLesson(int position) {
        boolean isNetworkAvailable = NetworkUtils2.isNetworkAvailable(activity);
        if (isNetworkAvailable) {
            // An expired lesson (IsGuoQi "0") is refused before any saved position changes, so the
            // current lesson keeps playing.
            if (CommonUtils2.isCollectionNotEmpty(lessonList) && "0".equals(lessonList.get(position).getIsGuoQi())) {
                ToastUtils.showToast(getString(R.string.string_expire_course));
                return;
            }

            // Saves where the outgoing lesson stopped, under its own key, before lessonKey is
            // replaced.
            currentPosition = viewSuperPlayer.getCurrentPosition();
            // 将记录保存本地
            if (lessonKey != null) {
                PrefsUtil.put(activity, lessonKey, currentPosition);
            }
            // The key is the user table id and lesson id joined, the same key playLessonDirect uses.
            lessonKey = AppPrefs.getUserTableId() + lessonList.get(position).getLessonId();
            // A stored value of 120000 makes seekPosition 120000 and shows the resume toast; a
            // stored 0, or no stored value, starts from 0.
            if ((Integer) PrefsUtil.get(activity, lessonKey, 0) > 0) {
                seekPosition = (Integer) PrefsUtil.get(activity, lessonKey, 0);
                Toast.makeText(activity, "继续上一次播放", Toast.LENGTH_SHORT).show();
            } else {
                seekPosition = 0;
            }

            String lessonName = lessonList.get(position).getLessonName();
            // Trimmed so that stray whitespace in the server path does not end up inside the
            // stream URL.
            String TSTopUrl = lessonList.get(position).getTsTopUrl().trim();
            // The high and mid paths are joined to the configured scheme and host, and each is
            // passed through PcdnManager.PCDNAddress with "vod" before being handed to the player.
            String HighUrl = PcdnManager.PCDNAddress("vod", AppPrefs.getVideoScheme() + "://" + AppPrefs.getVideoHost() + "/" + lessonList.get(position).getHighPath());
            String SuperURL = PcdnManager.PCDNAddress("vod", AppPrefs.getVideoScheme() + "://" + AppPrefs.getVideoHost() + "/" + lessonList.get(position).getMidPath());

            viewSuperPlayer.setHighUrl(HighUrl);
            viewSuperPlayer.setSuperURL(SuperURL);

            String url = AppPrefs.getVideoScheme() + "://" + AppPrefs.getVideoHost() + "/" + TSTopUrl + "/low.m3u8";
            url = PcdnManager.PCDNAddress("vod", url);

            boolean isWifiConnected = NetworkUtils2.isWifiConnected(this);
            //如果是Wi-Fi环境
            if (isWifiConnected) {
                viewSuperPlayer.setTitle(lessonName)
                        .play(url, seekPosition);
                viewSuperPlayer.startPlay();
            } else {
                showMobileDataDialog(position, url);
            }
        } else {
            Toast.makeText(activity, "请检查网络", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * On connect it keeps the binder and replays the one deferred request, then clears it. Only
     * one request is held, so a second startDownload before the connection completes replaces the
     * first.
     */
    private ServiceConnection downloadConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            downloadBinder = (ZYDownloadService.DownloadBinder) service;
            if (pendingServerId != null) {
                downloadBinder.startOrPause(pendingServerId, pendingPause);
                pendingServerId = null;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    private ZYDownloadService.DownloadBinder downloadBinder;
    private Integer pendingServerId;
    private boolean pendingPause;

    /**
     * Binds through the application context with BIND_AUTO_CREATE, so the binding belongs to the
     * application rather than to this activity's lifecycle.
     */
    private void bindDownloadService() {
        Intent intent = new Intent(activity, ZYDownloadService.class);
        activity.getApplicationContext().bindService(intent, downloadConnection, Context.BIND_AUTO_CREATE);
    }


    private void startDownload(int serverId) {
        // Binding is asynchronous, so downloadBinder is still null on the very first call; the
        // start or pause is then deferred to onServiceConnected.
        bindDownloadService();

        // Without a download directory it stops here, although the service bind has already been
        // requested.
        if (CommonUtils.getDownloadDir(activity) == null) {
            Toast.makeText(activity, "未检测到有SD卡不能缓存课件", Toast.LENGTH_SHORT).show();
            return;
        }

        // Looks up the record that downloadLesson wrote for this server id.
        CourseRecord cr = OfflineStore.findVideo(activity, serverId);

        String tstopUrl = cr.tstopUrl;
        // An empty tstopUrl skips both the running-task check and the status toggle, but the start
        // or pause below still happens.
        if (tstopUrl.length() > 0) {
            // A task already running for this stream path means nothing further is done, and no
            // refresh event is posted.
            if (ZYDownloadService.downloadTasks.containsKey(tstopUrl)) {
                return;
            }
            // 切换下载状态
            if (cr.downloadStatus == 3) {
                OfflineStore.updateDownloadStatus(activity, serverId, 2);
            } else {
                OfflineStore.updateDownloadStatus(activity, serverId, 3);
            }
        }
        if (downloadBinder != null) {
            // 状态为1时暂停，否则开始下载
            downloadBinder.startOrPause(serverId, cr.downloadStatus == 1);
        } else {
            pendingServerId = serverId;
            pendingPause = cr.downloadStatus == 1;
        }

        // 前台更新状态
        EventBus.getDefault().post(new VideoEvent2());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saves the playing lesson's position on every stop, so a relaunch can resume it through
        // the preference check in playLesson and playLessonDirect.
        int currentPosition = viewSuperPlayer.getCurrentPosition();
        PrefsUtil.put(this, lessonKey, currentPosition);
    }

    /**
     * 设置tab标题
     */
    private String[] getTabTitles() {
        // The titles are in the same order as the fragments added in showLiveData: catalogue
        // first, related material second.
        return new String[]{"课程目录", "相关资料"};
    }

    @Override
    public void showAddressResult(ZYAddressDelete addressCreate) {

    }

    /**
     * Only a "true" result string with a non-empty list fills the lesson list, starts playback and
     * queues record writes. Any other reply shows a "no video" dialog whose confirm button closes
     * the screen. The tabs are set up on every "true" reply, even an empty one.
     */
    @Override
    public void showLiveData(ZYPlayLuBoBean response) {
        if (response.getResult().equals("true")) {
            PlayCourseCatalogueFragment playCourseCatalogueFragment = PlayCourseCatalogueFragment.newInstance(response.getData());
            fragments.add(playCourseCatalogueFragment);//课程目录F

            if (CommonUtils2.isCollectionNotEmpty(response.getData())) {
                String lessonId = "" + response.getData().get(0).getLessonId();
                // Related material is loaded for the first lesson's id; an empty list gets a
                // fragment created without an id.
                PlayRelatedDataFragment playRelatedDataFragment = PlayRelatedDataFragment.newInstance(lessonId);//相关资料
                fragments.add(playRelatedDataFragment);
            } else {
                fragments.add(new PlayRelatedDataFragment());
            }

            if (CommonUtils2.isCollectionNotEmpty(response.getData())) {
                currentLessonId = response.getData().get(0).getLessonId();
            }

            this.lessonDataList = response.getData();
            slidingTabLayout.setViewPager(viewPager, getTabTitles(), ZYPlayActivity.this, fragments, 0);
            TextView titleView = slidingTabLayout.getTitleView(0);
            titleView.getPaint().setFakeBoldText(true);

            if (response.getData() != null && response.getData().size() > 0) {
                layoutHelper.restore();
                // The first lesson is flagged both here and in the player list, so both lists
                // start with row 0 marked.
                response.getData().get(0).setRecod(true);
                lessonList.addAll(response.getData());
                platAdapter.notifyDataSetChanged();
                if (viewSuperPlayer != null) {
                    List<ZYPlayerListBean> playerList = new ArrayList<>();
                    for (int i = 0; i < response.getData().size(); i++) {
                        ZYPlayerListBean playerListBean = new ZYPlayerListBean();
                        if (i == 0) {
                            playerListBean.setRecod(true);
                        }
                        playerListBean.setLessonName(response.getData().get(i).getLessonName());
                        // Each player entry stores its index so that it maps back to the same
                        // position in lessonList.
                        playerListBean.setPostion(i);
                        playerList.add(playerListBean);
                    }
                    viewSuperPlayer.setPlayerList(playerList);
                }
                // The first lesson goes through the network check, so on mobile data the user is
                // asked before anything plays.
                playLessonWithCheck(0);
                final List<ZYPlayLuBoBean.DataBean> lessons = response.getData();
                for (int i = 0; i < lessons.size(); i++) {
                    final int index = i;
                    // One task per lesson; the single pool thread writes the records in list order
                    // without blocking the main thread.
                    threadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            downloadLesson(lessons.get(index));
                        }
                    });
                }
            } else {
                MyDialog.newInstance("", "暂无视频", "", "确定")
                        .setConfirmCallback(new MyDialog.ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }
                        }).show(getSupportFragmentManager());
            }
        } else {
            MyDialog.newInstance("", "暂无视频", "", "确定")
                    .setConfirmCallback(new MyDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    }).show(getSupportFragmentManager());
        }
    }

    /**
     * Plays without checking the network; it is called after the Wi-Fi check or after the user
     * confirms the mobile-data dialog. It also moves the adapter's selection to this row.
     */
    private void playLessonDirect(int position) {
        if (CommonUtils2.isCollectionNotEmpty(lessonList) && "0".equals(lessonList.get(position).getIsGuoQi())) {
            ToastUtils.showToast(getString(R.string.string_expire_course));
            return;
        }
        platAdapter.selectRecord(position);
        currentPosition = viewSuperPlayer.getCurrentPosition();
        // 将记录保存本地
        if (lessonKey != null) {
            PrefsUtil.put(activity, lessonKey, currentPosition);
        }
        lessonKey = AppPrefs.getUserTableId() + lessonList.get(position).getLessonId();
        if ((Integer) PrefsUtil.get(activity, lessonKey, 0) > 0) {
            seekPosition = (Integer) PrefsUtil.get(activity, lessonKey, 0);
            ToastUtils.create(this, "继续上一次播放", Toast.LENGTH_SHORT).show();
        } else {
            seekPosition = 0;
        }

        String lessonName = lessonList.get(position).getLessonName();
        String TSTopUrl = lessonList.get(position).getTsTopUrl().trim();
        String HighUrl = PcdnManager.PCDNAddress("vod", AppPrefs.getVideoScheme() + "://" + AppPrefs.getVideoHost() + "/" + lessonList.get(position).getHighPath());
        String SuperURL = PcdnManager.PCDNAddress("vod", AppPrefs.getVideoScheme() + "://" + AppPrefs.getVideoHost() + "/" + lessonList.get(position).getMidPath());
        // The tp URL uses the untrimmed path and skips PCDNAddress, unlike the playback URL built
        // below.
        String tpUrl = AppPrefs.getVideoScheme() + "://" + AppPrefs.getVideoHost() + "/" + lessonList.get(position).getTsTopUrl() + "/low.m3u8";

        viewSuperPlayer.setTpUrl(tpUrl);
        viewSuperPlayer.setHighUrl(HighUrl);
        viewSuperPlayer.setSuperURL(SuperURL);

        String url = AppPrefs.getVideoScheme() + "://" + AppPrefs.getVideoHost() + "/" + TSTopUrl + "/low.m3u8";
        url = PcdnManager.PCDNAddress("vod", url);

        viewSuperPlayer.setTitle(lessonName)
                .play(url, seekPosition);
        viewSuperPlayer.startPlay();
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
     * 设置屏幕透明度
     * 0.0-1.0
     */
    private void setWindowAlpha(float alpha) {
        // Changing alpha on the window's layout params fades the whole window, and it takes effect
        // only once the params are set back on the window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }
}
