package com.meituan.epassport;

import android.content.Context;

/**
 * The application context the SDK was installed with.
 */
public class ContextHolder {
    public static Context appContext;
}
