/*
 * Holds a coupon's id, title, trade number and status as a Lombok data bean. Status starts at the
 * PLACE status unless the four-argument constructor supplies one.
 */
package com.sankuai.erp.campaign.bean.param;

import com.sankuai.erp.campaign.enums.CampaignStatusEnum;

import lombok.Data;
import lombok.NoArgsConstructor;

/*
* 优惠券
* */
@Data
@NoArgsConstructor
public class VipCouponParam {
    /**
     * 优惠券ID
     */
    private String couponId;

    /**
     * 优惠券名称
     */
    private String title;

    /**
     * 流水号
     */
    private long tradeNo;

    /**
     * 当前状态，默认已下单（PLACE）
     */
    private int status = CampaignStatusEnum.PLACE.status();

    /**
     * 优惠金额
     */
    @Deprecated
    private long amount;

    /**
     * Leaves status at the PLACE default and amount at 0, as the no-argument constructor does.
     */
    public VipCouponParam(String couponId, String title, long tradeNo) {
        this.couponId = couponId;
        this.title = title;
        this.tradeNo = tradeNo;
    }

    public VipCouponParam(String couponId, String title, long tradeNo, int status) {
        this.couponId = couponId;
        this.title = title;
        this.tradeNo = tradeNo;
        this.status = status;
    }
}
