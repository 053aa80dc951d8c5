/*
 * Renders the header row above the dish list. The constructor inflates the header layout against
 * the RecyclerView parent without attaching it and looks up the comment view. bind copies the
 * order comment from the item's OrderDetail node. A null item or node leaves the previous text in
 * place.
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

public class HeaderHolder extends RecyclerView.ViewHolder {

    public TextView commentView;



    public HeaderHolder(ViewGroup parent) {
        super(createView(parent));
        commentView = (TextView) itemView.findViewById(R.id.tv_order_comment);
    }

    private static View createView(ViewGroup parent){
        // Passing parent with false gives the view the parent's layout params while RecyclerView
        // attaches it.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.w_header_dish_list, parent, false);
    }

    public void bind(OrderItem item) {
        if (item == null) {
            return;
        }
        OrderDetail detail = item.node;
        if (detail == null) {
            return;
        }
        commentView.setText(detail.getOrderComment());
    }
}
