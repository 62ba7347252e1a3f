/*
 * Opens the ZZSTK.db3 SQLite file and builds its tables. The constructor opens a writable database
 * at once, which runs onCreate on a fresh file (exam, subject, course), and then always runs the
 * course, tikulist and tiku creators; every CREATE uses IF NOT EXISTS, so running them again on
 * each construction leaves existing tables alone. Column presence is tested by a text search of
 * sqlite_master, which drives the one ALTER TABLE step for course.
 */
package com.zalronix.zybuilder.service;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "ZZSTK.db3";
    /**
     * Version stays at 1 and onUpgrade does nothing, so schema changes here take effect only
     * through the constructor's create and alter steps.
     */
    private static final int DATABASE_VERSION=1;
    private static final String TAG="ZYDatabaseHelper";
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Opening here fires onCreate first when the file is new, so on a first run the course
        // creator runs twice; the second pass changes nothing because of IF NOT EXISTS and the
        // column check.
        SQLiteDatabase db=getWritableDatabase();
        // These three run on every construction, which is how tikulist and tiku get created, since
        // onCreate never builds them.
        createCourseTable(db);
        createTikuListTable(db);
        createTikuTable(db);
    }

    /**
     * Returns true when sqlite_master has a row named tableName whose CREATE text contains
     * columnName anywhere, using LIKE, which SQLite matches case-insensitively for ASCII. It is a
     * substring test, so asking course for url would return true because of download_url. Any
     * exception is logged and reported as false.
     */
    private boolean checkColumnExists(SQLiteDatabase db, String tableName, String columnName){
        boolean result=false;
        Cursor cursor=null;
        try {
            cursor=db.rawQuery("select * from sqlite_master where name = ? and sql like ?",new String[]{tableName,"%"+columnName+"%"});
            if (cursor!=null && cursor.moveToFirst())
                result=true;
        }catch (Exception e)
        {
            Log.e(TAG,"checkColumnExists2..." + e.getMessage());
        }finally{
            // Closes the cursor on every path, including after a failed query.
            if(null !=cursor&&!cursor.isClosed()){
                cursor.close();
            }
        }
        return result;
    }
    private void createCourseTable(SQLiteDatabase db) {
        final StringBuilder sb = new StringBuilder();
	String tableName = "course";
	sb.append("CREATE TABLE IF NOT EXISTS ").append(tableName).append(" (");
	sb.append("_id INTEGER PRIMARY KEY,");
	sb.append("server_id INTEGER,");
	sb.append("user TEXT,");
	sb.append("exam_id INTEGER,");
	sb.append("subject_id INTEGER,");
	sb.append("classtype_id INTEGER,");
	sb.append("class_id INTEGER,");
	sb.append("download_url TEXT,");
	sb.append("play_url TEXT,");
	sb.append("tstopurl TEXT,");
	sb.append("name TEXT,");
	sb.append("icon_path TEXT,");
	sb.append("order_id INTEGER,");
	sb.append("download_status INTEGER,");
	// LONG, used for download_size, total_size and play_time, is not a SQLite type name; under
	// SQLite's affinity rules it gives NUMERIC affinity, which still stores whole numbers as
	// integers.
	sb.append("download_size LONG,");
	sb.append("total_size LONG,");
	sb.append("play_time LONG,");
	sb.append("local_path TEXT,");
	sb.append("data0 TEXT,");
	sb.append("data1 TEXT,");
	sb.append("data2 TEXT,");
	sb.append("data3 TEXT,");
	sb.append("data4 TEXT);");
        db.execSQL(sb.toString());
        // A course table created from the CREATE above already names tstopurl in its stored SQL,
        // so the ALTER runs only for a table created without that column; existing rows then read
        // the empty-string default.
        if(!checkColumnExists(db,CourseContract.PATH,CourseContract.CourseColumns.TSTOPURL))
        {
            sb.setLength(0);
            sb.append("ALTER TABLE ").append("'").append(CourseContract.PATH).append("'").append(" ADD ").append("'").append(CourseContract.CourseColumns.TSTOPURL).append("'").append(" TEXT default '';");
            db.execSQL(sb.toString());
        }

    }
    /**
     * Called only from onCreate, so the exam table appears only when the database file is first
     * made.
     */
    private void createExamTable(SQLiteDatabase db){
        final StringBuilder sb = new StringBuilder();
        String tableName="exam";
        sb.append("CREATE TABLE IF NOT EXISTS ").append(tableName).append(" (");
        sb.append("_id INTEGER PRIMARY KEY,");
        sb.append("server_id INTEGER,");
        sb.append("user TEXT,");
        sb.append("name TEXT,");
        sb.append("icon_path TEXT,");
        sb.append("order_id INTEGER,");
        sb.append("data0 TEXT,");
        sb.append("data1 TEXT,");
        sb.append("data2 TEXT,");
        sb.append("data3 TEXT,");
        sb.append("data4 TEXT);");
        db.execSQL(sb.toString());
    }
    /**
     * Called from onCreate and from ensureSubjectTable.
     */
    private void createSubjectTable(SQLiteDatabase db){
        final StringBuilder sb = new StringBuilder();
        String tableName="subject";
        sb.append("CREATE TABLE IF NOT EXISTS ").append(tableName).append(" (");
        sb.append("_id INTEGER PRIMARY KEY,");
        sb.append("server_id INTEGER,");
        sb.append("user TEXT,");
        sb.append("title_id INTRGER,");
        sb.append("type_name TEXT,");
        // Counts, times and scores in this table are TEXT, so sorting on them in SQL is by text:
        // '10' comes before '9'.
        sb.append("all_num TEXT,");
        sb.append("all_time TEXT,");
        sb.append("title_type INTRGER,");
        sb.append("title_type_name TEXT,");
        sb.append("current_index TEXT,");
        sb.append("answer TEXT,");
        sb.append("icon_path TEXT,");
        sb.append("right_answer TEXT,");
        sb.append("explain"+ "TEXT,");
        sb.append("score TEXT,");
        sb.append("total_score TEXT,");
        sb.append("get_score TEXT,");
        sb.append("accuracy TEXT,");

        sb.append("already_time TEXT,");
        sb.append("create_time TEXT,");
        sb.append("iscommit TEXT,");

        sb.append("order_id INTEGER,");
        sb.append("data0 TEXT,");
        sb.append("data1 TEXT,");
        sb.append("data2 TEXT,");
        sb.append("data3 TEXT,");
        sb.append("data4 TEXT);");
        db.execSQL(sb.toString());
    }
    /**
     * Lets a caller with an open database create the subject table on demand; repeat calls change
     * nothing because of IF NOT EXISTS.
     */
    public void ensureSubjectTable(SQLiteDatabase db){
        createSubjectTable(db);
    }

    /**
     * 创建题单表
     */
    private void createTikuListTable(SQLiteDatabase db){
        // Reached only through the constructor, never through onCreate.
        final StringBuilder sb = new StringBuilder();
        String tableName="tikulist";
        sb.append("CREATE TABLE IF NOT EXISTS ").append(tableName).append(" (");
        sb.append("_id INTEGER PRIMARY KEY,");
        sb.append("server_id INTEGER,");
        sb.append("user TEXT,");
        sb.append("exam_id INTEGER,");
        sb.append("last_id TEXT,");
        sb.append("r_id TEXT,");
        sb.append("paper_id TEXT,");
        sb.append("paper_type TEXT,");
        sb.append("paper_name TEXT,");
        sb.append("paper_type_name TEXT,");
        sb.append("score INTEGER,");
        sb.append("num TEXT,");
        sb.append("right_num TEXT,");
        sb.append("all_num TEXT,");
        sb.append("state TEXT,");
        sb.append("exam_time TEXT,");
        sb.append("is_save TEXT,");
        sb.append("is_rec TEXT,");
        sb.append("zuoti_moshi TEXT,");
        sb.append("sum_score INTEGER,");
        sb.append("kaoshi_time TEXT,");
        sb.append("shengyu_time TEXT,");
        sb.append("yizuo_timu_num TEXT,");
        sb.append("update_time TEXT,");
        sb.append("data0 TEXT,");
        sb.append("data1 TEXT,");
        sb.append("data2 TEXT,");
        sb.append("data3 TEXT,");
        sb.append("data4 TEXT);");
        db.execSQL(sb.toString());

    }

    /**
     * 创建题目表
     */
    private void createTikuTable(SQLiteDatabase db){
        // Also reached only through the constructor; this table has no order_id and only data0 and
        // data1.
        final StringBuilder sb = new StringBuilder();
        String tableName="tiku";
        sb.append("CREATE TABLE IF NOT EXISTS ").append(tableName).append(" (");
        sb.append("_id INTEGER PRIMARY KEY,");
        sb.append("server_id INTEGER,");
        sb.append("parent_id INTEGER,");
        sb.append("subject_id INTEGER,");
        sb.append("zuoti_moshi INTEGER,");
        sb.append("paper_id INTEGER,");
        sb.append("subject_type INTEGER,");
        sb.append("shoucang_id TEXT,");
        sb.append("shichang INTEGER,");
        sb.append("current_timu INTEGER,");
        sb.append("current_index INTEGER,");
        sb.append("sbj_nandu TEXT,");
        sb.append("subject_name TEXT,");
        sb.append("paper_type_name TEXT,");
        sb.append("subject_type_name TEXT,");
        sb.append("timu_content_list TEXT,");
        sb.append("timu_choice TEXT,");
        sb.append("timu_answer TEXT,");
        sb.append("timu_explain TEXT,");
        sb.append("timu_kaodian TEXT,");
        sb.append("user_answer TEXT,");
        sb.append("user_score TEXT,");
        sb.append("score TEXT,");
        sb.append("isxiaoti INTEGER,");
        sb.append("do_count INTEGER,");
        sb.append("right_count INTEGER,");
        sb.append("user_all_count INTEGER,");
        sb.append("user_right_count INTEGER,");
        sb.append("update_time TEXT,");
        sb.append("user TEXT,");
        sb.append("paper_quan_zhan_score TEXT,");
        // FLOAT gets REAL affinity in SQLite.
        sb.append("paper_time_limit FLOAT,");
        sb.append("paper_is_baocun TEXT,");
        sb.append("paper_share_url TEXT,");
        sb.append("paper_yizuo_timu TEXT,");
        sb.append("paper_shengyu_time TEXT,");
        sb.append("quan_zhan_zuo_da TEXT,");
        sb.append("quan_zhan_right_rate TEXT,");
        sb.append("paper_score TEXT,");
        sb.append("yi_cuo_xiang TEXT,");
        sb.append("share_url TEXT,");
        sb.append("data0 TEXT,");
        sb.append("data1 TEXT);");
        db.execSQL(sb.toString());

    }
    /**
     * Runs once, when the file does not exist yet, from inside getWritableDatabase in the
     * constructor; tikulist and tiku are left to the constructor's own calls.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        createExamTable(db);
	createSubjectTable(db);
        createCourseTable(db);
    }

    /**
     * Empty: raising DATABASE_VERSION would run no migration here.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
