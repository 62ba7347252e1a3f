// Stand-in for the Umeng share SDK's com.umeng.socialize.bean.SHARE_MEDIA (not served): the
// platforms the app offers, each with the keyword the SDK gives it.
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

public enum SHARE_MEDIA {
    QQ("qq", "QQ"),
    QZONE("qzone", "QQ空间"),
    WEIXIN("wxsession", "微信"),
    WEIXIN_CIRCLE("wxtimeline", "朋友圈"),
    SINA("sina", "新浪微博");

    private final String keyword;
    private final String showWord;

    SHARE_MEDIA(String keyword, String showWord) {
        this.keyword = keyword;
        this.showWord = showWord;
    }

    public SnsPlatform toSnsPlatform() {
        SnsPlatform platform = new SnsPlatform();
        platform.mKeyword = keyword;
        platform.mShowWord = showWord;
        platform.mPlatform = this;
        return platform;
    }

    @Override
    public String toString() {
        return keyword;
    }
}
