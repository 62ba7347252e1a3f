/*
 * Receives the directory-jump broadcast and passes its "directory" and "directoryStr" extras to
 * the registered TextCallback. Nothing happens unless the action is "ACTION_INTENT_DIRECTORY",
 * "directory" is non-empty and a listener has been set.
 */
package com.zalronix.zybuilder.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zalronix.zybuilder.callback.TextCallback;

/**
 * 描述：主页广播监听，监听进入目录page跳转
 */
public class HomeBroadcastReceiver extends BroadcastReceiver {

    /**
     * Null until setListener is called; while null, matching broadcasts are dropped without
     * effect.
     */
    public TextCallback listener;

    public void setListener(TextCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("ACTION_INTENT_DIRECTORY")) {
            String directory = intent.getStringExtra("directory");
            String directoryStr = intent.getStringExtra("directoryStr");
            if(!TextUtils.isEmpty(directory)&&!directory.equals("")){
                if (listener != null) {
                    listener.onInput(directory,directoryStr);
                }
            }

        }
    }

}
