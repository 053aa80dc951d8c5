/*
 * Sends a change-of-login request and reports the outcome to a ChangeAccountContract.View2.
 * changeAccount builds the request body, then lets ClearButtonBinder.create produce the request
 * Observable from a function. That function stores bizExtra and bizTag in the shared AccountParams
 * and calls PassportApi.resetLogin. Each response is filtered through canChangeAccount, and the
 * view's progress, success, failure and network toast are driven on the UI scheduler. Every
 * subscription goes into one CompositeSubscription, which release clears.
 */
package com.meituan.epassport.modules.reset.account;

import android.content.Context;

import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.R;
import com.meituan.epassport.base.SchedulerProvider;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.constants.AccountParams;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.network.model.IntResult;
import com.meituan.epassport.network.restfulapi.PassportApi;
import com.meituan.epassport.plugins.datasource.AccountRepository;
import com.meituan.epassport.theme.ThemeConfig;
import com.meituan.epassport.utils.ClearButtonBinder;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

public class ChangeAccountPresenter implements ChangeAccountContract.Presenter {
    private SchedulerProvider schedulerProvider;
    private ChangeAccountContract.View2 view;
    private CompositeSubscription subscriptions;

    @Inject
    PassportApi restfulApi;

    public ChangeAccountPresenter(ChangeAccountContract.View2 view, SchedulerProvider provider) {
        this.view = view;
        this.schedulerProvider = provider;
        this.subscriptions = new CompositeSubscription();
    }

    public ChangeAccountPresenter(ChangeAccountContract.View2 view, PassportApi restfulApi, SchedulerProvider provider) {
        this.view = view;
        this.restfulApi = restfulApi;
        this.schedulerProvider = provider;
        this.subscriptions = new CompositeSubscription();
    }

    @Override
    public void changeAccount(String newAccount) {
        final HashMap<String, String> requestBody = new HashMap<String, String>();
        // The server receives the new login under the key newlogin. The map is final so that the
        // inner function can read it.
        requestBody.put("newlogin", newAccount);

        final Subscription subscribe = ClearButtonBinder.create(new Func2<String, String, Observable<BizApiResponse<IntResult>>>() {
            public Observable<BizApiResponse<IntResult>> resetLoginWith(String bizExtra, String bizTag) {
                AccountParams accountParams = AccountGlobal.INSTANCE.getAccountParams();
                // These writes change the global AccountParams and are made before resetLogin is
                // called.
                accountParams.setBizExtra(bizExtra);
                accountParams.setBizTag(bizTag);
                return ChangeAccountPresenter.this.restfulApi.resetLogin(requestBody);
            }

            @Override
            public Observable<BizApiResponse<IntResult>> call(String bizExtra, String bizTag) {
                return resetLoginWith(bizExtra, bizTag);
            }
        })
                .filter(CanChangeAccountFunc.getInstance()).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui()).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs when the chain is subscribed, before any response arrives.
                        // subscribeOn(io) moves the request work off the UI thread, and
                        // observeOn(ui) delivers results back on the UI thread, so these view
                        // calls touch widgets there.
                        view.showProgress(true);
                    }
                }).subscribe(new Action1<BizApiResponse<IntResult>>() {
                    @Override
                    public void call(BizApiResponse<IntResult> intResultBizApiResponse) {
                        onResult(intResultBizApiResponse);
                    }

                    void onResult(BizApiResponse<IntResult> response) {
                        // Only responses for which canChangeAccount returned true reach this
                        // point; a filtered-out response calls neither this method nor onError.
                        view.showProgress(false);
                        // When isSuccess is false, the whole response goes to changeFailed so the
                        // view can build its error text from it.
                        if (response.isSuccess()) {
                            view.changeSuccess();
                        } else {
                            view.changeFailed(response);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onError(throwable);
                    }

                    void onError(Throwable throwable) {
                        view.showProgress(false);
                        // Every throwable, whatever its kind, gets the same network-unavailable
                        // toast.
                        view.showToast(R.string.network_unavailable_please_check);
                    }
                });

        // Kept so that release can cancel a request that is still in flight when the view goes
        // away.
        subscriptions.add(subscribe);
    }

    /**
     * The response itself is never read. With the data source off the result is always true;
     * otherwise it is the result of saving the SDK's current user to AccountRepository, so a
     * failed save drops the response from the chain.
     */
    static Boolean canChangeAccount(BizApiResponse response) {
        Boolean saved = true;
        if (!ThemeConfig.isDataSourceEnabled()) {
            return saved;
        }

        Context context = EPassportSDK.getInstance().getContext();
        saved = AccountRepository.getInstance().saveUser(EPassportSDK.getInstance().getUser(context));
        return saved;
    }

    @Override
    public void release() {
        // clear unsubscribes everything but leaves the composite usable, so changeAccount can
        // still add to it afterwards.
        this.subscriptions.clear();
    }
}
