/*
 * Common read-only view of list messages: id, texts, timestamp and keyed payload.
 */
package com.sankuai.erp.waiter.scanorder.message;

import java.io.Serializable;

public interface ScanOrderMessage {
    long getId();

    String getTitle();

    String getContent();

    long getCreatedTime();

    String getHeader();

    String getKeyName();

    Serializable getPayload();
}
