package com.meituan.android.cipstorage;

/**
 * Stand-in for the obfuscated entry of the maker's storage library (not public, not in the tree):
 * takes the process-wide configuration once; StorageCenter reads it.
 */
public class f {
    private static volatile e config = new e.a().a();

    public static void a(e cfg) {
        if (cfg != null) {
            config = cfg;
        }
    }

    public static e config() {
        return config;
    }
}
