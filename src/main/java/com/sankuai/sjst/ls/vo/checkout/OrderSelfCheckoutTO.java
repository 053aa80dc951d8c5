/*
 * Records one self-checkout attempt: which order and table, when it happened, the outcome status,
 * a message for the diner, the amount the order should receive and the payments made. Lombok
 * generates accessors, equality and hashing, while toString is written by hand.
 */
package com.sankuai.sjst.ls.vo.checkout;

import com.sankuai.sjst.ls.to.order.OrderPayTO;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

@io.swagger.annotations.ApiModel
@Data
public class OrderSelfCheckoutTO {

    @ApiModelProperty(value = "唯一标示")
    private Long uniqueId;

    @ApiModelProperty(value = "云端订单id")
    private Long cloudOrderId;

    @ApiModelProperty(value = "订单id")
    private String localId;

    @ApiModelProperty(value = "桌台名称")
    private String tableName;

    @ApiModelProperty(value = "自助结账时间")
    private long selfCheckoutTime;

    /**
     * Codes 0 to 3 mean success, duplicate payment, overpayment and underpayment. Because the
     * field is a primitive int, an unset status reads as 0, which means success.
     */
    @ApiModelProperty(value = "自助结账状态", allowableValues = "0: 结账成功, 1: 重复支付, 2: 多付款, 3: 少付款")
    private int status;

    @ApiModelProperty(value = "修改时间")
    private long modifyTime;


    @ApiModelProperty(value = "tips", example = "您的订单还差 22元 未付款，请联系服务员付款")
    private String tips;

    @ApiModelProperty(value = "订单应收")
    private Integer   orderReceivable;

    @ApiModelProperty(value = "支付信息")
    private List<OrderPayTO> lsPayTOList;

    @Override
    public String toString() {
        // Log labels differ from field names: cloudOrderId prints as orderId, tableName as
        // tableNo, selfCheckoutTime as createTime and tips as msg.
        return "OrderSelfCheckoutTO(id=" + getUniqueId() + ", orderId=" + getCloudOrderId() + ", localId=" + getLocalId()
                + ", tableNo=" + getTableName() + ", createTime=" + getSelfCheckoutTime() + ", status=" + getStatus()
                + ", modifyTime=" + getModifyTime() + ", msg=" + getTips() + ", orderReceivable=" + getOrderReceivable()
                + ", lsPayTOList=" + getLsPayTOList() + ")";
    }
}
