/*
 * Mutable Serializable bean of ids, status, timestamps, title, header and two URLs, with Lombok
 * getters and setters and a no-argument constructor. Without @Data or @EqualsAndHashCode it keeps
 * Object's identity-based equality.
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
public class Notice implements Serializable {
    private int id;

    private int messageId;
    private int accountId;
    private int platform;

    private int status;
    private int tenantId;
    private long emid;
    private long uniqueId;
    private long createdTime;

    private String title;
    private String header;

    private String redirectUrl;
    private String url;

    public Notice() {
    }

    @Override
    public String toString() {
        // Text form comes from JsonUtils.toJson over the fields, not from Lombok.
        return JsonUtils.toJson(this);
    }
}
