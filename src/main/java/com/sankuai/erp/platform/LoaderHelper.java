/*
 * Wraps a support LoaderManager so that a LoaderCallbacks object itself identifies its loader: its
 * hashCode is the loader id for both starting and destroying. Both initLoader overloads call
 * restartLoader, so a second call with the same callback replaces the running loader instead of
 * reusing it.
 */
package com.sankuai.erp.platform;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.LoaderManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LoaderHelper implements LoaderOwner {
    /**
     * Patch hook read by every PatchProxy check in this class; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Supplied by the owner and used by every call below, so it must be non-null before any loader
     * is started or destroyed.
     */
    protected LoaderManager loaderManager;

    public LoaderHelper(LoaderManager loaderManager) {
        if (PatchProxy.isSupportConstructor(new Object[]{loaderManager}, this, quickRedirect, false, "b57ecae9020b79909b79ee297189df4a", new Class[]{LoaderManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loaderManager}, this, quickRedirect, false, "b57ecae9020b79909b79ee297189df4a", new Class[]{LoaderManager.class}, Void.TYPE);
        } else {
            this.loaderManager = loaderManager;
        }
    }

    public <T> void initLoader(@NonNull LoaderManager.LoaderCallbacks<T> callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, quickRedirect, false, "ec0f7a42e4b7ba2b6d2d15051ecb6110", new Class[]{LoaderManager.LoaderCallbacks.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, quickRedirect, false, "ec0f7a42e4b7ba2b6d2d15051ecb6110", new Class[]{LoaderManager.LoaderCallbacks.class}, Void.TYPE);
        } else {
            // The variant without a Bundle passes null, so the callback's onCreateLoader receives
            // null args.
            loaderManager.restartLoader(callback.hashCode(), null, callback);
        }
    }

    public <T> void initLoader(@NonNull Bundle args, @NonNull LoaderManager.LoaderCallbacks<T> callback) {
        if (PatchProxy.isSupport(new Object[]{args, callback}, this, quickRedirect, false, "0875bbcc9a80b38fa7ab6ccc8adbd4a7", new Class[]{Bundle.class, LoaderManager.LoaderCallbacks.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{args, callback}, this, quickRedirect, false, "0875bbcc9a80b38fa7ab6ccc8adbd4a7", new Class[]{Bundle.class, LoaderManager.LoaderCallbacks.class}, Void.TYPE);
        } else {
            // Two different callbacks with equal hashCode share one id, and the later call
            // replaces the earlier one's loader.
            loaderManager.restartLoader(callback.hashCode(), args, callback);
        }
    }

    public void destroyLoader(LoaderManager.LoaderCallbacks callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, quickRedirect, false, "19ae38e5889c05bc21633fd4a64f65a2", new Class[]{LoaderManager.LoaderCallbacks.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, quickRedirect, false, "19ae38e5889c05bc21633fd4a64f65a2", new Class[]{LoaderManager.LoaderCallbacks.class}, Void.TYPE);
        } else {
            // Pass the same callback, or one with the same hashCode, that started the loader; an
            // id with no loader behind it leaves LoaderManager with nothing to destroy.
            loaderManager.destroyLoader(callback.hashCode());
        }
    }

}
