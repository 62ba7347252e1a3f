/*
 * Supplies the URIs, MIME types, sort order and column keys for tikulist rows, which
 * DatabaseHelper creates in its constructor and TikuListRecord writes.
 */
package com.zalronix.zybuilder.service;

import android.net.Uri;
import android.provider.BaseColumns;

public final class TikuListContract {
    private TikuListContract(){}
    public static final String AUTHORITY = "com.zalronix.zybuilder.tikulist";
    public static final String PATH = "tikulist";
    private static final String CONTENT_SCHEME = "content://";
    private static final String PATH_SEGMENT = "/" + PATH;
    private static final String PATH_ITEM_SEGMENT = "/" + PATH + "/";

    public static final int MATCH_CODE = 1;
    public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zybuilder.tikulist";
    public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zybuilder.tikulist";

    /**
     * Sorts by server_id ascending rather than by an order column, since tikulist has none;
     * server_id is INTEGER, so the order is numeric.
     */
    public static final String DEFAULT_SORT_ORDER = TikuListColumns.SERVER_ID + " asc";
    public static final Uri CONTENT_URI = Uri.parse(CONTENT_SCHEME + AUTHORITY + PATH_SEGMENT);
    public static final Uri CONTENT_URI_ITEMS = Uri.parse(CONTENT_SCHEME + AUTHORITY + PATH_ITEM_SEGMENT);
    public static final Uri ITEM_URI_PATTERN = Uri.parse(CONTENT_SCHEME + AUTHORITY + PATH_ITEM_SEGMENT  + "/#");
    /**
     * The keys match the tikulist table column for column; _ID comes from BaseColumns.
     */
    public static final class TikuListColumns implements BaseColumns {
        private TikuListColumns(){}
        public static final String SERVER_ID = "server_id";
        public static final String USER = "user";
        public static final String R_ID = "r_id";
        public static final String LAST_ID = "last_id";
        public static final String EXAM_ID = "exam_id";
        /**
         * paper_id is TEXT here; TikuListRecord.update matches on it by binding the string as an
         * argument.
         */
        public static final String PAPER_ID = "paper_id";
        /**
         * paper_type is TEXT although TikuListRecord holds an int, so a paperType of 3 is stored
         * as '3'.
         */
        public static final String PAPER_TYPE = "paper_type";
        public static final String PAPER_TYPE_NAME = "paper_type_name";
        public static final String PAPER_NAME = "paper_name";
        /**
         * score and sum_score are the only INTEGER columns after exam_id; num, right_num and
         * all_num are TEXT and sort as text.
         */
        public static final String SCORE = "score";
        public static final String NUM = "num";
        public static final String RIGHT_NUM = "right_num";
        public static final String ALL_NUM = "all_num";
        public static final String STATE = "state";
        public static final String EXAM_TIME = "exam_time";
        public static final String IS_SAVE = "is_save";
        public static final String IS_REC = "is_rec";
        public static final String ZUOTI_MOSHI = "zuoti_moshi";
        public static final String SUM_SCORE = "sum_score";
        public static final String KAOSHI_TIME = "kaoshi_time";
        public static final String SHENGYU_TIME = "shengyu_time";
        public static final String YIZUO_TIMU_NUM = "yizuo_timu_num";
        /**
         * update_time is TEXT, while TikuListRecord writes a long; SQLite stores 123 written here
         * as '123'.
         */
        public static final String UPDATE_TIME = "update_time";
        public static final String DATA0="data0";
        public static final String DATA1="data1";
        public static final String DATA2="data2";
        public static final String DATA3="data3";
        public static final String DATA4="data4";
    }

}
