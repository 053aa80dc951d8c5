/*
 * Builds view objects for the member screens from raw member data: one member's payment details
 * become a discount page object holding a card summary plus the discount, and a list of CRM member
 * records becomes phone picker rows. Both methods are static, keep no state and read only their
 * arguments.
 */
package com.sankuai.erp.waiter.vippay;

import com.sankuai.erp.platform.util.MoneyUtils;
import com.sankuai.erp.waiter.vip.entity.VipDiscountPageVO;
import com.sankuai.erp.waiter.vip.entity.VipPhonePickerItemVO;
import com.sankuai.erp.waiter.vip.entity.VipReducePageVO;
import com.sankuai.erp.waiter.vippay.model.CrmVipInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title: VipDataConverter
 * @Description: 会员数据转换器
 */
public class VipDataConverter {

    /**
     * 转换成会员优惠信息
     */
    public static VipDiscountPageVO toDiscountPageVO(ResultVipPayDetail redmineDiscount) {
        // The balance is treated as cents, narrowed to int and turned into a yuan string by
        // MoneyUtils, while points and the discount are shown as their plain decimal text.
        VipReducePageVO card = VipReducePageVO.builder()
                .id(redmineDiscount.mCardNumber)
                .name(redmineDiscount.mName)
                .phoneNum(redmineDiscount.mPhoneNumber)
                .storeBalance(MoneyUtils.integerCentsToYuanString(Integer.valueOf((int)redmineDiscount.mBalance)))
                .vipIntegral(String.valueOf(redmineDiscount.mPoint))
                .vipType(redmineDiscount.mLevelName).build();
        VipDiscountPageVO discountPageVO = new VipDiscountPageVO();
        discountPageVO.setMVipReducePageVO(card);
        discountPageVO.setMDiscount(String.valueOf(redmineDiscount.mDiscount));
        return discountPageVO;
    }

    /**
     * Produces one picker row per record, in input order; an empty list yields an empty list, and
     * a null list throws when the loop starts.
     */
    public static List<VipPhonePickerItemVO> toPhonePickerItems(List<CrmVipInfo> crmVipInfoList) {
        List<VipPhonePickerItemVO> items = new ArrayList<>();
        for(CrmVipInfo crmVipInfo : crmVipInfoList){
            VipPhonePickerItemVO itemVO = new VipPhonePickerItemVO();
            itemVO.setCardNum(crmVipInfo.getMemberNo());
            itemVO.setVipLevel(crmVipInfo.getLevelName());
            itemVO.setCardType(VipTypeEnum.getNameFromType(crmVipInfo.getType()));
            itemVO.setCustomerName(crmVipInfo.getName());
            itemVO.setStoreMoney(MoneyUtils.integerCentsToYuanString(Integer.valueOf(crmVipInfo.getAvailableAsset())));
            items.add(itemVO);
        }
        return items;
    }
}
