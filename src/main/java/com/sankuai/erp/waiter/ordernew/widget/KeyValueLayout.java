/*
 * A label and value row. The constructor inflates its layout into itself and lets ButterKnife fill
 * mTvKey and mTvVal, after which the setters write text into those views. Each setter stores the
 * text and returns this, so calls chain, as in layout.setKey(id).setValue(text).
 */
package com.sankuai.erp.waiter.ordernew.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.erp.waiter.R;

public class KeyValueLayout extends LinearLayout {

    @BindView(R.id.tv_key)
    public TextView mTvKey;

    @BindView(R.id.tv_val)
    public TextView mTvVal;

    private String keyText;

    private String valueText;
    public KeyValueLayout(Context context) {
        this(context, null);
    }

    public KeyValueLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyValueLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.w_layout_key_val, this);
        // Must come after inflate, because binding looks up the two TextViews among this view's
        // children.
        ButterKnife.bind(this, this);
    }

    public KeyValueLayout setKey(final String key){
        this.keyText = key;
        if(mTvKey != null){
            mTvKey.setText(this.keyText);
        }
       return this;
    }

    /**
     * Resource ids of zero or below resolve to null instead of being looked up.
     */
    public KeyValueLayout setKey(@StringRes int id){
      return setKey(resolveString(id));
    }

    public KeyValueLayout setValue(final String val){
        this.valueText = val;
        if(mTvVal != null){
            mTvVal.setText(this.valueText);
        }
        return this;
    }

    public KeyValueLayout setValue(@StringRes int id){
        return setValue(resolveString(id));
    }

    private String resolveString(@StringRes int id){
        String text = null;
        if(id > 0){
            text = getContext().getString(id);
        }
        return text;
    }
}
