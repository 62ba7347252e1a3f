/*
 * Stores the start time per paper under the key "StartTime" plus the paper id (paper 12 uses
 * "StartTime12"); 0 means none has been saved.
 */
package com.zalronix.zybuilder.config;

import android.content.Context;

import com.zalronix.zybuilder.utils.PrefsUtil;

/**
 * 试卷开始作答的时间，按试卷 id 保存
 */
public class SubjectTimePrefs {

    public static long getStartTime(Context context, int paperId) {
        return (Long) PrefsUtil.get(context, "StartTime" + paperId, 0L);
    }

    public static void setStartTime(Context context, int paperId, long startTime) {
        PrefsUtil.put(context, "StartTime" + paperId, startTime);
    }
}
