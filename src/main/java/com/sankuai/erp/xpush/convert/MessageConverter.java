package com.sankuai.erp.xpush.convert;

/**
 * Rewrites a raw push payload into the format the handlers read; converters run in list order.
 */
public interface MessageConverter {
    String convert(String message);
}
