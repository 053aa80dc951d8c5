package com.sankuai.erp.platform.component.net;

import java.io.IOException;

/**
 * Thrown from the request chain when the signature token can't be had, so the request is not sent.
 */
public class TokenInvalidException extends IOException {

    public TokenInvalidException(String message) {
        super(message);
    }
}
