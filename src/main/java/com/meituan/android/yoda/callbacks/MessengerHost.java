package com.meituan.android.yoda.callbacks;

import android.support.annotation.af;

import com.meituan.android.yoda.interfaces.ActivityLifecycleCallback;
import com.meituan.android.yoda.interfaces.CountryCodeListener;

import java.util.Set;

/**
 * Host for a set of country-code listeners and a single lifecycle callback. In BaseActivity, add
 * replaces the callback and remove clears it.
 */
public interface MessengerHost {
    void addMessenger(@af CountryCodeListener messenger);
    void removeMessenger(@af CountryCodeListener messenger);
    Set<? extends CountryCodeListener> getMessengers();

    void add(@af ActivityLifecycleCallback disposableCallback);
    boolean remove(@af ActivityLifecycleCallback disposableCallback);
}
