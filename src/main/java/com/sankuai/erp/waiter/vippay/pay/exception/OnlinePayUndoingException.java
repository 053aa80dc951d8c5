/*
 * Checked exception holding only a message, which is passed unchanged to Exception.
 */
package com.sankuai.erp.waiter.vippay.pay.exception;

public class OnlinePayUndoingException extends Exception {

    public OnlinePayUndoingException(String s) {
        super(s);
    }
}
