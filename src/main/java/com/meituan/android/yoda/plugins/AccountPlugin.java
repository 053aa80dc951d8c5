package com.meituan.android.yoda.plugins;

/**
 * Gives the verification SDK the host's account info to send with its requests.
 */
public interface AccountPlugin {
    String getAccountInfo();
}
