/*
 * Shows a bottom popup that lists phone numbers passed in the arguments and starts member
 * verification for whichever row the user taps. onCreateView styles the window, fills the list
 * from the arguments, creates a VipPayManager and keeps the host activity as a VipPageView. A
 * tapped row's card number goes to verifyWithSwitch. Pay details that come back are posted on the
 * event bus as a VipDetailDialogEvent. The back button closes this popup and asks the host to
 * reopen the VIP input window.
 */
package com.sankuai.erp.waiter.vip.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.sankuai.erp.platform.component.eventbus.EventBusHelper;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.vip.VipDetailDialogEvent;
import com.sankuai.erp.waiter.vip.adapter.VipPhonePickerAdapter;
import com.sankuai.erp.waiter.vip.entity.VipPhonePickerItemVO;
import com.sankuai.erp.waiter.vip.listener.VipPageView;
import com.sankuai.erp.waiter.vippay.ResultVipPayDetail;
import com.sankuai.erp.waiter.vippay.pay.VipPayManager;
import com.sankuai.erp.waiter.vippay.verify.VipPayVerifyCallback;
import com.sankuai.erp.waiter.widget.ToastUtils;

import core.app.PopupWindowFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员号码选择弹窗
 *
 */
public class VipPhonePickerFragment extends PopupWindowFragment implements View.OnClickListener {
    public static final String TAG = "VipPhonePickerFragment";
    /**
     * Bundle key under which the caller must put an ArrayList of VipPhonePickerItemVO before the
     * view is created.
     */
    public static final String KEY_PHONE_LIST = "one_card_many_num_page_tag";

    private static final int LAYOUT_ID = R.layout.w_fragment_vip_phone_picker;

    private VipPayManager payHelper;

    private ListView phoneListView;
    private ImageView backButton;
    private VipPageView vipListener;

    public VipPhonePickerFragment() {
    }

    @Override
    public View onCreateView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        setAnimationStyle(android.R.style.Animation_InputMethod)
                .setGravity(Gravity.BOTTOM)
                .setBackgroundColor(getResources().getColor(R.color.WindowBackgroundColor));
        View view = inflater.inflate(LAYOUT_ID, null);
        bindViews(view);
        createPayHelper();
        // The hosting activity must implement VipPageView, or this cast throws. It is used for the
        // back button and as a guard before posting pay details.
        vipListener = ((VipPageView) getActivity());
        return view;
    }

    private void createPayHelper() {
        payHelper = new VipPayManager();
    }

    /**
     * 请使用 #{@link #getArguments()}方式提供数据。
     */
    private void bindViews(View view) {
        Bundle arguments = getArguments();
        ArrayList<VipPhonePickerItemVO> phoneListData =
                arguments.getParcelableArrayList(KEY_PHONE_LIST);
        // When the list is missing, the method returns before looking up any view, so the list
        // gets no adapter and the back button gets no click handler.
        if (phoneListData == null) {
            ErpLog.error(TAG, "小明，获取会员信息为null");
            return;
        }
        phoneListView = (ListView) view.findViewById(R.id.lv_phone_num);
        backButton = (ImageView) view.findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        phoneListView.setAdapter(new VipPhonePickerAdapter(phoneListData));
        phoneListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The card number is read from the ViewHolder that the adapter stores as each
                // row's tag, not looked up by position.
                VipPhonePickerAdapter.ViewHolder holder = (VipPhonePickerAdapter.ViewHolder) view.getTag();
                String cardNum = holder.cardNum;
                payHelper.verifyWithSwitch(cardNum, new VipPayVerifyCallback() {
                    @Override
                    public void onVerifyCodeSent(String msg, int duration) {
                        // The message is both logged and shown as a failure toast, and the
                        // duration is not used.
                        ErpLog.error(TAG, msg);
                        ToastUtils.showFailToast(msg);
                    }

                    @Override
                    public void onPayDetailReceived(ResultVipPayDetail result) {
                        // 收到支付详情，显示支付页面
                        if (vipListener != null) {
                            // The host is only checked for null here. The details reach it through
                            // the event bus, with the flag set to true.
                            EventBusHelper.getEventBus().post(new VipDetailDialogEvent(result, true));
                        }
                    }

                    @Override
                    public void onPhonePickerItems(List<VipPhonePickerItemVO> phones) {

                    }
                }, true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled. Dismissing first and then asking the host for the input
        // window swaps one popup for the other.
        if (v == backButton && vipListener != null) {
            dismiss();
            vipListener.showVipInputWindow();
        }
    }
}
