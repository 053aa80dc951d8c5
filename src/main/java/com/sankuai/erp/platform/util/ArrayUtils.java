/*
 * Reports whether an int array holds only zeros. An empty array gives false.
 */
package com.sankuai.erp.platform.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ArrayUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ArrayUtils() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "cd9150958a7706a441a9945fc2425a32", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd9150958a7706a441a9945fc2425a32", new Class[0], Void.TYPE);
        }
    }

    public static boolean isAllZero(int[] numbers) {
        if (PatchProxy.isSupport(new Object[]{numbers}, null, changeQuickRedirect, true, "6cc2f668d30bd7c565ea45e49d4ae9f7", new Class[]{int[].class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{numbers}, null, changeQuickRedirect, true, "6cc2f668d30bd7c565ea45e49d4ae9f7", new Class[]{int[].class}, Boolean.TYPE);
        }
        // An empty array returns false rather than vacuously true. A null array throws
        // NullPointerException here.
        if (numbers.length < 1) {
            return false;
        }
        // Stops at the first non-zero value. Example: {0, 0} gives true; {0, 3} returns false on
        // the second element.
        for (int number : numbers) {
            if (number != 0) {
                return false;
            }
        }
        return true;
    }

}
