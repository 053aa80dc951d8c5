/*
 * Declares a context with a settable label and readable type, size, name, index and FreeDishParam
 * preference.
 */
package com.sankuai.erp.campaign;

import com.sankuai.erp.campaign.bean.param.FreeDishParam;

/**
 * 运营活动上下文接口
 */
public interface CampaignContext {

    void setLabel(String label);

    int getType();

    FreeDishParam getPreference();

    int getSize();

    String getName();

    int getIndex();
}
