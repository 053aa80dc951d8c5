/*
 * Form field made of a label, an EditText and a clear button, inflated from w_mt_formedittext into
 * this frame. The label text, label background, hint, input type and maximum length come from the
 * MTFormEditText styled attributes. The clear button shows only while the field has focus and
 * holds text. Clearing empties the field, and the text watcher then hides the button. Each text
 * change goes to the optional TextChangeListener, and key listeners and text access go to the
 * inner EditText.
 */
package com.sankuai.erp.waiter.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sankuai.erp.waiter.R;

public class MTFormEditText extends FrameLayout {
    private EditText editText;

    private TextChangeListener textChangeListener;

    public interface TextChangeListener {
        void onTextChange();
    }

    public MTFormEditText(Context context) {
        super(context);
    }

    public MTFormEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MTFormEditText(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Attributes are read by index within the styleable array, so reordering that array
        // changes which value each line receives.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MTFormEditText);
        String labelText = ta.getString(4);
        // An unset input type falls back to TYPE_NULL, and an unset length gives -1.
        int inputType = ta.getInt(3, InputType.TYPE_NULL);
        String hint = ta.getString(0);
        int maxLength = ta.getInt(1, -1);
        Drawable drawabled = ta.getDrawable(2);
        ta.recycle();

        LayoutInflater.from(context).inflate(R.layout.w_mt_formedittext, this, true);
        TextView tv = (TextView) findViewById(R.id.label);
        editText = (EditText) findViewById(R.id.input);
        final View clearButton = findViewById(R.id.clear);

        tv.setText(labelText);
        tv.setMinWidth(5);
        tv.setMinHeight(5);
        tv.setBackground(drawabled);
        editText.setInputType(inputType);
        editText.setHint(hint);

        // Any value of 0 or below means no limit and installs an empty filter array. For example,
        // -1 leaves input unbounded, while 11 caps it at 11 characters.
        if (maxLength > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        } else {
            editText.setFilters(new InputFilter[]{});
        }

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text always hides the clear button. Non-empty text shows it only while the
                // field is focused, so setText on an unfocused field leaves it hidden.
                if (TextUtils.isEmpty(s)) {
                    clearButton.setVisibility(View.GONE);
                } else {
                    if (editText.isFocused()) {
                        clearButton.setVisibility(View.VISIBLE);
                    }
                }

                // Fires for every change, including setText and the clear button.
                if (textChangeListener != null) {
                    textChangeListener.onTextChange();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        editText.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus hides the button, and gaining focus shows it when there is text.
                boolean isVisible = !TextUtils.isEmpty(editText.getText()) && hasFocus;
                clearButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }
        });

        clearButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                editText.setText("");
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    /**
     * Overridden so key listeners attach to the inner EditText instead of the frame.
     */
    @Override
    public void setOnKeyListener(OnKeyListener listener) {
        editText.setOnKeyListener(listener);
    }

    public void setEdiTextChangeListener(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    /**
     * Returns the same EditText as getEditText.
     */
    public EditText getmInput() {
        return editText;
    }
}
