/*
 * Dagger members injector that sets ChangePasswordPresenter.apiService from a Provider of
 * PassportApi. create wraps the provider, and injectMembers forwards to injectMembersInstance.
 * That method rejects a null instance with NullPointerException and calls the provider's get() on
 * each injection. injectStatic makes the same assignment without the null check.
 */
package com.meituan.epassport.component;

import com.meituan.epassport.network.restfulapi.PassportApi;

public final class ChangePasswordPresenterInjector implements dagger.MembersInjector<ChangePasswordPresenter> {
  private final javax.inject.Provider<PassportApi> apiProvider;

  public ChangePasswordPresenterInjector(
      javax.inject.Provider<PassportApi> apiProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static dagger.MembersInjector<ChangePasswordPresenter> create(
      javax.inject.Provider<PassportApi> apiProvider) {
    return new ChangePasswordPresenterInjector(apiProvider);
  }

  @Override
  public void injectMembers(ChangePasswordPresenter instance) {
    injectMembersInstance(instance);
  }

  public void injectMembersInstance(ChangePasswordPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiProvider.get();
  }

  public static void injectStatic(
      ChangePasswordPresenter instance, javax.inject.Provider<PassportApi> apiProvider) {
    instance.apiService = apiProvider.get();
  }

}
