/*
 * Click listener holding one MobileLoginFragment; each click, with the clicked view, goes to the
 * static MobileLoginFragment.access$5800. Outside this class, create is the only way to build one,
 * as the constructor is private.
 */
package com.meituan.epassport.modules.login.view;

import android.view.View;

public final class MobileLoginClickListener implements View.OnClickListener {
  private final MobileLoginFragment fragment;

  private MobileLoginClickListener(MobileLoginFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(MobileLoginFragment fragment) {
    return new MobileLoginClickListener(fragment);
  }

  private static View.OnClickListener createInternal(MobileLoginFragment fragment) {
    return new MobileLoginClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    MobileLoginFragment.access$5800(fragment, view);
  }
}
