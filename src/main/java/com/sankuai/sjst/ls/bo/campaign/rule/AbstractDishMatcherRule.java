/*
 * Flattens the first CampaignRule returned by getCampaignRules into fields that subclasses read in
 * match(OrderDishTO...). These fields are the condition and preference dish id lists, their counts
 * and their scopes. Until parseRules runs, the lists stay empty, the counts stay 0 and the scopes
 * stay null. isMatchableDishType decides which order dishes may take part in matching.
 */
package com.sankuai.sjst.ls.bo.campaign.rule;

import com.sankuai.sjst.ls.bo.campaign.CampaignItem;
import com.sankuai.sjst.ls.common.constant.dish.DishConstant;
import com.sankuai.sjst.ls.common.constant.order.OrderDishConstant;
import com.sankuai.sjst.ls.to.order.OrderDishTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * callSuper = true makes equality and toString include the fields inherited from
 * AbstractCampaignRule.
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
public abstract class AbstractDishMatcherRule extends AbstractCampaignRule {

  /**
   * 条件规则skuId范围
   */
  List<Integer> conditionSkuIdRange = new ArrayList<>();
  /**
   * 条件范围
   */
  Integer conditionScope;

  /**
   * 条件数量
   */
  int conditionCount;

  /**
   * 赠送规则skuId范围
   */
  List<Integer> preferenceSkuIdRange = new ArrayList<>();

  /**
   * 赠送数量
   */
  int preferenceCount;

  /**
   * 赠送范围
   */
  Integer preferenceScope;

  AbstractDishMatcherRule(int type, int subType) {
    super(type, subType);
  }

  @Override
  public void parseRules() {
    List<CampaignRule> campaignRules = getCampaignRules();
    // A null or empty rule list returns early and leaves every field at its default.
    if (campaignRules == null || campaignRules.size() == 0) {
      return;
    }
    //只取第一个菜品规则
    CampaignRule campaignRule = campaignRules.get(0);
    // A null count becomes 0, so a rule with no condition count reads as a count of 0.
    conditionCount = campaignRule.getConditionCount() == null?0:campaignRule.getConditionCount();
    preferenceCount = campaignRule.getPreferenceCount()==null?0:campaignRule.getPreferenceCount();
    List<CampaignRuleDish> conditionDishRules = campaignRule.getConditionDishRules();
    if (conditionDishRules != null && conditionDishRules.size() > 0) {
      for (CampaignRuleDish campaignRuleDish : conditionDishRules) {
        // Dish ids are copied as they are, so a null dishId becomes a null entry in the range.
        conditionSkuIdRange.add(campaignRuleDish.getDishId());
      }
      // This replaces the list with a fixed-size Arrays.asList copy. Any later add on this field
      // throws UnsupportedOperationException.
      conditionSkuIdRange = Arrays.asList(conditionSkuIdRange.toArray(new Integer[0]));
    }
    // The scope is copied even when it is null. It is also copied when there are no condition
    // dishes.
    conditionScope = campaignRule.getConditionScope();

    List<CampaignRuleDish> preferenceDishRules = campaignRule.getPreferenceDishRules();
    if (preferenceDishRules != null && preferenceDishRules.size() > 0) {
      for (CampaignRuleDish campaignRuleDish : preferenceDishRules) {
        preferenceSkuIdRange.add(campaignRuleDish.getDishId());
      }
      preferenceSkuIdRange = Arrays.asList(preferenceSkuIdRange.toArray(new Integer[0]));

    }
    preferenceScope = campaignRule.getPreferenceScope();
  }

  /**
   * 是否是可匹配的菜品类型_非配菜_非退菜_非套餐
   */
  public boolean isMatchableDishType(OrderDishTO dish) {
    // A null type or null status counts as matchable. A dish is rejected only when its type equals
    // the side-dish code, when its status equals the retreat code, or when its type is set and
    // isDishCombo is true. For example, a dish with a null type and a normal status returns true.
    return dish != null && (dish.getType() == null || (OrderDishConstant.NewTOType.SIDE_DISH
        .getCode() != dish.getType()))
        && (dish.getStatus() == null || (DishConstant.StatusEnum.STATUS_RETREAT.getCode()
        != dish.getStatus()))
        && (dish.getType() == null || (!dish.isDishCombo()));
  }

  /**
   * 匹配中心接口
   *
   * @param dishs 输入参数_可匹配的菜品
   */
  abstract public CampaignItem match(OrderDishTO... dishs);
}
