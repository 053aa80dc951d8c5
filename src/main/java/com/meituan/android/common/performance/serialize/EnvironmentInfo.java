package com.meituan.android.common.performance.serialize;

/**
 * A session data source DataCollector polls: the session so far (poll), the one stored on disk
 * (peekStored, clearStored), its category ("logs" or "tsd") and its tag, the key it is
 * registered under.
 */
public interface EnvironmentInfo {

    void clearStored();

    String peekStored();

    String getTag();

    String poll();

    String getCategory();
}
