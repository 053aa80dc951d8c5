/*
 * A dialog that loads one member card's payment details and lets the user pay with it, choose
 * whether to apply the member discount, or log the member out. Create it with newInstance so the
 * card number sits in its arguments; onViewCreated shows a loading dialog and asks a
 * VipPayPresenter, with this dialog as its VipPayListener, to load the details. The presenter
 * answers through onSuccess, which fills the views, or onError, which closes everything; click
 * outcomes reach the caller through the Listener set by setBackPressListener.
 */
package com.sankuai.erp.waiter.vippay.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.ui.BaseFragmentDialog;
import com.sankuai.erp.platform.util.ToastUtils;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.vippay.ResultVipPayDetail;
import com.sankuai.erp.waiter.vippay.VipPayHelper;
import com.sankuai.erp.waiter.vippay.VipPayListener;
import com.sankuai.erp.waiter.vippay.VipPayPresenter;

import sankuai.erp.actions.views.LoadingDialog;

/**
 * 会员卡支付 详情
 */
@SuppressWarnings("unused")
public class VipPayDetailDialog extends BaseFragmentDialog implements View.OnClickListener, VipPayListener {

    @BindView(R.id.logout)
    public View mLogout;
    @BindView(R.id.name)
    public TextView mName;
    @BindView(R.id.phone_number)
    public TextView mPhoneNumber;
    @BindView(R.id.card_type)
    public TextView mCardType;
    @BindView(R.id.card_number)
    public TextView mCardNumber;

    @BindView(R.id.balance)
    public TextView mBalance;
    @BindView(R.id.level)
    public TextView mLevel;
    @BindView(R.id.discount)
    public CheckBox mDiscountCheckBox;
    @BindView(R.id.close)
    public View mClose;
    @BindView(R.id.cancel)
    public View mCancel;
    @BindView(R.id.confirm)
    public View mConfirm;
    @BindView(R.id.card_info_layout)
    public View mCardInfoLayout;

    @BindView(R.id.discount_fl)
    public View mDiscountFl;


    /**
     * Set only by onSuccess; while it is null, every click is ignored, close included.
     */
    private String cardNumber;
    private ResultVipPayDetail payDetail;
    private Listener listener;
    private VipPayPresenter presenter;
    private LoadingDialog loadingDialog;

    /**
     * Callbacks to the dialog's owner; onCancel serves both logout and a failed or frozen-card
     * load.
     */
    public interface Listener{

        /**
         * 点击确定按钮
         * @param payDetail 会员信息
         */
        void onConfirm(ResultVipPayDetail payDetail);

        void onCancel();

        void onDismiss();
    }

    public VipPayDetailDialog() {
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Arguments are only set by newInstance; a dialog made with the plain constructor has none
        // and fails here.
        cardNumber = getArguments().getString("cardNumber");
        presenter = new VipPayPresenter(this);
        mClose.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        mConfirm.setOnClickListener(this);
        mLogout.setOnClickListener(this);

        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.setMessage("加载中...");
        loadingDialog.show();
        presenter.loadVipDetail(cardNumber);
    }

    public static VipPayDetailDialog newInstance(String cardNumber){
        VipPayDetailDialog dialog = new VipPayDetailDialog();

        Bundle bundle = new Bundle();
        bundle.putString("cardNumber", cardNumber);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pay_vip_detail_dialog;
    }

    @Override
    public void initViews(View view) {

    }

    /**
     * Returns this for chaining; set it before loading finishes, or the frozen-card and error
     * paths cannot notify the owner.
     */
    public VipPayDetailDialog setBackPressListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        if(payDetail == null){
            return;
        }

        if( v.getId() == R.id.confirm) {
            if(listener != null){
                // Works on a Gson copy so the edits below leave the stored payDetail unchanged; if
                // conversion fails the copy is null, and that null goes to onConfirm as is.
                ResultVipPayDetail simpleVipDetail = VipPayHelper.convert(payDetail, ResultVipPayDetail.class);
                if(simpleVipDetail != null){
                    // Checked with member price on: member price wins and the discount campaign is
                    // dropped; checked without member price: both stay; unchecked: member price
                    // and campaign are both cleared.
                    if(mDiscountCheckBox.isChecked()){
                        if(simpleVipDetail.mOpenMemberPrice){
                            //会员价
                            simpleVipDetail.mDiscountCampaign = null;
                        }
                    }else{
                        simpleVipDetail.mOpenMemberPrice = false;
                        simpleVipDetail.mDiscountCampaign = null;
                    }
                }

                listener.onConfirm(simpleVipDetail);
            }
        } else if(v.getId() == R.id.logout) {
            if(listener != null){
                listener.onCancel();
            }
        }

        // Confirm, logout, close and cancel all end by dismissing; close and cancel notify no one.
        dismiss();
    }

    @Override
    public void onSuccess(ResultVipPayDetail payDetail) {
        loadingDialog.dismiss();
        // A disabled card is handled like a cancel: the owner is told, a toast is shown and the
        // dialog closes without storing the details.
        if(!payDetail.isEnable()){
            if(listener != null){
                listener.onCancel();
            }
            ToastUtils.showToast("会员卡已冻结");
            dismiss();
            return;
        }

        if(payDetail.mDiscountCampaign != null){
        }
        this.payDetail = payDetail;

        mPhoneNumber.setText(payDetail.mPhoneNumber);
        mLevel.setText(payDetail.mLevelName);
        mName.setText(payDetail.mName);
        mBalance.setText(VipPayHelper.formatMoney(payDetail.mBalance));

        // Card type and number are shown only for a physical card; otherwise their whole block is
        // hidden.
        if(payDetail.isRealCard()){
            mCardType.setText("实体卡");
            mCardNumber.setText(payDetail.mCardNumber);
            mCardInfoLayout.setVisibility(View.VISIBLE);
        }else{
            mCardInfoLayout.setVisibility(View.GONE);
        }

        // The label wording depends on the mode; in discount mode mDiscount goes through
        // formatDiscount (85 shows as 8.50折), and the amount reads 未知 when there is no discount
        // campaign.
        if(this.payDetail.mOpenMemberPrice){
            mDiscountCheckBox.setText(String.format("使用菜品会员价，优惠%1$s", VipPayHelper.formatMoney(getDiscountAmount(payDetail))));
        }else{
            mDiscountCheckBox.setText(String.format("使用会员折扣 %1$s 优惠%2$s", VipPayHelper.formatDiscount(payDetail.mDiscount), payDetail.mDiscountCampaign == null ? "未知" : VipPayHelper.formatMoney(getDiscountAmount(payDetail))));
        }
        mDiscountFl.setVisibility(View.VISIBLE);
        // The discount starts checked, so confirming without touching it keeps the discount.
        mDiscountCheckBox.setChecked(true);
    }

    /**
     * 获取会员优惠金额
     * @param payDetail 会员信息
     * @return 金额
     */
    private long getDiscountAmount(ResultVipPayDetail payDetail) {
        long result = 0;
        if(this.payDetail.mOpenMemberPrice){
            //会员价
            ErpLog.trace("VipPayDetailDialog", "[getDiscountAmount] mOpenMemberPrice = true");
        }else{
            ErpLog.trace("VipPayDetailDialog", "[getDiscountAmount] mOpenMemberPrice = false");
        }

        return result;
    }

    @Override
    public void onError(int code, String errorMsg) {
        // Both dialogs close before the error message is shown and the owner is told to cancel.
        loadingDialog.dismiss();
        dismiss();

        ToastUtils.showToast(errorMsg);
        if(listener != null){
            listener.onCancel();
        }
    }
}
