/*
 * A labelled row shows a dish's SKUs as selectable tags in a flow layout, with the label set from
 * the spec string resource. setSpecAdapter stores the adapter, attaches this layout's recycler to
 * the flow layout, and then hands the adapter to it. Each tag's text is built from the SKU's specs
 * and its formatted price.
 */
package com.sankuai.erp.waiter.menus.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.erp.platform.util.PriceFormatUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.env.bean.menu.PosDishSkuTO;

import core.views.FlowLayout;

import java.util.List;

@Deprecated
public class DishSpecLayout extends LinearLayout {
    @BindView
    TextView mTvName;
    @BindView
    FlowLayout mFlowlayout;

    private DishSpecAdapter adapter;

    /**
     * A recycler owned by this layout instance; it is attached again on every setSpecAdapter call.
     */
    FlowLayout.RecyclerViewBin recyclerViewBin = new FlowLayout.RecyclerViewBin(20);

    public DishSpecLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.w_item_attr_spec, this);
        ButterKnife.bind(this, this);
        mTvName.setText(R.string.spec);
    }

    public DishSpecLayout(Context context) {
        this(context, null);
    }

    public DishSpecLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public void setSpecAdapter(DishSpecAdapter adapter) {
        this.adapter = adapter;
        mFlowlayout.setRecyclerViewBin(recyclerViewBin);
        mFlowlayout.setAdapter(adapter);
    }

    public DishSpecAdapter getAdapter() {
        return adapter;
    }

    public static class DishSpecAdapter extends TagAdapter<PosDishSkuTO> {
        public DishSpecAdapter(List<PosDishSkuTO> attrValues) {
            super(attrValues);
        }

        @Override
        protected String getItemText(PosDishSkuTO skuTO) {
            // Produces the specs, one space, then the formatted price; a null specs value yields
            // the text "null".
            return skuTO.getSpecs() + " " + PriceFormatUtil.format(skuTO.getPrice());
        }
    }
}
