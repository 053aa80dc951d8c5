/*
 * Dagger member injector that sets PicCaptchaDialogFragment.restApi to a PassportApi taken from
 * the provider given at creation.
 */
package com.meituan.epassport.core.error;

import com.meituan.epassport.network.restfulapi.PassportApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PicCaptchaDialogFragmentMembersInjector implements MembersInjector<PicCaptchaDialogFragment> {
  private final Provider<PassportApi> apiProvider;

  public PicCaptchaDialogFragmentMembersInjector(Provider<PassportApi> apiProvider) {  
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<PicCaptchaDialogFragment> create(Provider<PassportApi> apiProvider) {  
      return new PicCaptchaDialogFragmentMembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(PicCaptchaDialogFragment instance) {  
    // injectMembers rejects a null fragment with a message, while the static injectApi has no such
    // check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether fragments share one api depends on the
    // provider.
    instance.restApi = apiProvider.get();
  }

  public static void injectApi(PicCaptchaDialogFragment instance, Provider<PassportApi> apiProvider) {  
    instance.restApi = apiProvider.get();
  }
}
