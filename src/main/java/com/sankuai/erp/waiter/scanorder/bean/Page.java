/*
 * Paging bean with four int counters behind Lombok getters and setters; toString delegates to
 * JsonUtils.toJson.
 */
package com.sankuai.erp.waiter.scanorder.bean;

import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.erp.waiter.util.JsonUtils;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@NoProGuard
@Getter
@Setter
public class Page implements Serializable {
    private int pageNo;
    private int pageSize;
    private int totalCount;
    private int totalPageSize;
    /**
     * Public, so callers can read or replace it directly; it stays null until assigned.
     */
    public MessageCount wctMessageCount;

    public Page() {
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
