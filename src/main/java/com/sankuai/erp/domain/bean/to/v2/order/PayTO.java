/*
 * One payment record of an order as a Lombok @Data bean; primitive fields start at zero or false,
 * object fields at null.
 */
package com.sankuai.erp.domain.bean.to.v2.order;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

import lombok.Data;

/**
 * Lombok names the UUID accessors getUUID and setUUID; debtIndividual is the only boxed number, so
 * it alone can stay null.
 */
@NoProGuard
@Data
@Deprecated
public class PayTO {
    /**
     * cloud flow charge: UUID: 多次使用流水SDK所获得的付款通知流水号，可对下层的操作集合进行关联
     */
    private String UUID;

    /**
     * 支付方式的id
     */
    private int payTypeId;

    /**
     * 支付方式的备注
     */
    private String payTypeName;

    /**
     * 已支付金额
     */
    private int payed;

    /**
     * 支付状态
     */
    private int status;

    /**
     * 在线支付标识
     */
    private boolean online;

    /**
     * 交易号
     */
    private String tradeNo;

    /**
     * 交易类型
     */
    private int type;

    /**
     * 挂账个人 (是否挂账，如果是挂账则为挂账个人ID)
     */
    private Integer debtIndividual;

}
