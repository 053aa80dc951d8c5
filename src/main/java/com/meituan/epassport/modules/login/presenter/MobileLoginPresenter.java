/*
 * Drives phone-number login and sending the login SMS code, each as one RxJava chain built inline
 * and tracked in a CompositeSubscription that cancel clears. Both methods first rebuild their own
 * request map (loginParams or retrieveParams) from the view's login type and pass a request
 * function to ClearButtonBinder.create. On failure they hand the error to
 * ErrorHandler.retryWithCaptcha, whose callback resends the same map with captcha fields added.
 * Work subscribes on the io scheduler and results arrive on the ui scheduler, where progress,
 * saving, navigation or the verify plugin are driven. A sent code whose result is 1 starts a
 * countdown reported to the view.
 */
package com.meituan.epassport.modules.login.presenter;

import android.support.v4.app.Fragment;

import com.meituan.epassport.base.SchedulerProvider;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.constants.AccountParams;
import com.meituan.epassport.modules.login.MobileLoginContract.MobileLoginPresenterContract;
import com.meituan.epassport.modules.login.MobileLoginContract.MobileLoginView;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.modules.login.model.RetrieveInfo;
import com.meituan.epassport.modules.login.model.SendSmsResult;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.ResponseTransformer;
import com.meituan.epassport.network.errorhanding.ErrorHandler;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.network.restfulapi.PassportApi;
import com.meituan.epassport.plugins.callbacks.PluginRegistry;
import com.meituan.epassport.utils.ClearButtonBinder;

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

public class MobileLoginPresenter implements MobileLoginPresenterContract {

    /**
     * Forced into part_type for login type 1 in both request maps.
     */
    private static final String DEFAULT_PART_TYPE = "0";
    /**
     * Null after the two-argument constructor until the members injector sets it.
     */
    @Inject
    PassportApi restApi;
    private MobileLoginView view;
    private CompositeSubscription subscriptions;
    private SchedulerProvider schedulerProvider;
    /**
     * Shared with the captcha retry, which adds captcha fields; they stay until the next login
     * clears the map.
     */
    private Map<String, String> loginParams = new HashMap<>();
    /**
     * Body for sendMobileLoginSms, rebuilt on each sendSmsCode and extended by its captcha retry.
     */
    private Map<String, String> retrieveParams = new HashMap<>();

    public MobileLoginPresenter(MobileLoginView view, PassportApi restApi, SchedulerProvider schedulerProvider) {
        this.view = view;
        this.restApi = restApi;
        this.schedulerProvider = schedulerProvider;
        this.subscriptions = new CompositeSubscription();
    }

    public MobileLoginPresenter(MobileLoginView view, SchedulerProvider schedulerProvider) {
        this.view = view;
        this.schedulerProvider = schedulerProvider;
        this.subscriptions = new CompositeSubscription();
    }

    @Override
    public void login(final MobileLoginInfo mobileLoginInfo) {
        // Clearing first drops part and captcha fields left by a previous attempt.
        loginParams.clear();
        // toString throws if the mobile or SMS code is null; a null inter code, if returned,
        // becomes the text "null".
        loginParams.put("mobile", mobileLoginInfo.getMobile().toString());
        loginParams.put("sms_code", mobileLoginInfo.getSmsCode().toString());
        loginParams.put("intercode", mobileLoginInfo.getInterCode() + "");
        loginParams.put("part_type", "" + mobileLoginInfo.getPartType());
        // Type 1 overrides part_type and sends the global background source; other types send an
        // empty source. No part_key is sent here, unlike account login.
        if (view.getLoginType() == 1) {
            loginParams.put("part_type", DEFAULT_PART_TYPE);
            loginParams.put("dynamic_bg_source", "" + AccountGlobal.INSTANCE.getVerifyBgsource());
        } else {
            loginParams.put("dynamic_bg_source", "");
        }

        // The request function goes to ClearButtonBinder.create, which builds the source
        // observable. Errors from it or from the response transformer reach the captcha stage on
        // the ui scheduler.
        Subscription subscription = ClearButtonBinder.create(new Func2<String, String, Observable<BizApiResponse<User>>>() {
            @Override
            public Observable<BizApiResponse<User>> call(String mobile, String smsCode) {
                return requestLogin(mobile, smsCode);
            }

            public Observable<BizApiResponse<User>> requestLogin(final String mobile, final String smsCode) {
                // The two function arguments only go into the global AccountParams; the body
                // actually sent is loginParams.
                AccountParams accountParams = AccountGlobal.INSTANCE.getAccountParams();
                accountParams.setBizExtra(mobile);
                accountParams.setBizTag(smsCode);
                return restApi.mobileLoginV3(loginParams);
            }
        }).compose(ResponseTransformer.<User>singletonTransformer()).observeOn(schedulerProvider.ui()).onErrorResumeNext(new Func1<Throwable, Observable<? extends BizApiResponse<User>>>() {
            @Override
            public Observable<? extends BizApiResponse<User>> call(final Throwable throwable) {
                return retryWithCaptcha(throwable);
            }

            /**
             * 带验证码重试登录操作
             */
            public Observable<? extends BizApiResponse<User>> retryWithCaptcha(Throwable throwable) {
                // Hides progress, then leaves the error to ErrorHandler.retryWithCaptcha with the
                // view, the value 2 and a request function; the observable it returns replaces the
                // failed stream.
                view.showProgress(false);
                return ErrorHandler.retryWithCaptcha(view, throwable, 2, new Func2<String, String, Observable<BizApiResponse<User>>>() {
                    @Override
                    public Observable<BizApiResponse<User>> call(String captchaCode, String captchaToken) {
                        return requestWithCaptcha(captchaCode, captchaToken);
                    }

                    public Observable<BizApiResponse<User>> requestWithCaptcha(String captchaCode, String captchaToken) {
                        // Captcha fields go into the shared loginParams, so the retry resends
                        // every original field plus the token and code.
                        loginParams.put("captcha_v_token", captchaToken);
                        loginParams.put("captcha_code", captchaCode);
                        // The retry applies the same transformer and subscribes on io itself,
                        // because it starts after the outer chain has moved to the ui scheduler.
                        return restApi.mobileLoginV3(loginParams).compose(ResponseTransformer.<User>singletonTransformer()).subscribeOn(schedulerProvider.io());
                    }
                });
            }
        }).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                // Runs at subscription, before any request; each terminal path below hides
                // progress again.
                view.showProgress(true);
            }
        }).subscribe(new Action1<BizApiResponse<User>>() {
            @Override
            public void call(final BizApiResponse<User> responseData) {
                handleResponse(responseData);
            }

            public void handleResponse(BizApiResponse<User> responseData) {
                view.showProgress(false);
                User userInfo = responseData.getData();
                // The weak-password prompt is shown, but unlike account login the flow still goes
                // on to save or hand off the user. getData is assumed non-null here.
                if (userInfo.isWeakPassword()) {
                    view.showWeakPasswordPrompt(view.getLoginType());// 密码过于简单时提示用户
                }
                // Type 0 saves the user and navigates; type 1 needs the view to be a Fragment to
                // reach the verify plugin; other types do nothing more.
                switch (view.getLoginType()) {
                    case 0:
                        view.saveUser(userInfo);
                        view.navigateAfterLogin(userInfo);
                        break;
                    case 1:
                        Fragment fragment = (Fragment) view;
                        PluginRegistry.getInstance().getVerifyPlugin().onSmsVerifySuccess(fragment.getActivity(), userInfo);
                        break;
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                handleError(throwable);
            }

            public void handleError(Throwable throwable) {
                view.showProgress(false);
                // Generic display first, then the type-specific report; type 1 sends the failure
                // to the verify plugin instead of showLoginError.
                ErrorHandler.showErrorWithType(view, throwable, view.getLoginType());
                switch (view.getLoginType()) {
                    case 0:
                        view.showLoginError(throwable);
                        break;
                    case 1:
                        Fragment fragment = (Fragment) view;
                        PluginRegistry.getInstance().getVerifyPlugin().onSmsVerifyFailed(fragment.getActivity(), throwable);
                        break;
                }
            }
        });
        // Tracked so that cancel unsubscribes an in-flight login.
        this.subscriptions.add(subscription);
    }

    @Override
    public void sendSmsCode(RetrieveInfo retrieveInfo) {
        // Same part_type and background source rules as login; clearing drops captcha fields from
        // earlier sends.
        retrieveParams.clear();
        retrieveParams.put("mobile", retrieveInfo.getMobile());
        retrieveParams.put("part_type", "" + retrieveInfo.getPartType());
        retrieveParams.put("intercode", retrieveInfo.getIntercode() + "");
        if (view.getLoginType() == 1) {
            retrieveParams.put("part_type", DEFAULT_PART_TYPE);
            retrieveParams.put("dynamic_bg_source", "" + AccountGlobal.INSTANCE.getVerifyBgsource());
        } else {
            retrieveParams.put("dynamic_bg_source", "");
        }

        Subscription subscription = ClearButtonBinder.create(new Func2<String, String, Observable<BizApiResponse<SendSmsResult>>>() {
            @Override
            public Observable<BizApiResponse<SendSmsResult>> call(String mobile, String sessionId) {
                return requestSmsCode(mobile, sessionId);
            }

            public Observable<BizApiResponse<SendSmsResult>> requestSmsCode(final String mobile, final String sessionId) {
                // mobile and sessionId only go into the global AccountParams; the body sent is
                // retrieveParams.
                AccountParams accountParams = AccountGlobal.INSTANCE.getAccountParams();
                accountParams.setBizExtra(mobile);
                accountParams.setBizTag(sessionId);
                return restApi.sendMobileLoginSms(retrieveParams);
            }
        }).compose(ResponseTransformer.<SendSmsResult>singletonTransformer()).observeOn(schedulerProvider.ui()).onErrorResumeNext(new Func1<Throwable, Observable<BizApiResponse<SendSmsResult>>>() {
            @Override
            public Observable<BizApiResponse<SendSmsResult>> call(final Throwable throwable) {
                return handleSmsError(throwable);
            }

            public Observable<BizApiResponse<SendSmsResult>> handleSmsError(Throwable throwable) {
                // Same captcha handling as login, retrying sendMobileLoginSms with retrieveParams
                // plus the captcha fields.
                view.showProgress(false);
                return ErrorHandler.retryWithCaptcha(view, throwable, 2, new Func2<String, String, Observable<BizApiResponse<SendSmsResult>>>() {
                    @Override
                    public Observable<BizApiResponse<SendSmsResult>> call(String captchaCode, String captchaToken) {
                        return requestSmsWithCaptcha(captchaCode, captchaToken);
                    }

                    public Observable<BizApiResponse<SendSmsResult>> requestSmsWithCaptcha(String captchaCode, String captchaToken) {
                        retrieveParams.put("captcha_v_token", captchaToken);
                        retrieveParams.put("captcha_code", captchaCode);
                        return restApi.sendMobileLoginSms(retrieveParams).compose(ResponseTransformer.<SendSmsResult>singletonTransformer()).subscribeOn(schedulerProvider.io());
                    }
                });
            }
        }).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                view.showProgress(true);
            }
        }).subscribe(new Action1<BizApiResponse<SendSmsResult>>() {
            @Override
            public void call(final BizApiResponse<SendSmsResult> responseData) {
                handleSmsResponse(responseData);
            }

            public void handleSmsResponse(BizApiResponse<SendSmsResult> responseData) {
                view.showProgress(false);
                // Only non-null data whose result equals 1 starts the countdown; any other result
                // just hides progress.
                if (responseData.getData() != null && responseData.getData().getResult() == 1) {
                    startCountdown();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                handleSmsFailure(throwable);
            }

            public void handleSmsFailure(Throwable throwable) {
                view.showProgress(false);
                // Uses ErrorHandler.showError rather than the type-aware variant, so SMS failures
                // display the same for every login type and never reach the verify plugin.
                ErrorHandler.showError(view, throwable);
            }
        });
        this.subscriptions.add(subscription);
    }

    @Override
    public void cancel() {
        // clear stops tracked login and SMS requests and keeps the composite reusable.
        this.subscriptions.clear();
    }

    /*
    * 计时器
    * */
    private void startCountdown() {
        // Nothing from countdown is added to subscriptions, so cancel does not stop it; each tick
        // goes to showCountdown and the end to onCountdownFinished.
        ClearButtonBinder.countdown(schedulerProvider, new ClearButtonBinder.CountdownListener() {
            @Override
            public void onFinish() {
                view.onCountdownFinished();
            }

            @Override
            public void onTick(Integer integer) {
                view.showCountdown(integer);
            }
        });
    }
}
