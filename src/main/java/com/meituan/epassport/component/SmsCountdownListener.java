/*
 * CountdownButton completion listener that calls onCountdownFinished on the
 * SMSVerificationFragment it holds when the countdown ends. The constructor is private, so
 * instances are obtained through create.
 */
package com.meituan.epassport.component;

import com.meituan.epassport.core.view.CountdownButton;

public final class SmsCountdownListener implements CountdownButton.CompletionListener {
  private final SMSVerificationFragment fragment;

  private SmsCountdownListener(SMSVerificationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFinished() {
    fragment.onCountdownFinished();
  }

  public static CountdownButton.CompletionListener create(SMSVerificationFragment fragment) {
    return new SmsCountdownListener(fragment);
  }

  private static CountdownButton.CompletionListener wrap(SMSVerificationFragment fragment) {
    return new SmsCountdownListener(fragment);
  }
}
