/*
 * Pairs a message id with a boolean result; Lombok generates accessors and value-based equals and
 * hashCode over both fields.
 */
package com.sankuai.erp.waiter.scanorder.bean;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@NoProGuard
@EqualsAndHashCode
@Data
public class MessageConfirm implements Serializable {
    private long messageId;
    private boolean result;
}
