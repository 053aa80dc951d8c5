/*
 * Callback receiving a result code, SUCCESS or FAILURE, and a message.
 */
package com.sankuai.erp.printlib.Util;

public interface PrintCallback {

    int SUCCESS = 1;
    int FAILURE = -1;

    void onResult(int code, String msg);
}
