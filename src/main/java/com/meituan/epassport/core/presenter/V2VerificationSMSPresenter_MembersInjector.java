/*
 * Sets a V2VerificationSMSPresenter's mEPassportApi field to a PassportApi taken from a Provider,
 * asking the Provider for a value on every injection. Callers either build an instance through
 * create and call injectMembers, or call the static injectMEPassportApi with their own provider.
 */
package com.meituan.epassport.core.presenter;

import com.meituan.epassport.network.restfulapi.PassportApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class V2VerificationSMSPresenter_MembersInjector
    implements MembersInjector<V2VerificationSMSPresenter> {
  private final Provider<PassportApi> mEPassportApiProvider;

  public V2VerificationSMSPresenter_MembersInjector(Provider<PassportApi> mEPassportApiProvider) {
    assert mEPassportApiProvider != null;
    this.mEPassportApiProvider = mEPassportApiProvider;
  }

  public static MembersInjector<V2VerificationSMSPresenter> create(Provider<PassportApi> mEPassportApiProvider) {
    return new V2VerificationSMSPresenter_MembersInjector(mEPassportApiProvider);
  }

  @Override
  public void injectMembers(V2VerificationSMSPresenter instance) {
    // A null target fails here with an explicit NullPointerException, before the provider is asked
    // for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mEPassportApi = mEPassportApiProvider.get();
  }

  public static void injectMEPassportApi(
      V2VerificationSMSPresenter instance, Provider<PassportApi> mEPassportApiProvider) {
    instance.mEPassportApi = mEPassportApiProvider.get();
  }
}
