// Stand-in for the Gensee live-video SDK (proprietary, not served): room chat callbacks.
package com.gensee.player;

import com.gensee.entity.ChatMsg;

public interface OnChatListener {
    void onChatWithPublic(ChatMsg msg);

    void onChatWithPerson(ChatMsg msg);

    void onChatcensor(String type, String id);

    void onPublish(boolean isPlaying);

    void onMute(boolean isMute);

    void onRoomMute(boolean isMute);

    void onReconnection();
}
