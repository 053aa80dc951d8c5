/*
 * Checkout payload that bundles an order's id and version with its base info, debtor, member,
 * payments, campaigns, dishes and CRM campaign rule. It is built through the Lombok builder on the
 * single constructor, which only stores each argument in the matching public field.
 */
package com.sankuai.erp.waiter.bean.ordernew;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.erp.waiter.action.bean.DishTO;
import com.sankuai.sjst.ls.bo.campaign.config.CampaignBaseBO;

import java.util.List;

import lombok.Builder;

@NoProGuard
public class OrderCheckoutTO {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String orderId;
    public int orderVersion;
    public OrderBaseTO orderBase;
    public DebtorTO orderDebtor;
    public VipTO orderVip;
    public List<PayTO> orderPays;
    public List<CampaignTO> orderCampaigns;
    public List<DishTO> orderDishes;
    public CampaignBaseBO crmCampaignRule;

    /**
     * Lombok generates OrderCheckoutTO.builder() from this constructor's parameters. A value never
     * set on the builder arrives as null, or as 0 for orderVersion.
     */
    @Builder
    public OrderCheckoutTO(String orderId, int orderVersion, OrderBaseTO orderBase, DebtorTO orderDebtor, VipTO orderVip, List<PayTO> orderPays, List<CampaignTO> orderCampaigns, List<DishTO> orderDishes, CampaignBaseBO crmCampaignRule) {
        // When a patch handles the constructor, the assignments in the else branch are skipped and
        // the fields keep their defaults unless the patch sets them. new Integer boxes
        // orderVersion so it fits the Object argument array.
        if (PatchProxy.isSupportConstructor(new Object[]{orderId, new Integer(orderVersion), orderBase, orderDebtor, orderVip, orderPays, orderCampaigns, orderDishes, crmCampaignRule}, this, changeQuickRedirect, false, "5d081618a830ee5169ec0a8f6d9c3cfd", new Class[]{String.class, int.class, OrderBaseTO.class, DebtorTO.class, VipTO.class, List.class, List.class, List.class, CampaignBaseBO.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{orderId, new Integer(orderVersion), orderBase, orderDebtor, orderVip, orderPays, orderCampaigns, orderDishes, crmCampaignRule}, this, changeQuickRedirect, false, "5d081618a830ee5169ec0a8f6d9c3cfd", new Class[]{String.class, int.class, OrderBaseTO.class, DebtorTO.class, VipTO.class, List.class, List.class, List.class, CampaignBaseBO.class}, void.class);
        } else {
            this.orderId = orderId;
            this.orderVersion = orderVersion;
            this.orderBase = orderBase;
            this.orderDebtor = orderDebtor;
            this.orderVip = orderVip;
            // The lists are stored by reference, so later changes to the caller's lists show up in
            // this payload.
            this.orderPays = orderPays;
            this.orderCampaigns = orderCampaigns;
            this.orderDishes = orderDishes;
            this.crmCampaignRule = crmCampaignRule;
        }
    }
}
