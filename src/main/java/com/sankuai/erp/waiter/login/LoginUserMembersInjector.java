/*
 * Fills the waiterUser field of a LoginPresenter from a Provider<WaiterUser>, in the form dagger
 * expects of a MembersInjector. create or the constructor stores the provider once; injectMembers
 * then casts its argument to LoginPresenter and passes it to the instance injectLoginUser, which
 * calls get() on that provider at injection time. The static two-argument injectLoginUser makes
 * the same assignment with a provider passed in and keeps no state. Each method first asks
 * PatchProxy whether a replacement is registered and, if one is, runs it through accessDispatch in
 * place of its own body.
 */
package com.sankuai.erp.waiter.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.bean.WaiterUser;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginUserMembersInjector implements MembersInjector {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the static block to the negation of desiredAssertionStatus(), so it is true when
     * assertions are off for this class and the constructor's null check then does nothing.
     */
    private static boolean assertionsDisabled;
    private Provider<WaiterUser> waiterUserProvider;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1a8e8001b9118f6ac6aa2c51b295723a", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1a8e8001b9118f6ac6aa2c51b295723a", new Class[0], Void.TYPE);
        } else {
            assertionsDisabled = !LoginUserMembersInjector.class.desiredAssertionStatus();
        }
    }

    @Override
    public void injectMembers(Object instance) {
        // An argument that is not a LoginPresenter fails here with ClassCastException; a null
        // passes the cast and is rejected with the NullPointerException inside injectLoginUser.
        injectLoginUser((LoginPresenter) instance);
    }

    public LoginUserMembersInjector(Provider<WaiterUser> provider) {
        if (PatchProxy.isSupportConstructor(new Object[]{provider}, this, changeQuickRedirect, false, "1af2d21fa007d5c97b9fc9d5bdf90d56", new Class[]{Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{provider}, this, changeQuickRedirect, false, "1af2d21fa007d5c97b9fc9d5bdf90d56", new Class[]{Provider.class}, Void.TYPE);
            return;
        }
        // The provider is only checked when assertions are enabled; with them disabled a null
        // provider is stored as is and only surfaces when get() is called during injection.
        if (!assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.waiterUserProvider = provider;
    }

    public static MembersInjector<LoginPresenter> create(Provider<WaiterUser> provider) {
        return PatchProxy.isSupport(new Object[]{provider}, null, changeQuickRedirect, true, "00912a4e919773c343be4628aeaea07a", new Class[]{Provider.class}, MembersInjector.class) ? (MembersInjector) PatchProxy.accessDispatch(new Object[]{provider}, null, changeQuickRedirect, true, "00912a4e919773c343be4628aeaea07a", new Class[]{Provider.class}, MembersInjector.class) : new LoginUserMembersInjector(provider);
    }

    public void injectLoginUser(LoginPresenter loginPresenter) {
        if (PatchProxy.isSupport(new Object[]{loginPresenter}, this, changeQuickRedirect, false, "7776b550035472e86276ba10ecdc5881", new Class[]{LoginPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loginPresenter}, this, changeQuickRedirect, false, "7776b550035472e86276ba10ecdc5881", new Class[]{LoginPresenter.class}, Void.TYPE);
        } else if (loginPresenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get() runs on every injection, so the presenter receives whatever the provider
            // yields at that moment rather than a value captured in the constructor.
            loginPresenter.waiterUser = this.waiterUserProvider.get();
        }
    }

    public static void injectLoginUser(LoginPresenter loginPresenter, Provider<WaiterUser> provider) {
        if (!PatchProxy.isSupport(new Object[]{loginPresenter, provider}, null, changeQuickRedirect, true, "d09addfa0905d47702d5be7cf8bbbf4c", new Class[]{LoginPresenter.class, Provider.class}, Void.TYPE)) {
            // Unlike the instance method there is no explicit null check, so a null presenter or
            // provider ends in a plain NullPointerException from the get() call or the field
            // write.
            loginPresenter.waiterUser = provider.get();
        } else {
            PatchProxy.accessDispatch(new Object[]{loginPresenter, provider}, null, changeQuickRedirect, true, "d09addfa0905d47702d5be7cf8bbbf4c", new Class[]{LoginPresenter.class, Provider.class}, Void.TYPE);
        }
    }
}
