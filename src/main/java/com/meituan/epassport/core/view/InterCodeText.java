/*
 * An input field whose popup lists country codes. The popup opens either on a click on the field
 * or on a tap on its right drawable. initPopupWindow fills the items from
 * CountryCodeUtil.countryCodes and wires both listeners. Both paths end in the inherited
 * showPopupIfEnabled.
 */
package com.meituan.epassport.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.epassport.constants.CountryCodeUtil;
import com.meituan.epassport.core.view.basis.PopWindowInputText;

import java.util.Arrays;

public class InterCodeText extends PopWindowInputText {

    public InterCodeText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InterCodeText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterCodeText(Context context) {
        super(context);
    }

    @Override
    protected void initPopupWindow() {
        super.initPopupWindow();
        // Arrays.asList gives a fixed-size list view backed by the countryCodes array.
        setItems(Arrays.asList(CountryCodeUtil.countryCodes));
        setupClickListener();
        setOnRightCompoundDrawableListen(InterCodeDrawableListener.create(this));
    }


    final void onCodeClick(View v) {
        showPopupIfEnabled();
    }

    private void onRightDrawableClick(View v) {
        showPopupIfEnabled();
    }

    private void setupClickListener() {
        setOnClickListener(InterCodeClickListener.create(this));
    }

    // Lets the click listener class reach the private handler.
    static void dispatchClick(InterCodeText text, View view) {
        text.onRightDrawableClick(view);
    }
}
