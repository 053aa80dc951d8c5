/*
 * Backs an AdapterView with a list of recorded payments, one row per payment, each showing its pay
 * type name and its paid amount converted from cents to a yuan string. A null list yields zero
 * rows. setPayList only swaps the reference, so the caller has to call notifyDataSetChanged to
 * redraw.
 */
package com.sankuai.erp.waiter.checkoutnew.compose;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sankuai.erp.platform.util.MoneyUtils;
import com.sankuai.erp.waiter.R;
import com.sankuai.sjst.ls.to.order.OrderPayTO;

import java.util.List;

public class PayedOrderAdapter extends BaseAdapter {

    private List<OrderPayTO> payList;
    private LayoutInflater inflater;

    public PayedOrderAdapter(Context context, List<OrderPayTO> payList) {
        this.payList = payList;
        inflater = LayoutInflater.from(context);
    }

    public void setPayList(List<OrderPayTO> payList) {
        this.payList = payList;
    }

    @Override
    public int getCount() {
        // Returning 0 for a null list means getView, which reads payList without a null check, is
        // never asked for a row.
        return null == payList ? 0 : payList.size();
    }

    @Override
    public Object getItem(int position) {
        return getPay(position);
    }

    public OrderPayTO getPay(int pos) {
        // This returns null only for a null list; an out-of-range position still throws from
        // List.get.
        return null == payList ? null : payList.get(pos);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable if the list is replaced or reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row's views are looked up once and cached in its tag; a recycled row reuses the
        // cached holder.
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.compose_billing_top_payed_list_item, null);
            holder.payedLabel = (TextView) convertView.findViewById(R.id.tv_payed);
            holder.payedMoney = (TextView) convertView.findViewById(R.id.tv_payed_money);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        OrderPayTO p = payList.get(position);
        holder.payedLabel.setText(p.getPayTypeName());
        holder.payedMoney.setText(MoneyUtils.integerCentsToYuanString(p.getPayed()));

        return convertView;
    }


    static class ViewHolder {
        public TextView payedLabel;
        public TextView payedMoney;
    }
}
