package com.sankuai.android.mtdaemon;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the maker's keep-alive daemon library (native, not public). No daemon process
 * runs on this device, so stopping it is only logged.
 */
public class MtDaemonManager {
    public static void stopDaemon(Context context) {
        Log.d("MtDaemon", "stopDaemon " + context.getPackageName());
    }
}
