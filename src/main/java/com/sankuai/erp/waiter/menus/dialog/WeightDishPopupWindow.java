/*
 * Variant of the multi-spec popup for dishes sold by weight: it adds a weight input, hides the
 * count stepper and shows the unit price. Weight typed into WeightLayout is passed to the count
 * layout through onWeightInput. On confirm, the sku, attributes, comment and parsed weight go to a
 * separate WeightConfirmListener instead of the count-based one.
 */
package com.sankuai.erp.waiter.menus.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.sankuai.erp.platform.util.SpannableUtils;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.env.bean.menu.PosDishSkuTO;
import com.sankuai.erp.waiter.menus.views.CommentLayout;
import com.sankuai.erp.waiter.menus.views.DishAttrListView;
import com.sankuai.erp.waiter.menus.views.DishCountRegulateLayout;
import com.sankuai.erp.waiter.menus.views.DishSpecLayout;
import com.sankuai.erp.waiter.menus.views.DishTitleLayout;
import com.sankuai.erp.waiter.menus.views.WeightLayout;

import java.util.Map;

@Deprecated
public class WeightDishPopupWindow extends MultiSpecDishPopupWindow implements WeightLayout.OnWeightChangeCallback {
    @BindView
    DishTitleLayout mDishTitleLayout;
    @BindView
    DishSpecLayout mDishSpecLayout;
    @BindView
    DishAttrListView mDishAttrListView;
    @BindView
    CommentLayout mCommentLayout;
    @BindView
    DishCountRegulateLayout mDishCountRegulateLayout;
    @BindView
    WeightLayout mWeightLayout;

    private int price; // 单价
    private String unit; // 重量单位
    private String weight;
    private WeightConfirmListener confirmListener2;

    @Override
    protected View createView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.w_popup_window_weight_dish, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mDishCountRegulateLayout.setPrice(price);
        mDishCountRegulateLayout.setNumberpeekVisible(false);
        // Replaces the confirm listener that super.onViewCreated attached, so confirming reports
        // weight instead of count.
        mDishCountRegulateLayout.setOnConfirmClickListener(new WeightConfirmClickListener());

        // Each weight input reaches this popup through onWeightInput.
        mWeightLayout.setOnWeightChangeCallback(this);

        mWeightLayout.setUnit(unit);
        mWeightLayout.setWeight(weight);
    }

    /** Price, unit and weight are stored and applied by onViewCreated: set them before the popup shows. */
    public void setPrice(int price) {
        this.price = price;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWeightConfirmListener(WeightConfirmListener confirmListener2) {
        this.confirmListener2 = confirmListener2;
    }

    private float getWeight() {
        // Uses "0" when WeightLayout is not bound, with 0f passed as the default to parseFloat.
        return SpannableUtils.parseFloat(mWeightLayout != null ? mWeightLayout.getWeight() : "0", 0f);
    }

    @Override
    public void onWeightInput(String weight) {
        // Forwards each typed weight to the count layout, parsed as a float with 0f as the
        // default.
        mDishCountRegulateLayout.setWeight(SpannableUtils.parseFloat(weight, 0f));
    }

    private class WeightConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // confirmListener2 is separate from the parent's confirmListener, which this button no
            // longer calls; the popup closes either way.
            if (confirmListener2 != null) {
                confirmListener2.onConfirm(getSelectedSku(), getAttributes(), getComment(), getWeight());
            }

            dismiss();
        }
    }

    /**
     * 重量接口
     */
    public interface WeightConfirmListener {
        void onConfirm(PosDishSkuTO skuTO, Map<String, String> attrs, String comment, float weight);
    }
}
