/*
 * Describes one order's confirmation result: a failure flag, a code, tips and the failed dishes in
 * failDishList.
 */
package com.sankuai.sjst.ls.to.dctrade;

import java.util.List;

import lombok.Data;

@Data
public class DcConfirmOrderTO {
    private Long dcOrderId;
    private Boolean failure;
    private String tips;
    private Integer code;
    private Integer packageId;
    private List<DcConfirmDishTO> failDishList;
    private String localId;
}
