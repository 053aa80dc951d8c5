/*
 * Base for campaign rules that are matched against a whole order and return a CampaignItem. Its
 * parseRules is empty, so it prepares no rule fields before match.
 */
package com.sankuai.sjst.ls.bo.campaign.rule;

import com.sankuai.sjst.ls.bo.campaign.CampaignItem;
import com.sankuai.sjst.ls.to.order.OrderBaseTO;

/**
 * 订单启用自定义活动抽象规则
 *
 */
public abstract class AbstractOrderCustomRule extends AbstractCampaignRule {

  AbstractOrderCustomRule(int type, int subType) {
    super(type, subType);
  }

  @Override
  public void parseRules() {

  }

  /**
   * 匹配中心方法
   */
  public abstract CampaignItem match(OrderBaseTO order);
}
