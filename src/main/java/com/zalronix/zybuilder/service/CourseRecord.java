/*
 * Carries one course row, including download progress and play time, and writes it through the
 * ContentResolver at CourseContract.CONTENT_URI. insert writes the full row tagged with the
 * current user; update later rewrites only the name, URL, order and play-time columns, so download
 * state set at insert time stays until something else changes it. The checked flag lives only in
 * memory and is never written to the database.
 */
package com.zalronix.zybuilder.service;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.zalronix.zybuilder.service.CourseContract.CourseColumns;
import com.zalronix.zybuilder.config.AppPrefs;

import java.io.Serializable;

public class CourseRecord implements Serializable {
    /**
     * Values stored in download_status; insert writes downloadStatus as given and nothing here
     * checks the range.
     */
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_RUNNING = 1;
    public static final int STATUS_PAUSED = 2;
    public static final int STATUS_WAITING = 3;
    public static final int STATUS_DONE = 4;

    /**
     * localId is written by neither insert nor update.
     */
    public int localId;
    public int serverId;
    public int examId;
    public int subjectId;
    public int classtypeId;
    public int classId;
    public String name;
    public String playUrl;
    public String tstopUrl;
    public String downloadUrl;
    public int downloadStatus;
    public long downloadSize;
    public long totalSize;
    /**
     * playTime is rewritten by update, unlike downloadSize and totalSize.
     */
    public long playTime;
    public String localPath;
    public int orderId;
    public String iconPath;
    /**
     * Package-private and outside both SQL writes; reached through isChecked and setChecked. It is
     * not transient, so it travels with the object when serialized.
     */
    boolean checked;

    /**
     * Returns null without a context. Download progress and the local path are written only here;
     * update never changes them.
     */
    public Uri insert(Context context){
        if (context==null){
            return null;
        }
        ContentResolver cr=context.getContentResolver();
        ContentValues values=new ContentValues();
        values.put(CourseColumns.SERVER_ID,serverId);
        values.put(CourseColumns.EXAM_ID,examId);
        values.put(CourseColumns.SUBJECT_ID,subjectId);
        values.put(CourseColumns.CLASSTYPE_ID,classtypeId);
        values.put(CourseColumns.CLASS_ID,classId);
        values.put(CourseColumns.DOWNLOAD_URL,downloadUrl);
        values.put(CourseColumns.PLAY_URL,playUrl);
        values.put(CourseColumns.TSTOPURL,tstopUrl);
        values.put(CourseColumns.DOWNLOAD_STATUS,downloadStatus);
        values.put(CourseColumns.DOWNLOAD_SIZE,downloadSize);
        values.put(CourseColumns.TOTAL_SIZE,totalSize);
        values.put(CourseColumns.LOCAL_PATH,localPath);
        values.put(CourseColumns.PLAY_TIME,playTime);
        values.put(CourseColumns.NAME,name);
        // The user column comes from AppPrefs, not from a field, so a row belongs to whichever
        // user id AppPrefs returns at the moment of insert.
        values.put(CourseColumns.USER, AppPrefs.getUserTableId());
        values.put(CourseColumns.ORDER_ID,orderId);
        return cr.insert(CourseContract.CONTENT_URI,values);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Matches rows by server_id and the current user id, and rewrites name, order_id, play_url,
     * tstopurl and play_time; download_status, the sizes and local_path keep their stored values.
     * Nothing is returned, so callers cannot tell whether any row matched.
     */
    public void update(Context context){
        if (context==null){
            return;
        }
        ContentResolver cr=context.getContentResolver();
        ContentValues values=new ContentValues();
        values.put(CourseContract.CourseColumns.NAME,name);
        values.put(CourseContract.CourseColumns.ORDER_ID,orderId);
        values.put(CourseContract.CourseColumns.PLAY_URL,playUrl);
        values.put(CourseContract.CourseColumns.TSTOPURL,tstopUrl);
        values.put(CourseContract.CourseColumns.PLAY_TIME,playTime);
        String where=CourseContract.CourseColumns.SERVER_ID+"="+serverId+" and "+ CourseContract.CourseColumns.USER+"='"+
                AppPrefs.getUserTableId()+"'";
        cr.update(CourseContract.CONTENT_URI,values,where,null);
    }
}
