// Stand-in for the Umeng share SDK's com.umeng.socialize.shareboard.SnsPlatform (not served): a
// share-board entry for one platform (see SHARE_MEDIA.toSnsPlatform()).
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
    public String mKeyword;
    public String mShowWord;
    public SHARE_MEDIA mPlatform;

    @Override
    public String toString() {
        return "SnsPlatform{" + mKeyword + "}";
    }
}
