package com.meituan.android.common.babel;

/**
 * What a BabelReporter sends with its logs: a() the app's token, b() the device's uuid.
 */
public interface EnvTracker {
    String a();

    String b();
}
