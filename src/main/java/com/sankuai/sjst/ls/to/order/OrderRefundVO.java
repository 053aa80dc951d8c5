/*
 * Carries one refund record of an order as a Swagger-documented model, with Lombok @Data
 * generating its accessors, equals, hashCode and toString.
 */
package com.sankuai.sjst.ls.to.order;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel
@Data
public class OrderRefundVO {

  @ApiModelProperty(value = "流水号")
  private String tradeNo;
  @ApiModelProperty(value = "退款方式名称")
  private String typeName;
  @ApiModelProperty(value = "退款金额")
  private Integer refund;
  @ApiModelProperty(value = "操作人")
  private String operator;
  @ApiModelProperty(value = "退款方式")
  private Integer way;
  @ApiModelProperty(value = "退款原因")
  private String reason;
  @ApiModelProperty(value = "退款状态")
  private Integer status;
  @ApiModelProperty(value = "退款时间")
  private Long refundTime;

}
