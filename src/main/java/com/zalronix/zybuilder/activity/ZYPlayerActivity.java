/*
 * Plays one lesson video full screen from the intent's extras. initData reads the path, title,
 * start position, live flag and local flag, and stops with a toast when the path is empty.
 * Otherwise it passes the address to the ZPlayer bound to R.id.player and starts playback at the
 * given position. The remaining overrides pass back presses, configuration changes and the pause,
 * resume and destroy events to that same player, each behind a null check.
 */
package com.zalronix.zybuilder.activity;

import android.content.res.Configuration;
import android.text.TextUtils;

import butterknife.BindView;

import com.edge.pcdn.PcdnManager;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.ZPlayer;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;

/**
 * 播放一节课程：本地缓存文件（"isLocal" 为 1）或网络地址，从 "currPosition" 处开始
 */
public class ZYPlayerActivity extends FullScreenBaseActivity {

    @BindView(R.id.player)
    ZPlayer player;

    private String title;
    private String path;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zyplayer;
    }

    @Override
    public void initData() {
        // Registers this screen in the application-wide activity list kept by ZYApplicationLike.
        ZYApplicationLike.getInstance().addActivity(this);
        boolean isLive = getIntent().getBooleanExtra("isLive", false);
        path = getIntent().getStringExtra("path");
        title = getIntent().getStringExtra("title");
        // The start position defaults to 0, so playback begins at the start when the caller sends
        // no position.
        int currPosition = getIntent().getIntExtra("currPosition", 0);
        int isLocal = getIntent().getIntExtra("isLocal", 0);
        if (TextUtils.isEmpty(path)) {
            showToast(R.string.strVideoUrlError);
            return;
        }
        // Network addresses go through PcdnManager like the other players; a cached file is
        // played as it is.
        if (isLocal != 1) {
            path = PcdnManager.PCDNAddress("vod", path);
        }
        player.setLive(isLive);
        player.setFullScreenOnly(true);
        player.setTitle(title)
                .play(path, currPosition);
    }

    @Override
    public void onBackPressed() {
        // When handleBackPressed returns true, the player has used the press itself and the
        // activity stays open; only otherwise does the normal back action run.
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
    protected void onDestroy() {
        super.onDestroy();
        if (null != player) {
            player.onDestroy();
        }
    }
}
