/*
 * Lists the push channels by device group, each with a type code and a Chinese label; getByType
 * turns a code back into its constant.
 */
package com.sankuai.erp.platform.component.socketio;

/**
 * 按设备类型分组的推送渠道
 */
public enum ChannelEnum {
    /**
     * 所有
     */
    ALL("ALL", "全部"),
    /**
     * POS客户端
     */
    POS("POS", "POS设备"),
    /**
    * 主POS
     */
    MASTER_POS("MASTER_POS","主POS"),
    /**
     * 副POS
     */
    SLAVE_POS("SLAVE_POS","副POS"),
    /**
     * waiterApp客户端
     */
    WAITER_APP("WAITER_APP", "服务员app"),
    /**
     * 副POS和waiterApp
     */
    SLAVE_AND_WAITER("SLAVE_AND_WAITER","副pos和服务员app");

    private final String type;
    private final String description;

    ChannelEnum(String type, String description) {
        this.type = type;
        this.description = description;
    }

    /**
     * Linear search over values() using equals on the stored code, so matching is case-sensitive
     * ("pos" finds nothing) and an unknown or null code returns null.
     */
    public static ChannelEnum getByType(String type) {
        for (ChannelEnum channel : values()) {
            if (channel.getType().equals(type)) {
                return channel;
            }
        }
        return null;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }
}
