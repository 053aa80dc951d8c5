/*
 * An input field whose right icon clears its text, with a helper that forwards each
 * afterTextChanged event to a single-method listener.
 */
package com.meituan.epassport.core.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.meituan.epassport.core.view.basis.BasicInputText;

public class InputClearText extends BasicInputText {

    public InputClearText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InputClearText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputClearText(Context context) {
        super(context);
    }

    @Override
    protected void onRightIconClick() {
        // Clearing is skipped when the field is already empty, so no text-change callbacks fire
        // for a clear that would change nothing.
        if (!TextUtils.isEmpty(getText())) {
            setText(null);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initAfterInflate();
    }

    private void initAfterInflate() {
    }

    public interface AfterTextChangedListener {

        void onAfterTextChanged(Editable s);
    }

    /**
     * Every call adds another TextWatcher and nothing here removes one, so registering twice
     * delivers each change twice.
     */
    public void addAfterTextChangedListener(final AfterTextChangedListener listener) {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A null listener is accepted at registration and only throws here, on the first
                // edit.
                listener.onAfterTextChanged(s);
            }
        });
    }
}
