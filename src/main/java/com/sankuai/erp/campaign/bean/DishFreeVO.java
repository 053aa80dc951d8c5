package com.sankuai.erp.campaign.bean;

import com.sankuai.erp.campaign.bean.param.BaseDishParam;
import lombok.Builder;
import lombok.Data;

import java.util.Map;

/**
 * 买赠活动的可选赠菜: the campaign, how many dishes it gives and the chosen dish of each sku.
 */
@Data
@Builder
public class DishFreeVO {
    private Long campaignId;
    private String title;
    private Integer preferenceCountLimit;
    /**
     * skuId -> 选中的菜 (count 0: 未选)
     */
    private Map<Integer, BaseDishParam> selectDishMap;
}
