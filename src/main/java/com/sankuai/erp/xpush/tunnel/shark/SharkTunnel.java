/*
 * Runs the Shark push channel on top of BaseTunnel. init checks that the params are Shark params,
 * starts SharkPush, sets the alias from the Shark app key, enables or disables it by isAvailable,
 * and creates the listener. register then registers that listener with the app secret and keeps
 * the returned id, which unregister passes back. BaseTunnel.start calls init before register, and
 * pause and stop both reach unregister. bindAlias replaces the alias that init set.
 */
package com.sankuai.erp.xpush.tunnel.shark;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.xpush.XPushManager;
import com.sankuai.erp.xpush.tunnel.BaseTunnel;

/**
 * shark推送
 *
 */
public class SharkTunnel extends BaseTunnel {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static String tag;
    /**
     * Set only in init, so init must run before register.
     */
    private SharkPushListener listener;

    /**
     * Holds the id from the latest SharkPush.register call; each register overwrites it, and
     * unregister drops only that one.
     */
    private int registrationId;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bafce1b0d48d34bab54401369b636339", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bafce1b0d48d34bab54401369b636339", new Class[0], Void.TYPE);
        } else {
            // Used as the class's simple name for logging.
            tag = SharkTunnel.class.getSimpleName();
        }
    }

    public SharkTunnel(SharkPushInitParams params) {
        // super(params) must come first in Java, so BaseTunnel rejects a null params even before
        // the patch check below.
        super(params);
        if (PatchProxy.isSupportConstructor(new Object[]{params}, this, changeQuickRedirect, false, "14312f045b0d90b6b38a8c2d71112200", new Class[]{SharkPushInitParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "14312f045b0d90b6b38a8c2d71112200", new Class[]{SharkPushInitParams.class}, Void.TYPE);
            return;
        }
    }

    @Override
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f6a1797bb372852de8c6135ac25e64e7", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f6a1797bb372852de8c6135ac25e64e7", new Class[0], Void.TYPE);
            return;
        }
        // Both init and register cast params to SharkPushInitParams, so a wrong type throws here,
        // before SharkPush is started.
        if (!(params instanceof SharkPushInitParams)) {
            throw new RuntimeException("PushInitParams must be instance of SharkPushInitParams");
        }
        // SharkPush is started before the alias and the enabled flag are set.
        com.dianping.sharkpush.SharkPush.start();
        com.dianping.sharkpush.SharkPush.setAlias(((SharkPushInitParams) params).getSharkAppKey());
        // The enabled flag follows isAvailable from the init params.
        com.dianping.sharkpush.SharkPush.setEnabled(params.isAvailable());
        listener = new SharkPushListener();
    }

    @Override
    public void register() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9608a0d7b7f5da5662777562936bac35", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9608a0d7b7f5da5662777562936bac35", new Class[0], Void.TYPE);
            return;
        }
        // Registers the listener under the app secret and keeps the returned id for unregister.
        registrationId = com.dianping.sharkpush.SharkPush.register(((SharkPushInitParams) params).getAppSecret(), listener);
    }

    @Override
    public void unregister() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0ac453e42900562b3bf7fc396042dd1", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0ac453e42900562b3bf7fc396042dd1", new Class[0], Void.TYPE);
            return;
        }
        // Replaces BaseTunnel's log-only unregister with a real SharkPush unregister of the stored
        // id.
        com.dianping.sharkpush.SharkPush.unregister(registrationId);
    }

    @Override
    public TunnelType getTunnelType() {
        // BaseTunnel's equals and hashCode use this value, so all SharkTunnel instances compare
        // equal.
        return TunnelType.SharkTunnel;
    }

    @Override
    public String getUserId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "595f04a75f8d684db68cdcdcfc22289d", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "595f04a75f8d684db68cdcdcfc22289d", new Class[0], String.class);
        }
        // Returns the same global-config user id that BaseTunnel would.
        return XPushManager.getInstance().getGlobalConfig().getUserId();
    }

    /**
     * 注册别名
     *
     * @param alias alias
     */
    public void bindAlias(String alias) {
        if (PatchProxy.isSupport(new Object[]{alias}, this, changeQuickRedirect, false, "7e45504b9dccc8ff19c8e002e67c724c", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{alias}, this, changeQuickRedirect, false, "7e45504b9dccc8ff19c8e002e67c724c", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Replaces the alias that init set from getSharkAppKey.
        com.dianping.sharkpush.SharkPush.setAlias(alias);
    }
}
