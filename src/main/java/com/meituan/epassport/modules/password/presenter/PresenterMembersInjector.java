/*
 * Sets the restfulApi field of a FindPasswordPresenterImpl from a Provider of PassportApi,
 * following Dagger's MembersInjector contract for a presenter that is built by hand and injected
 * afterwards.
 */
package com.meituan.epassport.modules.password.presenter;

import com.meituan.epassport.network.restfulapi.PassportApi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PresenterMembersInjector implements MembersInjector<FindPasswordPresenterImpl> {
    private final Provider<PassportApi> restfulApiProvider;

    @Override
    public void injectMembers(FindPasswordPresenterImpl presenter) {
        this.injectMembersInto(presenter);
    }

    public PresenterMembersInjector(Provider<PassportApi> restfulApiProvider) {
        // The assert is checked only when assertions are enabled; otherwise a null provider is
        // stored and fails later at get().
        assert restfulApiProvider != null;
        this.restfulApiProvider = restfulApiProvider;
    }

    public static MembersInjector<FindPasswordPresenterImpl> create(Provider<PassportApi> restfulApiProvider) {
        return new PresenterMembersInjector(restfulApiProvider);
    }

    public void injectMembersInto(FindPasswordPresenterImpl presenter) {
        if (presenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get() is called again for each injection, so whether presenters share one
            // PassportApi depends on the provider.
            presenter.restfulApi = this.restfulApiProvider.get();
        }
    }

    /**
     * Unlike injectMembersInto, this has no explicit null check; a null presenter or provider
     * throws at the field write or at get().
     */
    public static void injectRestfulApi(FindPasswordPresenterImpl presenter, Provider<PassportApi> restful) {
        presenter.restfulApi = restful.get();
    }
}
