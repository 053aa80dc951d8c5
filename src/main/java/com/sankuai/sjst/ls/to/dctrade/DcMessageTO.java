/*
 * Describes one message tied to a store and a table, with its type, status, title, content,
 * operator and sender details, timestamps, receive mode and a retry counter.
 */
package com.sankuai.sjst.ls.to.dctrade;

import lombok.Data;

/**
 * Lombok adds accessors even for the public tableId and retryTime, and equals and hashCode include
 * retryTime, so two copies that differ only in retry count compare unequal.
 */
@Data
public class DcMessageTO {

    /**
     * Primitive fields such as id default to 0 when unset, while boxed fields default to null.
     */
    private long   id;

    /**
     * 租户ID
     */
    @Deprecated
    private int    tenantId;

    /**
     * 门店ID
     */
    private int    poiId;

    /**
     * 类型
     */
    private int    type;

    /**
     * 状态
     */
    private int    status;

    /**
     * 餐桌ID
     */
    public Integer tableId;

    /**
     * 标题
     */
    private String title;

    /**
     * 内容
     */
    private String content;

    /**
     * 操作人
     */
    private Integer operator;

    /**
     * 操作人类型
     */
    private Integer userType;

    /**
     * 操作人ID
     */
    private String userId;

    /**
     * 创建时间
     */
    private Long createdTime;

    /**
     * 修改时间
     */
    private Long modifyTime;

    /**
     * 虚拟桌台ID
     */
    private Integer virtualTableId;

    /**
     * 服务单号
     */
    private String serviceNo;

    /**
     * 用户名
     */
    private String userName;

    /**
     * 头像URL
     */
    private String headImgUrl;

    /**
     * 桌台名称
     */
    private String tableName;

    /**
     * 订单接单模式
     */
    private DcOrderReceiveMode dcOrderReceiveMode;

    /**
     * 已经尝试的次数
     */
    public int retryTime = 0;
}
