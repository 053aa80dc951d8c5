/*
 * Shows payment options in a RecyclerView, optionally topped by a header row whose layout and
 * callbacks come from a PayTypeListener. loadPayTypes fills the list once from PayTypeHelper,
 * dropping the first club card entry when the member center switch is on, and clearPayTypes
 * empties it so the next load fetches again. RecyclerView calls onCreateViewHolder and
 * onBindViewHolder, which forward to createHolder and bindHolder; both rely on getItemViewType and
 * the showHeader offset to map rows to list entries. A tap on a pay type row reports its
 * PaymentsTO to the listener, and a stored-value row reads the member balance from the
 * CheckoutInfo given through setCheckoutManager.
 */
package com.sankuai.erp.waiter.checkoutnew.main;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.business.envdata.payment.PaymentsTO;
import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.platform.util.ToastUtils;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.base.FeatureSwitch;
import com.sankuai.erp.waiter.bean.PayTypeEnum;
import com.sankuai.erp.waiter.checkoutnew.CheckoutInfo;
import com.sankuai.erp.waiter.checkoutnew.PayTypeHelper;
import com.sankuai.erp.platform.component.log.ErpLog;

import core.utils.NumberUtils;

import java.util.List;
import java.util.ListIterator;

/**
 * Adapter for the pay type list. When the header is shown, row 0 is the header and row n shows payTypes[n - 1].
 */
public class PayTypeAdapter extends RecyclerView.Adapter {

    /**
     * Each guarded method first asks PatchProxy.isSupport whether a redirect exists for its
     * signature; if so, accessDispatch runs in place of the body and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * View type values returned by getItemViewType and compared in createHolder, bindHolder and
     * the holder constructor.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private static final int TYPE_PAY_TYPE = 1;

    /**
     * Supplies the header layout and receives header and selection callbacks; it is used without
     * null checks, so the constructor must be given a non-null listener.
     */
    private PayTypeListener listener;
    /**
     * Null until loadPayTypes runs; clearPayTypes empties it in place rather than nulling it.
     * Every index into it is shifted by one while showHeader is true.
     */
    private List<PayTypeVO> payTypes;
    /**
     * Set through setCheckoutManager and read only by bindPayType for the stored-value balance.
     */
    private CheckoutInfo checkoutManager;
    /**
     * Drives the row count, the view type of row 0 and the index offset used when binding and
     * clicking.
     */
    private boolean showHeader;

    public PayTypeAdapter(PayTypeListener listener) {
        if (PatchProxy.isSupportConstructor(new Object[]{listener}, this, changeQuickRedirect, false, "bc0a16753ac24606497857ac478c7a5b", new Class[]{PayTypeListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "bc0a16753ac24606497857ac478c7a5b", new Class[]{PayTypeListener.class}, Void.TYPE);
        } else {
            // The header is shown until setShowHeader(false) is called.
            showHeader = true;
            this.listener = listener;
        }
    }

    /**
     * Refreshes only when the value actually changes, since flipping it shifts every row by one
     * and changes the count by one.
     */
    public void setShowHeader(boolean showHeader) {
        if (PatchProxy.isSupport(new Object[]{new Byte(showHeader ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "39690087b0c316f6b3215b8f41378296", new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(showHeader ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "39690087b0c316f6b3215b8f41378296", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (this.showHeader != showHeader) {
            this.showHeader = showHeader;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header type only when showHeader is set. Every other position is
        // an item.
        return showHeader && position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    /**
     * Header rows inflate the listener's layout and all other rows use the shared pay type row
     * layout; the view type is passed on so the holder wires header or item views to match.
     */
    public PayTypeHolder createHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "89cd40f10f8b0f1863fa0e37d856faee", new Class[]{ViewGroup.class, Integer.TYPE}, PayTypeHolder.class)) {
            return (PayTypeHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "89cd40f10f8b0f1863fa0e37d856faee", new Class[]{ViewGroup.class, Integer.TYPE}, PayTypeHolder.class);
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = viewType == TYPE_HEADER ? inflater.inflate(listener.getHeaderLayoutId(), parent, false) : inflater.inflate(R.layout.checkout_pay_type_holder, parent, false);
        return new PayTypeHolder(view, viewType);
    }

    /**
     * Item holders receive their list entry after the header offset is removed; the header holder
     * is bound with no data.
     */
    public void bindHolder(PayTypeHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "d8f43fe83fe1e605f659f03d21695081", new Class[]{PayTypeHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "d8f43fe83fe1e605f659f03d21695081", new Class[]{PayTypeHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (getItemViewType(position) == TYPE_ITEM) {
            // Skips the header row when shown. For example, position 1 binds payTypes[0] and position 3 binds
            // payTypes[2].
            holder.bindPayType(payTypes.get(showHeader ? position - 1 : position));
        } else {
            holder.bindHeader();
        }
    }

    @Override
    public int getItemCount() {
        // Row count. With the header shown and 3 pay types the count is 4. A null or empty list
        // gives 1, the header only. With showHeader false the count is the pay type count.
        int LEN = showHeader ? 1 : 0;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5650e062b7461bbaf8392a3f041746b8", new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5650e062b7461bbaf8392a3f041746b8", new Class[0], Integer.TYPE)).intValue();
        } else if (!CollectionUtils.isEmpty(payTypes)) {
            LEN = payTypes.size() + LEN;
        }
        return LEN;
    }

    /**
     * Keeps the first non-null manager: once one is held, later calls are ignored even with a
     * different manager. A null argument leaves the field null, so a later call can still set it.
     */
    public void setCheckoutManager(CheckoutInfo manager) {
        if (checkoutManager == null) {
            checkoutManager = manager;
        }
    }

    /**
     * When a list is already loaded this only refreshes the views and does not refetch, so newer
     * PayTypeHelper data appears only after clearPayTypes has emptied the list.
     */
    public void loadPayTypes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f7e388961bd279c7c1331ee22f3d254a", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f7e388961bd279c7c1331ee22f3d254a", new Class[0], Void.TYPE);
        } else if (!CollectionUtils.isEmpty(payTypes)) {
            notifyDataSetChanged();
        } else {
            // removeClubCard below edits this same list object.
            payTypes = PayTypeHelper.getPayTypes();
            // With the member center switch on, the club card entry is dropped before the first
            // refresh, so it never shows as a row.
            if (FeatureSwitch.getInstance().isMemberCenterEnabled()) {
                removeClubCard(payTypes);
            }
            notifyDataSetChanged();
        }
    }

    // Removes the first club card entry from the list
    private void removeClubCard(List<PayTypeVO> typeList) {
        if (PatchProxy.isSupport(new Object[]{typeList}, this, changeQuickRedirect, false, "6a559b1f2aaad3ac9df59d4e9c874252", new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{typeList}, this, changeQuickRedirect, false, "6a559b1f2aaad3ac9df59d4e9c874252", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Returns after the first matching entry, so a second club card entry would stay in the
        // list; an empty list returns at once.
        ListIterator<PayTypeVO> iterator = typeList.listIterator();
        while (true) {
            if (iterator.hasNext()) {
                // Matches by pay type id against PayTypeEnum.CLUB_CARD; each entry visited needs a
                // non-null paymentsTO.
                if (iterator.next().paymentsTO.getPayTypeId() == PayTypeEnum.CLUB_CARD.getTypeId()) {
                    iterator.remove();
                    return;
                }
            } else {
                return;
            }
        }
    }

    /**
     * Does nothing when the list is null or already empty; otherwise clears it in place so the
     * next loadPayTypes call fetches a fresh list.
     */
    public void clearPayTypes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e48f7784e90444b3bcd3ccea3a44ed81", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e48f7784e90444b3bcd3ccea3a44ed81", new Class[0], Void.TYPE);
        } else if (!CollectionUtils.isEmpty(payTypes)) {
            payTypes.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates PayTypeHolder instances.
        bindHolder((PayTypeHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Callbacks the host supplies: the header layout id, header events, and the PaymentsTO of a
     * tapped pay type row.
     */
    public interface PayTypeListener {
        int getHeaderLayoutId();

        void onHeaderClicked();

        void onHeaderBound(View view);

        void onPayTypeSelected(PaymentsTO paymentsTO);
    }

    /**
     * Inner class, so it reads the adapter's listener, payTypes, showHeader and checkoutManager
     * directly.
     */
    class PayTypeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Set only for item holders; header holders leave these three views null, so bindPayType
         * must never run on a header holder, which bindHolder ensures by checking the view type.
         */
        public ImageView iconView;
        public TextView nameView;
        public TextView descView;

        public PayTypeHolder(View itemView, int type) {
            super(itemView);
            if (PatchProxy.isSupportConstructor(new Object[]{PayTypeAdapter.this, itemView, new Integer(type)}, this, changeQuickRedirect, false, "236ec9cb67fee9e1421ac1589c8defad", new Class[]{PayTypeAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{PayTypeAdapter.this, itemView, new Integer(type)}, this, changeQuickRedirect, false, "236ec9cb67fee9e1421ac1589c8defad", new Class[]{PayTypeAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
            } else if (type == PayTypeAdapter.TYPE_HEADER) {
                // The header view is handed to the listener once, when its holder is created, not
                // on every bind.
                listener.onHeaderBound(itemView);
            } else {
                iconView = (ImageView) itemView.findViewById(R.id.icon);
                nameView = (TextView) itemView.findViewById(R.id.name);
                descView = (TextView) itemView.findViewById(R.id.desc);
                // Only item rows get this click handler; the header holder registers none.
                itemView.setOnClickListener(this);
            }
        }

        public void bindHeader() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ef38a540ef5d317e793637e1bfca08fb", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ef38a540ef5d317e793637e1bfca08fb", new Class[0], Void.TYPE);
            } else {
                listener.onHeaderClicked();
            }
        }

        /**
         * A null entry leaves the row showing whatever it was last bound with.
         */
        public void bindPayType(PayTypeVO payType) {
            if (PatchProxy.isSupport(new Object[]{payType}, this, changeQuickRedirect, false, "b5985a62b22e375d1594c25307557ba9", new Class[]{PayTypeVO.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{payType}, this, changeQuickRedirect, false, "b5985a62b22e375d1594c25307557ba9", new Class[]{PayTypeVO.class}, Void.TYPE);
            } else if (payType != null) {
                nameView.setText(payType.alias);
                // An iconId of 0 clears the image, so a recycled row shows no stale icon.
                if (payType.iconId != 0) {
                    iconView.setImageResource(payType.iconId);
                } else {
                    iconView.setImageDrawable(null);
                }
                // Only the stored-value (CRM_STORE_PAY) row shows a description, the member
                // balance; every other path hides descView so a recycled row keeps no old balance.
                if (payType.paymentsTO.getPayTypeId() == PayTypeEnum.CRM_STORE_PAY.getTypeId()) {
                    // The balance stays hidden unless a manager is set, it has a member number and
                    // it has pay detail.
                    if (checkoutManager == null || !checkoutManager.hasVipNo() || checkoutManager.getVipPayDetail() == null) {
                        descView.setVisibility(View.GONE);
                        return;
                    }
                    descView.setVisibility(View.VISIBLE);
                    // The balance is cast to int before NumberUtils.formatMoney formats it.
                    descView.setText(NumberUtils.formatMoney((int) checkoutManager.getVipPayDetail().getMBalance()));
                    return;
                }
                descView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "39f0ad35aad549dec2094196d3d90e16", new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "39f0ad35aad549dec2094196d3d90e16", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // getAdapterPosition() minus the header offset indexes payTypes, matching bindHolder.
            ErpLog.info("PayType click position " + getAdapterPosition());
            try {
                // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) for a row no longer in
                // the adapter, so with the header shown the index becomes -2 and get throws; that,
                // or a null list, lands in the catch below instead of crashing.
                listener.onPayTypeSelected(payTypes.get(getAdapterPosition() - (showHeader ? 1 : 0)).paymentsTO);
            } catch (Exception e) {
                // Any exception from the lookup or from the listener callback is caught here and
                // shown only as a generic retry message.
                ToastUtils.showToast(R.string.error_try_it_later);
            }
        }
    }
}
