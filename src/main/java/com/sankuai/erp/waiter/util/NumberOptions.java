/*
 * Suggests round values at or above a given number, each prefixed with a caller-chosen string.
 * getNumberOptions uses isInteger to send whole values to getIntegerOptions and fractional ones to
 * getRoundedOptions. Both build suggestions from three values: the next multiple of ten, the
 * hundred above, and the midpoint fifty below that hundred. Each method consults PatchProxy first
 * and dispatches there when a replacement is installed.
 */
package com.sankuai.erp.waiter.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于输入的数值给出选项
 */
public class NumberOptions {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NumberOptions() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "948f97d2081e732a91c77eee69a7de1e", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "948f97d2081e732a91c77eee69a7de1e", new Class[0], void.class);
        }
    }

    public static List<String> getNumberOptions(double x, String prefix) {
        if (PatchProxy.isSupport(new Object[]{new Double(x), prefix}, null, changeQuickRedirect, true, "6fe87063dc06a6468e13bda40f2777df", new Class[]{double.class, String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{new Double(x), prefix}, null, changeQuickRedirect, true, "6fe87063dc06a6468e13bda40f2777df", new Class[]{double.class, String.class}, List.class);
        }
        // isInteger compares the int cast with the value, so 88.0 goes to getIntegerOptions and
        // 88.5 goes to getRoundedOptions.
        if (isInteger(x)) {
            return getIntegerOptions((int) x, prefix);
        } else {
            return getRoundedOptions(x, prefix);
        }
    }

    public static boolean isInteger(double x) {
        return PatchProxy.isSupport(new Object[]{new Double(x)}, null, changeQuickRedirect, true, "506823d31243d4e03043c3850188a1f4", new Class[]{Double.TYPE}, Boolean.TYPE) ? (boolean) PatchProxy.accessDispatch(new Object[]{new Double(x)}, null, changeQuickRedirect, true, "506823d31243d4e03043c3850188a1f4", new Class[]{Double.TYPE}, Boolean.TYPE) : (int) x == x;
    }
    public static List<String> getRoundedOptions(double x, String prefix) {
        if (PatchProxy.isSupport(new Object[]{new Double(x), prefix}, null, changeQuickRedirect, true, "e4fd5fbccb0f780c282e23b9a9ff1f44", new Class[]{Double.TYPE, String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{new Double(x), prefix}, null, changeQuickRedirect, true, "e4fd5fbccb0f780c282e23b9a9ff1f44", new Class[]{Double.TYPE, String.class}, List.class);
        }

        // Trace for x = 123.45: orgVal 123, lastOne 3, lastTwo 23, lower 124 (the ceiling, despite
        // its name), tenUp 130, hundredUp 200, hundredHalf 150, giving [124, 130, 150, 200].
        int orgVal = (int) Math.floor(x);
        int lastOne = orgVal % 10;
        int lastTwo = orgVal % 100;
        int lower = (int) Math.ceil(x);
        int tenUp = orgVal - lastOne + 10;
        int hundredUp = orgVal - lastTwo + 100;
        int hundredHalf = hundredUp -50;

        List<String> list = new ArrayList<>();
        // The ceiling always comes first, and the later checks drop values that would repeat or go
        // backwards. For example, 178.2 gives [179, 180, 200] because 150 is below 180, and 199.5
        // gives only [200].
        list.add(prefix + lower);
        if (tenUp > lower) {
            list.add(prefix + tenUp);
        }
        if (hundredHalf > tenUp) {
            list.add(prefix + hundredHalf);
        }
        if (hundredUp > tenUp) {
            list.add(prefix + hundredUp);
        }
        return list;
    }

    public static List<String> getIntegerOptions(int x, String prefix) {
        if (PatchProxy.isSupport(new Object[]{new Integer(x), prefix}, null, changeQuickRedirect, true, "8f1398dd2744546197466dc3ec0479b8", new Class[]{Integer.TYPE, String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{new Integer(x), prefix}, null, changeQuickRedirect, true, "8f1398dd2744546197466dc3ec0479b8", new Class[]{Integer.TYPE, String.class}, List.class);
        }

        int lastOne = x % 10;
        int lastTwo = x % 100;
        int tenUp = x - lastOne + 10;
        int hundredUp = x - lastTwo + 100;
        int hundredHalf = hundredUp -50;

        List<String> list = new ArrayList<>();
        // An exact multiple of 100, such as 300, yields an empty list, so no rounding up is
        // offered.
        if (lastTwo == 0) {
            return list;
        }
        // When the next ten is already a hundred, only that value is offered: 190 gives [200].
        if (tenUp % 100 == 0) {
            list.add(prefix + tenUp);
        } else {
            // For 123 this adds 130, then 150, then 200. A number ending in 0 skips its own next
            // ten, and the midpoint is dropped unless it is above both x and tenUp, so 140 gives
            // only [200].
            if (lastOne != 0 && tenUp >= x) {
                list.add(prefix + tenUp);
            }
            if (hundredHalf > x && hundredHalf > tenUp) {
                list.add(prefix + hundredHalf);
            }
            if (hundredUp > hundredHalf && hundredUp > tenUp) {
                list.add(prefix + hundredUp);
            }
        }
        return list;
    }
}
