/*
 * Carries a dine-in order submission as a Swagger-documented Lombok @Data bean: order id and
 * version, the dishes ordered, any discounts and a whole-order remark.
 */
package com.sankuai.sjst.ls.to.order;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@ApiModel
@Data
public class DinnerPlaceOrderTO {

    @ApiModelProperty(value = "订单id", required = true)
    private String orderId;

    @ApiModelProperty(value = "订单版本号", required = true)
    private int orderVersion;

    /**
     * When Gson reads JSON it fills this list from either "orderDishes" or "dishList", but it
     * always writes the list out as "orderDishes".
     */
    @ApiModelProperty(value = "下单菜品", required = true)
    @SerializedName(value = "orderDishes", alternate = "dishList")
    private List<OrderDishTO> orderDishes;

    @ApiModelProperty(value = "订单优惠", required = false)
    private List<OrderCampaignTO> orderCampaigns;

    @ApiModelProperty(value = "整单备注")
    private String comment;
}
