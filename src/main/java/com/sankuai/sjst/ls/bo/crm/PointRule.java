package com.sankuai.sjst.ls.bo.crm;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Builder;
import lombok.Data;

/**
 * 积分抵扣规则
 */
@ApiModel
@Data
@Builder
public class PointRule {

    /**
     * (int) 多少积分抵扣一个现金单位
     */
    @ApiModelProperty(value = "积分抵现比例")
    public int cashRate;

    /**
     * (int) 订单金额的多少比例可用积分抵扣
     */
    @ApiModelProperty(value = "积分使用比例")
    public int useRate;

    /**
     * (int) 会员可用积分
     */
    @ApiModelProperty(value = "可用积分")
    public int amount;
}
