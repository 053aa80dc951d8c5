/*
 * An IOException for a failed connection whose message toApiException keeps as display text.
 */
package com.sankuai.erp.domain.component.net.errorhanding;

import java.io.IOException;

public class ConnectFailException extends IOException {
    public ConnectFailException(String message) {
        super(message);
    }
}
