package com.meituan.epassport.modules.password.presenter;

import android.text.TextUtils;

import com.meituan.epassport.R;
import com.meituan.epassport.base.SchedulerProvider;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.modules.password.contract.FindPasswordPresenter;
import com.meituan.epassport.modules.password.contract.FindPasswordView;
import com.meituan.epassport.modules.password.model.AccInfo;
import com.meituan.epassport.modules.password.model.PhoneInfo;
import com.meituan.epassport.network.ResponseTransformer;
import com.meituan.epassport.network.errorhanding.ErrorHandler;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.network.restfulapi.PassportApi;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

/**
 * Runs the find-password steps against /findaccount and /bizverify. The SMS code the user typed
 * and the chosen account are kept between the steps. restfulApi is set by
 * PresenterMembersInjector.
 */
public class FindPasswordPresenterImpl implements FindPasswordPresenter {

    @Inject
    PassportApi restfulApi;

    private final FindPasswordView view;
    private final SchedulerProvider schedulerProvider;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    private String login;
    private String tenant;
    private String mobile;
    private String interCode;
    private String smsCode;

    public FindPasswordPresenterImpl(FindPasswordView view, SchedulerProvider schedulerProvider) {
        this.view = view;
        this.schedulerProvider = schedulerProvider;
    }

    private Map<String, String> accountParams() {
        Map<String, String> params = new HashMap<>();
        params.put("login", login);
        params.put("part_key", tenant == null ? "" : tenant);
        params.put("part_type", String.valueOf(AccountGlobal.INSTANCE.getAccountParams().getPartType()));
        return params;
    }

    private Map<String, String> mobileParams() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("intercode", interCode);
        return params;
    }

    /**
     * Subscribes on io, delivers on the main thread with the progress shown meanwhile; a captcha
     * error reopens the request after the captcha dialog, other errors go to onRequestError.
     */
    private <T> void run(final Func1<Map<String, String>, Observable<BizApiResponse<T>>> request,
                         final Map<String, String> params, Action1<BizApiResponse<T>> onSuccess) {
        subscriptions.add(request.call(params)
                .compose(ResponseTransformer.<T>singletonTransformer())
                .onErrorResumeNext(new Func1<Throwable, Observable<BizApiResponse<T>>>() {
                    @Override
                    public Observable<BizApiResponse<T>> call(Throwable throwable) {
                        return ErrorHandler.retryWithCaptcha(view, throwable, R.color.biz_theme_color,
                                new Func2<String, String, Observable<BizApiResponse<T>>>() {
                                    @Override
                                    public Observable<BizApiResponse<T>> call(String captchaCode, String captchaToken) {
                                        Map<String, String> retry = new HashMap<>(params);
                                        retry.put("captcha_code", captchaCode);
                                        retry.put("captcha_v_token", captchaToken);
                                        return request.call(retry).compose(ResponseTransformer.<T>singletonTransformer());
                                    }
                                });
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(ProgressAction.create(this, true))
                .doOnTerminate(ProgressAction.create(this, false))
                .subscribe(onSuccess, ErrorAction.create(this)));
    }

    @Override
    public void verifyAccount(String tenant, String login) {
        if (TextUtils.isEmpty(login) || (AccountGlobal.INSTANCE.isERP() && TextUtils.isEmpty(tenant))) {
            view.showToast(R.string.verify_account_error_erp);
            return;
        }
        this.tenant = tenant;
        this.login = login;
        run(new Func1<Map<String, String>, Observable<BizApiResponse<PhoneInfo>>>() {
            @Override
            public Observable<BizApiResponse<PhoneInfo>> call(Map<String, String> params) {
                return restfulApi.getMaskedMobile(params);
            }
        }, accountParams(), new Action1<BizApiResponse<PhoneInfo>>() {
            @Override
            public void call(BizApiResponse<PhoneInfo> response) {
                view.getMaskPhoneSuccess(response.getData());
                view.showNextPager();
            }
        });
    }

    /**
     * The account's SMS code goes to its bound phone; the service has no voice variant for it, so
     * the flag changes nothing.
     */
    @Override
    public void sendSmsPassword(boolean voice) {
        Map<String, String> params = accountParams();
        run(new Func1<Map<String, String>, Observable<BizApiResponse<com.meituan.epassport.modules.password.model.PhoneResult>>>() {
            @Override
            public Observable<BizApiResponse<com.meituan.epassport.modules.password.model.PhoneResult>> call(Map<String, String> p) {
                return restfulApi.sendAccountSmsCode(p);
            }
        }, params, ResponseAction.create(this));
    }

    @Override
    public void verifyCaptcha(final String smsCode) {
        if (TextUtils.isEmpty(smsCode)) {
            view.showToast(R.string.biz_please_captcha_number);
            return;
        }
        Map<String, String> params = accountParams();
        params.put("sms_code", smsCode);
        run(new Func1<Map<String, String>, Observable<BizApiResponse<com.meituan.epassport.modules.password.model.PhoneResult>>>() {
            @Override
            public Observable<BizApiResponse<com.meituan.epassport.modules.password.model.PhoneResult>> call(Map<String, String> p) {
                return restfulApi.verifyAccountSmsCode(p);
            }
        }, params, new Action1<BizApiResponse<com.meituan.epassport.modules.password.model.PhoneResult>>() {
            @Override
            public void call(BizApiResponse<com.meituan.epassport.modules.password.model.PhoneResult> response) {
                FindPasswordPresenterImpl.this.smsCode = smsCode;
                view.showNextPager();
            }
        });
    }

    @Override
    public void resetPassword(String password) {
        reset(password, accountParams());
    }

    @Override
    public void sendSmsCode(final String mobile, final String interCode) {
        this.mobile = mobile;
        this.interCode = interCode;
        run(new Func1<Map<String, String>, Observable<BizApiResponse<com.meituan.epassport.modules.password.model.PhoneResult>>>() {
            @Override
            public Observable<BizApiResponse<com.meituan.epassport.modules.password.model.PhoneResult>> call(Map<String, String> p) {
                return restfulApi.sendSmsCode(p);
            }
        }, mobileParams(), new Action1<BizApiResponse<com.meituan.epassport.modules.password.model.PhoneResult>>() {
            @Override
            public void call(BizApiResponse<com.meituan.epassport.modules.password.model.PhoneResult> response) {
                view.countdownSmsCode();
            }
        });
    }

    @Override
    public void verifyPhone(final String smsCode, String mobile, String interCode) {
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(smsCode)) {
            view.showToast(TextUtils.isEmpty(mobile) ? R.string.biz_please_input_phone_number : R.string.biz_please_captcha_number);
            return;
        }
        this.mobile = mobile;
        this.interCode = interCode;
        this.smsCode = smsCode;
        Map<String, String> params = mobileParams();
        params.put("sms_code", smsCode);
        run(new Func1<Map<String, String>, Observable<BizApiResponse<AccInfo>>>() {
            @Override
            public Observable<BizApiResponse<AccInfo>> call(Map<String, String> p) {
                return restfulApi.listAccountsByMobile(p);
            }
        }, params, new Action1<BizApiResponse<AccInfo>>() {
            @Override
            public void call(BizApiResponse<AccInfo> response) {
                view.showAccountList(response.getData());
                view.showNextPager();
            }
        });
    }

    @Override
    public void selectLogin(String login) {
        this.login = login;
    }

    @Override
    public void selectTenant(String tenant) {
        this.tenant = tenant;
    }

    @Override
    public void resetPhonePassword(String password) {
        Map<String, String> params = accountParams();
        params.putAll(mobileParams());
        reset(password, params);
    }

    private void reset(String password, Map<String, String> params) {
        if (TextUtils.isEmpty(password)) {
            view.showToast(R.string.biz_please_input_password);
            return;
        }
        params.put("sms_code", smsCode);
        params.put("password", password);
        run(new Func1<Map<String, String>, Observable<BizApiResponse<com.meituan.epassport.modules.password.model.PhoneResult>>>() {
            @Override
            public Observable<BizApiResponse<com.meituan.epassport.modules.password.model.PhoneResult>> call(Map<String, String> p) {
                return restfulApi.resetAccountPassword(p);
            }
        }, params, new Action1<BizApiResponse<com.meituan.epassport.modules.password.model.PhoneResult>>() {
            @Override
            public void call(BizApiResponse<com.meituan.epassport.modules.password.model.PhoneResult> response) {
                view.showFinishDialog();
            }
        });
    }

    @Override
    public void detach() {
        subscriptions.clear();
    }

    void onRequestError(Throwable throwable) {
        ErrorHandler.showError(view, throwable);
    }

    // Reached from the helper classes of this package (ProgressAction, ResponseAction, ...).

    static void access$5900(FindPasswordPresenterImpl presenter, boolean show) {
        presenter.view.showProgress(show);
    }

    /** The account SMS code was sent: the send button counts down. */
    static void access$5700(FindPasswordPresenterImpl presenter, BizApiResponse response) {
        presenter.view.countdownSmsPassword();
    }

    /** The login was changed from login to newLogin: it is the account from now on. */
    static void access$5800(FindPasswordPresenterImpl presenter, String login, String newLogin, BizApiResponse response) {
        presenter.login = newLogin;
        presenter.view.showFinishDialog();
    }

    /** A failed login change that asks for a captcha is sent again with it. */
    static Object access$5500(final FindPasswordPresenterImpl presenter, final String login, final String newLogin, Throwable throwable) {
        return ErrorHandler.retryWithCaptcha(presenter.view, throwable, R.color.biz_theme_color,
                new Func2<String, String, Observable<BizApiResponse<com.meituan.epassport.network.model.IntResult>>>() {
                    @Override
                    public Observable<BizApiResponse<com.meituan.epassport.network.model.IntResult>> call(String captchaCode, String captchaToken) {
                        Map<String, String> params = new HashMap<>();
                        params.put("login", login);
                        params.put("newlogin", newLogin);
                        params.put("captcha_code", captchaCode);
                        params.put("captcha_v_token", captchaToken);
                        return presenter.restfulApi.resetLogin(params);
                    }
                });
    }

    static void access$6600(FindPasswordPresenterImpl presenter, Throwable throwable) {
        presenter.onRequestError(throwable);
    }

    /** Turns an error into its message for the screen and ends the stream. */
    static Object access$6800(FindPasswordPresenterImpl presenter, Throwable throwable) {
        presenter.view.showToast(ErrorHandler.getErrorMessage(presenter.view.getFragmentActivity(), throwable));
        return Observable.empty();
    }
}
