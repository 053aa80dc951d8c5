/*
 * A username field whose popup lists account history read from AccountPreferences. The right
 * drawable is shown only if that history is non-empty at setup. The list is read again before each
 * toggle, so entries saved later still appear.
 */
package com.meituan.epassport.core.view;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.epassport.core.view.basis.PopWindowInputText;
import com.meituan.epassport.utils.AccountPreferences;

import java.util.List;

public class UserNameInputText extends PopWindowInputText {

    public UserNameInputText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UserNameInputText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserNameInputText(Context context) {
        super(context);
    }

    @Override
    protected void initPopupWindow() {
        List<String> historyItems = AccountPreferences.getHistoryList(getContext());
        final boolean visible = historyItems != null && !historyItems.isEmpty();
        setRightCompoundDrawableVisibility(visible);
        super.initPopupWindow();
        // With a null or empty history, setItems is not called during setup.
        if (visible) {
            setItems(historyItems);
        }
    }


    @Override
    protected void onBeforeToggle() {
        setItems(AccountPreferences.getHistoryList(getContext()));
    }
}
