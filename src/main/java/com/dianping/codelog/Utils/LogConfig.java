/*
 * Supplies the logging switches, collected levels, upload URL and storage limits, each read from
 * LogDefaults; the switches are static, while the size limits belong to a lazily built singleton.
 */
package com.dianping.codelog.Utils;

public class LogConfig {
    private static final long DEFAULT_SIZE = 40960;
    private static final int DEFAULT_VERSION = 1;
    private static final int DEFAULT_COUNT = 5;

    private LogConfig() {}

    /**
     * The holder class loads on the first call, so the instance is created once without explicit
     * locking.
     */
    public static LogConfig getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        static final LogConfig INSTANCE = new LogConfig();
    }

    // 开启上传功能
    public static boolean isUploadEnabled() {
        return true;
    }

    // 允许写文件
    public static boolean isFileLogEnabled() {
        return true;
    }

    // 允许发网络请求
    public static boolean isNetworkEnabled() {
        return true;
    }

    // 采集日志级别
    public static int[] getLevels() {
        return LogDefaults.LEVELS;
    }

    public static String getErrorLevel() {
        return LogDefaults.LEVEL_ERROR;
    }

    public static String getNormalLevel() {
        return LogDefaults.LEVEL_NORMAL;
    }

    // 上传服务器URL
    public static String getUploadUrl(boolean uploadEnabled) {
        // When upload is disabled, the URL is an empty string rather than null.
        return uploadEnabled ? LogDefaults.UPLOAD_URL : LogDefaults.EMPTY;
    }

    // 最大存储400K
    public long getMaxSize() {
        return LogDefaults.MAX_SIZE;
    }

    // 单个分片最大存储200K
    public long getSplitSize() {
        // With 409600 bytes and a factor of 2, each slice may hold 204800 bytes.
        return getMaxSize() / getSplitFactor();
    }

    public int getSplitFactor() {
        return LogDefaults.SPLIT_FACTOR;
    }

}
