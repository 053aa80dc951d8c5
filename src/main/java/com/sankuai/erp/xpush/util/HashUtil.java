/*
 * Static helpers for hashCode and equals code: hashCombine folds one field at a time into a
 * running int, and areEqual and areArraysEqual compare values with null handled. Each method first
 * asks PatchProxy whether a redirect is registered through changeQuickRedirect, and if so returns
 * the dispatched result instead of running its own body. The boolean and Object overloads reduce
 * their value to an int and pass it to the int overload, so all combining uses one formula.
 */
package com.sankuai.erp.xpush.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HashUtil {
    /**
     * Starting value for a chain of calls: hashCombine(hashCombine(17, true), (Object) null) gives
     * (17*37+1)*37+0 = 23310.
     */
    public static final int HASH_SEED = 17;
    public static final int HASH_MULTIPLIER = 37;

    public static ChangeQuickRedirect changeQuickRedirect;

    public HashUtil() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "c11904215b50149cdf8db691ec976843", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c11904215b50149cdf8db691ec976843", new Class[0], Void.TYPE);
        }
    }

    /**
     * Computes hashCode*37+value in ordinary int arithmetic, so large inputs wrap around rather
     * than fail; 17 and 5 give 634.
     */
    public static int hashCombine(int hashCode, int value) {
        return PatchProxy.isSupport(new Object[]{new Integer(hashCode), new Integer(value)}, null, changeQuickRedirect, true, "aad2be39a28008dc77b0af53767445b6", new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(hashCode), new Integer(value)}, null, changeQuickRedirect, true, "aad2be39a28008dc77b0af53767445b6", new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue() : (hashCode * 37) + value;
    }

    /**
     * true and false fold in as 1 and 0 through the int overload.
     */
    public static int hashCombine(int hashCode, boolean value) {
        return PatchProxy.isSupport(new Object[]{new Integer(hashCode), new Byte(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "35324d7e95db0557249a22ca26c7a2c4", new Class[]{Integer.TYPE, Boolean.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(hashCode), new Byte(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "35324d7e95db0557249a22ca26c7a2c4", new Class[]{Integer.TYPE, Boolean.TYPE}, Integer.TYPE)).intValue() : hashCombine(hashCode, value ? 1 : 0);
    }

    /**
     * A null value contributes 0, the same as an object whose hashCode is 0.
     */
    public static int hashCombine(int hashCode, Object value) {
        return PatchProxy.isSupport(new Object[]{new Integer(hashCode), value}, null, changeQuickRedirect, true, "37aeec6ba851d9b56e1745554fe940f1", new Class[]{Integer.TYPE, Object.class}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(hashCode), value}, null, changeQuickRedirect, true, "37aeec6ba851d9b56e1745554fe940f1", new Class[]{Integer.TYPE, Object.class}, Integer.TYPE)).intValue() : hashCombine(hashCode, value != null ? value.hashCode() : 0);
    }

    /**
     * Null equals only null; otherwise a.equals(b) decides, so argument order matters when equals
     * is not symmetric.
     */
    public static boolean areEqual(Object a, Object b) {
        return PatchProxy.isSupport(new Object[]{a, b}, null, changeQuickRedirect, true, "f207829f9770616e4a05c8ca539294ea", new Class[]{Object.class, Object.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{a, b}, null, changeQuickRedirect, true, "f207829f9770616e4a05c8ca539294ea", new Class[]{Object.class, Object.class}, Boolean.TYPE)).booleanValue() : a == null ? b == null : a.equals(b);
    }

    public static boolean areArraysEqual(Object[] a, Object[] b) {
        boolean equal = true;
        if (PatchProxy.isSupport(new Object[]{a, b}, null, changeQuickRedirect, true, "e41ebee881ebd3669e09d8be4efdf2bc", new Class[]{Object[].class, Object[].class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{a, b}, null, changeQuickRedirect, true, "e41ebee881ebd3669e09d8be4efdf2bc", new Class[]{Object[].class, Object[].class}, Boolean.TYPE)).booleanValue();
        }
        // Two null arrays leave equal at true; a null paired with a non-null array gives false.
        if (a == null) {
            if (b != null) {
                equal = false;
            }
        } else if (b == null || a.length != b.length) {
            return false;
        } else {
            // Elements are compared pairwise with areEqual, so nested arrays match only when they
            // are the same instance.
            for (int i = 0; i < a.length; i++) {
                if (!areEqual(a[i], b[i])) {
                    return false;
                }
            }
        }
        return equal;
    }
}
