/*
 * Reads the battery charge as a fraction of full from the sticky battery-changed broadcast, and
 * returns -1 when that read fails.
 */
package com.sankuai.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class BatteryUtils {

    public static float getBatteryLevel(Context context) {

        float power = -1;
        try {
            IntentFilter batteryLevelFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // 注册接收器，获取intent
            Intent batteryIntent = context.getApplicationContext().registerReceiver(null, batteryLevelFilter);
            int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // Level 45 on scale 100 gives 0.45. When no sticky intent comes back, the null
            // dereference above is caught and -1 stays.
            power = (float)level / scale;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return power;
    }
}
