/*
 * Sets the captchaApi field of a CaptchaDialogFragment to a PassportApi taken from a provider. The
 * provider is given once through create or the constructor. Each injectMembers call asks it for a
 * value again, so whether fragments share one instance depends on that provider.
 */
package com.meituan.epassport.dialog;

import com.meituan.epassport.network.restfulapi.PassportApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaptchaDialogFragment_MembersInjector implements MembersInjector<CaptchaDialogFragment> {
    private final Provider<PassportApi> accApiServiceProvider;

    public CaptchaDialogFragment_MembersInjector(Provider<PassportApi> accApiServiceProvider) {
        assert accApiServiceProvider != null;
        this.accApiServiceProvider = accApiServiceProvider;
    }

    public static MembersInjector<CaptchaDialogFragment> create(Provider<PassportApi> accApiServiceProvider) {
        return new CaptchaDialogFragment_MembersInjector(accApiServiceProvider);
    }

    @Override
    public void injectMembers(CaptchaDialogFragment instance) {
        // A null target is rejected before any provider call, so a null fragment never triggers
        // creation of the API.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.captchaApi = accApiServiceProvider.get();
    }

    /**
     * Takes the provider per call and has no null check, so a null instance fails with a
     * NullPointerException when the field is written.
     */
    public static void injectAccApiService(CaptchaDialogFragment instance, Provider<PassportApi> accApiServiceProvider) {
        instance.captchaApi = accApiServiceProvider.get();
    }
}
