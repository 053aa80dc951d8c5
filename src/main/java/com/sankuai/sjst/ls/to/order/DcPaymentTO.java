package com.sankuai.sjst.ls.to.order;

import io.swagger.annotations.ApiModel;
import lombok.Data;

/**
 * 点餐付款信息
 **/
@Data
@ApiModel
public class DcPaymentTO {

    /**
     * 支付方式
     */
    private int payType;

    /**
     * 状态
     */
    private int status;

    /**
     * 已支付金额
     */
    private int payed;

    /**
     * 交易流水号
     */
    private String tradeNo;

    /**
     * 创建时间
     */
    private long createTime;
}
