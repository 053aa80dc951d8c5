/*
 * RxJava Action1 tied to one AccountLoginFragment; each emitted item is cast to AccountLoginInfo
 * and passed, with the fragment, to AccountLoginFragment.access$6900.
 */
package com.meituan.epassport.modules.login.view;

import com.meituan.epassport.modules.login.model.AccountLoginInfo;

import rx.functions.Action1;

public final class AccountLoginInfoAction implements Action1 {
  private final AccountLoginFragment fragment;

  private AccountLoginInfoAction(AccountLoginFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(AccountLoginFragment fragment) {
    return new AccountLoginInfoAction(fragment);
  }

  private static Action1 createInternal(AccountLoginFragment fragment) {
    return new AccountLoginInfoAction(fragment);
  }

  @Override
  public void call(Object arg) {
    // An item of any other type fails this cast with a ClassCastException, while null passes
    // through.
    AccountLoginFragment.access$6900(fragment,(AccountLoginInfo) arg);
  }
}
