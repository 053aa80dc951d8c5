/*
 * Dagger-style members injector that fills EPassportSDK.mEPassportApi from a PassportApi provider;
 * create builds it, and injectMembers delegates to injectApi.
 */
package com.meituan.epassport;

import com.meituan.epassport.network.restfulapi.PassportApi;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EPassportMembersInjector implements MembersInjector<EPassportSDK> {
    private final Provider<PassportApi> apiProvider;

    public EPassportMembersInjector(Provider<PassportApi> apiProvider) {
        // Checked only when the JVM runs with assertions enabled.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public static MembersInjector<EPassportSDK> create(Provider<PassportApi> apiProvider) {
        return new EPassportMembersInjector(apiProvider);
    }

    public void injectApi(EPassportSDK instance) {
        if (instance != null) {
            // The provider is asked again on every injection, so whether instances are shared
            // depends on its scoping.
            instance.mEPassportApi = this.apiProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    public static void injectApi(EPassportSDK instance, Provider<PassportApi> apiProvider) {
        // This static variant has no null check, unlike the instance method.
        instance.mEPassportApi = apiProvider.get();
    }

    @Override
    public void injectMembers(EPassportSDK ePassportSDK) {
        injectApi(ePassportSDK);
    }
}
