/*
 * Wraps one adapter and CountryCode pair into a Runnable. When run, it hands that bean to the
 * adapter's notifyCallback, so the callback can be posted or delayed rather than called at once.
 */
package com.meituan.android.yoda.fragment;

import com.meituan.android.yoda.bean.CountryGroup;

public final class CountryCodeRunnable implements Runnable {
    private final CountryCodeFragment.CountryAdapter holder;
    private final CountryGroup.CountryCode bean;

    private CountryCodeRunnable(CountryCodeFragment.CountryAdapter holder, CountryGroup.CountryCode bean) {
        this.holder = holder;
        this.bean = bean;
    }

    public static Runnable create(CountryCodeFragment.CountryAdapter holder, CountryGroup.CountryCode bean) {
        return new CountryCodeRunnable(holder, bean);
    }

    private static Runnable createFor(CountryCodeFragment.CountryAdapter holder, CountryGroup.CountryCode bean) {
        return new CountryCodeRunnable(holder, bean);

    }


    @Override
    public void run() {
        // Each run passes the same stored bean, so running this twice notifies twice with one
        // entry.
        holder.notifyCallback(bean);
    }
}
