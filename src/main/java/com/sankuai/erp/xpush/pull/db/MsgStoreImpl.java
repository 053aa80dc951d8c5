/*
 * Implements MsgStore over the MsgStorage singleton and tracks each message id through the Status2
 * codes. addIfAbsent records an id as NEW, markFetched and markAcked move it forward,
 * fetchMessages lists the FETCHED ids, and deleteOlderThan prunes rows by insert time.
 */
package com.sankuai.erp.xpush.pull.db;

import android.text.TextUtils;
import android.util.Pair;

import com.sankuai.erp.xpush.pull.db.MsgDao.Status2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MsgStoreImpl implements MsgStore {

    /**
     * volatile supports the double-checked locking in getInstance.
     */
    private volatile static MsgStoreImpl instance;

    private MsgStorage storage;

    public MsgStoreImpl() {
        storage = MsgStorage.getInstance();
    }

    public static MsgStoreImpl getInstance() {
        if (instance == null) {
            synchronized (MsgStoreImpl.class) {
                if (instance == null) {
                    instance = new MsgStoreImpl();
                }
            }
        }
        return instance;
    }


    @Override
    public boolean addIfAbsent(final String uniqueId) {
        // This returns true when the id was already stored and false when it has just been added,
        // so true marks a duplicate.
        if (storage.existsByUniqueId(uniqueId)) {
            return true;
        }
        MsgDao insert = new MsgDao();
        insert.setUniqueId(uniqueId);
        // The timestamp is the insert time in milliseconds, which deleteOlderThan compares
        // against.
        insert.setTimestamp(System.currentTimeMillis());
        insert.setStatus(Status2.NEW);
        storage.insert(insert);
        return false;
    }

    @Override
    public int getStatus(String uniqueId) {
        // A null or empty id returns -1 without a query, the same value used for a missing row.
        if (TextUtils.isEmpty(uniqueId)) {
            return -1;
        }
        return storage.getStatusByUniqueId(uniqueId);
    }

    @Override
    public void markFetched(String uniqueId) {
        // The update ignores the row's current status, and an id with no row changes nothing.
        storage.updateStatus(Collections.singletonList(uniqueId), Status2.FETCHED);
    }

    @Override
    public void markAcked(List<String> uniqueIds) {
        // A null or empty list returns early, so no update query is built.
        if (uniqueIds == null || uniqueIds.size() <= 0) {
            return;
        }
        storage.updateStatus(uniqueIds, Status2.ACKED);
    }

    @Override
    public Pair<Long, List<String>> fetchMessages() {
        List<String> messageIds = new ArrayList<>();

        List<MsgDao> messages = storage.queryByStatus(Status2.FETCHED);
        if (messages == null || messages.size() == 0) {
            // When nothing is FETCHED, the timestamp is 0 and the list is empty.
            return new Pair<>(0L, messageIds);
        }
        for (int i = 0; i < messages.size(); i++) {
            messageIds.add(messages.get(i).getUniqueId());
        }
        // This is the timestamp of the last row in query order, not necessarily the largest one.
        // For example, rows returned as 100, 300, 200 give 200.
        long last = messages.get(messages.size() - 1).getTimestamp();

        return new Pair<>(last, messageIds);
    }

    @Override
    public void deleteOlderThan(long timestamp) {
        // This delegates to MsgStorage, which deletes rows whose insert timestamp is strictly less
        // than the argument.
        storage.deleteOlderThan(timestamp);
    }
}
