/*
 * Dialog button listener that passes each click, with both the dialog and the which value, to
 * onDialogClick on the captured SmsFragment.
 */
package com.meituan.android.yoda.fragment;

import android.content.DialogInterface;

public final class SmsFragmentDialogClickListener implements DialogInterface.OnClickListener {
    private final SmsFragment fragment;

    private SmsFragmentDialogClickListener(final SmsFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(final SmsFragment fragment) {
        return new SmsFragmentDialogClickListener(fragment);
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Under DialogInterface rules, which identifies the button pressed, or the position of the
        // list item chosen.
        this.fragment.onDialogClick(dialog, which);
    }
}
