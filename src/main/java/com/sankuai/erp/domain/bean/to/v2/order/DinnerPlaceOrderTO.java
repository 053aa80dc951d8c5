package com.sankuai.erp.domain.bean.to.v2.order;

import com.sankuai.erp.domain.support.FieldMapping;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

import java.util.List;

import lombok.Data;

/**
 * Description: 餐饮下单回传数据实体
 */
@NoProGuard
@Data
@Deprecated
public class DinnerPlaceOrderTO {
    /**
     * 订单号
     */
    @FieldMapping(name = "订单号")
    private String orderId;

    /**
     * 订单版本
     */
    @FieldMapping(name = "订单版本")
    private int orderVersion;

    /**
     * 订单备注
     */
    private String comment;

    /**
     * 菜品
     */
    @FieldMapping(name = "菜品")
    private List<DishTO> dishTOList;

    /**
     * 活动列表
     */
    private List<CampaignTO> campaignTOList;
}
