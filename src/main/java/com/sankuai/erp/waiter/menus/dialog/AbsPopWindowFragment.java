/*
 * Base class for bottom popups. The final createView() applies one window style: input-method
 * animation, bottom gravity, and the window background colour at 0.8 alpha. It then takes the
 * subclass's content view and binds its ButterKnife fields to it, so subclasses supply only
 * createContentView().
 */
package com.sankuai.erp.waiter.menus.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.sankuai.erp.waiter.R;

import core.app.PopupWindowFragment;

/**
 * 底部弹出窗口基类
 **/
@Deprecated
public abstract class AbsPopWindowFragment extends PopupWindowFragment {
    @Override
    protected final View createView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        setAnimationStyle(android.R.style.Animation_InputMethod).setGravity(Gravity.BOTTOM)
                .setBackgroundColor(getResources().getColor(R.color.WindowBackgroundColor))
                .setAlpha(0.8f);
        View contentView = createContentView(container, inflater, savedInstanceState);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    abstract View createContentView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState);
}
