/*
 * Reports the VM heap limit and the device's total RAM as strings in bytes. Each value is cached
 * in a static field, so every instance shares it after the first read. Total RAM is parsed from
 * the first line of /proc/meminfo. A failed read yields "N/A", which is not empty and so is cached
 * as well.
 */
package com.meituan.metrics.sys;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigDecimal;

public class MemoryInfo {
    private static String maxMemory;
    private static String totalMemory;

    public String getMaxMemory(Context context) {
        if (TextUtils.isEmpty(maxMemory)) {
            maxMemory = readMaxMemory(context);
        }
        return maxMemory;
    }

    public String getTotalMemory(Context context) {
        if (TextUtils.isEmpty(totalMemory)) {
            totalMemory = readTotalMemory(context);
        }
        return totalMemory;
    }

    private String readTotalMemory(Context context) {
        return readMemInfoTotal(context);
    }

    private String readMaxMemory(Context context) {
        // Runtime.maxMemory is the heap ceiling of this VM and is already in bytes.
        return Runtime.getRuntime().maxMemory() + "";
    }

    // 读取 /proc/meminfo 第一行（MemTotal，单位KB），换算为字节
    public String readMemInfoTotal(Context context) {
        String result = "N/A";
        try {
            FileReader fr = new FileReader("/proc/meminfo");
            BufferedReader br = new BufferedReader(fr, 8192);
            String content = br.readLine();
            // Splitting "MemTotal: 3845120 kB" on whitespace puts the number at index 1;
            // multiplied by 1024 that gives 3937402880 bytes.
            String[] arrayOfString = content.split("\\s+");
            for (String num : arrayOfString) {
                // Logs each token under the raw line as the tag.
                Log.i(content, num + "\t");
            }
            if (!TextUtils.isEmpty(arrayOfString[1])) {
                BigDecimal bigDecimal =
                        (new BigDecimal(arrayOfString[1])).multiply(new BigDecimal(1024));
                br.close();
                fr.close();
                result = bigDecimal.longValue() + "";
            }
        } catch (IOException localIOException) {
        }
        return result;
    }
}
