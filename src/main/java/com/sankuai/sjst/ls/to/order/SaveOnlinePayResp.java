/*
 * Response after saving online payments: the order's new version and, for each payment, its pay
 * id, pay type, trade number and coupon code.
 */
package com.sankuai.sjst.ls.to.order;

import java.util.List;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class SaveOnlinePayResp {
    private Integer orderVersion;
    private List<OnlinePayItemTO> onlinePayItems;

    @Data
    public static class OnlinePayItemTO {
        private Long orderPayId;
        private Integer payTypeId;
        private String tradeNo;
        private String couponCode;
    }
}
