package com.sankuai.erp.waiter.campaign.enums;

/**
 * Which dishes a campaign rule covers: 1 all dishes, 2 the dishes it names.
 */
public enum CampaignRuleScopeEnum {
    ALL(1),
    CUSTOM(2);

    private final int scope;

    CampaignRuleScopeEnum(int scope) {
        this.scope = scope;
    }

    public int scope() {
        return scope;
    }

    /** The scope of a code, or null for an unknown one. */
    public static CampaignRuleScopeEnum getScope(int scope) {
        for (CampaignRuleScopeEnum value : values()) {
            if (value.scope == scope) {
                return value;
            }
        }
        return null;
    }
}
