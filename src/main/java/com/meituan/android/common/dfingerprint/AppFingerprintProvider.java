package com.meituan.android.common.dfingerprint;

/**
 * The provider form the app implements; it is a FingerprintProvider.
 */
public interface AppFingerprintProvider extends FingerprintProvider {
    String appId();

    String deviceToken();

    String channel();

    String uuid();

    String business();

    String source();

    String appName();

    String userId();

    @Override
    default String getDeviceId() {
        return deviceToken();
    }

    @Override
    default String getUuid() {
        return uuid();
    }

    @Override
    default String getUserId() {
        return userId();
    }

    @Override
    default String getChannel() {
        return channel();
    }

    @Override
    default String getBusiness() {
        return business();
    }

    @Override
    default String getSource() {
        return source();
    }

    @Override
    default String getAppName() {
        return appName() != null ? appId() + "/" + appName() : appId();
    }
}
