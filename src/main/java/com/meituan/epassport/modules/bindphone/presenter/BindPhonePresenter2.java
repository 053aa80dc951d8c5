/*
 * Handles the SMS steps for changing an account's phone: sending and verifying a code on the old
 * number, and sending, verifying and then binding a new number. The two public request methods
 * fill one of two shared parameter maps and pick the old- or new-phone chain. Each chain is built
 * through ClearButtonBinder.create, runs its request on the io scheduler and handles results on
 * the ui scheduler, and its Subscription goes into one CompositeSubscription that unsubscribe
 * clears. Errors go first to ErrorHandler.retryWithCaptcha, whose callback rebuilds the request
 * with captcha fields, and whatever still fails is shown through ErrorHandler.showError. A
 * successful send starts the shared CountdownTimer, and a successful verify tells the view which
 * step finished.
 */
package com.meituan.epassport.modules.bindphone.presenter;

import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.constants.AccountParams;
import com.meituan.epassport.modules.bindphone.VerifyPhoneContract;
import com.meituan.epassport.modules.password.model.PhoneResult;
import com.meituan.epassport.network.errorhanding.ErrorHandler;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.network.ResponseTransformer;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.network.restfulapi.PassportApi;
import com.meituan.epassport.base.SchedulerProvider;
import com.meituan.epassport.utils.ClearButtonBinder;
import com.meituan.epassport.utils.CountdownTimer;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

public class BindPhonePresenter2 implements VerifyPhoneContract.VerifyPhonePresenter {

    private SchedulerProvider schedulers;
    /**
     * Every request subscription is added here. unsubscribe clears it but never replaces it, so
     * requests started after that are still tracked.
     */
    private CompositeSubscription subscriptions;
    private VerifyPhoneContract.VerifyPhoneView view;
    /**
     * Request body for both send endpoints. sendSmsCode rebuilds it, and a captcha retry then adds
     * captcha_v_token and captcha_code to this same map, so those keys stay until the next
     * sendSmsCode clears it.
     */
    private HashMap<String, String> sendParams = new HashMap<>();
    /**
     * Request body for both verify endpoints. The bind requests also read mobile and intercode
     * from it, as does the new-phone success callback, and they read the values when they run
     * rather than when verifyNewPhone was called.
     */
    private HashMap<String, String> verifyParams = new HashMap<>();

    /**
     * Package-private so BindPhonePresenterMembersInjector can assign it. With the two-argument
     * constructor it is set only by that injection, which must happen before any request method
     * runs.
     */
    @Inject
    PassportApi accountApi;

    public BindPhonePresenter2(VerifyPhoneContract.VerifyPhoneView view, SchedulerProvider schedulers) {
        this.view = view;
        this.schedulers = schedulers;
        subscriptions = new CompositeSubscription();
    }

    /**
     * Takes the api directly, so this instance needs no member injection.
     */
    public BindPhonePresenter2(VerifyPhoneContract.VerifyPhoneView view, PassportApi passportApi, SchedulerProvider schedulers) {
        this.view = view;
        this.accountApi = passportApi;
        this.schedulers = schedulers;
        subscriptions = new CompositeSubscription();
    }

    /**
     * Clears sendParams first so captcha fields from an earlier attempt are not resent, then
     * stores the event, part type, number and dial code before choosing the endpoint. Example:
     * ("12345", "86", true) leaves mobile=12345 and intercode=86 in the map and runs
     * sendNewPhoneSms, which calls the api's sendSmsCode.
     */
    @Override
    public void sendSmsCode(String number, String code, boolean isNewPhone) {
        sendParams.clear();
        sendParams.put("verify_event", "6");
        // The part type is read from the global AccountParams on each call, so a later change
        // there only affects later requests.
        sendParams.put("part_type", String.valueOf(AccountGlobal.INSTANCE.getAccountParams().getPartType()));
        sendParams.put("mobile", number);
        sendParams.put("intercode", code);
        if (isNewPhone) {
            sendNewPhoneSms();
        } else {
            sendOldPhoneSms();
        }
    }

    /**
     * Serves both phones despite its name: isNewPhone false routes to the old-phone verify.
     * Clearing verifyParams also drops captcha fields left by an earlier attempt, and sms_code is
     * the only key added here that the send map does not have.
     */
    @Override
    public void verifyNewPhone(String smsCode, String number, String code, boolean isNewPhone) {
        verifyParams.clear();
        verifyParams.put("verify_event", "6");
        verifyParams.put("part_type", String.valueOf(AccountGlobal.INSTANCE.getAccountParams().getPartType()));
        verifyParams.put("mobile", number);
        verifyParams.put("sms_code", smsCode);
        verifyParams.put("intercode", code);
        if (isNewPhone) {
            verifyNewPhoneSms();
        } else {
            verifyOldPhoneSms();
        }
    }

    @Override
    public void unsubscribe() {
        // CompositeSubscription.clear unsubscribes every request added so far but leaves the
        // composite open, so later sends and verifies are still added and can be cancelled.
        subscriptions.clear();
    }

    /**
     * 验证老手机收到的验证码
     */
    private void verifyOldPhoneSms() {
        // The captcha resume sits after the first observeOn(ui), so showProgress(false) and
        // retryWithCaptcha run on the ui thread, while the captcha request it returns runs on io
        // through its own subscribeOn. Whatever the resumed observable emits or fails with goes on
        // to the subscriber below.
        Subscription subscription = ClearButtonBinder
                .create(new Func2<String, String, Observable<BizApiResponse<PhoneResult>>>() {
                    @Override
                    public Observable<BizApiResponse<PhoneResult>> call(String s, String s2) {
                        // The two strings from create are written into the shared global
                        // AccountParams just before each request is built. Every emission
                        // therefore overwrites biz extra and tag for all users of that object.
                        AccountParams tempParams = AccountGlobal.INSTANCE.getAccountParams();
                        tempParams.setBizExtra(s);
                        tempParams.setBizTag(s2);
                        return accountApi.verifyLoggedInSmsCode(verifyParams);
                    }
                })
                .compose(ResponseTransformer.<PhoneResult>singletonTransformer())
                .observeOn(schedulers.ui())
                .onErrorResumeNext(new Func1<Throwable, Observable<BizApiResponse<PhoneResult>>>() {
                    @Override
                    public Observable<BizApiResponse<PhoneResult>> call(Throwable throwable) {
                        // Progress is hidden before the captcha flow starts, because the request
                        // that showed it has already failed.
                        view.showProgress(false);
                        return ErrorHandler.retryWithCaptcha(view, throwable,
                                6, new Func2<String, String, Observable<BizApiResponse<PhoneResult>>>() {
                                    @Override
                                    public Observable<BizApiResponse<PhoneResult>> call(String captchaCode, String captchaToken) {
                                        // The captcha fields go into the shared verifyParams
                                        // rather than a copy, so they stay in the map until the
                                        // next verifyNewPhone clears it.
                                        verifyParams.put("captcha_v_token", captchaToken);
                                        verifyParams.put("captcha_code", captchaCode);
                                        return accountApi.verifyLoggedInSmsCode(verifyParams)
                                                .compose(ResponseTransformer
                                                        .<PhoneResult>singletonTransformer())
                                                .subscribeOn(schedulers.io()); // 在后台线程网络请求
                                    }
                                });
                    }
                })
                .subscribeOn(schedulers.io()) // 在后台线程发送请求
                .observeOn(schedulers.ui()) // 在主线程处理回调
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showProgress(true);
                    }
                })
                .subscribe(new Action1<BizApiResponse<PhoneResult>>() {
                    @Override
                    public void call(BizApiResponse<PhoneResult> phoneResultBizApiResponse) {
                        handleVerifyResult(phoneResultBizApiResponse);
                    }

                    private void handleVerifyResult(BizApiResponse<PhoneResult> phoneResultBizApiResponse) {
                        view.showProgress(false);
                        // A null response, null data or any result other than 1 only hides
                        // progress; the view gets no callback in that case.
                        if (phoneResultBizApiResponse != null && phoneResultBizApiResponse.getData() != null
                                && phoneResultBizApiResponse.getData().getResult() == 1) {
                            // result 值为1代表验证通过
                            view.verifyOldSmsSuccess();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleVerifyError(throwable);
                    }

                    private void handleVerifyError(Throwable throwable) {
                        // Reached by errors that the captcha stage does not absorb, including a
                        // failed captcha retry; progress is hidden before the error is shown.
                        view.showProgress(false);
                        ErrorHandler.showError(view, throwable);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 验证新手机收到的验证码
     */
    private void verifyNewPhoneSms() {
        // Verifies the new phone's code and binds it in one chain. verifySmsCode feeds
        // checkBindResponse, which turns a result of 1 into a bindMobile call without force. Two
        // error stages follow. The first offers a captcha and resends the bind. The second handles
        // server code 1018 by asking the view to confirm and then sending a forced bind. So the
        // subscriber receives the bind response, not the verify response.
        Subscription subscription = ClearButtonBinder
                .create(new Func2<String, String, Observable<BizApiResponse<PhoneResult>>>() {
                    @Override
                    public Observable<BizApiResponse<PhoneResult>> call(String s, String s2) {
                        AccountParams tmpParams = AccountGlobal.INSTANCE.getAccountParams();
                        tmpParams.setBizExtra(s);
                        tmpParams.setBizTag(s2);
                        // The verify response is replaced here by whatever checkBindResponse
                        // returns, either the bind request or an error, so it never reaches the
                        // subscriber itself.
                        return accountApi.verifySmsCode(verifyParams)
                                .flatMap(new Func1<BizApiResponse<PhoneResult>, Observable<BizApiResponse<PhoneResult>>>() {
                                    @Override
                                    public Observable<BizApiResponse<PhoneResult>> call(BizApiResponse<PhoneResult> phoneResultBizApiResponse) {
                                        return checkBindResponse(phoneResultBizApiResponse);
                                    }
                                });
                    }
                })
                .compose(ResponseTransformer.<PhoneResult>singletonTransformer())
                .observeOn(schedulers.ui())
                .onErrorResumeNext(new Func1<Throwable, Observable<BizApiResponse<PhoneResult>>>() {
                    @Override
                    public Observable<BizApiResponse<PhoneResult>> call(Throwable throwable) {
                        view.showProgress(false);
                        // Verify failures are handled in checkBindResponse, so a captcha asked
                        // for here comes from the bind: the callback resends the bind with
                        // forcebind 0, the captcha token and code, and the mobile and intercode
                        // from verifyParams.
                        return ErrorHandler.retryWithCaptcha(view, throwable,
                                6,
                                new Func2<String, String, Observable<BizApiResponse<PhoneResult>>>() {
                                    @Override
                                    public Observable<BizApiResponse<PhoneResult>> call(String captchaCode, String captchaToken) {
                                        // The map is new, not the shared verifyParams, so the
                                        // captcha fields added here are not kept for any later
                                        // request.
                                        HashMap<String, String> bindSmsVerifyParams = new HashMap<>();
                                        bindSmsVerifyParams.put("forcebind", "0");
                                        bindSmsVerifyParams.put("captcha_v_token", captchaToken);
                                        bindSmsVerifyParams.put("captcha_code", captchaCode);
                                        bindSmsVerifyParams.put("mobile", verifyParams.get("mobile"));
                                        bindSmsVerifyParams.put("intercode", verifyParams.get("intercode"));
                                        return accountApi.bindMobile(bindSmsVerifyParams)
                                                .compose(ResponseTransformer
                                                        .<PhoneResult>singletonTransformer())
                                                .subscribeOn(schedulers.io()); // 在后台线程网络请求
                                    }
                                });
                    }
                })
                .observeOn(schedulers.ui())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends BizApiResponse<PhoneResult>>>() {
                    @Override
                    public Observable<? extends BizApiResponse<PhoneResult>> call(Throwable throwable) {
                        return recoverBindError(throwable);
                    }

                    // 处理是否进行强制绑定
                    private Observable<? extends BizApiResponse<PhoneResult>> recoverBindError(Throwable throwable) {
                        // Only a ServerException with code 1018 opens the confirmation dialog; any
                        // other error is passed on unchanged by the return below.
                        if (throwable instanceof ServerException && ((ServerException) throwable).code == 1018) {
                            ServerException serverException = (ServerException) throwable;
                            view.showBindDialogFragment(serverException.message);
                            // Nothing is sent until the view's bind observable emits. Each
                            // emission triggers one bind with forcebind set to 1 and the saved
                            // mobile and intercode, without captcha fields. If it never emits, the
                            // chain keeps waiting and the subscriber gets nothing.
                            return view.publishBindObservable()
                                    .flatMap(new Func1<Void, Observable<BizApiResponse<PhoneResult>>>() {
                                        @Override
                                        public Observable<BizApiResponse<PhoneResult>> call(Void aVoid) {
                                            HashMap<String, String> bindSmsVerifyParams = new HashMap<>();
                                            bindSmsVerifyParams.put("forcebind", "1");
                                            bindSmsVerifyParams.put("mobile", verifyParams.get("mobile"));
                                            bindSmsVerifyParams.put("intercode", verifyParams.get("intercode"));
                                            return accountApi.bindMobile(bindSmsVerifyParams)
                                                    .compose(ResponseTransformer.<PhoneResult>singletonTransformer())
                                                    .subscribeOn(schedulers.io());
                                        }
                                    });
                        }
                        return Observable.error(throwable);
                    }
                })
                .subscribeOn(schedulers.io()) // 在后台线程发送请求
                .observeOn(schedulers.ui())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showProgress(true);
                    }
                })
                .subscribe(new Action1<BizApiResponse<PhoneResult>>() {
                    @Override
                    public void call(BizApiResponse<PhoneResult> phoneResultBizApiResponse) {
                        handleVerifyResult(phoneResultBizApiResponse);
                    }

                    // Receives the bind response. Example: with intercode 86 and mobile 12345 in
                    // verifyParams the view gets verifyNewSmsSuccess("8612345"), read from the map
                    // when the response arrives.
                    private void handleVerifyResult(BizApiResponse<PhoneResult> phoneResultBizApiResponse) {
                        view.showProgress(false);
                        if (phoneResultBizApiResponse != null && phoneResultBizApiResponse.getData() != null
                                && phoneResultBizApiResponse.getData().result == 1) {
                            view.verifyNewSmsSuccess(
                                    verifyParams.get("intercode") +
                                            verifyParams.get("mobile")
                            );
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleVerifyError(throwable);
                    }

                    private void handleVerifyError(Throwable throwable) {
                        // The view's failure callback gets the throwable before it is shown, so
                        // the view can react to the failed new-phone step itself.
                        view.verifyNewSmsFailure(throwable);
                        ErrorHandler.showError(view, throwable);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 发送老手机验证码
     */
    private void sendOldPhoneSms() {
        // Same shape as verifyOldPhoneSms, but it calls sendLoggedInSmsCode with sendParams and
        // passes 7 to retryWithCaptcha. A result of 1 starts the countdown in old-phone mode.
        Subscription subscription = ClearButtonBinder
                .create(new Func2<String, String, Observable<BizApiResponse<PhoneResult>>>() {
                    @Override
                    public Observable<BizApiResponse<PhoneResult>> call(String s, String s2) {
                        AccountParams tempParams = AccountGlobal.INSTANCE.getAccountParams();
                        tempParams.setBizExtra(s);
                        tempParams.setBizTag(s2);
                        return accountApi.sendLoggedInSmsCode(sendParams);
                    }
                })
                .compose(ResponseTransformer.<PhoneResult>singletonTransformer())
                .observeOn(schedulers.ui())
                .onErrorResumeNext(new Func1<Throwable, Observable<BizApiResponse<PhoneResult>>>() {
                    @Override
                    public Observable<BizApiResponse<PhoneResult>> call(Throwable throwable) {
                        view.showProgress(false);
                        return ErrorHandler.retryWithCaptcha(view, throwable,
                                7, new Func2<String, String, Observable<BizApiResponse<PhoneResult>>>() {
                                    @Override
                                    public Observable<BizApiResponse<PhoneResult>> call(String captchaCode, String captchaToken) {
                                        // The captcha fields are added to sendParams in place and
                                        // the same send request is retried with them.
                                        sendParams.put("captcha_v_token", captchaToken);
                                        sendParams.put("captcha_code", captchaCode);
                                        return accountApi.sendLoggedInSmsCode(sendParams)
                                                .compose(ResponseTransformer
                                                        .<PhoneResult>singletonTransformer())
                                                .subscribeOn(schedulers.io()); // 在后台线程网络请求
                                    }
                                });
                    }
                })
                .subscribeOn(schedulers.io()) // 在后台线程发送请求
                .observeOn(schedulers.ui())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showProgress(true);
                    }
                })
                .subscribe(new Action1<BizApiResponse<PhoneResult>>() {
                    @Override
                    public void call(BizApiResponse<PhoneResult> phoneResultBizApiResponse) {
                        handleSendResult(phoneResultBizApiResponse);
                    }

                    private void handleSendResult(BizApiResponse<PhoneResult> phoneResultBizApiResponse) {
                        // A result other than 1, null data or a null response hides progress and
                        // does not start the countdown.
                        view.showProgress(false);
                        if (phoneResultBizApiResponse != null && phoneResultBizApiResponse.getData() != null
                                && phoneResultBizApiResponse.getData().getResult() == 1) {
                            startCountDown(true);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleSendError(throwable);
                    }

                    private void handleSendError(Throwable throwable) {
                        view.showProgress(false);
                        ErrorHandler.showError(view, throwable);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 发送新手机验证码
     */
    private void sendNewPhoneSms() {
        // Mirrors sendOldPhoneSms but calls the api's sendSmsCode. On success it starts the
        // countdown with isOld false, so the view's new-phone callbacks are the ones that fire.
        Subscription subscription = ClearButtonBinder
                .create(new Func2<String, String, Observable<BizApiResponse<PhoneResult>>>() {
                    @Override
                    public Observable<BizApiResponse<PhoneResult>> call(String s, String s2) {
                        AccountParams tmpParams = AccountGlobal.INSTANCE.getAccountParams();
                        tmpParams.setBizExtra(s);
                        tmpParams.setBizTag(s2);
                        return accountApi.sendSmsCode(sendParams);
                    }
                })
                .compose(ResponseTransformer.<PhoneResult>singletonTransformer())
                .observeOn(schedulers.ui())
                .onErrorResumeNext(new Func1<Throwable, Observable<BizApiResponse<PhoneResult>>>() {
                    @Override
                    public Observable<BizApiResponse<PhoneResult>> call(Throwable throwable) {
                        view.showProgress(false);
                        return ErrorHandler.retryWithCaptcha(view, throwable,
                                7, new Func2<String, String, Observable<BizApiResponse<PhoneResult>>>() {
                                    @Override
                                    public Observable<BizApiResponse<PhoneResult>> call(String captchaCode, String captchaToken) {
                                        // As in the old-phone send, the captcha fields go into the
                                        // shared sendParams and stay there until the next
                                        // sendSmsCode.
                                        sendParams.put("captcha_v_token", captchaToken);
                                        sendParams.put("captcha_code", captchaCode);
                                        return accountApi.sendSmsCode(sendParams)
                                                .compose(ResponseTransformer
                                                        .<PhoneResult>singletonTransformer())
                                                .subscribeOn(schedulers.io()); // 在后台线程网络请求
                                    }
                                });
                    }
                })
                .subscribeOn(schedulers.io()) // 在后台线程发送请求
                .observeOn(schedulers.ui())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showProgress(true);
                    }
                })
                .subscribe(new Action1<BizApiResponse<PhoneResult>>() {
                    @Override
                    public void call(BizApiResponse<PhoneResult> phoneResultBizApiResponse) {
                        handleSendResult(phoneResultBizApiResponse);
                    }

                    private void handleSendResult(BizApiResponse<PhoneResult> phoneResultBizApiResponse) {
                        view.showProgress(false);
                        if (phoneResultBizApiResponse != null && phoneResultBizApiResponse.getData() != null
                                && phoneResultBizApiResponse.getData().getResult() == 1) {
                            startCountDown(false);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleSendError(throwable);
                    }

                    private void handleSendError(Throwable throwable) {
                        view.showProgress(false);
                        ErrorHandler.showError(view, throwable);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Chooses the next step after the new phone's verify response. Success with result 1 gives a
     * bindMobile request without force, success with any other result gives an error with a fixed
     * message, and an unsuccessful response is wrapped as a ServerException with its code and
     * message and passed to retryWithCaptcha with 1. Any error returned here travels on to the
     * captcha and 1018 stages in verifyNewPhoneSms.
     */
    private Observable<BizApiResponse<PhoneResult>> checkBindResponse(BizApiResponse<PhoneResult> phoneResultBizApiResponse) {
        Observable<BizApiResponse<PhoneResult>> result;
        if (phoneResultBizApiResponse.isSuccess()) {
            if (phoneResultBizApiResponse.getData().getResult() == 1) {
                // 验证通过后以非强制方式绑定
                HashMap<String, String> bindSmsVerifyParams = new HashMap<>();
                bindSmsVerifyParams.put("forcebind", "0");
                bindSmsVerifyParams.put("mobile", verifyParams.get("mobile"));
                bindSmsVerifyParams.put("intercode", verifyParams.get("intercode"));
                // Returned as it is; the singletonTransformer composed after create in
                // verifyNewPhoneSms applies to this bind response as well.
                result = accountApi.bindMobile(bindSmsVerifyParams);
            } else {
                result = Observable.error(new Exception("手机号验证失败"));
            }
        } else {
            // The retry callback runs the same decision once more, but a second unsuccessful
            // response there becomes a plain ServerException error instead of another captcha
            // round.
            result = ErrorHandler.retryWithCaptcha(view, new ServerException(phoneResultBizApiResponse.getError().getCode(), phoneResultBizApiResponse.getError().getMessage()),
                    1,
                    new Func2<String, String, Observable<BizApiResponse<PhoneResult>>>() {
                        @Override
                        public Observable<BizApiResponse<PhoneResult>> call(String captchaCode, String captchaToken) {
                            // Captcha fields are written into the shared verifyParams before the
                            // verify is resent, so the retried verify carries them.
                            verifyParams.put("captcha_v_token", captchaToken);
                            verifyParams.put("captcha_code", captchaCode);
                            // 验证新手机收到的验证码
                            return accountApi.verifySmsCode(verifyParams)
                                    .flatMap(new Func1<BizApiResponse<PhoneResult>, Observable<BizApiResponse<PhoneResult>>>() {
                                        @Override
                                        public Observable<BizApiResponse<PhoneResult>> call(BizApiResponse<PhoneResult>
                                                                                                    phoneResultBizApiResponse) {
                                            Observable<BizApiResponse<PhoneResult>> verifyResult;
                                            if (phoneResultBizApiResponse.isSuccess()) {
                                                if (phoneResultBizApiResponse.getData().getResult() == 1) {
                                                    // 验证通过后以非强制方式绑定
                                                    HashMap<String, String> bindSmsVerifyParams = new HashMap<>();
                                                    bindSmsVerifyParams.put("forcebind", "0");
                                                    bindSmsVerifyParams.put("mobile", verifyParams.get("mobile"));
                                                    bindSmsVerifyParams.put("intercode", verifyParams.get("intercode"));
                                                    verifyResult = accountApi.bindMobile(bindSmsVerifyParams);
                                                } else {
                                                    verifyResult = Observable.error(new Exception("手机号验证失败"));
                                                }
                                            } else {
                                                verifyResult = Observable.error(new ServerException(phoneResultBizApiResponse.getError().getCode(),
                                                        phoneResultBizApiResponse.getError().getMessage()));
                                            }
                                            return verifyResult;
                                        }
                                    });
                        }
                    });
        }
        return result;
    }

    /**
     * isOld only chooses which pair of view callbacks gets the start and tick events; both phones
     * use the one CountdownTimer instance.
     */
    private void startCountDown(boolean isOld) {
        CountdownTimer.getInstance().startCountdown(schedulers, new CountdownTimer.CountdownListener() {
            @Override
            public void onStart() {
                if (isOld) {
                    view.oldSmsAlreadySend();
                } else {
                    view.newSmsAlreadySend();
                }
            }

            @Override
            public void onTick(Integer integer) {
                // Progress is hidden on every tick, not only on the first.
                view.showProgress(false);
                if (isOld) {
                    view.oldCountDown(integer);
                } else {
                    view.newCountDown(integer);
                }
                // At 0 the timer is stopped from inside its own tick callback, after the view has
                // been shown that final 0.
                if (integer == 0) {
                    CountdownTimer.getInstance().stopCountdown();
                }
            }
        });
    }
}
