package com.meituan.epassport.core.business.sms;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.meituan.epassport.EpassportException;
import com.meituan.epassport.R;
import com.meituan.epassport.core.basis.LoadingView;
import com.meituan.epassport.core.presenter.LoginPresenterFactory;
import com.meituan.epassport.core.view.TickerInputText;
import com.meituan.epassport.modules.login.model.SendSmsResult;
import com.meituan.epassport.utils.ViewUtils;

/**
 * The mobile login page's SMS part: its "get code" button asks for a code for the typed number,
 * and a sent code starts the countdown. Loading and the page's owner calls go to the owner.
 */
public class DefaultSmsController implements SmsController {

    protected LoadingView<?> owner;
    protected BaseSmsController controller;

    public DefaultSmsController(LoadingView<?> owner, View rootView) {
        this.owner = owner;
        controller = new MobileSendSmsController(this, rootView);
    }

    @Override
    public void addControllerView(View view) {
        owner.addControllerView(view);
    }

    @Override
    public void onPostSuccess(Object result) {
        SendSmsResult sendSmsResult = (SendSmsResult) result;
        if (sendSmsResult != null && sendSmsResult.getResult() == 1) {
            controller.onSendSuccess();
        }
    }

    @Override
    public void onPostFailure(EpassportException error) {
        owner.onPostFailure(error);
    }

    @Override
    public void showLoading() {
        owner.showLoading();
    }

    @Override
    public void dismissLoading() {
        owner.dismissLoading();
    }

    @Override
    public FragmentActivity getActivity() {
        return owner.getActivity();
    }

    @Override
    public FragmentManager getOwnerFragmentManager() {
        return owner.getOwnerFragmentManager();
    }

    @Override
    public int mode() {
        return owner.mode();
    }

    @Override
    public void pause() {
        controller.pause();
        dismissLoading();
    }

    @Override
    public void release() {
        owner = null;
        controller.release();
    }

    static class MobileSendSmsController extends BaseSmsController {

        private TickerInputText phoneContainer;
        private TextView internationalCodeView;

        @SuppressWarnings("unchecked")
        MobileSendSmsController(LoadingView callback, View rootView) {
            super(callback, rootView);
        }

        @Override
        public void bindViews() {
            phoneContainer = (TickerInputText) view.findViewById(R.id.container_phone);
            internationalCodeView = (TextView) view.findViewById(R.id.international_code);
            phoneContainer.setOnButtonClickListener(new TickerInputText.OnButtonClickListener() {
                @Override
                public void onClick(View v) {
                    sendSms(ViewUtils.getCountryCode(internationalCodeView.getText().toString()), phoneContainer.getText());
                }
            });
        }

        @Override
        protected void createPresenter() {
            presenter = LoginPresenterFactory.produceSendSMSPresenter(callback);
        }

        @Override
        public void onSendSuccess() {
            phoneContainer.startCountdown();
        }
    }
}
