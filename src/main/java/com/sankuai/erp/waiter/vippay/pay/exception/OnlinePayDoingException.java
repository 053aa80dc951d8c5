/*
 * Checked exception holding just a message; throwers must declare or catch it.
 */
package com.sankuai.erp.waiter.vippay.pay.exception;

public class OnlinePayDoingException extends Exception {
    public OnlinePayDoingException(String s) {
        super(s);
    }
}
