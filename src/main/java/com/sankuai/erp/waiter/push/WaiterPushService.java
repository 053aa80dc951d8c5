/*
 * Abstract push configuration: subclasses supply the enabled flag, channel name, app key and push
 * token.
 */
package com.sankuai.erp.waiter.push;

/**
 * Push配置信息
 */
public abstract class WaiterPushService extends com.dianping.base.push.pushservice.PushConfig {

    public abstract boolean isEnabled2();

    public abstract String getChannelName();

    public abstract String getAppKey2();

    public abstract String getPushToken();

}
