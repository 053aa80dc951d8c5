package com.meituan.uuid;

import android.content.Context;

public class UUIDUtils {
    public static Context getAppContext(Context context) {
        if (context == null) {
            return null;
        }
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
