/*
 * A UserNameInputText that shows its history list with the poplist_item row layout. Focus and
 * explicit requests both open it through the same check.
 */
package com.meituan.epassport.core.view;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.epassport.R;

public class PrettyUserNameInputText extends UserNameInputText {
    public PrettyUserNameInputText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PrettyUserNameInputText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrettyUserNameInputText(Context context) {
        super(context);
    }

    @Override
    protected void bindPopupWindow() {
        popupWindow.showAt(this, items, R.layout.poplist_item);
    }

    @Override
    protected void showPopupIfFocused() {
        showPopupIfEnabled();
    }

    @Override
    protected void showPopupIfEnabled() {
        // The list opens only when the right drawable is visible and items exist;
        // UserNameInputText hides the drawable when no history is stored.
        if (isRightDrawableVisible() && !isItemsEmpty()) {
            popupWindow.showList(true);
        }
    }
}
