/*
 * Mutable holder for the table attached to an order (the table part of LSOrderDetailTO). It pairs
 * a numeric table id and a virtual id with the table number text and two Long timestamps, and
 * every field is boxed and starts null.
 */
package com.sankuai.erp.domain.bean.to.action;

public class LSOrderTableTO {
    private Integer tableId;
    /**
     * virtualId is stored apart from tableId, and nothing here checks either one against the other
     * or against tableNo.
     */
    private Integer virtualId;
    private String tableNo;
    private Long createdTime;
    private Long modifyTime;

    public Integer getTableId() {
        return tableId;
    }

    public void setTableId(Integer tableId) {
        this.tableId = tableId;
    }

    public Integer getVirtualId() {
        return virtualId;
    }

    public void setVirtualId(Integer virtualId) {
        this.virtualId = virtualId;
    }

    public String getTableNo() {
        return tableNo;
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    @Override
    public String toString() {
        // tableNo is quoted in the output; the ids and times are not.
        return "LSOrderTableTO{" +
                "tableId=" + tableId +
                ", virtualId=" + virtualId +
                ", tableNo='" + tableNo + '\'' +
                ", createdTime=" + createdTime +
                ", modifyTime=" + modifyTime +
                '}';
    }
}
