/*
 * Shows a popup for choosing dishes inside a grouped combo, where each group of mCombo must be
 * filled with a set number of portions. buildGroupItems flattens the groups into one list of
 * ComboGroupVO rows: a header row for each group, followed by that group's component rows.
 * GroupComboAdapter renders this list in a PinnedHeaderLayout. The counts, attributes and comments
 * the user picks are written into the row objects, so they survive view recycling, and each count
 * change rebinds the whole list and the pinned header. On confirm, the selected rows, the overall
 * comment and the dish count go to the GroupComboConfirmListener, and the popup closes.
 */
package com.sankuai.erp.waiter.menus.dialog;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.menus.ComboModel;
import com.sankuai.erp.waiter.menus.views.CommentLayout;
import com.sankuai.erp.waiter.menus.views.DishAttrListView;
import com.sankuai.erp.waiter.menus.views.DishCountRegulateLayout;
import com.sankuai.erp.waiter.menus.views.DishTitleLayout;
import com.sankuai.erp.waiter.widget.NumberPeekLayout;

import core.views.PinnedHeaderLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class GroupComboPopupWindow extends AbsPopWindowFragment {
    @BindView
    PinnedHeaderLayout mPinnedHeaderLayout;
    @BindView
    DishTitleLayout mDishTitleLayout;
    @BindView
    CommentLayout mCommentLayout;
    @BindView
    DishCountRegulateLayout mDishCountRegulateLayout;


    private ComboModel.Combo mCombo;
    GroupComboAdapter mAdapter = new GroupComboAdapter();
    private GroupComboConfirmListener mConfirmListener;

    static class ViewHolder {
        @BindView
        TextView mTvCount;
        @BindView
        TextView mTvDishName;
        @BindView
        DishAttrListView mAttrListView;
        @BindView
        CommentLayout mCommentLayout;
    }

    @Override
    protected View createView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflated without a parent, so the root element's layout parameters are not resolved
        // against container.
        return inflater.inflate(R.layout.w_popup_window_group_combo, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Wiring order: the comment layout gets the child fragment manager, the pinned header view
        // is set before the adapter, and refreshViews runs last, once every view is wired.
        mCommentLayout.setFragmentManager(getChildFragmentManager());
        mPinnedHeaderLayout.setPinnedHeaderView(createHeaderView(mPinnedHeaderLayout));
        mPinnedHeaderLayout.setAdapter(mAdapter);

        refreshViews();
    }

    private void refreshViews() {
        // Nothing is shown until mCombo is set; each view is null-checked before use.
        if (mCombo == null) {
            return;
        }

        if (mDishTitleLayout != null) {
            mDishTitleLayout.setTitle(mCombo.dish != null ? mCombo.dish.getName() : "");
            mDishTitleLayout.setOnCloseClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        refreshPinnedHeader();

        if (mDishCountRegulateLayout != null) {
            mDishCountRegulateLayout.setConfirmText(getString(R.string.confirm_dish));
            mDishCountRegulateLayout.setOnConfirmClickListener(new GroupComboConfirmClickListener());
        }
    }

    private void refreshPinnedHeader() {
        if (mPinnedHeaderLayout != null) {
            // Replaces the adapter's rows wholesale, so counts, attributes and comments held in
            // the old rows are dropped.
            mAdapter.setItems(buildGroupItems(mCombo.groups));
        }
    }

    /**
     * Groups A (two components) and B (one) give rows 0 header A, 1 and 2 items with groupIndex 0,
     * 3 header B, 4 item with groupIndex 3. groups and every group's components must be non-null;
     * an empty groups list gives an empty list.
     */
    private List<ComboGroupVO> buildGroupItems(List<ComboModel.ComboGroup> groups) {
        List<ComboGroupVO> groupVOs = new ArrayList<>();
        int len = 0;
        for (ComboModel.ComboGroup comboGroup : groups) {
            ComboGroupVO comboGroupVO = new ComboGroupVO();
            comboGroupVO.isHeader = true;
            comboGroupVO.group = comboGroup;

            groupVOs.add(comboGroupVO);

            // items point back to the position of their group header
            int headerIndex = len;
            len++;

            for (ComboModel.ComboComponent comboItem : comboGroup.components) {
                comboGroupVO = new ComboGroupVO();
                comboGroupVO.isHeader = false;
                comboGroupVO.item = comboItem;
                comboGroupVO.group = comboGroup;
                comboGroupVO.groupIndex = headerIndex;

                groupVOs.add(comboGroupVO);
                len++;
            }
        }

        return groupVOs;
    }

    private View createHeaderView(ViewGroup container) {
        return getActivity().getLayoutInflater().inflate(R.layout.w_item_header_group_combo, container, false);
    }

    /**
     * Header rows and item rows share ComboItemViewHolder but use different layouts; the adapter
     * also handles taps on item rows, whose view tag carries the row position.
     */
    private class GroupComboAdapter extends PinnedHeaderLayout.PinnedHeaderAdapter
            implements View.OnClickListener {
        private List<ComboGroupVO> mItems;

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
            return createItemViewHolder(parent);
        }

        @Override
        protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Both create methods return ComboItemViewHolder, so this cast and the one in
            // onBindHeaderViewHolder hold.
            bindItem((ComboItemViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            return createHeaderViewHolder(parent);
        }

        @Override
        protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHeader((ComboItemViewHolder) holder, position);
        }

        /**
         * The list is kept by reference, and every row is redrawn.
         */
        public void setItems(List<ComboGroupVO> items) {
            this.mItems = items;
            notifyDataSetChanged();
        }

        @Override
        public boolean isPinnedHeaderEnabled() {
            return true;
        }

        @Override
        public boolean isHeaderPosition(int position) {
            // An empty or unset list reports no headers; otherwise the row's own isHeader flag
            // decides.
            return !CollectionUtils.isEmpty(mItems) && mItems.get(position).isHeader;
        }

        /**
         * Detail widgets (stepper, attributes, comment) are shown only when the row's count is
         * above zero, and each is restored from the row object because holders are reused for
         * other positions.
         */
        protected void bindItem(ComboItemViewHolder holder, final int position) {
            final ComboGroupVO vo = mItems.get(position);
            ComboModel.ComboComponent comboItem = vo.item;


            holder.dishName.setText(comboItem.getName());
            // The stepper changes only through its buttons, whose callbacks store the new count in
            // the row.
            holder.numberPeek.setNumberEditable(false);

            if (vo.isSelected()) {
                setDetailVisible(holder, true);

                holder.numberPeek.setCount(vo.count);
                // Caps the stepper so the group total stays within its required count and within
                // the component's own limit. Example: the group requires 3, rows hold 2, this row
                // has 1, and the component max is 5, so the cap is min(1 + 1, 5) = 2.
                int maxCount = Math.min(countRemaining(vo.group) + vo.count, vo.item.getMaxCount());
                holder.numberPeek.setMaxCount(maxCount);
                holder.numberPeek.setCallback(new NumberPeekLayout.OnNumberChangeListener() {
                    @Override
                    public boolean onIncrease(View v, int count) {
                        // Rebinding every row lets sibling caps and the header's selected total
                        // pick up the change.
                        vo.count = count + 1;
                        refreshItem(position);

                        return true;
                    }

                    @Override
                    public boolean onDecrease(View v, int count) {
                        // Dropping to 0 makes the row unselected, so the rebind hides its details.
                        vo.count = count - 1;
                        refreshItem(position);

                        return true;
                    }

                    @Override
                    public void onNumberChanged(View v, int count) {
                    }
                });


                // A fresh attribute adapter is built on each bind, seeded with the row's saved
                // choices; its listener writes later choices back to the row.
                final DishAttrListView.DishAttrAdapter attrAdapter = new DishAttrListView.DishAttrAdapter(comboItem.getAttributes());
                attrAdapter.restoreSelection(vo.attributes);
                attrAdapter.setOnSelectionListener(new DishAttrListView.OnAttrSelectedListener() {
                    @Override
                    public void onSelectionChanged(Map<String, String> attrs) {
                        vo.attributes = attrs;
                    }
                });

                holder.attrListView.setAdapter(attrAdapter);

                holder.commentLayout.setOnCommentChangeListener(new CommentLayout.OnCommentChangeListener() {
                    @Override
                    public void onCommentChanged(String comment) {
                        vo.comment = comment;
                    }
                });

                holder.commentLayout.setComment(vo.comment);
            } else {
                setDetailVisible(holder, false);
            }

            // A required count above 1 uses checkbox icons and exactly 1 uses radio icons; for 0
            // or less the icon is not set.
            if (vo.group.getRequiredCount() > 1) {
                holder.checkIcon.setImageResource(vo.isSelected() ? R.mipmap.ic_checkbox_checked : R.mipmap.ic_checkbox_uncheck);
            } else if (vo.group.getRequiredCount() == 1) {
                holder.checkIcon.setImageResource(vo.isSelected() ? R.mipmap.w_radio_check : R.mipmap.w_radio_unchecked);
            }
            // The position tag lets the shared onClick find the row; header rows never get this
            // listener.
            holder.itemView.setOnClickListener(this);
            holder.itemView.setTag(position);
        }

        private void setDetailVisible(ComboItemViewHolder holder, boolean visible) {
            holder.commentLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            holder.attrListView.setVisibility(visible ? View.VISIBLE : View.GONE);
            holder.numberPeek.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        public ComboItemViewHolder createItemViewHolder(ViewGroup container) {
            View rootView = getActivity().getLayoutInflater().inflate(R.layout.w_item_group_combo, container, false);
            return new ComboItemViewHolder(rootView);
        }

        protected void bindHeader(ComboItemViewHolder headerHolder, int position) {
            ComboGroupVO groupVO = mItems.get(position);

            headerHolder.cateName.setText(groupVO.group.getName());
            headerHolder.requiredCountText.setText("必选" + groupVO.group.getRequiredCount() + "份");
            // Header rows keep count 0, so only component rows add to the selected total.
            int selectCount = countSelected(groupVO.group);
            headerHolder.selectedCountText.setText("已选" + selectCount + "份");
        }

        public ComboItemViewHolder createHeaderViewHolder(ViewGroup container) {
            View rootView = getActivity().getLayoutInflater().inflate(R.layout.w_item_header_group_combo, container, false);
            return new ComboItemViewHolder(rootView);
        }

        @Override
        protected void bindPinnedHeader(View pinnedHeaderView, int position) {
            // The pinned header view uses the same header layout as header rows, so wrapping it in
            // a new holder resolves the same ids for bindHeader.
            bindHeader(new ComboItemViewHolder(pinnedHeaderView), position);
        }

        @Override
        public int getItemCount() {
            return mItems == null ? 0 : mItems.size();
        }

        /**
         * Keeps list order; a component row with count 0 is left out even if it still holds
         * attributes or a comment.
         */
        public List<ComboGroupVO> getSelectedItems() {
            List<ComboGroupVO> items = new ArrayList<>();
            if (!CollectionUtils.isEmpty(mItems)) {
                for (ComboGroupVO vo : mItems) {
                    if (!vo.isHeader && vo.isSelected()) {
                        items.add(vo);
                    }
                }
            }

            return items;
        }

        /**
         * Rows match by identity of the group object; for example, counts 2 and 1 in one group
         * give 3.
         */
        private int countSelected(ComboModel.ComboGroup group) {
            int count = 0;
            if (!CollectionUtils.isEmpty(mItems)) {
                for (ComboGroupVO vo : mItems) {
                    if (vo.group == group) {
                        count += vo.count;
                    }
                }
            }
            return count;
        }

        private int countRemaining(ComboModel.ComboGroup group) {
            int selectedCount = countSelected(group);
            // Zero or less means the group is full; bindItem adds the row's own count back when
            // capping.
            return group.getRequiredCount() - selectedCount;
        }

        /**
         * An unselected row becomes count 1 only while its group has room, and a selected row
         * returns to 0 whatever its count. Example: a group requires 2 and its rows already hold
         * 2, so remaining is 0 and the tap is ignored.
         */
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();

            if (tag != null && (tag instanceof Integer)) {
                int position = (int) tag;
                ComboGroupVO vo = mItems.get(position);

                if (!vo.isSelected()) {
                    if (countRemaining(vo.group) <= 0) {
                        return;
                    }
                    vo.count = 1;
                } else {
                    vo.count = 0;
                }

                refreshItem(position);
            }
        }

        /**
         * position is not used; the whole list and the pinned header are redrawn, since one row's
         * count changes its siblings' caps and the header total.
         */
        private void refreshItem(int position) {
            notifyDataSetChanged();
            mPinnedHeaderLayout.updatePinnedHeader();
        }
    }

    private class GroupComboConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The overall comment and dish count come from the popup's own layouts; the popup is
            // dismissed whether or not a listener is set.
            if (mConfirmListener != null) {
                String commment = mCommentLayout.getComment();
                int count = mDishCountRegulateLayout.getCount();
                List<ComboGroupVO> items = mAdapter.getSelectedItems();

                mConfirmListener.onConfirm(items, commment, count);
            }

            dismiss();
        }
    }

    /**
     * Either a group header (only group set) or a component (group, item and groupIndex set);
     * count, attributes and comment hold the user's choices, and a count above zero marks the row
     * selected.
     */
    public class ComboGroupVO {
        public ComboModel.ComboGroup group;
        public ComboModel.ComboComponent item;
        public String comment;
        public int count;
        public int groupIndex;
        private boolean isHeader;
        public Map<String, String> attributes = new HashMap<>();

        public boolean isSelected() {
            return count > 0;
        }

        @Override
        public String toString() {
            return "ComboGroupVO{" +
                    "attrs=" + attributes +
                    ", comment='" + comment + '\'' +
                    ", count=" + count +
                    '}';
        }
    }

    /**
     * Views whose ids the inflated layout lacks stay null, so a holder is usable only for the
     * fields its layout provides.
     */
    public static class ComboItemViewHolder extends RecyclerView.ViewHolder {
        TextView cateName;
        TextView requiredCountText;
        TextView selectedCountText;
        TextView dishName;
        NumberPeekLayout numberPeek;
        DishAttrListView attrListView;
        CommentLayout commentLayout;
        ImageView checkIcon;

        public ComboItemViewHolder(View itemView) {
            super(itemView);

            cateName = (TextView) itemView.findViewById(R.id.tv_cate_name);
            requiredCountText = (TextView) itemView.findViewById(R.id.tv_count_required);
            selectedCountText = (TextView) itemView.findViewById(R.id.tv_count_select);

            dishName = (TextView) itemView.findViewById(R.id.tv_dishName);
            numberPeek = (NumberPeekLayout) itemView.findViewById(R.id.numberpeek);
            attrListView = (DishAttrListView) itemView.findViewById(R.id.attr_list_view);
            commentLayout = (CommentLayout) itemView.findViewById(R.id.comment_layout);
            checkIcon = (ImageView) itemView.findViewById(R.id.iv_check);
        }
    }

    /**
     * Called when the confirm button is tapped.
     */
    public interface GroupComboConfirmListener {
        void onConfirm(List<ComboGroupVO> mItems, String commment, int count);
    }
}
