/*
 * Holds one campaign rule as two halves. The condition half has a scope, a count and a list of
 * dishes. The preference half has a scope, a count, a list of dishes and a value. Both dish lists
 * start empty, but the setters accept null. The boxed scopes, counts and value may also be null,
 * so readers must check them, as AbstractDishMatcherRule does for the lists and counts. The
 * getters return the stored list itself, so changes made through them alter this rule.
 */
package com.sankuai.sjst.ls.bo.campaign.rule;

import java.util.ArrayList;
import java.util.List;

import lombok.ToString;

/**
 * The generated toString prints the nested CampaignRuleDish lists through their own toString.
 */
@ToString
public class CampaignRule {
    /**
     * 条件范围
     */
    private Integer conditionScope;

    /**
     * 条件数量
     */
    private Integer conditionCount;

    /**
     * 条件规则skuId范围
     */
    List<CampaignRuleDish> conditionDishRules = new ArrayList<>();


    /**
     * 赠送范围
     */
    private Integer preferenceScope;
    /**
     * 赠送数量
     */
    private Integer preferenceCount;

    /**
     * 赠送规则skuId范围
     */
    List<CampaignRuleDish> preferenceDishRules = new ArrayList<>();

    /**
     * AbstractDishMatcherRule does not read this field.
     */
    private Integer preferenceValue;

    public Integer getConditionScope() {
        return conditionScope;
    }

    public void setConditionScope(Integer conditionScope) {
        this.conditionScope = conditionScope;
    }

    public Integer getConditionCount() {
        return conditionCount;
    }

    public void setConditionCount(Integer conditionCount) {
        this.conditionCount = conditionCount;
    }

    /**
     * Returns the live list. It is null if the setter was given null.
     */
    public List<CampaignRuleDish> getConditionDishRules() {
        return conditionDishRules;
    }

    public void setConditionDishRules(List<CampaignRuleDish> conditionDishRules) {
        this.conditionDishRules = conditionDishRules;
    }

    public Integer getPreferenceScope() {
        return preferenceScope;
    }

    public void setPreferenceScope(Integer preferenceScope) {
        this.preferenceScope = preferenceScope;
    }

    public Integer getPreferenceCount() {
        return preferenceCount;
    }

    public void setPreferenceCount(Integer preferenceCount) {
        this.preferenceCount = preferenceCount;
    }

    public List<CampaignRuleDish> getPreferenceDishRules() {
        return preferenceDishRules;
    }

    public void setPreferenceDishRules(List<CampaignRuleDish> preferenceDishRules) {
        this.preferenceDishRules = preferenceDishRules;
    }

    public Integer getPreferenceValue() {
        return preferenceValue;
    }

    public void setPreferenceValue(Integer preferenceValue) {
        this.preferenceValue = preferenceValue;
    }
}
