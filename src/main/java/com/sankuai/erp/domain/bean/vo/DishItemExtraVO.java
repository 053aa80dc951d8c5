/*
 * Wraps one DishItemVO and decides, per unit, whether a campaign discount or the item's own
 * revised price gives the lower charge, then records the saving in the matching field. The
 * constructor runs accountDiscountAmount with type 3 and a discount of 100, so a new object starts
 * from the list price. A caller that sets campaignsDiscount later must call accountDiscountAmount
 * again for it to take effect. That method also rewrites the wrapped item's discount from its
 * revise type, and the amount getters scale per-unit values by the item's count.
 */
package com.sankuai.erp.domain.bean.vo;

import com.sankuai.erp.domain.support.ObjectUtils;

public class DishItemExtraVO {
    private boolean isCampaignsDiscount; //是否使用了营销折扣
    private DishItemVO dishItemVO;
    private int campaignsDiscount;    //营销折扣
    private int campaignsID;          //营销活动ID
    private int dishDiscountPrice;    //非营销的优惠金额
    private int campaignsDiscountPrice; //营销折扣优惠金额
    private int campaignsType;        //营销类型

    public DishItemExtraVO(DishItemVO dishItemVO) {
        this.dishItemVO = dishItemVO;
        campaignsID = 0;                          // 不参加任何营销
        isCampaignsDiscount = false;              // 价格不属于营销优惠
        campaignsDiscount = 100;                      // 不打折
        campaignsDiscountPrice = 0;
        accountDiscountAmount(3);
    }

    public int getDishDiscount() {
        return dishItemVO.getDiscount();
    }

    public int getCampaignsDiscount() {
        return campaignsDiscount;
    }

    public void setCampaignsDiscount(int campaignsDiscount) {
        this.campaignsDiscount = campaignsDiscount;
    }

    public int getCampaignsID() {
        return campaignsID;
    }

    public void setCampaignsID(int campaignsID) {
        this.campaignsID = campaignsID;
    }

    public boolean isUseCampaignsDiscount() {
        return isCampaignsDiscount;
    }

    public void setUseCampaignsDiscount(boolean useCampaignsDiscount) {
        isCampaignsDiscount = useCampaignsDiscount;
    }

    public DishItemVO getDishItemVO() {
        return dishItemVO;
    }

    /**
     * The stored value is per unit; for example, 400 saved per unit with a count of 3 returns
     * 1200.
     */
    public int getCampaignsDiscountPrice() {
        return campaignsDiscountPrice * dishItemVO.getCount();
    }

    public int getDishDiscountPrice() {
        return dishDiscountPrice * dishItemVO.getCount();
    }

    public int getAmountPrice() {
        return dishItemVO.getPrice().intValue() * dishItemVO.getCount();
    }

    public void accountDiscountAmount(int campaignsType) {

        //记录下营销类型
        this.campaignsType = campaignsType;

        // Revise type 1 forces discount 0, type 2 keeps the item's current discount, and anything
        // else resets it to 100. This changes the shared DishItemVO, which getDishDiscount then
        // reads.
        if (ObjectUtils.equals(dishItemVO.getReviseType(), Integer.valueOf(1))) { //免单
            dishItemVO.setDiscount(0);
        } else if (ObjectUtils.equals(dishItemVO.getReviseType(), Integer.valueOf(2))) {
            dishItemVO.setDiscount(dishItemVO.getDiscount());
        } else {
            dishItemVO.setDiscount(100);
        }

        int chargePrice = 0;
        // Type 3 discounts the list price and type 4 the member price; for example, price 2000 at
        // campaignsDiscount 80 gives round(1600.0) = 1600. Any other type leaves chargePrice at 0.
        if (campaignsType == 3) {
            chargePrice = Math.round(dishItemVO.getPrice().floatValue() * campaignsDiscount / 100.0f);
        } else if (campaignsType == 4) {
            chargePrice = Math.round(dishItemVO.getMemberPrice().floatValue() * campaignsDiscount / 100.0f);
        }
        int retravePrice = dishItemVO.getRevisePrice();

        // Uses strict less-than, so on a tie the revised price wins and no campaign is used. With
        // revise price 1800 the 1600 above wins, giving campaignsDiscountPrice 2000 - 1600 = 400.
        // With 1500 it gives dishDiscountPrice 2000 - 1500 = 500 instead. Both savings are taken
        // from the list price, even for type 4.
        if (chargePrice < retravePrice) {

            // 营销折扣优惠更多
            setUseCampaignsDiscount(true);
            this.campaignsDiscountPrice = dishItemVO.getPrice().intValue() - chargePrice;
            this.dishDiscountPrice = 0;

        } else {
            // 不属于营销
            setUseCampaignsDiscount(false);
            this.campaignsDiscountPrice = 0;

            //非营销的优惠
            this.dishDiscountPrice = dishItemVO.getPrice().intValue() - retravePrice;
        }
    }

    public int getCampaignsType() {
        return campaignsType;
    }

    @Override
    public String toString() {
        return "\n菜品信息, dishItemName=" + dishItemVO.getName() +
                ", dishItemPrice=" + dishItemVO.getPrice() +
                ", dishItemCount=" + dishItemVO.getCount() +
                ", resivceType=" + dishItemVO.getReviseType() +
                ", resivcePrice=" + dishItemVO.getRevisePrice() +
                ", discount=" + dishItemVO.getDiscount() +
                ", isCampaignsDiscount=" + isCampaignsDiscount +
                ", campaignsDiscount=" + campaignsDiscount +
                ", campaignsID=" + campaignsID +
                ", campaignsDiscountPrice=" + campaignsDiscountPrice +
                ", dishDiscountPrice=" + dishDiscountPrice;
    }
}
