/*
 * Horizontal compound view that inflates its own layout into itself and shows a title, a comment
 * and an action button. The button's label switches between add and edit depending on whether a
 * comment is set. The host supplies the button's click listener and reads the comment back with
 * getComment.
 */
package com.sankuai.erp.waiter.menus.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.erp.waiter.R;

public class MenuCommentLayout extends LinearLayout {


    @BindView
    TextView mTvTitle;

    @BindView
    TextView mTvComment;

    @BindView
    TextView mTvButton;


    public MenuCommentLayout(Context context) {
        super(context);
        initViews();
    }

    public MenuCommentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Inflating must come first, since binding looks the three text views up inside the
        // inflated children.
        inflate(getContext(), R.layout.w_view_dish_comment, this);
        ButterKnife.bind(this, this);
        setOrientation(HORIZONTAL);
    }

    public void setOnAddCommentClickListener(OnClickListener listener) {
        mTvButton.setOnClickListener(listener);

    }

    /**
     * The text is always set first. An empty or null comment then hides the comment view and
     * labels the button as add; any other comment shows it and labels the button as edit.
     */
    public void setComment(String comment) {
        mTvComment.setText(comment);
        if (TextUtils.isEmpty(comment)) {
            mTvComment.setVisibility(GONE);
            mTvButton.setText(R.string.add_comment);
        } else {
            mTvButton.setText(R.string.edit);
            mTvComment.setVisibility(VISIBLE);
        }
    }

    public void setTitleText(String title) {
        mTvTitle.setText(title);
    }

    /**
     * Returns the displayed text, so after setComment with null or an empty string this is an
     * empty string.
     */
    public String getComment() {
        return mTvComment.getText().toString();
    }
}
