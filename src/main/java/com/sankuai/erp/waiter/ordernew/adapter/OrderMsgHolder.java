/*
 * Renders the footer message row that describes the order. The constructor inflates the footer
 * layout against the parent, so its layout params come from the RecyclerView. bind reads the order
 * number, creation time and creator from the item's OrderDetail node.
 */
package com.sankuai.erp.waiter.ordernew.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.ordernew.OrderDetail;
import com.sankuai.erp.waiter.ordernew.OrderItem;

public class OrderMsgHolder extends RecyclerView.ViewHolder {

    public TextView msgView;

    public OrderMsgHolder(ViewGroup parent) {
        super(createView(parent));
        msgView = (TextView) itemView.findViewById(R.id.tv_order_msg);
    }

    private static View createView(ViewGroup parent){
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.w_footer_dish_list, parent, false);
    }

    public void bind(OrderItem item) {
        if (item == null) {
            return;
        }
        OrderDetail detail = item.node;
        if (detail == null) {
            return;
        }
        // One String.format call builds three labelled lines, one per value; a null item or node
        // skips this and keeps the old text.
        msgView.setText(String.format("订单编号：%s\n开台时间：%s\n开台人：%s", detail.getOrderNo(), detail.getCreatedTimeText(), detail.getCreator()));
    }
}
