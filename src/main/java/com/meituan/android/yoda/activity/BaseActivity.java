/*
 * Base screen for the verification flow. On creation it applies a configured theme, inflates the
 * layout each subclass names through getContentView, starts page statistics, and registers itself
 * as a country-code listener. On resume it attaches itself to BehaviorManager. As a MessengerHost
 * it keeps a set of country-code listeners and one lifecycle callback slot, which a later
 * registration overwrites.
 */
package com.meituan.android.yoda.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArraySet;
import android.support.v7.app.AppCompatActivity;

import com.meituan.android.yoda.callbacks.MessengerHost;
import com.meituan.android.yoda.config.ui.UiConfigManager;
import com.meituan.android.yoda.interfaces.ActivityLifecycleCallback;
import com.meituan.android.yoda.interfaces.CountryCodeListener;
import com.meituan.android.yoda.model.behavior.BehaviorManager;

import java.util.Set;

public abstract class BaseActivity extends AppCompatActivity implements MessengerHost, CountryCodeListener {
    /**
     * Listeners are deduplicated by equals and hashCode, so adding the same listener twice keeps
     * one entry. The capacity of 8 only sizes the backing arrays.
     */
    private Set<CountryCodeListener> mActivityMessengers = new ArraySet<>(8);

    protected ActivityLifecycleCallback mActivityLifecycleCallback;

    BaseActivity() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A value of -1 means no theme is configured, and the activity keeps the theme it already
        // has. Any exception from setTheme is swallowed, so a bad resource id does not stop
        // creation.
        int theme = UiConfigManager.getConfig().getThemeResId();
        if (theme != -1) {
            try {
                setTheme(theme);
            } catch (Exception ex) {
                // do nothing
            }
        }

        // This runs after setTheme, so the layout is inflated with the configured theme when one
        // was applied.
        setContentView(getContentView());

        String tag = com.meituan.android.common.statistics.utils.PageKeyUtil.getPageKey((Object) this);
        com.meituan.android.common.statistics.StatisticsFacade.startPage(tag);
        com.meituan.android.common.statistics.StatisticsFacade.setPageTag(tag);

        // The activity is registered as its own messenger; its setCountryCode ignores the codes.
        addMessenger(this);
    }

    @Override
    public void setCountryCode(String[] isoCode) {
        //do nothing
    }

    @Override
    protected void onResume() {
        super.onResume();
        BehaviorManager.attachActivity(this);
    }

    @Override
    public void add(@NonNull ActivityLifecycleCallback disposableCallback) {
        // Only one callback is kept, so a second add replaces the first without notice.
        mActivityLifecycleCallback = disposableCallback;
    }

    @Override
    public boolean remove(@NonNull ActivityLifecycleCallback disposableCallback) {
        // The slot is cleared whatever callback is passed in, and the method always returns true.
        mActivityLifecycleCallback = null;
        return true;
    }

    @Override
    public void addMessenger(@NonNull CountryCodeListener messenger) {
        mActivityMessengers.add(messenger);
    }

    @Override
    public void removeMessenger(@NonNull CountryCodeListener messenger) {
        mActivityMessengers.remove(messenger);
    }

    @Override
    public Set<? extends CountryCodeListener> getMessengers() {
        // Returns the field itself, so callers see later additions and removals.
        return mActivityMessengers;
    }

    protected abstract int getContentView();
}
