/*
 * Contract for a printer status source: connect, register listeners, read the numeric status code,
 * and disconnect when done.
 */
package com.sankuai.erp.printlib.core.status;

import com.sankuai.erp.printlib.core.StatusListener;

public interface StatusDriver {

    int getStatusCode();

    void addListener(StatusListener listener);

    void removeListener(StatusListener listener);

    void connect();

    void disconnect();

}
