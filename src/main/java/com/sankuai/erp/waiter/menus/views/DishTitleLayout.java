/*
 * A header shows a close icon, a title and an optional extra text. The caller supplies the close
 * icon's listener. setRetain hides the extra text when it is empty and otherwise shows it.
 */
package com.sankuai.erp.waiter.menus.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.erp.waiter.R;

import core.utils.TextUtils2;

public class DishTitleLayout extends RelativeLayout {

    @BindView
    ImageView mIvClose;
    @BindView
    TextView mTvTitleName;
    @BindView
    TextView mTvRetain;

    public DishTitleLayout(Context context) {
        this(context, null);
    }

    public DishTitleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DishTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.w_layout_dish_title, this);
        ButterKnife.bind(this, this);
    }

    public void setTitle(String title) {
        mTvTitleName.setText(title);
    }

    /**
     * Replaces any earlier listener. ChangeWeightNumberFragment passes itself here, so a close
     * click dismisses that popup.
     */
    public void setOnCloseClickListener(OnClickListener onClickListener) {
        mIvClose.setOnClickListener(onClickListener);
    }

    public void setRetain(String text) {
        // The cast picks the CharSequence overload. When the text counts as empty, the view goes
        // GONE and its old text is left in place.
        if (TextUtils2.isEmpty((CharSequence) text)) {
            mTvRetain.setVisibility(GONE);
        } else {
            mTvRetain.setVisibility(VISIBLE);
            mTvRetain.setText(text);
        }
    }

}
