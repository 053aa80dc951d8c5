/*
 * One payment line of an order, plus two static converters between PayTO lists and OrderPayTO
 * lists. Both converters serialize the input with JsonUtils.toJson and parse the text back as the
 * other list type. Values therefore carry over only where the JSON field names match; anything
 * else is dropped or left at its default. Empty or null input short-circuits to a new mutable
 * list.
 */
package com.sankuai.erp.waiter.bean.ordernew;

import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.waiter.util.JsonUtils;
import com.sankuai.sjst.ls.to.order.OrderPayTO;

import java.util.ArrayList;
import java.util.List;

@NoProGuard
public class PayTO {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String tradeNo;
    public int type;
    public int payTypeId;
    public int payed;
    public boolean online;
    public int status;
    public String payTypeName;
    public Integer debtIndividual;
    // type
    public static final int TYPE_IN = 1;
    public static final int TYPE_OUT = 2;
    public static final int TYPE_ONLINE_PAYING = 3;
    public static final int ONLINE_REFUND = 4;

    public PayTO() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "a66f63903ee3879cc4c70968142b63ae", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a66f63903ee3879cc4c70968142b63ae", new Class[0], void.class);
        }
    }

    /**
     * A non-empty input produces a new list of new objects, so later edits to the result do not
     * touch payTOList. The anonymous TypeToken subclass keeps the List<OrderPayTO> element type
     * available at run time for parsing.
     */
    public static List<OrderPayTO> convert2OrderPayTO(List<PayTO> payTOList) {
        if (PatchProxy.isSupport(new Object[]{payTOList}, null, changeQuickRedirect, true, "ca5d0f503c3930d7f62c7de4c584c860", new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{payTOList}, null, changeQuickRedirect, true, "ca5d0f503c3930d7f62c7de4c584c860", new Class[]{List.class}, List.class);
        } else if (CollectionUtils.isEmpty(payTOList)) {
            return new ArrayList();
        } else {
            return (List) JsonUtils.fromJsonType(JsonUtils.toJson(payTOList), new TypeToken<List<OrderPayTO>>() {
            }.getType());
        }
    }

    /**
     * Reverse direction of convert2OrderPayTO. Because debtIndividual is an Integer, a value
     * missing from the JSON stays null, while the missing int fields end up as 0.
     */
    public static List<PayTO> convert2PayTO(List<OrderPayTO> orderPayTOList) {
        if (PatchProxy.isSupport(new Object[]{orderPayTOList}, null, changeQuickRedirect, true, "4f2b3f6136a561113dcdb1a127c0d9c6", new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{orderPayTOList}, null, changeQuickRedirect, true, "4f2b3f6136a561113dcdb1a127c0d9c6", new Class[]{List.class}, List.class);
        } else if (CollectionUtils.isEmpty(orderPayTOList)) {
            return new ArrayList();
        } else {
            return (List) JsonUtils.fromJsonType(JsonUtils.toJson(orderPayTOList), new TypeToken<List<PayTO>>() {
            }.getType());
        }
    }
}
