/*
 * Exposes the SQLite "course" table through a ContentProvider with two URI forms under the
 * authority "com.zalronix.zybuilder.service": "course" for the whole table and "course/#" for one
 * row by _id. Each operation matches the URI first and throws IllegalArgumentException for any
 * other form. Inserts fill each missing column with 0 or an empty string, and queries default to
 * order_id ascending. Every write notifies observers of the URI it changed, so cursors registered
 * by query can refresh. Every operation relies on the DatabaseHelper created in onCreate.
 */
package com.zalronix.zybuilder.service;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * 描述：视频信息表操作
 */
public class ZYCourseProvider extends ContentProvider {
    /**
     * This name is not the authority the matcher uses; URIs must use
     * "com.zalronix.zybuilder.service".
     */
    public static final String PROVIDER_NAME = "ZYCourseProvider";
    /**
     * Created in onCreate, which the system runs before any query or write reaches the provider.
     */
    private DatabaseHelper dbHelper;
    /**
     * NO_MATCH makes unregistered URIs return -1, which falls to the default branch of each
     * switch.
     */
    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    private static final int URI_COURSE = 1;
    private static final int URI_COURSE_ID = 2;
    /**
     * Maps every course column to itself and is passed to SQLiteQueryBuilder, so a null projection
     * selects all of these columns and names outside the map are rejected by the builder.
     */
    private static HashMap<String, String> PROJECTION_MAP;

    static {
        URI_MATCHER.addURI("com.zalronix.zybuilder.service", "course", URI_COURSE);
        // "#" matches only a numeric segment: course/7 gives URI_COURSE_ID, while course/abc
        // matches nothing.
        URI_MATCHER.addURI("com.zalronix.zybuilder.service", "course/#", URI_COURSE_ID);

        PROJECTION_MAP = new HashMap<>();
        PROJECTION_MAP.put("_id", "_id");
        PROJECTION_MAP.put("server_id", "server_id");
        PROJECTION_MAP.put("user", "user");
        PROJECTION_MAP.put("exam_id", "exam_id");
        PROJECTION_MAP.put("subject_id", "subject_id");
        PROJECTION_MAP.put("classtype_id", "classtype_id");
        PROJECTION_MAP.put("class_id", "class_id");
        PROJECTION_MAP.put("name", "name");
        PROJECTION_MAP.put("play_url", "play_url");
        PROJECTION_MAP.put("download_url", "download_url");
        PROJECTION_MAP.put("download_status", "download_status");
        PROJECTION_MAP.put("download_size", "download_size");
        PROJECTION_MAP.put("total_size", "total_size");
        PROJECTION_MAP.put("play_time", "play_time");
        PROJECTION_MAP.put("tstopurl", "tstopurl");
        PROJECTION_MAP.put("icon_path", "icon_path");
        PROJECTION_MAP.put("local_path", "local_path");
        PROJECTION_MAP.put("order_id", "order_id");
        PROJECTION_MAP.put("data0", "data0");
        PROJECTION_MAP.put("data1", "data1");
        PROJECTION_MAP.put("data2", "data2");
        PROJECTION_MAP.put("data3", "data3");
        PROJECTION_MAP.put("data4", "data4");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        switch (URI_MATCHER.match(uri)) {
            case URI_COURSE:
                count = db.delete("course", selection, selectionArgs);
                break;
            case URI_COURSE_ID:
                String id = uri.getPathSegments().get(1);
                String where = "_id = " + id;
                if (selection != null) where += " AND (" + selection + ")";
                count = db.delete("course", where, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // Observers are notified even when count is 0.
        getContext().getContentResolver().notifyChange(uri, null);

        return count;
    }

    @Override
    public String getType(Uri uri) {
        switch (URI_MATCHER.match(uri)) {
            case URI_COURSE:
                // The "dir" type describes a set of rows for the table URI and the "item" type a
                // single row for the id URI.
                return "vnd.android.cursor.dir/vnd.zhongyewx.course";
            case URI_COURSE_ID:
                return "vnd.android.cursor.item/vnd.zhongyewx.course";
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Only the table URI accepts inserts, because SQLite assigns the row id.
        if (URI_MATCHER.match(uri) != URI_COURSE) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // Copying leaves the caller's ContentValues unchanged while defaults are added; a null
        // argument starts from an empty set.
        ContentValues dbvalues;
        if (values != null) {
            dbvalues = new ContentValues(values);
        } else {
            dbvalues = new ContentValues();
        }

        // Each absent column gets a default: ids, sizes, status, play time and order get 0, and
        // text columns get "". A key the caller supplied, even with a null value, is kept because
        // containsKey is true for it.
        if (dbvalues.containsKey("server_id") == false) {
            dbvalues.put("server_id", 0);
        }
        if (dbvalues.containsKey("user") == false) {
            dbvalues.put("user", 0);
        }
        if (dbvalues.containsKey("exam_id") == false) {
            dbvalues.put("exam_id", 0);
        }
        if (dbvalues.containsKey("subject_id") == false) {
            dbvalues.put("subject_id", 0);
        }
        if (dbvalues.containsKey("classtype_id") == false) {
            dbvalues.put("classtype_id", 0);
        }
        if (dbvalues.containsKey("class_id") == false) {
            dbvalues.put("class_id", 0);
        }
        if (dbvalues.containsKey("name") == false) {
            dbvalues.put("name", "");
        }
        if (dbvalues.containsKey("play_url") == false) {
            dbvalues.put("play_url", "");
        }
        if (dbvalues.containsKey("tstopurl") == false) {
            dbvalues.put("tstopurl", "");
        }
        if (dbvalues.containsKey("download_url") == false) {
            dbvalues.put("download_url", "");
        }
        if (dbvalues.containsKey("download_status") == false) {
            dbvalues.put("download_status", 0);
        }
        if (dbvalues.containsKey("download_size") == false) {
            dbvalues.put("download_size", 0);
        }
        if (dbvalues.containsKey("total_size") == false) {
            dbvalues.put("total_size", 0);
        }
        if (dbvalues.containsKey("play_time") == false) {
            dbvalues.put("play_time", 0);
        }
        if (dbvalues.containsKey("local_path") == false) {
            dbvalues.put("local_path", "");
        }
        if (dbvalues.containsKey("order_id") == false) {
            dbvalues.put("order_id", 0);
        }
        if (dbvalues.containsKey("icon_path") == false) {
            dbvalues.put("icon_path", "");
        }
        if (dbvalues.containsKey("data0") == false) {
            dbvalues.put("data0", "");
        }
        if (dbvalues.containsKey("data1") == false) {
            dbvalues.put("data1", "");
        }
        if (dbvalues.containsKey("data2") == false) {
            dbvalues.put("data2", "");
        }
        if (dbvalues.containsKey("data3") == false) {
            dbvalues.put("data3", "");
        }
        if (dbvalues.containsKey("data4") == false) {
            dbvalues.put("data4", "");
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // server_id is the null-column hack, though the defaults above already ensure the values
        // are never empty.
        long rowId = db.insert("course", "server_id", dbvalues);

        // SQLiteDatabase.insert returns -1 on failure, so a positive id means a row was written;
        // the returned URI is CourseContract.CONTENT_URI_ITEMS plus that id, and only that URI is
        // notified.
        if (rowId > 0) {
            Uri instanceUri = ContentUris.withAppendedId(CourseContract.CONTENT_URI_ITEMS, rowId);
            getContext().getContentResolver().notifyChange(instanceUri, null);
            return instanceUri;
        }

        throw new SQLException("Failed to insert row into " + uri);
    }

    @Override
    public boolean onCreate() {
        // Returning true reports the provider as loaded.
        dbHelper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("course");

        switch (URI_MATCHER.match(uri)) {
            case URI_COURSE:
                qb.setProjectionMap(PROJECTION_MAP);
                break;
            case URI_COURSE_ID:
                qb.setProjectionMap(PROJECTION_MAP);
                // The builder joins this id condition with the caller's selection by AND.
                qb.appendWhere("_id=" + uri.getPathSegments().get(1));
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        String orderBy;
        // Null or empty sortOrder falls back to order_id ascending, so rows return in their stored
        // order.
        if (TextUtils.isEmpty(sortOrder)) {
            orderBy = "order_id asc";
        } else {
            orderBy = sortOrder;
        }
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = qb.query(db, projection, selection, selectionArgs, null, null, orderBy);
        // Ties the cursor to the request URI so notifyChange from delete, update or insert on that
        // URI can refresh it.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);

        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = 0;

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // Same URI handling as delete: the table form updates every row matching selection (all
        // rows when it is null), while the id form limits the update to that _id.
        switch (URI_MATCHER.match(uri)) {
            case URI_COURSE:
                count = db.update("course", values, selection, selectionArgs);
                break;
            case URI_COURSE_ID:
                String id = uri.getPathSegments().get(1);
                String where = "_id = " + id;
                if (selection != null) where += " AND (" + selection + ")";
                count = db.update("course", values, where, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // As in delete, observers are notified whatever the count.
        getContext().getContentResolver().notifyChange(uri, null);

        return count;
    }
}
