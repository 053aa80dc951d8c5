/*
 * Runs an account-and-password login as an Rx pipeline. The pipeline posts mAccountMap through the
 * injected PassportApi and reports to a LoadingView owner. execute lets the subclass fill the
 * request through initPassportData, then subscribes a lazily built RxTask whose callbacks show or
 * dismiss loading and post success or failure. On the way, server errors can turn into an SMS
 * dialog or a Yoda check, and a returned user with a weak password or a sensitive profile field is
 * held back behind a dialog. SMS and Yoda results rerun the login with extra map entries, while
 * the other two dialogs end by calling onPostSuccess.
 */
package com.meituan.epassport.core.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.meituan.epassport.EpassportException;
import com.meituan.epassport.component.SMSVerificationFragment;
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
import com.meituan.epassport.core.error.YodaHelper;
import com.meituan.epassport.core.extra.SoftInputUtils;
import com.meituan.epassport.core.extra.UserHelper;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.ResponseTransformer;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.network.restfulapi.PassportApi;
import com.meituan.epassport.utils.ClearButtonBinder;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

public abstract class AbsAccountPresenter implements Task<AccountLoginInfo>,
        RxTask.ObservableCallback<BizApiResponse<User>>, BasePresenter {

    @Inject
    PassportApi mPassportApi;

    /**
     * Request body sent as-is to loginV5; callSMSVerificationDialog reads entries such as "login",
     * "password" and "part_key" back from it, and retries overlay codes onto it.
     */
    protected Map<String, String> mAccountMap = new HashMap<>();
    protected AccountLoginInfo mLoginInfo;
    private RxTask<BizApiResponse<User>> mLoader;
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    private LoadingView<BizApiResponse<User>> owner;
    private SimpleDialogFragment.ChangeListener<Map<String, String>> smsListener;
    private SimpleDialogFragment.ChangeListener<User> weakListener;
    private SimpleDialogFragment.ChangeListener<User> senseListener;
    private YodaHelper.YodaConfig mYodaMessage;
    /**
     * Set by the Yoda callback just before its retry and read and reset by onSubscribe, so only
     * that one subscription skips showLoading.
     */
    private boolean callFromYoda;

    @SuppressWarnings("all")
    public AbsAccountPresenter(LoadingView<BizApiResponse<User>> owner) {
        this.owner = owner;
        // Gets the entries produced by the SMS dialog and runs the login again with them merged
        // through execute(Map), but only while the owner is alive.
        smsListener = o -> {
            Map<String, String> m = o;
            if (isAlive()) {
                execute(m);
            }
        };
        // The user is wrapped in a response whose second argument is null and sent through the
        // sensitive-field check, so a user flagged for both gets the second dialog before success
        // is posted.
        weakListener = o -> {
            BizApiResponse<User> response = new BizApiResponse<>(o, null);
            if (filterSensitiveWords(response)) {
                owner.onPostSuccess(response);
            }
        };
        senseListener = o -> {
            BizApiResponse<User> response = new BizApiResponse<>(o, null);
            if (isAlive()) {
                owner.onPostSuccess(response);
            }
        };
    }

    @Override
    public Observable<BizApiResponse<User>> getObservable() {
        // Order matters: results move to the main thread before the error handlers, which show
        // dialogs. An error not taken by the SMS handler falls through to the Yoda handler, and
        // anything left reaches onFailed. When a handler returns empty, the stream ends without an
        // item, so neither success nor failure is posted and the dialog's listener carries the
        // flow on. The weak-password filter runs before the sensitive-field filter.
        return ClearButtonBinder.create(this::execLogin)
                .compose(ResponseTransformer.singletonTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(this::onErrorSMSVerification)
                .onErrorResumeNext(this::onErrorYodaVerification)
                .filter(this::filterWeakPassword)
                .filter(this::filterSensitiveWords);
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
            // ErrorDispatcher turns the throwable into the EpassportException that is passed to
            // the owner.
            EpassportException exception = ErrorDispatcher.handleException(owner, e);
            owner.onPostFailure(exception);
        }
    }

    @Override
    public void onSubscribe() {
        // the retry started after Yoda verification shows no loading indicator
        if (!callFromYoda) {
            owner.showLoading();
        } else {
            callFromYoda = false;
        }
    }

    @Override
    public void execute(AccountLoginInfo accountInfo) {
        initPassportData(accountInfo);
        execute();
    }

    @Override
    public void execute() {
        // The loader is built once and reused. Each call makes a new subscription, which is kept
        // in the composite so unSubscribe can cancel every running request; a null subscription is
        // not added.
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
        // With a non-empty map, the base parameters are rebuilt from the stored mLoginInfo and the
        // extra entries are laid over them, replacing any equal keys. For example, the Yoda
        // callback adds request_code and response_code. A null or empty map reruns the login with
        // the current map unchanged.
        if (account != null && !account.isEmpty()) {
            initPassportData(mLoginInfo);
            mAccountMap.putAll(account);
        }
        execute();
    }

    @Override
    public void unSubscribe() {
        // clear cancels the subscriptions but keeps the composite usable for later execute calls.
        mCompositeSubscription.clear();
        owner.dismissLoading();
    }

    @Override
    public boolean isAlive() {
        // Every callback checks this before it touches owner.
        return SoftInputUtils.isFragmentAlive(owner);
    }

    final Observable<BizApiResponse<User>> execLogin(String bizExtra,
                                                   String bizTag) {
        // The biz values are written into the shared global AccountParams before the request is
        // made; the request itself carries only mAccountMap.
        AccountParams params = AccountGlobal.INSTANCE.getAccountParams();
        params.setBizExtra(bizExtra);
        params.setBizTag(bizTag);
        return mPassportApi.loginV5(mAccountMap);
    }

    final boolean filterWeakPassword(BizApiResponse<User> res) {
        // When the subclass turns the check off, every item passes; when the owner is gone, the
        // item is dropped.
        if (!isNeedWeakPassWord()) {
            return true;
        } else if (!isAlive()) {
            return false;
        }
        // Only a successful response whose user is flagged weak is held back. If the dialog cannot
        // be shown, the item passes on to the sensitive-field filter so the login is not lost;
        // otherwise loading is dismissed and the weak-password listener finishes the flow.
        boolean shouldPass = res != null && res.isSuccess() && res.getData().isWeakPassword();
        if (shouldPass) {
            UserHelper.saveUser(owner.getActivity(), res.getData());
            try {
                callWeakPassword();
            } catch (EpassportException ex) {
                return true;
            }
            owner.dismissLoading();
            return false;
        }
        return true;
    }

    final Observable<BizApiResponse<User>> onErrorSMSVerification(Throwable throwable) {
        // With a dead owner the error is passed on unchanged, and onFailed then posts nothing.
        if (!isAlive()) {
            return Observable.error(throwable);
        }
        if (throwable instanceof ServerException) {
            ServerException e = (ServerException) throwable;
            // the server asks for SMS verification before logging in
            if (e.code == 2002) {
                try {
                    // If the dialog cannot be shown, its EpassportException replaces the server
                    // error and moves on to the Yoda handler and then to onFailed.
                    callSMSVerificationDialog(e);
                } catch (EpassportException ex) {
                    return Observable.error(ex);
                }
                owner.dismissLoading();
                return Observable.empty();
            }
        }
        return Observable.error(throwable);
    }

    final Observable<BizApiResponse<User>> onErrorYodaVerification(Throwable throwable) {
        if (!isAlive()) {
            return Observable.error(throwable);
        }
        // isNeedYoda also builds and stores mYodaMessage, so it must run before showYodaVerify
        // reads that field.
        if (throwable instanceof ServerException && isNeedYoda((ServerException) throwable)) {
            try {
                YodaHelper.showYodaVerify(owner.getActivity(), mYodaMessage);
            } catch (Exception ex) {
                return Observable.error(ex);
            }
            owner.dismissLoading();
            return Observable.empty();
        }
        return Observable.error(throwable);
    }

    private void callWeakPassword() throws EpassportException {
        SimpleDialogHelper.showDialogSafely(owner.getOwnerFragmentManager(), WeakPasswordFragment.class,
                weakListener, null);
    }

    private void callSMSVerificationDialog(ServerException exception) throws EpassportException {
        Bundle bundle = new Bundle();
        // Request-map keys are copied into the dialog arguments under other names, for example
        // part_key becomes partKey; a missing key gives null.
        bundle.putString("login", mAccountMap.get("login"));
        bundle.putString("password", mAccountMap.get("password"));
        bundle.putString("maskmobile", exception.getMaskMobile());

        bundle.putString("partKey", mAccountMap.get("part_key"));
        bundle.putString("partType", mAccountMap.get("part_type"));
        bundle.putString("mBgSource", mAccountMap.get("dynamic_bg_source"));
        SimpleDialogHelper.showDialogSafely(owner.getOwnerFragmentManager(), SMSVerificationFragment.class,
                smsListener, bundle);
    }

    private boolean isNeedYoda(ServerException e) {
        // The Yoda check is used only if the subclass allows it and the config built from the
        // exception is valid. The callback sets callFromYoda before execute(map), so the retry's
        // onSubscribe skips the loading indicator.
        if (isNeedYoda()) {
            YodaHelper.YodaConfig.YodaConfigBuilder config = YodaHelper.buildYodaConfig(e);
            if (config.isValid()) {
                //noinspection all
                config.setCallback((Func2<String, String, Void>) (s, s2) -> {
                    callFromYoda = true;
                    Map<String, String> map = new HashMap<>();
                    map.put("request_code", s);
                    map.put("response_code", s2);
                    execute(map);
                    return null;
                });
                mYodaMessage = config.build();
                return true;
            }
        }
        return false;
    }

    /**
     * Called by execute(AccountLoginInfo), and again with mLoginInfo before a retry's extra
     * entries are laid over the map.
     */
    protected abstract void initPassportData(@NonNull AccountLoginInfo accountInfo);

    protected abstract boolean isNeedYoda();

    protected abstract boolean isNeedWeakPassWord();

    /**
     * A null response or a null user passes. If any of the three flags equals 1, the user is
     * saved, the dialog is shown, loading is dismissed and the item is dropped. For example,
     * loginSensitive 1 with the other two flags at 0 holds the item back. A dead owner also drops
     * the item.
     */
    protected boolean filterSensitiveWords(BizApiResponse<User> res) {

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

    protected void showChangeSensitiveDialog(User data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", data);
        try {
            SimpleDialogHelper.showDialogSafely(owner.getOwnerFragmentManager(), SensetiveModifyFragment.class,
                    senseListener, bundle);
        } catch (EpassportException e) {
            // A failure here is logged and reported as a failure, so the held-back login does
            // not stall.
            e.printStackTrace();
            owner.onPostFailure(e);
        }
    }

    @Override
    public void onDestroy() {
        // Drops the view reference; later callbacks go through isAlive with a null owner.
        owner = null;
    }
}
