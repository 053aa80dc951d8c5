/*
 * Click listener holding one AccountLoginFragment; each click, not a touch event, calls the
 * fragment's onTenantFieldTouch with the clicked view. Outside this class, create is the only way
 * to build one.
 */
package com.meituan.epassport.modules.login.view;

import android.view.View;

public final class AccountLoginTenantTouchClickListener implements View.OnClickListener {
  private final AccountLoginFragment fragment;

  private AccountLoginTenantTouchClickListener(AccountLoginFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(AccountLoginFragment fragment) {
    return new AccountLoginTenantTouchClickListener(fragment);
  }

  private static View.OnClickListener createInternal(AccountLoginFragment fragment) {
    return new AccountLoginTenantTouchClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onTenantFieldTouch(view);
  }
}
