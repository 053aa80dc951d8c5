package com.meituan.android.yoda.plugins;

import com.meituan.android.yoda.util.YodaConstants;

/**
 * The hooks a host registers with the verification SDK.
 */
public class YodaPlugins {

    private static final YodaPlugins INSTANCE = new YodaPlugins();

    private volatile EnvironmentPlugin environmentPlugin;
    private volatile AccountPlugin accountPlugin;

    public static YodaPlugins getInstance() {
        return INSTANCE;
    }

    public void registerEnvironmentPlugin(EnvironmentPlugin plugin) {
        this.environmentPlugin = plugin;
    }

    public void registerAccountPlugin(AccountPlugin plugin) {
        this.accountPlugin = plugin;
    }

    /**
     * The registered environment, production (1) where the host registered none.
     */
    public int getEnvironment() {
        EnvironmentPlugin plugin = environmentPlugin;
        return plugin == null ? 1 : plugin.getEnvironment();
    }

    /**
     * The verification host of the registered environment (the login SDK's port numbers:
     * 1 production, 2 pre-release, 3 sandbox, 4 staging, 5 QA). The setting "yoda.host" (a system
     * property, e.g. http://127.0.0.1:8080/) points every environment at another host.
     */
    public String getBaseUrl() {
        String host = System.getProperty("yoda.host");
        if (host != null && host.length() > 0) {
            return host.endsWith("/") ? host : host + "/";
        }
        switch (getEnvironment()) {
            case 2:
                return YodaConstants.PPE_BASE_URL;
            case 3:
                return YodaConstants.DEV_BASE_URL;
            case 4:
                return YodaConstants.TEST_BASE_URL;
            case 5:
                return YodaConstants.INF_TEST_BASE_URL;
            default:
                return YodaConstants.BASE_URL;
        }
    }

    public String getAccountInfo() {
        AccountPlugin plugin = accountPlugin;
        return plugin == null ? null : plugin.getAccountInfo();
    }
}
