/*
 * Popup holding a single text field, prefilled from a number, that reports every edit of its text
 * to a listener. All three constructors lead to initView, which inflates the layout, sets the
 * width to 420dp and applies a focusable, outside-touchable background. toggle shows the popup
 * below the anchor view, right-aligned to it, or dismisses it if it is already showing.
 */
package com.sankuai.erp.platform.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.sankuai.erp.platform.R;
import com.sankuai.erp.platform.util.DisplayUtils;

public class SearchPopupWindow extends PopupWindow {

    private Context context;

    /**
     * -1 leaves the field empty; any other value is shown as its decimal text.
     */
    private int initialValue = -1;//默认为-1（没有数字）

    private int popupWidth;//弹窗的宽度

    private TextChangeListener textListener;

    /**
     * 弹出位置的纵向偏移
     */
    private int verticalOffset;

    public interface TextChangeListener {

        void onTextChanged(String text);
    }

    public static TextChangeListener getTextListener(SearchPopupWindow window) {
        return window.textListener;
    }

    public SearchPopupWindow(Context context, int initialValue) {
        this(context, null, initialValue);

    }

    public SearchPopupWindow(Context context, AttributeSet attrs, int initialValue) {
        this(context, attrs, 0, initialValue);

    }

    public SearchPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int initialValue) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.initialValue = initialValue;
        this.initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.platform_search_popup_window, null);
        EditText editText = (EditText) view.findViewById(R.id.search_window);
        // The text is set before the watcher is added, so the initial value never reaches the
        // listener.
        editText.setText(initialValue == -1 ? "" : String.valueOf(initialValue));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener is read on each change, so setTextListener may be called after
                // construction; with no listener set, edits are ignored.
                if (SearchPopupWindow.getTextListener(SearchPopupWindow.this) != null) {
                    SearchPopupWindow.getTextListener(SearchPopupWindow.this).onTextChanged(s.toString());
                }
            }
        });
        // Both sizes are converted from dp to pixels once; showPopup later uses the pixel values
        // for positioning.
        this.popupWidth = DisplayUtils.dp2px(context, 420.0F);
        this.verticalOffset = DisplayUtils.dp2px(context, 30.0F);
        this.setContentView(view);
        this.setWidth(popupWidth);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable(this.context.getResources().getColor(R.color.platform_colorBlack4)));
        // Focusable lets the field take keyboard input; because a background is set, a touch
        // outside dismisses the popup.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
    }

    private void showPopup(View parent) {
        if (parent.getVisibility() == View.GONE) {
            // A gone anchor has no usable position, so the popup is placed at the window's
            // top-left corner.
            this.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        } else {
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            // Aligns the popup's right edge with the anchor's right edge and places its top
            // verticalOffset below the anchor's bottom; for example, an anchor at x 1000 with
            // width 200 and an 840px popup gives x 360, with the right edge at 1200.
            this.showAtLocation(parent, Gravity.NO_GRAVITY, location[0] - popupWidth + parent.getWidth(), location[1] + parent.getHeight() + verticalOffset);
        }
    }

    public void toggle(View parent) {
        if (!this.isShowing()) {
            this.showPopup(parent);
        } else {
            this.dismiss();
        }
    }

    public void setTextListener(TextChangeListener textListener) {
        this.textListener = textListener;
    }
}
