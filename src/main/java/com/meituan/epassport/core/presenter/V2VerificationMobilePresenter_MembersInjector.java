/*
 * Fills the mEPassportApi field of a V2VerificationMobilePresenter from a Provider, through
 * injectMembers or the static helper.
 */
package com.meituan.epassport.core.presenter;

import com.meituan.epassport.network.restfulapi.PassportApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class V2VerificationMobilePresenter_MembersInjector implements MembersInjector<V2VerificationMobilePresenter> {
  private final Provider<PassportApi> mEPassportApiProvider;

  public V2VerificationMobilePresenter_MembersInjector(Provider<PassportApi> mEPassportApiProvider) {  
    // This check runs only when JVM assertions are enabled.
    assert mEPassportApiProvider != null;
    this.mEPassportApiProvider = mEPassportApiProvider;
  }

  public static MembersInjector<V2VerificationMobilePresenter> create(Provider<PassportApi> mEPassportApiProvider) {  
      return new V2VerificationMobilePresenter_MembersInjector(mEPassportApiProvider);
  }

  @Override
  public void injectMembers(V2VerificationMobilePresenter instance) {  
    // A null target fails at once with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again.
    instance.mEPassportApi = mEPassportApiProvider.get();
  }

  /**
   * Static form of the same assignment. With no null check, a null instance fails on the field
   * write.
   */
  public static void injectMEPassportApi(V2VerificationMobilePresenter instance, Provider<PassportApi> mEPassportApiProvider) {  
    instance.mEPassportApi = mEPassportApiProvider.get();
  }
}
