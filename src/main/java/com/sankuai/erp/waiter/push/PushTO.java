/*
 * Business payload carried in a push's extra field: businessType selects the handler and data
 * holds a further JSON string for that handler.
 */
package com.sankuai.erp.waiter.push;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

import lombok.Data;

@NoProGuard
@Data
public class PushTO {

    public static final int TYPE_ACTION = 1;

    public static final int TYPE_WM = 2;
    /**
     * 拉取日志
     */
    public static final int TYPE_LOG = 3;

    public static final int TYPE_DC = 4;
    /**
     * 自动结账
     */
    public static final int TYPE_AUTO_CHECKOUT = 5;
    /**
     * 运营中心相关
     */
    public static final int TYPE_OPERATION = 12;


    /**
     * 业务type
     */
    private int businessType;

    /**
     * 唯一id
     */
    private long uniqueId;

    private int type;
    /**
     * Parsed again into PushInstructions for TYPE_LOG, or into Notice for TYPE_OPERATION.
     */
    private String data;
}
