/*
 * Click listener that passes each click, with the clicked View, to _lambda$initViewAction$32 on
 * the AbsPrettyLoginActivity it holds. The constructor is private, so instances are obtained
 * through create.
 */
package com.meituan.epassport.component;

import android.view.View;

public final class PrettyLoginClick32 implements View.OnClickListener {
  private final AbsPrettyLoginActivity activity;

  private PrettyLoginClick32(AbsPrettyLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity._lambda$initViewAction$32(view);
  }

  public static View.OnClickListener create(AbsPrettyLoginActivity activity) {
    return new PrettyLoginClick32(activity);
  }

  private static View.OnClickListener wrap(AbsPrettyLoginActivity activity) {
    return new PrettyLoginClick32(activity);
  }
}
