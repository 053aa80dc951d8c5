/*
 * Sets the restApi field of an AccountLoginPresenter from a PassportApi provider, for presenters
 * built with the constructor that leaves it out. injectMembers rejects a null presenter with a
 * NullPointerException. The static injectRestApi has no such check and fails with the same
 * exception when its instance is null. Each call asks the provider for a value.
 */
package com.meituan.epassport.modules.login.presenter;

import com.meituan.epassport.network.restfulapi.PassportApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountLoginPresenter_MembersInjector implements MembersInjector<AccountLoginPresenter> {
    private final Provider<PassportApi> restApiProvider;

    public AccountLoginPresenter_MembersInjector(Provider<PassportApi> restApiProvider) {

        // Checked only when assertions are enabled.
        assert restApiProvider != null;
        this.restApiProvider = restApiProvider;
    }

    public static MembersInjector<AccountLoginPresenter> create(Provider<PassportApi> restApiProvider) {
        return new AccountLoginPresenter_MembersInjector(restApiProvider);
    }

    @Override
    public void injectMembers(AccountLoginPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.restApi = restApiProvider.get();
    }

    public static void injectRestApi(AccountLoginPresenter instance, Provider<PassportApi> restApiProvider) {
        instance.restApi = restApiProvider.get();
    }
}
