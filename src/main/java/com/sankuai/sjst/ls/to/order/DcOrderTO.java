/*
 * Order payload grouping base info, dish items, bill, member data, campaigns and SKUs excluded
 * from discounts, with a batch id. Its four boolean checks only delegate to orderBase.
 */
package com.sankuai.sjst.ls.to.order;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 点餐订单实体
 **/
@Data
@ApiModel
public class DcOrderTO {

    @ApiModelProperty(value = "批次号")
    private String packageId;

    @ApiModelProperty(value = "点餐订单基本信息", required = true)
    private DcOrderBaseTO orderBase;

    @ApiModelProperty(value = "点餐菜品信息", required = true)
    private List<DcOrderDishItemTO> dishes;

    @ApiModelProperty(value = "点餐账单信息")
    private DcBillTO bill;

    @ApiModelProperty(value = "点餐会员信息")
    private DcVipTO vip;

    @ApiModelProperty(value = "点餐优惠信息")
    private List<DcOrderCampaignTO> campaigns;

    @ApiModelProperty(value = "不享受折扣的菜品")
    private List<Integer> excludeSkus;

    /**
     * This and the three checks below read only orderBase, so they throw NullPointerException if
     * it is unset.
     */
    public boolean isPrePay() {
        return orderBase.isPrePay();
    }

    public boolean isPostPay() {
        return orderBase.isPostPay();
    }

    public boolean isSnack() {
        return orderBase.isSnack();
    }

    public boolean isDinner() {
        return orderBase.isDinner();
    }
}
