/*
 * Declares the view and presenter for verifying phones by SMS. The presenter sends codes and
 * verifies a new phone, each call taking a flag, and cancels pending work. The view receives
 * new-phone success or failure, old-phone success, separate countdowns and sent notices for old
 * and new codes, a bind dialog and an observable to wait on.
 */
package com.meituan.epassport.modules.bindphone;

import com.meituan.epassport.base.BaseView2;

import rx.Observable;

public interface VerifyPhoneContract {

    interface VerifyPhoneView extends BaseView2 {

        void verifyNewSmsSuccess(String phone);

        void verifyNewSmsFailure(Throwable error);

        void verifyOldSmsSuccess();

        void newCountDown(Integer time);

        void newSmsAlreadySend();

        void oldCountDown(Integer time);

        void oldSmsAlreadySend();

        void showBindDialogFragment(String str);

        Observable<Void> publishBindObservable();
    }

    interface  VerifyPhonePresenter {
        void verifyNewPhone(String mobile, String interCode, String smsCode, boolean flag);

        void sendSmsCode(String mobile, String interCode, boolean flag);

        void unsubscribe();
    }

}
