/*
 * Names the URIs, MIME types, sort order and columns for course rows, the table DatabaseHelper
 * creates as course; CourseRecord reads these constants to build its insert and update calls.
 */
package com.zalronix.zybuilder.service;

import android.net.Uri;
import android.provider.BaseColumns;

public final class CourseContract {
    private CourseContract(){}
    /**
     * Each contract uses its own authority; course URIs carry this one.
     */
    public static final String AUTHORITY = "com.zalronix.zybuilder.service";
    public static final String PATH = "course";
    private static final String CONTENT_SCHEME = "content://";
    private static final String PATH_SEGMENT = "/" + PATH;
    private static final String PATH_ITEM_SEGMENT = "/" + PATH + "/";

    public static final int MATCH_CODE = 1;
    public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zhongyewx.course";
    public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zhongyewx.course";

    public static final String DEFAULT_SORT_ORDER = CourseColumns.ORDER_ID + " asc";
    public static final Uri CONTENT_URI = Uri.parse(CONTENT_SCHEME + AUTHORITY + PATH_SEGMENT);
    public static final Uri CONTENT_URI_ITEMS = Uri.parse(CONTENT_SCHEME + AUTHORITY + PATH_ITEM_SEGMENT);
    public static final Uri ITEM_URI_PATTERN = Uri.parse(CONTENT_SCHEME + AUTHORITY + PATH_ITEM_SEGMENT  + "/#");

    /**
     * These names match the course table in DatabaseHelper one for one, together with _ID from
     * BaseColumns; _COUNT is the only inherited name with no column behind it.
     */
    public static final class CourseColumns implements BaseColumns{
        private CourseColumns(){}
        public static final String SERVER_ID="server_id";
        public static final String USER="user";
        public static final String EXAM_ID="exam_id";
        public static final String SUBJECT_ID = "subject_id";
        public static final String CLASSTYPE_ID = "classtype_id";
        /**
         * class_id is the only column linking a course to its class; CourseRecord writes it on
         * insert and never updates it.
         */
        public static final String CLASS_ID = "class_id";
        public static final String NAME="name";
        public static final String PLAY_URL="play_url";
        /**
         * DatabaseHelper adds tstopurl with ALTER TABLE to any course table created without it,
         * when checkColumnExists finds no match.
         */
        public static final String TSTOPURL="tstopurl";
        public static final String DOWNLOAD_URL="download_url";
        /**
         * Holds one of CourseRecord's STATUS_ constants, 0 to 4.
         */
        public static final String DOWNLOAD_STATUS="download_status";
        public static final String TOTAL_SIZE="total_size";
        /**
         * download_size and total_size are declared LONG in DatabaseHelper and filled from
         * CourseRecord's long fields.
         */
        public static final String DOWNLOAD_SIZE="download_size";
        public static final String PLAY_TIME="play_time";
        public static final String LOCAL_PATH="local_path";
        public static final String ORDER_ID="order_id";
        public static final String ICON_PATH="icon_path";
        public static final String DATA0="data0";
        public static final String DATA1="data1";
        public static final String DATA2="data2";
        public static final String DATA3="data3";
        public static final String DATA4="data4";
    }

}
