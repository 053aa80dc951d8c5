/*
 * Click listener holding one AccountLoginFragment; each click calls the fragment's
 * onUsernameFieldClick with the clicked view. Outside this class, create is the only way to build
 * one, as the constructor is private.
 */
package com.meituan.epassport.modules.login.view;

import android.view.View;

public final class AccountLoginUsernameClickListener implements View.OnClickListener {
  private final AccountLoginFragment fragment;

  private AccountLoginUsernameClickListener(AccountLoginFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(AccountLoginFragment fragment) {
    return new AccountLoginUsernameClickListener(fragment);
  }

  private static View.OnClickListener createInternal(AccountLoginFragment fragment) {
    return new AccountLoginUsernameClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onUsernameFieldClick(view);
  }
}
