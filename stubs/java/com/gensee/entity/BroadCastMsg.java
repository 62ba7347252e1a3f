// Stand-in for the Gensee live-video SDK (proprietary, not served): a broadcast notice from the room.
package com.gensee.entity;

public class BroadCastMsg {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
