/*
 * Builds the account component from a ContextModule, which is required, and a NetworkModule, which
 * is created by default when not set. initialize wires a chain of lazily created singletons:
 * context, then OkHttpClient, then Retrofit, then PassportApi. Each is wrapped in DoubleCheck, so
 * it is built on first request and reused by the same component afterwards. One MembersInjector
 * per target type is then made, all fed the same PassportApi provider, and each inject method
 * hands its argument to the matching injector. As a result, every object injected by one component
 * receives the same PassportApi instance.
 */
package com.meituan.epassport.injector;

import android.content.Context;

import com.meituan.epassport.EPassportMembersInjector;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.component.ChangePasswordPresenter;
import com.meituan.epassport.component.ChangePasswordPresenterInjector;
import com.meituan.epassport.component.PhoneVerifyPresenter;
import com.meituan.epassport.component.PhoneVerifyPresenterInjector;
import com.meituan.epassport.component.voice.VoiceLoginPresenter;
import com.meituan.epassport.component.voice.VoiceLoginPresenterInjector;
import com.meituan.epassport.component.voice.VoiceSendSmsPresenter;
import com.meituan.epassport.component.voice.VoiceSendSmsPresenterInjector;
import com.meituan.epassport.core.error.PicCaptchaDialogFragment;
import com.meituan.epassport.core.error.PicCaptchaDialogFragmentMembersInjector;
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
import com.meituan.epassport.dialog.BindResumeDialog;
import com.meituan.epassport.dialog.CaptchaDialogFragment;
import com.meituan.epassport.dialog.CaptchaDialogFragment_MembersInjector;
import com.meituan.epassport.modules.addAccount.AddAccountPresenter;
import com.meituan.epassport.modules.addAccount.AddAccountPresenterMembersInjector;
import com.meituan.epassport.modules.bindphone.presenter.BindPhonePresenter2;
import com.meituan.epassport.modules.bindphone.presenter.BindPhonePresenterFactory;
import com.meituan.epassport.modules.bindphone.presenter.BindPhonePresenterMembersInjector;
import com.meituan.epassport.modules.login.presenter.AccountLoginPresenter;
import com.meituan.epassport.modules.login.presenter.AccountLoginPresenter_MembersInjector;
import com.meituan.epassport.modules.login.presenter.LoginPresenter;
import com.meituan.epassport.modules.login.presenter.LoginPresenter_MembersInjector;
import com.meituan.epassport.modules.login.presenter.MobileLoginPresenter;
import com.meituan.epassport.modules.login.presenter.MobileLoginPresenter_MembersInjector;
import com.meituan.epassport.modules.password.presenter.FindPasswordPresenterImpl;
import com.meituan.epassport.modules.password.presenter.PresenterMembersInjector;
import com.meituan.epassport.modules.reset.account.ChangeAccountPresenter;
import com.meituan.epassport.modules.reset.account.ChangeAccountPresenterMembersInjector;
import com.meituan.epassport.modules.reset.password.ChangePwdPresenter;
import com.meituan.epassport.modules.reset.password.ChangePwdPresenterMembersInjector;
import com.meituan.epassport.modules.signup.presenter.SignUpPresenter;
import com.meituan.epassport.modules.signup.presenter.SignUpPresenterMembersInjector;
import com.meituan.epassport.network.ApiServiceFactory;
import com.meituan.epassport.network.NetworkModule;
import com.meituan.epassport.network.OkHttpClientFactory;
import com.meituan.epassport.network.RetrofitFactory;
import com.meituan.epassport.network.restfulapi.PassportApi;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAccountComponent implements AccountComponent {
    /**
     * All injector and provider fields are assigned once in initialize and not changed afterwards.
     * Several field names differ from the type they serve, so go by the generic type.
     */
    private MembersInjector<EPassportSDK> ePassportSDKMembersInjector;

    private MembersInjector<ChangePasswordPresenter> weakPasswordPresenterMembersInjector;

    private MembersInjector<VoiceLoginPresenter> yodaVoiceLoginPresenterMembersInjector;

    /**
     * The four provider fields form a dependency chain; each must be assigned before the next one,
     * which reads it, is created.
     */
    private Provider<Context> provideContextProvider;

    private Provider<PassportApi> provideAccApiServiceProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRestAdapterProvider;

    private MembersInjector<CaptchaDialogFragment> captchaDialogFragmentMembersInjector;

    private MembersInjector<PicCaptchaDialogFragment> picCaptchaDialogFragmentMembersInjector;

    private MembersInjector<FindPasswordPresenterImpl> findPassWordPresenterMembersInjector;

    private MembersInjector<com.meituan.epassport.modules.bindphone.presenter.BindPhonePresenter> bindPhonePresenterMembersInjector;

    private MembersInjector<ChangeAccountPresenter> changeAccountPresenterMembersInjector;

    private MembersInjector<ChangePwdPresenter> changePwdPresenterMembersInjector;

    private MembersInjector<SignUpPresenter> signUpPresenterMembersInjector;

    private MembersInjector<AddAccountPresenter> addAccountPresenterMembersInjector;

    private MembersInjector<AccountLoginPresenter> accountLoginPresenterMembersInjector;

    private MembersInjector<MobileLoginPresenter> mobileLoginPresenterMembersInjector;

    private MembersInjector<BindPhonePresenter2> rebindPhonePresenterMembersInjector;

    private MembersInjector<LoginPresenter> smsVerifyPresenterMembersInjector;

    private MembersInjector<V2LoginAccountPresenter> v2LoginAccountPresenterMembersInjector;

    private MembersInjector<AbsAccountPresenter> absAccountPresenterMembersInjector;

    private MembersInjector<V2LoginMobilePresenter> v2LoginMobilePresenterMembersInjector;

    private MembersInjector<V2VerificationMobilePresenter> v2VerificationMobilePresenterMembersInjector;

    private MembersInjector<V2SendSMSPresenter> v2SendSMSPresenterMembersInjector;

    private MembersInjector<PhoneVerifyPresenter> sMSVerificationPresenterMembersInjector;

    private MembersInjector<V2VerificationSMSPresenter> v2VerificationSMSPresenterMembersInjector;

    private MembersInjector<VoiceSendSmsPresenter> yodaVoicePresenterMembersInjector;

    /**
     * Reached only through Builder.build, which has already checked that a ContextModule is set.
     */
    private DaggerAccountComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // DoubleCheck memoizes: the first get calls the wrapped factory, and later calls return
        // that same Context.
        this.provideContextProvider = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(builder.contextModule));
        // Reads provideContextProvider, so it must come after the line above; swapping them would
        // pass a null provider into the factory.
        this.provideOkHttpClientProvider =
                DoubleCheck.provider(
                        OkHttpClientFactory.create(
                                builder.restfulApiModule, this.provideContextProvider));
        // Retrofit is created on top of the memoized client, so the first Retrofit request also
        // creates the client.
        this.provideRestAdapterProvider =
                DoubleCheck.provider(
                        RetrofitFactory.create(
                                builder.restfulApiModule, this.provideOkHttpClientProvider));
        // This single provider is passed to every injector below. The first injection of any
        // target therefore builds context, client, Retrofit and API in turn. For example,
        // injecting a CaptchaDialogFragment and then a SignUpPresenter creates the chain once, and
        // both get the same PassportApi.
        this.provideAccApiServiceProvider =
                DoubleCheck.provider(ApiServiceFactory.create(builder.restfulApiModule, this.provideRestAdapterProvider));
        // Each injection sets the fragment's captchaApi from this provider.
        this.captchaDialogFragmentMembersInjector =
                CaptchaDialogFragment_MembersInjector.create(this.provideAccApiServiceProvider);
        this.picCaptchaDialogFragmentMembersInjector =
                PicCaptchaDialogFragmentMembersInjector.create(this.provideAccApiServiceProvider);
        this.findPassWordPresenterMembersInjector =
                PresenterMembersInjector.create(this.provideAccApiServiceProvider);
        this.ePassportSDKMembersInjector =
                EPassportMembersInjector.create(this.provideAccApiServiceProvider);
        // The plain BindPhonePresenter target is served by BindPhonePresenterFactory, while
        // BindPhonePresenter2 below uses BindPhonePresenterMembersInjector.
        this.bindPhonePresenterMembersInjector =
                BindPhonePresenterFactory.create(this.provideAccApiServiceProvider);
        this.rebindPhonePresenterMembersInjector =
                BindPhonePresenterMembersInjector.create(this.provideAccApiServiceProvider);
        this.changeAccountPresenterMembersInjector =
                ChangeAccountPresenterMembersInjector.create(this.provideAccApiServiceProvider);
        this.changePwdPresenterMembersInjector = ChangePwdPresenterMembersInjector.create(this.provideAccApiServiceProvider);
        this.signUpPresenterMembersInjector = SignUpPresenterMembersInjector.create(this.provideAccApiServiceProvider);
        this.accountLoginPresenterMembersInjector =
                AccountLoginPresenter_MembersInjector.create(this.provideAccApiServiceProvider);
        this.mobileLoginPresenterMembersInjector =
                MobileLoginPresenter_MembersInjector.create(this.provideAccApiServiceProvider);
        // LoginPresenter's injector is kept in the field named smsVerifyPresenterMembersInjector.
        this.smsVerifyPresenterMembersInjector =
                LoginPresenter_MembersInjector.create(this.provideAccApiServiceProvider);
        this.addAccountPresenterMembersInjector = AddAccountPresenterMembersInjector.create(this.provideAccApiServiceProvider);
        this.v2LoginAccountPresenterMembersInjector =
                V2LoginAccountPresenter_MembersInjector.create(this.provideAccApiServiceProvider);
        this.absAccountPresenterMembersInjector =
                AbsAccountPresenter_MembersInjector.create(this.provideAccApiServiceProvider);
        this.v2LoginMobilePresenterMembersInjector =
                V2LoginMobilePresenter_MembersInjector.create(this.provideAccApiServiceProvider);
        this.v2SendSMSPresenterMembersInjector =
                V2SendSMSPresenter_MembersInjector.create(this.provideAccApiServiceProvider);
        // PhoneVerifyPresenter's injector is kept in sMSVerificationPresenterMembersInjector.
        this.sMSVerificationPresenterMembersInjector =
                PhoneVerifyPresenterInjector.create(this.provideAccApiServiceProvider);
        this.v2VerificationSMSPresenterMembersInjector =
                V2VerificationSMSPresenter_MembersInjector.create(this.provideAccApiServiceProvider);
        // ChangePasswordPresenter's injector is kept in weakPasswordPresenterMembersInjector, and
        // the next two voice presenters use the yoda-named fields.
        this.weakPasswordPresenterMembersInjector =
                ChangePasswordPresenterInjector.create(this.provideAccApiServiceProvider);
        this.yodaVoicePresenterMembersInjector =
                VoiceSendSmsPresenterInjector.create(this.provideAccApiServiceProvider);
        this.yodaVoiceLoginPresenterMembersInjector =
                VoiceLoginPresenterInjector.create(this.provideAccApiServiceProvider);
        this.v2VerificationMobilePresenterMembersInjector =
                V2VerificationMobilePresenter_MembersInjector.create(this.provideAccApiServiceProvider);
    }

    /**
     * Each inject method delegates to the injector built in initialize. For this type, a null
     * argument makes injectMembers throw a NullPointerException.
     */
    @Override
    public void inject(CaptchaDialogFragment object) {
        captchaDialogFragmentMembersInjector.injectMembers(object);
    }

    @Override
    public void inject(PicCaptchaDialogFragment object) {
        picCaptchaDialogFragmentMembersInjector.injectMembers(object);
    }

    @Override
    public void inject(BindResumeDialog object) {
        // The no-op injector changes nothing, so the dialog receives no values from this
        // component.
        MembersInjectors.<BindResumeDialog>noOp().injectMembers(object);
    }

    @Override
    public void inject(FindPasswordPresenterImpl object) {
        findPassWordPresenterMembersInjector.injectMembers(object);
    }

    @Override
    public void inject(EPassportSDK object) {
        ePassportSDKMembersInjector.injectMembers(object);
    }

    @Override
    public void inject(com.meituan.epassport.modules.bindphone.presenter.BindPhonePresenter object) {
        bindPhonePresenterMembersInjector.injectMembers(object);
    }

    @Override
    public void inject(BindPhonePresenter2 object) {
        rebindPhonePresenterMembersInjector.injectMembers(object);
    }

    @Override
    public void inject(ChangeAccountPresenter object) {
        changeAccountPresenterMembersInjector.injectMembers(object);
    }

    @Override
    public void inject(ChangePwdPresenter object) {
        changePwdPresenterMembersInjector.injectMembers(object);
    }

    @Override
    public void inject(SignUpPresenter object) {
        signUpPresenterMembersInjector.injectMembers(object);
    }

    @Override
    public void inject(AddAccountPresenter object) {
        addAccountPresenterMembersInjector.injectMembers(object);
    }

    @Override
    public void inject(AccountLoginPresenter object) {
        accountLoginPresenterMembersInjector.injectMembers(object);
    }

    @Override
    public void inject(MobileLoginPresenter object) {
        mobileLoginPresenterMembersInjector.injectMembers(object);
    }

    @Override
    public void inject(LoginPresenter object) {
        smsVerifyPresenterMembersInjector.injectMembers(object);
    }

    @Override
    public void inject(V2LoginAccountPresenter object) {
        v2LoginAccountPresenterMembersInjector.injectMembers(object);
    }

    /**
     * Overloads are chosen at compile time, so an object whose declared type is
     * AbsAccountPresenter comes here even when its runtime class has its own inject method.
     */
    @Override
    public void inject(AbsAccountPresenter object) {
        absAccountPresenterMembersInjector.injectMembers(object);
    }

    @Override
    public void inject(V2LoginMobilePresenter object) {
        v2LoginMobilePresenterMembersInjector.injectMembers(object);
    }

    @Override
    public void inject(V2SendSMSPresenter object) {
        v2SendSMSPresenterMembersInjector.injectMembers(object);
    }

    @Override
    public void inject(PhoneVerifyPresenter object) {
        sMSVerificationPresenterMembersInjector.injectMembers(object);
    }

    @Override
    public void inject(V2VerificationSMSPresenter object) {
        v2VerificationSMSPresenterMembersInjector.injectMembers(object);
    }

    @Override
    public void inject(ChangePasswordPresenter object) {
        weakPasswordPresenterMembersInjector.injectMembers(object);
    }

    @Override
    public void inject(VoiceSendSmsPresenter object) {
        yodaVoicePresenterMembersInjector.injectMembers(object);
    }

    @Override
    public void inject(VoiceLoginPresenter object) {
        yodaVoiceLoginPresenterMembersInjector.injectMembers(object);
    }

    @Override
    public void inject(V2VerificationMobilePresenter object) {
        v2VerificationMobilePresenterMembersInjector.injectMembers(object);
    }

    /**
     * Collects the modules for one component. Each build call creates a new component with its own
     * singletons, so two built components do not share a PassportApi.
     */
    public static final class Builder {
        private ContextModule contextModule;

        /**
         * Optional; left unset, build supplies a new NetworkModule.
         */
        private NetworkModule restfulApiModule;

        private Builder() {
        }

        /**
         * For example, builder().contextModule(m).build() succeeds with a default NetworkModule,
         * while builder().build() throws IllegalStateException.
         */
        public AccountComponent build() {
            if (contextModule == null) {
                throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
            }
            if (restfulApiModule == null) {
                this.restfulApiModule = new NetworkModule();
            }
            // The constructor reads the builder's modules once during initialize; later changes to
            // this builder do not affect the returned component.
            return new DaggerAccountComponent(this);
        }

        public Builder contextModule(ContextModule contextModule) {
            // A null module is rejected here with a NullPointerException, not later at build time.
            this.contextModule = Preconditions.checkNotNull(contextModule);
            return this;
        }

        public Builder restfulApiModule(NetworkModule restfulApiModule) {
            this.restfulApiModule = Preconditions.checkNotNull(restfulApiModule);
            return this;
        }
    }
}
