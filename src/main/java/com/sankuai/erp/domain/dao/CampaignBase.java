package com.sankuai.erp.domain.dao;

/**
 * One CAMPAIGN_BASE row: a campaign whose rules are CAMPAIGN_PREFERENCE_RULE rows (the columns of the campaign BO).
 */
public class CampaignBase {
    private Long id;
    private Integer tenantId;
    private Integer poiId;
    private Long campaignId;
    private String title;
    private Integer targetType;
    private Integer preferenceType;
    private Boolean isTargetExclusion;
    private String startDate;
    private String endDate;
    private String startTime;
    private String endTime;
    private String weekdays;

    public CampaignBase() {
    }

    public CampaignBase(Long id, Integer tenantId, Integer poiId, Long campaignId, String title, Integer targetType, Integer preferenceType, Boolean isTargetExclusion, String startDate, String endDate, String startTime, String endTime, String weekdays) {
        this.id = id;
        this.tenantId = tenantId;
        this.poiId = poiId;
        this.campaignId = campaignId;
        this.title = title;
        this.targetType = targetType;
        this.preferenceType = preferenceType;
        this.isTargetExclusion = isTargetExclusion;
        this.startDate = startDate;
        this.endDate = endDate;
        this.startTime = startTime;
        this.endTime = endTime;
        this.weekdays = weekdays;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public Integer getPoiId() {
        return poiId;
    }

    public void setPoiId(Integer poiId) {
        this.poiId = poiId;
    }

    public Long getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(Long campaignId) {
        this.campaignId = campaignId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getTargetType() {
        return targetType;
    }

    public void setTargetType(Integer targetType) {
        this.targetType = targetType;
    }

    public Integer getPreferenceType() {
        return preferenceType;
    }

    public void setPreferenceType(Integer preferenceType) {
        this.preferenceType = preferenceType;
    }

    public Boolean getIsTargetExclusion() {
        return isTargetExclusion;
    }

    public void setIsTargetExclusion(Boolean isTargetExclusion) {
        this.isTargetExclusion = isTargetExclusion;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getWeekdays() {
        return weekdays;
    }

    public void setWeekdays(String weekdays) {
        this.weekdays = weekdays;
    }
}
