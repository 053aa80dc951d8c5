package com.sankuai.sjst.ls.to.checkout;

import io.swagger.annotations.ApiModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 小吃结账请求参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel
public class SnackCheckoutTO extends CheckoutTO {

}
