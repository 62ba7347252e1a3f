/*
 * Supplies the URIs, MIME types, sort order and column names for exam rows; ExamRecord uses
 * CONTENT_URI and these columns for its insert and update calls.
 */
package com.zalronix.zybuilder.service;

import android.net.Uri;
import android.provider.BaseColumns;

public final class ExamContract {
    private ExamContract(){}
    /**
     * Each contract carries its own authority, so exam URIs differ from those of course, class and
     * the rest.
     */
    public static final String AUTHORITY = "com.zalronix.zybuilder.exam";
    public static final String PATH = "exam";
    private static final String CONTENT_SCHEME = "content://";
    private static final String PATH_SEGMENT = "/" + PATH;
    private static final String PATH_ITEM_SEGMENT = "/" + PATH + "/";

    public static final int MATCH_CODE = 1;
    public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zhongyewx.exam";
    public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zhongyewx.exam";

    /**
     * Sorts ascending by order_id, which ExamRecord writes from orderId.
     */
    public static final String DEFAULT_SORT_ORDER = ExamColumns.ORDER_ID + " asc";
    public static final Uri CONTENT_URI = Uri.parse(CONTENT_SCHEME + AUTHORITY + PATH_SEGMENT);
    public static final Uri CONTENT_URI_ITEMS = Uri.parse(CONTENT_SCHEME + AUTHORITY + PATH_ITEM_SEGMENT);
    public static final Uri ITEM_URI_PATTERN = Uri.parse(CONTENT_SCHEME + AUTHORITY + PATH_ITEM_SEGMENT  + "/#");

    /**
     * These names match the exam table DatabaseHelper creates in onCreate; _ID comes from
     * BaseColumns.
     */
    public static final class ExamColumns implements BaseColumns {
        private ExamColumns(){}
        public static final String SERVER_ID="server_id";
        public static final String NAME="name";
        public static final String USER="user";
        public static final String ORDER_ID="order_id";
        /**
         * icon_path and data0 to data4 are declared here but ExamRecord writes none of them.
         */
        public static final String ICON_PATH="icon_path";
        public static final String DATA0="data0";
        public static final String DATA1="data1";
        public static final String DATA2="data2";
        public static final String DATA3="data3";
        public static final String DATA4="data4";
    }

}
