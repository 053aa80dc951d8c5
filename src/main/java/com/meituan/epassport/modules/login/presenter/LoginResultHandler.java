/*
 * Handles a successful login response after the network call. The view's behavior decides the
 * outcome, and for adding an account the user is saved through AccountRepository on the io
 * scheduler. The Boolean result is then delivered on the main thread to AddAccountSubscriber,
 * which closes the activity on success. saveUser is the step BizResponseAction runs for each
 * subscription.
 */
package com.meituan.epassport.modules.login.presenter;

import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.plugins.callbacks.PluginRegistry;
import com.meituan.epassport.plugins.datasource.AccountRepository;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LoginResultHandler implements Action1<BizApiResponse<User>> {
    final LoginPresenter presenter;

    LoginResultHandler(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(BizApiResponse<User> bizApiResponse) {
        onLoginResult(bizApiResponse);
    }

    /**
     * Progress is hidden first, whichever behavior follows.
     */
    public void onLoginResult(BizApiResponse<User> response) {
        presenter.view.showProgress(false);
        // Behavior 0 passes the user to the view, 1 to the verify plugin with the view as
        // activity, and 2 saves the user as an added account; other values do nothing further.
        switch (presenter.view.getBehavior()) {
            case 0:
                presenter.view.loginSuccess(response.getData());
                break;
            case 1:
                PluginRegistry.getInstance().getVerifyPlugin().onLoginSuccess((FragmentActivity) presenter.view, response.getData());
                break;
            case 2:
                // Save the added account off the main thread, then report the result on it
                Observable.create(BizResponseAction.of(response))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AddAccountSubscriber(this));
                break;
            default:
                break;
        }
    }

    /**
     * Emits the repository's Boolean once without completing; an exception thrown by saveUser is
     * passed by RxJava to the subscriber's onError, which AddAccountSubscriber reports as a failed
     * save.
     */
    static void saveUser(BizApiResponse response, Subscriber subscriber) {
        subscriber.onNext(AccountRepository.getInstance().saveUser((User) response.getData()));
    }
}
