/*
 * Forwards each of eight FingerprintProvider getters to an optional delegate and returns the fixed
 * string "unknown" when there is none. The delegate can only be set in the constructor, so passing
 * null makes every getter return the default for the object's whole lifetime. With a delegate, its
 * results are returned unchanged, including null or empty values.
 */
package com.meituan.android.common.dfingerprint.collection.workers;

import com.meituan.android.common.dfingerprint.FingerprintProvider;

public class DelegatingInfoProvider implements FingerprintProvider {
    private FingerprintProvider delegate = null;
    /**
     * Returned by every getter whenever no delegate was supplied; nothing in this class reassigns
     * it.
     */
    private String defaultValue = "unknown";

    public DelegatingInfoProvider(FingerprintProvider fp) {
        if (fp != null) {
            delegate = fp;
        }
    }

    @Override
    public String getDeviceId() {
        // The same null check guards every getter below, so no call ever reaches a null delegate.
        if (delegate == null) {
            return defaultValue;
        }
        return delegate.getDeviceId();
    }

    @Override
    public String getUuid() {
        if (delegate == null) {
            return defaultValue;
        }
        return delegate.getUuid();
    }

    @Override
    public String getUserId() {
        if (delegate == null) {
            return defaultValue;
        }
        return delegate.getUserId();
    }

    @Override
    public String getChannel() {
        if (delegate == null) {
            return defaultValue;
        }
        return delegate.getChannel();
    }

    @Override
    public String getCityId() {
        if (delegate == null) {
            return defaultValue;
        }
        return delegate.getCityId();
    }

    @Override
    public String getLatitude() {
        if (delegate == null) {
            return defaultValue;
        }
        return delegate.getLatitude();
    }

    @Override
    public String getLongitude() {
        if (delegate == null) {
            return defaultValue;
        }
        return delegate.getLongitude();
    }

    @Override
    public String getBusiness() {
        if (delegate == null) {
            return defaultValue;
        }
        return delegate.getBusiness();
    }
}
