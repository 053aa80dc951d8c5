/*
 * Implements LoginComponent by chaining three cached providers: the BaseActivity from
 * ActivityFactory, a PushTokenModel built from it through LoginModelFactory, and a presenter built
 * from that model through LoginContractFactory. The members injector then assigns the presenter to
 * LoginActivity. The nested builder collects the modules, refuses to build until all three are
 * set, and hands itself to the constructor, which does all the wiring in initialize. After that,
 * each inject call reuses the same injector and providers. Every method defers to a PatchProxy
 * patch when one is registered.
 */
package com.sankuai.erp.waiter.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.dagger.ActivityFactory;
import com.sankuai.erp.platform.dagger.ActivityModule;
import com.sankuai.erp.platform.ui.BaseActivity;
import com.sankuai.erp.waiter.base.AppComponent;
import com.sankuai.erp.waiter.model.PushTokenModel;

public final class LoginComponentImpl implements LoginComponent {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True when assertions are disabled, in which case the constructor's null check on the builder
     * is skipped.
     */
    private static final boolean $assertionsOff;

    static {
        $assertionsOff = !LoginComponentImpl.class.desiredAssertionStatus();
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8a92772cffae8e9138b53cc18e8faadb", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8a92772cffae8e9138b53cc18e8faadb", new Class[0], Void.TYPE);
        }
    }

    /**
     * Each provider here is wrapped in DoubleCheck, so its factory runs at most once per component
     * and later get calls return the cached instance.
     */
    private javax.inject.Provider<BaseActivity> activityProvider;
    private javax.inject.Provider<PushTokenModel> modelProvider;
    private javax.inject.Provider<LoginContract.LoginPresenter> presenterProvider;

    /**
     * Built last in initialize because it captures presenterProvider.
     */
    private dagger.MembersInjector<LoginActivity> membersInjector;

    public LoginComponentImpl(LoginComponentBuilder builder) {
        if (PatchProxy.isSupportConstructor(new Object[]{builder}, this, changeQuickRedirect, false, "12c889ab54c164e895c2998eab3835c9", new Class[]{LoginComponentBuilder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{builder}, this, changeQuickRedirect, false, "12c889ab54c164e895c2998eab3835c9", new Class[]{LoginComponentBuilder.class}, Void.TYPE);
        } else {
            if (!$assertionsOff && builder == null) {
                throw new AssertionError();
            }
            // All wiring happens here, and inject relies on the membersInjector this sets.
            initialize(builder);
        }
    }

    public static LoginComponentBuilder builder() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1cfb538e28b6e8fb4e1af72fdc31ffe5", new Class[0], LoginComponentBuilder.class) ? (LoginComponentBuilder) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1cfb538e28b6e8fb4e1af72fdc31ffe5", new Class[0], LoginComponentBuilder.class) : new LoginComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginComponentBuilder builder) {
        if (PatchProxy.isSupport(new Object[]{builder}, this, changeQuickRedirect, false, "0f4dcd87b7558e211b4511cdae4f7b35", new Class[]{LoginComponentBuilder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{builder}, this, changeQuickRedirect, false, "0f4dcd87b7558e211b4511cdae4f7b35", new Class[]{LoginComponentBuilder.class}, Void.TYPE);
        } else {
            // The order matters because each provider is passed into the next factory; building a
            // later one first would hand it a null field. builder.appModule holds the
            // ActivityModule given to setAppModule.
            this.activityProvider = dagger.internal.DoubleCheck.provider(ActivityFactory.create(builder.appModule));

            // The model factory receives the cached activity provider, so one component yields one
            // activity and one model built from it.
            this.modelProvider = dagger.internal.DoubleCheck.provider(LoginModelFactory.create(builder.loginModule, activityProvider));

            // The presenter factory reads the cached model provider, so every presenter from this
            // component shares one model.
            this.presenterProvider = dagger.internal.DoubleCheck.provider(LoginContractFactory.create(builder.loginModule, modelProvider));

            this.membersInjector = LoginActivityMembersInjector.create(presenterProvider);

        }
    }

    @Override
    public void inject(LoginActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "d996f5616cdd09bedb96cb03fca53cae", new Class[]{LoginActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "d996f5616cdd09bedb96cb03fca53cae", new Class[]{LoginActivity.class}, Void.TYPE);
        } else {
            // Delegates to the injector built in initialize, which sets the activity's mPresenter.
            membersInjector.injectMembers(activity);
        }
    }

    /**
     * Collects the three inputs. appModule holds an ActivityModule and activityModule holds an
     * AppComponent; each setter is named after the field it fills.
     */
    public static final class LoginComponentBuilder {
        private LoginModule loginModule;

        private ActivityModule appModule;

        private AppComponent activityModule;
        public static ChangeQuickRedirect changeQuickRedirect;

        public LoginComponentBuilder() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "be83e13418a262ce806d0f6f37151259", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be83e13418a262ce806d0f6f37151259", new Class[0], Void.TYPE);
            }
        }

        public LoginComponent build() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c5e9248ba85437963bd7162c44dac20", new Class[0], LoginComponent.class)) {
                return (LoginComponent) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c5e9248ba85437963bd7162c44dac20", new Class[0], LoginComponent.class);
            }
            // The checks run in order, so with none of the modules set the message names
            // ActivityModule first. A partly filled builder never reaches initialize.
            if (appModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (loginModule == null) {
                throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
            }
            if (activityModule == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // The new component reads loginModule and appModule from this builder while it is
            // being constructed, so later setter calls on this builder do not change it.
            return new LoginComponentImpl(this);
        }

        public LoginComponentBuilder setLoginModule(LoginModule loginModule) {
            if (PatchProxy.isSupport(new Object[]{loginModule}, this, changeQuickRedirect, false, "94b792a1e9b37ff39d4527130e9e647d", new Class[]{LoginModule.class}, LoginComponentBuilder.class)) {
                return (LoginComponentBuilder) PatchProxy.accessDispatch(new Object[]{loginModule}, this, changeQuickRedirect, false, "94b792a1e9b37ff39d4527130e9e647d", new Class[]{LoginModule.class}, LoginComponentBuilder.class);
            }
            // checkNotNull throws on null, so a missing module fails here rather than at build.
            // Calling a setter again replaces the earlier value, and each setter returns this for
            // chaining.
            this.loginModule = dagger.internal.Preconditions.checkNotNull(loginModule);
            return this;
        }

        public LoginComponentBuilder setAppModule(ActivityModule appModule) {
            if (PatchProxy.isSupport(new Object[]{appModule}, this, changeQuickRedirect, false, "c7c9429b6b4ba7f7d12459c47c583c57", new Class[]{ActivityModule.class}, LoginComponentBuilder.class)) {
                return (LoginComponentBuilder) PatchProxy.accessDispatch(new Object[]{appModule}, this, changeQuickRedirect, false, "c7c9429b6b4ba7f7d12459c47c583c57", new Class[]{ActivityModule.class}, LoginComponentBuilder.class);
            }
            this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
            return this;
        }

        public LoginComponentBuilder setActivityModule(AppComponent activityModule) {
            if (PatchProxy.isSupport(new Object[]{activityModule}, this, changeQuickRedirect, false, "7911933ef0e76c274652ac8619aa530b", new Class[]{AppComponent.class}, LoginComponentBuilder.class)) {
                return (LoginComponentBuilder) PatchProxy.accessDispatch(new Object[]{activityModule}, this, changeQuickRedirect, false, "7911933ef0e76c274652ac8619aa530b", new Class[]{AppComponent.class}, LoginComponentBuilder.class);
            }
            this.activityModule = dagger.internal.Preconditions.checkNotNull(activityModule);
            return this;
        }
    }
}
