/*
 * Immutable click event for the course list. Fields are set only in the constructors and exposed
 * through getters, and the two-argument constructor leaves isGuoQi null.
 */
package com.zalronix.zybuilder.httpbean.event;

/**
 * 课程目录点击事件
 * type 1 播放，position 为列表位置；type 2 下载，position 为课时 id，isGuoQi 为 "0" 时课程已过期
 */
public class VideoEvent {
    private int type;
    private int position;
    private String isGuoQi;

    public VideoEvent(int type, int position) {
        this.type = type;
        this.position = position;
    }

    public VideoEvent(int type, int position, String isGuoQi) {
        this.type = type;
        this.position = position;
        this.isGuoQi = isGuoQi;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public String getIsGuoQi() {
        return isGuoQi;
    }
}
