/*
 * Carries a payment update for an order: the modifying operator and a list of payment entries. The
 * private constructor leaves creation to the static builder method, which returns a new builder on
 * each call.
 */
package com.sankuai.erp.checkout.bean.to;

import com.sankuai.erp.domain.bean.to.BaseOrderTO;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

import java.util.List;

/**
 * description: 支付信息TO
 */
@NoProGuard
public class UpdatePayTO extends BaseOrderTO {
    public int modifier; // 修改操作人
    public List<Object> payInfoTOList; // 支付信息

    private UpdatePayTO() {
    }

    public static UpdatePayBuilder builder() {
        return new UpdatePayBuilder();
    }

    public static class UpdatePayBuilder {
        private boolean payChanged = true;
    }
}
