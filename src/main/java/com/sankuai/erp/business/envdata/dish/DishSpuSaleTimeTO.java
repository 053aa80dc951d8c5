package com.sankuai.erp.business.envdata.dish;

import java.util.List;

/**
 * When a dish is on sale: dates yyyyMMdd, times HH:mm, weekdays 1-7.
 */
public class DishSpuSaleTimeTO {
    private String beginDate;
    private String endDate;
    private String beginTime;
    private String endTime;
    private List<Integer> weekdays;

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

    public List<Integer> getWeekdays() {
        return weekdays;
    }

    public void setWeekdays(List<Integer> weekdays) {
        this.weekdays = weekdays;
    }
}
