/*
 * Callback contract that receives the crashing thread and its stack trace text.
 */
package com.dianping.core;

public interface CrashListener {

    void onCrash(Thread thread, String throwStackTrace);
}
