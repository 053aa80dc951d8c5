/*
 * RxJava Action1 tied to one AccountLoginFragment; each emission is cast to Void and passed, with
 * the fragment, to AccountLoginFragment.access$6700. Only null survives that cast, so any non-null
 * item throws.
 */
package com.meituan.epassport.modules.login.view;

import rx.functions.Action1;

public final class AccountLoginVoidAction implements Action1 {
  private final AccountLoginFragment fragment;

  private AccountLoginVoidAction(AccountLoginFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(AccountLoginFragment fragment) {
    return new AccountLoginVoidAction(fragment);
  }

  private static Action1 createInternal(AccountLoginFragment fragment) {
    return new AccountLoginVoidAction(fragment);
  }

  @Override
  public void call(Object arg) {
    AccountLoginFragment.access$6700(fragment,(Void) arg);
  }
}
