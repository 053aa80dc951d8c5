package com.sankuai.erp.domain.dao;

/**
 * One ERP_CAMPAIGNS row, with the columns ErpCampaignsDao reads and writes.
 */
public class ErpCampaigns {
    private Long id;
    private Integer campaignId;
    private String title;
    private int type;
    private int defaultOff;
    private String beginDate;
    private String endDate;
    private String beginTime;
    private String endTime;
    private Long createTime;
    private Long modifyTime;
    private Integer poiId;
    private Integer tenantId;
    private String availableWeekdays;

    public ErpCampaigns() {
    }

    public ErpCampaigns(Long id, Integer campaignId, String title, int type, int defaultOff, String beginDate, String endDate, String beginTime, String endTime, Long createTime, Long modifyTime, Integer poiId, Integer tenantId, String availableWeekdays) {
        this.id = id;
        this.campaignId = campaignId;
        this.title = title;
        this.type = type;
        this.defaultOff = defaultOff;
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.createTime = createTime;
        this.modifyTime = modifyTime;
        this.poiId = poiId;
        this.tenantId = tenantId;
        this.availableWeekdays = availableWeekdays;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(Integer campaignId) {
        this.campaignId = campaignId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDefaultOff() {
        return defaultOff;
    }

    public void setDefaultOff(int defaultOff) {
        this.defaultOff = defaultOff;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public Integer getPoiId() {
        return poiId;
    }

    public void setPoiId(Integer poiId) {
        this.poiId = poiId;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public String getAvailableWeekdays() {
        return availableWeekdays;
    }

    public void setAvailableWeekdays(String availableWeekdays) {
        this.availableWeekdays = availableWeekdays;
    }
}
