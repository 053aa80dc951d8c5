package com.sankuai.erp.xpush.net.converter;

import java.io.IOException;

/**
 * An error envelope from the push platform API: its code and message.
 */
public class ErpHttpApiException extends IOException {

    public final int code;

    public ErpHttpApiException(int code, String message) {
        super(message);
        this.code = code;
    }
}
