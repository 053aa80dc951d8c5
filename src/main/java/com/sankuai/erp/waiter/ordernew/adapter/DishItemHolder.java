/*
 * Shows one dish-group row of the order list. The constructor inflates the cell layout and looks
 * up the time and person views once. bind later fills them from the item's group and leaves them
 * unchanged when the item or group is null.
 */
package com.sankuai.erp.waiter.ordernew.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.ordernew.OrderDetail;
import com.sankuai.erp.waiter.ordernew.OrderItem;

public class DishItemHolder extends RecyclerView.ViewHolder {

    private TextView timeView;

    private TextView personView;

    public DishItemHolder(Context context) {
        // createView is static because super must run before any instance member can be used.
        super(createView(context));
        timeView = (TextView) itemView.findViewById(R.id.tv_order_time);
        personView = (TextView) itemView.findViewById(R.id.tv_order_person);
    }

    private static View createView(Context context){
        return View.inflate(context, R.layout.w_cell_dish_list_item, null);
    }

    public void bind(OrderItem item) {
        if (item == null) {
            return;
        }
        OrderDetail.DishGroup group =  item.group;
        if (group == null) {
            return;
        }
        // The group's creation time text follows a fixed label through String.format.
        timeView.setText(String.format("下单时间：%s", group.getCreatedTimeText()));

        personView.setText(group.getCreator());
    }
}
