package com.sankuai.erp.waiter.net.interceptor;

/**
 * Business error codes the POS sends in a failed response's error code, each with what the app does.
 */
public enum BusinessExceptionType {
    /** The POS configuration changed since the app downloaded it: pull it again. */
    CONFIG_NOT_MATCHING(10001),
    /** The POS needs a newer app; the error message holds the version code. */
    APP_REQUIRE_UPGRADE(10002),
    /** The POS is older than the app. */
    APP_REQUIRE_DEGRADE(10003),
    /** The app is below the version the POS accepts; the message holds the version. */
    WAITER_APP_IS_LOW_VERSION(10004);

    public final int code;

    BusinessExceptionType(int code) {
        this.code = code;
    }
}
