/*
 * Static helpers for member payment: copying objects between types by round-tripping them through
 * Gson JSON, and formatting cent amounts and discount values for display.
 */
package com.sankuai.erp.waiter.vippay;

import com.google.gson.Gson;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.sjst.ls.bo.campaign.config.CampaignBaseBO;

import java.text.DecimalFormat;

/**
 * 会员卡Helper类
 */
public class VipPayHelper {

    public static CampaignBaseBO convertToCampaignBO(ResultVipPayDetail.DiscountDetail discountDetail){
        CampaignBaseBO detail = null;
        try {
            Gson gson = new Gson();
            // Fields carry over only where JSON names match; any failure is logged and leaves
            // null, which the caller must handle.
            detail = gson.fromJson(gson.toJson(discountDetail), CampaignBaseBO.class);
        } catch (Exception e) {
            ErpLog.error(e);
        }
        ErpLog.trace("VipPayHelper", detail == null ? "CampaignBaseBO = null" : detail.toString());
        return detail;
    }

    /**
     * 将分转为现实货币字符串
     */
    public static String formatMoney(long priceCent){
        // Non-zero amounts get two decimals, while zero uses an optional-digit pattern, so 12345
        // gives ￥123.45 and 0 gives ￥0.
        DecimalFormat df = new DecimalFormat("0.00");
        if(priceCent == 0){
            df = new DecimalFormat("0.##");
        }
        return "￥" + df.format(priceCent/100.00);
    }

    /**
     * 将折扣转为字符串(120 => 12折)
     */
    public static String formatDiscount(long discount){
        // The value is in tenths, so 85 gives 8.50折 and 0 gives 0折.
        DecimalFormat df = new DecimalFormat("0.00");
        if(discount == 0){
            df = new DecimalFormat("0.##");
        }
        return df.format(discount/10.00) + "折";
    }

    public static <T> T convert(T sourceObj, Class<T> targetClass){
        Object resultObj = null;
        Gson gson = new Gson();
        try {
            // Yields a new instance of targetClass, or null after logging if Gson fails.
            resultObj = gson.fromJson(gson.toJson(sourceObj), targetClass);
        } catch (Exception e) {
            ErpLog.error(e);
        }

        return (T)resultObj;
    }
}
