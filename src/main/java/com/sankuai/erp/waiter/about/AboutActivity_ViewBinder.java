/*
 * Binds AboutActivity's views by creating an AboutActivityUnbinder for the target, finder and
 * source, and returns it as the Unbinder that later releases them.
 */
package com.sankuai.erp.waiter.about;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutActivity_ViewBinder implements ViewBinder<AboutActivity> {
    @Override
    public Unbinder bind(Finder finder, AboutActivity target, Object source) {
        return new AboutActivityUnbinder<>(target, finder, source);
    }
}
