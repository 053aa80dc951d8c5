/*
 * Carries a reduction update for an order: the oddment value, whether it changed the paid amount,
 * the operator and payment entries. The static builder method returns a new builder whose
 * payChanged starts as true.
 */
package com.sankuai.erp.checkout.bean.to;

import com.sankuai.erp.domain.bean.to.BaseOrderTO;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

import java.util.List;

/**
 * description: 减免金额TO
 */
@NoProGuard
public class UpdateReduceTO extends BaseOrderTO {
    public int oddment; // 抹零
    public boolean payChanged; // 是否优惠改变了实收
    public int modifier; // 修改操作人
    public List<Object> payInfoTOList; // 支付信息

    private UpdateReduceTO() {
    }

    public static UpdateReduceBuilder builder() {
        return new UpdateReduceBuilder();
    }

    public static class UpdateReduceBuilder {
        private boolean payChanged = true;
    }

}
