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
 * Content provider for the "tiku" table under the authority "com.zalronix.zybuilder.tiku", exposing
 * the whole table and single rows by _id.
 */
public class ZYTiKuProvider extends ContentProvider {

    /**
     * Log tag, named after the class.
     */
    public static final String TAG = "ZYTiKuProvider";

    private DatabaseHelper dbHelper;

    private static final UriMatcher uriMatcher;

    private static final int CODE_DIR = 1;

    private static final int CODE_ITEM = 2;

    /**
     * The projection Map used to select columns from the database.
     */
    private static HashMap<String, String> projectionMap;

    static {
        /*
         * Creates and initializes the URI matcher
         */
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

        // Add two URI's to the matcher. The first is for the whole table,
        // and the second is for a single row, indicated by its ID value.
        uriMatcher.addURI("com.zalronix.zybuilder.tiku", "tiku", CODE_DIR);
        // Row URIs need a numeric last segment; other paths become NO_MATCH.
        uriMatcher.addURI("com.zalronix.zybuilder.tiku", "tiku/#", CODE_ITEM);

        /*
         *  Creates and initializes a projection map that returns all columns
         */
        // Creates a new projection map instance
        projectionMap = new HashMap<String, String>();
        // Maps column names to themselves
        projectionMap.put("_id", "_id");
        // Every queryable column must be listed here; a column added to the table but not to the
        // map cannot be projected.
        projectionMap.put("server_id", "server_id");
        projectionMap.put("parent_id", "parent_id");
        projectionMap.put("subject_id", "subject_id");
        projectionMap.put("zuoti_moshi", "zuoti_moshi");
        projectionMap.put("paper_id", "paper_id");
        projectionMap.put("subject_type", "subject_type");
        projectionMap.put("shoucang_id", "shoucang_id");
        projectionMap.put("shichang", "shichang");

        // current_timu and current_index default to 0 on insert.
        projectionMap.put("current_timu", "current_timu");
        projectionMap.put("current_index", "current_index");
        projectionMap.put("sbj_nandu", "sbj_nandu");
        projectionMap.put("subject_name", "subject_name");
        projectionMap.put("paper_type_name", "paper_type_name");
        projectionMap.put("subject_type_name", "subject_type_name");
        projectionMap.put("timu_content_list", "timu_content_list");
        projectionMap.put("timu_choice", "timu_choice");

        // Answer and explanation columns default to an empty string.
        projectionMap.put("timu_answer", "timu_answer");
        projectionMap.put("timu_explain", "timu_explain");
        projectionMap.put("timu_kaodian", "timu_kaodian");
        projectionMap.put("user_answer", "user_answer");
        projectionMap.put("user_score", "user_score");

        // score defaults to an empty string here, unlike the numeric 0 in the tikulist table.
        projectionMap.put("score", "score");
        projectionMap.put("isxiaoti", "isxiaoti");
        projectionMap.put("do_count", "do_count");
        projectionMap.put("right_count", "right_count");
        projectionMap.put("user_all_count", "user_all_count");

        // The user_ counters default to the number 0.
        projectionMap.put("user_right_count", "user_right_count");
        projectionMap.put("update_time", "update_time");
        projectionMap.put("share_url", "share_url");
        projectionMap.put("paper_quan_zhan_score", "paper_quan_zhan_score");
        projectionMap.put("paper_time_limit", "paper_time_limit");

        // paper_is_baocun defaults to an empty string, not 0.
        projectionMap.put("paper_is_baocun", "paper_is_baocun");
        projectionMap.put("paper_share_url", "paper_share_url");
        projectionMap.put("paper_yizuo_timu", "paper_yizuo_timu");
        projectionMap.put("paper_shengyu_time", "paper_shengyu_time");

        // paper_score defaults to an empty string, while the two quan_zhan columns default to the
        // string "0".
        projectionMap.put("paper_score", "paper_score");
        projectionMap.put("quan_zhan_zuo_da", "quan_zhan_zuo_da");
        projectionMap.put("quan_zhan_right_rate", "quan_zhan_right_rate");
        projectionMap.put("yi_cuo_xiang", "yi_cuo_xiang");

        // user, data0 and data1 are the last columns in the map; there are no data2 to data4 in
        // this table.
        projectionMap.put("user", "user");
        projectionMap.put("data0", "data0");
        projectionMap.put("data1", "data1");
    }

    @Override
    public boolean onCreate() {
        // The helper is created without opening the database; true is always returned.
        dbHelper = new DatabaseHelper(getContext());
        return true;
    }

    /**
     * Handles requests for the MIME type of the data at the given URI.
     *
     * @param uri the URI to query.
     */
    @Override
    public String getType(Uri uri) {

        switch (uriMatcher.match(uri)) {

            // If the pattern is for the whole table, return the directory content type.
            case CODE_DIR:
                // Table MIME type; it must stay paired with CODE_DIR.
                return "vnd.android.cursor.dir/vnd.zybuilder.tiku";

            // If the pattern is for a single row, return the item content type.
            case CODE_ITEM:
                // Row MIME type; it must stay paired with CODE_ITEM.
                return "vnd.android.cursor.item/vnd.zybuilder.tiku";

            // If the URI pattern doesn't match any permitted patterns, throws an exception.
            default:
                // Unmatched URIs throw instead of returning null.
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    /**
     * Insert a new row into the database. This method sets up default values for any
     * columns that are not included in the incoming map.
     * If rows were inserted, then listeners are notified of the change.
     *
     * @param uri    The content URI of the insertion request. This uri must not contain an id value.
     * @param values A set of column_name/value pairs to add to the database; may be {@code null}.
     * @return The URI of the inserted row.
     * @throws IllegalArgumentException if the incoming URI pattern is invalid.
     * @throws SQLException             if the insertion fails.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Validates the incoming URI. Only the full provider URI is allowed for inserts.
        if (uriMatcher.match(uri) != CODE_DIR) {
            // Inserts are accepted only on the table URI.
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // A map to hold the new record's values.
        ContentValues cv;

        // If the incoming values map is not null, uses it for the new values.
        if (values != null) {
            // The caller's values are copied so that adding defaults leaves the original
            // untouched.
            cv = new ContentValues(values);

        } else {
            // Otherwise, create a new value map
            cv = new ContentValues();
        }

        // If the values map doesn't contain the server_id.
        if (cv.containsKey("server_id") == false) {
            // Defaults apply only to absent keys; an explicit null is kept.
            cv.put("server_id", 0);
        }

        // If the values map doesn't contain the parent_id.
        if (cv.containsKey("parent_id") == false) {
            cv.put("parent_id", 0);
        }

        // If the values map doesn't contain the subject_id.
        if (cv.containsKey("subject_id") == false) {
            cv.put("subject_id", 0);
        }

        // If the values map doesn't contain the paper_id.
        if (cv.containsKey("paper_id") == false) {
            // paper_id defaults to the number 0 here, not the empty string used in the tikulist
            // table.
            cv.put("paper_id", 0);
        }
        // If the values map doesn't contain zuoti_moshi.
        if (cv.containsKey("zuoti_moshi") == false) {
            cv.put("zuoti_moshi", 0);
        }
        // If the values map doesn't contain the subject_type.
        if (cv.containsKey("subject_type") == false) {
            cv.put("subject_type", 0);
        }

        // If the values map doesn't contain shoucang_id.
        if (cv.containsKey("shoucang_id") == false) {
            // shoucang_id defaults to an empty string, unlike the numeric id columns around it.
            cv.put("shoucang_id", "");
        }
        // If the values map doesn't contain shichang.
        if (cv.containsKey("shichang") == false) {
            cv.put("shichang", 0);
        }
        // If the values map doesn't contain current_timu.
        if (cv.containsKey("current_timu") == false) {
            cv.put("current_timu", 0);
        }
        // If the values map doesn't contain current_index.
        if (cv.containsKey("current_index") == false) {
            cv.put("current_index", 0);
        }
        // If the values map doesn't contain sbj_nandu.
        if (cv.containsKey("sbj_nandu") == false) {
            cv.put("sbj_nandu", 0);
        }

        // If the values map doesn't contain subject_name.
        if (cv.containsKey("subject_name") == false) {
            cv.put("subject_name", "");
        }
        // If the values map doesn't contain paper_type_name.
        if (cv.containsKey("paper_type_name") == false) {
            cv.put("paper_type_name", "");
        }
        // If the values map doesn't contain subject_type_name.
        if (cv.containsKey("subject_type_name") == false) {
            cv.put("subject_type_name", "");
        }
        // If the values map doesn't contain timu_content_list.
        if (cv.containsKey("timu_content_list") == false) {
            cv.put("timu_content_list", "");
        }
        // If the values map doesn't contain timu_choice.
        if (cv.containsKey("timu_choice") == false) {
            cv.put("timu_choice", "");
        }
        // If the values map doesn't contain timu_answer.
        if (cv.containsKey("timu_answer") == false) {
            cv.put("timu_answer", "");
        }

        // If the values map doesn't contain timu_explain.
        if (cv.containsKey("timu_explain") == false) {
            cv.put("timu_explain", "");
        }
        // If the values map doesn't contain timu_kaodian.
        if (cv.containsKey("timu_kaodian") == false) {
            cv.put("timu_kaodian", "");
        }
        // If the values map doesn't contain user_answer.
        if (cv.containsKey("user_answer") == false) {
            cv.put("user_answer", "");
        }
        // If the values map doesn't contain user_score.
        if (cv.containsKey("user_score") == false) {
            // user_score and score default to an empty string, not 0.
            cv.put("user_score", "");
        }
        // If the values map doesn't contain score.
        if (cv.containsKey("score") == false) {
            cv.put("score", "");
        }

        // If the values map doesn't contain isxiaoti.
        if (cv.containsKey("isxiaoti") == false) {
            // isxiaoti defaults to 0.
            cv.put("isxiaoti", 0);
        }


        // If the values map doesn't contain do_count.
        if (cv.containsKey("do_count") == false) {
            cv.put("do_count", 0);
        }

        // If the values map doesn't contain right_count.
        if (cv.containsKey("right_count") == false) {
            cv.put("right_count", 0);
        }

        // If the values map doesn't contain user_all_count.
        if (cv.containsKey("user_all_count") == false) {
            cv.put("user_all_count", 0);
        }

        // If the values map doesn't contain user_right_count.
        if (cv.containsKey("user_right_count") == false) {
            cv.put("user_right_count", 0);
        }


        // If the values map doesn't contain update_time.
        if (cv.containsKey("update_time") == false) {
            // update_time defaults to the string "0" here but to the number 0 in
            // ZYTiKuListProvider.
            cv.put("update_time", "0");
        }


        // If the values map doesn't contain share_url.
        if (cv.containsKey("share_url") == false) {
            cv.put("share_url", "");
        }


        // If the values map doesn't contain paper_quan_zhan_score.
        if (cv.containsKey("paper_quan_zhan_score") == false) {
            // These paper and quan_zhan defaults are the string "0", not the number.
            cv.put("paper_quan_zhan_score", "0");
        }


        // paper_time_limit defaults to the number 0, unlike the string defaults near it.
        if (cv.containsKey("paper_time_limit") == false) {
            cv.put("paper_time_limit", 0);
        }

        // paper_is_baocun defaults to an empty string.
        if (cv.containsKey("paper_is_baocun") == false) {
            cv.put("paper_is_baocun", "");
        }

        // paper_share_url defaults to an empty string.
        if (cv.containsKey("paper_share_url") == false) {
            cv.put("paper_share_url", "");
        }

        // paper_yizuo_timu defaults to the string "0".
        if (cv.containsKey("paper_yizuo_timu") == false) {
            cv.put("paper_yizuo_timu", "0");
        }

        // paper_shengyu_time defaults to the string "0".
        if (cv.containsKey("paper_shengyu_time") == false) {
            cv.put("paper_shengyu_time", "0");
        }

        // paper_score defaults to an empty string.
        if (cv.containsKey("paper_score") == false) {
            cv.put("paper_score", "");
        }

        // quan_zhan_zuo_da defaults to the string "0".
        if (cv.containsKey("quan_zhan_zuo_da") == false) {
            cv.put("quan_zhan_zuo_da", "0");
        }

        // quan_zhan_right_rate defaults to the string "0".
        if (cv.containsKey("quan_zhan_right_rate") == false) {
            cv.put("quan_zhan_right_rate", "0");
        }

        // yi_cuo_xiang defaults to an empty string.
        if (cv.containsKey("yi_cuo_xiang") == false) {
            cv.put("yi_cuo_xiang", "");
        }

        // user defaults to an empty string.
        if (cv.containsKey("user") == false) {
            cv.put("user", "");
        }

        // If the values map doesn't contain data0.
        if (cv.containsKey("data0") == false) {
            // data0 defaults to an empty string.
            cv.put("data0", "");
        }

        // If the values map doesn't contain data1.
        if (cv.containsKey("data1") == false) {
            // data1 defaults to an empty string.
            cv.put("data1", "");
        }


        // Opens the database object in "write" mode.
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // Performs the insert and returns the ID of the new row.
        long rowId = db.insert(
        // The table to insert into.
                "tiku",
                // A hack, SQLite sets this column value to null
                // if values is empty.
                "_id",
                // A map of column names and column values.
                cv
        );

        // If the insert succeeded, the row ID exists.
        if (rowId > 0) {
            // Creates the item URI with the new row ID appended to it.
            Uri noteUri = ContentUris.withAppendedId(TikuContract.CONTENT_URI_ITEMS, rowId);

            // Notifies observers registered against this provider that the data changed.
            getContext().getContentResolver().notifyChange(noteUri, null);
            // Observers are notified only after a successful insert, on the new row's URI.
            return noteUri;
        }

        // If the insert didn't succeed, then the rowID is <= 0. Throws an exception.
        throw new SQLException("Failed to insert row into " + uri);
    }

    /**
     * Updates records in the database. The column names specified by the keys in the values map
     * are updated with new data specified by the values in the map. If the incoming
     * URI matches the row ID URI pattern, then the method updates the
     * one record specified by the ID in the URI; otherwise, it updates a set of records.
     * The record or records must match the input selection criteria specified by where and whereArgs.
     * Listeners are notified of the change.
     *
     * @param uri       The URI pattern to match and update.
     * @param values    A map of column names (keys) and new values (values).
     * @param where     An SQL "WHERE" clause that selects records based on their column values. If this is null,
     *                  then all records that match the URI pattern are selected.
     * @param whereArgs An array of selection criteria. If the "where" param contains value placeholders ("?"),
     *                  then each placeholder is replaced by the corresponding element in the array.
     * @return The number of rows updated.
     * @throws IllegalArgumentException if the incoming URI pattern is invalid.
     */
    @Override
    public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
        // Opens the database object in "write" mode.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Only used in the single-row case.
        String finalWhere;

        // Does the update based on the incoming URI pattern
        int count = 0;
        // A null or empty values map is passed through to SQLiteDatabase.update, which throws.
        switch (uriMatcher.match(uri)) {
            // If the incoming URI matches the whole-table pattern, does the update based on the incoming data.
            case CODE_DIR:

                // Does the update and returns the number of rows updated.
                count = db.update(
                        "tiku",     // The database table name.
                        values,     // New values to set in the columns.
                        where,      // The where columns for selection.
                        whereArgs   // The where args values for selection.
                );
                // With a null where, every row in tiku is updated.
                break;

            // If the incoming URI matches a single row ID, does the update based on the incoming data, but modifies the where clause to
            // restrict it to the particular row ID.
            case CODE_ITEM:

                // From the incoming URI, get the row ID
                String noteId = uri.getPathSegments().get(1);

                // Creates a new SQL "where" clause by concatenating the incoming "where", if any, with the rest of the expression.
                // This way the incoming where expression is optional.
                /*
                 * Starts a final WHERE clause by restricting it to the
                 * desired row ID.
                 */
                finalWhere = "_id" +
                        " = " + noteId;

                // If there were additional selection criteria, append them to the final WHERE clause
                if (where != null) {
                    // The caller's clause is wrapped in parentheses, so it stays within the row ID.
                    finalWhere = finalWhere + " AND (" + where + ")";
                }

                count = db.update(
                        "tiku",                         // The database table name
                        values,                         // New values to set in the columns
                        finalWhere,                     // The where columns for selection
                        whereArgs                       // The where args values for selection.
                );
                // whereArgs bind only placeholders in the caller's clause.
                break;

            // If the incoming pattern is invalid, throws an exception.
            default:
                // Unknown URIs throw before any notification.
                throw new IllegalArgumentException(
                        "Unknown URI " + uri);
        }

        // Gets a handle to the content resolver object for the current context, and notifies it that the incoming URI changed.
        // The object passes this along to the resolver framework, and observers that have registered themselves for the provider are notified.
        getContext().getContentResolver().notifyChange(uri, null);

        // Returns the number of rows updated.
        return count;
    }


    /**
     * Deletes records from the database. If the incoming URI matches the row ID URI pattern,
     * this method deletes the one record specified by the ID in the URI. Otherwise, it deletes
     * the set of records. The record or records must match the input selection criteria specified by where and whereArgs.
     * Listeners are notified of the change.
     *
     * @param uri       The full URI to query, including a row ID (if a specific record is requested).
     * @param where     An optional restriction to apply to rows when deleting.
     * @param whereArgs Values for the placeholders in where.
     * @return The number of rows deleted.
     * @throws IllegalArgumentException if the incoming URI pattern is invalid.
     */
    @Override
    public int delete(Uri uri, String where, String[] whereArgs) {
        // Opens the database object in "write" mode.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Only used in the single-row case.
        String finalWhere;

        // Assigned in every branch that does not throw.
        int count;

        // Does the delete based on the incoming URI pattern.
        switch (uriMatcher.match(uri)) {

            // If the incoming pattern matches the whole-table pattern, does a delete based
            // on the incoming "where" columns and arguments.
            case CODE_DIR:
                // A null where removes every row in tiku.
                count = db.delete(
                        "tiku",                         // The database table name
                        where,                          // The incoming where clause column names
                        whereArgs                       // The incoming where clause values
                );
                // The notification goes to the request URI regardless of the count.
                break;

            // If the incoming URI matches a single row ID, does the delete based on the incoming
            // data, but modifies the where clause to restrict it to the particular row ID.
            case CODE_ITEM:
                // From the incoming URI, get the row ID
                String noteId = uri.getPathSegments().get(1);

                // Starts the WHERE clause from the row ID in the supplied URI
                finalWhere = "_id" +
                        " = " + noteId;

                // If there were additional selection criteria, append them to the final WHERE clause
                if (where != null) {
                    // The caller's clause is wrapped in parentheses, so it stays within the row ID.
                    finalWhere = finalWhere + " AND (" + where + ")";
                }

                // Performs the delete.
                count = db.delete(
                        "tiku",                         // The database table name.
                        finalWhere,                     // The final WHERE clause
                        whereArgs                       // The incoming where clause values.
                );
                // A nonexistent id gives 0 rows deleted, not an error.
                break;

            // If the incoming pattern is invalid, throws an exception.
            default:
                // Unknown URIs throw before any delete is made.
                throw new IllegalArgumentException(
                        "Unknown URI " + uri);
        }

        // Gets a handle to the content resolver object for the current context, and notifies it that the incoming URI changed.
        // The object passes this along to the resolver framework, and observers that have registered themselves for the provider are notified.
        getContext().getContentResolver().notifyChange(uri, null);

        // Returns the number of rows deleted.
        return count;
    }

    /**
     * Queries the database and returns a cursor containing the results.
     *
     * @return A cursor containing the results of the query.
     * @throws IllegalArgumentException if the incoming URI pattern is invalid.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String where, String[] whereArgs, String sortOrder) {

        // Constructs a new query builder and sets its table name
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        // Only names in the projection map may be requested.
        qb.setTables("tiku");

        // If the incoming URI is for a single item identified by its ID, appends "_id=<rowID>" to the where clause, so that it selects that single row
        switch (uriMatcher.match(uri)) {
            // A null projection returns all mapped columns.
            case CODE_DIR:
                // Sets the projection to pass to the query
                qb.setProjectionMap(projectionMap);
                break;

            // The id restriction is ANDed with the caller's where by the builder.
            case CODE_ITEM:
                // Sets the projection to pass to the query
                qb.setProjectionMap(projectionMap);
                // Restricts the query to the row ID that was passed.
                qb.appendWhere("_id" + "=" + uri.getPathSegments().get(1));
                // The id is concatenated without quotes; the digit-only match keeps that valid
                // SQL.
                break;


            // Unmatched URIs throw before any query is made.
            default:
                // If the URI doesn't match any of the known patterns, throws an exception.
                throw new IllegalArgumentException(
                        "Unknown URI " + uri);
        }

        // If no sort order is specified, uses the default
        String orderBy;
        if (TextUtils.isEmpty(sortOrder)) {
            // The default order is _id, that is, insertion order of local rows.
            orderBy = "_id asc";
        } else {
            // Otherwise, uses the incoming sort order
            orderBy = sortOrder;
        }

        // Opens the database object in "read" mode, since no writes need to be done.
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        /*
         * Does the query against the database
         */
        Cursor cursor = qb.query(
                db, projection, where,
                whereArgs, null, null, orderBy);

        // Tells the Cursor what URI to watch, so it knows when its source data changes
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        // The cursor watches the request URI for change notifications.
        return cursor;
    }
}
