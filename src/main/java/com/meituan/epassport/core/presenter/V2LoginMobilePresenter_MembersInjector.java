/*
 * Fills the mEPassportApi field of a V2LoginMobilePresenter from a Provider, either through
 * injectMembers or the static helper.
 */
package com.meituan.epassport.core.presenter;

import com.meituan.epassport.network.restfulapi.PassportApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class V2LoginMobilePresenter_MembersInjector implements MembersInjector<V2LoginMobilePresenter> {
  private final Provider<PassportApi> mEPassportApiProvider;

  public V2LoginMobilePresenter_MembersInjector(Provider<PassportApi> mEPassportApiProvider) {  
    // This check runs only when JVM assertions are enabled.
    assert mEPassportApiProvider != null;
    this.mEPassportApiProvider = mEPassportApiProvider;
  }

  public static MembersInjector<V2LoginMobilePresenter> create(Provider<PassportApi> mEPassportApiProvider) {  
      return new V2LoginMobilePresenter_MembersInjector(mEPassportApiProvider);
  }

  @Override
  public void injectMembers(V2LoginMobilePresenter instance) {  
    // A null target fails at once with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call.
    instance.mEPassportApi = mEPassportApiProvider.get();
  }

  /**
   * Static form of the same assignment. It skips the null check, so a null instance fails on the
   * field write.
   */
  public static void injectMEPassportApi(V2LoginMobilePresenter instance, Provider<PassportApi> mEPassportApiProvider) {  
    instance.mEPassportApi = mEPassportApiProvider.get();
  }
}
