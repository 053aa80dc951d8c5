/*
 * Click listener that passes each click, with the clicked View, to onBackClick on the
 * WeakPasswordFragment it holds. The constructor is private, so instances are obtained through
 * create.
 */
package com.meituan.epassport.component;

import android.view.View;

public final class WeakPasswordClickListener implements View.OnClickListener {
  private final WeakPasswordFragment fragment;

  private WeakPasswordClickListener(WeakPasswordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onBackClick(view);
  }

  public static View.OnClickListener create(WeakPasswordFragment fragment) {
    return new WeakPasswordClickListener(fragment);
  }

  private static View.OnClickListener wrap(WeakPasswordFragment fragment) {
    return new WeakPasswordClickListener(fragment);
  }
}
