/*
 * Reads and writes offline data for the current user through a ContentResolver, over course
 * download rows, class rows, question rows and paper list rows. Every selection built in this
 * class filters on the user column, using AppPrefs.getUserTableId(), except the delete in
 * clearAllQuestions. Question writes are keyed on server id and paper id through
 * isQuestionSavedForPaper. saveQuestion inserts or updates on that key, while savePaperState,
 * saveFavorite and saveUserAnswer only update an existing row. Readers either map cursor rows into
 * record objects and close the cursor, or return the open Cursor, which the caller must then
 * close.
 */
package com.zalronix.zybuilder.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalronix.zybuilder.httpbean.QuestionsBean;
import com.zalronix.zybuilder.httpbean.ZYHistoricalTest;
import com.zalronix.zybuilder.config.AppPrefs;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * All members are static and the class keeps no fields. The shared inputs are the user id from
 * AppPrefs and, for paper lists, the directory level from UserPrefs. Both are read again on every
 * call, so a change of user takes effect on the next call.
 */
public class OfflineStore {
    /**
     * Overwrites download_size on the current user's course row for this server id. If no row
     * matches, the update changes nothing and no row is created. updateLocalPath,
     * updateDownloadStatus, updateTotalSize and resetDownload use the same where clause.
     */
    public static void updateDownloadSize(Context context, int serverId, long downloadSize) {
        // A null context makes the call a silent no-op rather than an exception, as in the other
        // course-row writers.
        if (context == null) {
            return;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("download_size", downloadSize);
        // No selection args are passed, so the values go straight into the selection text and the
        // user id is wrapped in single quotes by hand. Example: serverId 12 and user id 3 give
        // server_id=12 and user='3'.
        context.getContentResolver().update(CourseContract.CONTENT_URI, contentValues, "server_id=" + serverId + " and user='" + AppPrefs.getUserTableId() + "'", null);
    }

    /**
     * resetDownload does not read this column back. It deletes whatever path its own caller passes
     * and then blanks local_path.
     */
    public static void updateLocalPath(Context context, int serverId, String localPath) {
        if (context == null) {
            return;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("local_path", localPath);
        context.getContentResolver().update(CourseContract.CONTENT_URI, contentValues, "server_id=" + serverId + " and user='" + AppPrefs.getUserTableId() + "'", null);
    }

    /**
     * The int written here decides which readers list the row. Example: writing 3 makes the row
     * appear in queryFailedVideos, queryUnfinishedVideos and findFirstDownloadingVideo, but not in
     * queryDownloadingVideos or the status 4 readers.
     */
    public static void updateDownloadStatus(Context context, int serverId, int downloadStatus) {
        if (context == null) {
            return;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("download_status", Integer.valueOf(downloadStatus));
        context.getContentResolver().update(CourseContract.CONTENT_URI, contentValues, "server_id=" + serverId + " and user='" + AppPrefs.getUserTableId() + "'", null);
    }

    /**
     * total_size is stored next to download_size. resetDownload sets both back to 0, and findVideo
     * and listDownloadedVideos read them with getLong.
     */
    public static void updateTotalSize(Context context, int serverId, long totalSize) {
        if (context == null) {
            return;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("total_size", totalSize);
        context.getContentResolver().update(CourseContract.CONTENT_URI, contentValues, "server_id=" + serverId + " and user='" + AppPrefs.getUserTableId() + "'", null);
    }

    /**
     * Sets download_status to 2 in one update on every row of the current user that has status 1
     * or 3, and leaves rows with 0, 2 or 4 alone. Afterwards queryDownloadingVideos and
     * queryFailedVideos return nothing for this user until a status is written again.
     * queryUnfinishedVideos still lists the same rows.
     */
    public static void pauseUnfinishedDownloads(Context context) {
        if (context == null) {
            return;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("download_status", 2);
        // The parentheses keep the two status tests inside the user filter. Without them, SQL
        // would read the condition as (user and status 1) or status 3, and other users' rows with
        // status 3 would change too.
        context.getContentResolver().update(CourseContract.CONTENT_URI, contentValues, "user='" + AppPrefs.getUserTableId() + "' and (download_status=" + 1 + " or download_status=" + 3 + ")", null);
    }

    /**
     * Copies paper-level progress into a record and updates only when the question row for
     * serverId and paperId already exists. Otherwise nothing is written and the values are
     * dropped. paperScore goes into the record's score field, and quanZhanScore goes into
     * paperQuanZhanScore.
     */
    public static void savePaperState(Context context, int serverId, int paperId, String shengyuTime, String isBaocun, String yizuoTimu, String quanZhanScore, String paperScore) {
        PaperAnswerRecord paperAnswerRecord = new PaperAnswerRecord();
        paperAnswerRecord.serverId = serverId;
        paperAnswerRecord.paperId = paperId;
        paperAnswerRecord.paperShengyuTime = shengyuTime;
        paperAnswerRecord.paperIsBaocun = isBaocun;
        paperAnswerRecord.paperYizuoTimu = yizuoTimu;
        paperAnswerRecord.paperQuanZhanScore = quanZhanScore;
        paperAnswerRecord.score = paperScore;
        // There is no insert path here; rows are created by saveQuestion, so the question must be
        // stored through it before this call can have any effect.
        if (isQuestionSavedForPaper(context, serverId, paperId)) {
            paperAnswerRecord.updatePaperScore(context);
        }
    }

    /**
     * Stores shoucangId as the favorite id of a stored question, under the same rule as
     * savePaperState. The row for serverId and paperId must already exist, or the call changes
     * nothing.
     */
    public static void saveFavorite(Context context, int serverId, String shoucangId, int paperId) {
        PaperAnswerRecord paperAnswerRecord = new PaperAnswerRecord();
        paperAnswerRecord.serverId = serverId;
        paperAnswerRecord.favoriteId = shoucangId;
        paperAnswerRecord.paperId = paperId;
        if (isQuestionSavedForPaper(context, serverId, paperId)) {
            paperAnswerRecord.updateFavorite(context);
        }
    }

    /**
     * No selection is passed, so unlike deleteQuestionsOfPaper this delete is limited neither to
     * the current user's rows nor to one paper. There is no null guard, so context must not be
     * null.
     */
    public static void clearAllQuestions(Context context) {
        context.getContentResolver().delete(TikuContract.CONTENT_URI, null, null);
    }

    /**
     * Removes the current user's question rows for one paper, sub-question rows included, because
     * the selection ignores isxiaoti. Afterwards the next saveQuestion for that paper inserts
     * instead of updating. Until then, savePaperState, saveFavorite and saveUserAnswer do nothing
     * for it. Context must not be null here.
     */
    public static void deleteQuestionsOfPaper(Context context, int paperId) {
        context.getContentResolver().delete(TikuContract.CONTENT_URI, "user='" + AppPrefs.getUserTableId() + "' and (paper_id=" + paperId + ")", null);
    }

    /**
     * Deletes the file at localPath, then sets download_status, download_size and total_size to 0
     * and local_path to an empty string on the course row. The file is removed before the row
     * update, so it is gone even when the update matches no row.
     */
    public static void resetDownload(Context context, int serverId, String localPath) {
        if (context == null) {
            return;
        }
        CommonUtils.deleteFile(localPath);
        ContentValues contentValues = new ContentValues();
        contentValues.put("download_status", 0);
        contentValues.put("local_path", "");
        contentValues.put("download_size", 0);
        contentValues.put("total_size", 0);
        context.getContentResolver().update(CourseContract.CONTENT_URI, contentValues, "server_id=" + serverId + " and user='" + AppPrefs.getUserTableId() + "'", null);
    }

    /**
     * Reads the current user's row for serverId from the ClassContract table. Unlike findVideo, a
     * missing row does not give null. The caller gets a fresh ClassRecord with its fields at their
     * initial values, so absence cannot be detected by a null check. Null is returned only for a
     * null context.
     */
    public static ClassRecord findCourse(Context context, int serverId) {
        if (context == null) {
            return null;
        }
        ClassRecord classRecord = new ClassRecord();
        Cursor query = context.getContentResolver().query(ClassContract.CONTENT_URI, null, "server_id=" + serverId + " and user='" + AppPrefs.getUserTableId() + "'", null, null);
        // Only the first matching row is read. On an empty cursor, moveToFirst returns false and
        // the mapping is skipped.
        if (query != null && query.moveToFirst()) {
            classRecord.serverId = query.getInt(query.getColumnIndex("server_id"));
            classRecord.examId = query.getInt(query.getColumnIndex("exam_id"));
            classRecord.subjectId = query.getInt(query.getColumnIndex("subject_id"));
            classRecord.classtypeId = query.getInt(query.getColumnIndex("classtype_id"));
            classRecord.name = query.getString(query.getColumnIndex("name"));
        }
        if (query != null) {
            query.close();
        }
        return classRecord;
    }

    /**
     * Returns an open cursor over the current user's course rows, which the caller must close. A
     * zero examId or classId drops that filter, so 0 for both lists every course row of the user.
     * Example: examId 5, classId 0 and user id 3 give user='3' and exam_id=5.
     */
    public static Cursor queryVideosByExam(Context context, int examId, int classId) {
        if (context == null) {
            return null;
        }
        String selection = "user='" + AppPrefs.getUserTableId() + "'";
        if (examId != 0) {
            selection = selection + " and exam_id=" + examId;
        }
        if (classId != 0) {
            selection = selection + " and class_id=" + classId;
        }
        return context.getContentResolver().query(CourseContract.CONTENT_URI, null, selection, null, null);
    }

    /**
     * Maps the first course row of the current user with this serverId into a CourseRecord.
     * Returns null when there is no such row or the context is null.
     */
    public static CourseRecord findVideo(Context context, int serverId) {
        if (context == null) {
            return null;
        }
        CourseRecord courseRecord = new CourseRecord();
        Cursor query = context.getContentResolver().query(CourseContract.CONTENT_URI, null, "user='" + AppPrefs.getUserTableId() + "' and server_id=" + serverId, null, null);
        if (query != null && query.moveToFirst()) {
            courseRecord.serverId = query.getInt(query.getColumnIndex("server_id"));
            courseRecord.examId = query.getInt(query.getColumnIndex("exam_id"));
            courseRecord.subjectId = query.getInt(query.getColumnIndex("subject_id"));
            courseRecord.classtypeId = query.getInt(query.getColumnIndex("classtype_id"));
            courseRecord.classId = query.getInt(query.getColumnIndex("class_id"));
            courseRecord.playUrl = query.getString(query.getColumnIndex("play_url"));
            courseRecord.tstopUrl = query.getString(query.getColumnIndex("tstopurl"));
            courseRecord.name = query.getString(query.getColumnIndex("name"));
            courseRecord.downloadStatus = query.getInt(query.getColumnIndex("download_status"));
            courseRecord.downloadSize = query.getLong(query.getColumnIndex("download_size"));
            courseRecord.totalSize = query.getLong(query.getColumnIndex("total_size"));
            courseRecord.playTime = query.getLong(query.getColumnIndex("play_time"));
            courseRecord.localPath = query.getString(query.getColumnIndex("local_path"));
            // A null local_path becomes an empty string, so localPath can be used without a null
            // check. Other string fields such as playUrl can still be null.
            if (courseRecord.localPath == null) {
                courseRecord.localPath = "";
            }
        } else {
            // Absence yields null here, and findFirstDownloadingVideo passes that null straight to
            // its caller.
            courseRecord = null;
        }
        if (query != null) {
            query.close();
        }
        return courseRecord;
    }

    /**
     * Collects the class_id values of the current user's course rows with download_status 4.
     * Several videos of one class collapse into one entry. Example: rows with class ids 8, 8 and
     * 11 give a set holding 8 and 11.
     */
    public static HashSet<Integer> findDownloadedClassIds(Context context) {
        if (context == null) {
            return null;
        }
        Cursor query = context.getContentResolver().query(CourseContract.CONTENT_URI, null, "user='" + AppPrefs.getUserTableId() + "' and download_status=4", null, null);
        HashSet<Integer> hashSet = new HashSet<>();
        // When no row matches, the result is null rather than an empty set, so callers must check
        // for null.
        if (query == null || !query.moveToFirst()) {
            hashSet = null;
        } else {
            // The loop walks positions 0 to getCount()-1; the earlier moveToFirst only serves to
            // detect an empty cursor.
            int i = 0;
            while (i < query.getCount()) {
                query.moveToPosition(i);
                hashSet.add(Integer.valueOf(query.getInt(query.getColumnIndex("class_id"))));
                i++;
            }
        }
        if (query != null) {
            query.close();
        }
        return hashSet;
    }

    /**
     * Open cursor over the same status 4 rows that findDownloadedClassIds reads; the caller must
     * close it.
     */
    public static Cursor queryDownloadedVideos(Context context) {
        if (context == null) {
            return null;
        }
        return context.getContentResolver().query(CourseContract.CONTENT_URI, null, "user='" + AppPrefs.getUserTableId() + "' and download_status=4", null, null);
    }

    /**
     * Builds CourseRecords for the current user's rows with download_status 4, optionally narrowed
     * to one class. Only -1 removes the class filter; 0 is treated as a real class_id, unlike in
     * queryVideosByExam. No match gives an empty list, while a null context gives null.
     */
    public static ArrayList<CourseRecord> listDownloadedVideos(Context context, int classId) {
        String selection;
        if (context == null) {
            return null;
        }
        if (classId == -1) {
            selection = "user='" + AppPrefs.getUserTableId() + "' and " + "download_status" + "=" + 4;
        } else {
            selection = "user='" + AppPrefs.getUserTableId() + "' and " + "download_status" + "=" + 4 + " and " + "class_id" + "=" + classId;
        }
        Cursor query = context.getContentResolver().query(CourseContract.CONTENT_URI, null, selection, null, null);
        ArrayList<CourseRecord> arrayList = new ArrayList<>();
        // Each row is mapped field by field as in findVideo, including the empty-string default
        // for local_path, so a change to the columns has to be made in both places.
        if (query != null && query.moveToFirst()) {
            int index = 0;
            while (index < query.getCount()) {
                query.moveToPosition(index);
                CourseRecord courseRecord = new CourseRecord();
                courseRecord.serverId = query.getInt(query.getColumnIndex("server_id"));
                courseRecord.examId = query.getInt(query.getColumnIndex("exam_id"));
                courseRecord.subjectId = query.getInt(query.getColumnIndex("subject_id"));
                courseRecord.classtypeId = query.getInt(query.getColumnIndex("classtype_id"));
                courseRecord.classId = query.getInt(query.getColumnIndex("class_id"));
                courseRecord.playUrl = query.getString(query.getColumnIndex("play_url"));
                courseRecord.tstopUrl = query.getString(query.getColumnIndex("tstopurl"));
                courseRecord.name = query.getString(query.getColumnIndex("name"));
                courseRecord.downloadStatus = query.getInt(query.getColumnIndex("download_status"));
                courseRecord.downloadSize = query.getLong(query.getColumnIndex("download_size"));
                courseRecord.totalSize = query.getLong(query.getColumnIndex("total_size"));
                courseRecord.playTime = query.getLong(query.getColumnIndex("play_time"));
                courseRecord.localPath = query.getString(query.getColumnIndex("local_path"));
                if (courseRecord.localPath == null) {
                    courseRecord.localPath = "";
                }
                arrayList.add(courseRecord);
                index++;
            }
        }
        if (query != null) {
            query.close();
        }
        return arrayList;
    }

    /**
     * Open cursor over rows with download_status 1 only, the rows that pauseUnfinishedDownloads
     * moves to 2. The caller closes it.
     */
    public static Cursor queryDownloadingVideos(Context context) {
        if (context == null) {
            return null;
        }
        return context.getContentResolver().query(CourseContract.CONTENT_URI, null, "user='" + AppPrefs.getUserTableId() + "' and (download_status=1)", null, null);
    }

    /**
     * Open cursor over rows with status 1, 2 or 3, which is every status except 0 and 4.
     * pauseUnfinishedDownloads only moves rows within this range, so it does not change which rows
     * are listed here.
     */
    public static Cursor queryUnfinishedVideos(Context context) {
        if (context == null) {
            return null;
        }
        return context.getContentResolver().query(CourseContract.CONTENT_URI, null, "user='" + AppPrefs.getUserTableId() + "' and (download_status=1 or download_status=2 or download_status=3)", null, null);
    }

    /**
     * Finds one course row of the current user with download_status 3 and loads it in full through
     * findVideo, which runs a second query by server_id. No sort order is given, so the provider
     * decides which row comes first. Returns null for a null context or when no row has status 3.
     */
    public static CourseRecord findFirstDownloadingVideo(Context context) {
        if (context == null) {
            return null;
        }
        Cursor query = context.getContentResolver().query(CourseContract.CONTENT_URI, null, "user='" + AppPrefs.getUserTableId() + "' and download_status=3", null, null);
        // server_id is read while the first cursor is still open. That cursor is closed only after
        // findVideo has returned.
        CourseRecord findVideo = (query == null || !query.moveToFirst()) ? null : findVideo(context, query.getInt(query.getColumnIndex("server_id")));
        if (query != null) {
            query.close();
        }
        return findVideo;
    }

    /**
     * Open cursor over the same status 3 rows that findFirstDownloadingVideo picks from; the
     * caller must close it.
     */
    public static Cursor queryFailedVideos(Context context) {
        if (context == null) {
            return null;
        }
        return context.getContentResolver().query(CourseContract.CONTENT_URI, null, "user='" + AppPrefs.getUserTableId() + "' and (download_status=3)", null, null);
    }

    /**
     * Maps every question row of one paper for the current user into PaperAnswerRecords, with main
     * and sub-questions alike. Rows are sorted by current_timu ascending, so list order follows
     * the currentTimu values given to saveQuestion. Besides the question fields, it reads
     * paper-level columns such as paper_score and paper_shengyu_time. No rows give an empty list;
     * null comes only from a null context.
     */
    public static List<PaperAnswerRecord> listPaperQuestions(Context context, int paperId, int zuotiMoshi, int subjectId) {
        if (context == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        Cursor query = context.getContentResolver().query(TikuContract.CONTENT_URI, null, "paper_id='" + paperId + "' and user='" + AppPrefs.getUserTableId() + "'", null, "current_timu ASC");
        if (query != null) {
            // On a fresh cursor, moveToNext lands on the first row, so no moveToFirst is needed
            // and the loop ends when the rows run out.
            while (query.moveToNext()) {
                PaperAnswerRecord paperAnswerRecord = new PaperAnswerRecord();
                paperAnswerRecord.serverId = query.getInt(query.getColumnIndex("server_id"));
                paperAnswerRecord.paperId = query.getInt(query.getColumnIndex("paper_id"));
                paperAnswerRecord.practiceMode = query.getInt(query.getColumnIndex("zuoti_moshi"));
                paperAnswerRecord.subjectId = query.getInt(query.getColumnIndex("subject_id"));
                paperAnswerRecord.subjectType = query.getInt(query.getColumnIndex("subject_type"));
                paperAnswerRecord.favoriteId = query.getString(query.getColumnIndex("shoucang_id"));
                paperAnswerRecord.duration = query.getInt(query.getColumnIndex("shichang"));
                paperAnswerRecord.paperTypeName = query.getString(query.getColumnIndex("paper_type_name"));
                paperAnswerRecord.currentQuestion = query.getInt(query.getColumnIndex("current_timu"));
                paperAnswerRecord.currentIndex = query.getInt(query.getColumnIndex("current_index"));
                paperAnswerRecord.difficulty = query.getString(query.getColumnIndex("sbj_nandu"));
                paperAnswerRecord.subjectTypeName = query.getString(query.getColumnIndex("subject_type_name"));
                paperAnswerRecord.subjectName = query.getString(query.getColumnIndex("subject_type_name"));
                paperAnswerRecord.questionContentList = query.getString(query.getColumnIndex("timu_content_list"));
                paperAnswerRecord.questionChoice = query.getString(query.getColumnIndex("timu_choice"));
                paperAnswerRecord.questionAnswer = query.getString(query.getColumnIndex("timu_answer"));
                paperAnswerRecord.questionExplain = query.getString(query.getColumnIndex("timu_explain"));
                paperAnswerRecord.questionKeyPoints = query.getString(query.getColumnIndex("timu_kaodian"));
                paperAnswerRecord.userAnswer = query.getString(query.getColumnIndex("user_answer"));
                paperAnswerRecord.score = query.getString(query.getColumnIndex("score"));
                paperAnswerRecord.isSubQuestion = query.getInt(query.getColumnIndex("isxiaoti"));
                paperAnswerRecord.doCount = query.getInt(query.getColumnIndex("do_count"));
                paperAnswerRecord.rightCount = query.getInt(query.getColumnIndex("right_count"));
                paperAnswerRecord.userAllCount = query.getInt(query.getColumnIndex("user_all_count"));
                paperAnswerRecord.userRightCount = query.getInt(query.getColumnIndex("user_right_count"));
                paperAnswerRecord.updateTime = query.getString(query.getColumnIndex("update_time"));
                paperAnswerRecord.shareUrl = query.getString(query.getColumnIndex("share_url"));
                paperAnswerRecord.paperScore = query.getString(query.getColumnIndex("paper_score"));
                paperAnswerRecord.paperIsBaocun = query.getString(query.getColumnIndex("paper_is_baocun"));
                paperAnswerRecord.paperQuanZhanScore = query.getString(query.getColumnIndex("paper_quan_zhan_score"));
                paperAnswerRecord.paperYizuoTimu = query.getString(query.getColumnIndex("paper_yizuo_timu"));
                paperAnswerRecord.paperShengyuTime = query.getString(query.getColumnIndex("paper_shengyu_time"));
                paperAnswerRecord.paperShareUrl = query.getString(query.getColumnIndex("paper_share_url"));
                paperAnswerRecord.paperTimeLimit = query.getFloat(query.getColumnIndex("paper_time_limit"));
                paperAnswerRecord.quanZhanZuoDa = query.getString(query.getColumnIndex("quan_zhan_zuo_da"));
                paperAnswerRecord.quanZhanRightRate = query.getString(query.getColumnIndex("quan_zhan_right_rate"));
                paperAnswerRecord.yiCuoXiang = query.getString(query.getColumnIndex("yi_cuo_xiang"));
                paperAnswerRecord.data0 = query.getString(query.getColumnIndex("data0"));
                paperAnswerRecord.data1 = query.getString(query.getColumnIndex("data1"));
                arrayList.add(paperAnswerRecord);
            }
        }
        if (query != null) {
            query.close();
        }
        return arrayList;
    }

    /**
     * Loads sub-question rows with isxiaoti 1 whose parent_id equals parentId, narrowed by
     * subject_id, zuoti_moshi and paper_id. Only question-level columns are mapped. Fields that
     * listPaperQuestions fills, such as paperScore, shareUrl, data0 and subjectName, keep their
     * initial values. No sort order is given.
     */
    public static List<PaperAnswerRecord> listSubQuestions(Context context, int paperId, int zuotiMoshi, int subjectId, int parentId) {
        if (context == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        Cursor query = context.getContentResolver().query(TikuContract.CONTENT_URI, null, "subject_id='" + subjectId + "' and zuoti_moshi='" + zuotiMoshi + "' and paper_id='" + paperId + "' and isxiaoti='" + 1 + "' and parent_id='" + parentId + "' and user='" + AppPrefs.getUserTableId() + "'", null, null);
        if (query != null) {
            while (query.moveToNext()) {
                PaperAnswerRecord paperAnswerRecord = new PaperAnswerRecord();
                paperAnswerRecord.serverId = query.getInt(query.getColumnIndex("server_id"));
                paperAnswerRecord.paperId = query.getInt(query.getColumnIndex("paper_id"));
                paperAnswerRecord.practiceMode = query.getInt(query.getColumnIndex("zuoti_moshi"));
                paperAnswerRecord.subjectId = query.getInt(query.getColumnIndex("subject_id"));
                paperAnswerRecord.subjectType = query.getInt(query.getColumnIndex("subject_type"));
                paperAnswerRecord.favoriteId = query.getString(query.getColumnIndex("shoucang_id"));
                paperAnswerRecord.duration = query.getInt(query.getColumnIndex("shichang"));
                paperAnswerRecord.paperTypeName = query.getString(query.getColumnIndex("paper_type_name"));
                paperAnswerRecord.currentQuestion = query.getInt(query.getColumnIndex("current_timu"));
                paperAnswerRecord.currentIndex = query.getInt(query.getColumnIndex("current_index"));
                paperAnswerRecord.difficulty = query.getString(query.getColumnIndex("sbj_nandu"));
                paperAnswerRecord.subjectTypeName = query.getString(query.getColumnIndex("subject_type_name"));
                paperAnswerRecord.questionContentList = query.getString(query.getColumnIndex("timu_content_list"));
                paperAnswerRecord.questionChoice = query.getString(query.getColumnIndex("timu_choice"));
                paperAnswerRecord.questionAnswer = query.getString(query.getColumnIndex("timu_answer"));
                paperAnswerRecord.questionExplain = query.getString(query.getColumnIndex("timu_explain"));
                paperAnswerRecord.questionKeyPoints = query.getString(query.getColumnIndex("timu_kaodian"));
                paperAnswerRecord.userAnswer = query.getString(query.getColumnIndex("user_answer"));
                paperAnswerRecord.score = query.getString(query.getColumnIndex("score"));
                paperAnswerRecord.isSubQuestion = query.getInt(query.getColumnIndex("isxiaoti"));
                paperAnswerRecord.doCount = query.getInt(query.getColumnIndex("do_count"));
                paperAnswerRecord.rightCount = query.getInt(query.getColumnIndex("right_count"));
                paperAnswerRecord.userAllCount = query.getInt(query.getColumnIndex("user_all_count"));
                paperAnswerRecord.userRightCount = query.getInt(query.getColumnIndex("user_right_count"));
                paperAnswerRecord.updateTime = query.getString(query.getColumnIndex("update_time"));
                arrayList.add(paperAnswerRecord);
            }
        }
        if (query != null) {
            query.close();
        }
        return arrayList;
    }

    /**
     * Lists the current user's paper rows for one paper_type and server_id, within the exam_id
     * taken from UserPrefs.getDirectoryLevel(). savePaper stores that same directory level as
     * exam_id, so papers saved under one level are not listed after the level changes. Count-like
     * columns such as all_num and right_num are read as strings.
     */
    public static List<TikuListRecord> listPapers(Context context, int paperType, int serverId) {
        if (context == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        Cursor query = context.getContentResolver().query(TikuListContract.CONTENT_URI, null, "exam_id='" + UserPrefs.getDirectoryLevel() + "' and paper_type=" + paperType + " and server_id=" + serverId + " and user='" + AppPrefs.getUserTableId() + "'", null, null);
        if (query != null) {
            while (query.moveToNext()) {
                TikuListRecord tikuListRecord = new TikuListRecord();
                tikuListRecord.serverId = query.getInt(query.getColumnIndex("server_id"));
                tikuListRecord.paperId = query.getString(query.getColumnIndex("paper_id"));
                tikuListRecord.lastId = query.getString(query.getColumnIndex("last_id"));
                tikuListRecord.rId = query.getString(query.getColumnIndex("r_id"));
                tikuListRecord.paperType = query.getInt(query.getColumnIndex("paper_type"));
                tikuListRecord.examId = query.getInt(query.getColumnIndex("exam_id"));
                tikuListRecord.paperName = query.getString(query.getColumnIndex("paper_name"));
                tikuListRecord.paperTypeName = query.getString(query.getColumnIndex("paper_type_name"));
                tikuListRecord.allNum = query.getString(query.getColumnIndex("all_num"));
                tikuListRecord.examTime = query.getString(query.getColumnIndex("exam_time"));
                tikuListRecord.isSave = query.getString(query.getColumnIndex("is_save"));
                tikuListRecord.isRec = query.getString(query.getColumnIndex("is_rec"));
                tikuListRecord.kaoshiTime = query.getString(query.getColumnIndex("kaoshi_time"));
                tikuListRecord.num = query.getString(query.getColumnIndex("num"));
                tikuListRecord.rightNum = query.getString(query.getColumnIndex("right_num"));
                tikuListRecord.shengyuTime = query.getString(query.getColumnIndex("shengyu_time"));
                tikuListRecord.zuotiMoshi = query.getString(query.getColumnIndex("zuoti_moshi"));
                tikuListRecord.state = query.getString(query.getColumnIndex("state"));
                tikuListRecord.yizuoTimuNum = query.getString(query.getColumnIndex("yizuo_timu_num"));
                arrayList.add(tikuListRecord);
            }
        }
        if (query != null) {
            query.close();
        }
        return arrayList;
    }

    // Returns the 32 characters following the marker, or null when the marker is absent.
    public static String extractIdAfterMarker(String text) {
        // A null or empty text returns null before any search for the marker.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // indexOf finds the first occurrence, so when the marker appears twice, the characters
        // after the first one are returned.
        if (!text.contains("67AE89F2DA8AA679_")) {
            return null;
        }
        // Adding 17, the marker's length, moves the index to the first character after the marker.
        // At least 32 characters must follow the marker, or substring throws
        // StringIndexOutOfBoundsException.
        int indexOf = text.indexOf("67AE89F2DA8AA679_") + 17;
        return text.substring(indexOf, indexOf + 32);
    }

    /**
     * Turns one question from the server bean, plus the paper-level values, into a
     * PaperAnswerRecord for the current user. It inserts when no row exists for the bean's sbjId
     * and this paperId, and updates otherwise. Each question row saved this way carries the
     * paper-level values, which listPaperQuestions reads back. Example: saving question 101 of
     * paper 7 twice inserts first, then updates.
     */
    public static void saveQuestion(Context context, QuestionsBean questionsBean, int currentTimu, int currentIndex, int paperId, int zuotiMoshi, int subjectId, String paperShareUrl, String paperIsBaocun, String paperQuanZhanScore, String paperShengyuTime, float paperTimeLimit, String paperYizuoTimu, String updateTime, String data0, String data1) {
        // List-valued bean fields (content list, choices, explain list, KaoDian list) are stored
        // as JSON text through Gson. Readers get strings back and must parse them with matching
        // types.
        Gson gson = new Gson();
        PaperAnswerRecord paperAnswerRecord = new PaperAnswerRecord();
        paperAnswerRecord.serverId = questionsBean.getSbjId();
        paperAnswerRecord.practiceMode = zuotiMoshi;
        paperAnswerRecord.paperId = paperId;
        paperAnswerRecord.subjectId = subjectId;
        paperAnswerRecord.subjectType = questionsBean.getSbjType();
        paperAnswerRecord.favoriteId = questionsBean.getShouCangId();
        paperAnswerRecord.duration = questionsBean.getYongShiTime();
        paperAnswerRecord.currentQuestion = currentTimu;
        paperAnswerRecord.currentIndex = currentIndex;
        paperAnswerRecord.difficulty = questionsBean.getSbjNanDu();
        paperAnswerRecord.subjectTypeName = questionsBean.getSbjTypeName();
        paperAnswerRecord.subjectName = questionsBean.getSbjTypeName();
        paperAnswerRecord.questionContentList = gson.toJson(questionsBean.getSbjContentList());
        paperAnswerRecord.questionChoice = gson.toJson(questionsBean.getSbjChoice());
        paperAnswerRecord.questionAnswer = questionsBean.getAnswer();
        paperAnswerRecord.questionExplain = gson.toJson(questionsBean.getExplainList());
        paperAnswerRecord.questionKeyPoints = gson.toJson(questionsBean.getKaoDianList());
        paperAnswerRecord.userAnswer = questionsBean.getLastAnswer();
        paperAnswerRecord.score = questionsBean.getScore();
        // The record is always marked with isSubQuestion 0; listPaperQuestions reads the isxiaoti
        // column back into this same field.
        paperAnswerRecord.isSubQuestion = 0;
        paperAnswerRecord.doCount = questionsBean.getDoCount();
        paperAnswerRecord.rightCount = questionsBean.getRightCount();
        paperAnswerRecord.userAllCount = questionsBean.getUserAllCount();
        paperAnswerRecord.userRightCount = questionsBean.getUserRightCount();
        paperAnswerRecord.user = AppPrefs.getUserTableId();
        paperAnswerRecord.paperShareUrl = paperShareUrl;
        paperAnswerRecord.paperIsBaocun = paperIsBaocun;
        paperAnswerRecord.paperQuanZhanScore = paperQuanZhanScore;
        paperAnswerRecord.paperShengyuTime = paperShengyuTime;
        paperAnswerRecord.paperTimeLimit = paperTimeLimit;
        paperAnswerRecord.paperYizuoTimu = paperYizuoTimu;
        paperAnswerRecord.quanZhanZuoDa = questionsBean.getQuanZhanZuoDa();
        paperAnswerRecord.quanZhanRightRate = questionsBean.getQuanZhanRightRate();
        paperAnswerRecord.yiCuoXiang = questionsBean.getYiCuoXiang();
        paperAnswerRecord.updateTime = updateTime;
        paperAnswerRecord.data0 = data0;
        paperAnswerRecord.data1 = data1;
        // The existence check uses the bean's sbjId, the value put into serverId above, so the key
        // that is checked matches the key that is written.
        if (!isQuestionSavedForPaper(context, questionsBean.getSbjId(), paperId)) {
            paperAnswerRecord.insert(context);
        } else {
            paperAnswerRecord.update(context);
        }
    }

    /**
     * Copies one paper entry from the server bean into a TikuListRecord. It tags the record with
     * the caller's paperType and serverId, and with the current directory level as exam_id.
     */
    public static void savePaper(Context context, ZYHistoricalTest.DataBean dataBean, int paperType, int serverId) {
        TikuListRecord tikuListRecord = new TikuListRecord();
        tikuListRecord.paperId = dataBean.getPaperId();
        tikuListRecord.lastId = dataBean.getLastId();
        tikuListRecord.rId = dataBean.getRId();
        // paperType and serverId are not part of the existence key below. Saving a known paper id
        // with a different paperType or serverId takes the update path rather than adding a second
        // row.
        tikuListRecord.paperType = paperType;
        tikuListRecord.serverId = serverId;
        tikuListRecord.examId = UserPrefs.getDirectoryLevel();
        tikuListRecord.data2 = dataBean.getUserGroupId();
        tikuListRecord.paperName = dataBean.getPaperName();
        tikuListRecord.paperTypeName = dataBean.getPaperTypeName();
        tikuListRecord.allNum = dataBean.getAllNum();
        tikuListRecord.examTime = dataBean.getExamTime();
        tikuListRecord.isSave = dataBean.getIsBaoCun();
        tikuListRecord.isRec = dataBean.getIsRec();
        tikuListRecord.kaoshiTime = dataBean.getKaoShiTime();
        tikuListRecord.num = dataBean.getNum();
        tikuListRecord.rightNum = dataBean.getReallyNum();
        tikuListRecord.shengyuTime = dataBean.getShengYuShiJian();
        tikuListRecord.zuotiMoshi = dataBean.getZuoTiMoShi();
        tikuListRecord.state = dataBean.getState();
        tikuListRecord.yizuoTimuNum = dataBean.getYiZuoTiMuShu();
        // updateTime is a millisecond timestamp taken at save time, not a value from the server
        // bean.
        tikuListRecord.updateTime = System.currentTimeMillis();
        // An existing row is looked up by the paper id against the paper_id column. That lookup
        // decides between insert and update, so one row per paper and user is kept for the
        // current user.
        if (!isPaperIdSaved(context, dataBean.getPaperId())) {
            tikuListRecord.insert(context);
        } else {
            tikuListRecord.update(context);
        }
    }

    /**
     * True when the first course row of the current user with this serverId has an _id above 0.
     * False for a null context, a null cursor or no match.
     */
    public static boolean isVideoSaved(Context context, int serverId, int examId, int classId) {
        boolean exists = false;
        if (context == null) {
            return false;
        }
        Cursor query = context.getContentResolver().query(CourseContract.CONTENT_URI, new String[]{"_id"}, "user='" + AppPrefs.getUserTableId() + "' and server_id=" + serverId, null, null);
        if (query != null && query.moveToFirst() && query.getInt(query.getColumnIndex("_id")) > 0) {
            exists = true;
        }
        if (query != null) {
            query.close();
        }
        return exists;
    }

    /**
     * Same existence test as isVideoSaved, but run against the ExamContract table by server_id.
     */
    public static boolean isCourseSaved(Context context, int serverId) {
        boolean exists = false;
        if (context == null) {
            return false;
        }
        Cursor query = context.getContentResolver().query(ExamContract.CONTENT_URI, new String[]{"_id"}, "user='" + AppPrefs.getUserTableId() + "' and server_id=" + serverId, null, null);
        if (query != null && query.moveToFirst() && query.getInt(query.getColumnIndex("_id")) > 0) {
            exists = true;
        }
        if (query != null) {
            query.close();
        }
        return exists;
    }

    /**
     * Same existence test, run against the SubjectContract table by server_id.
     */
    public static boolean isExamSaved(Context context, int serverId) {
        boolean exists = false;
        if (context == null) {
            return false;
        }
        Cursor query = context.getContentResolver().query(SubjectContract.CONTENT_URI, new String[]{"_id"}, "user='" + AppPrefs.getUserTableId() + "' and server_id=" + serverId, null, null);
        if (query != null && query.moveToFirst() && query.getInt(query.getColumnIndex("_id")) > 0) {
            exists = true;
        }
        if (query != null) {
            query.close();
        }
        return exists;
    }

    /**
     * Checks for a question row of the current user and paper whose update_time equals the given
     * text. The user and time are bound as selection args, while paperId is put into the text
     * directly.
     */
    public static boolean isQuestionSaved(Context context, int paperId, String updateTime) {
        boolean exists = false;
        if (context == null) {
            return false;
        }
        // A null or empty updateTime becomes "0", so the query then matches only rows whose
        // update_time equals 0.
        if (TextUtils.isEmpty(updateTime)) {
            updateTime = "0";
        }
        Cursor query = context.getContentResolver().query(TikuContract.CONTENT_URI, new String[]{"_id"}, "user=? and update_time=? and paper_id=" + paperId, new String[]{String.valueOf(AppPrefs.getUserTableId()), updateTime}, null);
        if (query != null && query.moveToFirst() && query.getInt(query.getColumnIndex("_id")) > 0) {
            exists = true;
        }
        if (query != null) {
            query.close();
        }
        return exists;
    }

    /**
     * Checks the paper list table by server_id, with serverId bound as a string argument. Any row
     * of the current user for that server id counts, whichever paper it holds.
     */
    public static boolean isPaperSaved(Context context, String serverId) {
        boolean exists = false;
        if (context == null) {
            return false;
        }
        Cursor query = context.getContentResolver().query(TikuListContract.CONTENT_URI, new String[]{"_id"}, "user=? and server_id=?", new String[]{String.valueOf(AppPrefs.getUserTableId()), String.valueOf(serverId)}, null);
        if (query != null && query.moveToFirst() && query.getInt(query.getColumnIndex("_id")) > 0) {
            exists = true;
        }
        if (query != null) {
            query.close();
        }
        return exists;
    }

    /**
     * Helper for savePaper that reports whether the current user already has a paper list row with
     * this paper_id. String.valueOf turns a null paperId into the text null, so the lookup would
     * then search for that literal.
     */
    private static boolean isPaperIdSaved(Context context, String paperId) {
        if (context == null) {
            return false;
        }
        Cursor query = context.getContentResolver().query(TikuListContract.CONTENT_URI, new String[]{"_id"}, "user=? and paper_id=?", new String[]{String.valueOf(AppPrefs.getUserTableId()), String.valueOf(paperId)}, null);
        boolean exists = query != null && query.moveToFirst() && query.getInt(query.getColumnIndex("_id")) > 0;
        if (query != null) {
            query.close();
        }
        return exists;
    }

    /**
     * Existence test behind saveQuestion, savePaperState, saveFavorite and saveUserAnswer: true
     * when the current user has a question row with this server_id and paper_id. It returns false
     * for a null context, so the three update-only helpers do nothing in that case.
     */
    public static boolean isQuestionSavedForPaper(Context context, int serverId, int paperId) {
        boolean exists = false;
        if (context == null) {
            return false;
        }
        Cursor query = context.getContentResolver().query(TikuContract.CONTENT_URI, new String[]{"_id"}, "user='" + AppPrefs.getUserTableId() + "' and server_id=" + serverId + " and paper_id=" + paperId, null, null);
        if (query != null && query.moveToFirst() && query.getInt(query.getColumnIndex("_id")) > 0) {
            exists = true;
        }
        if (query != null) {
            query.close();
        }
        return exists;
    }

    /**
     * Stores the user's answer, the shichang value (as duration), the favorite id and paper
     * progress for one stored question through updateAnswerProgress. As in savePaperState, it
     * writes only when the row for serverId and paperId exists. For an unsaved question the answer
     * is dropped and the caller gets no signal.
     */
    public static void saveUserAnswer(Context context, int serverId, int paperId, String shengyuTime, String isBaocun, String yizuoTimu, String userAnswer, int shichang, String shoucangId) {
        PaperAnswerRecord paperAnswerRecord = new PaperAnswerRecord();
        paperAnswerRecord.serverId = serverId;
        paperAnswerRecord.paperId = paperId;
        paperAnswerRecord.favoriteId = shoucangId;
        paperAnswerRecord.paperShengyuTime = shengyuTime;
        paperAnswerRecord.paperIsBaocun = isBaocun;
        paperAnswerRecord.paperYizuoTimu = yizuoTimu;
        paperAnswerRecord.userAnswer = userAnswer;
        paperAnswerRecord.duration = shichang;
        if (isQuestionSavedForPaper(context, serverId, paperId)) {
            paperAnswerRecord.updateAnswerProgress(context);
        }
    }
}
