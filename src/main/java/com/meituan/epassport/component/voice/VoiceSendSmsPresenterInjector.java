/*
 * Dagger members injector that sets VoiceSendSmsPresenter.restApi from a PassportApi provider.
 * create builds an injector, and injectRestApi does the same assignment without an injector
 * object.
 */
package com.meituan.epassport.component.voice;

import com.meituan.epassport.network.restfulapi.PassportApi;

import javax.inject.Provider;

public final class VoiceSendSmsPresenterInjector implements dagger.MembersInjector<VoiceSendSmsPresenter> {
  private final Provider<PassportApi> restApiProvider;

  public VoiceSendSmsPresenterInjector(
      Provider<PassportApi> restApiProvider) {
    // When assertions are disabled, a null provider is only caught when get() is called on it.
    assert restApiProvider != null;
    this.restApiProvider = restApiProvider;
  }

  @Override
  public void injectMembers(VoiceSendSmsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get() call is made for each presenter that is injected.
    instance.restApi = restApiProvider.get();
  }

  public static dagger.MembersInjector<VoiceSendSmsPresenter> create(
      Provider<PassportApi> restApiProvider) {
    return new VoiceSendSmsPresenterInjector(restApiProvider);
  }

  public static void injectRestApi(VoiceSendSmsPresenter instance,
      Provider<PassportApi> restApiProvider) {
    instance.restApi = restApiProvider.get();
  }
}
