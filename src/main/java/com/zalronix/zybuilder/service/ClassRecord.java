/*
 * Holds one class row in fields and writes it through the ContentResolver at
 * ClassContract.CONTENT_URI, tagging every insert and matching every update with the user id from
 * AppPrefs.
 */
package com.zalronix.zybuilder.service;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.zalronix.zybuilder.service.ClassContract.ClassColumns;
import com.zalronix.zybuilder.config.AppPrefs;

/**
 * In-memory row for the class table; only insert and update touch the database.
 */
public class ClassRecord {
    public int localId;
    public int serverId;
    public int examId;
    public int subjectId;
    public int classtypeId;
    public String name;
    public int orderId;
    public String iconPath;

    /**
     * Returns null without a context; otherwise returns whatever URI the resolver's insert gives
     * back. localId and iconPath are not written.
     */
    public Uri insert(Context context){
        if (context==null){
            return null;
        }
        ContentResolver cr=context.getContentResolver();
        ContentValues values=new ContentValues();
        values.put(ClassColumns.SERVER_ID,serverId);
        values.put(ClassColumns.EXAM_ID,examId);
        values.put(ClassColumns.SUBJECT_ID,subjectId);
        values.put(ClassColumns.CLASSTYPE_ID,classtypeId);
        values.put(ClassColumns.NAME,name);
        values.put(ClassColumns.USER, AppPrefs.getUserTableId());
        values.put(ClassColumns.ORDER_ID,orderId);
        return cr.insert(ClassContract.CONTENT_URI,values);
    }
    /**
     * Rewrites only name and order_id. The row is picked by server_id plus the current user, so
     * with serverId 12 the clause reads server_id=12 and user='<id>', and every matching row for
     * that user changes.
     */
    public void update(Context context){
        if (context==null){
            return;
        }
        ContentResolver cr=context.getContentResolver();
        ContentValues values=new ContentValues();
        values.put(ClassContract.ClassColumns.NAME,name);
        values.put(ClassContract.ClassColumns.ORDER_ID,orderId);
        String where=ClassContract.ClassColumns.SERVER_ID+"="+serverId+" and "+ClassContract.ClassColumns.USER+"='"+
                AppPrefs.getUserTableId()+"'";
        cr.update(ClassContract.CONTENT_URI,values,where,null);
    }
}
