/*
 * Extends ApiResponse with a Page field; callSuper = false makes the generated equals and hashCode
 * compare only page and ignore inherited ApiResponse state.
 */
package com.sankuai.erp.waiter.scanorder.bean;

import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
@NoProGuard
public class MessagesRsp<T> extends ApiResponse<T> implements Serializable {
    private Page page;
}
