/*
 * Order snapshot holding base info, member, payments, campaigns and dishes as public fields, with
 * one helper that writes the reduction amount into the base record.
 */
package com.sankuai.erp.waiter.bean.ordernew;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.erp.waiter.action.bean.DishTO;

import java.util.List;

@NoProGuard
public class OrderTO {
    public static ChangeQuickRedirect changeQuickRedirect;
    public OrderBaseTO orderBase;
    public VipTO orderVip;
    public List<PayTO> orderPays;
    public List<CampaignTO> orderCampaigns;
    public List<DishTO> orderDishes;

    public OrderTO() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "640cc8d81e074091b9772d3ad65722fe", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "640cc8d81e074091b9772d3ad65722fe", new Class[0], void.class);
        }
    }

    /**
     * Writes through to orderBase.reductionPrice, which Gson serializes as oddment. While
     * orderBase is null the call silently does nothing, so orderBase must be set first.
     */
    public void setReductionPrice(int reductionPrice) {
        if (orderBase != null) {
            orderBase.reductionPrice = reductionPrice;
        }
    }
}
