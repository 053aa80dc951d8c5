package com.sankuai.erp.waiter.checkoutnew.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sankuai.erp.business.envdata.payment.PaymentsTO;
import com.sankuai.erp.business.envdata.setting.CampaignTO;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.bean.PayTypeEnum;
import com.sankuai.erp.waiter.bean.ordernew.CampaignTransfer;
import com.sankuai.erp.waiter.bean.ordernew.OrderTO;
import com.sankuai.erp.waiter.bean.ordernew.VipTO;
import com.sankuai.erp.waiter.checkoutnew.BaseCheckoutFragment;
import com.sankuai.erp.waiter.checkoutnew.CampaignFilter;
import com.sankuai.erp.waiter.checkoutnew.bean.TypedCheckoutItem;
import com.sankuai.erp.waiter.checkoutnew.compose.ComposeBillingFragment;
import com.sankuai.erp.waiter.checkoutnew.views.CampaignsPopupWindowFragment;
import com.sankuai.erp.waiter.checkoutnew.views.DividerDecoration;
import com.sankuai.erp.waiter.checkoutnew.views.ReducePopupWindowFragment;
import com.sankuai.erp.waiter.ordernew.OrderRepository;
import com.sankuai.erp.waiter.printer.api.helper.ApiCallback;
import com.sankuai.erp.waiter.widget.ToastUtils;
import com.sankuai.sjst.ls.bo.calculate.OrderCalculateResult;

import java.util.List;

import core.utils.NumberUtils;
import sankuai.erp.actions.pay.PayInputStrategies;
import sankuai.erp.actions.pay.PayNumberInputPopupWindowFragment;

/**
 * 结账: the bill of a table (amount, discounts, receivable, paid and what is left), its campaign,
 * reduction and member, the pay types and the checkout button.
 */
public class CheckoutFragment extends BaseCheckoutFragment implements CheckoutMainContract.CheckoutView,
        PayTypeAdapter.PayTypeListener, CampaignsPopupWindowFragment.OnCampaignSelectListener,
        ReducePopupWindowFragment.OnReduceListener, PayNumberInputPopupWindowFragment.PayListener {
    /**
     * The selected campaign id that stands for no campaign.
     */
    public static final long noneCampaignType = -1L;

    public TextView mTvTableName;
    public TextView mTvAmount;
    public TextView mTvDiscount;
    public TextView mTvReceivable;
    public TextView mTvPayed;
    public TextView mTvLeft;
    public RecyclerView mRvPayTypes;
    public TextView mBtnCheckout;

    private TextView campaignView;
    private TextView reduceView;
    private TextView vipView;
    private EditText vipNoInput;

    private CheckoutMainContract.CheckoutPresenter presenter;
    private PayTypeAdapter payTypeAdapter;
    private CampaignTO selectedCampaign;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CheckoutPresenterImpl(this, getCheckoutInfo());
        new VipCheckoutPresenterImpl(this, getCheckoutInfo());
    }

    @Override
    public int getLayoutId() {
        return R.layout.w_fragment_checkout;
    }

    @Override
    public int getTitleResId() {
        return R.string.w_checkout_title;
    }

    @Override
    public boolean isBackVisible() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        if (getTableInfo() != null) {
            mTvTableName.setText(getTableInfo().getTableName());
        }
        payTypeAdapter = new PayTypeAdapter(this);
        payTypeAdapter.setCheckoutManager(getCheckoutInfo());
        mRvPayTypes.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvPayTypes.addItemDecoration(new DividerDecoration());
        mRvPayTypes.setAdapter(payTypeAdapter);
        payTypeAdapter.loadPayTypes();
        if (getOrder() != null) {
            updateOrder(getOrder());
        } else {
            loadOrder();
        }
    }

    /**
     * Fetches the order of the table from the master POS, takes its campaigns and computes the
     * bill; a member of the order is looked up again.
     */
    private void loadOrder() {
        if (getTableInfo() == null) {
            return;
        }
        showLoading(getString(R.string.w_checkout_loading));
        new OrderRepository().fetchOrder(getTableInfo().getOrderId(), new ApiCallback<OrderTO>() {
            @Override
            public void onSuccess(OrderTO orderTO) {
                dismissLoading();
                if (isViewInvalid() || orderTO == null) {
                    return;
                }
                showOrder(orderTO);
                if (orderTO.orderVip != null && getVipPresenter() != null && getVipPresenter().isVipEnabled()) {
                    getVipPresenter().updateVip(orderTO.orderVip, false);
                }
            }

            @Override
            public void onFailure(int errorCode, String errMsg) {
                dismissLoading();
                if (isViewInvalid()) {
                    return;
                }
                ToastUtils.showFailToast(TextUtils.isEmpty(errMsg) ? getString(R.string.w_checkout_load_failed) : errMsg);
            }
        });
    }

    @Override
    public void onResultChanged(OrderCalculateResult result) {
        if (result == null || isViewInvalid()) {
            return;
        }
        mTvAmount.setText(NumberUtils.formatMoney(result.getAmount()));
        mTvDiscount.setText(NumberUtils.formatMoney(Math.max(result.getAmount() - result.getReceivable(), 0)));
        mTvReceivable.setText(NumberUtils.formatMoney(result.getReceivable()));
        mTvPayed.setText(NumberUtils.formatMoney(result.getPayed()));
        mTvLeft.setText(NumberUtils.formatMoney(getLeftAmount()));
        mBtnCheckout.setEnabled(result.getPayed() >= result.getReceivable());
        refreshHeader();
    }

    private void refreshHeader() {
        if (selectedCampaign != null && !isOnOrder(selectedCampaign.getId())) {
            selectedCampaign = null; // replaced on the bill, e.g. by the member's price or discount
        }
        if (campaignView != null) {
            campaignView.setText(selectedCampaign == null ? getString(R.string.un_use_campaigns) : selectedCampaign.getTitle());
        }
        if (reduceView != null) {
            int reduction = getOrder() == null ? 0 : getOrder().orderBase.reductionPrice;
            reduceView.setText(reduction == 0 ? getString(R.string.un_use_reduce) : "-" + NumberUtils.formatMoney(reduction));
        }
        refreshVipInfo();
    }

    private boolean isOnOrder(long campaignId) {
        if (getOrder() != null && getOrder().orderCampaigns != null) {
            for (com.sankuai.erp.waiter.bean.ordernew.CampaignTO campaign : getOrder().orderCampaigns) {
                if (campaign.campaignId == campaignId) {
                    return true;
                }
            }
        }
        return false;
    }

    public void onCheckoutClick(View view) {
        checkoutClick();
    }

    @Override
    public void refreshOrder() {
        updateOrder(getOrder());
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    @Override
    public void showCalculateResult(OrderCalculateResult result) {
        onResultChanged(result);
    }

    @Override
    public void showDiscount(String promotionNames, int percentage, int yuan) {
        showToast(getString(R.string.w_checkout_discount_hint, promotionNames, percentage, NumberUtils.formatMoney(yuan)));
    }

    @Override
    public void showCampaigns(List<CampaignTO> filtered) {
        CampaignsPopupWindowFragment popup = new CampaignsPopupWindowFragment();
        popup.setCampaigns(filtered);
        popup.setSelectedId(selectedCampaign == null ? noneCampaignType : selectedCampaign.getId());
        popup.setListener(this);
        popup.show(getChildFragmentManager());
    }

    @Override
    public void refreshCampaign() {
        refreshHeader();
    }

    @Override
    public void showCampaign(CampaignTO campaign) {
        selectedCampaign = campaign;
        refreshHeader();
    }

    @Override
    public void showOrder(OrderTO orderTO) {
        getCheckoutInfo().getCampaign().saveAll(CampaignTransfer.convert2CampaignList(orderTO.orderCampaigns));
        updateOrder(orderTO);
    }

    @Override
    public void showToast2(String message) {
        showToast(message);
    }

    @Override
    public void dismissLoading3() {
        dismissLoading();
    }

    @Override
    public void onCampaignUpdated() {
        refreshCampaign();
        onResultChanged(getCalculateResult());
    }

    @Override
    public void onCampaignSelected(CampaignTO campaignTO) {
        selectedCampaign = campaignTO;
        presenter.updateOrderCampaign(campaignTO);
    }

    @Override
    public void onItemSelected(TypedCheckoutItem item) {
        OrderCalculateResult result = getCalculateResult();
        if (result == null) {
            return;
        }
        int base = result.getReceivable() + getOrder().orderBase.reductionPrice;
        switch (item.type) {
            case TypedCheckoutItem.TYPE_0:
                setReduction(base % 10);
                break;
            case TypedCheckoutItem.TYPE_1:
                setReduction(base % 100);
                break;
            case TypedCheckoutItem.TYPE_2:
                setReduction(base % 1000);
                break;
            default:
                PayNumberInputPopupWindowFragment input = new PayNumberInputPopupWindowFragment();
                input.setTheme(new PayInputStrategies.UpperLimitStrategy(NumberUtils.formatPlain(base), base, 0));
                input.setInitPrice(0);
                input.setListener(this);
                input.show(getChildFragmentManager());
                break;
        }
    }

    @Override
    public void onCleared() {
        setReduction(0);
    }

    /**
     * 任意金额减免
     */
    @Override
    public void onPaySubmit(int price, String remark) {
        setReduction(price);
    }

    @Override
    public void onPayPriceChange(int newPrice, String text) {
        // The text typed so far; the pad shows it itself, and the amount is taken on submit.
    }

    private void setReduction(int reduction) {
        getOrder().setReductionPrice(reduction);
        updateOrder(getOrder());
        presenter.showReductionHint();
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.w_checkout_pay_header;
    }

    @Override
    public void onHeaderClicked() {
        refreshHeader();
    }

    @Override
    public void onHeaderBound(View header) {
        campaignView = (TextView) header.findViewById(R.id.tv_checkout_campaign);
        reduceView = (TextView) header.findViewById(R.id.tv_checkout_reduce);
        vipView = (TextView) header.findViewById(R.id.tv_checkout_vip);
        vipNoInput = (EditText) header.findViewById(R.id.et_checkout_vip_no);
        header.findViewById(R.id.rl_checkout_campaign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCampaigns(CampaignFilter.removeCustomCampaigns(
                        CampaignFilter.toCampaignTOs(getCheckoutInfo().getCampaign().getRules())));
            }
        });
        header.findViewById(R.id.rl_checkout_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReducePopupWindowFragment popup = new ReducePopupWindowFragment();
                popup.setListener(CheckoutFragment.this);
                OrderCalculateResult result = getCalculateResult();
                if (result != null) {
                    int reduction = getOrder().orderBase.reductionPrice;
                    popup.getItems();
                    popup.updateSelection(result.getReceivable() + reduction, reduction);
                }
                popup.show(getChildFragmentManager());
            }
        });
        header.findViewById(R.id.tv_checkout_vip_query).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryVip();
            }
        });
        header.findViewById(R.id.tv_checkout_compose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().beginTransaction()
                        .replace(R.id.frameLayout_container, new ComposeBillingFragment())
                        .addToBackStack(null).commit();
            }
        });
        refreshHeader();
    }

    /**
     * 会员查询: by the number typed (phone or card), or the member of the order again.
     */
    private void queryVip() {
        if (getVipPresenter() == null || !getVipPresenter().isVipEnabled()) {
            ToastUtils.showToast(R.string.w_checkout_vip_disabled);
            return;
        }
        String no = vipNoInput.getText().toString().trim();
        VipTO vipTO = getOrder() == null ? null : getOrder().orderVip;
        if (!TextUtils.isEmpty(no)) {
            vipTO = new VipTO(0L, no, null, no, 0L, false, VipTO.VIP_TYPE_ENTITY_CARD);
        }
        if (vipTO == null) {
            ToastUtils.showToast(R.string.w_checkout_vip_input);
            return;
        }
        getVipPresenter().updateVip(vipTO, true);
    }

    @Override
    public void onPayTypeSelected(PaymentsTO paymentsTO) {
        if (paymentsTO.getPayTypeId() == PayTypeEnum.CRM_STORE_PAY.getTypeId()) {
            // 会员储值: taken through the member's detail, which adds the stored-value payment
            queryVip();
            return;
        }
        pay(paymentsTO, true);
    }

    @Override
    public void refreshVipInfo() {
        if (vipView == null) {
            return;
        }
        OrderTO order = getOrder();
        if (order == null || order.orderVip == null) {
            vipView.setText(R.string.w_checkout_vip_none);
        } else {
            vipView.setText(TextUtils.isEmpty(order.orderVip.name) ? order.orderVip.vipNo : order.orderVip.name);
        }
        // Also reached while the list lays out its header, when it must not be told of changes.
        if (payTypeAdapter != null && !mRvPayTypes.isComputingLayout()) {
            payTypeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading3() {
        showLoading();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * VipCheckoutPresenterImpl calls this when the member's reduction is taken (VipPayDetailDialog's
     * useReduce): it may replace the campaign of the bill, which the header shows.
     */
    @Override
    public void showError() {
        refreshHeader();
    }
}
