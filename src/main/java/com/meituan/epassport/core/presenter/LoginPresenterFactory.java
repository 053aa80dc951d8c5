/*
 * Builds the right presenter for a login view based on its mode. When the third-party flag is set,
 * the Verification variants are used; in every other mode the normal V2 variants are used. Account
 * and mobile presenters are built by reflection, while the SMS presenter is constructed directly
 * with event value 2.
 */
package com.meituan.epassport.core.presenter;

import android.support.annotation.NonNull;

import com.meituan.epassport.core.basis.LoadingView;
import com.meituan.epassport.core.controller.extra.LoginFlags;
import com.meituan.epassport.modules.login.model.RetrieveInfo;
import com.meituan.epassport.modules.login.model.SendSmsResult;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * 登陆操作创建工厂
 * 方便获取基于不同具体场景的Presenter
 */
public class LoginPresenterFactory {

    /**
     * Calls the public constructor of clazz whose single parameter is declared exactly as
     * LoadingView; getConstructor finds only public ones. Each reflection failure is rethrown as a
     * RuntimeException naming the class, including an exception thrown inside the constructor
     * (InvocationTargetException).
     */
    public static <U> U create(@NonNull Class<U> clazz, LoadingView<?> ownerView)  {
        try {
            Constructor<U> constructor = clazz.getConstructor(LoadingView.class);
            return constructor.newInstance(ownerView);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot create an instance of " + clazz, e);
        } catch (InstantiationException e) {
            throw new RuntimeException("Cannot create an instance of " + clazz, e);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Cannot create an instance of " + clazz, e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Cannot create an instance of " + clazz, e);
        }
    }

    /**
     * 创建账号密码登录presenter
     */
    public static AbsAccountPresenter produceAccountPresenter(LoadingView<?> ownerView) {
        // Example: a mode carrying the third-party flag gives V2VerificationAccountPresenter. Any
        // mode without it reaches the final return and gives V2LoginAccountPresenter.
        if(LoginFlags.hasFlagThirdParty(ownerView.mode())) {
            return create(V2VerificationAccountPresenter.class, ownerView);
        } else if(LoginFlags.hasFlagExtraPage(ownerView.mode())) {
        }
        return create(V2LoginAccountPresenter.class, ownerView);
    }

    /**
     * 创建短信验证登录presenter
     */
    public static AbsMobilePresenter produceMobilePresenter(LoadingView<?> ownerView) {
        // Same choice for SMS-code login: the third-party flag gives the verification variant, and
        // everything else gives V2LoginMobilePresenter.
        if (LoginFlags.hasFlagThirdParty(ownerView.mode())) {
            return create(V2VerificationMobilePresenter.class, ownerView);
        } else if (LoginFlags.hasFlagExtraPage(ownerView.mode())) {
        }
        return create(V2LoginMobilePresenter.class, ownerView);
    }

    /**
     * 发送短信验证码presenter
     */
    public static AbsSendSMSPresenter<SendSmsResult, RetrieveInfo> produceSendSMSPresenter(LoadingView<SendSmsResult> ownerView){
        // Both variants receive the same event value, 2.
        if(LoginFlags.hasFlagThirdParty(ownerView.mode())) {
            return new V2VerificationSMSPresenter(ownerView, 2);
        } else if(LoginFlags.hasFlagExtraPage(ownerView.mode())){
        }
        return new V2SendSMSPresenter(ownerView, 2);
    }

}
