/*
 * Sends a password-change request on behalf of a loading view and routes the outcome back to that
 * view. changePassword puts the two passwords into a map and passes a callback to
 * ClearButtonBinder.create; that callback calls requestChange. The resulting chain runs on the io
 * scheduler, shows loading when subscribed and delivers results on the main thread. Both result
 * paths check isAlive first, then dismiss loading. They then either hand the response to the view
 * or show a network toast. Every subscription goes into one CompositeSubscription, so unSubscribe
 * can cancel all pending requests, and onDestroy drops the view reference.
 */
package com.meituan.epassport.component;

import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.R;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.constants.AccountParams;
import com.meituan.epassport.core.basis.BasePresenter;
import com.meituan.epassport.core.basis.LoadingView;
import com.meituan.epassport.core.extra.SoftInputUtils;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.network.model.IntResult;
import com.meituan.epassport.network.restfulapi.PassportApi;
import com.meituan.epassport.utils.ClearButtonBinder;
import com.meituan.epassport.utils.ToastUtils;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * 改密
 */
public class ChangePasswordPresenter implements BasePresenter<BizApiResponse<IntResult>> {

    /**
     * Filled by ChangePasswordPresenterInjector, so it must be injected before changePassword
     * runs; otherwise requestChange calls resetPassword on a null field.
     */
    @Inject
    PassportApi apiService;
    private LoadingView<BizApiResponse<IntResult>> view;
    /**
     * Collects each request's subscription; clear() in unSubscribe cancels them all while keeping
     * the composite usable for later requests.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    public ChangePasswordPresenter(LoadingView<BizApiResponse<IntResult>> view) {
        this.view = view;
        this.subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    /**
     * Sends the old and new password as oldpassword and newpassword. The request is built inside
     * the callback given to ClearButtonBinder.create, which supplies bizExtra and bizTag.
     */
    public void changePassword(String oldPws, String newPws) {
        // Declared final so the anonymous Func2 below can capture it; the same map instance is
        // passed to requestChange.
        final HashMap<String, String> map = new HashMap<>();
        map.put("oldpassword", oldPws);
        map.put("newpassword", newPws);

        Subscription subscription = ClearButtonBinder.create(new Func2<String, String, Observable<BizApiResponse<IntResult>>>() {
            @Override
            public Observable<BizApiResponse<IntResult>> call(String bizExtra, String bizTag) {
                return requestChange(map, bizExtra, bizTag);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoading();
                    }
                })
                .subscribe(new Action1<BizApiResponse<IntResult>>() {
                    @Override
                    public void call(BizApiResponse<IntResult> response) {
                        onChangeSuccess(response);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onChangeError(throwable);
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Stores bizExtra and bizTag on the AccountParams from AccountGlobal.INSTANCE first, then
     * returns resetPassword called with the oldpassword/newpassword map.
     */
    final Observable<BizApiResponse<IntResult>> requestChange(HashMap<String, String> params, String bizExtra, String bizTag) {
        AccountParams accountParams = AccountGlobal.INSTANCE.getAccountParams();
        accountParams.setBizExtra(bizExtra);
        accountParams.setBizTag(bizTag);
        return apiService.resetPassword(params);
    }

    final void showLoading() {
        view.showLoading();
    }

    /**
     * The response is forwarded as is; its data is not inspected, so every emitted response
     * reaches onPostSuccess.
     */
    private void onChangeSuccess(BizApiResponse response) {
        if (isAlive()) {
            view.dismissLoading();
            view.onPostSuccess(response);
        }
    }

    /**
     * Every error type ends in the same network-unavailable toast, using the view's activity for
     * both the context and the string lookup; nothing happens once isAlive is false.
     */
    private void onChangeError(Throwable throwable) {
        if (isAlive()) {
            view.dismissLoading();
            FragmentActivity activity = view.getActivity();
            ToastUtils.show(activity, activity.getString(R.string.network_unavailable_please_check));
        }
    }

    @Override
    public boolean isAlive() {
        // Liveness is decided entirely by SoftInputUtils.isFragmentAlive on the current view
        // reference.
        return SoftInputUtils.isFragmentAlive(view);
    }

    @Override
    public void onDestroy() {
        this.view = null;
    }

    @Override
    public void unSubscribe() {
        // Clearing unsubscribes pending requests, so their callbacks no longer fire; loading is
        // then dismissed here, because no callback will do it.
        subscriptions.clear();
        view.dismissLoading();
    }
}
