/*
 * Contract for a host that keeps a set of CountryCodeListener messengers and one
 * ActivityLifecycleCallback. BaseActivity implements it with an ArraySet and a single slot that a
 * later add overwrites.
 */
package com.meituan.android.yoda.callbacks;

import android.support.annotation.NonNull;

import com.meituan.android.yoda.interfaces.ActivityLifecycleCallback;
import com.meituan.android.yoda.interfaces.CountryCodeListener;

import java.util.Set;

public interface MessengerHost {
    void addMessenger(@NonNull CountryCodeListener messenger);
    void removeMessenger(@NonNull CountryCodeListener messenger);
    Set<? extends CountryCodeListener> getMessengers();

    void add(@NonNull ActivityLifecycleCallback disposableCallback);
    boolean remove(@NonNull ActivityLifecycleCallback disposableCallback);
}
