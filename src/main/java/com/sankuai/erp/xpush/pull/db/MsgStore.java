package com.sankuai.erp.xpush.pull.db;

import android.util.Pair;

import java.util.List;

/**
 * Ids move from NEW to FETCHED to ACKED; addIfAbsent returns true when the id already exists, and
 * fetchMessages pairs a timestamp with the FETCHED ids.
 */
public interface MsgStore {

    /**
     * 插入一条消息
     *
     * @param uniqueId 消息的唯一标识
     */
    boolean addIfAbsent(String uniqueId);

    /**
     * 查询指定消息的状态
     *
     * @param uniqueId 消息的唯一标识
     */
    int getStatus(String uniqueId);

    /**
     * 标记一条消息为已拉取
     *
     * @param uniqueId 消息的唯一标识
     */
    void markFetched(String uniqueId);

    /**
     * 标记一条消息为已ack
     *
     * @param uniqueIds 消息的唯一标识列表
     */
    void markAcked(List<String> uniqueIds);

    /**
     * 拉取需要ack的消息(状态为FETCHED)
     */
    Pair<Long, List<String>> fetchMessages();

    /**
     * 清理指定时间之前的消息
     */
    void deleteOlderThan(long time);

}
