/*
 * Sends SMS verification codes and performs SMS-verified logins for a RetrieveView, building each
 * request's parameters in a map, running the call on the io scheduler and handling results on the
 * ui scheduler. Both requests share one pattern: progress is shown on subscribe and hidden on
 * result or error, and an error first goes to ErrorHandler.retryWithCaptcha, which may repeat the
 * request with captcha fields added to the same map. A successful code send starts a countdown
 * that reports each tick to the view. A login result goes to LoginResultHandler. Both requests'
 * subscriptions are added to one CompositeSubscription that cancel clears.
 */
package com.meituan.epassport.modules.login.presenter;

import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.base.SchedulerProvider;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.modules.login.RetrieveContract.RetrievePresenterContract;
import com.meituan.epassport.modules.login.RetrieveContract.RetrieveView;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.modules.password.model.PhoneResult;
import com.meituan.epassport.network.ResponseTransformer;
import com.meituan.epassport.network.errorhanding.ErrorHandler;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.network.restfulapi.PassportApi;
import com.meituan.epassport.plugins.callbacks.PluginRegistry;
import com.meituan.epassport.utils.ClearButtonBinder;
import com.meituan.epassport.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

public class LoginPresenter implements RetrievePresenterContract {
    /**
     * Package-private so LoginResultHandler can reach it; some branches cast it to
     * FragmentActivity, so for those behaviors the view must be an activity.
     */
    RetrieveView view;
    private SchedulerProvider schedulerProvider;
    /**
     * Set by the three-argument constructor or by LoginPresenter_MembersInjector; with the
     * two-argument constructor it stays null until injected, and any request before that fails.
     */
    @Inject
    PassportApi apiService;
    private CompositeSubscription compositeSubscription;
    /**
     * Cleared at the start of each submitRetrieve; a captcha retry adds its fields to this same
     * map, so the retried request still carries the original parameters.
     */
    private HashMap<String, String> loginParams = new HashMap<>();
    /**
     * Same lifecycle as loginParams, but used by submitRetrieveWithCaptcha.
     */
    private Map<String, String> smsLoginParams = new HashMap<>();

    public LoginPresenter(RetrieveView view, SchedulerProvider schedulerProvider) {
        this.view = view;
        this.schedulerProvider = schedulerProvider;
        compositeSubscription = new CompositeSubscription();
    }

    public LoginPresenter(RetrieveView view, PassportApi apiService, SchedulerProvider schedulerProvider) {
        this.view = view;
        this.apiService = apiService;
        this.schedulerProvider = schedulerProvider;
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void sendCode(String mobile, String part_key) {
        // Uses the globally configured part type as a string and an empty background source.
        submitRetrieve(mobile, part_key, String.valueOf(AccountGlobal.INSTANCE.getAccountParams().getPartType()), "");
    }

    @Override
    public void submitRetrieve(String loginName, String partKey, String partType, String dynamicBgSource) {
        loginParams.clear();
        loginParams.put("login", loginName);
        // part_key is sent only when it is non-empty and the part type is "1"; for example
        // partType "2" with key "abc" sends part_type=2 and no part_key.
        if (partKey != null && !partKey.equals("") && partType != null && partType.equals("1")) {
            loginParams.put("part_key", partKey);
        }
        // A null partType leaves part_type out entirely.
        if (partType != null) {
            loginParams.put("part_type", partType);
        }
        loginParams.put("verify_event", "8");
        // Always put, even when empty, as sendCode passes it.
        loginParams.put("dynamic_bg_source", dynamicBgSource);

        // On failure the error handler may ask for a captcha and repeat the request with its answer
        Subscription subscribe = apiService.sendAccountSmsCode(loginParams)
                .compose(ResponseTransformer.<PhoneResult>singletonTransformer())
                .observeOn(schedulerProvider.ui())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends BizApiResponse<PhoneResult>>>() {
                    @Override
                    public Observable<? extends BizApiResponse<PhoneResult>> call(Throwable throwable) {
                        // Progress was shown by doOnSubscribe, so it is hidden before any captcha
                        // prompt.
                        view.showProgress(false);
                        // If retryWithCaptcha answers with a new request, its result replaces the
                        // error; otherwise the error continues to the error callback below.
                        return ErrorHandler.retryWithCaptcha(view, throwable, 8,
                                new Func2<String, String, Observable<BizApiResponse<PhoneResult>>>() {
                                    @Override
                                    public Observable<BizApiResponse<PhoneResult>> call(String captchaCode, String captchaToken) {
                                        // Token and code go into the shared map, so the retry
                                        // sends login, part fields and verify_event together with
                                        // the captcha answer.
                                        loginParams.put("captcha_v_token", captchaToken);
                                        loginParams.put("captcha_code", captchaCode);
                                        // The resumed request is subscribed after observeOn(ui),
                                        // so subscribeOn(io) keeps its network call off the main
                                        // thread.
                                        return apiService.sendAccountSmsCode(loginParams)
                                                .compose(ResponseTransformer.<PhoneResult>singletonTransformer())
                                                .subscribeOn(schedulerProvider.io());
                                    }
                                }
                        );
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs when subscribe is called, before the request starts.
                        view.showProgress(true);
                    }
                })
                .subscribe(new Action1<BizApiResponse<PhoneResult>>() {
                    @Override
                    public void call(BizApiResponse<PhoneResult> response) {
                        view.showProgress(false);
                        // The countdown starts only when the data's result equals 1; a null
                        // response, null data or any other result just hides progress.
                        if (response != null && response.getData() != null && response.getData().result == 1) {
                            startCountdown();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.showProgress(false);
                        // Only errors that retryWithCaptcha did not resolve reach this point.
                        ErrorHandler.showError(view, throwable);
                    }
                });
        compositeSubscription.add(subscribe);
    }

    @Override
    public void sendSmsCode(String accountName, String accountPwd, String accountType, String dynamicBgSourceStr) {
        // Forwards its four arguments in order as login, password, SMS code and part key, with the
        // global part type and an empty background source.
        submitRetrieveWithCaptcha(accountName, accountPwd, accountType, dynamicBgSourceStr, String.valueOf(AccountGlobal.INSTANCE.getAccountParams().getPartType()), "");
    }

    @Override
    public void submitRetrieveWithCaptcha(final String loginName, final String password, final String sms, String partKey, String partType, String dynamicBgSource) {
        smsLoginParams.clear();
        smsLoginParams.put("login", loginName);
        smsLoginParams.put("password", password);
        smsLoginParams.put("sms_verify", "1");
        smsLoginParams.put("sms_code", sms);
        smsLoginParams.put("part_type", partType);
        // partType must be non-null here because equals is called on it; part_key is added only
        // for "1", even if it is null or empty.
        if (partType.equals("1")) {
            smsLoginParams.put("part_key", partKey);
        }
        smsLoginParams.put("dynamic_bg_source", dynamicBgSource);

        Subscription subscribe = apiService.loginV3(smsLoginParams)
                .compose(ResponseTransformer.<User>singletonTransformer())
                .observeOn(schedulerProvider.ui())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends BizApiResponse<User>>>() {
                    @Override
                    public Observable<? extends BizApiResponse<User>> call(Throwable throwable) {
                        view.showProgress(false);
                        // Same captcha retry as submitRetrieve, but with 1 and rebuilding the
                        // loginV3 request from smsLoginParams.
                        return ErrorHandler.retryWithCaptcha(view, throwable, 1,
                                new Func2<String, String, Observable<BizApiResponse<User>>>() {
                                    @Override
                                    public Observable<BizApiResponse<User>> call(String captchaCode, String captchaToken) {
                                        smsLoginParams.put("captcha_v_token", captchaToken);
                                        smsLoginParams.put("captcha_code", captchaCode);
                                        return apiService.loginV3(smsLoginParams)
                                                .compose(ResponseTransformer.<User>singletonTransformer())
                                                .subscribeOn(schedulerProvider.io());
                                    }
                                }
                        );
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showProgress(true);
                    }
                })
                .subscribe(new LoginResultHandler(this), new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.showProgress(false);
                        ErrorHandler.showError(view, throwable);
                        // After the generic error display, behavior 0 tells the view, 1 hands the
                        // error to the verify plugin with the view as activity, 2 shows an
                        // add-account failure toast, and any other value does nothing more.
                        switch (view.getBehavior()) {
                            case 0:
                                view.loginFailed(throwable);
                                break;
                            case 1:
                                PluginRegistry.getInstance().getVerifyPlugin().onLoginFailure((FragmentActivity) view, throwable);
                                break;
                            case 2:
                                ToastUtils.show((FragmentActivity) view, "添加账号失败");
                                break;
                            default:
                                break;
                        }
                    }
                });
        compositeSubscription.add(subscribe);
    }

    @Override
    public void cancel() {
        // clear unsubscribes the pending requests but leaves the composite usable, so later
        // requests can still be added.
        compositeSubscription.clear();
    }

    private void startCountdown() {
        // Countdown ticks are forwarded to the view, and smsAlreadySend is called when it
        // finishes.
        ClearButtonBinder.countdown(schedulerProvider, new ClearButtonBinder.CountdownListener() {
            @Override
            public void onFinish() {
                view.smsAlreadySend();
            }

            @Override
            public void onTick(Integer integer) {
                view.countdown(integer);
            }
        });
    }
}
