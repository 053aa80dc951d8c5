package com.sankuai.erp.domain.dao;

/**
 * One BUSINESS_SETTING row, with the columns BusinessSettingDao reads and writes.
 */
public class BusinessSetting {
    private Long id;
    private String rawData;

    public BusinessSetting() {
    }

    public BusinessSetting(Long id, String rawData) {
        this.id = id;
        this.rawData = rawData;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRawData() {
        return rawData;
    }

    public void setRawData(String rawData) {
        this.rawData = rawData;
    }
}
