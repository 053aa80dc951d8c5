package com.meituan.android.common.babel;

/**
 * What a BabelReporter sends with its logs: getToken() the app's token, getUuid() the device's uuid.
 */
public interface EnvTracker {
    String getToken();

    String getUuid();
}
