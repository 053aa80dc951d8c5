/*
 * Holds an online payment result (order version, payment records and deleted payment IDs), with
 * Lombok-generated accessors and builder.
 */
package com.sankuai.sjst.ls.to.order;

import java.util.List;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class OnlinePayResp {

    /**
     * 版本号
     */
    private Integer orderVersion;

    private List<OrderPayTO> orderPays;

    private List<Long> deletedPayIds;
}
