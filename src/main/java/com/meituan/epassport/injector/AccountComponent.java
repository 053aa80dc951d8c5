/*
 * Dagger component that supplies objects from ContextModule and NetworkModule to the listed
 * dialogs, presenters and the SDK entry class. Each inject method takes one target type and fills
 * that type's injectable members. DaggerAccountComponent implements it.
 * ComponentReflectionInjector can also reach these methods by reflection, picking one by the
 * runtime class of an object.
 */
package com.meituan.epassport.injector;

import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.component.ChangePasswordPresenter;
import com.meituan.epassport.component.PhoneVerifyPresenter;
import com.meituan.epassport.component.voice.VoiceLoginPresenter;
import com.meituan.epassport.component.voice.VoiceSendSmsPresenter;
import com.meituan.epassport.core.error.PicCaptchaDialogFragment;
import com.meituan.epassport.core.presenter.AbsAccountPresenter;
import com.meituan.epassport.core.presenter.V2LoginAccountPresenter;
import com.meituan.epassport.core.presenter.V2LoginMobilePresenter;
import com.meituan.epassport.core.presenter.V2SendSMSPresenter;
import com.meituan.epassport.core.presenter.V2VerificationMobilePresenter;
import com.meituan.epassport.core.presenter.V2VerificationSMSPresenter;
import com.meituan.epassport.dialog.BindResumeDialog;
import com.meituan.epassport.dialog.CaptchaDialogFragment;
import com.meituan.epassport.modules.addAccount.AddAccountPresenter;
import com.meituan.epassport.modules.bindphone.presenter.BindPhonePresenter2;
import com.meituan.epassport.modules.login.presenter.AccountLoginPresenter;
import com.meituan.epassport.modules.login.presenter.LoginPresenter;
import com.meituan.epassport.modules.login.presenter.MobileLoginPresenter;
import com.meituan.epassport.modules.password.presenter.FindPasswordPresenterImpl;
import com.meituan.epassport.modules.reset.account.ChangeAccountPresenter;
import com.meituan.epassport.modules.reset.password.ChangePwdPresenter;
import com.meituan.epassport.modules.signup.presenter.SignUpPresenter;
import com.meituan.epassport.network.NetworkModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton scope means scoped bindings from the modules are created once per built component, not
 * once per process.
 */
@Singleton
@Component(modules = {ContextModule.class, NetworkModule.class})
public interface AccountComponent {

    // Each method takes exactly one parameter; ComponentReflectionInjector maps that parameter
    // type to the method, so an added overload with another parameter count would not be reached
    // by it.
    void inject(CaptchaDialogFragment object);

    void inject(PicCaptchaDialogFragment object);

    void inject(FindPasswordPresenterImpl object);

    void inject(EPassportSDK object);

    void inject(com.meituan.epassport.modules.bindphone.presenter.BindPhonePresenter object);

    void inject(BindPhonePresenter2 object);

    void inject(ChangeAccountPresenter object);

    void inject(ChangePwdPresenter object);

    // The generated implementation uses a no-op injector for this type, so calling it leaves the
    // dialog unchanged.
    void inject(BindResumeDialog object);

    void inject(SignUpPresenter object);

    void inject(AddAccountPresenter object);

    void inject(AccountLoginPresenter object);

    void inject(MobileLoginPresenter object);

    void inject(LoginPresenter object);

    void inject(V2LoginAccountPresenter object);

    // Used when ComponentReflectionInjector's superclass walk reaches AbsAccountPresenter for a
    // subclass that has no method of its own.
    void inject(AbsAccountPresenter object);

    void inject(V2LoginMobilePresenter object);

    void inject(V2SendSMSPresenter object);

    void inject(PhoneVerifyPresenter object);

    void inject(V2VerificationSMSPresenter object);

    void inject(ChangePasswordPresenter object);

    void inject(VoiceSendSmsPresenter object);

    void inject(VoiceLoginPresenter object);

    void inject(V2VerificationMobilePresenter object);

}
