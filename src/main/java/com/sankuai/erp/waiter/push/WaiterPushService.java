package com.sankuai.erp.waiter.push;

import com.dianping.base.push.pushservice.g;

/**
 * Push配置信息
 */
public abstract class WaiterPushService extends g {

    @Override
    public abstract boolean k();

    @Override
    public abstract String l();

    @Override
    public abstract String m();

    @Override
    public abstract String n();

}
