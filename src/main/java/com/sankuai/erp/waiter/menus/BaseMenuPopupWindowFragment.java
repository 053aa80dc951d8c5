/*
 * Configures menu popups to slide in from the bottom with the input-method animation over a window
 * background colour, dimming the content behind them by 80%.
 */
package com.sankuai.erp.waiter.menus;

import android.view.Gravity;

import com.sankuai.erp.waiter.R;

import core.app.PopupWindowFragment;

public abstract class BaseMenuPopupWindowFragment extends PopupWindowFragment {
	@Override
	protected void configureWindow() {
		setAnimationStyle(android.R.style.Animation_InputMethod).setGravity(Gravity.BOTTOM)
				.setBackgroundColor(getResources().getColor(R.color.WindowBackgroundColor)).setDimAmount(0.8f);
	}
}
