/*
 * Click listener that hands each click to the static WaimaiPagerAdapter.toggleCheckbox, passing
 * the SimpleCheckbox captured at construction together with the clicked view.
 */
package com.meituan.epassport.core.controller.extra;

import android.view.View;

import com.meituan.epassport.core.view.basis.SimpleCheckbox;

public final class SimpleCheckboxClickListener implements View.OnClickListener {

    /**
     * Captured once, so the same checkbox is toggled on every click, whichever view the listener
     * is attached to.
     */
    private final SimpleCheckbox checkbox;

    private SimpleCheckboxClickListener(SimpleCheckbox simpleCheckbox) {
        this.checkbox = simpleCheckbox;
    }

    public static View.OnClickListener lambdaFactory$(SimpleCheckbox simpleCheckbox) {
        return new SimpleCheckboxClickListener(simpleCheckbox);
    }

    private static View.OnClickListener newListener(SimpleCheckbox simpleCheckbox) {
        return new SimpleCheckboxClickListener(simpleCheckbox);
    }

    @Override
    public void onClick(View view) {
        WaimaiPagerAdapter.toggleCheckbox(this.checkbox, view);
    }
}
