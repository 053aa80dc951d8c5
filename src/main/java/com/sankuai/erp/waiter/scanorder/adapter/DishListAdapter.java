/*
 * Shows a fixed list of DishVO items in a RecyclerView. The constructor stores the context and the
 * list, and getItemCount reports the list's size. onCreateViewHolder inflates one row layout into
 * a DishViewHolder, and onBindViewHolder passes each position's dish to bindDish, which fills the
 * name, count and price plus the optional type and comment lines. Every method first asks
 * PatchProxy whether changeQuickRedirect takes over the call; if it does, accessDispatch runs and
 * the local body is skipped. The list is held by reference, so a caller that changes it must call
 * one of the adapter's notify methods.
 */
package com.sankuai.erp.waiter.scanorder.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.util.MoneyUtils;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.scanorder.bean.DishVO;

import java.util.List;

/**
 * 消息详情页，菜品列表适配器
 */
public class DishListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static redirect consulted by every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private List<DishVO> dishes;

    public DishListAdapter(Context context, List<DishVO> dishes) {
        // When the redirect handles construction, this body returns before assigning either field.
        if (PatchProxy.isSupportConstructor(new Object[]{context, dishes}, this, changeQuickRedirect, false, "", new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, dishes}, this, changeQuickRedirect, false, "", new Class[]{Context.class, List.class}, Void.TYPE);
            return;
        }

        this.context = context;
        this.dishes = dishes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with a null root means the layout's own root layout_ attributes are not
        // resolved against the RecyclerView. viewType is ignored because every row uses the same
        // layout.
        return PatchProxy.isSupport(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect, false, "", new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class) ? (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect, false, "", new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class) : new DishViewHolder(View.inflate(context, R.layout.w_item_message_detail_dish_list, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, "", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, "", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The cast holds because onCreateViewHolder's own body creates only DishViewHolder.
            // RecyclerView passes positions below getItemCount, which is dishes.size(), so get
            // does not go out of range.
            bindDish((DishViewHolder) viewHolder, dishes.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Reads dishes directly, so the constructor must be given a non-null list or this call
        // throws.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Integer.TYPE)).intValue() : dishes.size();
    }

    private void bindDish(DishViewHolder dishViewHolder, DishVO dish) {
        if (PatchProxy.isSupport(new Object[]{dishViewHolder, dish}, this, changeQuickRedirect, false, "", new Class[]{DishViewHolder.class, DishVO.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dishViewHolder, dish}, this, changeQuickRedirect, false, "", new Class[]{DishViewHolder.class, DishVO.class}, Void.TYPE);
            return;
        }

        dishViewHolder.nameView.setText(dish.getName());
        // String.valueOf turns the count into plain digits, e.g. 3 becomes "3".
        dishViewHolder.countView.setText(String.valueOf(dish.getCount()));

        // The total price goes through Integer.valueOf and is then formatted for display by
        // MoneyUtils.integerCentsToYuanString.
        dishViewHolder.priceView.setText(MoneyUtils.integerCentsToYuanString(Integer.valueOf(dish.getTotalPrice())));
        // Both branches set visibility because rows are recycled. Without the GONE branch, a row
        // that earlier showed a typed dish would keep that label for a dish whose type is null or
        // empty.
        if (!TextUtils.isEmpty(dish.getDishType())) {
            dishViewHolder.typeView.setVisibility(View.VISIBLE);
            dishViewHolder.typeView.setText(String.format("", dish.getDishType()));
        } else {
            dishViewHolder.typeView.setVisibility(View.GONE);
        }
        // The comment line follows the same recycling rule. TextUtils.isEmpty treats null and an
        // empty string alike, so either one hides the line.
        if (!TextUtils.isEmpty(dish.getComment())) {
            dishViewHolder.commentView.setVisibility(View.VISIBLE);
            dishViewHolder.commentView.setText(dish.getComment());
        } else {
            dishViewHolder.commentView.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the five TextViews once per inflated row, so binding never repeats findViewById.
     */
    public static class DishViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView typeView;
        public TextView commentView;
        public TextView priceView;
        public TextView countView;

        public DishViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_dish_name);
            typeView = (TextView) itemView.findViewById(R.id.tv_dish_type);
            priceView = (TextView) itemView.findViewById(R.id.tv_price);
            countView = (TextView) itemView.findViewById(R.id.tv_dish_count);
            commentView = (TextView) itemView.findViewById(R.id.tv_comment);
        }
    }
}
