package com.sankuai.erp.waiter.dao;

/**
 * One OPERATION_LOG row: an operation the waiter did, kept until it is uploaded.
 */
public class OperationLog {
    private Long id;
    private int operatorId;
    private long operateTime;
    private String data;
    private int category;
    private int type;

    public OperationLog() {
    }

    public OperationLog(Long id, int operatorId, long operateTime, String data, int category, int type) {
        this.id = id;
        this.operatorId = operatorId;
        this.operateTime = operateTime;
        this.data = data;
        this.category = category;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
    }

    public long getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(long operateTime) {
        this.operateTime = operateTime;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
