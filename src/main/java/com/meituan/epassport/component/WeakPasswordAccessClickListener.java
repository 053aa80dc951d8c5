/*
 * Click listener that passes each click, with the clicked View, to onAccountAccess on the
 * WeakPasswordFragment it holds. The constructor is private, so instances can only be obtained
 * through the static create method.
 */
package com.meituan.epassport.component;

import android.view.View;

public final class WeakPasswordAccessClickListener implements View.OnClickListener {
  private final WeakPasswordFragment fragment;

  private WeakPasswordAccessClickListener(WeakPasswordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onAccountAccess(view);
  }

  public static View.OnClickListener create(WeakPasswordFragment fragment) {
    return new WeakPasswordAccessClickListener(fragment);
  }

  private static View.OnClickListener wrap(WeakPasswordFragment fragment) {
    return new WeakPasswordAccessClickListener(fragment);
  }
}
