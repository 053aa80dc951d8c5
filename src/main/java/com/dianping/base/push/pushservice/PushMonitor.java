/*
 * Extends BaseMonitorService with push-specific result codes and token lookup. The one-argument
 * constructor passes app id 1 to the base class, and the other passes the caller's id. getToken
 * reads PushController.getPushToken with the stored context on each call, so it returns the
 * current stored token, "" when none exists, or null if the read fails.
 */
package com.dianping.base.push.pushservice;

import android.content.Context;

import com.dianping.monitor.impl.BaseMonitorService;

public class PushMonitor extends BaseMonitorService {

    public final static int CODE_SUCCESS = 200;
    public final static int CODE_ERROR_AUTH = -154;
    public final static int CODE_ERROR_NETWORK = -151;
    public final static int CODE_ERROR_TIMEOUT = -152;
    public final static int CODE_ERROR_PARAM = -156;
    public final static int CODE_ERROR_SERVER = -170;
    public final static int CODE_ERROR_UNKNOWN = -901;
    public final static int CODE_ERROR_FATAL = -999;
    private final Context appContext;

    public PushMonitor(Context context) {
        super(context, 1);
        appContext = context;
    }

    public PushMonitor(Context context, int appid) {
        super(context, appid);
        appContext = context;
    }

    @Override
    protected String getToken() {
        return PushController.getPushToken(appContext);
    }
}
