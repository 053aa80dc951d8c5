/*
 * Holds the KeyValueLayout whose two TextView fields its constructor filled by required lookups of
 * tv_key and tv_val. unbind sets both fields and its own target to null.
 */
package com.sankuai.erp.waiter.ordernew.widget;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sankuai.erp.waiter.R;

public class KeyValueLayout_Unbinder<T extends KeyValueLayout> implements Unbinder {
    protected T target;

    public KeyValueLayout_Unbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.mTvKey = finder.findRequiredViewAsType(source, R.id.tv_key, "field 'mTvKey'", TextView.class);
        target.mTvVal = finder.findRequiredViewAsType(source, R.id.tv_val, "field 'mTvVal'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvKey = null;
        target.mTvVal = null;

        this.target = null;
    }
}
