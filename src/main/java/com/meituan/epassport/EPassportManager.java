/*
 * Singleton behind the EPassport facade. It stores or clears the PluginRegistry callback, launches
 * activities after clearing the saved account, and supplies account info and an environment to
 * YodaPlugins. useDevEnvironment also rewrites the static host and scheme fields of
 * HostSwitchInterceptor.
 */
package com.meituan.epassport;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.yoda.plugins.AccountPlugin;
import com.meituan.android.yoda.plugins.EnvironmentPlugin;
import com.meituan.android.yoda.plugins.YodaPlugins;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.network.interceptor.HostSwitchInterceptor;
import com.meituan.epassport.plugins.callbacks.PluginCallback;
import com.meituan.epassport.plugins.callbacks.PluginRegistry;
import com.meituan.epassport.utils.AccountPreferences;

public class EPassportManager {
    public static Context appContext;
    private static volatile EPassportManager instance;

    /**
     * Double-checked locking: the volatile field lets the unsynchronised fast path see a fully
     * built instance, and the second null check inside the lock stops two threads from creating
     * separate managers.
     */
    public static EPassportManager getInstance() {
        if (instance != null) {
            return instance;
        }

        synchronized (EPassportManager.class) {
            if (instance == null)
                instance = new EPassportManager();
        }

        return instance;
    }

    /**
     * A null callback is ignored, so this cannot clear a callback; clearCallbacks does that.
     */
    void registerCallback(PluginCallback callback){
        if(callback!=null)
            PluginRegistry.getInstance().setPluginCallback(callback);
    }

    void clearCallbacks(){
        PluginRegistry.getInstance().clearPluginCallback();
    }

    void startActivityWithFlags(Context context, Class<? extends FragmentActivity> cls, int flags) throws EpassportException {
        if (context == null) {
            throw new EpassportException(null, "context cannot be null.");
        } else {
            // The account held by AccountPreferences is cleared before the activity starts.
            AccountPreferences.clearAccount(context);
            Intent intent = new Intent(context, cls);
            // -1 means no extra flags
            if (flags != -1) {
                intent.addFlags(flags);
            }
            context.startActivity(intent);
        }
    }

    void registerYodaAccountPlugin(){
        YodaPlugins.getInstance().registerAccountPlugin(new AccountPlugin() {
            @Override
            public String getAccountInfo() {
                // Read on each call, so the plugin reports the current biz info rather than a
                // value captured at registration.
                return AccountGlobal.INSTANCE.getAccountParams().getBizInfo();
            }
        });
    }

    public  void useDevEnvironment(){
        HostSwitchInterceptor.currentHost = "api.dev.example";
        HostSwitchInterceptor.currentScheme = "http";
        YodaPlugins.getInstance().registerEnvironmentPlugin(new EnvironmentPlugin() {
            @Override
            public int  getEnvironment() {
                return 3;
            }
        });
    }
}
