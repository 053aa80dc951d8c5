/*
 * Stateless RxJava FuncN kept as one shared instance; call passes its whole argument array to
 * AccountLoginFragment.access$6400 and returns that result unchanged.
 */
package com.meituan.epassport.modules.login.view;

import rx.functions.FuncN;

public final class AccountLoginCombineFunc implements FuncN {
  private static final AccountLoginCombineFunc INSTANCE = new AccountLoginCombineFunc();

  private AccountLoginCombineFunc() {
  }

  public static FuncN getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object... args) {
    return AccountLoginFragment.access$6400(args);
  }
}
