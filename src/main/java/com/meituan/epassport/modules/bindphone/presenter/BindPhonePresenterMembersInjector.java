/*
 * Dagger members injector that fills BindPhonePresenter2's package-private accountApi from a
 * Provider, calling get() once per injection. injectMembers and inject both reject a null
 * instance; the static injectAccountApi does the same assignment without that check.
 */
package com.meituan.epassport.modules.bindphone.presenter;

import com.meituan.epassport.network.restfulapi.PassportApi;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BindPhonePresenterMembersInjector implements MembersInjector<BindPhonePresenter2> {
    private final Provider<PassportApi> accountApiProvider;

    @Override
    public void injectMembers(BindPhonePresenter2 instance) {
        inject(instance);
    }

    public BindPhonePresenterMembersInjector(Provider<PassportApi> accountApiProvider) {
        // Checked only when the JVM runs with assertions enabled; otherwise a null provider fails
        // later at get().
        assert accountApiProvider != null;
        this.accountApiProvider = accountApiProvider;
    }

    public static MembersInjector<BindPhonePresenter2> create(Provider<PassportApi> accountApiProvider) {
        return new BindPhonePresenterMembersInjector(accountApiProvider);
    }

    public void inject(BindPhonePresenter2 instance) {
        if (instance == null) {
            throw new java.lang.NullPointerException("Cannot inject members into a null reference");
        }
        instance.accountApi = accountApiProvider.get();
    }

    public static void injectAccountApi(BindPhonePresenter2 instance, Provider<PassportApi> accountApiProvider) {
        instance.accountApi = accountApiProvider.get();
    }
}
