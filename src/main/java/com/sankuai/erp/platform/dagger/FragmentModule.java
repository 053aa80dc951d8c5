/*
 * Dagger module that holds one BaseFragment and provides, under the @ForFragment qualifier, both
 * that fragment and its Resources. FragmentFactory and ResourcesFactory read these two methods,
 * and the Resources lookup first offers the call to PatchProxy through changeQuickRedirect.
 */
package com.sankuai.erp.platform.dagger;

import android.content.res.Resources;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.ui.BaseFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {
    public static ChangeQuickRedirect changeQuickRedirect;
    private BaseFragment fragment;

    public FragmentModule(BaseFragment baseFragment) {

        // If redirected, the constructor returns before storing the fragment, leaving it null.
        if (PatchProxy.isSupportConstructor(new Object[]{baseFragment}, this, changeQuickRedirect, false, "806d2da1c9fa9f6cdc427563ad93304b", new Class[]{BaseFragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseFragment}, this, changeQuickRedirect, false, "806d2da1c9fa9f6cdc427563ad93304b", new Class[]{BaseFragment.class}, Void.TYPE);
            return;
        }
        this.fragment = baseFragment;
    }

    @ForFragment
    @Provides
    public Resources provideResources() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "024d4af9d809aa0a434b2b9b4a2186d7", new Class[0], Resources.class)) {
            return (Resources) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "024d4af9d809aa0a434b2b9b4a2186d7", new Class[0], Resources.class);
        }
        // Asks the fragment each time it is called rather than caching, so a null fragment fails
        // here with a NullPointerException.
        return this.fragment.getResources();
    }

    @ForFragment
    @Provides
    public BaseFragment provideFragment() {

        // Returns the stored reference with no patch check; a null fragment is rejected by
        // FragmentFactory's checkNotNull, not here.
        return this.fragment;
    }
}
