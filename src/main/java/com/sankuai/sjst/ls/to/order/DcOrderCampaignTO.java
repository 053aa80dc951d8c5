/*
 * Holds one campaign record tied to a trade number as a Lombok data object, pairing its reduce
 * amount with rule, campaign info, condition and preference dish numbers, and reason.
 */
package com.sankuai.sjst.ls.to.order;

import io.swagger.annotations.ApiModel;
import lombok.Data;

@Data
@ApiModel
public class DcOrderCampaignTO {

    private long id;
    private String tradeNo;
    private int source;
    private String reduceRule;
    private String campaignInfo;
    private int reduceAmount;
    private String conditionDishNo;
    private String preferenceDishNo;
    private int targetType;
    private int preferenceType;
    private String reason;
}
