/*
 * Click listener that sends every click to its CheckableLayout's toggleCheckBox, so a click
 * anywhere on the layout flips its check box; instances come only from create.
 */
package com.meituan.epassport.core.view.business;

import android.view.View;

public final class CheckableClickListener implements View.OnClickListener {

    private final CheckableLayout layout;

    private CheckableClickListener(CheckableLayout layout) {
        this.layout = layout;
    }

    public static View.OnClickListener create(CheckableLayout layout) {
        return new CheckableClickListener(layout);
    }

    @Override
    public void onClick(View view) {
        layout.toggleCheckBox(view);
    }
}
