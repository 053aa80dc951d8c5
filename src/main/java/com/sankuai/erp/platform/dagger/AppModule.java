/*
 * Dagger module built around one Application that provides it as itself, as a Context named "app",
 * as the default SharedPreferences and as an Editor on those preferences. Each binding is marked
 * @Singleton, and the preferences and editor methods first offer the call to PatchProxy through
 * changeQuickRedirect.
 */
package com.sankuai.erp.platform.dagger;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Application application;

    public AppModule(Application application) {

        if (PatchProxy.isSupportConstructor(new Object[]{application}, this, changeQuickRedirect, false, "9ebce1bf2f4cc13ce2466836084867d4", new Class[]{Application.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{application}, this, changeQuickRedirect, false, "9ebce1bf2f4cc13ce2466836084867d4", new Class[]{Application.class}, Void.TYPE);
            return;
        }
        this.application = application;
    }

    @Provides
    @Singleton
    public Application provideApplication() {

        return this.application;
    }

    @Named("app")
    @Provides
    @Singleton
    public Context provideAppContext() {

        // Returns the same object as provideApplication; the @Named("app") qualifier keeps this
        // Context binding apart from any unqualified Context.
        return this.application;
    }

    @Provides
    @Singleton
    public SharedPreferences provideSharedPreferences() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "51276d5a8a26c387c54b077f89da91c6", new Class[0], SharedPreferences.class)) {
            return (SharedPreferences) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "51276d5a8a26c387c54b077f89da91c6", new Class[0], SharedPreferences.class);
        }
        // Reads the default preferences of the stored application, so a null application fails
        // here.
        return PreferenceManager.getDefaultSharedPreferences(this.application);
    }

    @Provides
    @Singleton
    public SharedPreferences.Editor provideEditor() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3ee325d0da376af3d74bd9f61f4b2451", new Class[0], SharedPreferences.Editor.class)) {
            return (SharedPreferences.Editor) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3ee325d0da376af3d74bd9f61f4b2451", new Class[0], SharedPreferences.Editor.class);
        }
        // Calls provideSharedPreferences directly rather than through an injected instance, then
        // edit() yields a new Editor whose changes must be committed or applied to be saved.
        return provideSharedPreferences().edit();
    }
}
