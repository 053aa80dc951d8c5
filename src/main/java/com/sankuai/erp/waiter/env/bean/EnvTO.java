/*
 * Carries a list of configuration items with a getter and setter; the list stays null until it is
 * set.
 */
package com.sankuai.erp.waiter.env.bean;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

import java.util.List;

@NoProGuard
public class EnvTO {

    private List<ConfigItemTO> configItems;

    public List<ConfigItemTO> getConfigItems() {
        return configItems;
    }

    public void setConfigItems(List<ConfigItemTO> configItems) {
        this.configItems = configItems;
    }
}
