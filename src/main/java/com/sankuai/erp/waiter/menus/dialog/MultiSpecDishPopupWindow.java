/*
 * Popup for ordering one dish with several specs: a title, a spec picker, optional attributes, a
 * comment, and a count with a confirm button. Setters keep values in fields and push them into the
 * views through refresh methods that skip unbound views. onViewCreated runs every refresh, so
 * values set before the view exists still appear. Picking a spec adjusts the count and the shown
 * price. On confirm, the chosen sku, attributes, comment and count go to the
 * MultiSpecConfirmListener, and the popup closes.
 */
package com.sankuai.erp.waiter.menus.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import butterknife.BindView;

import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.env.bean.menu.PosDishSkuTO;
import com.sankuai.erp.waiter.menus.views.CommentLayout;
import com.sankuai.erp.waiter.menus.views.DishAttrListView;
import com.sankuai.erp.waiter.menus.views.DishCountRegulateLayout;
import com.sankuai.erp.waiter.menus.views.DishSpecLayout;
import com.sankuai.erp.waiter.menus.views.DishTitleLayout;
import com.sankuai.erp.waiter.menus.views.TagAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class MultiSpecDishPopupWindow extends AbsPopWindowFragment implements TagAdapter.OnTagSelectListener<PosDishSkuTO> {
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

    private String title; // 菜品名称
    protected List<PosDishSkuTO> skus; // sku列表
    private HashMap<String, List<String>> attributes; // 属性列表
    private MultiSpecConfirmListener confirmListener;
    private String confirmText;
    private int count; // 数量


    @Override
    protected View createView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.w_popup_window_multi_spec_dish, null);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // setConfirmText here replaces any text set earlier with the confirm_dish string, and the
        // confirm listener is attached last.
        super.onViewCreated(view, savedInstanceState);

        // 刷新标题
        refreshTitle();

        // 刷新Sku
        refreshSkus();

        // 刷新属性列表,有选择性的显示
        refreshAttributes();

        // 刷新数量
        refreshCount();

        // 刷新最底部确认按钮
        setConfirmText(getString(R.string.confirm_dish));

        // 评论的Fragment
        mCommentLayout.setFragmentManager(getChildFragmentManager());

        // 确认按钮的事件处理
        mDishCountRegulateLayout.setOnConfirmClickListener(new MultiSpecConfirmClickListener());
    }

    /**
     * Like the other setters, stores the value and refreshes the view only if it is bound.
     */
    public void setConfirmText(String text) {
        this.confirmText = text;
        refreshConfirmText();
    }

    public void setCount(int count) {
        this.count = count;
        refreshCount();
    }

    public void setTitle(String title) {
        this.title = title;
        refreshTitle();
    }

    public void setAttributes(HashMap<String, List<String>> attributes) {
        this.attributes = attributes;
        refreshAttributes();
    }

    public void setConfirmListener(MultiSpecConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Returns null when the attribute list holds no DishAttrAdapter, as when no attributes were
     * set and refreshAttributes never created one.
     */
    protected Map<String, String> getAttributes() {
        Map<String, String> attrs = null;
        ListAdapter adapter = mDishAttrListView.getAdapter();

        if (adapter != null && adapter instanceof DishAttrListView.DishAttrAdapter) {
            DishAttrListView.DishAttrAdapter aa = (DishAttrListView.DishAttrAdapter) adapter;
            attrs = aa.getSelectedAttrs();
        }

        return attrs;
    }

    protected String getComment() {
        return mCommentLayout.getComment();
    }

    protected int getCount() {
        return mDishCountRegulateLayout.getCount();
    }

    /**
     * Takes the first entry of the spec adapter's items, or null when there are none; it relies on
     * mDishSpecLayout having an adapter, which refreshSkus sets only for a non-empty skus list.
     */
    protected PosDishSkuTO getSelectedSku() {
        DishSpecLayout.DishSpecAdapter adapter = mDishSpecLayout.getAdapter();

        return adapter.getItems().size() == 0 ? null : (PosDishSkuTO) adapter.getItems().get(0);
    }

    private void refreshTitle() {
        if (mDishTitleLayout != null) {
            mDishTitleLayout.setTitle(title);
            mDishTitleLayout.setOnCloseClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    private void refreshConfirmText() {
        if (mDishCountRegulateLayout != null) {
            mDishCountRegulateLayout.setConfirmText(confirmText);
        }
    }

    private void refreshSkus() {
        if (mDishSpecLayout != null) {
            // With no skus, the spec picker is hidden and no adapter is installed.
            if (CollectionUtils.isEmpty(skus)) {
                mDishSpecLayout.setVisibility(View.GONE);
            } else {
                mDishSpecLayout.setVisibility(View.VISIBLE);
                DishSpecLayout.DishSpecAdapter adapter = new DishSpecLayout.DishSpecAdapter(skus);
                // Spec selections come back to this popup through onSpecSelected.
                adapter.setOnTagSelectListener(MultiSpecDishPopupWindow.this);
                mDishSpecLayout.setSpecAdapter(adapter);
            }
        }
    }

    private void refreshAttributes() {
        if (mDishAttrListView != null) {
            // Empty or unset attributes hide the list and leave its adapter unchanged.
            if (CollectionUtils.isEmpty(attributes)) {
                mDishAttrListView.setVisibility(View.GONE);
            } else {
                mDishAttrListView.setVisibility(View.VISIBLE);
                mDishAttrListView.setAdapter(new DishAttrListView.DishAttrAdapter(attributes));
            }
        }
    }

    public void refreshCount() {
        if (mDishCountRegulateLayout != null) {
            mDishCountRegulateLayout.setCount(count);
        }
    }

    /**
     * Deselecting sets the count to 0; selecting raises a zero count to 1 but keeps a nonzero
     * count, then shows the sku's price, or 0 for a null sku. The price is not reset on deselect.
     */
    @Override
    public void onSpecSelected(boolean selected, int position, PosDishSkuTO skuTO) {
        if (!selected) {
            setCount(0);
        } else {
            if (count == 0) {
                count = 1;
                refreshCount();
            }
            mDishCountRegulateLayout.setPrice(skuTO != null ? skuTO.getPrice() : 0);
        }
    }

    private class MultiSpecConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (confirmListener != null) {
                // The count is read from the count layout rather than the count field; dismiss
                // runs even without a listener.
                confirmListener.onConfirm(getSelectedSku(), getAttributes(), getComment(), getCount());
            }

            dismiss();
        }
    }

    public interface MultiSpecConfirmListener {
        void onConfirm(PosDishSkuTO skuTO, Map<String, String> attrs, String comment, int count);
    }
}
