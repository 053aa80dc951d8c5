package com.meituan.android.common.dfingerprint.collection.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The list of package names whose presence the fingerprint records, one bit each. The list is
 * given with setPackageList; while the provider is disabled it holds none.
 */
public class AppListProvider {
    private static final AppListProvider INSTANCE = new AppListProvider();
    private volatile boolean enabled = true;
    private volatile boolean fetchError;
    private volatile List<String> packageList = Collections.emptyList();

    public static AppListProvider getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Sets the list; a null list marks a failed fetch. */
    public void setPackageList(List<String> list) {
        fetchError = list == null;
        packageList = list == null ? Collections.<String>emptyList() : new ArrayList<>(list);
    }

    public boolean hasFetchError() {
        return enabled && fetchError;
    }

    public List<String> getPackageList() {
        return enabled ? packageList : Collections.<String>emptyList();
    }
}
