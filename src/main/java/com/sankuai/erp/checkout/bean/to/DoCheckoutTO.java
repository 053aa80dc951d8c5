/*
 * Holds the data for completing a checkout: the order fields inherited from the base type plus the
 * checkout result, cashier, trade number and a print-on-master flag. Because the constructor is
 * private, instances come only from the nested builder. Callers set values through the with
 * methods and then call build, which copies every builder field onto a new object.
 */
package com.sankuai.erp.checkout.bean.to;

import com.sankuai.erp.domain.bean.bo.CheckoutResult;
import com.sankuai.erp.domain.bean.to.BaseOrderTO;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

/**
 * Description: DoCheckoutTO
 */
@NoProGuard
public class DoCheckoutTO extends BaseOrderTO {

    private DoCheckoutTO() {
    }

    public CheckoutResult checkoutResult;
    public int cashier;
    public long tradeNo;
    public boolean isPrintOnMaster;

    public static class DoCheckoutBuilder {
        private String orderId;
        /**
         * Starts as true, and build copies it into the inherited isDinner field.
         */
        private boolean isDinner = true;
        private int orderVersion;
        private CheckoutResult checkoutResult;
        private int cashier;
        private long tradeNo;
        private boolean isPrintOnMaster;

        /**
         * Each call creates a separate object, so one builder can produce several objects with the
         * same values.
         */
        public DoCheckoutTO build() {
            DoCheckoutTO to = new DoCheckoutTO();
            to.orderId = orderId;
            to.isDinner = isDinner;
            to.orderVersion = orderVersion;
            to.checkoutResult = checkoutResult;
            to.cashier = cashier;
            to.tradeNo = tradeNo;
            to.isPrintOnMaster = isPrintOnMaster;

            return to;
        }

        public DoCheckoutBuilder withOrderId(String orderId) {
            this.orderId = orderId;

            return this;
        }

        public DoCheckoutBuilder withCheckoutResult(CheckoutResult checkoutResult) {
            this.checkoutResult = checkoutResult;

            return this;
        }

        public DoCheckoutBuilder withCashier(int cashier) {
            this.cashier = cashier;

            return this;
        }

        public DoCheckoutBuilder withPrintOnMaster(boolean printOnMaster) {
            this.isPrintOnMaster = printOnMaster;

            return this;
        }
    }
}
