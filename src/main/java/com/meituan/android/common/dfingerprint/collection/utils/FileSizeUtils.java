package com.meituan.android.common.dfingerprint.collection.utils;

import java.io.File;

public class FileSizeUtils {
    /** Bytes in a file, or in all files under a directory; 0 for null or missing. */
    public static long getSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }
}
