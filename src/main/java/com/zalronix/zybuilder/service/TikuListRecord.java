/*
 * Holds one tikulist row and saves it through the ContentResolver at TikuListContract.CONTENT_URI.
 * insert writes the whole row with the user id from AppPrefs; update later refreshes only six
 * columns of the rows for the same paper_id and user, so the other columns keep what insert
 * stored.
 */
package com.zalronix.zybuilder.service;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.zalronix.zybuilder.config.AppPrefs;

/**
 * In-memory row for tikulist. data2 has a column but insert never writes it.
 */
public class TikuListRecord {
    public int serverId;
    public String rId;
    public String lastId;
    public int examId;
    public String paperId;
    /**
     * paperType is an int but its column is TEXT, so 2 is stored as '2'.
     */
    public int paperType;
    public String paperTypeName;
    public String paperName;
    public int score;
    public String num;
    public String rightNum;
    public String allNum;
    public String state;
    public String examTime;
    public String isSave;
    public String isRec;
    public String zuotiMoshi;
    public int sumScore;
    public String kaoshiTime;
    public String shengyuTime;
    public String yizuoTimuNum;
    /**
     * updateTime is a long written into a TEXT column, where it is kept as decimal text.
     */
    public long updateTime;
    public String data0;
    public String data1;
    /**
     * update does not write data2 either, nor data0 or data1.
     */
    public String data2;

    /**
     * Returns null without a context; otherwise the URI from the resolver's insert. Every field
     * except data2 goes in, and the user column comes from AppPrefs rather than a field.
     */
    public Uri insert(Context context){
        if (context==null){
            return null;
        }
        ContentResolver cr=context.getContentResolver();
        ContentValues values=new ContentValues();
        values.put(TikuListContract.TikuListColumns.SERVER_ID,serverId);
        values.put(TikuListContract.TikuListColumns.R_ID,rId);
        values.put(TikuListContract.TikuListColumns.LAST_ID,lastId);
        values.put(TikuListContract.TikuListColumns.EXAM_ID,examId);
        values.put(TikuListContract.TikuListColumns.PAPER_ID,paperId);
        values.put(TikuListContract.TikuListColumns.PAPER_TYPE,paperType);
        values.put(TikuListContract.TikuListColumns.PAPER_TYPE_NAME,paperTypeName);
        values.put(TikuListContract.TikuListColumns.PAPER_NAME,paperName);
        values.put(TikuListContract.TikuListColumns.SCORE,score);
        values.put(TikuListContract.TikuListColumns.NUM,num);
        values.put(TikuListContract.TikuListColumns.RIGHT_NUM,rightNum);
        values.put(TikuListContract.TikuListColumns.ALL_NUM,allNum);
        values.put(TikuListContract.TikuListColumns.STATE,state);
        values.put(TikuListContract.TikuListColumns.EXAM_TIME,examTime);
        values.put(TikuListContract.TikuListColumns.IS_SAVE,isSave);
        values.put(TikuListContract.TikuListColumns.IS_REC,isRec);
        values.put(TikuListContract.TikuListColumns.ZUOTI_MOSHI,zuotiMoshi);
        values.put(TikuListContract.TikuListColumns.SUM_SCORE,sumScore);
        values.put(TikuListContract.TikuListColumns.KAOSHI_TIME,kaoshiTime);
        values.put(TikuListContract.TikuListColumns.SHENGYU_TIME,shengyuTime);
        values.put(TikuListContract.TikuListColumns.YIZUO_TIMU_NUM,yizuoTimuNum);
        values.put(TikuListContract.TikuListColumns.UPDATE_TIME,updateTime);
        values.put(TikuListContract.TikuListColumns.DATA0,data0);
        values.put(TikuListContract.TikuListColumns.DATA1,data1);
        values.put(TikuListContract.TikuListColumns.USER, AppPrefs.getUserTableId());
        return cr.insert(TikuListContract.CONTENT_URI,values);
    }

    /**
     * Matches the current user's row by paper_id; server_id is left as inserted.
     */
    public void update(Context context){
        if (context==null){
            return;
        }
        ContentResolver cr=context.getContentResolver();
        ContentValues values=new ContentValues();
        // Only update_time, yizuo_timu_num, is_save, right_num, state and exam_time change;
        // scores, names and ids stay as inserted.
        values.put(TikuListContract.TikuListColumns.UPDATE_TIME,updateTime);
        values.put(TikuListContract.TikuListColumns.YIZUO_TIMU_NUM,yizuoTimuNum);
        values.put(TikuListContract.TikuListColumns.IS_SAVE,isSave);
        values.put(TikuListContract.TikuListColumns.RIGHT_NUM,rightNum);
        values.put(TikuListContract.TikuListColumns.STATE,state);
        values.put(TikuListContract.TikuListColumns.EXAM_TIME,examTime);
        // paperId is a String passed as a bound argument; it is never part of the SQL text
        // itself.
        String where= TikuListContract.TikuListColumns.PAPER_ID+"=? and "+
                TikuListContract.TikuListColumns.USER+"='"+ AppPrefs.getUserTableId()+"'";
        // The clause reads paper_id=? and user='<id>', so with paperId "P7" every row of paper P7
        // for the current user is updated. String.valueOf turns a null paperId into the text
        // "null", which matches only rows holding that literal text, not SQL NULL.
        cr.update(TikuListContract.CONTENT_URI,values,where,new String[]{String.valueOf(paperId)});
    }
}
