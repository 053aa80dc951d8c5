package com.meituan.epassport.modules.login.presenter;

import com.meituan.epassport.R;
import com.meituan.epassport.base.SchedulerProvider;
import com.meituan.epassport.modules.login.LoginContract;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.modules.login.model.RetrieveInfo;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.ResponseTransformer;
import com.meituan.epassport.network.errorhanding.ErrorHandler;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.network.restfulapi.PassportApi;
import com.meituan.epassport.utils.ClearButtonBinder;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter of the deprecated login view: account login (/bizapi/loginv3), SMS code
 * (/bizverify/sendMobileLoginSms) and SMS login (/bizapi/mobileloginv3). A picture captcha asked
 * for by the server is shown and the request sent again with it; a weak password leads to the
 * change-password screen; code 2002 asks for the second SMS check.
 */
public class LoginPresenterImpl implements LoginContract.LoginPresenter {

    @Inject
    PassportApi restApi;

    private final LoginContract.View2 view;
    private final SchedulerProvider schedulerProvider;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public LoginPresenterImpl(LoginContract.View2 view, SchedulerProvider schedulerProvider) {
        this.view = view;
        this.schedulerProvider = schedulerProvider;
    }

    private <T> Observable<BizApiResponse<T>> withCaptcha(final Func1<Map<String, String>, Observable<BizApiResponse<T>>> request,
                                                          final Map<String, String> params) {
        return request.call(params)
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
                .observeOn(schedulerProvider.ui());
    }

    @Override
    public void accountLogin(final AccountLoginInfo info) {
        final Map<String, String> params = new HashMap<>();
        params.put("login", String.valueOf(info.getLogin()));
        params.put("password", String.valueOf(info.getPassword()));
        params.put("part_type", String.valueOf(info.getPartType()));
        if (info.getPartKey() != null) {
            params.put("part_key", info.getPartKey().toString());
        }
        view.showProgress(true);
        subscriptions.add(withCaptcha(new Func1<Map<String, String>, Observable<BizApiResponse<User>>>() {
            @Override
            public Observable<BizApiResponse<User>> call(Map<String, String> p) {
                return restApi.loginV3(p);
            }
        }, params).subscribe(new Action1<BizApiResponse<User>>() {
            @Override
            public void call(BizApiResponse<User> response) {
                view.showProgress(false);
                User user = response.getData();
                view.saveAccountInfo(user);
                view.saveAccountToHistory(params.get("login"));
                if (user != null && user.isWeakPassword()) {
                    view.redirectToChangePwd();
                } else {
                    view.loginSuccess(user);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.showProgress(false);
                if (throwable instanceof ServerException && ((ServerException) throwable).code == 2002) {
                    view.startSmsVerifyActivity(params.get("login"), params.get("password"),
                            ((ServerException) throwable).getMaskMobile(), params.get("part_key"));
                } else {
                    view.loginFailure(throwable);
                }
            }
        }));
    }

    @Override
    public void sendSmsCode(RetrieveInfo info) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", info.getMobile());
        params.put("intercode", String.valueOf(info.getIntercode()));
        params.put("part_type", String.valueOf(info.getPartType()));
        subscriptions.add(withCaptcha(new Func1<Map<String, String>, Observable<BizApiResponse<com.meituan.epassport.modules.login.model.SendSmsResult>>>() {
            @Override
            public Observable<BizApiResponse<com.meituan.epassport.modules.login.model.SendSmsResult>> call(Map<String, String> p) {
                return restApi.sendMobileLoginSms(p);
            }
        }, params).subscribe(new Action1<BizApiResponse<com.meituan.epassport.modules.login.model.SendSmsResult>>() {
            @Override
            public void call(BizApiResponse<com.meituan.epassport.modules.login.model.SendSmsResult> response) {
                ClearButtonBinder.countdown(schedulerProvider, new ClearButtonBinder.CountdownListener() {
                    @Override
                    public void onFinish() {
                        view.smsAlreadySend();
                    }

                    @Override
                    public void onTick(Integer remaining) {
                        view.countdown(remaining);
                    }
                });
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                ErrorHandler.showError(view, throwable);
            }
        }));
    }

    @Override
    public void mobileLogin(MobileLoginInfo info) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", info.getMobile());
        params.put("intercode", String.valueOf(info.getInterCode()));
        params.put("sms_code", info.getSmsCode());
        params.put("part_type", String.valueOf(info.getPartType()));
        view.showProgress(true);
        subscriptions.add(withCaptcha(new Func1<Map<String, String>, Observable<BizApiResponse<User>>>() {
            @Override
            public Observable<BizApiResponse<User>> call(Map<String, String> p) {
                return restApi.mobileLoginV3(p);
            }
        }, params).subscribe(new Action1<BizApiResponse<User>>() {
            @Override
            public void call(BizApiResponse<User> response) {
                view.showProgress(false);
                view.saveAccountInfo(response.getData());
                view.loginSuccess(response.getData());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.showProgress(false);
                view.loginFailure(throwable);
            }
        }));
    }

    @Override
    public void unSubscribe() {
        subscriptions.clear();
    }
}
