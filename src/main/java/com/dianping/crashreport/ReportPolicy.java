/*
 * Contract for deciding whether a crash category may be reported.
 */
package com.dianping.crashreport;

import android.app.Application;

public interface ReportPolicy {

    boolean shouldReport(int category, boolean isDebug, Application application);

    boolean isEnabled(int category);
}
