/*
 * RxJava Action1 tied to one AccountLoginFragment; each emission is cast to Void and passed, with
 * the fragment, to AccountLoginFragment.access$7000. Only null survives that cast, so any non-null
 * item throws.
 */
package com.meituan.epassport.modules.login.view;

import rx.functions.Action1;

public final class AccountLoginResetAction implements Action1 {
  private final AccountLoginFragment fragment;

  private AccountLoginResetAction(AccountLoginFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(AccountLoginFragment fragment) {
    return new AccountLoginResetAction(fragment);
  }

  private static Action1 createInternal(AccountLoginFragment fragment) {
    return new AccountLoginResetAction(fragment);
  }

  @Override
  public void call(Object arg) {
    AccountLoginFragment.access$7000(fragment,(Void) arg);
  }
}
