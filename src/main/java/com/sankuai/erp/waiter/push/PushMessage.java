/*
 * Gson data model of one incoming push. The receiver deserializes the broadcast's message string
 * into it, then parses the raw extra element a second time into PushTO. Lombok @Data supplies the
 * getters it reads.
 */
package com.sankuai.erp.waiter.push;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

import lombok.Data;

@NoProGuard
@Data
public class PushMessage {

    /**
     * Wire keys are lowercase, so SerializedName maps them onto the camel-case fields; unannotated
     * fields use their own names as keys.
     */
    @SerializedName("appname")
    private String appName;

    @SerializedName("pushtoken")
    private String pushToken;

    /**
     * 消息id
     */
    @SerializedName("pushmsgid")
    private String pushMsgId;

    /**
     * 消息组Id
     */
    @SerializedName("groupid")
    private String groupId;

    /**
     * passThrough表示透传消息
     */
    @SerializedName("passthrough")
    private String passThrough;

    @SerializedName("badgenum")
    private String badgeNum;

    /**
     * 标题
     */
    private String title;

    /**
     * 内容
     */
    private String content;

    /**
     * 通知栏点击URL
     */
    private String url;

    /**
     * 铃声
     */
    private String sound;

    /**
     * 过期时间
     */
    private String expired;

    /**
     * 推送渠道
     */
    private String channel;

    /**
     * 业务消息
     */
    private JsonElement extra;
}
