/*
 * Gives push channels a common base built on a PushInitParams. The constructor rejects null params
 * and keeps them; the tunnel's type and name are then read from their channel id and app key. Two
 * tunnels are equal when they are the same runtime class and their tunnel types print the same
 * text. start runs init and then register, while pause and stop both call unregister, which here
 * only logs. init, register and getTunnelType are left to subclasses, and both the token and the
 * user id default to the user id in XPushManager's global config.
 */
package com.sankuai.erp.xpush.tunnel;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.xpush.XPushManager;
import com.sankuai.erp.xpush.util.Logger;

/**
 * 基础消息通道
 */
public abstract class BaseTunnel implements IPushTunnel {

    public static ChangeQuickRedirect changeQuickRedirect;

    //推送初始化参数
    protected PushInitParams params;

    public BaseTunnel(@NonNull PushInitParams params) {
        if (PatchProxy.isSupportConstructor(new Object[]{params}, this, changeQuickRedirect, false, "357adb563b30024e4a9c6472c3512699", new Class[]{PushInitParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "357adb563b30024e4a9c6472c3512699", new Class[]{PushInitParams.class}, Void.TYPE);
            return;
        }
        // Validation runs before the field is set, so a null argument throws a RuntimeException
        // and no tunnel is left holding null params.
        validateParams(params);
        this.params = params;
    }

    private void validateParams(PushInitParams params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "5a7de7e54abfb4bed735ccfa625f7288", new Class[]{PushInitParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "5a7de7e54abfb4bed735ccfa625f7288", new Class[]{PushInitParams.class}, Void.TYPE);
            return;
        }
        if (params == null)
            throw new RuntimeException("PushInitParams can't be empty");
    }

    @Override
    public int getType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6041d26b53aede60e12ed47d90bc5e36", new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6041d26b53aede60e12ed47d90bc5e36", new Class[0], Integer.TYPE)).intValue();
        }
        // The channel id from the init params serves as this tunnel's type number.
        return params.getChannelId();
    }

    @Override
    public String getName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9826c28d9c1332f64a70bdb0cec87f99", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9826c28d9c1332f64a70bdb0cec87f99", new Class[0], String.class);
        }
        // The app key serves as the name, and unregister uses it as the log tag.
        return params.getAppKey();
    }

    @Override
    public boolean equals(Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "7f4237122e472cf7a071ebf6c71f077b", new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "7f4237122e472cf7a071ebf6c71f077b", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        if (this == object) return true;
        // The exact runtime class must match, so a subclass instance never equals its parent even
        // when both report the same tunnel type.
        if (object == null || getClass() != object.getClass()) return false;
        IPushTunnel that = (IPushTunnel) object;
        // Compares by the text of getTunnelType(), so two SharkTunnel objects built from different
        // params are still equal; getTunnelType() must not return null or this throws.
        return getTunnelType().toString().equals(that.getTunnelType().toString());
    }

    @Override
    public int hashCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3c64442e587ac4ff880895f75ec5a0fc", new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3c64442e587ac4ff880895f75ec5a0fc", new Class[0], Integer.TYPE)).intValue();
        }
        // Uses the same text as equals, so equal tunnels always get equal hash codes.
        return (getTunnelType().toString()).hashCode();
    }

    /**
     * Starting a tunnel sets up its SDK, then registers for delivery.
     */
    @Override
    public void start() {
        // Order matters: register relies on what init sets up, as SharkTunnel's register uses the
        // listener that its init creates.
        init();
        register();
    }

    @Override
    public void pause() {
        // Pause and stop do the same thing here: both drop the registration through unregister.
        unregister();
    }

    @Override
    public void stop() {
        unregister();
    }

    /**
     * Channels that register nothing of their own have nothing to drop.
     */
    @Override
    public void unregister() {
        // Logging under getName() means the log tag is the app key.
        Logger.d(getName(), "unregister: no registration held");
    }

    /**
     * Channels without a device token of their own are addressed by the user id.
     */
    @Override
    public String getToken() {
        // With no override, getToken and getUserId return the same value.
        return getUserId();
    }

    @Override
    public String getUserId() {
        // Read from the global config on every call, so a user id changed there is picked up the
        // next time.
        return XPushManager.getInstance().getGlobalConfig().getUserId();
    }
}
