package com.sankuai.erp.domain.dao;

/**
 * One CRM_CAMPAIGNS row, with the columns CrmCampaignsDao reads and writes.
 */
public class CrmCampaigns {
    private Long id;
    private String orderId;
    private boolean canUseAsset;
    private String name;
    private int type;
    private String desc;
    private String detail;
    private String value;
    private int reduce;

    public CrmCampaigns() {
    }

    public CrmCampaigns(Long id, String orderId, boolean canUseAsset, String name, int type, String desc, String detail, String value, int reduce) {
        this.id = id;
        this.orderId = orderId;
        this.canUseAsset = canUseAsset;
        this.name = name;
        this.type = type;
        this.desc = desc;
        this.detail = detail;
        this.value = value;
        this.reduce = reduce;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean getCanUseAsset() {
        return canUseAsset;
    }

    public void setCanUseAsset(boolean canUseAsset) {
        this.canUseAsset = canUseAsset;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getReduce() {
        return reduce;
    }

    public void setReduce(int reduce) {
        this.reduce = reduce;
    }
}
