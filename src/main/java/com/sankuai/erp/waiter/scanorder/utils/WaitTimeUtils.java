/*
 * Formats a customer's waiting time for scan-to-order display. It also clamps an elapsed time
 * measured from a server timestamp, allowing for small clock skew through the shared
 * toleranceMillis.
 */
package com.sankuai.erp.waiter.scanorder.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 扫码点餐，等待时间util.
 */
public class WaitTimeUtils {
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault());
    // 容忍端点等精度偏差的entryTime偏差毫秒数
    public static int toleranceMillis = 2000;

    public WaitTimeUtils() {
    }

    /**
     * 等待时间 提示语
     *
     * @param seconds 等待秒数
     */
    public static String formatWaitText(long seconds) {
        // For example, 125 seconds gives "顾客已等待2分5秒". Under a minute the minutes part is left out,
        // as in "顾客已等待45秒".
        long minute = seconds / 60;
        long scd = seconds % 60;
        StringBuilder sb = new StringBuilder("");
        sb.append("顾客已等待");
        if (minute > 0) {
            sb.append(minute).append("分");
        }
        sb.append(scd).append("秒");
        return sb.toString();
    }

    /**
     * 等待时间  已等待00:20
     *
     * @param seconds 等待秒数
     */
    public static String formatWaitClock(long seconds) {
        // Minutes never roll over into hours: 65 gives "已等待01:05" and 3725 gives "已等待62:05".
        long minute = seconds / 60;
        long scd = seconds % 60;
        StringBuilder sb = new StringBuilder("");
        sb.append("已等待");
        sb.append(minute == 0 ? "00" : String.format(Locale.getDefault(), "%02d", minute)).append(":");
        sb.append(scd == 0 ? "00" : String.format(Locale.getDefault(), "%02d", scd));
        return sb.toString();
    }

    /**
     * 服务器时间与本地时间存在偏差，偏差在容差范围内时返回合理的上下界（分别为0和limit减去容差），超出容差时返回-1
     *
     * @param startTimeStamp 起始时间戳（毫秒）
     * @param limitTimeStamp 上限（毫秒）
     */
    public static long getElapsedWithinLimit(long startTimeStamp, long limitTimeStamp) {
        long elapsedMillis = System.currentTimeMillis() - startTimeStamp;
        // Both bounds are inclusive, so an elapsed time equal to the limit is returned unchanged.
        if (elapsedMillis >= 0 && elapsedMillis <= limitTimeStamp) {
            return elapsedMillis;
        } else if (elapsedMillis < 0 && Math.abs(elapsedMillis) < toleranceMillis) {
            return 0;
        } else if (elapsedMillis > limitTimeStamp && elapsedMillis - limitTimeStamp < toleranceMillis) {
            return limitTimeStamp - toleranceMillis;
        }
        return -1;
    }
}
