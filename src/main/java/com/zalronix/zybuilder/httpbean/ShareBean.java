/*
 * Pairs a display name and an int resource id with a share target of the UMeng SnsPlatform type;
 * all three are set by the constructor and can be replaced through setters.
 */
package com.zalronix.zybuilder.httpbean;

import com.umeng.socialize.shareboard.SnsPlatform;

/**
 * 分享的实体类
 */

public class ShareBean {

    String name;
    int resId;
    SnsPlatform mSnsPlatform;

    /**
     * Stores each argument as given; null values are accepted and show up later through the
     * getters.
     */
    public ShareBean(String name, int resId, SnsPlatform platform) {
        this.name = name;
        this.resId = resId;
        this.mSnsPlatform = platform;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public SnsPlatform getSnsPlatform() {
        return mSnsPlatform;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setSnsPlatform(SnsPlatform snsPlatform) {
        mSnsPlatform = snsPlatform;
    }

    @Override
    public String toString() {
        return "ShareBean{" +
                "name='" + name + '\'' +
                ", resId=" + resId +
                ", mSnsPlatform=" + mSnsPlatform +
                '}';
    }
}
