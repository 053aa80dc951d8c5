/*
 * Carries no fields or methods, so only its type tells instances apart.
 */
package com.sankuai.erp.waiter.system;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

@NoProGuard
public class SystemEventBusEvent {

}
