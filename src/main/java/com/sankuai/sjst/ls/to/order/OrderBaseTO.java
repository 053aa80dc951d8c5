package com.sankuai.sjst.ls.to.order;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 订单基础信息, the plain counterpart of OrderBaseTOThrift with the same fields, boxed.
 */
@ApiModel
@Data
public class OrderBaseTO {

    @ApiModelProperty(value = "本地ID")
    private String localId;

    @ApiModelProperty(value = "订单号")
    private String orderNo;

    @ApiModelProperty(value = "租户Id")
    private Integer tenantId;

    @ApiModelProperty(value = "餐厅Id")
    private Integer poiId;

    @ApiModelProperty(value = "行业类型")
    private Integer businessType;

    @ApiModelProperty(value = "订单分类编码")
    private Integer type;

    @ApiModelProperty(value = "订单状态")
    private Integer status;

    @ApiModelProperty(value = "就餐点ID")
    private String rotaId;

    @ApiModelProperty(value = "桌号")
    private String tableNo;

    @ApiModelProperty(value = "客户数")
    private Integer customerCount;

    @ApiModelProperty(value = "订单金额")
    private Integer amount;

    @ApiModelProperty(value = "应收金额")
    private Integer receivable;

    @ApiModelProperty(value = "菜品折扣价格")
    private Integer dishDiscountPrice;

    @ApiModelProperty(value = "活动折扣价格")
    private Integer campaignDiscountPrice;

    @ApiModelProperty(value = "抹零价格")
    private Integer changeOddment;

    @ApiModelProperty(value = "已付金额")
    private Integer payed;

    private Integer oddment;

    @ApiModelProperty(value = "自动抹零")
    private Integer autoOddment;

    @ApiModelProperty(value = "订单时间")
    private Long orderTime;

    @ApiModelProperty(value = "支付时间")
    private Long payTime;

    @ApiModelProperty(value = "订单餐注")
    private String comment;

    @ApiModelProperty(value = "订单版本号")
    private Integer orderVersion;

    @ApiModelProperty(value = "创建时间")
    private Long createdTime;

    @ApiModelProperty(value = "创建人")
    private Integer creator;

    @ApiModelProperty(value = "修改时间")
    private Long modifyTime;

    @ApiModelProperty(value = "修改人")
    private Integer modifier;

    @ApiModelProperty(value = "同步状态")
    private Boolean isSynchronized;

    @ApiModelProperty(value = "订单编号")
    private Integer serialNo;

    @ApiModelProperty(value = "收银员")
    private Integer cashier;

    @ApiModelProperty(value = "设备ID")
    private Integer deviceId;

    @ApiModelProperty(value = "订单来源")
    private Integer source;

    @ApiModelProperty(value = "订单版本")
    private Integer versionCode;

    @ApiModelProperty(value = "用户id")
    private String userId;

    @ApiModelProperty(value = "创建者姓名")
    private String creatorName;

    @ApiModelProperty(value = "修改者姓名")
    private String modifierName;

    @ApiModelProperty(value = "收银员姓名")
    private String cashierName;

    @ApiModelProperty(value = "结账时间")
    private Long checkoutTime;

    @ApiModelProperty(value = "退款时间")
    private Long refundTime;

    @ApiModelProperty(value = "作废时间")
    private Long cancelTime;

    @ApiModelProperty(value = "取餐号")
    private String pickUpNo;
}
