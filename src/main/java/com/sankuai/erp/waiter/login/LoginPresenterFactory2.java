/*
 * Builds LoginPresenter instances for a Dagger graph. The static create method and the constructor
 * only store three collaborators: a members injector, a view provider and a model provider. No
 * presenter exists until get is called. Each get takes a view and a PushTokenModel from their
 * providers, constructs a new presenter and then passes it through the members injector before
 * returning it. Every member first consults PatchProxy, and when a patch redirect is installed it
 * returns the dispatched result instead.
 */
package com.sankuai.erp.waiter.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.model.PushTokenModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class LoginPresenterFactory2 implements Factory {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * True unless assertions are enabled for this class; the constructor's null checks throw only
     * when it is false.
     */
    private static final boolean assertionsOff;
    /**
     * Applied to each new presenter after construction; Dagger's MembersInjectors.injectMembers
     * returns the same instance it was given.
     */
    private MembersInjector<LoginPresenter> membersInjector;
    private Provider<LoginContract.LoginView> viewProvider;
    private Provider<PushTokenModel> modelProvider;

    public LoginPresenter createPresenter() {
        // Order matters here: the presenter constructor runs first, including its own
        // ComponentHolder injection, and only then does membersInjector work on the finished
        // object.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ebbbdf182c76da8163617a5a9a2eb3a0", new Class[0], LoginPresenter.class) ? (LoginPresenter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ebbbdf182c76da8163617a5a9a2eb3a0", new Class[0], LoginPresenter.class) : MembersInjectors.injectMembers(this.membersInjector, new LoginPresenter(this.viewProvider.get(), this.modelProvider.get()));
    }

    static {
        // Starts as true, so assertion checks stay off if a patch handles this initializer.
        boolean disabled = true;
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "a36cecb1282daf8152e4e11b45be011e", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "a36cecb1282daf8152e4e11b45be011e", new Class[0], Void.TYPE);
        } else {
            if (LoginPresenterFactory2.class.desiredAssertionStatus()) {
                disabled = false;
            }
        }
        assertionsOff = disabled;
    }

    public LoginPresenterFactory2(MembersInjector<LoginPresenter> membersInjector, Provider<LoginContract.LoginView> viewProvider, Provider<PushTokenModel> modelProvider) {
        if (PatchProxy.isSupportConstructor(new Object[]{membersInjector, viewProvider, modelProvider}, this, patchRedirect, false, "e8bc8553677049c46c6e31716c88d00e", new Class[]{MembersInjector.class, Provider.class, Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{membersInjector, viewProvider, modelProvider}, this, patchRedirect, false, "e8bc8553677049c46c6e31716c88d00e", new Class[]{MembersInjector.class, Provider.class, Provider.class}, Void.TYPE);
            return;
        }
        // Each null check throws only when assertions are enabled; otherwise null collaborators
        // are stored and fail on the first get.
        if (!assertionsOff && membersInjector == null) {
            throw new AssertionError();
        }
        this.membersInjector = membersInjector;
        if (!assertionsOff && viewProvider == null) {
            throw new AssertionError();
        }
        this.viewProvider = viewProvider;
        if (!assertionsOff && modelProvider == null) {
            throw new AssertionError();
        } else {
            this.modelProvider = modelProvider;
        }
    }

    @Override
    public Object get() {
        // Untyped get from the raw Factory interface; callers that go through create see
        // Factory<LoginPresenter>.
        return createPresenter();
    }

    /**
     * Static entry point that returns a new factory on every call; nothing is cached between
     * calls.
     */
    public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> membersInjector, Provider<LoginContract.LoginView> viewProvider, Provider<PushTokenModel> modelProvider) {
        return PatchProxy.isSupport(new Object[]{membersInjector, viewProvider, modelProvider}, null, patchRedirect, true, "b02ebef008cf5acfabb87d7018745ddd", new Class[]{MembersInjector.class, Provider.class, Provider.class}, Factory.class) ? (Factory) PatchProxy.accessDispatch(new Object[]{membersInjector, viewProvider, modelProvider}, null, patchRedirect, true, "b02ebef008cf5acfabb87d7018745ddd", new Class[]{MembersInjector.class, Provider.class, Provider.class}, Factory.class) : new LoginPresenterFactory2(membersInjector, viewProvider, modelProvider);
    }
}
