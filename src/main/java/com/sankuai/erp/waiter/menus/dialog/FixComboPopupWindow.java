/*
 * Bottom popup for ordering a fixed combo: one list row per component shows its count, attribute
 * choices and own comment, together with a title and a combo-wide comment and count. The list
 * adapter keeps one ComboSku per component in list order. Each row's listeners write attr and
 * comment changes into that sku, so the choices survive row recycling and can be read back on
 * confirm. Confirm passes the skus, the combo comment and the count to the listener, if any, and
 * always closes.
 */
package com.sankuai.erp.waiter.menus.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.menus.ComboModel;
import com.sankuai.erp.waiter.menus.views.CommentLayout;
import com.sankuai.erp.waiter.menus.views.DishAttrListView;
import com.sankuai.erp.waiter.menus.views.DishCountRegulateLayout;
import com.sankuai.erp.waiter.menus.views.DishTitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 套餐选择
 **/
@Deprecated
public class FixComboPopupWindow extends AbsPopWindowFragment {
    @BindView(R.id.dish_title_layout)
    DishTitleLayout mDishTitleLayout;
    @BindView(R.id.lv_dish)
    ListView mLvDish;
    @BindView(R.id.comment_layout)
    CommentLayout mCommentLayout;
    @BindView(R.id.count_regulate_layout)
    DishCountRegulateLayout mDishCountRegulateLayout;

    /**
     * While combo is null, refreshContent() leaves the popup empty.
     */
    private ComboModel.Combo combo;
    private OnComboConfirmListener confirmListener;

    @Override
    protected View createContentView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.w_popup_window_fix_combo, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCommentLayout.setFragmentManager(getChildFragmentManager());
        refreshContent();
    }


    private void refreshContent() {
        if (combo == null) {
            return;
        }
        // Each bound view is checked for null before use; the title falls back to an empty string
        // when there is no dish info.
        if (mDishTitleLayout != null) {
            mDishTitleLayout.setTitle(combo.dishInfo != null ? combo.dishInfo.getName() : "");
            mDishTitleLayout.setOnCloseClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        if (mLvDish != null) {
            // A new adapter brings new, empty skus, so earlier row choices are dropped on each
            // refresh.
            mLvDish.setAdapter(new ComboComponentAdapter(combo.components));
        }
        if (mDishCountRegulateLayout != null) {
            mDishCountRegulateLayout.setConfirmText(getString(R.string.confirm_dish));
            mDishCountRegulateLayout.setOnConfirmClickListener(new ConfirmClickListener());
        }
    }

    private class ConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Reads the combo-wide comment and count and the adapter's skus; skus stays null when
            // the list has some other adapter, and the popup closes even without a listener.
            if (confirmListener != null) {
                String comment = mCommentLayout.getComment();
                int dishCount = mDishCountRegulateLayout.getCount();
                ListAdapter adapter = mLvDish.getAdapter();
                List<ComboSku> comboSkus = null;
                if (adapter != null && adapter instanceof ComboComponentAdapter) {
                    comboSkus = ((ComboComponentAdapter) adapter).skus;
                }
                confirmListener.onConfirm(comboSkus, comment, dishCount);
            }
            dismiss();
        }
    }

    /**
     * Holds the rows' choices: skus.get(i) belongs to components.get(i).
     */
    private class ComboComponentAdapter extends core.utils.BaseListAdapter {
        private List<ComboModel.ComboComponent> components;
        private List<ComboSku> skus;

        /**
         * The loop needs a non-null components list, although getCount() treats a null or empty
         * list as no rows.
         */
        ComboComponentAdapter(List<ComboModel.ComboComponent> components) {
            this.components = components;
            skus = new ArrayList<>();
            for (ComboModel.ComboComponent component : components) {
                ComboSku comboSku = new ComboSku();
                comboSku.component = component;
                skus.add(comboSku);
            }
        }

        @Override
        public int getCount() {
            return CollectionUtils.isEmpty(components) ? 0 : components.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A holder is made once per inflated row and kept in its tag, and only then does its
            // comment layout get the child fragment manager.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.w_item_fix_combo, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
                viewHolder.mCommentLayout.setFragmentManager(getChildFragmentManager());
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            ComboModel.ComboComponent component = components.get(position);
            viewHolder.mTvCount.setText(String.valueOf(component.getCount()));

            // A fresh attr adapter is restored from this position's sku, and its listener, like
            // the comment one, captures this position, so a recycled view writes to the sku it now
            // shows.
            DishAttrListView.DishAttrAdapter attrAdapter = new DishAttrListView.DishAttrAdapter
                    (component.getAttrGroups());
            attrAdapter.restoreSelection(skus.get(position).attrs);
            attrAdapter.setOnSelectionListener(new DishAttrListView.OnAttrSelectedListener() {
                @Override
                public void onSelectionChanged(Map<String, String> selectedAttrs) {
                    // Replaces the sku's map with the listener's map rather than copying into it.
                    skus.get(position).attrs = selectedAttrs;
                }
            });
            viewHolder.mAttrListView.setAdapter(attrAdapter);

            viewHolder.mCommentLayout.setComment(skus.get(position).comment);
            viewHolder.mCommentLayout.setOnCommentChangeListener(new CommentLayout.OnCommentChangeListener() {
                @Override
                public void onCommentChanged(String comment) {
                    skus.get(position).comment = comment;
                }
            });

            viewHolder.mTvDishName.setText(component.getName());

            return convertView;
        }
    }

    /**
     * Views of one component row, bound by ButterKnife in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.tv_dish_name)
        TextView mTvDishName;
        @BindView(R.id.tv_count)
        TextView mTvCount;
        @BindView(R.id.dish_attr_list_view)
        DishAttrListView mAttrListView;
        @BindView(R.id.comment_layout)
        CommentLayout mCommentLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 一个SKU由同一个component对应的attr和comment组成
     */
    public class ComboSku {
        /**
         * A sku starts with an empty attrs map from the instance initializer and a null comment
         * until its row reports changes.
         */
        public ComboModel.ComboComponent component;
        public Map<String, String> attrs;
        public String comment;

        {
            attrs = new HashMap<>();
        }

        @Override
        public String toString() {
            return "ComboSku{" +
                    "comboComponent=" + component +
                    ", attrs=" + attrs +
                    ", comment='" + comment + '\'' +
                    '}';
        }
    }

    public interface OnComboConfirmListener {
        /**
         * skus is null when the list holds no ComboComponentAdapter.
         */
        void onConfirm(List<ComboSku> skus, String comment, int dishCount);
    }
}
