/*
 * Click listener holding one AccountLoginFragment; each click calls the fragment's
 * onPasswordFieldClick with the clicked view. Outside this class, create is the only way to build
 * one, as the constructor is private.
 */
package com.meituan.epassport.modules.login.view;

import android.view.View;

public final class AccountLoginPasswordClickListener implements View.OnClickListener {
  private final AccountLoginFragment fragment;

  private AccountLoginPasswordClickListener(AccountLoginFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(AccountLoginFragment fragment) {
    return new AccountLoginPasswordClickListener(fragment);
  }

  private static View.OnClickListener createInternal(AccountLoginFragment fragment) {
    return new AccountLoginPasswordClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onPasswordFieldClick(view);
  }
}
