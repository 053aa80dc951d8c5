/*
 * Fills the mPassportApi field of a V2LoginAccountPresenter from a Provider each time
 * injectMembers is called.
 */
package com.meituan.epassport.core.presenter;

import com.meituan.epassport.network.restfulapi.PassportApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class V2LoginAccountPresenter_MembersInjector implements MembersInjector<V2LoginAccountPresenter> {
  private final Provider<PassportApi> mPassportApiProvider;

  public V2LoginAccountPresenter_MembersInjector(Provider<PassportApi> mPassportApiProvider) {  
    // This check runs only when JVM assertions are enabled.
    assert mPassportApiProvider != null;
    this.mPassportApiProvider = mPassportApiProvider;
  }

  public static MembersInjector<V2LoginAccountPresenter> create(Provider<PassportApi> mPassportApiProvider) {  
      return new V2LoginAccountPresenter_MembersInjector(mPassportApiProvider);
  }

  @Override
  public void injectMembers(V2LoginAccountPresenter instance) {  
    // A null target fails at once with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again. Whether that returns the same instance depends on
    // the provider.
    instance.mPassportApi = mPassportApiProvider.get();
  }
}
