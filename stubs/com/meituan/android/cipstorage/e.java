package com.meituan.android.cipstorage;

/**
 * Stand-in for the obfuscated configuration of the maker's storage library (not public, not in the
 * tree): built with e.a, holds whether storage calls are logged.
 */
public class e {
    final boolean logEnabled;

    private e(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public static class a {
        private boolean logEnabled;

        public a a(boolean enabled) {
            this.logEnabled = enabled;
            return this;
        }

        public e a() {
            return new e(logEnabled);
        }
    }
}
