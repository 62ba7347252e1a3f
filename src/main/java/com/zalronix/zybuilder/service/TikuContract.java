/*
 * Names the URIs, MIME types, sort order and column keys for tiku rows, matching the tiku table
 * DatabaseHelper creates from its constructor. Unlike the other contracts, its sort uses _id
 * because the table has no order_id, and its column set stops at data0 and data1.
 */
package com.zalronix.zybuilder.service;

import android.net.Uri;
import android.provider.BaseColumns;

public final class TikuContract {
    public static final String AUTHORITY = "com.zalronix.zybuilder.tiku";
    public static final String PATH = "tiku";
    private static final String CONTENT_SCHEME = "content://";
    private static final String PATH_SEGMENT = "/" + PATH;
    private static final String PATH_ITEM_SEGMENT = "/" + PATH + "/";

    public static final int MATCH_CODE = 1;
    public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zybuilder.tiku";
    public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zybuilder.tiku";

    /**
     * _id is the INTEGER PRIMARY KEY, which SQLite treats as the rowid.
     */
    public static final String DEFAULT_SORT_ORDER = TikuColumns._ID + " asc";
    public static final Uri CONTENT_URI = Uri.parse(CONTENT_SCHEME + AUTHORITY + PATH_SEGMENT);
    public static final Uri CONTENT_URI_ITEMS = Uri.parse(CONTENT_SCHEME + AUTHORITY + PATH_ITEM_SEGMENT);
    public static final Uri ITEM_URI_PATTERN = Uri.parse(CONTENT_SCHEME + AUTHORITY + PATH_ITEM_SEGMENT  + "/#");


    /**
     * Every key here names a column of the tiku table as DatabaseHelper declares it; _ID comes
     * from BaseColumns.
     */
    public static final class TikuColumns implements BaseColumns {
        private TikuColumns(){}
        public static final String SERVER_ID = "server_id";//题表
        public static final String PARENT_ID = "parent_id";
        public static final String SUBJECT_ID = "subject_id";
        /**
         * zuoti_moshi is INTEGER here but TEXT in tikulist.
         */
        public static final String ZUOTI_MOSHI = "zuoti_moshi";
        /**
         * paper_id is INTEGER in tiku but TEXT in tikulist, so the same paper id is stored with
         * different types in the two tables.
         */
        public static final String PAPER_ID = "paper_id";
        public static final String SUBJECT_TYPE = "subject_type";
        public static final String SHOUCANG_ID = "shoucang_id";
        public static final String SHICHANG = "shichang";
        public static final String CURRENT_TIMU = "current_timu";
        public static final String CURRENT_INDEX = "current_index";
        public static final String SBJ_NANDU = "sbj_nandu";
        public static final String SUBJECT_NAME = "subject_name";
        public static final String PAPER_TYPE_NAME = "paper_type_name";
        public static final String SUBJECT_TYPE_NAME = "subject_type_name";
        public static final String TIMU_CONTENT_LIST = "timu_content_list";
        public static final String TIMU_CHOICE = "timu_choice";
        public static final String TIMU_ANSWER = "timu_answer";
        public static final String TIMU_EXPLAIN = "timu_explain";
        public static final String TIMU_KAODIAN = "timu_kaodian";
        public static final String USER_ANSWER = "user_answer";
        /**
         * user_score and score are TEXT, so SQL ordering on them is textual.
         */
        public static final String USER_SCORE = "user_score";
        public static final String SCORE = "score";
        public static final String ISXIAOTI = "isxiaoti";
        /**
         * do_count through user_right_count are INTEGER columns, so SQL can sum or compare them
         * numerically.
         */
        public static final String DO_COUNT = "do_count";
        public static final String RIGHT_COUNT = "right_count";
        public static final String USER_ALL_COUNT = "user_all_count";
        public static final String USER_RIGHT_COUNT = "user_right_count";
        /**
         * update_time is TEXT; a long written here is kept as its decimal text.
         */
        public static final String UPDATE_TIME = "update_time";
        /**
         * Per-user column, declared TEXT like the user column of every other table here.
         */
        public static final String USER = "user";
        public static final String PAPER_QUAN_ZHAN_SCORE = "paper_quan_zhan_score";
        /**
         * paper_time_limit is FLOAT, the one REAL-affinity column in DatabaseHelper's schema.
         */
        public static final String PAPER_TIME_LIMIT = "paper_time_limit";
        public static final String PAPER_IS_BAOCUN = "paper_is_baocun";
        public static final String PAPER_SHARE_URL = "paper_share_url";
        public static final String PAPER_YIZUO_TIMU = "paper_yizuo_timu";
        public static final String PAPER_SHENGYU_TIME = "paper_shengyu_time";
        public static final String QUAN_ZHAN_ZUO_DA = "quan_zhan_zuo_da";
        public static final String QUAN_ZHAN_RIGHT_RATE = "quan_zhan_right_rate";
        public static final String PAPER_SCORE = "paper_score";
        public static final String YI_CUO_XIANG = "yi_cuo_xiang";
        public static final String SHARE_URL = "share_url";
        /**
         * Only data0 and data1 exist for tiku; there is no DATA2 key.
         */
        public static final String DATA0 = "data0";
        public static final String DATA1 = "data1";
    }

}
