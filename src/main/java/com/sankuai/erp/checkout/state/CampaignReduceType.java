/*
 * Lists campaign reduction kinds, each with a numeric id and a display name that are read and
 * written through getters and setters.
 */
package com.sankuai.erp.checkout.state;

public enum CampaignReduceType {

    /**
     * Ids are grouped by hundreds, with related kinds sharing a block: 300 and 301 for discounts,
     * 400 to 402 for coupons, and 700 and 701 for special prices.
     */
    REDUCE_OTHER                    (0   , "其它"),
    REDUCE_FULL_DECEASE             (100 , "满减"),
    REDUCE_GIVE                     (200 , "赠送"),
    REDUCE_DISCOUNT                 (300 , "打折"),
    REDUCE_VIP_DISCOUNT             (301 , "会员折扣"),
    REDUCE_COUPON                   (400 , "券"),
    REDUCE_CASH_COUPON              (401 , "代金券"),
    REDUCE_GIFT_COUPON              (402 , "礼品券"),
    REDUCE_FREE                     (500 , "免单"),
    REDUCE_POINT                    (600 , "积分"),
    REDUCE_SALE                     (700 , "特价"),
    REDUCE_VIP_SALE                 (701 , "会员特价");

    private int id;

    private String name;

    CampaignReduceType(final int id, final String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    /**
     * Enum constants are single shared instances, so changing the id here changes it for every
     * user of that constant.
     */
    public void setId(final int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }
}
