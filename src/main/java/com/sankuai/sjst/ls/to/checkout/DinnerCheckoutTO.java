package com.sankuai.sjst.ls.to.checkout;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 正餐结账请求报文
 * 
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DinnerCheckoutTO extends CheckoutTO {
}
