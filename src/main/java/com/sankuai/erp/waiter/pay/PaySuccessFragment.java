/*
 * Shows the payment breakdown after a successful payment as a list of payment rows under a fixed
 * header, with a back button routed to the inherited handleBack. setAction gives the order's
 * payments to an inner adapter, which drops unnamed entries and moves the last change record to
 * the end. The adapter is built in the constructor, so setAction may run before or after
 * createContentView binds it to the list. Each row shows a payment name and the absolute paid
 * amount, and change rows get a 找零 suffix.
 */
package com.sankuai.erp.waiter.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.bean.ordernew.PayTO;

import core.utils.CollectionUtils;
import core.utils.NullItemAdapter;
import core.utils.NumberUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 【支付成功】结果页-明细
 */
public class PaySuccessFragment extends AbsPayFragment implements View.OnClickListener {
    /**
     * Hot-patch hook: when PatchProxy reports a patch for a method through it, the call is
     * redirected and the body is skipped; each nested class keeps its own hook.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once in the constructor and shared by setAction and the list view, so neither needs
     * a null check.
     */
    private PayResultAdapter adapter;
    private ListView payList;

    public PaySuccessFragment() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "00e0296b4c0d534f3648ad7448e9761e", new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "00e0296b4c0d534f3648ad7448e9761e", new Class[]{}, Void.TYPE);
        } else {
            // Building the adapter here, not in createContentView, lets setAction run before the
            // view exists.
            this.adapter = new PayResultAdapter();
        }
    }

    public void setAction(final PaidResultActivity.Action action) {
        if (PatchProxy.isSupport(new Object[]{action}, this, changeQuickRedirect, false, "94a650eb635cca974aa582647ecb91fb", new Class[]{PaidResultActivity.Action.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{action}, this, changeQuickRedirect, false, "94a650eb635cca974aa582647ecb91fb", new Class[]{PaidResultActivity.Action.class}, Void.TYPE);
        } else {
            // Plain delegation: the adapter filters the payments and refreshes the list itself.
            this.adapter.setAction(action);
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "c98ec5f760bce0d844afcd8cfe2e7908", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "c98ec5f760bce0d844afcd8cfe2e7908", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            View contentView = inflater.inflate(R.layout.w_fragment_payresult_success, null);
            contentView.findViewById(R.id.backbtn).setOnClickListener(this);
            this.payList = (ListView) contentView.findViewById(R.id.pay_list);
            // Passing the list as parent with attachToRoot false gives the header the list's
            // layout parameters without adding it as a child; addHeaderView does the attaching.
            View headerView = inflater.inflate(R.layout.w_fragment_payresult_success_header, this.payList, false);
            this.payList.addHeaderView(headerView);
            // The header is added before setAdapter, the order older ListView versions require.
            // The list then wraps this adapter, so the positions given to its getView count
            // payments only, starting at 0.
            this.payList.setAdapter(this.adapter);
            return contentView;
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "17fdc4c46d358615daed016ca79b41ee", new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "17fdc4c46d358615daed016ca79b41ee", new Class[]{View.class}, Void.TYPE);
        } else {
            // Only backbtn is registered with this listener, so any click here means back.
            this.handleBack();
        }
    }

    /**
     * Caches the title and price views of one row and stores itself as that row's tag, so a
     * recycled row can be rebound without looking its views up again.
     */
    private static class PayItemViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public View itemView;
        public TextView priceView;
        public TextView titleView;

        public PayItemViewHolder(final View itemView) {
            if (PatchProxy.isSupportConstructor(new Object[]{itemView}, this, changeQuickRedirect, false, "f10460e8000a2b2f5c87c67dbb68f162", new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, false, "f10460e8000a2b2f5c87c67dbb68f162", new Class[]{View.class}, Void.TYPE);
                return;
            }
            this.itemView = itemView;
            // getView casts this tag back when a row is reused; without it a recycled row would
            // give null.
            this.itemView.setTag(this);
            this.titleView = (TextView) this.itemView.findViewById(R.id.title);
            this.priceView = (TextView) this.itemView.findViewById(R.id.price);
        }

        public void setTitle(final CharSequence title) {
            if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "9225d9127a8e84fb3322302939450cd5", new Class[]{CharSequence.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "9225d9127a8e84fb3322302939450cd5", new Class[]{CharSequence.class}, Void.TYPE);
            } else {
                this.titleView.setText(title);
            }
        }

        public void setPrice(final CharSequence content) {
            if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "e73c7d9a8f890ca1f4cbea8a0c873b1d", new Class[]{CharSequence.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "e73c7d9a8f890ca1f4cbea8a0c873b1d", new Class[]{CharSequence.class}, Void.TYPE);
            } else {
                this.priceView.setText(content);
            }
        }
    }

    /**
     * A non-static inner class, so getView can reach the fragment's activity when inflating rows.
     */
    private class PayResultAdapter extends NullItemAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private PaidResultActivity.Action action;
        /**
         * Starts as an immutable empty list; setAction swaps in a new list rather than editing it.
         */
        private List<PayTO> payments;

        public PayResultAdapter() {
            if (PatchProxy.isSupportConstructor(new Object[]{PaySuccessFragment.this}, this, changeQuickRedirect, false, "f802d12310c43b1d7b0a61ee85ade9b0", new Class[]{PaySuccessFragment.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{PaySuccessFragment.this}, this, changeQuickRedirect, false, "f802d12310c43b1d7b0a61ee85ade9b0", new Class[]{PaySuccessFragment.class}, Void.TYPE);
            } else {
                // Keeps getCount at 0 until setAction supplies an order.
                this.payments = Collections.emptyList();
            }
        }

        public void setAction(final PaidResultActivity.Action action) {
            if (PatchProxy.isSupport(new Object[]{action}, this, changeQuickRedirect, false, "3a2d2177e8c3df6fc37825a1e0625443", new Class[]{PaidResultActivity.Action.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{action}, this, changeQuickRedirect, false, "3a2d2177e8c3df6fc37825a1e0625443", new Class[]{PaidResultActivity.Action.class}, Void.TYPE);
                return;
            }
            this.action = action;
            // Payments are read through action.orderTO, so the action and its order must be
            // non-null here.
            final List<PayTO> payList = this.action.orderTO.orderPays;
            // An empty payment list resets the rows to none instead of keeping the previous
            // order's entries.
            if (CollectionUtils.sizeOf(payList) == 0) {
                this.payments = Collections.emptyList();
            } else {
                this.payments = new ArrayList<PayTO>();
                // 找零记录（type == 2）只保留最后一条，放在列表末尾
                PayTO changePay = null;
                // Entries with a null or empty payTypeName are skipped before the type check,
                // change records included. Example: cash type 1, change A type 2, card type 1,
                // change B type 2 gives cash, card, change B.
                for (final PayTO p : payList) {
                    if (!TextUtils.isEmpty(p.payTypeName)) {
                        if (p.type == 2) {
                            changePay = p;
                        } else {
                            this.payments.add(p);
                        }
                    }
                }
                if (changePay != null) {
                    this.payments.add(changePay);
                }
            }
            // Runs even when the list became empty, so rows from an earlier order are cleared.
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Counts payments only; the header row is counted by the list's wrapping adapter.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50e77f46d97ce84b5914c09b117f5d7a", new Class[0], Integer.TYPE) ? (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50e77f46d97ce84b5914c09b117f5d7a", new Class[0], Integer.TYPE) : this.payments.size();
        }

        @Override
        public View getView(final int position, final View view, final ViewGroup viewGroup) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), view, viewGroup}, this, changeQuickRedirect, false, "1e550dfb34a9bd16cebf45f5eb491b6b", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), view, viewGroup}, this, changeQuickRedirect, false, "1e550dfb34a9bd16cebf45f5eb491b6b", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            PayItemViewHolder holder;
            // A null view means there is no row to recycle, so a new row and holder are made;
            // otherwise the holder stored in the row's tag is reused.
            if (view == null) {
                holder = new PayItemViewHolder(View.inflate(PaySuccessFragment.this.getActivity(), R.layout.w_fragment_payresult_success_item, null));
            } else {
                holder = (PayItemViewHolder) view.getTag();
            }
            final PayTO payment = this.payments.get(position);
            // Taking the absolute value means a negative payed amount, such as -5, is formatted
            // from 5, so no row shows a sign.
            final String price = NumberUtils.formatPlain(Math.abs(payment.payed));
            // Both branches set the same price; only the title differs, and change rows get 找零
            // after the payment name.
            if (payment.type == 2) {
                holder.setPrice(price);
                holder.setTitle(payment.payTypeName + "找零");
            } else {
                holder.setPrice(price);
                holder.setTitle(payment.payTypeName);
            }
            return holder.itemView;
        }
    }
}
