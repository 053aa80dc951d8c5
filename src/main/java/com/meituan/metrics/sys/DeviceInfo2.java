/*
 * Reads device properties and caches each one as a string on first use: screen size and density
 * come from the system display metrics, and model, manufacturer and brand come from Build. CPU
 * ABIs are read fresh on every call. The root check looks for an su binary in two system paths and
 * inspects its permission bits by running ls -l.
 */
package com.meituan.metrics.sys;

import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class DeviceInfo2 {

    private String model;
    private String screenWidth;
    private String screenHeight;
    private String density;
    private String manufacturer;
    private String brand;

    /**
     * 获取设备屏幕高度，单位像素
     *
     * @return height based on pixel
     */
    public String getScreenHeight() {
        // Caching is per instance, and an empty value is read again on the next call.
        if (TextUtils.isEmpty(screenHeight)) {
            // Resources.getSystem() supplies display metrics without needing a Context.
            DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
            int height = dm.heightPixels;
            screenHeight = height + "";
        }
        return screenHeight;
    }

    /**
     * 获取设备屏幕宽度，单位像素
     *
     * @return width based on pixel
     */
    public String getScreenWidth() {
        if (TextUtils.isEmpty(screenWidth)) {
            DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
            int width = dm.widthPixels;
            screenWidth = width + "";
        }
        return screenWidth;
    }

    /**
     * 获取设备像素密度
     *
     * @return density
     */
    public String getDensity() {
        if (TextUtils.isEmpty(density)) {
            density = Resources.getSystem().getDisplayMetrics().density + "";
        }
        return density;
    }


    /**
     * 获取设备型号
     *
     * @return model
     */
    public String getModel() {
        if (TextUtils.isEmpty(model)) {
            model = Build.MODEL;
        }
        return model;
    }

    /**
     * 获取设备厂商，如Xiaomi
     *
     * @return manufacturer
     */
    public String getManufacturer() {
        if (TextUtils.isEmpty(manufacturer)) {
            manufacturer = Build.MANUFACTURER;
        }
        return manufacturer;
    }

    /**
     * 获取设备指令集名称（CPU的类型）列表数组
     *
     * @return cpu abis
     */
    public String[] getCpuAbis() {
        // Returns two entries taken from the older single-valued Build ABI fields.
        return new String[] {Build.CPU_ABI, Build.CPU_ABI2};
    }

    /**
     * 获取设备品牌
     *
     * @return brand brand
     */
    public String getBrand() {
        if (TextUtils.isEmpty(brand)) {
            brand = Build.BRAND;
        }
        return brand;
    }

    /**
     * 设备是否被ROOT
     *
     * @return rooted
     */
    public boolean isRooted() {
        // && binds tighter than ||, so each path counts only if the file exists and its ls output
        // shows an execute flag.
        return new File("/system/bin/su").exists() && checkSuBinary("/system/bin/su") || new File(
                "/system/xbin/su").exists() && checkSuBinary("/system/xbin/su");
    }

    // 通过 ls -l 输出的权限位判断su文件是否带有s或x标志
    private boolean checkSuBinary(String suBinary) {
        Process process = null;
        try {
            // Runs a shell listing and reads only its first output line.
            process = Runtime.getRuntime().exec("ls -l " + suBinary);
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = in.readLine();
            if (line != null && line.length() >= 4) {
                // In a mode string such as -rwsr-xr-x, index 3 is the owner execute position,
                // where s means setuid and x means plain execute.
                char flag = line.charAt(3);
                if (flag == 's' || flag == 'x') {
                    return true;
                }
            }
        } catch (IOException e) {
            // An IOException falls through to the false result below.
            e.printStackTrace();
        } finally {
            if (process != null) {
                // Runs in finally, so the child process is destroyed on every path, including the
                // early return true.
                process.destroy();
            }
        }
        return false;
    }

}
