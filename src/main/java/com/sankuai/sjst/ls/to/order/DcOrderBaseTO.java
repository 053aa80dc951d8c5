/*
 * Carries an order's base fields as a Lombok data object with Swagger annotations, and classifies
 * the order from its mode field. The prepay, dinner and snack checks compare mode against
 * DcOrderBaseMode constant ids. The postpay and not-dinner checks are simply their negations, so
 * they share the same mode comparisons.
 */
package com.sankuai.sjst.ls.to.order;

import com.sankuai.sjst.ls.common.constant.order.DcOrderBaseMode;
import com.sankuai.sjst.ls.common.util.ObjectUtils;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel
public class DcOrderBaseTO {

    @ApiModelProperty(value = "订单ID")
    private String id;
    private int tenantId;
    private int poiId;
    @ApiModelProperty(value = "类型:100 堂食 200 外带")
    private int type;
    @ApiModelProperty(value = "点餐模式:2 牌号先付(快餐) 3 桌台先付 4 桌台后付")
    private int mode;
    @ApiModelProperty(value = "订单状态")
    private int status;
    @ApiModelProperty(value = "桌台ID")
    private Integer tableId;
    @Deprecated
    private Integer virtualTableNum;
    @ApiModelProperty(value = "流水号,桌牌号")
    private int seq;
    @ApiModelProperty(value = "就餐人数")
    private int customerCount;
    @ApiModelProperty(value = "订单总金额，单位分")
    private int amount;
    @ApiModelProperty(value = "应收，单位分")
    private int receivable;
    @ApiModelProperty(value = "下单时间")
    private long orderTime;
    @ApiModelProperty(value = "订单备注")
    private String comment;
    @ApiModelProperty(value = "用户ID(反向同步)")
    private String userId;
    @ApiModelProperty(value = "创建时间")
    private long createdTime;
    @ApiModelProperty(value = "修改时间")
    private long modifyTime;
    @ApiModelProperty(value = "用户类型")
    private Integer userType;
    private String seqStr;
    @ApiModelProperty(value = "POS订单id")
    private String localId;
    private Integer tableVirtualId;

    /**
     * True when mode matches the id of SNACK_FIRST or DINNER_PREPAY; the int mode is boxed before
     * nullSafeEquals compares it with each constant's id.
     */
    public boolean isPrePay() {
        return ObjectUtils
                .nullSafeEquals(mode, DcOrderBaseMode.SNACK_FIRST.getModeId()) || ObjectUtils
                .nullSafeEquals(mode, DcOrderBaseMode.DINNER_PREPAY.getModeId());
    }

    /**
     * Any mode that is not one of the two prepay ids counts as postpay, including an unset 0 or an
     * unknown value.
     */
    public boolean isPostPay() {
        return !isPrePay();
    }

    /**
     * Dinner means mode equals DINNER_PREPAY or DINNER_POSTPAY, so a DINNER_PREPAY order is both
     * dinner and prepay.
     */
    public boolean isDinner() {
        return ObjectUtils
                .nullSafeEquals(mode, DcOrderBaseMode.DINNER_PREPAY.getModeId()) || ObjectUtils
                .nullSafeEquals(mode, DcOrderBaseMode.DINNER_POSTPAY.getModeId());
    }

    public boolean isNotDinner() {
        return !isDinner();
    }

    /**
     * Only SNACK_FIRST counts as snack, so a mode matching no constant is neither snack nor
     * dinner, yet still reports isNotDinner and isPostPay as true.
     */
    public boolean isSnack() {
        return ObjectUtils
                .nullSafeEquals(mode, DcOrderBaseMode.SNACK_FIRST.getModeId());
    }
}
