/*
 * Click listener that passes each click, with the clicked View, to _lambda$initViewAction$1 on the
 * V2LoginActivity it holds. The constructor is private, so instances are obtained through create.
 */
package com.meituan.epassport.component;

import android.view.View;

public final class V2LoginViewClick1 implements View.OnClickListener {
  private final V2LoginActivity activity;

  private V2LoginViewClick1(V2LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity._lambda$initViewAction$1(view);
  }

  public static View.OnClickListener create(V2LoginActivity activity) {
    return new V2LoginViewClick1(activity);
  }

  private static View.OnClickListener wrap(V2LoginActivity activity) {
    return new V2LoginViewClick1(activity);
  }
}
