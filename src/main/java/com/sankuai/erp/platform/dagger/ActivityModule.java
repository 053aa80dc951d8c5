/*
 * Dagger module that holds one BaseActivity, passed in at construction, and provides it under the
 * @ForActivity qualifier; ActivityFactory reads it through provideActivity.
 */
package com.sankuai.erp.platform.dagger;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.ui.BaseActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    public static ChangeQuickRedirect changeQuickRedirect;
    private BaseActivity activity;

    public ActivityModule(BaseActivity activity) {

        if (PatchProxy.isSupportConstructor(new Object[]{activity}, this, changeQuickRedirect, false, "f31f50790303742a010363c9171b2f01", new Class[]{BaseActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "f31f50790303742a010363c9171b2f01", new Class[]{BaseActivity.class}, Void.TYPE);
            return;
        }
        this.activity = activity;
    }

    @ForActivity
    @Provides
    public BaseActivity provideActivity() {

        // Returns the stored reference with no patch check; a null activity is passed on here and
        // rejected by ActivityFactory's checkNotNull.
        return this.activity;
    }
}
