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
 * Content provider for the "tikulist" table under the authority "com.zalronix.zybuilder.tikulist",
 * exposing the whole table and single rows by _id; it shares DatabaseHelper with the other providers.
 */
public class ZYTiKuListProvider extends ContentProvider {

    /**
     * Log tag, named after the class.
     */
    public static final String TAG = "ZYTiKuListProvider";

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
        uriMatcher.addURI("com.zalronix.zybuilder.tikulist", "tikulist", CODE_DIR);
        // "#" accepts digits only, so a row URI always holds a numeric id that is safe to
        // concatenate into SQL below.
        uriMatcher.addURI("com.zalronix.zybuilder.tikulist", "tikulist/#", CODE_ITEM);

        /*
         *  Creates and initializes a projection map that returns all columns
         */
        // Creates a new projection map instance
        projectionMap = new HashMap<String, String>();
        // Maps column names to themselves
        projectionMap.put("_id", "_id");
        // Every column a caller may request must be listed here; SQLiteQueryBuilder rejects
        // projection names that are missing from the map.
        projectionMap.put("server_id", "server_id");

        projectionMap.put("user", "user");

        // r_id, last_id and paper_id are defaulted to strings on insert, while exam_id defaults to
        // the number 0.
        projectionMap.put("r_id", "r_id");
        projectionMap.put("last_id", "last_id");
        projectionMap.put("exam_id", "exam_id");
        projectionMap.put("paper_id", "paper_id");
        projectionMap.put("paper_type", "paper_type");
        projectionMap.put("paper_type_name", "paper_type_name");
        projectionMap.put("paper_name", "paper_name");
        projectionMap.put("score", "score");
        projectionMap.put("all_num", "all_num");
        projectionMap.put("num", "num");
        projectionMap.put("right_num", "right_num");
        projectionMap.put("state", "state");
        projectionMap.put("exam_time", "exam_time");
        projectionMap.put("is_save", "is_save");
        projectionMap.put("is_rec", "is_rec");
        projectionMap.put("zuoti_moshi", "zuoti_moshi");
        projectionMap.put("sum_score", "sum_score");
        projectionMap.put("kaoshi_time", "kaoshi_time");
        projectionMap.put("shengyu_time", "shengyu_time");
        projectionMap.put("yizuo_timu_num", "yizuo_timu_num");
        projectionMap.put("update_time", "update_time");

        // The data0 to data4 columns are included so they can be named in projections.
        projectionMap.put("data0", "data0");
        projectionMap.put("data1", "data1");
        projectionMap.put("data2", "data2");
        projectionMap.put("data3", "data3");
        projectionMap.put("data4", "data4");
    }

    @Override
    public boolean onCreate() {
        // Only the helper is built here; the database opens on first use, and true is always
        // returned.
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
                // The vendor part differs from ZYExamProvider's, which uses "zhongyewx"; each type
                // must match its own matcher code.
                return "vnd.android.cursor.dir/vnd.zybuilder.tikulist";

            // If the pattern is for a single row, return the item content type.
            case CODE_ITEM:
                // Single-row MIME type, returned only for a numeric row URI.
                return "vnd.android.cursor.item/vnd.zybuilder.tikulist";

            // If the URI pattern doesn't match any permitted patterns, throws an exception.
            default:
                // Any URI outside the two patterns throws here instead of returning null.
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
            // Only the table URI may be used for inserts; passing an id is rejected.
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // A map to hold the new record's values.
        ContentValues cv;

        // If the incoming values map is not null, uses it for the new values.
        if (values != null) {
            // The caller's map is copied so the defaults added below are not written back into it.
            cv = new ContentValues(values);

        } else {
            // Otherwise, create a new value map
            cv = new ContentValues();
        }

        // If the values map doesn't contain the server_id.
        if (cv.containsKey("server_id") == false) {
            // Missing keys get defaults, but a key present with a null value is left null.
            cv.put("server_id", 0);
        }

        // If the values map doesn't contain the user.
        if (cv.containsKey("user") == false) {
            // "user" defaults to an empty string here, whereas ZYExamProvider uses 0.
            cv.put("user", "");
        }

        // If the values map doesn't contain the last_id.
        if (cv.containsKey("last_id") == false) {
            cv.put("last_id", "");
        }

        if (cv.containsKey("exam_id") == false) {
            // exam_id defaults to 0, so rows inserted without it all share exam 0.
            cv.put("exam_id", 0);
        }
        // If the values map doesn't contain paper_id.
        if (cv.containsKey("paper_id") == false) {
            // paper_id defaults to an empty string here but to 0 in ZYTiKuProvider; queries that
            // compare the two tables should allow for both.
            cv.put("paper_id", "");
        }
        // If the values map doesn't contain the r_id.
        if (cv.containsKey("r_id") == false) {
            cv.put("r_id", "");
        }
        // If the values map doesn't contain paper_type.
        if (cv.containsKey("paper_type") == false) {
            // paper_type is numeric 0 while paper_type_name defaults to an empty string.
            cv.put("paper_type", 0);
        }
        // If the values map doesn't contain paper_name.
        if (cv.containsKey("paper_name") == false) {
            cv.put("paper_name", "");
        }
        // If the values map doesn't contain paper_type_name.
        if (cv.containsKey("paper_type_name") == false) {
            cv.put("paper_type_name", "");
        }
        // If the values map doesn't contain score.
        if (cv.containsKey("score") == false) {
            // score defaults to the number 0.
            cv.put("score", 0);
        }
        // If the values map doesn't contain all_num.
        if (cv.containsKey("all_num") == false) {
            // These counters default to the string "0", not the number; how they compare depends
            // on the column's declared type.
            cv.put("all_num", "0");
        }
        // If the values map doesn't contain num.
        if (cv.containsKey("num") == false) {
            cv.put("num", "0");
        }
        // If the values map doesn't contain right_num.
        if (cv.containsKey("right_num") == false) {
            cv.put("right_num", "0");
        }
        // If the values map doesn't contain state.
        if (cv.containsKey("state") == false) {
            // state, is_save and is_rec default to an empty string, not 0 or false, so tests on
            // them must handle "".
            cv.put("state", "");
        }
        // If the values map doesn't contain exam_time.
        if (cv.containsKey("exam_time") == false) {
            cv.put("exam_time", "");
        }
        // If the values map doesn't contain is_save.
        if (cv.containsKey("is_save") == false) {
            cv.put("is_save", "");
        }
        // If the values map doesn't contain is_rec.
        if (cv.containsKey("is_rec") == false) {
            cv.put("is_rec", "");
        }
        // If the values map doesn't contain zuoti_moshi.
        if (cv.containsKey("zuoti_moshi") == false) {
            cv.put("zuoti_moshi", "");
        }
        // If the values map doesn't contain sum_score.
        if (cv.containsKey("sum_score") == false) {
            // sum_score defaults to the number 0.
            cv.put("sum_score", 0);
        }
        // If the values map doesn't contain kaoshi_time.
        if (cv.containsKey("kaoshi_time") == false) {
            // Time fields default to an empty string, except update_time, which defaults to 0.
            cv.put("kaoshi_time", "");
        }
        // If the values map doesn't contain shengyu_time.
        if (cv.containsKey("shengyu_time") == false) {
            cv.put("shengyu_time", "");
        }

        // If the values map doesn't contain yizuo_timu_num.
        if (cv.containsKey("yizuo_timu_num") == false) {
            // yizuo_timu_num defaults to an empty string, unlike the numeric counters above it.
            cv.put("yizuo_timu_num", "");
        }

        // If the values map doesn't contain update_time.
        if (cv.containsKey("update_time") == false) {
            // update_time defaults to the number 0, so rows inserted without it sort before any
            // real timestamp.
            cv.put("update_time", 0);
        }


        // If the values map doesn't contain data0.
        if (cv.containsKey("data0") == false) {
            // The data0 to data4 defaults keep the insert map non-empty, so the null-column
            // argument below is never used.
            cv.put("data0", "");
        }

        // If the values map doesn't contain data1.
        if (cv.containsKey("data1") == false) {
            cv.put("data1", "");
        }

        // If the values map doesn't contain data2.
        if (cv.containsKey("data2") == false) {
            cv.put("data2", "");
        }

        // If the values map doesn't contain data3.
        if (cv.containsKey("data3") == false) {
            cv.put("data3", "");
        }

        // If the values map doesn't contain data4.
        if (cv.containsKey("data4") == false) {
            cv.put("data4", "");
        }


        // Opens the database object in "write" mode.
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // Performs the insert and returns the ID of the new row.
        long rowId = db.insert(
        // The table to insert into.
                "tikulist",
                // A hack, SQLite sets this column value to null
                // if values is empty.
                "server_id",
                // A map of column names and column values.
                cv
        );

        // If the insert succeeded, the row ID exists.
        if (rowId > 0) {
            // Creates the item URI with the new row ID appended to it.
            Uri noteUri = ContentUris.withAppendedId(TikuListContract.CONTENT_URI_ITEMS, rowId);

            // Notifies observers registered against this provider that the data changed.
            getContext().getContentResolver().notifyChange(noteUri, null);
            // Observers are notified only after a successful insert, on the URI of the new row.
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
        // Holds the combined row and caller clause in the single-row case.
        String finalWhere;

        // Does the update based on the incoming URI pattern
        int count = 0;
        // A null or empty values map reaches SQLiteDatabase.update unchanged, which throws for
        // empty values.
        switch (uriMatcher.match(uri)) {
            // If the incoming URI matches the whole-table pattern, does the update based on the incoming data.
            case CODE_DIR:

                // Does the update and returns the number of rows updated.
                count = db.update(
                        "tikulist", // The database table name.
                        values,     // New values to set in the columns.
                        where,      // The where columns for selection.
                        whereArgs   // The where args values for selection.
                );
                // With a null where, the table URI updates every row.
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
                        "tikulist",                     // The database table name
                        values,                         // New values to set in the columns
                        finalWhere,                     // The where columns for selection
                        whereArgs                       // The where args values for selection.
                );
                // whereArgs apply only to placeholders in the caller's clause.
                break;

            // If the incoming pattern is invalid, throws an exception.
            default:
                // Unknown URIs throw before observers are notified.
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

        // Assigned in every branch that does not throw, so no initial value is needed.
        int count;

        // Does the delete based on the incoming URI pattern.
        switch (uriMatcher.match(uri)) {

            // If the incoming pattern matches the whole-table pattern, does a delete based
            // on the incoming "where" columns and arguments.
            case CODE_DIR:
                // A null where deletes every row in tikulist.
                count = db.delete(
                        "tikulist",                     // The database table name
                        where,                          // The incoming where clause column names
                        whereArgs                       // The incoming where clause values
                );
                // The change is reported on the request URI, even when no row matched.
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
                        "tikulist",                     // The database table name.
                        finalWhere,                     // The final WHERE clause
                        whereArgs                       // The incoming where clause values.
                );
                // A missing id yields a count of 0, not an exception.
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
        // The projection map below limits which column names a query may request.
        qb.setTables("tikulist");

        // If the incoming URI is for a single item identified by its ID, appends "_id=<rowID>" to the where clause, so that it selects that single row
        switch (uriMatcher.match(uri)) {
            // A null projection returns every column in the map.
            case CODE_DIR:
                // Sets the projection to pass to the query
                qb.setProjectionMap(projectionMap);
                break;

            // The row id is ANDed with any caller clause by the query builder.
            case CODE_ITEM:
                // Sets the projection to pass to the query
                qb.setProjectionMap(projectionMap);
                // Restricts the query to the row ID that was passed.
                qb.appendWhere("_id" + "=" + uri.getPathSegments().get(1));
                // The id is added unquoted; the numeric match guarantees it is digits only.
                break;


            // Unknown URIs throw before any query is made.
            default:
                // If the URI doesn't match any of the known patterns, throws an exception.
                throw new IllegalArgumentException(
                        "Unknown URI " + uri);
        }

        // If no sort order is specified, uses the default
        String orderBy;
        if (TextUtils.isEmpty(sortOrder)) {
            // The default sort is by server_id, which defaults to 0, so locally created rows come
            // first, with no defined order among them.
            orderBy = "server_id asc";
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
        // The notification URI ties the cursor to changes reported by this provider's writes.
        return cursor;
    }
}
