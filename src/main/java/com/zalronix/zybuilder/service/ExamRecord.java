/*
 * Keeps one exam row in fields and writes it through the ContentResolver, stamping the user column
 * from AppPrefs.
 */
package com.zalronix.zybuilder.service;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.zalronix.zybuilder.service.ExamContract.ExamColumns;
import com.zalronix.zybuilder.config.AppPrefs;

public class ExamRecord {
    /**
     * localId is never read or written by the methods here.
     */
    public int localId;
    public int serverId;
    public String name;
    public int orderId;
    public String iconPath;

    /**
     * Returns null if context is null, else the URI the resolver returns; localId and iconPath are
     * not stored.
     */
    public Uri insert(Context context){
        if (context==null){
            return null;
        }
        ContentResolver cr=context.getContentResolver();
        ContentValues values=new ContentValues();
        values.put(ExamColumns.SERVER_ID,serverId);
        values.put(ExamColumns.NAME,name);
        values.put(ExamColumns.USER, AppPrefs.getUserTableId());
        values.put(ExamColumns.ORDER_ID,orderId);
        return cr.insert(ExamContract.CONTENT_URI,values);
    }
    /**
     * Changes only name and order_id on rows matching server_id and the current user, e.g.
     * server_id=5 and user='<id>' for serverId 5.
     */
    public void update(Context context){
        if (context==null){
            return;
        }
        ContentResolver cr=context.getContentResolver();
        ContentValues values=new ContentValues();
        values.put(ExamContract.ExamColumns.NAME,name);
        values.put(ExamContract.ExamColumns.ORDER_ID,orderId);
        String where=ExamContract.ExamColumns.SERVER_ID+"="+serverId+" and "+ExamContract.ExamColumns.USER+"='"+AppPrefs.getUserTableId()+"'";
        cr.update(ExamContract.CONTENT_URI,values,where,null);
    }
}
