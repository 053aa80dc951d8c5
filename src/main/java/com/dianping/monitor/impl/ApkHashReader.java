package com.dianping.monitor.impl;

/** The report switch a ReportRecord is taken under: a record is sent only while it is on. */
class ApkHashReader {
    private final boolean enabled;

    ApkHashReader(boolean enabled) {
        this.enabled = enabled;
    }

    boolean isEnabled() {
        return enabled;
    }
}
