/*
 * Shared, stateless click listener that finishes the activity hosting the clicked view and does
 * nothing when no activity is found; SimpleActionBar uses it as the default back action.
 */
package com.meituan.epassport.core.view.business;

import android.view.View;

public final class FinishClickListener implements View.OnClickListener {

    private static final FinishClickListener INSTANCE = new FinishClickListener();

    private FinishClickListener() {
    }

    public static View.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(View view) {
        SimpleActionBar.finishActivity(view);
    }
}
