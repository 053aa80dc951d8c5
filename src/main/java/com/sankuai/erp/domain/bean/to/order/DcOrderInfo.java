/*
 * Bundles order objects, a list of order id strings and a query time as public fields, all filled
 * by the constructor, which stores the given references.
 */
package com.sankuai.erp.domain.bean.to.order;

import java.util.List;

public class DcOrderInfo {
    public List<DcOrderTO> dcOrderTOs;
    public List<String> dcOrderIds;
    public long queryTime;

    public DcOrderInfo(List<DcOrderTO> dcOrderTOs, List<String> dcOrderIds, long queryTime) {
        this.dcOrderTOs = dcOrderTOs;
        this.dcOrderIds = dcOrderIds;
        this.queryTime = queryTime;
    }
}
