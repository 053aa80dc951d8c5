/*
 * Butterknife entry point for ProcessedMessagesFragment: bind builds the binding object that fills
 * its views and returns it as the Unbinder.
 */
package com.sankuai.erp.waiter.scanorder.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProcessedMessagesFragment_ViewBinder implements ViewBinder<ProcessedMessagesFragment> {
  @Override
  public Unbinder bind(Finder finder, ProcessedMessagesFragment target, Object source) {
    return new ProcessedMessagesFragmentBinding<>(target, finder, source);
  }
}
