package com.meituan.epassport.injector;

import android.content.Context;

import com.meituan.epassport.EPassportMembersInjector;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.component.ChangePasswordPresenter;
import com.meituan.epassport.component.ChangePasswordPresenterInjector;
import com.meituan.epassport.component.PhoneVerifyPresenter;
import com.meituan.epassport.component.PhoneVerifyPresenterInjector;
import com.meituan.epassport.core.presenter.AbsAccountPresenter;
import com.meituan.epassport.core.presenter.AbsAccountPresenter_MembersInjector;
import com.meituan.epassport.core.presenter.V2LoginAccountPresenter;
import com.meituan.epassport.core.presenter.V2LoginAccountPresenter_MembersInjector;
import com.meituan.epassport.core.presenter.V2LoginMobilePresenter;
import com.meituan.epassport.core.presenter.V2LoginMobilePresenter_MembersInjector;
import com.meituan.epassport.core.presenter.V2SendSMSPresenter;
import com.meituan.epassport.core.presenter.V2SendSMSPresenter_MembersInjector;
import com.meituan.epassport.core.presenter.V2VerificationMobilePresenter;
import com.meituan.epassport.core.presenter.V2VerificationMobilePresenter_MembersInjector;
import com.meituan.epassport.core.presenter.V2VerificationSMSPresenter;
import com.meituan.epassport.core.presenter.V2VerificationSMSPresenter_MembersInjector;
import com.meituan.epassport.network.ApiServiceFactory;
import com.meituan.epassport.network.NetworkModule;
import com.meituan.epassport.network.OkHttpClientFactory;
import com.meituan.epassport.network.RetrofitFactory;
import com.meituan.epassport.network.restfulapi.PassportApi;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

/**
 * Holds the SDK's one PassportApi for the process (built as NetworkModule provides it) and hands
 * it to the objects of the account login stack through their members injectors, chosen by the
 * object's runtime class or its nearest superclass that has one.
 */
public class InjectManager implements Injector {

    private static volatile InjectManager instance;

    private final Map<Class<?>, MembersInjector<?>> injectors = new HashMap<>();

    private InjectManager(Context context) {
        NetworkModule module = new NetworkModule();
        Provider<PassportApi> api = DoubleCheck.provider(ApiServiceFactory.create(module,
                DoubleCheck.provider(RetrofitFactory.create(module,
                        DoubleCheck.provider(OkHttpClientFactory.create(module,
                                ContextModule_ProvideContextFactory.create(new ContextModule(context))))))));
        injectors.put(EPassportSDK.class, EPassportMembersInjector.create(api));
        injectors.put(AbsAccountPresenter.class, AbsAccountPresenter_MembersInjector.create(api));
        injectors.put(V2LoginAccountPresenter.class, V2LoginAccountPresenter_MembersInjector.create(api));
        injectors.put(V2LoginMobilePresenter.class, V2LoginMobilePresenter_MembersInjector.create(api));
        injectors.put(V2SendSMSPresenter.class, V2SendSMSPresenter_MembersInjector.create(api));
        injectors.put(V2VerificationMobilePresenter.class, V2VerificationMobilePresenter_MembersInjector.create(api));
        injectors.put(V2VerificationSMSPresenter.class, V2VerificationSMSPresenter_MembersInjector.create(api));
        injectors.put(ChangePasswordPresenter.class, ChangePasswordPresenterInjector.create(api));
        injectors.put(PhoneVerifyPresenter.class, PhoneVerifyPresenterInjector.create(api));
        // The older login stack's presenters and dialogs.
        injectors.put(com.meituan.epassport.modules.login.presenter.AccountLoginPresenter.class,
                com.meituan.epassport.modules.login.presenter.AccountLoginPresenter_MembersInjector.create(api));
        injectors.put(com.meituan.epassport.modules.login.presenter.LoginPresenterImpl.class,
                com.meituan.epassport.modules.login.presenter.LoginPresenterImpl_MembersInjector.create(api));
        injectors.put(com.meituan.epassport.modules.login.presenter.LoginPresenter.class,
                com.meituan.epassport.modules.login.presenter.LoginPresenter_MembersInjector.create(api));
        injectors.put(com.meituan.epassport.modules.login.presenter.MobileLoginPresenter.class,
                com.meituan.epassport.modules.login.presenter.MobileLoginPresenter_MembersInjector.create(api));
        injectors.put(com.meituan.epassport.modules.reset.account.ChangeAccountPresenter.class,
                com.meituan.epassport.modules.reset.account.ChangeAccountPresenterMembersInjector.create(api));
        injectors.put(com.meituan.epassport.modules.bindphone.presenter.BindPhonePresenter2.class,
                com.meituan.epassport.modules.bindphone.presenter.BindPhonePresenterMembersInjector.create(api));
        injectors.put(com.meituan.epassport.modules.password.presenter.FindPasswordPresenterImpl.class,
                com.meituan.epassport.modules.password.presenter.PresenterMembersInjector.create(api));
        injectors.put(com.meituan.epassport.dialog.CaptchaDialogFragment.class,
                com.meituan.epassport.dialog.CaptchaDialogFragment_MembersInjector.create(api));
        injectors.put(com.meituan.epassport.core.error.PicCaptchaDialogFragment.class,
                com.meituan.epassport.core.error.PicCaptchaDialogFragmentMembersInjector.create(api));
        injectors.put(com.meituan.epassport.component.voice.VoiceLoginPresenter.class,
                com.meituan.epassport.component.voice.VoiceLoginPresenterInjector.create(api));
        injectors.put(com.meituan.epassport.component.voice.VoiceSendSmsPresenter.class,
                com.meituan.epassport.component.voice.VoiceSendSmsPresenterInjector.create(api));
        // BindResumeDialog asks to be injected but has no injected fields.
        injectors.put(com.meituan.epassport.dialog.BindResumeDialog.class,
                dagger.internal.MembersInjectors.<com.meituan.epassport.dialog.BindResumeDialog>noOp());
    }

    public static Injector getInstance(Context context) {
        if (instance == null) {
            synchronized (InjectManager.class) {
                if (instance == null) {
                    instance = new InjectManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void inject(Object target) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            MembersInjector<Object> injector = (MembersInjector<Object>) injectors.get(c);
            if (injector != null) {
                injector.injectMembers(target);
                return;
            }
        }
        throw new RuntimeException(String.format("No %s injecting method exists", target.getClass()));
    }
}
