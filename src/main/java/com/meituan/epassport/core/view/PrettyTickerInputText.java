/*
 * A TickerInputText that keeps all of its parent's behaviour but inflates the
 * pretty_ticker_input_text layout.
 */
package com.meituan.epassport.core.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.meituan.epassport.R;

public class PrettyTickerInputText extends TickerInputText {

    public PrettyTickerInputText(Context context) {
        super(context);
    }

    public PrettyTickerInputText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PrettyTickerInputText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PrettyTickerInputText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The parent calls this during construction, so it must not depend on subclass fields. The
     * layout must still contain a CountdownButton with id button_getCode and an InputClearText
     * with id phone_number.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.pretty_ticker_input_text;
    }
}
