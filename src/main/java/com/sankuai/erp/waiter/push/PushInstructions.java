package com.sankuai.erp.waiter.push;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

import lombok.Data;

/**
 * The data of a log-upload push (PushTO.TYPE_LOG): the time span of the logs to upload
 * ("yyyy-MM-dd HH:mm:ss" start, "yyyy-MM-dd" or full end) and the log folder to take them from.
 */
@NoProGuard
@Data
public class PushInstructions {
    private String startTime;
    private String endTime;
    private String dir;
}
