package com.sankuai.erp.xpush.notification;

/**
 * 通知.
 */
public class NotificationData {
    /**
     * 标题
     */
    public String title;
    /**
     * 内容
     */
    public String content;
    /**
     * 链接
     */
    public String url;
    /**
     * 值
     */
    public String channelId;
}
