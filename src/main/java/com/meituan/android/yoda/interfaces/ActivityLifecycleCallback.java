package com.meituan.android.yoda.interfaces;

/**
 * A callback an activity holds for one use and drops again (see MessengerHost.add/remove).
 */
public interface ActivityLifecycleCallback {
}
