/*
 * Base for dish-level custom rules: parseRules does nothing here, and each subclass implements
 * match to turn the given order dishes into a CampaignItem.
 */
package com.sankuai.sjst.ls.bo.campaign.rule;

import com.sankuai.sjst.ls.bo.campaign.CampaignItem;
import com.sankuai.sjst.ls.to.order.OrderDishTO;

public abstract class AbstractDishCustomRule extends AbstractCampaignRule{
    AbstractDishCustomRule(int targetType, int preferenceType) {
        super(targetType, preferenceType);
    }
    
    @Override
    public void parseRules() {
        
    }

    abstract CampaignItem match(OrderDishTO ... dishTOS);
}
