/*
 * Click listener that holds one AccountLoginFragment and hands each click, with the clicked view,
 * to the fragment's static access$7500 method. Outside this class, create is the only way to build
 * one, as the constructor is private.
 */
package com.meituan.epassport.modules.login.view;

import android.view.View;

public final class AccountLoginAccessTwoClickListener implements View.OnClickListener {
  private final AccountLoginFragment fragment;

  private AccountLoginAccessTwoClickListener(AccountLoginFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(AccountLoginFragment fragment) {
    return new AccountLoginAccessTwoClickListener(fragment);
  }

  private static View.OnClickListener createInternal(AccountLoginFragment fragment) {
    return new AccountLoginAccessTwoClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    AccountLoginFragment.access$7500(fragment, view);
  }
}
