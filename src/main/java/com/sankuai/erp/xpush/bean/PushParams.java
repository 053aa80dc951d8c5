/*
 * Gson-mapped holder for push parameters, where each @SerializedName maps a lowercase JSON key
 * such as "pushmsgid" to a camelCase field. notifyId and summary carry no annotation, so Gson
 * matches them by their field names.
 */
package com.sankuai.erp.xpush.bean;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * 推送参数
 */
public final class PushParams {
    /* 应用名称 */
    @SerializedName(value = "appname")
    public String appName;

    /* sdk版本 */
    @SerializedName(value = "sdkVersion")
    public String sdkVersion;

    /* 消息ID */
    @SerializedName(value = "pushmsgid")
    public String pushMsgId;

    /* 通道ID */
    @SerializedName(value = "pushchannel")
    public int pushChannel;

    /* 推送token */
    @SerializedName(value = "pushtoken")
    public String pushToken;

    /* 消息提醒相关的参数 */
    @SerializedName(value = "title")
    public String title;

    @SerializedName(value = "content")
    public String content;

    @SerializedName(value = "url")
    public String url;

    /**
     * Kept as a Gson JsonObject tree so that nested extra content of any shape stays as parsed
     * JSON and is not bound to fixed fields.
     */
    @SerializedName(value = "extra")
    public JsonObject extra;

    @SerializedName(value = "channel")
    public int channel;

    @SerializedName(value = "expired")
    public long expired;

    @SerializedName(value = "groupid")
    public String groupId;

    /**
     * Gson creates the object through the implicit no-arg constructor, so this -1 remains whenever
     * the JSON has no "sound" key, which tells an absent value apart from 0.
     */
    @SerializedName(value = "sound")
    public int sound = -1;

    @SerializedName(value = "badgenum")
    public String badgeNum;

    @SerializedName(value = "passthrough")
    public int passThrough;

    /**
     * Notification id, -1 when the payload carries none, and the summary line.
     */
    public int notifyId = -1;

    public String summary;
}
