/*
 * Defines the push settings that a host app must supply: whether push is enabled, its credentials,
 * its channel, and its retry, heartbeat and timeout values. The only shared state is in
 * PushPreferences, under the keys "pushEnv" and "pushToken". switchEnvironment writes these keys,
 * and isBetaEnvironment reads "pushEnv" back. A stored token is cleared whenever the recorded
 * environment changes, so the old token is not kept across the switch.
 */
package com.dianping.base.push.pushservice;

import android.content.Context;

public abstract class PushConfig {

    public abstract boolean isEnabled();

    public abstract String getAppId();

    public abstract String getAppKey();

    public abstract String getAppSecret();

    public abstract String getChannel();

    public abstract int getMaxRetry();

    public abstract int getRetryInterval();

    public abstract int getHeartbeatInterval();

    public abstract int getConnectTimeout();

    /**
     * Defaults to false; a subclass must override it to report wake-up support.
     */
    public boolean supportsWakeUp() {
        return false;
    }

    /**
     * Writes only when the stored value differs from the requested one, and a missing value counts
     * as different. For example, stored "product" with isBeta true stores "beta" and writes null
     * to pushToken, but stored "beta" with isBeta true changes nothing. Any exception is printed
     * and swallowed, leaving the preferences as they were.
     */
    public void switchEnvironment(Context context, boolean isBeta) {
        try {
            String pushEnv = PushPreferences.getInstance(context).getString("pushEnv", null);
            if (isBeta && !"beta".equals(pushEnv)) {
                PushPreferences.getInstance(context).putString("pushEnv", "beta");
                PushPreferences.getInstance(context).putString("pushToken", null);
            } else if (!isBeta && !"product".equals(pushEnv)) {
                PushPreferences.getInstance(context).putString("pushEnv", "product");
                PushPreferences.getInstance(context).putString("pushToken", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false whenever isEnabled() is false. If nothing is stored, the default "product"
     * gives false, and if the read throws, pushEnv stays null, which also gives false.
     */
    public boolean isBetaEnvironment(Context context){
        String pushEnv = null;
        if(isEnabled()){
            try {
                pushEnv = PushPreferences.getInstance(context).getString("pushEnv", "product");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "beta".equals(pushEnv);
        }else {
            return false;
        }
    }
}
