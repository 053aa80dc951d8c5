package com.sankuai.erp.platform.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * This class encapsulates the algorithm for hash code creation.
 * 统一hash算法
 */
public final class HashCodeUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HashCodeUtil() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "4fbb6a3d0dbf9688966def7e255b176e", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4fbb6a3d0dbf9688966def7e255b176e", new Class[0], Void.TYPE);
        }
    }

    /**
     * Arbitrary constant to start hash code calculations.
     */
    public static final int HASH_SEED = 17;

    /**
     * Arbitrary constant used to calculate hash codes.
     */
    public static final int HASH_MULTIPLIER = 37;

    /**
     * Add an <code>int</code> to a running hash total.
     *
     * @param aSeed:    the running total.
     * @param aInteger: the <code>int</code> to add.
     * @return a running hash total based on <code>aSeed</code>.
     */
    public static int combine(int aSeed, int aInteger) {
        // Overflow wraps in int arithmetic, which is harmless for a hash. E.g. combine(HASH_SEED,
        // 5) = 37 * 17 + 5 = 634. Order matters: seeding with 17, adding 1 then 2 gives 23312,
        // while adding 2 then 1 gives 23348.
        return PatchProxy.isSupport(new Object[]{new Integer(aSeed), new Integer(aInteger)}, null, changeQuickRedirect, true, "308f73fd7d0a810519ba32d539c3893d", new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(aSeed), new Integer(aInteger)}, null, changeQuickRedirect, true, "308f73fd7d0a810519ba32d539c3893d", new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue() : (HASH_MULTIPLIER * aSeed) + aInteger;
    }

    /**
     * Add a <code>boolean</code> to a running hash total.
     *
     * @param aSeed:    the running total.
     * @param aBoolean: the <code>boolean</code> to add.
     * @return a running hash total based on <code>aSeed</code>.
     */
    public static int combineBoolean(int aSeed, boolean aBoolean) {
        // true adds 1 and false adds 0, so combineBoolean(17, true) = 630.
        return PatchProxy.isSupport(new Object[]{new Integer(aSeed), new Byte(aBoolean ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "85a44197013c757fb248c0fb02ad939d", new Class[]{Integer.TYPE, Boolean.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(aSeed), new Byte(aBoolean ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "85a44197013c757fb248c0fb02ad939d", new Class[]{Integer.TYPE, Boolean.TYPE}, Integer.TYPE)).intValue() : combine(aSeed, aBoolean ? 1 : 0);
    }

    /**
     * Add a <code>Object</code> to a running hash total.
     *
     * @param aSeed:   the running total.
     * @param aObject: the <code>Object</code> to add.
     * @return a running hash total based on <code>aSeed</code>.
     */
    public static int combineObject(int aSeed, Object aObject) {
        // A null object adds 0, the same as false or as an object whose hashCode is 0.
        return PatchProxy.isSupport(new Object[]{new Integer(aSeed), aObject}, null, changeQuickRedirect, true, "1aace1b97fd07afa3dd4be21bdbe47a0", new Class[]{Integer.TYPE, Object.class}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(aSeed), aObject}, null, changeQuickRedirect, true, "1aace1b97fd07afa3dd4be21bdbe47a0", new Class[]{Integer.TYPE, Object.class}, Integer.TYPE)).intValue() : combine(aSeed, aObject != null ? aObject.hashCode() : 0);
    }

    /**
     * 判断两个 <code>Object</code> 是否相等.
     *
     * @param aObj1:the first object,maybe null.
     * @param aObj2: the second object,maybe null.
     * @return 如果相等或都为null返回true;否则返回false。
     */
    public static boolean areEqual(Object aObj1, Object aObj2) {
        if (PatchProxy.isSupport(new Object[]{aObj1, aObj2}, null, changeQuickRedirect, true, "f609017f2cacfa8aacf53728bd83a285", new Class[]{Object.class, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{aObj1, aObj2}, null, changeQuickRedirect, true, "f609017f2cacfa8aacf53728bd83a285", new Class[]{Object.class, Object.class}, Boolean.TYPE)).booleanValue();
        } else if (aObj1 == null) {
            return aObj2 == null;
        } else {
            // Relies on aObj1.equals, so the result is symmetric only if that equals method is.
            return aObj1.equals(aObj2);
        }
    }

    /**
     * 判断两个 <code>数组  Object[]</code> 是否相等,是否内容相等.
     *
     * @param aArray1: 数组1,maybe null.
     * @param aArray2: 数组2,maybe null.
     * @return 如果内容相等或都为null返回true;否则返回false。
     */
    public static boolean areArraysEqual(Object[] aArray1, Object[] aArray2) {
        if (PatchProxy.isSupport(new Object[]{aArray1, aArray2}, null, changeQuickRedirect, true, "dc52b3d6f336f40bd31cb28320d423ff", new Class[]{Object[].class, Object[].class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{aArray1, aArray2}, null, changeQuickRedirect, true, "dc52b3d6f336f40bd31cb28320d423ff", new Class[]{Object[].class, Object[].class}, Boolean.TYPE)).booleanValue();
        } else if (aArray1 == null) {
            // A null array equals only another null. A null and an empty array differ, while two
            // empty arrays are equal.
            return aArray2 == null;
        } else if (aArray2 == null || aArray1.length != aArray2.length) {
            return false;
        } else {
            for (int i = 0; i < aArray1.length; i++) {
                // Elements are compared with areEqual, not recursively. Nested arrays match only
                // if they are the same instance, since arrays inherit identity equals.
                if (!areEqual(aArray1[i], aArray2[i])) {
                    return false;
                }
            }
        }
        return true;
    }
}
