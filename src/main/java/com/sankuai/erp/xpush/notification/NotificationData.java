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

    /**
     * Id of the notification (a new one replaces an older one with the same id) and its summary line.
     */
    public String notifyId;

    public String summary;
}
