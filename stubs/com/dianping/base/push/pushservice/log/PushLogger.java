package com.dianping.base.push.pushservice.log;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the push SDK's logger (maker's push SDK, not in the tree). Each line is tagged with
 * what the tag provider gives at the time of the call (the push token).
 */
public class PushLogger {
    public interface LogTagProvider {
        String getTag();
    }

    private static LogTagProvider tagProvider;

    public static void init(Context context, LogTagProvider provider) {
        tagProvider = provider;
    }

    public static void log(String tag, String msg) {
        LogTagProvider p = tagProvider;
        Log.d(tag, (p == null ? "" : "[" + p.getTag() + "] ") + msg);
    }
}
