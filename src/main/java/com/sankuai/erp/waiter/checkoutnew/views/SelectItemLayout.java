/*
 * A RelativeLayout row showing a name, a description and a value. Every constructor funnels into
 * the three-argument one. That constructor inflates w_layout_select_item into this view and binds
 * its three TextViews with ButterKnife, after which the setters write text into them.
 */
package com.sankuai.erp.waiter.checkoutnew.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.erp.waiter.R;

public class SelectItemLayout extends RelativeLayout {

    @BindView(R.id.tv_name)
    public TextView mTvName;

    @BindView(R.id.tv_desc)
    public TextView mTvDesc;

    @BindView(R.id.tv_value)
    public TextView mTvValue;

    public SelectItemLayout(Context context) {
        this(context, null);
    }

    public SelectItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.w_layout_select_item, this);
        // Binding must follow inflate, because tv_name, tv_desc and tv_value exist in the
        // hierarchy only once it has been inflated. Without it, the setters would meet null
        // fields.
        ButterKnife.bind(this, this);
    }

    public void setName(String name) {
        mTvName.setText(name);
    }

    public void setDesc(String desc) {
        mTvDesc.setText(desc);
    }

    public void setValue(String value) {
        mTvValue.setText(value);
    }

}
