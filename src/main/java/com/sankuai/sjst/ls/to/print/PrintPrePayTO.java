package com.sankuai.sjst.ls.to.print;

import com.sankuai.sjst.ls.bo.calculate.OrderCalculateResult;

import io.swagger.annotations.d;
import io.swagger.annotations.e;

import lombok.Data;

@Data
@d
public class PrintPrePayTO {

    @e(a = "订单id", g = true)
    private String orderId;

    @e(a = "业务类型", g = true)
    private int businessType;

    /**
     * orderVersion is a primitive int, so an unset version reads as 0.
     */
    @e(a = "订单版本号")
    private int orderVersion;

    @e(a = "是否在主pos打印", g = true)
    private boolean printOnMaster;

    /**
     * This is the only object-typed field. Lombok's generated equals and toString include it too.
     */
    @e(a = "结账结算结果")
    private OrderCalculateResult calculateResult;



}
