/*
 * Shows a bottom popup with a VipVerifyWindow in which the user enters a verification code for a
 * phone number. The caller sets the number with setPhoneNumber and the callbacks with setListener,
 * and onResume pushes the number into the window. Cancel dismisses the popup and reports
 * onWindowClosed. Submit passes the code to onPhoneConfirmed. Resend requests a new deposit code
 * and shows the outcome as a toast.
 */
package com.sankuai.erp.waiter.vip.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.rx.RxTransformer;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.vip.widget.VipVerifyWindow;
import com.sankuai.erp.waiter.vippay.pay.CrmPayApi;
import com.sankuai.erp.waiter.widget.ToastUtils;

import core.app.PopupWindowFragment;

import java.text.MessageFormat;

import rx.functions.Action1;

public class VipStoreValueFragment extends PopupWindowFragment {

    public final static String TAG = "VipStoreValueFragment";

    private static final String CODE_SENT_MSG = "验证码已发送";

    private static final String CODE_FAIL_MSG = "获取验证码失败";

    private static final int LAYOUT_ID = R.layout.w_fragment_vip_send_code;

    @BindView(R.id.vvw_view)
    public VipVerifyWindow mVipWindow;

    /**
     * Fetched from the component holder on each resend, so it stays null until the first resend.
     */
    private CrmPayApi paymentService;

    /**
     * Read when the view resumes and again on each resend, so it should be set before the popup is
     * shown.
     */
    private String phoneNumber;

    private VerifyListener listener;

    public VipStoreValueFragment() {
    }


    @Override
    public View onCreateView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        setAnimationStyle(android.R.style.Animation_InputMethod)
                .setGravity(Gravity.BOTTOM).setBackgroundColor(getResources().getColor(R.color.WindowBackgroundColor));
        View view = inflater.inflate(LAYOUT_ID, null);
        // 消费所有触摸事件，避免穿透到下层
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Binding must come before setupVipWindow, which dereferences the injected mVipWindow.
        ButterKnife.bind(this, view);
        setupVipWindow();
        return view;
    }

    private void setupVipWindow() {
        mVipWindow.setVerifyListener(new VipVerifyWindow.VerifyListener() {
            @Override
            public void onCancel() {
                // The popup closes even when no listener is set. The listener hears about it only
                // afterwards.
                dismiss();
                if (listener != null) {
                    listener.onWindowClosed();
                }
            }

            @Override
            public void onSubmit(String code) {
                if (listener != null) {
                    // Submitting leaves the popup open, so closing it after a confirmed code is up
                    // to the listener.
                    listener.onPhoneConfirmed(code);
                }
            }

            @Override
            public void onResend() {
                // The shop id is the current waiter user's poi id, read at the moment of
                // resending.
                int shopId = ComponentHolder.getComponent().getWaiterUser().getPoiId();
                paymentService = ComponentHolder.getComponent().getVippayPayService();
                requestVerifyCode(phoneNumber, shopId);
            }
        });
    }

    @Override
    public void onPopupHidden() {
        super.onPopupHidden();
        // Resetting on hide lets the next showing start from an empty window.
        mVipWindow.reset();
    }

    public void setListener(VerifyListener listener) {
        this.listener = listener;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onResume() {
        super.onResume();
        mVipWindow.setPhoneNums(phoneNumber);
    }

    /**
     * 请求验证码
     *
     * @param memberNo 会员卡号/会员手机号
     * @param shopId   门店ID
     */
    private void requestVerifyCode(@NonNull final String memberNo, @NonNull final int shopId) {
        paymentService.checkDepositCode(memberNo, shopId).compose(RxTransformer.<Boolean>handleResult()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean result) {
                // A true result shows the code-sent text and false shows the failure text. Both
                // cases log the result and the member number.
                if (result) {
                    ErpLog.trace(TAG, MessageFormat.format("获取验证码失败，result:{0}, memberNo,{1}", result, memberNo));
                    ToastUtils.showFailToast(CODE_SENT_MSG);
                } else {
                    ErpLog.trace(TAG, MessageFormat.format("获取验证码失败，result:{0}, memberNo,{1}", result, memberNo));
                    ToastUtils.showFailToast(CODE_FAIL_MSG);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Request or result-handling errors are logged with the throwable and show the
                // same failure text.
                ErpLog.trace(TAG, CODE_FAIL_MSG, throwable);
                ToastUtils.showFailToast(CODE_FAIL_MSG);
            }
        });
    }

    /**
     * Callbacks for the host: the popup closed by cancel, or an entered code submitted.
     */
    public interface VerifyListener {
        void onWindowClosed();

        void onPhoneConfirmed(String code);
    }
}
