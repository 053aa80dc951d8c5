package com.sankuai.erp.waiter.printer.bean.parameter;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

/**
 * 同步打印任务状态
 */

@NoProGuard
public class PrintTaskSyncParameter {

    /**
     * 打印任务ID
     */
    public String jobId;
    /**
     * 任务状态：5 打印成功，4 打印失败
     */
    public int status;
}
