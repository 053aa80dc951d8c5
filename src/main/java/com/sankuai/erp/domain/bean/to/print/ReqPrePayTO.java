/*
 * Request for a pre-checkout print, built by one of three constructors that each set the inherited
 * orderId. Two of them also set either a checkout result or the print-on-master flag.
 */
package com.sankuai.erp.domain.bean.to.print;

import com.sankuai.erp.domain.bean.bo.CheckoutResult;
import com.sankuai.erp.domain.bean.to.BaseOrderTO;

/**
 * @Description 请求预结单请求传输类，简单对象，数据载体
 */

public class ReqPrePayTO extends BaseOrderTO {

    public CheckoutResult checkoutResult;

    public boolean isPrintOnMaster;

    public ReqPrePayTO(String orderId, CheckoutResult checkoutResult) {
        this.orderId = orderId;
        this.checkoutResult = checkoutResult;
    }

    /**
     * Leaves checkoutResult null, just as the first constructor leaves isPrintOnMaster false.
     */
    public ReqPrePayTO(String orderId, boolean isPrintOnMaster) {
        this.orderId = orderId;
        this.isPrintOnMaster = isPrintOnMaster;
    }

    public ReqPrePayTO(String orderId) {
        this.orderId = orderId;
    }

}
