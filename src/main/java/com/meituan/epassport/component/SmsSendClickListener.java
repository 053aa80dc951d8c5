/*
 * Click listener that passes each click, with the clicked View, to onSendClick on the
 * SMSVerificationFragment it holds. The constructor is private, so instances are obtained through
 * create.
 */
package com.meituan.epassport.component;

import android.view.View;

public final class SmsSendClickListener implements View.OnClickListener {
  private final SMSVerificationFragment fragment;

  private SmsSendClickListener(SMSVerificationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onSendClick(view);
  }

  public static View.OnClickListener create(SMSVerificationFragment fragment) {
    return new SmsSendClickListener(fragment);
  }

  private static View.OnClickListener wrap(SMSVerificationFragment fragment) {
    return new SmsSendClickListener(fragment);
  }
}
