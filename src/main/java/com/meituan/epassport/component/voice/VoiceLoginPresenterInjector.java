/*
 * Dagger members injector that fills VoiceLoginPresenter.restApi from a PassportApi provider. It
 * does this either through injectMembers on a built injector or through the static injectRestApi.
 */
package com.meituan.epassport.component.voice;

import com.meituan.epassport.network.restfulapi.PassportApi;

import javax.inject.Provider;

public final class VoiceLoginPresenterInjector implements dagger.MembersInjector<VoiceLoginPresenter> {
  private final Provider<PassportApi> restApiProvider;

  public VoiceLoginPresenterInjector(
      Provider<PassportApi> restApiProvider) {
    assert restApiProvider != null;
    this.restApiProvider = restApiProvider;
  }

  @Override
  public void injectMembers(VoiceLoginPresenter instance) {
    // A null presenter fails at once with NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether presenters share one PassportApi depends on
    // the provider.
    instance.restApi = restApiProvider.get();
  }

  public static dagger.MembersInjector<VoiceLoginPresenter> create(
      Provider<PassportApi> restApiProvider) {
    return new VoiceLoginPresenterInjector(restApiProvider);
  }

  public static void injectRestApi(VoiceLoginPresenter instance, Provider<PassportApi> restApiProvider) {
    instance.restApi = restApiProvider.get();
  }
}
