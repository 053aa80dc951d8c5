/*
 * Injects two API services into a QrScanPresenter: the PayApi provider fills scanPayService and
 * the OrderApi provider fills onlinePayService. create builds an instance from the two providers,
 * injectMembers runs both assignments, and the static inject methods each set one field from a
 * provider passed in. Null providers are rejected at construction only when assertions are enabled
 * for this class.
 */
package com.sankuai.erp.waiter.scan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.net.service.OrderApi;
import com.sankuai.erp.waiter.net.service.PayApi;

import dagger.MembersInjector;

public final class ScanActivityMembersInjector implements MembersInjector<QrScanPresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True when Java assertions are off for this class; the constructor then accepts null
     * providers.
     */
    private static boolean assertionsDisabled;

    static {
        boolean assertionsOff = true;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b8197099bc0c3ead080fc1caac6f14e7", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b8197099bc0c3ead080fc1caac6f14e7", new Class[0], Void.TYPE);
        } else {
            // desiredAssertionStatus reports whether assertions would be enabled for this class,
            // for example true under the -ea flag, which makes assertionsDisabled false.
            if (ScanActivityMembersInjector.class.desiredAssertionStatus()) {
                assertionsOff = false;
            }
            assertionsDisabled = assertionsOff;
        }
    }

    private javax.inject.Provider<PayApi> userServiceProvider;
    private javax.inject.Provider<OrderApi> orderServiceProvider;

    public ScanActivityMembersInjector(javax.inject.Provider<PayApi> userServiceProvider, javax.inject.Provider<OrderApi> orderServiceProvider) {
        if (PatchProxy.isSupportConstructor(new Object[]{userServiceProvider, orderServiceProvider}, this, changeQuickRedirect, false, "096558105f575cc032706e13eb45a529", new Class[]{javax.inject.Provider.class, javax.inject.Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{userServiceProvider, orderServiceProvider}, this, changeQuickRedirect, false, "096558105f575cc032706e13eb45a529", new Class[]{javax.inject.Provider.class, javax.inject.Provider.class}, Void.TYPE);
            return;
        }
        // With assertions enabled, a null provider throws AssertionError here; with them disabled,
        // the null is stored and fails only at get() during injection.
        if (assertionsDisabled || userServiceProvider != null) {
            this.userServiceProvider = userServiceProvider;
            if (assertionsDisabled || orderServiceProvider != null) {
                this.orderServiceProvider = orderServiceProvider;
                return;
            }
            // Reached when only the second provider is null; the first one has already been
            // stored.
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static MembersInjector<QrScanPresenter> create(javax.inject.Provider<PayApi> userServiceProvider, javax.inject.Provider<OrderApi> orderServiceProvider) {
        return PatchProxy.isSupport(new Object[]{userServiceProvider, orderServiceProvider}, null, changeQuickRedirect, true, "c83a28d362e4e8b9210d595dcbf1c0fd", new Class[]{javax.inject.Provider.class, javax.inject.Provider.class}, MembersInjector.class) ? (MembersInjector) PatchProxy.accessDispatch(new Object[]{userServiceProvider, orderServiceProvider}, null, changeQuickRedirect, true, "c83a28d362e4e8b9210d595dcbf1c0fd", new Class[]{javax.inject.Provider.class, javax.inject.Provider.class}, MembersInjector.class) : new ScanActivityMembersInjector(userServiceProvider, orderServiceProvider);
    }

    @Override
    public void injectMembers(QrScanPresenter instance) {
        // Delegates so that the patchable path in injectTarget also covers the MembersInjector
        // entry point.
        injectTarget(instance);
    }

    public void injectTarget(QrScanPresenter instance) {
        if (PatchProxy.isSupport(new Object[]{instance}, this, changeQuickRedirect, false, "1979a322fe6d90d38020f08456d6a701", new Class[]{QrScanPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{instance}, this, changeQuickRedirect, false, "1979a322fe6d90d38020f08456d6a701", new Class[]{QrScanPresenter.class}, Void.TYPE);
        } else if (instance == null) {
            // Rejects a null presenter before either provider is touched.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get() is called on every injection, so whether presenters share one service depends
            // on how the provider is bound; if this first call throws, onlinePayService is left
            // unset.
            instance.scanPayService = this.userServiceProvider.get();
            instance.onlinePayService = this.orderServiceProvider.get();
        }
    }

    public static void injectUserService(QrScanPresenter instance, javax.inject.Provider<PayApi> userServiceProvider) {
        if (PatchProxy.isSupport(new Object[]{instance, userServiceProvider}, null, changeQuickRedirect, true, "a012a8eaa98f67a10884d54b692a8a69", new Class[]{QrScanPresenter.class, javax.inject.Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{instance, userServiceProvider}, null, changeQuickRedirect, true, "a012a8eaa98f67a10884d54b692a8a69", new Class[]{QrScanPresenter.class, javax.inject.Provider.class}, Void.TYPE);
        } else {
            // No null check here: a null instance ends in a plain NullPointerException, unlike the
            // named error thrown by injectTarget.
            instance.scanPayService = userServiceProvider.get();
        }
    }

    public static void injectOrderService(QrScanPresenter instance, javax.inject.Provider<OrderApi> orderServiceProvider) {
        if (PatchProxy.isSupport(new Object[]{instance, orderServiceProvider}, null, changeQuickRedirect, true, "097599000af0cb19ae8d2db48cb21f8a", new Class[]{QrScanPresenter.class, javax.inject.Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{instance, orderServiceProvider}, null, changeQuickRedirect, true, "097599000af0cb19ae8d2db48cb21f8a", new Class[]{QrScanPresenter.class, javax.inject.Provider.class}, Void.TYPE);
        } else {
            // Sets only onlinePayService, leaving scanPayService as it was.
            instance.onlinePayService = orderServiceProvider.get();
        }
    }
}
