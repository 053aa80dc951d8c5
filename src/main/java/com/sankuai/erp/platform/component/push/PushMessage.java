package com.sankuai.erp.platform.component.push;

import com.google.gson.JsonElement;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

import lombok.Data;

/**
 * A pass-through push message as MessageReceiver reads it: the package it is meant for (empty for
 * every app) and the business data, a PushPayload.
 */
@NoProGuard
@Data
public class PushMessage {
    private String targetPackage;
    private JsonElement data;
}
