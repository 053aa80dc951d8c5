/*
 * Reports two memory figures as decimal strings of bytes: the heap limit the runtime gives this
 * process, and total physical RAM parsed from the first line of /proc/meminfo. Both are cached in
 * static fields shared by all instances and computed again only while the cached value is empty,
 * so a read that returned "" is retried on the next call.
 */
package com.meituan.android.common.performance.sys;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigDecimal;

public class MemoryInfo {

    private static String totalMemory;
    private static String maxMemory;

    /**
     * 获得当前进程的最大可用内存，也就是系统分配给app的可使用的最大内存！此值获取之后就固定不变
     */
    public String getMaxMemory(Context context) {
        if(TextUtils.isEmpty(maxMemory)) {
            maxMemory = queryMaxMemory(context);
        }
        return maxMemory;
    }

    /**
     * 默认返回手机物理内存RAM
     */
    public String getTotalMemory(Context context) {
        if(TextUtils.isEmpty(totalMemory)) {
            totalMemory = fetchTotalMemory(context);
        }
        return totalMemory;
    }

    private String fetchTotalMemory(Context context) {
        return readMemInfo(context);
    }

    private String queryMaxMemory(Context context ) {
        return Runtime.getRuntime().maxMemory() + "";
    }

    public String readMemInfo(Context context) {
        BigDecimal result = null;
        try {
            FileReader fileReader = new FileReader("/proc/meminfo");
            BufferedReader reader = new BufferedReader(fileReader, 8192);
            //读取meminfo第一行，MemTotal
            String firstLine = reader.readLine();//meminfo第一行
            String[] fields = firstLine.split("\\s+");
            for (String num : fields) {
                Log.i(firstLine, num + "\t");
            }
            //换算单位
            result = new BigDecimal(fields[1]).multiply(new BigDecimal(1024));
            reader.close();
        } catch (IOException e) {
        }
        if (result == null) {
            return "";
        }
        return result.longValue() + "";
    }

}
