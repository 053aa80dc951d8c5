/*
 * Two-call contract for starting and stopping a component's subscriptions.
 */
package com.sankuai.erp.platform.rxsupport;

public interface RxLifecycle {

    void subscribe();

    void unsubscribe();
}
