/*
 * Turns a payment result into order payment records and filters existing payment lists by status.
 * buildOrderPayList wraps the single record produced by buildOrderPay. filterPaidOrders copies out
 * the entries whose status is 1. Each method runs its own body only when PatchProxy reports no
 * redirect in changeQuickRedirect.
 */
package com.sankuai.erp.waiter.checkoutnew;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.bean.PayBody;
import com.sankuai.erp.waiter.bean.PayTypeEnum;
import com.sankuai.sjst.ls.to.order.OrderPayTO;

import java.util.ArrayList;
import java.util.List;

/**
 * des:支付单builder
 *
 */
public class OrderPayBuilder {
    /**
     * Static redirect slot consulted by the constructor and each static method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public OrderPayBuilder() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "f8a7424af1d55877bf86e5bf45499c72", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f8a7424af1d55877bf86e5bf45499c72", new Class[0], Void.TYPE);
        }
    }

    /**
     * 构建单个支付单
     *
     * @param payBody 支付返回参数
     * @return 构建好的orderpayTO
     */
    public static OrderPayTO buildOrderPay(PayBody payBody) {
        if (PatchProxy.isSupport(new Object[]{payBody}, null, changeQuickRedirect, true, "456d3f193b4c3bdc91652ac6c4f67a8d", new Class[]{PayBody.class}, OrderPayTO.class)) {
            return (OrderPayTO) PatchProxy.accessDispatch(new Object[]{payBody}, null, changeQuickRedirect, true, "456d3f193b4c3bdc91652ac6c4f67a8d", new Class[]{PayBody.class}, OrderPayTO.class);
        } else {
            // payBody must be non-null. Its pay type fills both the type id and, through
            // PayTypeEnum.getName, the type name, and its total fee becomes the paid amount. Other
            // OrderPayTO fields keep their defaults.
            OrderPayTO orderPayTO = new OrderPayTO();
            orderPayTO.setTradeNo(payBody.getTradeNo());
            orderPayTO.setPayTypeId(payBody.getPayType());
            orderPayTO.setPayed(payBody.getTotalFee());
            orderPayTO.setPayTypeName(PayTypeEnum.getName(payBody.getPayType()));
            return orderPayTO;
        }
    }

    /**
     * 构建支付单列表
     *
     * @param payBody 支付返回参数
     * @return 构建好的orderpayTO list
     */
    public static List<OrderPayTO> buildOrderPayList(PayBody payBody) {
        if (PatchProxy.isSupport(new Object[]{payBody}, null, changeQuickRedirect, true, "2785f39c18d84adaa0368bbffd5d51d2", new Class[]{PayBody.class}, List.class)) {
            return (List<OrderPayTO>) PatchProxy.accessDispatch(new Object[]{payBody}, null, changeQuickRedirect, true, "2785f39c18d84adaa0368bbffd5d51d2", new Class[]{PayBody.class}, List.class);
        } else {
            // Always a new one-element ArrayList per call, so callers can add further pays to it.
            List<OrderPayTO> orderPayTOS = new ArrayList<>();
            orderPayTOS.add(buildOrderPay(payBody));
            return orderPayTOS;
        }
    }

    /**
     * 筛选状态为1的支付单
     *
     * @param orderPays 支付单列表，可为null
     * @return 筛选后的新列表
     */
    public static List<OrderPayTO> filterPaidOrders(List<OrderPayTO> orderPays) {
        if (PatchProxy.isSupport(new Object[]{orderPays}, null, changeQuickRedirect, true, "8b2dd3d4daedbb5b8834e635f9c503bd", new Class[]{List.class}, List.class)) {
            return (List<OrderPayTO>) PatchProxy.accessDispatch(new Object[]{orderPays}, null, changeQuickRedirect, true, "8b2dd3d4daedbb5b8834e635f9c503bd", new Class[]{List.class}, List.class);
        } else {
            // A new list is built even for null input, so null gives an empty list and the input
            // is never modified. For example, statuses 1, 0, 1 yield the first and third entries,
            // in their original order.
            List<OrderPayTO> paidOrderPays = new ArrayList<>();
            if (orderPays != null) {
                for (OrderPayTO pay : orderPays) {
                    if (pay.getStatus() == 1) {
                        paidOrderPays.add(pay);
                    }
                }
            }
            return paidOrderPays;
        }
    }
}
