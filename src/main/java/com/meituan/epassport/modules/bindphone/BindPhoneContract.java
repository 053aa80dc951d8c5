/*
 * Defines the contract between the phone-binding screen and its presenter. The presenter sends SMS
 * codes, binds a phone and cancels pending work. The view shows the bind dialog, success, failure,
 * the resend countdown and button state, and exposes an observable that the presenter waits on
 * before a forced bind.
 */
package com.meituan.epassport.modules.bindphone;

import com.meituan.epassport.base.BaseView2;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.modules.login.model.RetrieveInfo;

import rx.Observable;

public interface BindPhoneContract {

    interface BindView2 extends BaseView2 {
        void showBindDialogFragment(String message);

        void bindSuccess(String mobile);

        void bindFailure(Throwable e);

        void countdown(Integer remainSec);

        void smsAlreadySend();

        void setBtnEnabled(boolean value);

        Observable<Void> publishBindObservable();
    }

    interface BindPresenter {
        void sendSmsCode(RetrieveInfo retrieveInfo);

        void bindPhone(MobileLoginInfo mobileLoginInfo);

        void unsubscribe();
    }
}
