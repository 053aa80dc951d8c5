package com.sankuai.sjst.ls.vo.checkout;

import com.sankuai.sjst.ls.to.order.OrderPayTO;

import io.swagger.annotations.e;

import java.util.List;

import lombok.Data;

@io.swagger.annotations.d
@Data
public class OrderSelfCheckoutTO {

    @e(a = "唯一标示")
    private Long uniqueId;

    @e(a = "云端订单id")
    private Long cloudOrderId;

    @e(a = "订单id")
    private String localId;

    @e(a = "桌台名称")
    private String tableName;

    @e(a = "自助结账时间")
    private long selfCheckoutTime;

    /**
     * status is a primitive int, so an unset status reads as 0, which is success.
     */
    @e(a = "自助结账状态", c = "0: 结账成功, 1: 重复支付, 2: 多付款, 3: 少付款")
    private int status;

    @e(a = "修改时间")
    private long modifyTime;


    @e(a = "tips", j = "您的订单还差 22元 未付款，请联系服务员付款")
    private String tips;

    /**
     * Boxed, so null means no receivable was set, which is distinct from 0.
     */
    @e(a = "订单应收")
    private Integer   orderReceivable;

    @e(a = "支付信息")
    private List<OrderPayTO> lsPayTOList;

    /**
     * This toString replaces Lombok's and uses other labels: cloudOrderId prints as orderId,
     * tableName as tableNo, selfCheckoutTime as createTime, and tips as msg.
     */
    @Override
    public String toString() {
        return "OrderSelfCheckoutTO(id=" + getUniqueId() + ", orderId=" + getCloudOrderId() + ", localId=" + getLocalId()
                + ", tableNo=" + getTableName() + ", createTime=" + getSelfCheckoutTime() + ", status=" + getStatus()
                + ", modifyTime=" + getModifyTime() + ", msg=" + getTips() + ", orderReceivable=" + getOrderReceivable()
                + ", lsPayTOList=" + getLsPayTOList() + ")";
    }
}
