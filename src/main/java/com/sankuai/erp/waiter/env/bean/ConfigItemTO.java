package com.sankuai.erp.waiter.env.bean;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

/**
 * One item of EnvTO's configItems list. No caller reads its fields, so it carries none.
 */
@NoProGuard
public class ConfigItemTO {
}
