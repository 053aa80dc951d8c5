/*
 * Drives a combined-payment checkout screen. On each order-calculation result it refreshes the
 * receivable, remaining, paid and change amounts, and enables checkout only once the paid amount
 * covers the receivable. It also rebuilds the payment-type list: it starts from
 * PayTypeHelper.getPayTypes(), matches paid order pays onto it by pay type id, numbers them in
 * payment order, sorts the list, marks stubs and hands it to ComposeListLayout. Tapping an item
 * starts payment through the base class pay; cancelling an item removes an order pay of that type
 * and passes the order to updateOrder.
 */
package com.sankuai.erp.waiter.checkoutnew.compose;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.business.envdata.payment.PaymentsTO;
import com.sankuai.erp.platform.util.MoneyUtils;
import com.sankuai.erp.platform.util.StatisticsUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.bean.PayTypeEnum;
import com.sankuai.erp.waiter.bean.ordernew.OrderTO;
import com.sankuai.erp.waiter.bean.ordernew.PayTO;
import com.sankuai.erp.waiter.checkoutnew.BaseCheckoutFragment;
import com.sankuai.erp.waiter.checkoutnew.OrderPayBuilder;
import com.sankuai.erp.waiter.checkoutnew.PayTypeHelper;
import com.sankuai.erp.waiter.checkoutnew.main.PayTypeVO;
import com.sankuai.erp.waiter.statistics.PageCodes;
import com.sankuai.sjst.ls.bo.calculate.OrderCalculateResult;
import com.sankuai.sjst.ls.to.order.OrderPayTO;

import core.utils.NumberUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Serves as its own item click and cancel listener for the list; both are registered again every
 * time showPayList runs.
 */
public class ComposeBillingFragment extends BaseCheckoutFragment implements ComposeListLayout.ItemCancelListener,ComposeListLayout.ItemClickListener  {
    /**
     * Every PatchProxy check in this class is passed this field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG2 = "ComposeBillingFragment";

    public PaymentsTO payments;

    public ComposeListLayout recyclerLayout;

    /*应收金额*/
    public TextView receivableMoneyView;
    /*还剩金额*/
    public TextView payLeftMoneyView;

    /*已支付金额*/
    public TextView payedMoneyView;

    /*找零金额*/
    public TextView changeMoneyView;

    /*已支付的记录*/
    public ListView payedListView;



    /*确认结账*/
    public Button confirmButton;


    @Override
    public void initView() {
        // When PatchProxy.isSupport reports a handler for this method, accessDispatch runs in its
        // place and the body is skipped; the same guard opens most methods here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8d5ba9c4120e38cf22da04e5211f7549", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8d5ba9c4120e38cf22da04e5211f7549", new Class[0], Void.TYPE);
            return;
        }
        super.initView();
        recyclerLayout = (ComposeListLayout) findView(R.id.compose_recycler_cll);
        receivableMoneyView = (TextView)findView(R.id.tv_receivable_money);
        payLeftMoneyView = (TextView)findView(R.id.tv_pay_left_mon);
        payedMoneyView = (TextView)findView(R.id.tv_compose_payed_mon);
        changeMoneyView = (TextView)findView(R.id.tv_compose_change_mon);
        confirmButton = (Button)findView(R.id.btn_confirm_checkout);

        payedListView = (ListView)findView(R.id.lv_payed_list);

        // Fills the views once with the current result; this must come after the findView calls,
        // since onResultChanged writes through these fields.
        onResultChanged(getCalculateResult());

        // A click on confirm goes through checkout2 to the base checkoutClick; the button is
        // enabled only when onResultChanged last saw paid at least equal to receivable.
        RxView.clicks(confirmButton).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                checkout2();
            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.compose_billing;
    }

    @Override
    public void refreshVipInfo() {

    }


    @Override
    public boolean isBackVisible() {
        return true;
    }

    @Override
    public int getTitleResId() {
        return R.string.compose_billing_title;
    }

    @Override
    public void showLoading3() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError() {

    }

    @Override
    public boolean isTransparentToolbar() {
        return true;
    }

    /**
     * 计算结果变化的时候
     *
     * @param result
     */
    @Override
    public void onResultChanged(OrderCalculateResult result) {
        if (isViewInvalid()) return;
        // Example: receivable 5000 with 3000 paid leaves checkout disabled; at 5000 or more it is
        // enabled, so overpaying with change still allows checkout.
        confirmButton.setEnabled(result.getPayed() >= result.getReceivable());
        updateSummary(result);
        updateChangeAndPayed();


        // idx gives each matched entry a sortIndex in the order paid pays come back, starting at
        // 1; entries no pay matches keep the sortIndex getPayTypes gave them.
        List<OrderPayTO> payTOList = OrderPayBuilder.filterPaidOrders(result.getOrderPays());
        List<PayTypeVO> vos = PayTypeHelper.getPayTypes();
        int idx = 1;
        if (payTOList != null && payTOList.size() > 0) {
            for (OrderPayTO orderPayTO : payTOList) {
                // 线上支付，而且已经支付了订单，才显示记录。
                if (orderPayTO.getOnline() && isPaidOnline(vos, orderPayTO)) {
                    // The VO returned by findPayTypeVO is appended to vos with the next sortIndex,
                    // so one pay type can show up more than once; markStubs later groups these
                    // repeats.
                    PayTypeVO vo = PayTypeHelper.findPayTypeVO(vos, orderPayTO);
                    vo.sortIndex = idx++;
                    vos.add(vo);
                    continue;
                }

                // 处理支付完成的其他支付方式
                for (PayTypeVO vo : vos) {
                    // Offline pays, and online ones whose type has no trade number yet, overwrite
                    // payed and tradeNo on the first entry with the same pay type id, with a null
                    // id or payed read as 0; a pay that matches no entry is not shown in the list.
                    if (vo.paymentsTO.getPayTypeId() == NumberUtils.orDefault(orderPayTO.getPayTypeId(), 0)) {
                        vo.payed = NumberUtils.orDefault(orderPayTO.getPayed(), 0);
                        vo.tradeNo = orderPayTO.getTradeNo();
                        vo.sortIndex = idx++;
                        break;
                    }
                }
            }
        }

        // Sorting runs before markStubs, so the last entry of each group that markStubs flags is
        // last in sorted order.
        Collections.sort(vos);
        markStubs(vos);
        showPayList(vos);
    }

    /**
     * Looks only at the first entry with the same pay type id and is true when that entry already
     * has a non-empty tradeNo, false when no entry matches. Entries filled earlier in the same
     * loop count, so after one pay sets a non-empty tradeNo for a type, later online pays of that
     * type take the append path.
     */
    private boolean isPaidOnline(List<PayTypeVO> vos, OrderPayTO orderPayTO) {
        if (PatchProxy.isSupport(new Object[]{vos, orderPayTO}, this, changeQuickRedirect, false, "b64f048a757261db1d2d286ca4fdc375", new Class[]{List.class, OrderPayTO.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{vos, orderPayTO}, this, changeQuickRedirect, false, "b64f048a757261db1d2d286ca4fdc375", new Class[]{List.class, OrderPayTO.class}, Boolean.TYPE);
        }
        for (PayTypeVO vo : vos) {
            if (vo.paymentsTO.getPayTypeId() == orderPayTO.getPayTypeId()) {
                return !TextUtils.isEmpty(vo.tradeNo);
            }
        }
        return false;
    }

    private void markStubs(List<PayTypeVO> vos) {
        if (PatchProxy.isSupport(new Object[]{vos}, this, changeQuickRedirect, false, "aa0a6d12a65482c4e43a6b9034794edb", new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{vos}, this, changeQuickRedirect, false, "aa0a6d12a65482c4e43a6b9034794edb", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Groups the entries by pay type id and keeps list order within each group.
        Map<Integer, List<PayTypeVO>> map = new HashMap<>();
        for (PayTypeVO vo : vos) {
            if (!map.containsKey(vo.paymentsTO.getPayTypeId())) {
                List<PayTypeVO> list = new ArrayList<>();
                list.add(vo);
                map.put(vo.paymentsTO.getPayTypeId(), list);
            } else {
                map.get(vo.paymentsTO.getPayTypeId()).add(vo);
            }
        }

        for (Map.Entry<Integer, List<PayTypeVO>> entry : map.entrySet()) {
            // For these six pay types only, showStub is true on the last entry of each group and
            // false on the others; for example, three WEIXIN entries get false, false, true. Other
            // types keep their showStub unchanged.
            if (entry.getKey() == PayTypeEnum.WEIXIN.getTypeId()
                    || entry.getKey() == PayTypeEnum.ALIPAY.getTypeId()
                    || entry.getKey() == PayTypeEnum.MT_GROUP.getTypeId()
                    || entry.getKey() == PayTypeEnum.DP_GROUP.getTypeId()
                    || entry.getKey() == PayTypeEnum.APPLE_PAY.getTypeId()
                    || entry.getKey() == PayTypeEnum.BANK_CRAD.getTypeId()) {
                List<PayTypeVO> volist = entry.getValue();
                for (int i = 0; i < volist.size(); i++) {
                    volist.get(i).showStub = i == volist.size() - 1;
                }
            }
        }

    }

    /**
     * 更新找零和已支付
     */
    private void updateChangeAndPayed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "66e0746f5b6d2a9a57c5ca61e5688272", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "66e0746f5b6d2a9a57c5ca61e5688272", new Class[0], Void.TYPE);
            return;
        }
        // Reads getCalculateResult() rather than the result given to onResultChanged; a negative
        // oddment means no change is due and is shown as 0.
        int oddment = getCalculateResult().getChangeOddment();

        changeMoneyView.setText(NumberUtils.formatMoney(oddment > 0 ? oddment : 0));
        payedMoneyView.setText(NumberUtils.formatMoney(PayTypeHelper.getPayedTotal(getCalculateResult())));
    }

    /**
     * 显示可用的支付列表
     *
     * @param list
     */
    private void showPayList(List<PayTypeVO> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "f909d5f01e70a7a62fcba620d7a0e8ec", new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "f909d5f01e70a7a62fcba620d7a0e8ec", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The listeners are set again on every refresh, and both point to this fragment.
        recyclerLayout.setupRecyclerList(list);
        recyclerLayout.setItemClickListener(this);
        recyclerLayout.setItemCancelListener(this);
    }

    private void updateSummary(OrderCalculateResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "d25a9dd0155328f8beff622a3a8f8552", new Class[]{OrderCalculateResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "d25a9dd0155328f8beff622a3a8f8552", new Class[]{OrderCalculateResult.class}, Void.TYPE);
            return;
        }
        // Does nothing when the view or the result is missing, so the earlier text stays on
        // screen.
        if (receivableMoneyView != null && result != null) {
            List<OrderPayTO> payTOList = OrderPayBuilder.filterPaidOrders(result.getOrderPays());
            receivableMoneyView.setText(MoneyUtils.integerCentsToYuanString(result.getReceivable()));

            // Reuses the list's existing adapter and swaps its data, so repeated results don't
            // create new adapters.
            PayedOrderAdapter payedOrderAdapter = (PayedOrderAdapter) payedListView.getAdapter();
            if (payedOrderAdapter == null) {
                payedOrderAdapter = new PayedOrderAdapter(this.getActivity(), payTOList);
                payedListView.setAdapter(payedOrderAdapter);
            } else {
                payedOrderAdapter.setPayList(payTOList);
                payedOrderAdapter.notifyDataSetChanged();
            }

            // Remaining is receivable minus the sum of the filtered paid pays, clamped at 0:
            // receivable 5000 with pays of 2000 and 1000 shows 3000 left, and 6000 paid shows 0.
            int payed = 0;
            for (OrderPayTO to : payTOList) {
                payed += to.getPayed();
            }
            int left = result.getReceivable() - payed;

            payLeftMoneyView.setText(NumberUtils.formatMoney(left > 0 ? left : 0));
        }
    }

    /**
     * 点击结账
     */
    private void checkout2() {
        checkoutClick();
    }

    @Override
    public void finishActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "888f3c175e909227127c9c419cbbc462", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "888f3c175e909227127c9c419cbbc462", new Class[0], Void.TYPE);
            return;
        }
        // Pops this fragment and runs pending transactions at once, so the pop takes effect before
        // the statistics event is sent.
        getFragmentManager().popBackStack();
        getFragmentManager().executePendingTransactions();
        StatisticsUtil.sendMgeEvent(PageCodes.composeBillingPageCode, "b_hmYpF", "click");
    }

    @Override
    public void onItemClick(View view, int position, PayTypeVO payTypeVO) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(position), payTypeVO}, this, changeQuickRedirect, false, "9103d945ef63fe61b595ac7cbc75d199", new Class[]{View.class, Integer.TYPE, PayTypeVO.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(position), payTypeVO}, this, changeQuickRedirect, false, "9103d945ef63fe61b595ac7cbc75d199", new Class[]{View.class, Integer.TYPE, PayTypeVO.class}, Void.TYPE);
            return;
        }
        // Passes the tapped entry's PaymentsTO to the base pay; the view and position are not
        // used.
        super.pay(payTypeVO.paymentsTO, true);
    }

    @Override
    public void onItemCancel(PayTypeVO payTypeVO) {
        if (PatchProxy.isSupport(new Object[]{payTypeVO}, this, changeQuickRedirect, false, "83ba1502cf3b3c473f36713121f3de2d", new Class[]{PayTypeVO.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payTypeVO}, this, changeQuickRedirect, false, "83ba1502cf3b3c473f36713121f3de2d", new Class[]{PayTypeVO.class}, Void.TYPE);
            return;
        }
        OrderTO orderTO = getOrder();
        // Returns with no change when there is no order or it has no pays.
        if (orderTO == null) {
            return;
        }
        List<PayTO> payList = orderTO.orderPays;
        if (payList == null || payList.size() == 0) {
            return;
        }

        PayTO toremove = null;
        // Only the first pay with a matching pay type id is removed, even when several of that
        // type exist. If nothing matches, the list is left as it is, but updateOrder still runs.
        for (PayTO to : payList) {
            if (to.payTypeId == payTypeVO.paymentsTO.getPayTypeId()) {
                toremove = to;
                break;
            }
        }
        if (toremove != null) {
            payList.remove(toremove);
        }
        updateOrder(orderTO);
    }
}
