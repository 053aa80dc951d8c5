/*
 * Click listener bound to one AccountLoginFragment; every click calls the fragment's onHelpClick
 * with the clicked view. Outside this class, create is the only way to build one, as the
 * constructor is private.
 */
package com.meituan.epassport.modules.login.view;

import android.view.View;

public final class AccountLoginHelpClickListener implements View.OnClickListener {
  private final AccountLoginFragment fragment;

  private AccountLoginHelpClickListener(AccountLoginFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(AccountLoginFragment fragment) {
    return new AccountLoginHelpClickListener(fragment);
  }

  private static View.OnClickListener createInternal(AccountLoginFragment fragment) {
    return new AccountLoginHelpClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onHelpClick(view);
  }
}
