/*
 * Fills the mEPassportApi field of a V2SendSMSPresenter from a Provider, through injectMembers or
 * the static helper.
 */
package com.meituan.epassport.core.presenter;

import com.meituan.epassport.network.restfulapi.PassportApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class V2SendSMSPresenter_MembersInjector implements MembersInjector<V2SendSMSPresenter> {
  private final Provider<PassportApi> mEPassportApiProvider;

  public V2SendSMSPresenter_MembersInjector(Provider<PassportApi> mEPassportApiProvider) {  
    // This check runs only when JVM assertions are enabled.
    assert mEPassportApiProvider != null;
    this.mEPassportApiProvider = mEPassportApiProvider;
  }

  public static MembersInjector<V2SendSMSPresenter> create(Provider<PassportApi> mEPassportApiProvider) {  
      return new V2SendSMSPresenter_MembersInjector(mEPassportApiProvider);
  }

  @Override
  public void injectMembers(V2SendSMSPresenter instance) {  
    // A null target fails at once with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call.
    instance.mEPassportApi = mEPassportApiProvider.get();
  }

  /**
   * Static form of the same assignment, with no null check on the instance.
   */
  public static void injectMEPassportApi(V2SendSMSPresenter instance, Provider<PassportApi> mEPassportApiProvider) {  
    instance.mEPassportApi = mEPassportApiProvider.get();
  }
}
