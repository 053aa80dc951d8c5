/*
 * Describes what a push channel needs at start: whether it is available, its channel id and its
 * app key. BaseTunnel reads the id as its type and the key as its name. SharkTunnel passes
 * isAvailable to SharkPush.setEnabled.
 */
package com.sankuai.erp.xpush.tunnel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 推送初始化参数
 */
public abstract class PushInitParams {

    public static ChangeQuickRedirect changeQuickRedirect;

    public PushInitParams() {
        // When PatchProxy reports a patch for this constructor, the patch runs instead; otherwise
        // the constructor does nothing.
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "d0b84fbee46169010eccea001f5e532f", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0b84fbee46169010eccea001f5e532f", new Class[0], Void.TYPE);
            return;
        }
    }

    /**
     * 是否是生产环境
     *
     * @return 环境
     */
    public abstract boolean isAvailable();

    /**
     * 渠道id
     *
     * @return 渠道id
     */
    public abstract int getChannelId();

    /**
     * appkey
     *
     * @return appkey
     */
    public abstract String getAppKey();

}
