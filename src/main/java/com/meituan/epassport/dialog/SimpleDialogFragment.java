/*
 * Shows a message dialog with an optional title, content and up to two buttons, configured through
 * a nested Builder. build creates the fragment and hands it the builder itself, not a copy.
 * onViewCreated then copies title, content, button texts and listener into the views, hiding each
 * view whose text is empty. Button clicks go to the listener together with this fragment, so the
 * handler can dismiss it. Both buttons take the theme's accent colour.
 */
package com.meituan.epassport.dialog;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.meituan.epassport.R;

@Deprecated
public class SimpleDialogFragment extends DialogFragment {

    /**
     * Read only in onViewCreated; if it is null then, the layout's own texts stay and clicks do
     * nothing, because listener is never set.
     */
    private Builder builder;

    private TextView titleView;
    private TextView contentView;
    private TextView leftButton;
    private TextView rightButton;

    /**
     * Filled from the builder in onViewCreated; until then both buttons ignore clicks.
     */
    private OnButtonClickListener listener;

    public void setBuilder(Builder builder) {
        this.builder = builder;
    }

    /**
     * Null until onViewCreated has run, as are the other view fields.
     */
    public TextView getLeftButton() {
        return leftButton;
    }

    public TextView getRightButton() {
        return rightButton;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept across a configuration change, so the builder and its listener survive a rotation.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requested here because the dialog's content is set from the returned view only
        // afterwards, and the window feature must be requested before that.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.biz_dialog_simple, container, false);
    }

    @Override
    public void onDestroyView() {
        // On a rotation the old window's late dismiss would otherwise close the kept dialog.
        if (getDialog() != null) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        titleView = (TextView) view.findViewById(R.id.title);
        contentView = (TextView) view.findViewById(R.id.content);
        leftButton = (TextView) view.findViewById(R.id.left_btn);
        rightButton = (TextView) view.findViewById(R.id.right_btn);
        // Reads colorAccent from the current theme; getColor falls back to black when the theme
        // does not define it.
        int[] textSizeAttr = new int[]{android.support.v7.appcompat.R.attr.colorAccent};
        TypedArray typedArray = getContext().obtainStyledAttributes(textSizeAttr);
        int btnTextColor = typedArray.getColor(0, Color.BLACK);
        leftButton.setTextColor(btnTextColor);
        rightButton.setTextColor(btnTextColor);
        // Recycled only after the colour is read, since a recycled TypedArray must not be used
        // again.
        typedArray.recycle();

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one assigned after these click handlers
                // are attached still receives clicks.
                if (listener != null) {
                    listener.onLeftButtonClick(v, SimpleDialogFragment.this);
                }
            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightButtonClick(v, SimpleDialogFragment.this);
                }
            }
        });

        if (builder != null) {
            titleView.setText(builder.title);
            contentView.setText(builder.content);
            leftButton.setText(builder.leftButtonText);
            rightButton.setText(builder.rightButtonText);
            // Copied on every view creation, so a retained fragment whose view is rebuilt picks up
            // the same listener again.
            listener = builder.listener;

            // TextUtils.isEmpty treats null and "" alike; for example, a builder with only
            // rightButtonText "OK" shows one button and no title, content or left button.
            titleView.setVisibility(TextUtils.isEmpty(builder.title) ? View.GONE : View.VISIBLE);
            contentView.setVisibility(TextUtils.isEmpty(builder.content) ? View.GONE : View.VISIBLE);
            leftButton.setVisibility(TextUtils.isEmpty(builder.leftButtonText) ? View.GONE : View.VISIBLE);
            rightButton.setVisibility(TextUtils.isEmpty(builder.rightButtonText) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Gets the clicked view and the dialog, so the handler can dismiss it or read its state.
     */
    public interface OnButtonClickListener {
        void onLeftButtonClick(View v, DialogFragment dialogFragment);

        void onRightButtonClick(View v, DialogFragment dialogFragment);
    }

    /**
     * Collects the dialog's texts and listener through chained setters; the text fields are also
     * public and can be set directly.
     */
    public static class Builder {
        public String title;
        public String content;
        public String leftButtonText;
        public String rightButtonText;

        /**
         * Private, but the enclosing fragment reads it directly, as nesting allows.
         */
        private OnButtonClickListener listener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setLeftButtonText(String leftButtonText) {
            this.leftButtonText = leftButtonText;
            return this;
        }

        public Builder setRightButtonText(String rightButtonText) {
            this.rightButtonText = rightButtonText;
            return this;
        }

        public Builder setListener(OnButtonClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The fragment keeps this builder by reference, so setter calls made on it before the view
         * is created still show up in the dialog.
         */
        public SimpleDialogFragment build() {
            SimpleDialogFragment view = new SimpleDialogFragment();
            view.setBuilder(this);
            return view;
        }
    }
}
