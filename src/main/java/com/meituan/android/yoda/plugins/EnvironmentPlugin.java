package com.meituan.android.yoda.plugins;

/**
 * Tells the verification SDK which server environment its host signs in against (1 = production).
 */
public interface EnvironmentPlugin {
    int getEnvironment();
}
