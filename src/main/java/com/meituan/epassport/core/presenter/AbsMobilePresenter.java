/*
 * Runs a mobile-number login through the same Rx flow as the account presenter, but without SMS or
 * Yoda handling. The request comes from the subclass's generateRequest, and every error goes
 * straight to onFailed. The execute overloads let the subclass fill mobileMap and loginInfo, then
 * subscribe a reused RxTask whose callbacks show or dismiss loading and report to the owner. A
 * successful user with a weak password or a sensitive field is held back behind a dialog whose
 * listener later posts success.
 */
package com.meituan.epassport.core.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.meituan.epassport.EpassportException;
import com.meituan.epassport.component.SensetiveModifyFragment;
import com.meituan.epassport.component.WeakPasswordFragment;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.constants.AccountParams;
import com.meituan.epassport.core.RxTask;
import com.meituan.epassport.core.Task;
import com.meituan.epassport.core.basis.BasePresenter;
import com.meituan.epassport.core.basis.LoadingView;
import com.meituan.epassport.core.basis.SimpleDialogFragment;
import com.meituan.epassport.core.error.ErrorDispatcher;
import com.meituan.epassport.core.error.SimpleDialogHelper;
import com.meituan.epassport.core.extra.SoftInputUtils;
import com.meituan.epassport.core.extra.UserHelper;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.ResponseTransformer;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.utils.ClearButtonBinder;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class AbsMobilePresenter implements Task<MobileLoginInfo>,
        RxTask.ObservableCallback<BizApiResponse<User>>, BasePresenter {

    /**
     * Filled by subclasses; execute(Map) lays extra entries over it before a rerun.
     */
    protected Map<String, String> mobileMap = new HashMap<>();
    protected MobileLoginInfo loginInfo;
    private RxTask<BizApiResponse<User>> mLoader;
    /**
     * Built in the constructor and cleared, not replaced, by unSubscribe, so later execute calls
     * can keep adding to it.
     */
    private CompositeSubscription mCompositeSubscription;
    private LoadingView<BizApiResponse<User>> owner;

    private SimpleDialogFragment.ChangeListener<User> weakListener;
    private SimpleDialogFragment.ChangeListener<User> senseListener;

    @SuppressWarnings("all")
    public AbsMobilePresenter(LoadingView<BizApiResponse<User>> view) {
        owner = view;
        mCompositeSubscription = new CompositeSubscription();
        // These listeners call the constructor argument view rather than the owner field, but each
        // one first passes through isAlive, which reads owner.
        weakListener = o -> {
            BizApiResponse<User> response = new BizApiResponse<>(o, null);
            // Sends the user from the weak-password dialog through the sensitive-field check, so a
            // user flagged for both gets that dialog too before success is posted.
            if (filterSensitiveWords(response)) {
                view.onPostSuccess(response);
            }
        };
        senseListener = o -> {
            BizApiResponse<User> response = new BizApiResponse<>(o, null);
            if (isAlive()) {
                view.onPostSuccess(response);
            }
        };
    }

    @Override
    public void unSubscribe() {
        owner.dismissLoading();
        mCompositeSubscription.clear();
    }

    @Override
    public void onDestroy() {
        owner = null;
    }

    @Override
    public boolean isAlive() {
        return SoftInputUtils.isFragmentAlive(owner);
    }

    @Override
    public Observable<BizApiResponse<User>> getObservable() {
        // With no error handlers, any failure from the request or the transformer reaches
        // onFailed; filters run only on emitted items, weak password first.
        return ClearButtonBinder.create(this::execLogin)
                .compose(ResponseTransformer.singletonTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(this::filterWeakPassword)
                .filter(this::filterSensitiveWords);
    }

    private void callChangeDialog() throws EpassportException {
        SimpleDialogHelper.showDialogSafely(owner.getOwnerFragmentManager(), WeakPasswordFragment.class,
                weakListener, null);
    }

    final boolean filterWeakPassword(BizApiResponse<User> res) {
        if (!isNeedWeakPassWord()) {
            return true;
        } else if (!isAlive()) {
            return false;
        }
        // Only a successful response flagged weak is held back. If the dialog cannot be shown, the
        // item passes on to the sensitive-field filter, so the login still finishes.
        boolean shouldPass = res != null && res.isSuccess() && res.getData().isWeakPassword();
        if (shouldPass) {
            UserHelper.saveUser(owner.getActivity(), res.getData());
            try {
                callChangeDialog();
            } catch (EpassportException ex) {
                return true;
            }
            owner.dismissLoading();
            return false;
        }
        return true;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(BizApiResponse<User> response) {
        if (isAlive()) {
            owner.dismissLoading();
            UserHelper.saveUser(owner.getActivity(), response.getData()); // kept for the SDK's signed-in calls
            owner.onPostSuccess(response);
        }
    }

    @Override
    public void onFailed(Throwable e) {
        if (isAlive()) {
            owner.dismissLoading();
            EpassportException exception = ErrorDispatcher.handleException(owner, e);
            owner.onPostFailure(exception);
        }
    }

    @Override
    public void onSubscribe() {
        // Loading is shown on every subscription, including reruns from execute(Map).
        owner.showLoading();
    }

    @Override
    public void execute(MobileLoginInfo accountInfo) {
        initLoginInfo(accountInfo);
        execute();
    }

    final Observable<BizApiResponse<User>> execLogin(String bizExtra,
                                                   String bizTag) {
        // The biz values go into the shared global AccountParams before the subclass builds the
        // request.
        AccountParams params = AccountGlobal.INSTANCE.getAccountParams();
        params.setBizExtra(bizExtra);
        params.setBizTag(bizTag);
        return generateRequest();
    }

    @Override
    public void execute() {
        // The loader is built once; each call adds a new subscription to the composite, skipping
        // null ones.
        if (mLoader == null) {
            mLoader = RxTask.create(this);
        }
        Subscription sb = mLoader.subscribe();
        if (sb != null) {
            mCompositeSubscription.add(sb);
        }
    }

    @Override
    public void execute(final Map<String, String> account) {
        // With a non-empty map, the base fields are rebuilt from the stored loginInfo and then the
        // entries are laid over them; a null or empty map reruns with mobileMap as it stands.
        if (account != null && !account.isEmpty()) {
            initLoginInfo(loginInfo);
            mobileMap.putAll(account);
        }
        execute();
    }

    protected abstract void initLoginInfo(@NonNull MobileLoginInfo accountInfo);

    protected abstract Observable<BizApiResponse<User>> generateRequest();

    protected abstract boolean isNeedWeakPassWord();

    protected boolean filterSensitiveWords(BizApiResponse<User> res) {

        // A dead owner drops the item, and a null response or user passes. If any of the three
        // flags equals 1, the user is saved, the dialog is shown and loading is dismissed before
        // the item is dropped.
        if (!isAlive()) {
            return false;
        } else if (res == null) {
            return true;
        }
        User user = res.getData();
        if (user == null) {
            return true;
        }
        boolean shouldPass = user.getContactSensitive() == 1
                || user.getLoginSensitive() == 1
                || user.getNameSensitive() == 1;
        if (shouldPass) {
            UserHelper.saveUser(owner.getActivity(), res.getData());
            showChangeSensitiveDialog(user);
            owner.dismissLoading();
            return false;
        }
        return true;
    }

    /**
     * Protected so subclasses can show their own dialog. If the dialog cannot be shown, the login
     * is reported as a failure.
     */
    protected void showChangeSensitiveDialog(User data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", data);
        try {
            SimpleDialogHelper.showDialogSafely(owner.getOwnerFragmentManager(), SensetiveModifyFragment.class,
                    senseListener, bundle);
        } catch (EpassportException e) {
            // If the dialog fails, the login is reported as a failure instead of stalling.
            e.printStackTrace();
            owner.onPostFailure(e);
        }
    }
}
