package com.sankuai.erp.waiter.ordernew.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.ordernew.OrderDetail;
import com.sankuai.erp.waiter.ordernew.OrderItem;
import com.sankuai.erp.waiter.widget.NumberPeekLayout;

import java.util.List;

/**
 * A dish row of the order screen: name, count, price and the state icons, shared by the simple row
 * and the row that shows operation buttons. The subclass layout goes into the base row's
 * container. In collapsed (multi-select) mode a click toggles the row in the adapter's selection;
 * otherwise it asks to open or close the row's operations.
 */
public abstract class DishListCellBaseHolder extends RecyclerView.ViewHolder {

    public enum DividerType {
        NONE, NORMAL, SHORT
    }

    public interface DishSelectListener {
        /**
         * @param index    the row's adapter position
         * @param selected true when the row was clicked in multi-select mode
         */
        void onSelectChanged(int index, boolean selected);
    }

    CheckBox mCheckBox;
    ImageView mAttachIcon;
    ImageView mLeftIcon;
    ImageView mRightIcon;
    TextView mDishName;
    TextView mDishPrice;
    NumberPeekLayout mNumberPeek;
    TextView mCountText;
    View mDividerView;
    View mDividerShortView;

    Drawable mAttachDrawable;
    Drawable mPreferentialDrawable;
    Drawable mWaitDrawable;
    Drawable mDiscountDrawable;
    Drawable mPresentDrawable;
    Drawable mRemoveDrawable;

    protected OrderItem mOrderItemBound;
    protected OrderDetail.Dish mDishItem;
    private List<OrderItem> mSelectedItems;
    private boolean mCollapsed;
    private DishSelectListener mListener;

    public DishListCellBaseHolder(View itemView) {
        super(itemView);
        // getLayoutId runs before the subclass constructor, so it must not read subclass fields.
        ViewGroup container = (ViewGroup) itemView.findViewById(R.id.container);
        View.inflate(itemView.getContext(), getLayoutId(), container);
        ButterKnife.bind(this, itemView);
    }

    public static View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.dish_list_base_holder, parent, false);
    }

    /**
     * @return the subclass's own layout, put into the base row's container
     */
    public abstract int getLayoutId();

    public void setDishSelectListener(DishSelectListener listener) {
        mListener = listener;
    }

    public void setCollapsed(boolean collapsed) {
        mCollapsed = collapsed;
    }

    public void setDividerType(DividerType type) {
        mDividerView.setVisibility(type == DividerType.NORMAL ? View.VISIBLE : View.GONE);
        mDividerShortView.setVisibility(type == DividerType.SHORT ? View.VISIBLE : View.GONE);
    }

    /**
     * @param item          the row
     * @param selectedItems the adapter's selection, which a click in multi-select mode changes
     */
    public void bind(OrderItem item, List<OrderItem> selectedItems) {
        bindData(item, selectedItems);
    }

    public void bindData(OrderItem item, List<OrderItem> selectedItems) {
        if (item == null || item.dish == null || selectedItems == null) {
            return;
        }
        mOrderItemBound = item;
        mDishItem = item.dish;
        mSelectedItems = selectedItems;
        mDishName.setText(mDishItem.getDisplayName());
        mDishPrice.setText(mDishItem.getPriceText());
        mCountText.setText(mDishItem.getQuantityText());
        mCountText.setVisibility(View.VISIBLE);
        mNumberPeek.setVisibility(View.GONE);
        mCheckBox.setVisibility(mCollapsed ? View.VISIBLE : View.GONE);
        mCheckBox.setChecked(mCollapsed && selectedItems.contains(item));
        updateIcons();
    }

    private void updateIcons() {
        // Holders are recycled, so every icon is set or cleared on each bind.
        setIcon(mLeftIcon, mDishItem.hasFlag(OrderDetail.Dish.FLAG_REFUNDED) ? mRemoveDrawable
                : mDishItem.hasFlag(OrderDetail.Dish.FLAG_SERVED) ? mWaitDrawable : null);
        setIcon(mRightIcon, mDishItem.hasFlag(OrderDetail.Dish.FLAG_GIFT) ? mPresentDrawable
                : mDishItem.hasFlag(OrderDetail.Dish.FLAG_DISCOUNTED) ? mDiscountDrawable
                : mDishItem.hasCampaign() ? mPreferentialDrawable : null);
        setIcon(mAttachIcon, mDishItem instanceof OrderDetail.ComboParentDish ? mAttachDrawable : null);
    }

    private static void setIcon(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
        view.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
    }

    public void onItemClick(View view) {
        int position = getAdapterPosition();
        if (position < 0 || mDishItem == null) {
            return;
        }
        if (mCollapsed) {
            boolean checked = !mSelectedItems.contains(mOrderItemBound);
            if (checked) {
                mSelectedItems.add(mOrderItemBound);
            } else {
                mSelectedItems.remove(mOrderItemBound);
            }
            mCheckBox.setChecked(checked);
        }
        if (mListener != null) {
            mListener.onSelectChanged(position, mCollapsed);
        }
    }
}
