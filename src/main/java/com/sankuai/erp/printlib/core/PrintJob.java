/*
 * Serializable data holder for one print job, with public fields for its identity, content,
 * target, origin and flags, and no logic beyond returning jobId.
 */
package com.sankuai.erp.printlib.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

// 打印指令
public class PrintJob implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long timestamp; // 创建时间
    /**
     * Boxed and never set here, so a new job has a null id; it is separate from jobId, which getId
     * returns.
     */
    public Long id;
    public String jobId;
    public String tag; // 标识
    public int status; // 状态
    public int type; // 打印类型
    public String target; // 目标地址
    public String from; // 打印来源
    public String reason; // 原因
    public int position; // 位置
    public boolean isRePrint; // 是否是补打
    public String data; // 打印内容
    public boolean isPrintCode; // 是否是打印二维码
    /**
     * Boxed like id, so tenantId and poiId stay null until assigned, unlike the primitive fields,
     * which default to 0 or false.
     */
    public Integer tenantId; // 租户ID
    public Integer poiId; //门店ID
    public boolean isCommand; // 是否是命令
    public boolean isOpenBox; // 是否打开钱箱
    public boolean isBizz; // 是否是业务
    public boolean delete; // 是否是删除消息
    public boolean isSchedule;


    public PrintJob() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "bf70309ba1962e98e3c57420acfd5d57", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bf70309ba1962e98e3c57420acfd5d57", new Class[0], Void.TYPE);
        }
    }

    /**
     * @return jobId
     */
    public String getId() {
        return jobId;
    }
}
