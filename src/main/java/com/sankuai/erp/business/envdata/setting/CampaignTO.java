package com.sankuai.erp.business.envdata.setting;

import java.util.List;

/**
 * A promotion of the store configuration: when it runs (dates yyyyMMdd, times HH:mm, weekdays
 * comma-joined), what it targets, its preference type and its rules, each with the dishes that
 * trigger it and the dishes it applies to.
 */
public class CampaignTO {
    private long id;
    private int tenantId;
    private int poiId;
    private String title;
    private int targetType;
    private int preferenceType;
    private String startDate;
    private String endDate;
    private String startTime;
    private String endTime;
    private String weekdays;
    private List<PreferenceRule> preferenceRules;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getTenantId() {
        return tenantId;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }

    public int getPoiId() {
        return poiId;
    }

    public void setPoiId(int poiId) {
        this.poiId = poiId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public int getPreferenceType() {
        return preferenceType;
    }

    public void setPreferenceType(int preferenceType) {
        this.preferenceType = preferenceType;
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

    public List<PreferenceRule> getPreferenceRules() {
        return preferenceRules;
    }

    public void setPreferenceRules(List<PreferenceRule> preferenceRules) {
        this.preferenceRules = preferenceRules;
    }

    private boolean isTargetExclusion;

    public boolean isTargetExclusion() {
        return isTargetExclusion;
    }

    public void setTargetExclusion(boolean targetExclusion) {
        this.isTargetExclusion = targetExclusion;
    }

    public static class PreferenceRule {
        private int conditionScope;
        private int conditionCount;
        private int preferenceValue;
        private int preferenceScope;
        private int preferenceCount;
        private List<PreferenceRuleDish> conditionDishes;
        private List<PreferenceRuleDish> preferenceDishes;

        public int getConditionScope() {
            return conditionScope;
        }

        public void setConditionScope(int conditionScope) {
            this.conditionScope = conditionScope;
        }

        public int getConditionCount() {
            return conditionCount;
        }

        public void setConditionCount(int conditionCount) {
            this.conditionCount = conditionCount;
        }

        public int getPreferenceValue() {
            return preferenceValue;
        }

        public void setPreferenceValue(int preferenceValue) {
            this.preferenceValue = preferenceValue;
        }

        public int getPreferenceScope() {
            return preferenceScope;
        }

        public void setPreferenceScope(int preferenceScope) {
            this.preferenceScope = preferenceScope;
        }

        public int getPreferenceCount() {
            return preferenceCount;
        }

        public void setPreferenceCount(int preferenceCount) {
            this.preferenceCount = preferenceCount;
        }

        public List<PreferenceRuleDish> getConditionDishes() {
            return conditionDishes;
        }

        public void setConditionDishes(List<PreferenceRuleDish> conditionDishes) {
            this.conditionDishes = conditionDishes;
        }

        public List<PreferenceRuleDish> getPreferenceDishes() {
            return preferenceDishes;
        }

        public void setPreferenceDishes(List<PreferenceRuleDish> preferenceDishes) {
            this.preferenceDishes = preferenceDishes;
        }
    }

    public static class PreferenceRuleDish {
        private int dishId;
        private int dishType;
        private int preferencePrice;
        private int preferenceValue;

        public int getDishId() {
            return dishId;
        }

        public void setDishId(int dishId) {
            this.dishId = dishId;
        }

        public int getDishType() {
            return dishType;
        }

        public void setDishType(int dishType) {
            this.dishType = dishType;
        }

        public int getPreferencePrice() {
            return preferencePrice;
        }

        public void setPreferencePrice(int preferencePrice) {
            this.preferencePrice = preferencePrice;
        }

        public int getPreferenceValue() {
            return preferenceValue;
        }

        public void setPreferenceValue(int preferenceValue) {
            this.preferenceValue = preferenceValue;
        }
    }
}
