/*
 * Plays one video whose title and base URL come from intent extras. initData builds the stream
 * address, then either starts playback at once on Wi-Fi or dims the window and asks first. The
 * player's other options and listeners are set after that choice, on both paths. Back presses,
 * configuration changes and the pause, resume and destroy lifecycle calls are forwarded to the
 * player.
 */
package com.zalronix.zybuilder.activity;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.edge.pcdn.PcdnManager;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.ZPlayer;
import com.zalronix.zybuilder.customview.IosAlertDialog;
import com.zalronix.zybuilder.utils.NetworkUtils2;

public class VideoPlayActivity extends FullScreenBaseActivity {

    /**
     * These three fields are assigned by VideoPlayActivity_ViewBinding from the layout ids in the
     * annotations.
     */
    @BindView(R.id.video_layout)
    View mVideoLayout;
    @BindView(R.id.player)
    ZPlayer player;
    @BindView(R.id.play_layout)
    View mPlayLauyout;
    private String videoTitle, videoUrl;

    @Override
    public void initData() {
        videoTitle = getIntent().getStringExtra("key_title");
        videoUrl = getIntent().getStringExtra("key_video_url");
        // An empty or missing URL shows an error toast and returns before the player is configured
        // at all.
        if (TextUtils.isEmpty(videoUrl)) {
            showToast(R.string.strVideoUrlError);
            return;
        } else {
            // A fixed playlist path is appended before the address is rewritten; for example,
            // ".../v1" becomes ".../v1/low.m3u8".
            videoUrl = videoUrl + "/low.m3u8";
        }
        // PcdnManager.PCDNAddress with the "vod" type returns the address that the player is
        // actually given.
        videoUrl = PcdnManager.PCDNAddress("vod", videoUrl);
        player.setFullScreenOnly(true);
        //播放器优先判断是否是wifi状态，如果非wifi状态，则提示
        if (NetworkUtils2.isWifi(this)) {
            player.setTitle(videoTitle)
                    .setVideoUrl(videoUrl);
            player.startPlay();
        } else {
            // Off Wi-Fi, playback waits for the dialog, and the window stays at 40% opacity until
            // the user chooses.
            showNonWifiDialog();
            setWindowAlpha(0.4f);
        }

        // These settings run after startPlay on the Wi-Fi path and before it on the dialog path.
        player.setLive(false)
                .setShowTopControl(false)
                .setPlayMode(1)
                .setSupportGesture(true)
                .setScaleType("fitXY")
                .setPlayerSize(0, player.getMeasuredHeight())
                .setOnCompleteListener(new ZPlayer.OnCompleteListener() {
                    @Override
                    public void onComplete() {
                    }
                })
                .setOnBackListener(new Runnable() {
                    @Override
                    public void run() {

                    }
                })
                .setOnProgressListener(new ZPlayer.OnProgressListener() {
                    @Override
                    public void onProgress(int progress, int currentPosition) {

                    }
                })
                .setOnSeekListener(new ZPlayer.OnSeekListener() {
                    @Override
                    public void onSeek(int beforeSeekProgress, int afterSeekProgress) {

                    }
                })
                .setFullscreenListener(new ZPlayer.FullscreenListener() {
                    @Override
                    public void onFullscreenChanged(boolean isLand) {
                    }
                });
    }


    /**
     * Window opacity from 0 to 1; it is set back to full opacity when continuing from the dialog.
     */
    private void setWindowAlpha(float alphaValue) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alphaValue;
        getWindow().setAttributes(lp);
    }

    /**
     * Continuing plays the title and URL prepared in initData; stopping finishes the activity
     * without playing.
     */
    public void showNonWifiDialog() {
        IosAlertDialog dialog = new IosAlertDialog(this);
        dialog.setTitleText(getString(R.string.strTips))
                .setMessage("你正在使用非wifi网络")
                .setRightButton("继续播放", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setWindowAlpha(1f);
                        player.setTitle(videoTitle)
                                .setVideoUrl(videoUrl);
                        player.startPlay();
                    }
                })
                .setLeftButton("停止播放", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        dialog.show();

    }

    @Override
    public void onBackPressed() {
        // The player gets the first chance at a back press. When handleBackPressed returns true,
        // the player has used the press and the activity stays open.
        if (player != null && player.handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (null != player) {
            player.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Destroy, pause and resume each run the activity's own version first, then forward to the
     * player only when it is not null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != player) {
            player.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != player) {
            player.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != player) {
            player.onResume();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_player;
    }
}
