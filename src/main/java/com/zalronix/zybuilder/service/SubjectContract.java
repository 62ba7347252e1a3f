/*
 * Declares the URIs, MIME types, sort order and column names for subject rows, the table
 * DatabaseHelper builds in createSubjectTable.
 */
package com.zalronix.zybuilder.service;

import android.net.Uri;
import android.provider.BaseColumns;

public final class SubjectContract {
    private SubjectContract(){}
    /**
     * This authority is distinct from those of the other contracts, so subject URIs differ from
     * theirs.
     */
    public static final String AUTHORITY = "com.zhongyewx.provider.subject";
    public static final String PATH = "subject";
    private static final String CONTENT_SCHEME = "content://";
    private static final String PATH_SEGMENT = "/" + PATH;
    private static final String PATH_ITEM_SEGMENT = "/" + PATH + "/";

    public static final int MATCH_CODE = 1;
    public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zhongyewx.subject";
    public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zhongyewx.subject";

    /**
     * Sorts by order_id ascending; that column is INTEGER, so numeric order holds there.
     */
    public static final String DEFAULT_SORT_ORDER = SubjectColumns.ORDER_ID + " asc";
    public static final Uri CONTENT_URI = Uri.parse(CONTENT_SCHEME + AUTHORITY + PATH_SEGMENT);
    public static final Uri CONTENT_URI_ITEMS = Uri.parse(CONTENT_SCHEME + AUTHORITY + PATH_ITEM_SEGMENT);
    public static final Uri ITEM_URI_PATTERN = Uri.parse(CONTENT_SCHEME + AUTHORITY + PATH_ITEM_SEGMENT  + "/#");

    /**
     * Names used as column keys for subject rows; _ID comes from BaseColumns.
     */
    public static final class SubjectColumns implements BaseColumns {
        private SubjectColumns(){}
        public static final String SERVER_ID="server_id";
        public static final String USER="user";
        public static final String TYPE_NAME = "type_name";
        /**
         * all_num and all_time are TEXT columns, so SQL comparisons and sorts on them are textual:
         * '100' sorts before '20'.
         */
        public static final String ALL_NUM = "all_num";
        public static final String ALL_TIME = "all_time";
        public static final String TITLE_ID = "title_id";
        public static final String TITLE_TYPE = "title_type";
        public static final String TITLE_TYPE_NAME = "title_type_name";
        public static final String ANSWER = "answer";
        /**
         * current_index is stored as TEXT in subject, while the tiku table declares its own
         * current_index as INTEGER.
         */
        public static final String CURRENT_INDEX = "current_index";
        public static final String RIGHT_ANSWER = "right_answer";
        public static final String EXPLAIN = "explain";
        /**
         * score, total_score, get_score and accuracy are all TEXT columns in the subject table.
         */
        public static final String SCORE = "score";
        public static final String TOTAL_SCORE = "total_score";
        public static final String GET_SCORE = "get_score";
        public static final String ACCURACY = "accuracy";
        public static final String ALREADY_TIME = "already_time";
        public static final String CREATE_TIME = "create_time";
        /**
         * iscommit is TEXT too, so its stored form depends entirely on what the writer puts in.
         */
        public static final String ISCOMMIT = "iscommit";
        public static final String ORDER_ID="order_id";
        public static final String ICON_PATH="icon_path";
        public static final String DATA0="data0";
        public static final String DATA1="data1";
        public static final String DATA2="data2";
        public static final String DATA3="data3";
        public static final String DATA4="data4";
    }

}
