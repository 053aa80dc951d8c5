package com.sankuai.erp.waiter.action.bean;

import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.erp.waiter.bean.ordernew.CampaignTO;

import java.util.List;

import lombok.Builder;
import lombok.Data;
import lombok.ToString;

/**
 * 转菜接口入参
 */
@NoProGuard
@Data
@Builder
@ToString
public class TransferDishTO {
    /**
     * 原桌订单号
     */
    private String orderId;
    /**
     * 原订单版本号
     */
    private int orderVersion;
    /**
     * 目标桌台ID
     */
    private int targetTableId;
    /**
     * 目标桌号
     */
    private int targetTableVirtualNum;

    /**
     * 菜品Item列表
     */
    private List<OperationDishItemTO> dishList;
    /**
     * 营销活动
     * @deprecated 已废弃
     */
    @Deprecated
    private List<CampaignTO> campaignList;

    /**
     * 订单中同一活动内的所有菜品均需要转到目标桌台.
     */
    private boolean transferCampaignRelatedDishes;
}
