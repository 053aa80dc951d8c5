/*
 * Sets the restfulApi field of a ChangeAccountPresenter from a PassportApi Provider, following
 * Dagger's MembersInjector contract. The presenter's two-argument constructor leaves that field to
 * be filled by injection.
 */
package com.meituan.epassport.modules.reset.account;

import com.meituan.epassport.network.restfulapi.PassportApi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChangeAccountPresenterMembersInjector implements MembersInjector<ChangeAccountPresenter> {
    private final Provider<PassportApi> restfulApiProvider;

    @Override
    public void injectMembers(ChangeAccountPresenter presenter) {
        this.injectMembersInto(presenter);
    }

    public ChangeAccountPresenterMembersInjector(Provider<PassportApi> restfulApiProvider) {
        // Checked only when assertions are enabled; otherwise a null provider is stored and fails
        // later at get().
        assert restfulApiProvider != null;
        this.restfulApiProvider = restfulApiProvider;
    }

    public static MembersInjector<ChangeAccountPresenter> create(Provider<PassportApi> restfulApiProvider) {
        return new ChangeAccountPresenterMembersInjector(restfulApiProvider);
    }

    public void injectMembersInto(ChangeAccountPresenter presenter) {
        if (presenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get() is called on every injection, so whether presenters share one PassportApi
            // depends on the provider's scope.
            presenter.restfulApi = this.restfulApiProvider.get();
        }
    }

    /**
     * There is no explicit null check here; a null presenter throws at the field write.
     */
    public static void injectRestfulApi(ChangeAccountPresenter presenter, Provider<PassportApi> restfulApiProvider) {
        presenter.restfulApi = restfulApiProvider.get();
    }
}
