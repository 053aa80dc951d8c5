/*
 * Holds an online payment response: an order version number and the order's payment records, with
 * Lombok generating the getters and setters. Both fields start as null, because the constructor
 * only offers itself to a patch and sets nothing.
 */
package com.sankuai.erp.waiter.pay;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.sjst.ls.to.order.OrderPayTO;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@NoProGuard
public class OnlinePayResp {
    // Hotfix redirect; when a patch is installed, calls are dispatched to it
    public static ChangeQuickRedirect changeQuickRedirect;

    //订单版本号
    @Getter
    @Setter
    private Integer orderVersion;

    /**
     * Nothing initialises this list, so readers must allow for null until a setter is called.
     */
    @Getter
    @Setter
    private List<OrderPayTO> orderPays;

    public OnlinePayResp() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                "a098083554021bf4051a176f436091a7", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "a098083554021bf4051a176f436091a7", new Class[0], void.class);
        }
    }

    @Override
    public String toString() {
        // A matching patch supplies the string, cast to String; otherwise it is built from the
        // getters, so with nothing set it reads "OnlinePayResp(orderVersion=null,
        // orderPays=null)".
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "92846a8c95ef432502f8df17b19345fb",
                new Class[0], String.class)
                ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                "92846a8c95ef432502f8df17b19345fb", new Class[0], String.class)
                : "OnlinePayResp(orderVersion=" + getOrderVersion() + ", orderPays=" + getOrderPays() + ")";
    }
}
