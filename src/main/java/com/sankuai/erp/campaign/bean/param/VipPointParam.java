/*
 * Holds a points-deduction entry (points, title, trade number, status) as a Lombok data bean whose
 * generated constructor takes all four fields.
 */
package com.sankuai.erp.campaign.bean.param;

import lombok.AllArgsConstructor;
import lombok.Data;

/*
* 积分
* */
@Data
@AllArgsConstructor
public class VipPointParam {
    /**
     * 积分
     */
    private int point;

    /**
     * 积分抵现名称
     */
    private String title;

    /**
     * 流水号
     */
    private long tradeNo;

    /**
     * 当前状态
     */
    private int status;

    /**
     * tradeNo stays 0 when this constructor is used.
     */
    public VipPointParam(int point, String title, int status) {
        this.point = point;
        this.title = title;
        this.status = status;
    }
}
