/*
 * Adds a dropdown list to a clearable input field. Tapping the right compound drawable shows a
 * popup list anchored to the field, and choosing an entry puts its text in the field. The popup
 * needs a host activity found from this view; without one, no popup or click listener is set up.
 * Showing and dismissing the popup swap the right drawable between up and down arrows.
 */
package com.meituan.epassport.core.view.basis;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.epassport.R;
import com.meituan.epassport.core.view.InputClearText;
import com.meituan.epassport.core.view.ViewUtils;
import com.meituan.epassport.widgets.popupListWindow.PopupListAdapter;
import com.meituan.epassport.widgets.popupListWindow.PopupListWindow;

import java.util.ArrayList;
import java.util.List;

public class PopWindowInputText extends InputClearText {

    protected PopupListWindow popupWindow;
    protected List<PopupListAdapter.PopupItem> items;
    protected ItemClickListener itemClickListener;

    public PopWindowInputText(Context context) {
        super(context);
        initPopupWindow();
    }

    public PopWindowInputText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPopupWindow();
    }

    public PopWindowInputText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPopupWindow();
    }

    protected void initPopupWindow() {
        // With no activity, popupWindow and items stay null. setItems then does nothing, and the
        // show methods find no items.
        FragmentActivity activity = ViewUtils.getActivity(this);
        if (activity == null)
            return;
        popupWindow = new PopupListWindow(activity);
        popupWindow.setListener(new PopupListWindow.PopupWindowListener() {
            @Override
            public void onShow() {
                setToggleDrawable(getResources().getDrawable(R.drawable.biz_ic_arrow_up));
            }

            @Override
            public void onItemSelected(PopupListAdapter.PopupItem item) {
                // Null selections are ignored; otherwise the field text is set before the listener
                // gets the same text.
                if (item != null) {
                    setText(item.getText());
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(item.getText());
                    }
                }
            }

            @Override
            public void onDismiss2() {
                setToggleDrawable(getResources().getDrawable(R.drawable.biz_ic_arrow_down));
            }
        });
        if (items == null) {
            items = new ArrayList<>();
        }
        // Binds with the current list, which starts empty, before the click listener is installed.
        bindPopupWindow();
        initRightDrawableListener();
    }

    protected void bindPopupWindow() {
        popupWindow.showAt(this, items);
    }

    public void setItems(List<String> items) {
        // Null or empty lists are ignored and the previous entries stay; otherwise the entries are
        // rebuilt and pushed to the popup.
        if (popupWindow != null && items != null && !items.isEmpty()) {
            this.items = PopupListAdapter.buildItems(items, false);
            popupWindow.updateItems(this.items);
        }
    }

    protected void initRightDrawableListener() {
        setOnRightCompoundDrawableListen(PopWindowClickBridge.of(PopWindowInputText.this));
    }

    /**
     * Runs the onBeforeToggle hook first, then shows the list only if the conditions allow it.
     */
    void onRightDrawableClick(View view) {
        onBeforeToggle();
        showPopupIfFocused();
    }

    protected void onBeforeToggle() {

    }

    protected void showPopupIfFocused() {
        // All three must hold: the right drawable is visible, the field has focus and there is at
        // least one entry.
        if (isRightDrawableVisible() && hasFocus() && !isItemsEmpty()) {
            popupWindow.show();
        }
    }

    protected void showPopupIfEnabled() {
        // Same as showPopupIfFocused but without the focus check.
        if (isRightDrawableVisible() && !isItemsEmpty()) {
            popupWindow.show();
        }
    }

    protected boolean isItemsEmpty() {
        return items == null || items.isEmpty();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(String item);
    }
}
