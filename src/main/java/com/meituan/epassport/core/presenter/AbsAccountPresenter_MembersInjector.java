/*
 * A Dagger members injector that fills AbsAccountPresenter's package-visible mPassportApi field
 * from a Provider.
 */
package com.meituan.epassport.core.presenter;

import com.meituan.epassport.network.restfulapi.PassportApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbsAccountPresenter_MembersInjector implements MembersInjector<AbsAccountPresenter> {
  private final Provider<PassportApi> mPassportApiProvider;

  public AbsAccountPresenter_MembersInjector(Provider<PassportApi> mPassportApiProvider) {  
    // The assert only checks when JVM assertions are turned on.
    assert mPassportApiProvider != null;
    this.mPassportApiProvider = mPassportApiProvider;
  }

  public static MembersInjector<AbsAccountPresenter> create(
      Provider<PassportApi> mPassportApiProvider) {  
    return new AbsAccountPresenter_MembersInjector(mPassportApiProvider);
  }

  @Override
  public void injectMembers(AbsAccountPresenter instance) {
    // A null instance fails at once with a message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked for a value on each injection.
    instance.mPassportApi = mPassportApiProvider.get();
  }

  public static void injectMPassportApi(
      AbsAccountPresenter instance, Provider<PassportApi> mPassportApiProvider) {
    // The static variant writes the field without the null check.
    instance.mPassportApi = mPassportApiProvider.get();
  }
}
