/*
 * Requests an SMS verification code for a phone number and handles the picture-captcha challenge
 * the server can answer with. requestPhone fills the shared params map and calls sendRequest,
 * which posts to sendAccountSmsCode, shows loading on subscribe and reports to the view on the
 * main thread. A ServerException that yields a cancelable captcha config becomes a captcha dialog
 * and an empty stream instead of an error. The code the user types comes back through
 * verifyCaptcha, which resends with captcha_v_token and captcha_code added. Every other error goes
 * through ErrorDispatcher to onPostFailure.
 */
package com.meituan.epassport.component;

import android.text.TextUtils;

import com.meituan.epassport.EpassportException;
import com.meituan.epassport.core.basis.BasePresenter;
import com.meituan.epassport.core.basis.LoadingView;
import com.meituan.epassport.core.error.ErrorDispatcher;
import com.meituan.epassport.core.error.PicCaptchaHelper;
import com.meituan.epassport.core.extra.SoftInputUtils;
import com.meituan.epassport.modules.password.model.PhoneResult;
import com.meituan.epassport.network.ResponseTransformer;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.network.restfulapi.PassportApi;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 发送验证码
 */
public class PhoneVerifyPresenter implements BasePresenter<PhoneResult> {

    @Inject
    PassportApi apiService;
    private LoadingView<PhoneResult> view;
    /**
     * Reused across calls: putParams clears it first, and sendRequest merges it into every
     * request, so a captcha resend carries the phone and part values from the last requestPhone.
     */
    private HashMap<String, String> params = new HashMap<>();
    /**
     * Holds the config last built by handleServerException; toErrorObservable reads it right after
     * that method returns true.
     */
    private PicCaptchaHelper.PicCaptchaConfig errorHandler;

    private rx.subscriptions.CompositeSubscription subscription;

    public PhoneVerifyPresenter(LoadingView<PhoneResult> view) {
        this.view = view;
        subscription = new rx.subscriptions.CompositeSubscription();
    }

    /**
     * verify_event is always set to "8". login, dynamic_bg_source, part_key and part_type are
     * added only when non-empty, so an empty or null argument leaves that key out rather than
     * sending an empty value.
     */
    public void putParams(String phone, String token, String type, String dynamic_bg_source) {
        params.clear();
        if (!TextUtils.isEmpty(phone)) {
            params.put("login", phone);
        }
        params.put("verify_event", String.valueOf(8));
        if (!TextUtils.isEmpty(dynamic_bg_source)) {
            params.put("dynamic_bg_source", dynamic_bg_source);
        }
        if (!TextUtils.isEmpty(token)){
            params.put("part_key", token);
        }
        if (!TextUtils.isEmpty(type)) {
            params.put("part_type", type);
        }

    }

    public void requestPhone(String phone, String token, String type, String dynamic_bg_source) {
        putParams(phone, token, type, dynamic_bg_source);
        sendRequest(params);
    }

    /**
     * Extra entries are copied first and the stored params second, so a key present in both ends
     * up with the stored value. From requestPhone both sides are the same map; from verifyCaptcha
     * the captcha keys are added on top of it.
     */
    private void sendRequest(Map<String, String> thirdPartyAdditionalParams) {
        Map<String, String> requestParams = new HashMap<>();
        if (null != thirdPartyAdditionalParams && !thirdPartyAdditionalParams.isEmpty()) {
            requestParams.putAll(thirdPartyAdditionalParams);
        }
        requestParams.putAll(params);

        Subscription subscription = apiService.sendAccountSmsCode(requestParams)
                .compose(ResponseTransformer.<PhoneResult>singletonTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoading();
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<BizApiResponse<PhoneResult>>>() {
                    @Override
                    public Observable<BizApiResponse<PhoneResult>> call(Throwable e) {
                        return toErrorObservable(e);
                    }
                })
                .subscribe(new rx.Subscriber<BizApiResponse<PhoneResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isAlive()) {
                            view.dismissLoading();
                            EpassportException epassportException = ErrorDispatcher.handleException(view, e);
                            view.onPostFailure(epassportException);
                        }
                    }

                    @Override
                    public void onNext(BizApiResponse<PhoneResult> response) {
                        if (isAlive()) {
                            view.dismissLoading();
                            if (null != response
                                    && null != response.getData() && response.getData().result == 1) {
                                view.onPostSuccess(response.getData());
                            }
                        }
                    }
                });
        this.subscription.add(subscription);
    }

    final void showLoading() {
        view.showLoading();
    }

    /**
     * Returns false, leaving the error to normal handling, when the builder is not cancelable.
     * Otherwise it sets the key from the exception's captcha token, a timeout of 8 and a callback
     * into verifyCaptcha, and stores the built config in errorHandler.
     */
    private boolean handleServerException(ServerException e) {
        final PicCaptchaHelper.PicCaptchaConfig.PicCaptchaConfigBuilder builder = PicCaptchaHelper.buildCaptchaConfig(e);
        if (!builder.isCancelable()) {
            return false;
        }
        builder.setKey(e.getCaptchaToken());
        builder.setTimeout(8);
        builder.setCallback(new Func1<String, Void>() {
            @Override
            public Void call(String code) {
                return verifyCaptcha(builder, code);
            }
        });

        errorHandler = builder.build();
        return true;
    }

    /**
     * Sends the key held by the builder, which is the token from the failed response, together
     * with the user's code, then starts a full new request through sendRequest; the null return
     * satisfies the Func1<String, Void> callback.
     */
    final Void verifyCaptcha(PicCaptchaHelper.PicCaptchaConfig.PicCaptchaConfigBuilder builder, String code) {
        Map<String, String> additionalParams = new HashMap<>();
        additionalParams.put("captcha_v_token", builder.getKey());
        additionalParams.put("captcha_code", code);
        sendRequest(additionalParams);
        return null;
    }

    /**
     * Three outcomes: with a dead view the original error passes on, and onError then does
     * nothing. A ServerException that handleServerException accepts shows the dialog, dismisses
     * loading and ends in an empty stream. Anything else reaches onError unchanged.
     */
    private Observable<BizApiResponse<PhoneResult>> toErrorObservable(Throwable e) {
        if (!isAlive()) {
            return Observable.error(e);
        }
        if (e instanceof ServerException) {
            if (handleServerException((ServerException)e)) {
                PicCaptchaHelper.showPicCaptchaFromManager(
                        view.getOwnerFragmentManager(),
                        errorHandler);
                view.dismissLoading();
                // 这里故意不发错误,弹验证码会自带再次发送
                return Observable.empty();
            }
        }
        return Observable.error(e);
    }

    @Override
    public boolean isAlive() {
        return SoftInputUtils.isFragmentAlive(view);
    }

    @Override
    public void onDestroy() {
        this.view = null;
    }

    @Override
    public void unSubscribe() {
        // Cancels pending sends so no callback fires afterwards, then dismisses loading, since
        // nothing else will.
        subscription.clear();
        view.dismissLoading();
    }
}
