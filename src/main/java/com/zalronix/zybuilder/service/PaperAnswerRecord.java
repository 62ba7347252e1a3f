/*
 * Holds one answer row as public fields and writes it to a content provider table at
 * TikuContract.CONTENT_URI, where each field maps to one column. insert adds the whole record as a
 * new row, and update rewrites every column of the matching row. The narrower update methods write
 * only a subset of columns, such as progress, question text, score or favorite. Rows are matched
 * by server_id and the user id from AppPrefs, and some methods also match paper_id. Callers fill
 * the fields before calling, because each method reads them at call time.
 */
package com.zalronix.zybuilder.service;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import com.zalronix.zybuilder.config.AppPrefs;

public class PaperAnswerRecord {

    public static final int STATUS_0 = 0;
    public static final int STATUS_1 = 1;
    public static final int STATUS_2 = 2;
    public static final int STATUS_3 = 3;
    public static final int STATUS_4 = 4;
    public static final int STATUS_5 = 5;

    /**
     * Row key in every update selection, always paired with the user id from AppPrefs.
     */
    public int serverId;
    public int parentId;
    public int subjectId;
    public int practiceMode;
    /**
     * Part of the selection only in update, updateAnswerProgress and updateFavorite; the other
     * update methods ignore it when matching.
     */
    public int paperId;
    public int subjectType;
    /**
     * Stored in the shoucang_id column.
     */
    public String favoriteId;
    /**
     * Stored in the shichang column.
     */
    public int duration;
    public int currentQuestion;
    public int currentIndex;
    public String difficulty;
    public String subjectName;
    public String paperTypeName;
    public String subjectTypeName;
    public String questionContentList;
    public String questionChoice;
    public String questionAnswer;
    public String questionExplain;
    public String questionKeyPoints;
    public String userAnswer;
    public String userScore;
    public String score;
    public int isSubQuestion;
    public int doCount;
    public int rightCount;
    public int userAllCount;
    public int userRightCount;
    public String updateTime;
    public String shareUrl;
    public String paperQuanZhanScore;
    /**
     * The only float field, stored as a float in paper_time_limit.
     */
    public float paperTimeLimit;
    public String paperIsBaocun;
    public String paperShareUrl;
    public String paperYizuoTimu;
    public String paperShengyuTime;
    public String paperScore;
    public String quanZhanZuoDa;
    public String quanZhanRightRate;
    public String yiCuoXiang;
    public String data0;
    public String data1;
    /**
     * Written to the user column by insert, update and updateQuestionContent, but no update
     * selection reads this field: they match on AppPrefs.getUserTableId(), so a row whose user
     * value differs is never found by them.
     */
    public String user;

    /**
     * Returns the Uri given by ContentResolver.insert, or null when context is null; no lookup for
     * an existing row with the same server_id is done first.
     */
    public Uri insert(Context context) {
        if (context == null) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put("server_id", serverId);
        values.put("parent_id", parentId);
        values.put("subject_id", subjectId);
        // Column names do not follow field names, so a new field needs its column name checked
        // against the table, e.g. practiceMode goes to zuoti_moshi and isSubQuestion to isxiaoti.
        values.put("zuoti_moshi", practiceMode);
        values.put("paper_id", paperId);
        values.put("subject_type", subjectType);
        values.put("shoucang_id", favoriteId);
        values.put("shichang", duration);
        values.put("current_timu", currentQuestion);
        values.put("current_index", currentIndex);
        values.put("sbj_nandu", difficulty);
        values.put("subject_name", subjectName);
        values.put("paper_type_name", paperTypeName);
        values.put("subject_type_name", subjectTypeName);
        values.put("timu_content_list", questionContentList);
        values.put("timu_choice", questionChoice);
        values.put("timu_answer", questionAnswer);
        values.put("timu_explain", questionExplain);
        values.put("timu_kaodian", questionKeyPoints);
        values.put("user_answer", userAnswer);
        values.put("user_score", userScore);
        values.put("score", score);
        values.put("isxiaoti", isSubQuestion);
        values.put("do_count", doCount);
        values.put("right_count", rightCount);
        values.put("user_all_count", userAllCount);
        values.put("user_right_count", userRightCount);
        values.put("update_time", updateTime);
        values.put("share_url", shareUrl);
        values.put("paper_quan_zhan_score", paperQuanZhanScore);
        values.put("paper_time_limit", paperTimeLimit);
        values.put("paper_is_baocun", paperIsBaocun);
        values.put("paper_share_url", paperShareUrl);
        values.put("paper_yizuo_timu", paperYizuoTimu);
        values.put("paper_shengyu_time", paperShengyuTime);
        values.put("paper_score", paperScore);
        values.put("quan_zhan_zuo_da", quanZhanZuoDa);
        values.put("quan_zhan_right_rate", quanZhanRightRate);
        values.put("yi_cuo_xiang", yiCuoXiang);
        values.put("data0", data0);
        values.put("data1", data1);
        values.put("user", user);
        return context.getContentResolver().insert(TikuContract.CONTENT_URI, values);
    }

    /**
     * Rewrites all columns, including the key columns, of rows matching server_id, the AppPrefs
     * user id and paper_id. The affected-row count is discarded, so when no row matches nothing is
     * written and no row is created.
     */
    public void update(Context context) {
        if (context == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("server_id", serverId);
        values.put("parent_id", parentId);
        values.put("subject_id", subjectId);
        values.put("zuoti_moshi", practiceMode);
        values.put("paper_id", paperId);
        values.put("subject_type", subjectType);
        values.put("shoucang_id", favoriteId);
        values.put("shichang", duration);
        values.put("current_timu", currentQuestion);
        values.put("current_index", currentIndex);
        values.put("sbj_nandu", difficulty);
        values.put("subject_name", subjectName);
        values.put("paper_type_name", paperTypeName);
        values.put("subject_type_name", subjectTypeName);
        values.put("timu_content_list", questionContentList);
        values.put("timu_choice", questionChoice);
        values.put("timu_answer", questionAnswer);
        values.put("timu_explain", questionExplain);
        values.put("timu_kaodian", questionKeyPoints);
        values.put("user_answer", userAnswer);
        values.put("user_score", userScore);
        values.put("score", score);
        values.put("isxiaoti", isSubQuestion);
        values.put("do_count", doCount);
        values.put("right_count", rightCount);
        values.put("user_all_count", userAllCount);
        values.put("user_right_count", userRightCount);
        values.put("update_time", updateTime);
        values.put("share_url", shareUrl);
        values.put("paper_quan_zhan_score", paperQuanZhanScore);
        values.put("paper_time_limit", paperTimeLimit);
        values.put("paper_is_baocun", paperIsBaocun);
        values.put("paper_share_url", paperShareUrl);
        values.put("paper_yizuo_timu", paperYizuoTimu);
        values.put("paper_shengyu_time", paperShengyuTime);
        values.put("paper_score", paperScore);
        values.put("quan_zhan_zuo_da", quanZhanZuoDa);
        values.put("quan_zhan_right_rate", quanZhanRightRate);
        values.put("yi_cuo_xiang", yiCuoXiang);
        values.put("data0", data0);
        values.put("data1", data1);
        values.put("user", user);
        // The selection is built by concatenation with null selectionArgs; the ints go in bare and
        // the user id is single-quoted. For example, serverId 12, paperId 3 and user id u1 give
        // "server_id=12 and user='u1' and paper_id=3".
        context.getContentResolver().update(TikuContract.CONTENT_URI, values,
                "server_id=" + serverId + " and user='" + AppPrefs.getUserTableId() + "' and paper_id=" + paperId, null);
    }

    /**
     * Saves in-progress state: saved flag, answered count, remaining time, answers and elapsed
     * time. It uses the same three-part match as update, so other columns keep their stored
     * values.
     */
    public void updateAnswerProgress(Context context) {
        if (context == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("server_id", serverId);
        values.put("paper_id", paperId);
        values.put("shoucang_id", favoriteId);
        values.put("paper_is_baocun", paperIsBaocun);
        values.put("paper_yizuo_timu", paperYizuoTimu);
        values.put("paper_shengyu_time", paperShengyuTime);
        values.put("user_answer", userAnswer);
        values.put("shichang", duration);
        context.getContentResolver().update(TikuContract.CONTENT_URI, values,
                "server_id=" + serverId + " and user='" + AppPrefs.getUserTableId() + "' and paper_id=" + paperId, null);
    }

    /**
     * Matches on server_id and user only, so every row with this server_id for the user, whatever
     * its paper_id, gets the same user_answer and shichang.
     */
    public void updateAnswerDuration(Context context) {
        if (context == null) {
            return;
        }
        ContentValues values = new ContentValues();
        // Writes server_id back with the value the selection already requires, so it leaves the
        // key unchanged.
        values.put("server_id", serverId);
        values.put("user_answer", userAnswer);
        values.put("shichang", duration);
        context.getContentResolver().update(TikuContract.CONTENT_URI, values,
                "server_id=" + serverId + " and user='" + AppPrefs.getUserTableId() + "'", null);
    }

    /**
     * Replaces the question text, choices, answer, explanation, key points, score and sub-question
     * flag on all of the user's rows with this server_id. It also writes the user field, so the
     * user column can change for later selections.
     */
    public void updateQuestionContent(Context context) {
        if (context == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("timu_content_list", questionContentList);
        values.put("timu_choice", questionChoice);
        values.put("timu_answer", questionAnswer);
        values.put("timu_explain", questionExplain);
        values.put("timu_kaodian", questionKeyPoints);
        values.put("score", score);
        values.put("isxiaoti", isSubQuestion);
        // If user differs from AppPrefs.getUserTableId(), the matched rows no longer satisfy the
        // user part of later selections.
        values.put("user", user);
        context.getContentResolver().update(TikuContract.CONTENT_URI, values,
                "server_id=" + serverId + " and user='" + AppPrefs.getUserTableId() + "'", null);
    }

    /**
     * Stores paper-level results and progress, matching on server_id and user only, so rows of any
     * paper_id with this server_id are changed.
     */
    public void updatePaperScore(Context context) {
        if (context == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("server_id", serverId);
        values.put("paper_id", paperId);
        values.put("shoucang_id", favoriteId);
        // The paper_score column takes the score field here, not paperScore, unlike insert and
        // update.
        values.put("paper_score", score);
        values.put("paper_quan_zhan_score", paperQuanZhanScore);
        values.put("paper_is_baocun", paperIsBaocun);
        values.put("paper_yizuo_timu", paperYizuoTimu);
        values.put("paper_shengyu_time", paperShengyuTime);
        context.getContentResolver().update(TikuContract.CONTENT_URI, values,
                "server_id=" + serverId + " and user='" + AppPrefs.getUserTableId() + "'", null);
    }

    /**
     * Changes only shoucang_id, on the row matching server_id, the AppPrefs user id and paper_id.
     */
    public void updateFavorite(Context context) {
        if (context == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("server_id", serverId);
        values.put("shoucang_id", favoriteId);
        context.getContentResolver().update(TikuContract.CONTENT_URI, values,
                "server_id=" + serverId + " and user='" + AppPrefs.getUserTableId() + "' and paper_id=" + paperId, null);
    }

    /**
     * Writes only user_score, to all of the user's rows with this server_id regardless of
     * paper_id.
     */
    public void updateUserScore(Context context) {
        if (context == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("user_score", userScore);
        context.getContentResolver().update(TikuContract.CONTENT_URI, values,
                "server_id=" + serverId + " and user='" + AppPrefs.getUserTableId() + "'", null);
    }
}
