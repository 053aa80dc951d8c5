/*
 * Declares the settings XmdPushTunnel reads during init. Subclasses supply all of them except the
 * alias, which defaults to null and so selects channel-based initialization.
 */
package com.sankuai.erp.xpush.tunnel.xmd;

import com.sankuai.erp.xpush.tunnel.PushInitParams;

public abstract class XmdPushInitParams extends PushInitParams {

    public abstract String getAppId();

    public abstract boolean isSandbox();

    public abstract String getClientId();

    public abstract String getSecret();

    public String getAlias() {
        return null;
    }

    public abstract int getChannel();

    public abstract XmdKeyValue getAliasPair();
    public abstract XmdKeyValue getTagPair();
    public abstract XmdKeyValue getAccountPair();

}
