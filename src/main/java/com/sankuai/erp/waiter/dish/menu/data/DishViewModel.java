/*
 * Plain holder whose public fields carry a selection flag, table info, two lists of menu nodes, a
 * cart and view callbacks together to the code that binds them.
 */
package com.sankuai.erp.waiter.dish.menu.data;

import android.view.View;

import com.sankuai.erp.waiter.bean.table.TableInfo;
import com.sankuai.erp.waiter.widget.NumberPeekLayout;

import core.views.FlowLayout;

import java.util.List;

public class DishViewModel {

    public boolean selected;
    public TableInfo tableInfo;
    public List<MenuNode> primaryItems;
    public List<MenuNode> secondaryItems;
    public MenuCartManager.Cart title;
    public View.OnClickListener clickListener;
    public FlowLayout.RecycleBin flowListener;
    public NumberPeekLayout.Callback2 numberPeek;
}
