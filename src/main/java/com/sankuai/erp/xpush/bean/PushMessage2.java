package com.sankuai.erp.xpush.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 消息实体类
 */
public final class PushMessage2 {
    /* 消息ID */
    @SerializedName(value = "uniqueId")
    public String uniqueId;

    /* 消息类型*/
    @SerializedName(value = "businessType")
    public String businessType;
    /* 声音关键字 */
    @SerializedName(value = "sound")
    public String sound;

    /* 标题 */
    @SerializedName(value = "title")
    public String title;

    /* 内容 */
    @SerializedName(value = "content")
    public String content;

    /* 数据内容，由业务自行定义 */
    @SerializedName(value = "data")
    public String data;

    /* 跳转链接[url节点] */
    @SerializedName(value = "url")
    public String url;

    /**
     * Gson leaves this at -1 when the JSON has no msgPushType, because an absent key keeps the
     * field's initial value.
     */
    @SerializedName(value = "msgPushType")
    public int msgPushType = -1;

    /**
     * Notification summary line and id; empty when the message carries none.
     */
    public String summary;

    public String notifyId;
}
