/*
 * Holds the fixed defaults that LogConfig and LogDatabaseHelper read: upload URL, level names,
 * size and row caps, and feature switches, as constants visible within the package.
 */
package com.dianping.codelog.Utils;

public class LogDefaults {
    protected static final String EMPTY = "";
    protected static final String UPLOAD_URL = "http://applog.example/broker-service/applog";
    protected static final String LEVEL_NORMAL = "normal";
    protected static final String LEVEL_ERROR = "error";
    /**
     * This is 400 KiB, or 409600 bytes.
     */
    protected static final long MAX_SIZE = 1024 * 400;
    protected static final int MAX_ROW_COUNT = 5000;
    protected static final int TRIM_ROW_COUNT = 3000;
    protected static final int BATCH_SIZE = 50;
    protected static final int SPLIT_FACTOR = 2;
    protected static final boolean ENABLE_UPLOAD = true;
    protected static final boolean ENABLE_FILE_LOG = true;
    protected static final boolean ENABLE_NETWORK = true;
    protected static final boolean ENABLE_DATABASE = true;
    /**
     * getLevels hands out this array itself, so a change made by any caller is seen everywhere.
     */
    protected static final int[] LEVELS = new int[] { 0, 1 };
}
