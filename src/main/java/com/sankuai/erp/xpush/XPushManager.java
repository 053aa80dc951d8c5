/*
 * Exposes one push entry point that forwards every push operation to a single PushCenterImpl held
 * in internal: tunnel registration and lifecycle, message converters, token and device listeners,
 * the message handler registry, and pull control. The shared instance comes from getInstance(),
 * which reads it from a LazyValue whose create() builds a new XPushManager. Building one also
 * initializes MTGuard with the application from AppUtils. All methods but pause() first ask
 * PatchProxy whether a replacement is registered through quickRedirect and, if so, run it through
 * accessDispatch instead of their own body. initTunnels is the setup shortcut: it adds the given
 * tunnels, then installs the provider as global config.
 */
package com.sankuai.erp.xpush;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.xpush.convert.MessageConverter;
import com.sankuai.erp.xpush.device.DeviceBindAction;
import com.sankuai.erp.xpush.device.DeviceEventListener;
import com.sankuai.erp.xpush.handler.ActionHandler;
import com.sankuai.erp.xpush.handler.MessageHandler;
import com.sankuai.erp.xpush.handler.MsgHandlerRegistry;
import com.sankuai.erp.xpush.internal.PushCenter;
import com.sankuai.erp.xpush.internal.PushCenterImpl;
import com.sankuai.erp.xpush.token.TokenBinder;
import com.sankuai.erp.xpush.token.TokenListener;
import com.sankuai.erp.xpush.tunnel.IPushTunnel;
import com.sankuai.erp.xpush.util.AppUtils;
import com.sankuai.erp.xpush.util.LazyValue;

import java.lang.ref.SoftReference;
import java.util.List;

public final class XPushManager implements MsgHandlerRegistry, PushCenter {

    /**
     * Static hook passed to every PatchProxy check in this class, the static initializer and
     * constructor included, so a loaded patch can redirect any of those methods.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * 单例持有类
     */
    private static LazyValue<XPushManager> instanceHolder;

    /**
     * Holds all push state for this instance; it is set once in the constructor and never
     * reassigned, and every delegate below calls into it.
     */
    private PushCenterImpl internal;

    static {
        // If a patch is registered for the static initializer, it runs in place of the block, and
        // the branch that assigns instanceHolder does not run.
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "956f01f4cb4d8eef5fb109aac002f743", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "956f01f4cb4d8eef5fb109aac002f743", new Class[0], Void.TYPE);
        } else {
            // create() is where the shared XPushManager returned by getInstance() is built.
            instanceHolder = new LazyValue<XPushManager>() {
                // The anonymous holder carries its own quickRedirect, so create() is patched
                // separately from the methods of XPushManager.
                public static ChangeQuickRedirect quickRedirect;

                public XPushManager create() {
                    // Builds through the public constructor, so the shared instance goes through
                    // the same PushCenterImpl and MTGuard setup as any directly created
                    // XPushManager.
                    return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "4555668a08133cbbbe0ea9e3366e4a0f", new Class[0], XPushManager.class) ? (XPushManager) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "4555668a08133cbbbe0ea9e3366e4a0f", new Class[0], XPushManager.class) : new XPushManager();
                }
            };
        }
    }

    public XPushManager() {
        // A constructor patch replaces the whole body: when it applies, the early return skips
        // both creating internal and the MTGuard init, so internal is set only if the patch does
        // it.
        if (PatchProxy.isSupportConstructor(new Object[0], this, quickRedirect, false, "448a26b7d32620418d20fd37c59bb495", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "448a26b7d32620418d20fd37c59bb495", new Class[0], Void.TYPE);
            return;
        }
        // Each instance gets its own PushCenterImpl, so tunnels, listeners and handlers are shared
        // only among callers that go through getInstance() rather than calling the constructor.
        this.internal = new PushCenterImpl();
        // Runs on every construction, not once per process; a second XPushManager built directly
        // calls MTGuard.init again with the same application object.
        com.meituan.android.common.mtguard.MTGuard.init(AppUtils.getApplication());
    }

    public static XPushManager getInstance() {
        // Without a patch, this returns whatever instanceHolder.get() yields. With one, the
        // patch's Object result is cast to XPushManager.
        return PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "361df8dacf41e073a9dc0dd88a97e97a", new Class[0], XPushManager.class) ? (XPushManager) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "361df8dacf41e073a9dc0dd88a97e97a", new Class[0], XPushManager.class) : instanceHolder.get();
    }

    public void initTunnels(@NonNull XPushProvider xPushProvider, List<IPushTunnel> tunnels) {
        if (PatchProxy.isSupport(new Object[]{xPushProvider, tunnels}, this, quickRedirect, false, "8234aec35a98af486d087785eb657f3e", new Class[]{XPushProvider.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{xPushProvider, tunnels}, this, quickRedirect, false, "8234aec35a98af486d087785eb657f3e", new Class[]{XPushProvider.class, List.class}, Void.TYPE);
            return;
        }
        // A null tunnels list throws NullPointerException here before anything is registered, and
        // an empty list skips straight to setGlobalConfig. addTunnel's boolean is dropped, so a
        // tunnel for which internal returns false is passed over without notice.
        for (IPushTunnel tunnel : tunnels) {
            addTunnel(tunnel);
        }
        // The config is set only after the tunnels are added. For example, with tunnels [A, B],
        // internal receives addTunnel(A), addTunnel(B), then setGlobalConfig(provider).
        setGlobalConfig(xPushProvider);
    }

    @Override
    public void setGlobalConfig(@NonNull XPushProvider xPushProvider) {
        if (PatchProxy.isSupport(new Object[]{xPushProvider}, this, quickRedirect, false, "ae33fd9d5d370b03ff750f4ac04e2538", new Class[]{XPushProvider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{xPushProvider}, this, quickRedirect, false, "ae33fd9d5d370b03ff750f4ac04e2538", new Class[]{XPushProvider.class}, Void.TYPE);
        } else {
            // Stores the provider in internal; getGlobalConfig later reads it back from there, not
            // from a field on this class.
            this.internal.setGlobalConfig(xPushProvider);
        }
    }

    @Override
    public void pause() {
        // No PatchProxy check precedes this call, so pause() cannot be redirected by a patch and
        // always goes straight to internal.
        this.internal.pause();
    }

    @Override
    public void start() {
        // The patch path and the direct call are exclusive here and in every method below, so a
        // patched start() never reaches internal.start().
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "062388fbcb38b4b1e37c9b720ae25208", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "062388fbcb38b4b1e37c9b720ae25208", new Class[0], Void.TYPE);
        } else {
            this.internal.start();
        }
    }

    @Override
    public void stop() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "e3d8b87657eeb2e05524573f04722b71", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "e3d8b87657eeb2e05524573f04722b71", new Class[0], Void.TYPE);
        } else {
            this.internal.stop();
        }
    }

    @Override
    public boolean addTunnel(@NonNull IPushTunnel iPushTunnel) {
        // The patch returns an Object that is cast to Boolean and unboxed. Otherwise,
        // internal.addTunnel's result is returned unchanged.
        return PatchProxy.isSupport(new Object[]{iPushTunnel}, this, quickRedirect, false, "fdb48c8631ea3ff454cac49e987d016c", new Class[]{IPushTunnel.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{iPushTunnel}, this, quickRedirect, false, "fdb48c8631ea3ff454cac49e987d016c", new Class[]{IPushTunnel.class}, Boolean.TYPE)).booleanValue() : this.internal.addTunnel(iPushTunnel);
    }

    @Override
    public boolean removeTunnel(@NonNull IPushTunnel iPushTunnel) {
        // Same unboxing as addTunnel; without a patch, the boolean comes straight from
        // internal.removeTunnel.
        return PatchProxy.isSupport(new Object[]{iPushTunnel}, this, quickRedirect, false, "1f3e27d3694896e6aea6e07017e04d54", new Class[]{IPushTunnel.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{iPushTunnel}, this, quickRedirect, false, "1f3e27d3694896e6aea6e07017e04d54", new Class[]{IPushTunnel.class}, Boolean.TYPE)).booleanValue() : this.internal.removeTunnel(iPushTunnel);
    }

    @Override
    public List<IPushTunnel> getTunnels() {
        // Returns the list exactly as internal supplies it; this class adds no copy or wrapper of
        // its own.
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "a35af745df81461f0962d59976ffdaf6", new Class[0], List.class) ? (List) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "a35af745df81461f0962d59976ffdaf6", new Class[0], List.class) : this.internal.getTunnels();
    }

    @Override
    public IPushTunnel findTunnel(IPushTunnel.TunnelType tunnelType) {
        // The lookup by TunnelType is done entirely by internal, so the result for a type with no
        // registered tunnel depends on PushCenterImpl.
        return PatchProxy.isSupport(new Object[]{tunnelType}, this, quickRedirect, false, "fff560e72e96ec13010855818fbd6e8d", new Class[]{IPushTunnel.TunnelType.class}, IPushTunnel.class) ? (IPushTunnel) PatchProxy.accessDispatch(new Object[]{tunnelType}, this, quickRedirect, false, "fff560e72e96ec13010855818fbd6e8d", new Class[]{IPushTunnel.TunnelType.class}, IPushTunnel.class) : this.internal.findTunnel(tunnelType);
    }

    @Override
    public void shutdown() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "b0463a25340d53364fced87b347d92cc", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "b0463a25340d53364fced87b347d92cc", new Class[0], Void.TYPE);
        } else {
            // shutdown, stop, pause and clearTunnels are separate calls on internal. This class
            // neither orders them nor records which has run.
            this.internal.shutdown();
        }
    }

    @Override
    public void clearTunnels() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "c0815da82523b12590d02ff2c383a4f4", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "c0815da82523b12590d02ff2c383a4f4", new Class[0], Void.TYPE);
        } else {
            this.internal.clearTunnels();
        }
    }

    @Override
    public void addDataResponseConverts(List<MessageConverter> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, quickRedirect, false, "32552c4bec47b84d8e2913a972c8f2ed", new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, quickRedirect, false, "32552c4bec47b84d8e2913a972c8f2ed", new Class[]{List.class}, Void.TYPE);
        } else {
            // The whole list goes to internal in one call; this class does not check it for null
            // or duplicates.
            this.internal.addDataResponseConverts(list);
        }
    }

    @Override
    public void addDataResponseConvert(MessageConverter messageConverter) {
        if (PatchProxy.isSupport(new Object[]{messageConverter}, this, quickRedirect, false, "935434df04e24d71573c099d4447d289", new Class[]{MessageConverter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{messageConverter}, this, quickRedirect, false, "935434df04e24d71573c099d4447d289", new Class[]{MessageConverter.class}, Void.TYPE);
        } else {
            // Adds a single converter through internal; getDataResponseConverts below reads back
            // what internal holds after calls to either add method.
            this.internal.addDataResponseConvert(messageConverter);
        }
    }

    @Override
    public List<MessageConverter> getDataResponseConverts() {
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "c670d9179fe6b23f8915464e3f8fe826", new Class[0], List.class) ? (List) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "c670d9179fe6b23f8915464e3f8fe826", new Class[0], List.class) : this.internal.getDataResponseConverts();
    }

    @Override
    public void addToken(TokenListener tokenListener) {
        if (PatchProxy.isSupport(new Object[]{tokenListener}, this, quickRedirect, false, "d4b4843ae72366256fdf412cddf1592d", new Class[]{TokenListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tokenListener}, this, quickRedirect, false, "d4b4843ae72366256fdf412cddf1592d", new Class[]{TokenListener.class}, Void.TYPE);
        } else {
            // The listener is handed to internal as given; getTokens later exposes the registered
            // listeners wrapped in SoftReference.
            this.internal.addToken(tokenListener);
        }
    }

    @Override
    public void removeToken(TokenListener tokenListener) {
        if (PatchProxy.isSupport(new Object[]{tokenListener}, this, quickRedirect, false, "7a38416c02758dda697577a066d97c49", new Class[]{TokenListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tokenListener}, this, quickRedirect, false, "7a38416c02758dda697577a066d97c49", new Class[]{TokenListener.class}, Void.TYPE);
        } else {
            this.internal.removeToken(tokenListener);
        }
    }

    @Override
    public List<SoftReference<TokenListener>> getTokens() {
        // Each entry is a SoftReference, so get() can return null once the garbage collector has
        // cleared a listener; callers must check each entry before using it.
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "0ade80cffe6d06aa18e3bafca97e9fdd", new Class[0], List.class) ? (List) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "0ade80cffe6d06aa18e3bafca97e9fdd", new Class[0], List.class) : this.internal.getTokens();
    }

    @Override
    public void clearTokens() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "5f9530e7b02a6092fd3f4d9b7f349ece", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "5f9530e7b02a6092fd3f4d9b7f349ece", new Class[0], Void.TYPE);
        } else {
            // Delegates the clearing to internal; listeners held elsewhere by the caller are
            // unaffected.
            this.internal.clearTokens();
        }
    }

    @Override
    public void addDeviceListener(DeviceEventListener deviceEventListener) {
        if (PatchProxy.isSupport(new Object[]{deviceEventListener}, this, quickRedirect, false, "6b79f02ca045b2c7c3d7e01da690479a", new Class[]{DeviceEventListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{deviceEventListener}, this, quickRedirect, false, "6b79f02ca045b2c7c3d7e01da690479a", new Class[]{DeviceEventListener.class}, Void.TYPE);
        } else {
            // Device listeners follow the same path as token listeners: they are added through
            // internal and read back as soft references from getDeviceListeners.
            this.internal.addDeviceListener(deviceEventListener);
        }
    }

    @Override
    public void removeDeviceListener(DeviceEventListener deviceEventListener) {
        if (PatchProxy.isSupport(new Object[]{deviceEventListener}, this, quickRedirect, false, "5cdc2e370b624ccd563e78a94d40f88a", new Class[]{DeviceEventListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{deviceEventListener}, this, quickRedirect, false, "5cdc2e370b624ccd563e78a94d40f88a", new Class[]{DeviceEventListener.class}, Void.TYPE);
        } else {
            this.internal.removeDeviceListener(deviceEventListener);
        }
    }

    @Override
    public List<SoftReference<DeviceEventListener>> getDeviceListeners() {
        // As with getTokens, any SoftReference here may already be cleared, so a null from get()
        // means the listener is gone, not that the list is wrong.
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "1192e1bd59eb1c4c11d26c351238cbea", new Class[0], List.class) ? (List) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "1192e1bd59eb1c4c11d26c351238cbea", new Class[0], List.class) : this.internal.getDeviceListeners();
    }

    @Override
    public void clearDeviceListeners() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "13e2612ac7a3808b3120df50ca1072c3", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "13e2612ac7a3808b3120df50ca1072c3", new Class[0], Void.TYPE);
        } else {
            this.internal.clearDeviceListeners();
        }
    }

    @Override // com.sankuai.erp.xpush.handler.MsgHandlerRegistry
    public void registerHandler(@NonNull String businessType, @NonNull Class<? extends MessageHandler> cls) {
        if (PatchProxy.isSupport(new Object[]{businessType, cls}, this, quickRedirect, false, "571b6202dd4003789f79ff699801680e", new Class[]{String.class, Class.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{businessType, cls}, this, quickRedirect, false, "571b6202dd4003789f79ff699801680e", new Class[]{String.class, Class.class}, Void.TYPE);
        } else {
            // Handlers are registered as classes keyed by the businessType string, not as
            // instances; getHandler returns the class stored for a type.
            this.internal.registerHandler(businessType, cls);
        }
    }

    @Override // com.sankuai.erp.xpush.handler.MsgHandlerRegistry
    public void unregisterHandler(@NonNull String businessType, @NonNull Class<? extends MessageHandler> cls) {
        if (PatchProxy.isSupport(new Object[]{businessType, cls}, this, quickRedirect, false, "a4c6d6d3c6b7a1c86d9ba6a6df53bbae", new Class[]{String.class, Class.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{businessType, cls}, this, quickRedirect, false, "a4c6d6d3c6b7a1c86d9ba6a6df53bbae", new Class[]{String.class, Class.class}, Void.TYPE);
        } else {
            // Both the type and the class are passed, so internal can match the exact pairing
            // given to registerHandler.
            this.internal.unregisterHandler(businessType, cls);
        }
    }

    @Override // com.sankuai.erp.xpush.handler.MsgHandlerRegistry
    public void setErrorHandler(@NonNull Class<? extends ActionHandler> cls) {
        if (PatchProxy.isSupport(new Object[]{cls}, this, quickRedirect, false, "054fcd4bab194b58c66f4b87570d6c71", new Class[]{Class.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cls}, this, quickRedirect, false, "054fcd4bab194b58c66f4b87570d6c71", new Class[]{Class.class}, Void.TYPE);
        } else {
            // Unlike registerHandler, this takes no businessType and an ActionHandler class rather
            // than a MessageHandler one.
            this.internal.setErrorHandler(cls);
        }
    }

    @Override // com.sankuai.erp.xpush.handler.MsgHandlerRegistry
    public Class<? extends MessageHandler> getHandler(@NonNull String businessType) {
        // The patch's result is cast to a raw Class; otherwise, the result is whatever internal
        // has for businessType.
        return PatchProxy.isSupport(new Object[]{businessType}, this, quickRedirect, false, "1ba5a687e8b83d0265677c7a34bf15b9", new Class[]{String.class}, Class.class) ? (Class) PatchProxy.accessDispatch(new Object[]{businessType}, this, quickRedirect, false, "1ba5a687e8b83d0265677c7a34bf15b9", new Class[]{String.class}, Class.class) : this.internal.getHandler(businessType);
    }

    @Override
    public XPushProvider getGlobalConfig() {
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "89cf84b9eb2fc1e555440ac66480825d", new Class[0], XPushProvider.class) ? (XPushProvider) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "89cf84b9eb2fc1e555440ac66480825d", new Class[0], XPushProvider.class) : this.internal.getGlobalConfig();
    }

    @Override
    public void setTokenBinder(TokenBinder tokenBinder) {
        if (PatchProxy.isSupport(new Object[]{tokenBinder}, this, quickRedirect, false, "43a0dfcd0c73caa800c531fc33c3e8ba", new Class[]{TokenBinder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tokenBinder}, this, quickRedirect, false, "43a0dfcd0c73caa800c531fc33c3e8ba", new Class[]{TokenBinder.class}, Void.TYPE);
        } else {
            // Pairs with getTokenManager below despite the different names: both go through
            // internal's TokenBinder.
            this.internal.setTokenBinder(tokenBinder);
        }
    }

    @Override
    public TokenBinder getTokenManager() {
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "ff46dd4ac7c5021cdc3efc6cbbb47e70", new Class[0], TokenBinder.class) ? (TokenBinder) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "ff46dd4ac7c5021cdc3efc6cbbb47e70", new Class[0], TokenBinder.class) : this.internal.getTokenManager();
    }

    @Override
    public void setDeviceBindAction(DeviceBindAction deviceBindAction) {
        if (PatchProxy.isSupport(new Object[]{deviceBindAction}, this, quickRedirect, false, "1e68251cb9a5d20e0d5c8e74ee2956ab", new Class[]{DeviceBindAction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{deviceBindAction}, this, quickRedirect, false, "1e68251cb9a5d20e0d5c8e74ee2956ab", new Class[]{DeviceBindAction.class}, Void.TYPE);
        } else {
            // Pairs with getDevice below: the DeviceBindAction set here is what internal returns
            // there.
            this.internal.setDeviceBindAction(deviceBindAction);
        }
    }

    @Override
    public DeviceBindAction getDevice() {
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "dcd357685d9d6977b6efebe9fc44b5d0", new Class[0], DeviceBindAction.class) ? (DeviceBindAction) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "dcd357685d9d6977b6efebe9fc44b5d0", new Class[0], DeviceBindAction.class) : this.internal.getDevice();
    }

    @Override
    public void startPull() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "6b0225f59562e1ee55cf2865f62bfd43", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "6b0225f59562e1ee55cf2865f62bfd43", new Class[0], Void.TYPE);
        } else {
            // Pulling is controlled separately from start and stop; this class only forwards the
            // call and keeps no flag of its own.
            this.internal.startPull();
        }
    }

    @Override
    public void stopPull() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "c9df04a64703c5fdf86d8cbbaac896b8", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "c9df04a64703c5fdf86d8cbbaac896b8", new Class[0], Void.TYPE);
        } else {
            // The counterpart of startPull. Like it, this goes to internal unless a patch takes
            // the call.
            this.internal.stopPull();
        }
    }
}
