package com.meituan.epassport.modules.login.presenter;

import com.meituan.epassport.network.restfulapi.PassportApi;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets LoginPresenterImpl's sign-in API.
 */
public final class LoginPresenterImpl_MembersInjector implements MembersInjector<LoginPresenterImpl> {
    private final Provider<PassportApi> restApiProvider;

    private LoginPresenterImpl_MembersInjector(Provider<PassportApi> restApiProvider) {
        this.restApiProvider = restApiProvider;
    }

    public static MembersInjector<LoginPresenterImpl> create(Provider<PassportApi> restApiProvider) {
        return new LoginPresenterImpl_MembersInjector(restApiProvider);
    }

    @Override
    public void injectMembers(LoginPresenterImpl instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.restApi = restApiProvider.get();
    }
}
