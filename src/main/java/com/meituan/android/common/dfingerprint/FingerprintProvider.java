package com.meituan.android.common.dfingerprint;

/**
 * What the host app tells the fingerprint collector about itself. Each value it doesn't know is
 * null, which the collector writes as "unknown".
 */
public interface FingerprintProvider {
    default String getDeviceId() {
        return null;
    }

    default String getUuid() {
        return null;
    }

    default String getUserId() {
        return null;
    }

    default String getChannel() {
        return null;
    }

    default String getCityId() {
        return null;
    }

    default String getLatitude() {
        return null;
    }

    default String getLongitude() {
        return null;
    }

    default String getBusiness() {
        return null;
    }

    default String getAppVersion() {
        return null;
    }

    default String getAppName() {
        return null;
    }

    default String getSource() {
        return null;
    }

    default String getSdkVersion() {
        return null;
    }

    default String getMtgVersion() {
        return null;
    }
}
