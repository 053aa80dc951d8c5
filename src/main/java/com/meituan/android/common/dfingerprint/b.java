package com.meituan.android.common.dfingerprint;

/**
 * The short-named provider form the app implements (a = app id, b = device token, c = channel,
 * d = uuid, h = user id, e = business, f = source, g = app name); it is a FingerprintProvider.
 */
public interface b extends FingerprintProvider {
    String a();

    String b();

    String c();

    String d();

    String e();

    String f();

    String g();

    String h();

    @Override
    default String getDeviceId() {
        return b();
    }

    @Override
    default String getUuid() {
        return d();
    }

    @Override
    default String getUserId() {
        return h();
    }

    @Override
    default String getChannel() {
        return c();
    }

    @Override
    default String getBusiness() {
        return e();
    }

    @Override
    default String getSource() {
        return f();
    }

    @Override
    default String getAppName() {
        return g() != null ? a() + "/" + g() : a();
    }
}
