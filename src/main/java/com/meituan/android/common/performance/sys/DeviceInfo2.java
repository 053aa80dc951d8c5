/*
 * Collects device properties: screen size and density from the system display metrics, model,
 * manufacturer and brand from Build, the CPU ABIs, and a root check that looks for a su binary.
 * Most getters cache their string in an instance field on first call and read it again whenever
 * the cached value is empty. The root check starts an external ls process for each candidate path.
 */
package com.meituan.android.common.performance.sys;

import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;

public class DeviceInfo2 {


    private String screenWidth;

    private String screenHeight;

    private String density;
    /**
     * 手机型号
     */
    private String model;

    private String manufacturer;

    private String brand;


    public String getScreenHeight() {
        if(TextUtils.isEmpty(screenHeight)) {
            // The pixel count is turned into a string, and the cache lives in this instance only,
            // so each new DeviceInfo2 reads the metrics again.
            screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels+"";
        }
        return screenHeight;
    }

    public String getScreenWidth() {
        if(TextUtils.isEmpty(screenWidth)) {
            screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels + "";
        }
        return screenWidth;
    }

    public String getDensity() {
        if(TextUtils.isEmpty(density)) {
            // Density is a float scale factor, so the string keeps its decimal part, for example
            // 2.75.
            density = Resources.getSystem().getDisplayMetrics().density + "";
        }
        return density;
    }



    public String getModel() {
        if (TextUtils.isEmpty(model)) {
            model = Build.MODEL;
        }
        return model;
    }

    public String getManufacturer() {
        if (TextUtils.isEmpty(manufacturer)) {
            manufacturer = Build.MANUFACTURER;
        }
        return manufacturer;
    }


    public String[] getCpuAbis() {
        // Not cached: each call builds a new two-element array holding the primary ABI and then
        // the secondary ABI.
        return new String[]{Build.CPU_ABI, Build.CPU_ABI2};
    }

    public String getBrand() {
        if(TextUtils.isEmpty(brand)) {
            brand = Build.BRAND;
        }
        return brand;
    }


    /**
     * A path counts only if the file exists and its ls listing shows an owner execute or setuid
     * bit; the xbin path is checked only when the bin path fails.
     */
    public boolean isRooted() {
        File binSu = new File("/system/bin/su");
        if (binSu.exists() && hasSuBinary("/system/bin/su")) {
            return true;
        }
        File xbinSu = new File("/system/xbin/su");
        if (xbinSu.exists() && hasSuBinary("/system/xbin/su")) {
            return true;
        }
        return false;
    }

    /**
     * Runs ls -l on the path and reads only the first line of output. Any IOException is printed
     * and treated as no su binary, and the process is destroyed in finally on every path.
     */
    private boolean hasSuBinary(String binPath) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("ls -l " + binPath);
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = in.readLine();
            char rwxs;
            // A null line or one shorter than four characters counts as not found, so charAt is
            // never called out of range.
            if (line != null && line.length() >= 4) {
                // Index 0 holds the file type and index 3 is the owner execute slot, where 's'
                // means setuid and 'x' means plain execute.
                rwxs = line.charAt(3);//第四个字符对应su文件权限
                if (rwxs == 's' || rwxs == 'x') {//su其实文件属性：-rwsr-xr-x
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return false;
    }




    /**
     * Uses reflection to read the public fields of android.os.Build and writes one name:value
     * line, ended by CRLF, for each String, boolean or long field; other types are skipped. A
     * reflection failure is printed and the text built so far is returned.
     */
    private String getBuildInfo() {
        StringBuilder builder = new StringBuilder(64);
        try {
            Class<?> cls = Class.forName("android.os.Build");
            Field[] fields = cls.getFields();
            for (Field field : fields) {
                Class<?> typeClass = field.getType();
                System.out.println(typeClass);
                //获取属性Class实例的名称（类型）
                if ("java.lang.String".equals(typeClass.getName())) {
                    builder.append(field.getName() + ":" + field.get(null) + "\r\n");
                    System.out.println(field.get(null));
                } else if ("boolean".equals(typeClass.toString())) {
                    builder.append(field.getName() + ":" + field.getBoolean(null) + "\r\n");
                    System.out.println(field.getBoolean(null));
                } else if ("long".equals(typeClass.toString())) {
                    builder.append(field.getName() + ":" + field.getLong(null) + "\r\n");
                    System.out.println(field.getLong(null));
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

}
