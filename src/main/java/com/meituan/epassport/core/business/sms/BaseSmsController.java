package com.meituan.epassport.core.business.sms;

import android.view.View;

import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.core.basis.LoadingView;
import com.meituan.epassport.core.controller.extra.LoginFlags;
import com.meituan.epassport.core.presenter.AbsSendSMSPresenter;
import com.meituan.epassport.injector.InjectManager;
import com.meituan.epassport.modules.login.model.RetrieveInfo;
import com.meituan.epassport.modules.login.model.SendSmsResult;

/**
 * Binds a page's phone field and send button to a send-code presenter; results go to callback.
 */
public abstract class BaseSmsController {

    protected View view;
    protected LoadingView<SendSmsResult> callback;
    protected AbsSendSMSPresenter presenter;

    public BaseSmsController(LoadingView<SendSmsResult> callback, View rootView) {
        this.callback = callback;
        this.view = rootView;
        createPresenter();
        InjectManager.getInstance(callback.getActivity().getApplicationContext()).inject(presenter);
        bindViews();
    }

    public abstract void bindViews();

    protected abstract void createPresenter();

    public abstract void onSendSuccess();

    /**
     * Asks for a code for the given number; the part type follows the login mode as the login
     * itself does.
     */
    @SuppressWarnings("unchecked")
    protected void sendSms(int interCode, String mobile) {
        RetrieveInfo info = new RetrieveInfo();
        info.setIntercode(interCode);
        info.setMobile(mobile);
        int mode = callback.mode();
        info.setPartType(LoginFlags.isNotLocalMode(mode) ? 0 : AccountGlobal.INSTANCE.getAccountParams().getPartType());
        info.setWaiMaiLogin(LoginFlags.hasFlagExtraScreen(mode));
        presenter.execute(info);
    }

    public void pause() {
        presenter.unSubscribe();
    }

    public void release() {
        presenter.onDestroy();
    }
}
