package com.meituan.android.common.performance.common;

/**
 * A part of the SDK that re-reads the remote configuration when CommonContext has fetched it.
 */
public interface Refreshable {
    void refresh();
}
