/*
 * Carries the inputs of one order price calculation: order id, dishes, payments, campaigns, member
 * info, operator and oddment settings. Lombok supplies a builder and accessors, and the public
 * fields can also be read or changed directly.
 */
package com.sankuai.sjst.ls.bo.calculate;

import com.sankuai.sjst.ls.bo.crm.VipInfo;
import com.sankuai.sjst.ls.order.calculate.handler.AbstractDishHandler;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;
import com.sankuai.sjst.ls.to.order.OrderDishTO;
import com.sankuai.sjst.ls.to.order.OrderPayTO;
import com.sankuai.sjst.ls.to.order.sys.OrderedClient;

import lombok.Builder;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 标价计算上下文
 */
@Data
@Builder
public class OrderCalculateContext {

    String orderId;

    List<OrderDishTO> orderDishes;

    List<OrderPayTO> orderPays;

    public Map<Integer,Integer> ominousStrategy;

    public Integer autoOddmentType;

    public int reductionPrice;

    public VipInfo vipInfo;

    public int crmReductionPrice;

    public CampaignCategory campaignCategory;

    /**
     * 订单活动列表
     */
    public List<OrderCampaignTO> orderCampaigns;

    /**
     * Final and initialized, so Lombok's builder leaves it out, and every built context starts
     * with an empty list that callers add handler classes to.
     */
    public final List<Class<? extends AbstractDishHandler>> skipHandler = new ArrayList<>();

    /**
     * 操作者信息
     */
    private OrderedClient orderedClient;

    private int allCashPayedNeedReceivable;

    private boolean forceOddment;

}
