/*
 * Empty response type for the price-calculation call; it declares no fields.
 */
package com.sankuai.erp.waiter.action.bean;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

/**
 * 算价接口出参
 */
@NoProGuard
public class OrderCalculateResult {
    OrderCalculateResult() {
    }
}
