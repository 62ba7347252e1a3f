// Stand-in for the Gensee live-video SDK (proprietary, not served): join reports success on the main thread, no
// audio or video ever arrives, chat sends and mic/invite answers report success.
package com.gensee.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;

public class Player {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnPlayListener playListener;
    private OnChatListener chatListener;
    private GSVideoView videoView;
    private GSDocViewGx docView;
    private View chatView;
    private boolean inRoom;

    public void join(Context context, InitParam initParam, final OnPlayListener listener) {
        playListener = listener;
        inRoom = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (inRoom && playListener == listener && listener != null) {
                    listener.onJoin(OnPlayListener.JOIN_OK);
                }
            }
        });
    }

    public void leave() {
        inRoom = false;
    }

    public void release(Context context) {
        inRoom = false;
        playListener = null;
        chatListener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void setGSVideoView(GSVideoView videoView) {
        this.videoView = videoView;
    }

    public void setGSDocViewGx(GSDocViewGx docView) {
        this.docView = docView;
    }

    public void setGSChatView(View chatView) {
        this.chatView = chatView;
    }

    public void setOnChatListener(OnChatListener listener) {
        chatListener = listener;
    }

    public boolean chatToPublic(ChatMsg msg, OnTaskRet ret) {
        reportSuccess(ret);
        return true;
    }

    public boolean inviteAck(int type, boolean accept, OnTaskRet ret) {
        reportSuccess(ret);
        return true;
    }

    public boolean openMic(Context context, boolean open, OnTaskRet ret) {
        reportSuccess(ret);
        return true;
    }

    public boolean audioSet(boolean mute) {
        return true;
    }

    public boolean videoSet(boolean mute) {
        return true;
    }

    private void reportSuccess(final OnTaskRet ret) {
        if (ret == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ret.onTaskRet(true, 0, null);
            }
        });
    }
}
