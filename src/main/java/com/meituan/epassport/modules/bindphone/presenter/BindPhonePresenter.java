/*
 * Drives the phone-binding screen: it sends an SMS code and runs a resend countdown, then verifies
 * the code and binds the mobile through PassportApi, reporting progress and results to the view.
 * Both flows fill a reused parameter map and build an Rx chain through ClearButtonBinder that
 * first writes bizExtra and bizTag into the global AccountParams. Each chain falls back to a
 * captcha retry on error and adds its subscription to one CompositeSubscription. In bindPhone,
 * server code 1018 shows a dialog and repeats the bind with forcebind 1 when the view's bind
 * observable emits. unsubscribe cancels every pending request and countdown.
 */
package com.meituan.epassport.modules.bindphone.presenter;

import com.meituan.epassport.base.SchedulerProvider;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.constants.AccountParams;
import com.meituan.epassport.modules.bindphone.BindPhoneContract;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.modules.login.model.RetrieveInfo;
import com.meituan.epassport.modules.password.model.PhoneResult;
import com.meituan.epassport.network.errorhanding.ErrorHandler;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.network.ResponseTransformer;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.network.restfulapi.PassportApi;
import com.meituan.epassport.utils.ClearButtonBinder;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

public class BindPhonePresenter implements BindPhoneContract.BindPresenter {
    /**
     * Filled by BindPhonePresenterFactory when the two-argument constructor is used, or set
     * directly by the three-argument one; it must be set before either flow subscribes, since
     * every request goes through it.
     */
    @Inject
    PassportApi api;
    /**
     * Read by the request and captcha-retry functions when they run, not when sendSmsCode is
     * called, so a later call that changes the map also changes what a pending retry sends.
     */
    private HashMap<String, String> retrieveParams = new HashMap<>();
    /**
     * Later steps (captcha retry, forced bind, bindSuccess) read mobile and intercode back from
     * this map, so a second bindPhone before the first finishes changes what the first sends and
     * reports.
     */
    private HashMap<String, String> bindParams = new HashMap<>();
    private BindPhoneContract.BindView2 view;
    private SchedulerProvider schedulerProvider;
    /**
     * Holds every request and countdown subscription so unsubscribe can cancel them together.
     */
    private CompositeSubscription subscriptions;

    public BindPhonePresenter(BindPhoneContract.BindView2 view, SchedulerProvider schedulerProvider) {
        this.view = view;
        this.schedulerProvider = schedulerProvider;
        this.subscriptions = new CompositeSubscription();
    }

    public BindPhonePresenter(BindPhoneContract.BindView2 view, PassportApi api,
                              SchedulerProvider schedulerProvider) {
        this.view = view;
        this.api = api;
        this.schedulerProvider = schedulerProvider;
        this.subscriptions = new CompositeSubscription();
    }

    @Override
    public void sendSmsCode(RetrieveInfo retrieveInfo) {
        // Clearing drops captcha_v_token and captcha_code left from an earlier captcha retry, so a
        // fresh send starts without them.
        retrieveParams.clear();
        retrieveParams.put("mobile", retrieveInfo.getMobile());
        retrieveParams.put("verify_event", "6");
        // String concatenation turns whatever the getter returns into its text; a null object
        // value would be sent as the text "null".
        retrieveParams.put("part_type", retrieveInfo.getPartType() + "");
        retrieveParams.put("intercode", retrieveInfo.getIntercode() + "");
        // The function given to ClearButtonBinder.create receives bizExtra and bizTag and stores
        // them in the global AccountParams before it builds the sendSmsCode request.
        Subscription subscription = ClearButtonBinder.create(new Func2<String, String, Observable<BizApiResponse<PhoneResult>>>() {
            @Override
            public Observable<BizApiResponse<PhoneResult>> call(String bizExtra, String bizTag) {
                AccountParams accountParams = AccountGlobal.INSTANCE.getAccountParams();
                accountParams.setBizExtra(bizExtra);
                accountParams.setBizTag(bizTag);
                return api.sendSmsCode(retrieveParams);
            }
        }).compose(ResponseTransformer.<PhoneResult>singletonTransformer())
                .observeOn(schedulerProvider.ui())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends BizApiResponse<PhoneResult>>>() {
                    @Override
                    public Observable<? extends BizApiResponse<PhoneResult>> call(Throwable error) {
                        view.showProgress(false);
                        return ErrorHandler.retryWithCaptcha(view, error, 1, new Func2<String, String, Observable<BizApiResponse<PhoneResult>>>() {
                            @Override
                            public Observable<BizApiResponse<PhoneResult>> call(String captchaCode, String captchaToken) {
                                retrieveParams.put("captcha_v_token", captchaToken);
                                retrieveParams.put("captcha_code", captchaCode);
                                return api.sendSmsCode(retrieveParams)
                                        .compose(ResponseTransformer.<PhoneResult>singletonTransformer())
                                        .subscribeOn(schedulerProvider.io());
                            }
                        });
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

                .subscribe(new Action1<BizApiResponse<PhoneResult>>() {
                    @Override
                    public void call(BizApiResponse<PhoneResult> data) {
                        view.showProgress(false);
                        // The countdown starts only when the response carries data whose result is
                        // 1; any other result just hides progress with no message.
                        if (data.getData() != null && data.getData().result == 1) {
                            startCountdown();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        view.showProgress(false);
                        // Only errors that remain after the captcha retry reach here.
                        ErrorHandler.showError(view, error);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void bindPhone(MobileLoginInfo mobileLoginInfo) {
        // Unlike sendSmsCode, the SMS code goes into the map too, because verifySmsCode needs it;
        // the bind requests built later copy only mobile and intercode.
        bindParams.clear();
        // toString throws NullPointerException if getMobile or getSmsCode returns null, before any
        // request or progress is shown.
        bindParams.put("mobile", mobileLoginInfo.getMobile().toString());
        bindParams.put("verify_event", "6");
        bindParams.put("sms_code", mobileLoginInfo.getSmsCode().toString());
        bindParams.put("intercode", mobileLoginInfo.getInterCode() + "");
        bindParams.put("part_type", mobileLoginInfo.getPartType() + "");

        Subscription subscribe = ClearButtonBinder.create(
                new Func2<String, String, Observable<BizApiResponse<PhoneResult>>>() {
                    @Override
                    public Observable<BizApiResponse<PhoneResult>> call(String bizExtra, String bizTag) {
                        AccountParams accountParams = AccountGlobal.INSTANCE.getAccountParams();
                        accountParams.setBizExtra(bizExtra);
                        accountParams.setBizTag(bizTag);
                        // The verify response is flat-mapped through checkVerifyResponse, so a
                        // successful verification turns into the bindMobile request within the
                        // same chain.
                        return api.verifySmsCode(bindParams)
                                .flatMap(new Func1<BizApiResponse<PhoneResult>, Observable<BizApiResponse<PhoneResult>>>() {
                                    @Override
                                    public Observable<BizApiResponse<PhoneResult>> call(BizApiResponse<PhoneResult> response) {
                                        return checkVerifyResponse(response);
                                    }
                                });
                    }
                })
                .compose(ResponseTransformer.<PhoneResult>singletonTransformer())
                .observeOn(schedulerProvider.ui())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends BizApiResponse<PhoneResult>>>() {
                    @Override
                    public Observable<? extends BizApiResponse<PhoneResult>> call(Throwable error) {
                        view.showProgress(false);
                        // This captcha retry calls bindMobile directly with forcebind 0 and the
                        // captcha fields; it does not repeat verifySmsCode.
                        return ErrorHandler.retryWithCaptcha(view, error, 1, new Func2<String, String, Observable<BizApiResponse<PhoneResult>>>() {
                            @Override
                            public Observable<BizApiResponse<PhoneResult>> call(String captchaCode, String captchaToken) {
                                HashMap<String, String> params = new HashMap<>();
                                params.put("forcebind", "0");
                                params.put("captcha_v_token", captchaToken);
                                params.put("captcha_code", captchaCode);
                                params.put("mobile", bindParams.get("mobile"));
                                params.put("intercode", bindParams.get("intercode"));
                                return api.bindMobile(params)
                                        .compose(ResponseTransformer.<PhoneResult>singletonTransformer())
                                        .subscribeOn(schedulerProvider.io());
                            }
                        });
                    }
                })
                .observeOn(schedulerProvider.ui())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends BizApiResponse<PhoneResult>>>() {

                    // Sits after the captcha fallback, so it also sees errors that the captcha
                    // retry or the bind itself produced.
                    @Override
                    public Observable<? extends BizApiResponse<PhoneResult>> call(Throwable throwable) {
                        if (throwable instanceof ServerException) {
                            ServerException serverException = (ServerException) throwable;
                            // the mobile is already bound elsewhere: ask the user, then force the binding
                            if (serverException.code == 1018) {
                                view.showBindDialogFragment(serverException.message);
                                // Until the view's observable emits, nothing reaches the
                                // subscriber; each emission sends one forced bind request with
                                // forcebind 1 and no captcha fields.
                                return view.publishBindObservable()
                                        .flatMap(new Func1<Void, Observable<BizApiResponse<PhoneResult>>>() {
                                            @Override
                                            public Observable<BizApiResponse<PhoneResult>> call(Void aVoid) {
                                                HashMap<String, String> params = new HashMap<>();
                                                params.put("forcebind", "1");
                                                params.put("mobile", bindParams.get("mobile"));
                                                params.put("intercode", bindParams.get("intercode"));
                                                return api.bindMobile(params)
                                                        .compose(ResponseTransformer.<PhoneResult>singletonTransformer())
                                                        .subscribeOn(schedulerProvider.io());

                                            }
                                        });
                            }
                        }
                        // Any error other than a ServerException with code 1018 passes through
                        // unchanged to the error action.
                        return Observable.error(throwable);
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
                .subscribe(new Action1<BizApiResponse<PhoneResult>>() {
                    @Override
                    public void call(BizApiResponse<PhoneResult> response) {
                        view.showProgress(false);
                        // A null response or null data ends quietly, with progress hidden and
                        // neither callback called.
                        if (response == null || response.getData() == null) {
                            return;
                        }
                        if (response.getData().result == 1) {
                            // The view gets intercode and mobile joined with no separator, e.g.
                            // intercode "86" and mobile "5550100" give "865550100"; a result other
                            // than 1 reports nothing.
                            view.bindSuccess(bindParams.get("intercode") + bindParams.get("mobile"));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.showProgress(false);
                        ErrorHandler.showError(view, throwable);
                        // The error is shown first, then the view is told the binding failed, so
                        // both happen for every terminal error.
                        view.bindFailure(throwable);
                    }
                });
        subscriptions.add(subscribe);
    }

    /**
     * When verification succeeded, result 1 turns into bindMobile with forcebind 0 and any other
     * result turns into an error. When it failed, the server error becomes a ServerException
     * offered to the captcha retry, which stores the captcha fields in bindParams, repeats
     * verifySmsCode and applies the same result check. Errors from here reach the two
     * onErrorResumeNext steps in bindPhone.
     */
    private Observable<BizApiResponse<PhoneResult>> checkVerifyResponse(BizApiResponse<PhoneResult> response) {
        if (!response.isSuccess()) {
            return ErrorHandler.retryWithCaptcha(view, new ServerException(response.getError().getCode(), response.getError().getMessage()), 1, new Func2<String, String, Observable<BizApiResponse<PhoneResult>>>() {
                @Override
                public Observable<BizApiResponse<PhoneResult>> call(String captchaCode, String captchaToken) {
                    bindParams.put("captcha_v_token", captchaToken);
                    bindParams.put("captcha_code", captchaCode);
                    return api.verifySmsCode(bindParams)
                            .flatMap(new Func1<BizApiResponse<PhoneResult>, Observable<BizApiResponse<PhoneResult>>>() {
                                @Override
                                public Observable<BizApiResponse<PhoneResult>> call(BizApiResponse<PhoneResult> response) {
                                    if (response.isSuccess()) {
                                        if (response.getData().getResult() == 1) {
                                            HashMap<String, String> params = new HashMap<>();
                                            params.put("forcebind", "0");
                                            params.put("mobile", bindParams.get("mobile"));
                                            params.put("intercode", bindParams.get("intercode"));
                                            return api.bindMobile(params);
                                        } else {
                                            // A plain Exception with a fixed message, not a
                                            // ServerException, so the 1018 check later never
                                            // matches it.
                                            return Observable.error(new Exception("手机号验证失败"));
                                        }
                                    } else {
                                        return Observable.error(new ServerException(response.getError().getCode(), response.getError().getMessage()));
                                    }

                                }
                            });
                }
            });
        } else {
            if (response.getData().getResult() == 1) {
                HashMap<String, String> params = new HashMap<>();
                params.put("forcebind", "0");
                params.put("mobile", bindParams.get("mobile"));
                params.put("intercode", bindParams.get("intercode"));
                return api.bindMobile(params);
            } else {
                return Observable.error(new Exception("手机号验证失败"));
            }
        }

    }

    /**
     * Disables the send button and tells the view a code was sent; this class never re-enables the
     * button itself.
     */
    private void startCountdown() {
        view.smsAlreadySend();
        view.setBtnEnabled(false);
        // Ticks 0, 1, 2 and so on arrive after a 2-second delay and then every second, and map
        // turns them into 60, 59 and so on. takeUntil passes the 0 and then completes, so the view
        // gets 61 values from 60 down to 0, the last about 62 seconds after start.
        Subscription countdown = Observable.interval(2L, 1L, TimeUnit.SECONDS)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long tick) {
                        return 60 - tick.intValue();
                    }
                })
                .takeUntil(new Func1<Integer, Boolean>() {
                    @Override
                    public Boolean call(Integer integer) {
                        return integer.intValue() == 0;
                    }
                })
                .onBackpressureBuffer()
                .observeOn(schedulerProvider.ui())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        view.countdown(integer);
                    }
                });
        subscriptions.add(countdown);
    }

    @Override
    public void unsubscribe() {
        // clear unsubscribes everything added so far but keeps the composite usable, so the
        // presenter can start new requests afterwards.
        this.subscriptions.clear();
    }
}
