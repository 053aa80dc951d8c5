/*
 * Print task record returned by the task query, carrying the job id, type, content, status and
 * several kind flags, plus fields for retry count, print outcome and failure reason. Equality and
 * hashing use jobId alone, so two records with the same id match each other in sets and maps
 * whatever their other fields hold. Each method first checks PatchProxy and returns a registered
 * patch's result in place of its own body.
 */
package com.sankuai.erp.waiter.printer.bean.result;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.sjst.ls.common.util.ObjectUtils;

/**
 * 拉取打印任务
 */

@NoProGuard
public class PrintTaskResult {

    /**
     * Status codes stored in status; the code defines no constants for the values 2 or 3.
     */
    public static final int STATUS_WAITING = 1;
    public static final int STATUS_FAULT = 4;
    public static final int STATUS_DONE = 5;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 打印任务ID
     */
    public String jobId;

    /**
     * 打印任务类型
     */
    public int type;

    /**
     * 打印任务内容
     */
    public String data;

    /**
     * 时间戳
     */
    public long timestamp;

    /**
     * 状态,为常量STATUS_*
     */
    public int status;

    /**
     * 店ID
     */
    public Integer tenantId;

    public Integer poiId;

    /**
     * 是不是调度任务
     */
    public boolean isSchedule;

    /**
     * 是不是指令任务
     */
    public boolean isCommand;

    /**
     * 是不是营业任务
     */
    public boolean isBizz;

    /**
     * 是不是打开钱箱任务
     */
    public boolean isOpenBox;

    /**
     * 是不是二维码
     */
    public boolean isPrintCode;

    public String from;

    public String tag;

    public String target;

    /**
     * 打印任务是否被删除
     */
    public boolean delete;

    /**
     * 是否是满足重新打印条件的任务
     */
    public boolean isRePrint;

    /**
     * 重试次数
     */
    public int mRetryCount;
    /**
     * 设置打印是否打印了
     */
    public boolean mSuccess;

    /**
     * 反馈的错误原因
     */
    public String reason;

    /**
     * No fields are initialised here, so a fresh task has status 0, which matches none of the
     * STATUS_* codes, and a retry count of 0.
     */
    public PrintTaskResult() {
        // 热修复补丁可替换构造逻辑
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                "9de006c76a2c8a357f568539374b9b1c", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "9de006c76a2c8a357f568539374b9b1c", new Class[0], void.class);
        }
    }

    @Override
    public boolean equals(Object o) {
        // A patched equals returns the patch's Boolean unboxed, and the jobId comparison below is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false,
                "34c8ff4eb88f2e836a52e14f55583475", new Class[]{Object.class}, boolean.class)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false,
                    "34c8ff4eb88f2e836a52e14f55583475", new Class[]{Object.class}, boolean.class)).booleanValue();
        }
        if (o instanceof PrintTaskResult){
            // Compares by jobId only, so a task with id A in STATUS_DONE equals one with id A in
            // STATUS_WAITING.
            return ObjectUtils.nullSafeEquals((Object) ((PrintTaskResult) o).jobId, (Object) jobId);
        }else{
            // Any other argument, null included, reaches Object.equals, which returns false
            // because it cannot be this instance.
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "b3e3cdc916895a69e6add79203cc300d", new Class[0], int.class)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "b3e3cdc916895a69e6add79203cc300d", new Class[0], int.class)).intValue();
        }
        // Hashes the same key that equals compares, so change both together; a null jobId hashes
        // to 0.
        return jobId!=null ? jobId.hashCode() : 0;
    }
}
