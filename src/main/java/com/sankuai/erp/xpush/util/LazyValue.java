/*
 * Caches the result of create() on the first get(), using double-checked locking on a volatile
 * field so concurrent callers share one fully built value and create() normally runs once.
 */
package com.sankuai.erp.xpush.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class LazyValue<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private volatile T value;

    public abstract T create();

    public LazyValue() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "1db92dacd7540f4c693eb1cedf1cdad5", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1db92dacd7540f4c693eb1cedf1cdad5", new Class[0], Void.TYPE);
        }
    }

    public T get() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6924dd3adeb18cc19561e973d02eb643", new Class[0], Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6924dd3adeb18cc19561e973d02eb643", new Class[0], Object.class);
        }
        // A null from create() is not cached, so every later get() takes the lock and calls
        // create() again.
        if (this.value == null) {
            synchronized (this) {
                if (this.value == null) {
                    this.value = create();
                }
            }
        }
        return this.value;
    }
}
