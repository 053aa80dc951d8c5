package com.sankuai.erp.platform.component.push;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

import lombok.Data;

/**
 * The business data of a PushMessage: its type (3 is a log-upload instruction, whose content is a
 * PushInstructions JSON) and its content.
 */
@NoProGuard
@Data
public class PushPayload {
    private int type;
    private String content;
}
