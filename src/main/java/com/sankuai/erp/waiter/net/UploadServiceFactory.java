/*
 * Gives injection a FileUploadApi. provideUploadService() passes a Gson from the injected provider
 * to NetModule.provideUploadService and throws if the module returns null, and get() returns that
 * same object untyped. The module and provider are fixed by create() or the constructor and reused
 * by all later calls. Before any normal body runs, the static initializer, the constructor and
 * each method let PatchProxy decide via patchRedirect whether a dispatched version runs instead;
 * if it does, its result is returned.
 */
package com.sankuai.erp.waiter.net;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.upload.FileUploadApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UploadServiceFactory implements Factory {
    /**
     * Static, shared by all instances, and read by every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Holds !desiredAssertionStatus(); when true, the constructor stores its arguments without
     * checking them for null.
     */
    private static boolean assertionsDisabled;
    private Provider<Gson> gsonProvider;
    private NetModule module;

    static {
        // Taking this branch leaves assertionsDisabled at false, so the null checks run regardless
        // of the assertion setting.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "6430ba30401438e7826a753282d2cd24", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "6430ba30401438e7826a753282d2cd24", new Class[0], Void.TYPE);
        } else {
            assertionsDisabled = !UploadServiceFactory.class.desiredAssertionStatus();
        }
    }

    /**
     * Untyped Factory access point returning provideUploadService().
     */
    @Override
    public Object get() {
        return provideUploadService();
    }

    /**
     * Validation order matters: module is checked and assigned before gsonProvider is checked, so
     * with assertions on a null gsonProvider fails after module is set.
     */
    public UploadServiceFactory(NetModule module, Provider<Gson> gsonProvider) {
        if (PatchProxy.isSupportConstructor(new Object[]{module, gsonProvider}, this, patchRedirect, false, "e2890455972814eea227a2fa41d6a179", new Class[]{NetModule.class, Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{module, gsonProvider}, this, patchRedirect, false, "e2890455972814eea227a2fa41d6a179", new Class[]{NetModule.class, Provider.class}, Void.TYPE);
            // On redirection the constructor ends early and both fields stay null.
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
     * Pulls a Gson from gsonProvider and requests a FileUploadApi from the module on every call;
     * this factory keeps no instance.
     */
    public FileUploadApi provideUploadService() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "27d3010995996366f09cbaaaf0384868", new Class[0], FileUploadApi.class)) {
            return (FileUploadApi) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "27d3010995996366f09cbaaaf0384868", new Class[0], FileUploadApi.class);
        }
        // If the module yields null, checkNotNull raises NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideUploadService(this.gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Constructs a factory and returns it as Factory<FileUploadApi>, a typed view of the raw
     * Factory this class implements.
     */
    public static Factory<FileUploadApi> create(NetModule module, Provider<Gson> gsonProvider) {
        if (PatchProxy.isSupport(new Object[]{module, gsonProvider}, null, patchRedirect, true, "f3867ee0fec92cffb199025cb83295de", new Class[]{NetModule.class, Provider.class}, Factory.class)) {
            return (Factory) PatchProxy.accessDispatch(new Object[]{module, gsonProvider}, null, patchRedirect, true, "f3867ee0fec92cffb199025cb83295de", new Class[]{NetModule.class, Provider.class}, Factory.class);
        }
        return new UploadServiceFactory(module, gsonProvider);
    }
}
