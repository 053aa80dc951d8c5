/*
 * Groups four int counters in one Serializable bean; Lombok @Data and @EqualsAndHashCode give
 * accessors and equality over all four fields.
 */
package com.sankuai.erp.waiter.scanorder.bean;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@NoProGuard
@EqualsAndHashCode
@Data
public class MessageCount implements Serializable {
    private int newCount;
    private int autoCount;
    private int oldCount;
    private int timeOutCount;
}
