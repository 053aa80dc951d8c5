/*
 * Carries snack-order checkout data: dishes, checkout result, comment, desk number, cashier, trade
 * number and an operation type. There is no constructor of its own, so callers set the public
 * fields directly.
 */
package com.sankuai.erp.checkout.bean.to;

import com.sankuai.erp.domain.bean.bo.CheckoutResult;
import com.sankuai.erp.domain.bean.to.BaseOrderTO;
import com.sankuai.erp.domain.dao.OrderDish;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

import java.util.List;

/**
 * description: SnackCheckoutTO
 */
@NoProGuard
public class SnackCheckoutTO extends BaseOrderTO {
    public static final transient int TYPE_CHECKOUT = 12;
    public static final transient int TYPE_ANTI_CHECKOUT = 13;
    public List<OrderDish> orderDishList;

    public CheckoutResult checkResult;
    public String orderComment;

    public String deskNumber;
    public int cashier;
    public long tradeNo;
    public int type;
    public int snackOrderType;
}
