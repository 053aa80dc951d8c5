/*
 * Pairs a success flag, which can be null as a Boolean, with the ordering result.
 */
package com.sankuai.sjst.ls.vo.checkout;

import com.sankuai.sjst.ls.vo.order.OrderingResultVO;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class SnackCheckoutResultVO {
    private Boolean success;

    private OrderingResultVO orderingResult;
}
