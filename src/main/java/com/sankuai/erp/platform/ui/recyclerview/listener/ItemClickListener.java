/*
 * Click and long-click callbacks, each given the view, an int and a T.
 */
package com.sankuai.erp.platform.ui.recyclerview.listener;

import android.view.View;

public interface ItemClickListener<T> {
    void onItemClick(View view, int i, T t);

    void onLongItemClick(View view, int i, T t);
}
