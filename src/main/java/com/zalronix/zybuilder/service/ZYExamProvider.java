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
 * Content provider for the "exam" table under the authority "com.zalronix.zybuilder.exam", exposing
 * the whole table and single rows by _id.
 */
public class ZYExamProvider extends ContentProvider {

    public static final String TAG = "ZYExamProvider";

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
        uriMatcher.addURI("com.zalronix.zybuilder.exam", "exam", CODE_DIR);
        // "#" matches only a numeric path segment, so "exam/abc" falls through to NO_MATCH and
        // every method rejects it with IllegalArgumentException.
        uriMatcher.addURI("com.zalronix.zybuilder.exam", "exam/#", CODE_ITEM);

        /*
         *  Creates and initializes a projection map that returns all columns
         */
        // Creates a new projection map instance
        projectionMap = new HashMap<String, String>();
        // Maps column names to themselves
        projectionMap.put("_id", "_id");
        // Only keys listed here can be named in a query projection; a column added to the table
        // must also be added here or queries naming it will fail.
        projectionMap.put("server_id", "server_id");
        projectionMap.put("user", "user");
        projectionMap.put("name", "name");
        projectionMap.put("icon_path", "icon_path");
        projectionMap.put("order_id", "order_id");
        projectionMap.put("data0", "data0");
        projectionMap.put("data1", "data1");
        projectionMap.put("data2", "data2");
        projectionMap.put("data3", "data3");
        projectionMap.put("data4", "data4");
    }

    @Override
    public boolean onCreate() {
        // Opening the database is left to the first read or write, so creating the provider stays
        // cheap; onCreate always reports success.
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
                // Both MIME types here must stay paired with the two matcher codes above; any
                // other URI throws instead of returning null.
                return "vnd.android.cursor.dir/vnd.zhongyewx.exam";

            // If the pattern is for a single row, return the item content type.
            case CODE_ITEM:
                return "vnd.android.cursor.item/vnd.zhongyewx.exam";

            // If the URI pattern doesn't match any permitted patterns, throws an exception.
            default:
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
            // Inserts are accepted only on the table URI; a row URI such as "exam/5" is rejected
            // because the new id comes from SQLite.
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // A map to hold the new record's values.
        ContentValues cv;

        // If the incoming values map is not null, uses it for the new values.
        if (values != null) {
            // The caller's map is copied so the defaults filled in below never appear in the
            // caller's object.
            cv = new ContentValues(values);

        } else {
            // Otherwise, create a new value map
            cv = new ContentValues();
        }

        // If the values map doesn't contain the server_id.
        if (cv.containsKey("server_id") == false) {
            // Defaults are added only for missing keys; a key present with a null value is kept as
            // null and overrides the default.
            cv.put("server_id", 0);
        }

        if (cv.containsKey("user") == false) {
            // The default here is the number 0, whereas ZYTiKuListProvider and ZYTiKuProvider
            // default "user" to an empty string.
            cv.put("user", 0);
        }

        // If the values map doesn't contain name.
        if (cv.containsKey("name") == false) {
            // Text columns default to an empty string, numeric ones to 0, so every column always
            // has a value on insert.
            cv.put("name", "");
        }

        if (cv.containsKey("icon_path") == false) {
            cv.put("icon_path", "");
        }

        if (cv.containsKey("order_id") == false) {
            // The default sort order in query uses order_id, so rows inserted without it sort
            // together at 0.
            cv.put("order_id", 0);
        }

        // If the values map doesn't contain data0.
        if (cv.containsKey("data0") == false) {
            // Ten defaults are always added, so the insert map is never empty and the null-column
            // hack below is never reached here.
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
                "exam",
                // A hack, SQLite sets this column value to null
                // if values is empty.
                "server_id",
                // A map of column names and column values.
                cv
        );

        // If the insert succeeded, the row ID exists.
        if (rowId > 0) {
            // Creates the item URI with the new row ID appended to it.
            Uri noteUri = ContentUris.withAppendedId(ExamContract.CONTENT_URI_ITEMS, rowId);

            // Notifies observers registered against this provider that the data changed.
            getContext().getContentResolver().notifyChange(noteUri, null);
            // Only success notifies observers, and it does so on the new row's URI, which also
            // reaches observers of the table URI that registered for descendants.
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
        // Used only for the single-row case; the table case passes the caller's clause unchanged.
        String finalWhere;

        // Does the update based on the incoming URI pattern
        int count = 0;
        // A null or empty values map is passed to SQLiteDatabase.update as is, which throws
        // IllegalArgumentException for empty values.
        switch (uriMatcher.match(uri)) {
            // If the incoming URI matches the whole-table pattern, does the update based on the incoming data.
            case CODE_DIR:

                // Does the update and returns the number of rows updated.
                count = db.update(
                        "exam",     // The database table name.
                        values,     // New values to set in the columns.
                        where,      // The where columns for selection.
                        whereArgs   // The where args values for selection.
                );
                // A null where on the table URI updates every row in the table.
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
                    // The row id is concatenated as text; "#" in the matcher guarantees it is
                    // digits. The caller's clause is wrapped in parentheses, so it stays within
                    // the row ID.
                    finalWhere = finalWhere + " AND (" + where + ")";
                }

                count = db.update(
                        "exam",                         // The database table name
                        values,                         // New values to set in the columns
                        finalWhere,                     // The where columns for selection
                        whereArgs                       // The where args values for selection.
                );
                // whereArgs bind only to "?" placeholders in the caller's clause, since the id
                // part has none.
                break;

            // If the incoming pattern is invalid, throws an exception.
            default:
                // Unknown URIs throw before any notification is sent.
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
        // Used only for the single-row case; the table case uses the caller's clause.
        String finalWhere;

        // Observers are notified even when zero rows were deleted.
        int count;

        // Does the delete based on the incoming URI pattern.
        switch (uriMatcher.match(uri)) {

            // If the incoming pattern matches the whole-table pattern, does a delete based
            // on the incoming "where" columns and arguments.
            case CODE_DIR:
                // A null where on the table URI deletes every row in the table.
                count = db.delete(
                        "exam",                         // The database table name
                        where,                          // The incoming where clause column names
                        whereArgs                       // The incoming where clause values
                );
                // The table URI is the one notified, not the URIs of individual rows.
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
                        "exam",                         // The database table name.
                        finalWhere,                     // The final WHERE clause
                        whereArgs                       // The incoming where clause values.
                );
                // Returns 0, not an error, when the id does not exist.
                break;

            // If the incoming pattern is invalid, throws an exception.
            default:
                // Unknown URIs throw before the database is touched for deletion.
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
        // The projection map is set in both branches, so only column names listed in it may appear
        // in a projection.
        qb.setTables("exam");

        // If the incoming URI is for a single item identified by its ID, appends "_id=<rowID>" to the where clause, so that it selects that single row
        switch (uriMatcher.match(uri)) {
            // With a null projection every mapped column is returned.
            case CODE_DIR:
                // Sets the projection to pass to the query
                qb.setProjectionMap(projectionMap);
                break;

            // appendWhere is combined with the caller's where using AND, so the row restriction
            // always applies.
            case CODE_ITEM:
                // Sets the projection to pass to the query
                qb.setProjectionMap(projectionMap);
                // Restricts the query to the row ID that was passed.
                qb.appendWhere("_id" + "=" + uri.getPathSegments().get(1));
                // appendWhere adds the id unescaped; the numeric match keeps it to digits.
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
            // Used when sortOrder is null or "", so rows come back in order_id order rather than
            // insertion order.
            orderBy = "order_id asc";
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
        // The cursor is registered on the request URI, so the notifications sent from insert,
        // update and delete trigger reloads.
        return cursor;
    }

}
