/*
 * Fills LoginActivity's mPresenter field from a Provider of LoginContract.LoginPresenter. create
 * wraps a provider in an injector, and injectMembers pulls a presenter from it and assigns it.
 * injectPresenter does the same assignment statically, using a provider passed in. The static
 * initializer records the assertion state before anything else. Every method first defers to a
 * PatchProxy patch on changeQuickRedirect when one is registered.
 */
package com.sankuai.erp.waiter.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoginActivityMembersInjector implements dagger.MembersInjector<LoginActivity> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True when assertions are disabled for this class, so the constructor's null check on the
     * provider throws only when assertions are on.
     */
    private static final boolean $assertionsOff;

    static {
        $assertionsOff = !LoginActivityMembersInjector.class.desiredAssertionStatus();
        // If a patch is registered, the dispatch runs during class initialization, after the
        // assertion flag above is already set.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "cb1281c53f463f57f0c866971f9c8cac", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "cb1281c53f463f57f0c866971f9c8cac", new Class[0], Void.TYPE);
        }
    }

    private javax.inject.Provider<LoginContract.LoginPresenter> presenterProvider;

    public LoginActivityMembersInjector(final javax.inject.Provider<LoginContract.LoginPresenter> presenterProvider) {
        if (PatchProxy.isSupportConstructor(new Object[]{presenterProvider}, this, changeQuickRedirect, false, "5582087e6a814cfaf0403fae53c1d479", new Class[]{javax.inject.Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenterProvider}, this, changeQuickRedirect, false, "5582087e6a814cfaf0403fae53c1d479", new Class[]{javax.inject.Provider.class}, Void.TYPE);
        } else {
            // With assertions disabled, a null provider is stored as is and fails only later, at
            // get inside injectMembers.
            if (!$assertionsOff && presenterProvider == null) {
                throw new AssertionError();
            }
            this.presenterProvider = presenterProvider;
        }
    }

    public static dagger.MembersInjector<LoginActivity> create(
            javax.inject.Provider<LoginContract.LoginPresenter> presenterProvider) {
        return PatchProxy.isSupport(new Object[]{presenterProvider}, null, changeQuickRedirect, true, "c77d02e1ac2221c4263e74da210e8524", new Class[]{javax.inject.Provider.class}, dagger.MembersInjector.class) ? (dagger.MembersInjector<LoginActivity>) PatchProxy.accessDispatch(new Object[]{presenterProvider}, null, changeQuickRedirect, true, "c77d02e1ac2221c4263e74da210e8524", new Class[]{javax.inject.Provider.class}, dagger.MembersInjector.class) : new LoginActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        if (PatchProxy.isSupport(new Object[]{instance}, this, changeQuickRedirect, false, "0dbd590490f94aab13bcb5d1eaa1c7fc", new Class[]{LoginActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{instance}, this, changeQuickRedirect, false, "0dbd590490f94aab13bcb5d1eaa1c7fc", new Class[]{LoginActivity.class}, Void.TYPE);
        } else if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get is called on every injection. LoginComponentImpl wraps this provider in
            // DoubleCheck, so repeated injections through one component receive the same
            // presenter.
            instance.mPresenter = this.presenterProvider.get();
        }
    }

    public static void injectPresenter(
            LoginActivity instance,
            javax.inject.Provider<LoginContract.LoginPresenter> presenterProvider) {
        if (PatchProxy.isSupport(new Object[]{instance, presenterProvider}, null, changeQuickRedirect, true, "039682abd0142d0dc2f6870a4838fd6c", new Class[]{LoginActivity.class, javax.inject.Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{instance, presenterProvider}, null, changeQuickRedirect, true, "039682abd0142d0dc2f6870a4838fd6c", new Class[]{LoginActivity.class, javax.inject.Provider.class}, Void.TYPE);
        } else {
            // Unlike injectMembers, there is no null check on instance, so a null instance throws
            // at this field assignment.
            instance.mPresenter = presenterProvider.get();
        }
    }
}
