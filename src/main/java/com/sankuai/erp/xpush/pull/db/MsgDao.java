/*
 * OrmLite row for table ActionMsgMirror, keyed by a message's unique id, with an insert timestamp
 * and a status code. Properties holds the column names that MsgStorage's queries use, and Status2
 * holds the status codes that MsgStoreImpl writes.
 */
package com.sankuai.erp.xpush.pull.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "ActionMsgMirror")
public class MsgDao {

    public static class Properties {
        public static final String uniqueIdColumn = "UNIQUE_ID";
        public static final String timestampColumn = "TIMESTAMP";
        public static final String statusColumn = "STATUS";
    }

    /**
     * MsgStoreImpl sets NEW on insert, FETCHED through markFetched and ACKED through markAcked.
     * None of these equals -1, which the lookups return for a missing row.
     */
    public static class Status2 {

        public static final int NEW = 1;
        public static final int FETCHED = 2;
        public static final int ACKED = 3;
    }

    /**
     * id = true makes this the primary key, so idExists checks it and a second create with the
     * same id fails.
     */
    @DatabaseField(columnName = Properties.uniqueIdColumn, id = true)
    private String uniqueId;

    /**
     * These are wrapper types, so a row can hold null in these columns.
     */
    @DatabaseField(columnName = Properties.timestampColumn)
    private Long timestamp;

    @DatabaseField(columnName = Properties.statusColumn)
    private Integer status;

    /**
     * OrmLite needs a no-arg constructor to build the objects it reads back.
     */
    public MsgDao() {
    }

    public MsgDao(String uniqueId, Long timestamp, Integer status) {
        this.uniqueId = uniqueId;
        this.timestamp = timestamp;
        this.status = status;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
