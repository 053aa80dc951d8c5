/*
 * Renders a vertical, divider-separated list of payment types under a header, where each row shows
 * an icon and alias and, once money is entered, the paid amount. getAdapter and getHeader keep the
 * created adapter and header title in fields. The listener setters and setSinglePayType only take
 * effect after those fields are set. Taps on a row (or on its continue stub) reach
 * ItemClickListener with the bound position and item. Swiping an offline row that holds an amount
 * reveals a button that resets the item, redraws the row and reports it through
 * ItemCancelListener.
 */
package com.sankuai.erp.waiter.checkoutnew.compose;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.sankuai.erp.platform.ui.recyclerview.BaseRecyclerView;
import com.sankuai.erp.platform.ui.recyclerview.CommonViewHolder;
import com.sankuai.erp.platform.ui.recyclerview.HeaderFooterRecyclerAdapter;
import com.sankuai.erp.platform.ui.recyclerview.decoration.ListDividerDecoration;
import com.sankuai.erp.platform.util.DisplayUtils;
import com.sankuai.erp.platform.util.MoneyUtils;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.checkoutnew.PayTypeHelper;
import com.sankuai.erp.waiter.checkoutnew.main.PayTypeVO;

import core.views.SwipeLayout;

import rx.Subscription;
import rx.functions.Action1;

public class ComposeListLayout extends BaseRecyclerView<PayTypeVO> {
    public static final String TAG = ComposeListLayout.class.getSimpleName();

    /**
     * Assigned in getHeader, so setSinglePayType changes nothing before the header has been built.
     */
    private TextView headerTitle;
    /**
     * Most recent adapter built by getAdapter; while it is null, both listener setters drop their
     * listener silently.
     */
    private PayTypeAdapter adapter2;


    public ComposeListLayout(Context context) {
        this(context, null);
    }

    public ComposeListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComposeListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setItemClickListener(ItemClickListener listener) {
        if (adapter2 != null) {
            adapter2.setClickListener(listener);
        }
    }

    /**
     * Despite the adapter method's name, this stores the cancel listener, which fires only from
     * the swipe-revealed reset button.
     */
    public void setItemCancelListener(ItemCancelListener listener) {
        if (adapter2 != null) {
            adapter2.setOnItemClickListener(listener);
        }
    }

    @Override
    public HeaderFooterRecyclerAdapter<PayTypeVO> getAdapter() {
        // Every call builds a new adapter and overwrites adapter2, so listeners must be set after
        // the adapter actually in use was created.
        PayTypeAdapter adapter = new PayTypeAdapter(R.layout.w_compose_list_item, getLayoutManager());
        adapter2 = adapter;
        return adapter;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // The divider is 1dp converted to pixels for the current screen density.
        return new ListDividerDecoration.DividerBuilder(getContext())
                .color(getResources().getColor(R.color.platform_bg_divider))
                .size(DisplayUtils.dp2px(getContext(), 1.0f))
                .build();
    }

    @Override
    public View getHeader() {
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.compose_pay_type_header, null);
        headerTitle = (TextView) headerView.findViewById(R.id.tv_pay_type_list_title);
        return headerView;
    }

    public void setSinglePayType(boolean single) {
        if (null != headerTitle) {
            // True gives the single-choice title, and false gives the same title marked as
            // multi-select.
            headerTitle.setText(single ? "选择收款方式" : "选择收款方式（多选）");
        }
    }


    public interface ItemClickListener {
        void onItemClick(View view, int position, PayTypeVO payTypeVO);
    }

    public interface ItemCancelListener {
        void onItemCancel(PayTypeVO payTypeVO);
    }

    public static class PayTypeAdapter extends HeaderFooterRecyclerAdapter<PayTypeVO> {
        private ItemClickListener clickListener;
        private ItemCancelListener cancelListener;

        public void setClickListener(ItemClickListener clickListener) {
            this.clickListener = clickListener;
        }

        public void setOnItemClickListener(ItemCancelListener cancelListener) {
            this.cancelListener = cancelListener;
        }

        public PayTypeAdapter(@LayoutRes int layoutResId, RecyclerView.LayoutManager layoutManager) {
            super(layoutResId);
        }

        @Override
        public void bindItem(final CommonViewHolder holder, final PayTypeVO item, final int payTypePos) {
            holder.setImageResource(R.id.pay_type_icon, item.iconId);
            holder.setText(R.id.pay_type_name, item.alias);
            final View payTypeListItemView = holder.findView(R.id.pay_type_list_item);
            SwipeLayout container = (SwipeLayout) holder.findView(R.id.container_sl);
            container.setRadio(0.15f);
            // Swiping is allowed only for an offline type with a positive amount, so a row with
            // payed 0, or any online type, cannot be swiped.
            container.setCansSwipe(!PayTypeHelper.isOnlinePayType(item.paymentsTO.getPayTypeId()) && item.payed > 0);
            final View continueView = container.findViewById(R.id.tv_serve_later);
            container.setOnSwipeListener(new SwipeLayout.SwipeListener() {
                // Holds the reveal-button click subscription from open until close. Each bind
                // creates a new listener, so a recycled row starts with none.
                private Subscription subscription;

                @Override
                public void onSwipeOpen(SwipeLayout container) {
                    // Clicking the revealed button clears the entered payment and notifies the cancel listener
                    subscription = RxView.clicks(continueView)
                            .subscribe(new Action1<Void>() {
                                @Override
                                public void call(Void aVoid) {
                                    item.reset();
                                    // Uses the holder's current adapter position rather than
                                    // payTypePos, which was captured at bind time.
                                    PayTypeAdapter.this.notifyItemChanged(holder.getAdapterPosition());
                                    if (null != cancelListener) {
                                        cancelListener.onItemCancel(item);
                                    }
                                }
                            });
                }

                @Override
                public void onSwipeMove(SwipeLayout container) {
                    continueView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSwipeClose(SwipeLayout container) {
                    continueView.setVisibility(View.GONE);
                    // The subscription is null when the row closes without having opened.
                    // Unsubscribing stops a closed row's hidden button from resetting the item.
                    if (null != subscription && !subscription.isUnsubscribed()) {
                        subscription.unsubscribe();
                    }
                }
            });
            container.close();
            View arrowView = holder.findView(R.id.iv_arrow_ic);
            ImageView editImageView = (ImageView) holder.findView(R.id.iv_edit_mode);
            TextView payedMoneyTv = (TextView) holder.findView(R.id.tv_payed_mon);
            View continueStub = holder.findView(R.id.stub_continue);
            // payed is in cents and is shown as a yuan string through MoneyUtils.
            if (item.payed > 0) {
                arrowView.setVisibility(View.GONE);
                payedMoneyTv.setVisibility(View.VISIBLE);
                payedMoneyTv.setText(MoneyUtils.integerCentsToYuanString(item.payed));
                continueStub.setVisibility(View.GONE);
                bindClickListener(item, payTypePos, payTypeListItemView);

                // Offline amounts show the edit icon. INVISIBLE keeps the arrow's space so the
                // amount does not shift.
                if (!PayTypeHelper.isOnlinePayType(item.paymentsTO.getPayTypeId())) {
                    editImageView.setVisibility(View.VISIBLE);
                    arrowView.setVisibility(View.INVISIBLE);
                } else {
                    editImageView.setVisibility(View.GONE);
                    arrowView.setVisibility(View.INVISIBLE);
                    if (item.showStub) {
                        // This must follow the bindClickListener call above, which re-enabled the
                        // row. Taps then go through the stub, which still reports the same
                        // position and item.
                        payTypeListItemView.setEnabled(false);
                        continueStub.setVisibility(View.VISIBLE);
                        bindClickListener(item, payTypePos, continueStub);
                    } else {
                        continueStub.setVisibility(View.GONE);
                        payTypeListItemView.setEnabled(true);
                    }

                    // The stub title is formatted with the pay type name whether or not the stub
                    // is visible.
                    TextView tvContinue = (TextView) continueStub.findViewById(R.id.tv_stub_title);
                    tvContinue.setText(String.format(tvContinue.getContext().getString(R.string.compose_billing_pay_online_continue),
                            item.paymentsTO.getPayTypeName()));
                }
            } else {
                // With no amount, the row shows its arrow and a tap goes straight to the click
                // listener.
                arrowView.setVisibility(View.VISIBLE);
                editImageView.setVisibility(View.INVISIBLE);
                payedMoneyTv.setVisibility(View.GONE);
                continueStub.setVisibility(View.GONE);
                bindClickListener(item, payTypePos, payTypeListItemView);
            }
        }

        /**
         * Enables the view and forwards each click. clickListener is read at click time, so a
         * listener set after binding still receives clicks.
         */
        private void bindClickListener(final PayTypeVO payType, final int payTypePos, final View view) {
            view.setEnabled(true);
            RxView.clicks(view)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void v) {
                            if (null != clickListener) {
                                clickListener.onItemClick(view,
                                        payTypePos, payType);

                            }
                        }
                    });
        }
    }
}
