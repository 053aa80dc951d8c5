package com.dianping.monitor.impl;

import android.content.Context;

import com.dianping.monitor.MonitorService;

/**
 * Base of an SDK's monitor under its readable name: the reports go out as the monitor service
 * (CommandBatchMonitor) sends them, tagged with the token (getToken) that the SDK gives.
 */
public abstract class BaseMonitorService extends CommandBatchMonitor implements MonitorService {

    public BaseMonitorService(Context context, int appId) {
        super(context, appId);
    }

    @Override
    public String getUnionId() {
        return getToken();
    }

    protected abstract String getToken();
}
