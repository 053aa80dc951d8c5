/*
 * Pairs one payment with the orders it matched and did not match; Lombok @Data generates the
 * accessors.
 */
package com.sankuai.sjst.ls.to.order;

import java.util.List;

import lombok.Data;

@Data
public class DeccaPayOrderListTO {

    private String payTypeName;

    private int payAmount;

    private String tradeNo;

    private List<OrderBaseTO> matchedList;

    private List<OrderBaseTO> unMatchedList;
}
