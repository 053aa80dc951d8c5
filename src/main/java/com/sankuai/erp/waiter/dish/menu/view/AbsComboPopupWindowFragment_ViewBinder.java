/*
 * Creates the ButterKnife view binding for AbsComboPopupWindowFragment by handing the target,
 * finder and source to its unbinder class.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AbsComboPopupWindowFragment_ViewBinder implements ViewBinder<AbsComboPopupWindowFragment> {
    public AbsComboPopupWindowFragment_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, AbsComboPopupWindowFragment target, Object source) {
        // The returned Unbinder is what releases these bindings when the fragment's views go away.
        return new AbsComboPopupWindowFragmentUnbinder<>(target, finder, source);
    }
}
