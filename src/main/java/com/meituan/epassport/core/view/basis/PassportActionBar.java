/*
 * Builds a toolbar whose content is a layout with left, title and right text views, styled from
 * XML attributes and changed through chained setters. Each constructor inflates the layout into
 * this toolbar and looks up the three views. Attributes are applied only when an AttributeSet is
 * supplied. The right text, its color and its click listener change only when the
 * bar_right_visible attribute was true.
 */
package com.meituan.epassport.core.view.basis;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.meituan.epassport.R;

/**
 * 通用的TitleBar
 */
public class PassportActionBar extends Toolbar {

    private TextView leftTextView;

    private TextView titleTextView;

    private TextView rightTextView;

    /**
     * Read once from attributes with default false. It gates the right-side setters but does not
     * change the right view's visibility here.
     */
    protected boolean rightVisible;

    public PassportActionBar(Context context) {
        super(context);
        initViews(context, null);
    }

    public PassportActionBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public PassportActionBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        // Inflating with this as the parent attaches the layout and returns this toolbar, so the
        // lookups search the inflated children.
        Toolbar toolbar = (Toolbar) inflate(getContext(), R.layout.v2_toolbar, this);
        leftTextView = (TextView) toolbar.findViewById(R.id.toolbar_left);
        titleTextView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        rightTextView = (TextView) toolbar.findViewById(R.id.toolbar_right);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Without attributes the views keep the layout's own text, size and color.
        if (attrs == null)
            return;
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.PassportActionBar);
        String title = attributes.getString(R.styleable.PassportActionBar_bar_title_text);
        String rightText = attributes.getString(R.styleable.PassportActionBar_bar_right_text);
        // Sizes are plain floats with a default of 15. The title's setTextSize(float) and the
        // right view's explicit COMPLEX_UNIT_SP both treat them as sp.
        float titleSize = attributes.getFloat(R.styleable.PassportActionBar_bar_title_size, 15f);
        float rightSize = attributes.getFloat(R.styleable.PassportActionBar_bar_right_size, 15f);
        rightVisible = attributes.getBoolean(R.styleable.PassportActionBar_bar_right_visible, false);
        leftTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.biz_login_tab_normal));
        titleTextView.setText(title);
        titleTextView.setTextSize(titleSize);
        titleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.biz_login_tab_normal));
        rightTextView.setText(rightText);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, rightSize);
        rightTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.biz_login_tab_normal));
        attributes.recycle();
    }

    /**
     * Setters return this so calls can be chained; color and drawable arguments are resource ids
     * resolved here.
     */
    public Toolbar setBarBackgroundColor(@ColorRes int color) {
        setBackgroundColor(ContextCompat.getColor(getContext(), color));
        return this;
    }

    public Toolbar setLeftIcon(@DrawableRes int res) {
        leftTextView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), res), null, null, null);
        return this;
    }

    public Toolbar setLeftText(@StringRes int res) {
        leftTextView.setText(res);
        return this;
    }

    public Toolbar setRightTextColor(@ColorRes int res) {
        if (rightVisible)
            rightTextView.setTextColor(getContext().getResources().getColor(res));
        return this;
    }

    public Toolbar setRightText(@StringRes int res) {
        if (rightVisible)
            rightTextView.setText(res);
        return this;
    }

    public Toolbar setTitleColor(@ColorRes int res) {
        // 0 and -1 count as no color given and leave the title unchanged.
        if (res == -1 || res == 0) {
            return this;
        }
        titleTextView.setTextColor(getContext().getResources().getColor(res));
        return this;
    }

    /**
     * Protected, so only subclasses can wire the left and right clicks.
     */
    protected Toolbar setLeftClickListener(View.OnClickListener listener) {
        if (leftTextView != null)
            leftTextView.setOnClickListener(listener);
        return this;
    }

    protected Toolbar setRightClickListener(View.OnClickListener listener) {
        // Ignored unless rightVisible, so a bar with the right side off never gets a listener.
        if (rightVisible && rightTextView != null)
            rightTextView.setOnClickListener(listener);
        return this;
    }
}
