package com.dianping.monitor.impl;

import android.util.Log;

/** The monitor's debug switch: its uploads are logged when its log tag is set to DEBUG. */
class InstallMarker {
    static final boolean DEBUG = Log.isLoggable("MetricMonitorService", Log.DEBUG);
}
