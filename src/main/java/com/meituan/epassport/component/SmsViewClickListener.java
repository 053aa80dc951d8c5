/*
 * Click listener that passes each click, with the clicked View, to onViewClicked on the
 * SMSVerificationFragment it holds. The constructor is private, so instances are obtained through
 * create.
 */
package com.meituan.epassport.component;

import android.view.View;

public final class SmsViewClickListener implements View.OnClickListener {
  private final SMSVerificationFragment fragment;

  private SmsViewClickListener(SMSVerificationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onViewClicked(view);
  }

  public static View.OnClickListener create(SMSVerificationFragment fragment) {
    return new SmsViewClickListener(fragment);
  }

  private static View.OnClickListener wrap(SMSVerificationFragment fragment) {
    return new SmsViewClickListener(fragment);
  }
}
