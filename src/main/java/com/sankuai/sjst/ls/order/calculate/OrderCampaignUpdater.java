/*
 * Declares four abstract hooks, one protected, for updating order campaigns, used points and pays;
 * subclasses supply all behaviour, since none is defined here.
 */
package com.sankuai.sjst.ls.order.calculate;

import com.sankuai.sjst.ls.to.order.OrderCampaignTO;
import com.sankuai.sjst.ls.to.order.OrderPayTO;

import java.util.List;

public abstract class OrderCampaignUpdater {

    protected abstract void vipPointsCalc();

    public abstract boolean updateFullReduce(OrderCampaignTO orderCampaignTO);

    public abstract void updateUsedPoints(List<OrderCampaignTO> pointCampaigns);

    public abstract void update(List<OrderPayTO> orderPays);

}
