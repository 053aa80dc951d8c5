/*
 * Adds the two values the Shark channel needs to the common init params. getSharkAppKey is set as
 * the alias in SharkTunnel.init, and getAppSecret is passed with the listener in
 * SharkTunnel.register. A concrete subclass must implement all five abstract methods.
 */
package com.sankuai.erp.xpush.tunnel.shark;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.xpush.tunnel.PushInitParams;

/**
 * shark推送初始化参数
 */
public abstract class SharkPushInitParams extends PushInitParams {

    public static ChangeQuickRedirect changeQuickRedirect;

    public SharkPushInitParams() {
        // When PatchProxy reports a patch for this constructor, the patch runs; otherwise there is
        // nothing to do.
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "ae3fba99b9808a2f532436c0cede5551", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae3fba99b9808a2f532436c0cede5551", new Class[0], Void.TYPE);
            return;
        }
    }

    /**
     * appkey
     *
     * @return appkey
     */
    public abstract String getSharkAppKey();

    /**
     * appsecret
     *
     * @return appsecret
     */
    public abstract String getAppSecret();
}
