/*
 * RxJava Func1 tied to one AccountLoginFragment. It casts each input to AccountLoginInfo and
 * returns whatever AccountLoginFragment.access$6500 produces for that fragment and value, so the
 * mapping itself lives in the fragment.
 */
package com.meituan.epassport.modules.login.view;

import com.meituan.epassport.modules.login.model.AccountLoginInfo;

import rx.functions.Func1;

public final class AccountLoginInfoFunc implements Func1 {
  private final AccountLoginFragment fragment;

  private AccountLoginInfoFunc(AccountLoginFragment fragment) {
    this.fragment = fragment;
  }

  public static Func1 create(AccountLoginFragment fragment) {
    return new AccountLoginInfoFunc(fragment);
  }

  private static Func1 createInternal(AccountLoginFragment fragment) {
    return new AccountLoginInfoFunc(fragment);
  }

  @Override
  public Object call(Object arg) {
    return AccountLoginFragment.access$6500(fragment,(AccountLoginInfo) arg);
  }
}
