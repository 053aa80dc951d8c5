package com.meituan.android.yoda.plugins;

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

    public String getAccountInfo() {
        AccountPlugin plugin = accountPlugin;
        return plugin == null ? null : plugin.getAccountInfo();
    }
}
