package com.meituan.epassport.core.business.sms;

import com.meituan.epassport.core.basis.LoadingView;

/**
 * Drives the "get SMS code" part of a login page for its owner: stops the running request on
 * pause and lets go of the owner on release.
 */
public interface SmsController extends LoadingView {

    void pause();

    void release();
}
