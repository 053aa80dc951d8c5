/*
 * Supplies a SocketIOClient to injection. provideSocketIoClient() takes a Gson from the injected
 * provider, hands it to NetModule.provideSocketClient and refuses a null client, and get() returns
 * the same value untyped. create() or the constructor binds the module and provider, and every
 * later call reuses them. The static initializer, the constructor and each method first ask
 * PatchProxy whether patchRedirect takes the call, and use the dispatched result in place of the
 * normal body when it does.
 */
package com.sankuai.erp.waiter.net;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.socketio.SocketIOClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SocketIoClientFactory implements Factory {
    /**
     * Static and shared; every PatchProxy check in this class passes it to decide on redirection.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Equals !desiredAssertionStatus(); when true, the constructor does not check for null
     * arguments.
     */
    private static boolean assertionsDisabled;
    private Provider<Gson> gsonProvider;
    private NetModule module;

    static {
        // Redirecting this block skips the assignment, leaving assertionsDisabled false and the
        // null checks on.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "278aabd9d41f9ccdcc11c5c164c52be8", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "278aabd9d41f9ccdcc11c5c164c52be8", new Class[0], Void.TYPE);
        } else {
            assertionsDisabled = !SocketIoClientFactory.class.desiredAssertionStatus();
        }
    }

    /**
     * Raw Factory method; returns the client built by provideSocketIoClient().
     */
    @Override
    public Object get() {
        return provideSocketIoClient();
    }

    /**
     * Under enabled assertions, module is checked then stored, then gsonProvider is checked, so a
     * null gsonProvider fails after module has already been assigned.
     */
    public SocketIoClientFactory(NetModule module, Provider<Gson> gsonProvider) {
        if (PatchProxy.isSupportConstructor(new Object[]{module, gsonProvider}, this, patchRedirect, false, "6999e5a7a11d15a9a43ff06ba4592875", new Class[]{NetModule.class, Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{module, gsonProvider}, this, patchRedirect, false, "6999e5a7a11d15a9a43ff06ba4592875", new Class[]{NetModule.class, Provider.class}, Void.TYPE);
            // Leaves module and gsonProvider null when the constructor is redirected.
            return;
        }
        if (!assertionsDisabled) {
            if (module == null) {
                throw new AssertionError();
            }
        }
        this.module = module;
        if (!assertionsDisabled) {
            if (gsonProvider == null) {
                throw new AssertionError();
            }
        }
        this.gsonProvider = gsonProvider;
    }

    /**
     * Note the module method called is provideSocketClient, not a same-named method; a fresh Gson
     * is read and a client requested on each call, with no caching here.
     */
    public SocketIOClient provideSocketIoClient() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "97883555dfd5edc540153dc6b99a50fa", new Class[0], SocketIOClient.class)) {
            return (SocketIOClient) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "97883555dfd5edc540153dc6b99a50fa", new Class[0], SocketIOClient.class);
        }
        // A null client from the module makes checkNotNull throw NullPointerException with this
        // message.
        return Preconditions.checkNotNull(this.module.provideSocketClient(this.gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Wraps the constructor and returns it typed as Factory<SocketIOClient>, narrower than the raw
     * Factory the class implements.
     */
    public static Factory<SocketIOClient> create(NetModule module, Provider<Gson> gsonProvider) {
        if (PatchProxy.isSupport(new Object[]{module, gsonProvider}, null, patchRedirect, true, "7dbbfe4da853ce126b569a0ac9ccff1e", new Class[]{NetModule.class, Provider.class}, Factory.class)) {
            return (Factory) PatchProxy.accessDispatch(new Object[]{module, gsonProvider}, null, patchRedirect, true, "7dbbfe4da853ce126b569a0ac9ccff1e", new Class[]{NetModule.class, Provider.class}, Factory.class);
        }
        return new SocketIoClientFactory(module, gsonProvider);
    }
}
