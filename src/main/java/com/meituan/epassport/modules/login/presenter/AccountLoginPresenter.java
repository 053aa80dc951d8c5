/*
 * Runs account-and-password login through one RxJava pipeline. login fills the shared loginParams
 * map and a fresh ErrorInfo, then passes the presenter itself to RxTask as the ObservableCallback.
 * Its getObservable supplies the request stream, and onSubscribe, onNext and onFailed drive the
 * view. The stream sends loginParams, lets LoginErrorHandler and then handleLoginError try to
 * recover from errors, and filters out weak-password results before onNext sees them. The view's
 * login type (0 for the login page, 1 for the password verification flow) decides the request
 * fields and whether results go to the view or to the verify plugin. The small Func classes in
 * this package forward each stage back into this presenter's package-private methods.
 */
package com.meituan.epassport.modules.login.presenter;

import android.support.v4.app.Fragment;

import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.constants.AccountParams;
import com.meituan.epassport.core.RxTask;
import com.meituan.epassport.core.RxTask.ObservableCallback;
import com.meituan.epassport.modules.LoginErrorHandler;
import com.meituan.epassport.modules.login.AccountLoginContract.AccountLoginPresenterContract;
import com.meituan.epassport.modules.login.AccountLoginContract.AccountLoginView;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.errorhanding.ApiExceptionMapper;
import com.meituan.epassport.network.errorhanding.BizApiException;
import com.meituan.epassport.network.errorhanding.ErrorHandler;
import com.meituan.epassport.network.errorhanding.ErrorInfo;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.network.ResponseTransformer;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.network.restfulapi.PassportApi;
import com.meituan.epassport.base.SchedulerProvider;
import com.meituan.epassport.plugins.callbacks.PluginRegistry;
import com.meituan.epassport.utils.ClearButtonBinder;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class AccountLoginPresenter implements ObservableCallback, AccountLoginPresenterContract {

    /**
     * Value forced into part_type when the login type is 1, replacing the value taken from the
     * login info.
     */
    private static final String DEFAULT_PART_TYPE = "0";
    /**
     * Set by the three-argument constructor or by injection; the two-argument constructor leaves
     * it null until the members injector runs, so login must not start before then.
     */
    @Inject
    PassportApi restApi;
    private AccountLoginView view;
    private CompositeSubscription subscriptions;
    private SchedulerProvider schedulerProvider;
    /**
     * Kept from the last buildParams so handleResponse can pass it to showLoginInfo.
     */
    private AccountLoginInfo loginInfo;
    /**
     * Request body read by requestLogin, LoginErrorHandler and the 2002 dialog; it is cleared and
     * refilled on every login, so a login started while another runs changes what the earlier
     * one's later stages read.
     */
    private Map<String, String> loginParams = new HashMap<>();
    /**
     * Collects the error code and messages for one attempt; null until the first login, which is
     * why each use checks for null.
     */
    private ErrorInfo errorHandler;

    public AccountLoginPresenter(AccountLoginView view, PassportApi restApi, SchedulerProvider schedulerProvider) {
        this.view = view;
        this.restApi = restApi;
        this.schedulerProvider = schedulerProvider;
        this.subscriptions = new CompositeSubscription();
    }

    public AccountLoginPresenter(AccountLoginView view, SchedulerProvider schedulerProvider) {
        this.view = view;
        this.schedulerProvider = schedulerProvider;
        this.subscriptions = new CompositeSubscription();
    }

    @Override
    public void login(final AccountLoginInfo accountLoginInfo) {
        // Params must exist before subscribing, because every stage of getObservable reads
        // loginParams and errorHandler.
        buildParams(accountLoginInfo);

        // If RxTask returns null, nothing is tracked and cancel has nothing to stop for this call.
        Subscription subscription = RxTask.create(this).subscribe();
        if (subscription != null) {
            this.subscriptions.add(subscription);
        }
    }

    @Override
    public void cancel() {
        // clear unsubscribes every tracked request but keeps the composite usable, so login can
        // run again afterwards.
        this.subscriptions.clear();
    }

    private void buildParams(AccountLoginInfo accountLoginInfo) {
        loginParams.clear();
        // toString throws if getLogin or getPassword returns null.
        loginParams.put("login", accountLoginInfo.getLogin().toString());
        loginParams.put("password", accountLoginInfo.getPassword().toString());
        // Written first, then replaced by DEFAULT_PART_TYPE when the login type is 1.
        loginParams.put("part_type", "" + accountLoginInfo.getPartType());
        if (view.getLoginType() == 1) {
            loginParams.put("part_type", DEFAULT_PART_TYPE);
            // Type 1 sends the global background source and no part_key.
            loginParams.put("dynamic_bg_source", "" + AccountGlobal.INSTANCE.getVerifyBgsource());
        } else {
            // If getPartKey returns null, the concatenation writes the text "null".
            loginParams.put("part_key", "" + accountLoginInfo.getPartKey());
            loginParams.put("dynamic_bg_source", "");
        }
        loginParams.put("remember_password", accountLoginInfo.getRememberPwd() + "");

        loginInfo = accountLoginInfo;
        // A new ErrorInfo per attempt, so messages appended during error handling never carry over
        // from an earlier login.
        errorHandler = new ErrorInfo();
    }

    /**
     * Entry used by CredentialsLoginFunc; the two strings are whatever ClearButtonBinder passes
     * in.
     */
    final Observable<BizApiResponse<User>> loginWithCredentials(final String login, final String password) {
        return requestLogin(login, password);
    }

    public Observable<BizApiResponse<User>> requestLogin(final String login, final String password) {
        // The two arguments are only stored into the global AccountParams as biz extra and tag;
        // the request itself is built solely from loginParams.
        AccountParams accountParams = AccountGlobal.INSTANCE.getAccountParams();
        accountParams.setBizExtra(login);
        accountParams.setBizTag(password);
        return restApi.loginV3(loginParams);
    }

    /**
     * First recovery stage: hands the view, params, API and ErrorInfo to LoginErrorHandler; any
     * error its observable emits moves on to handleLoginError.
     */
    Observable<BizApiResponse<User>> handleError(Throwable throwable) {
        return LoginErrorHandler.handle(view, throwable, loginParams, restApi, errorHandler);
    }

    /**
     * 遇到 2002 时弹出验证框并结束当前流程，其余错误继续向下传递
     *
     * @param other 上次错误对象
     */
    Observable<BizApiResponse<User>> handleLoginError(Throwable other) {
        // Example: a ServerException with code 2002 hides progress, records 2002 in ErrorInfo as
        // consumed, and opens the masked-phone dialog. It then ends the stream with no item and no
        // error, so neither onNext nor onFailed runs. Any other error, including other server
        // codes, is re-emitted toward onFailed.
        if (other instanceof ServerException) {
            ServerException serverException = (ServerException) other;
            if (serverException.code == 2002) {
                view.showProgress(false);
                if (errorHandler != null) {
                    errorHandler.setErrorCode(2002);
                    errorHandler.setConsumed(true);
                    errorHandler.appendErrorMessage(other.getMessage());
                }
                // For login type 1 no part_key was put, so that argument is null.
                view.showMaskedVerifyDialog(loginParams.get("login"), loginParams.get("password"), serverException.getMaskMobile(), loginParams.get("part_key"), loginParams.get("dynamic_bg_source"), loginParams.get("part_type"));
                return Observable.empty();
            }
        }
        return Observable.error(other);
    }

    /**
     * Filter stage: true lets the response reach onNext, false drops it. Type 1 always passes. For
     * other types a successful response is saved (type 0 only), and a weak password hides
     * progress, shows the prompt and drops the response. Unsuccessful or null responses pass.
     * getData is assumed non-null on success.
     */
    Boolean checkWeakPassword(BizApiResponse<User> responseData) {
        boolean validate = true;
        if (view.getLoginType() == 1) {
            validate = true;
        } else {
            if (responseData != null && responseData.isSuccess()) {
                if (view.getLoginType() == 0) {
                    // For type 0 the user is saved here and saved again in handleResponse when the
                    // password is not weak.
                    this.view.saveUser(responseData.getData());
                }
                if (responseData.getData().isWeakPassword()) {
                    view.showProgress(false);
                    this.view.showWeakPasswordPrompt(view.getLoginType());
                    validate = false;
                }
            }
        }
        return validate;
    }

    @Override
    public Observable getObservable() {
        // Stage order matters: both observeOn calls put the error handlers and the filter on the
        // main thread, since they touch the view. handleLoginError comes after handleError, so it
        // sees only errors LoginErrorHandler did not recover.
        return ClearButtonBinder.create(CredentialsLoginFunc.create(this))
                .compose(ResponseTransformer.<User>singletonTransformer()).observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(HandleErrorFunc.create(this)).observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(HandleLoginErrorFunc.create(this)).filter(CheckWeakPasswordFunc.create(this));
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onSubscribe() {
        // Each path that ends the flow (handleResponse, onFailed, the 2002 dialog, the
        // weak-password prompt) hides this progress again.
        view.showProgress(true);
    }

    @Override
    public void onNext(Object response) {
        // Unchecked cast; getObservable only emits BizApiResponse<User>.
        handleResponse((BizApiResponse<User>) response);
    }

    public void handleResponse(BizApiResponse<User> response) {
        view.showProgress(false);
        User userInfo = response.getData();
        // Type 0 saves and reports the user and navigates; type 1 hands the user to the verify
        // plugin and needs the view to be a Fragment; any other type only hides progress.
        switch (this.view.getLoginType()) {
            case 0:
                this.view.saveUser(response.getData());
                this.view.showLoginInfo(loginInfo);
                this.view.navigateAfterLogin(userInfo);
                break;
            case 1:
                Fragment fragment = (Fragment) view;
                PluginRegistry.getInstance().getVerifyPlugin().onPasswordVerifySuccess(fragment.getActivity(), userInfo);
                break;
        }
    }

    @Override
    public void onFailed(Throwable error) {
        this.view.showProgress(false);
        // The generic error display runs for every login type before the type-specific branch.
        ErrorHandler.showErrorWithType(this.view, error, this.view.getLoginType());

        switch (this.view.getLoginType()) {
            case 0:
                // For type 0 ErrorInfo gets the raw message here and then the mapped code and
                // display message in showBizError, so it ends up holding both messages.
                BizApiException bizApiException = ApiExceptionMapper.toBizApiException(error);
                if (errorHandler != null) {
                    errorHandler.appendErrorMessage(error.getMessage());
                }
                showBizError(bizApiException);
                this.view.showLoginError(error);
                break;
            case 1:
                Fragment fragment = (Fragment) view;
                PluginRegistry.getInstance().getVerifyPlugin().onPasswordVerifyFailed(fragment.getActivity(), error);
                break;
        }
    }

    /**
     * Does nothing if no login has created an ErrorInfo yet; otherwise tags it with the mapped
     * code and this class before passing it to showError.
     */
    private void showBizError(BizApiException bizApiException) {
        if (errorHandler != null) {
            errorHandler.setErrorCode(bizApiException.getCode());
            errorHandler.appendErrorMessage(bizApiException.getShowMessage());
            errorHandler.setErrorClass(AccountLoginPresenter.class);
            view.showError(errorHandler);
        }

    }
}
