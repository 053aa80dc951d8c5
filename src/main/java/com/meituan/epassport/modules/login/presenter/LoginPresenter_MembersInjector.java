/*
 * Injects LoginPresenter's apiService field from a Provider. Each injection calls get, so whether
 * presenters share one PassportApi depends on the provider. The instance method rejects a null
 * presenter with a NullPointerException; the static overload skips that check and uses the
 * provider passed to it. The constructor's null check runs only when assertions are enabled.
 */
package com.meituan.epassport.modules.login.presenter;

import com.meituan.epassport.network.restfulapi.PassportApi;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
    private final Provider<PassportApi> apiServiceProvider;

    @Override
    public void injectMembers(LoginPresenter instance) {
        injectApiService(instance);
    }

    public LoginPresenter_MembersInjector(Provider<PassportApi> apiServiceProvider) {
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static MembersInjector<LoginPresenter> create(Provider<PassportApi> apiServiceProvider) {
        return new LoginPresenter_MembersInjector(apiServiceProvider);
    }

    public void injectApiService(LoginPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.apiService = apiServiceProvider.get();
    }

    public static void injectApiService(LoginPresenter instance, Provider<PassportApi> apiServiceProvider) {
        instance.apiService = apiServiceProvider.get();
    }
}
