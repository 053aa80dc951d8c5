/*
 * Base for campaign rules that are matched against a whole order and return an OrderDiscountItem.
 * Lombok equality leaves out the parent fields (callSuper = false), while toString includes them.
 */
package com.sankuai.sjst.ls.bo.campaign.rule;

import com.sankuai.sjst.ls.bo.campaign.OrderDiscountItem;
import com.sankuai.sjst.ls.to.order.OrderBaseTO;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 订单启用活动抽象规则
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public abstract class AbstractOrderMatcherRule extends AbstractCampaignRule {

  AbstractOrderMatcherRule(int type, int subType) {
    super(type, subType);
  }

  /**
   * 匹配中心接口
   */
  public abstract OrderDiscountItem match(OrderBaseTO order);
}
