/*
 * Sets BindPhonePresenter's package-visible api field from a Provider, as Dagger's MembersInjector
 * for that class. create wraps the provider, and injectMembers delegates to injectApi, which
 * rejects a null instance before calling get. injectApiFromProvider does the same with a provider
 * passed in and no null check. Each injection calls the provider's get once.
 */
package com.meituan.epassport.modules.bindphone.presenter;

import com.meituan.epassport.network.restfulapi.PassportApi;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BindPhonePresenterFactory implements MembersInjector<BindPhonePresenter> {
    private final Provider<PassportApi> apiProvider;

    public BindPhonePresenterFactory(Provider<PassportApi> apiProvider) {
        // The assert only runs when assertions are enabled; otherwise a null provider is stored
        // and fails later on the first injection.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public static MembersInjector<BindPhonePresenter> create(Provider<PassportApi> apiProvider) {
        return new BindPhonePresenterFactory(apiProvider);
    }

    @Override
    public void injectMembers(BindPhonePresenter instance) {
        injectApi(instance);
    }

    public static void injectApiFromProvider(BindPhonePresenter instance, Provider<PassportApi> apiProvider) {
        instance.api = apiProvider.get();
    }

    public void injectApi(BindPhonePresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.api = apiProvider.get();
    }
}
