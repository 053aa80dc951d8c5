/*
 * Base for the popup windows opened from the menu. It gives each one the same bottom placement,
 * slide animation and semi-transparent dimmed background.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import android.os.Bundle;
import android.view.Gravity;

import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.metrics.MetricsPopupWindowFragment;

/**
 * 菜单关联的PopWindowFragment
 */

public abstract class BaseMenuPopupWindowFragment extends MetricsPopupWindowFragment {

    public BaseMenuPopupWindowFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onInitWindowParams() {
        // The setters are chained. The input-method animation makes the window slide like a soft
        // keyboard, and an alpha of 0.8 leaves the content behind partly visible.
        setAnimationStyle(android.R.style.Animation_InputMethod)
                .setGravity(Gravity.BOTTOM)
                .setBackgroundColor(getResources().getColor(R.color.WindowBackgroundColor))
                .setBackgroundAlpha(0.8f);
    }

}
