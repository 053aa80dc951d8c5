/*
 * Unboxes nullable Integer, Boolean and Long values and falls back to a default the caller
 * supplies when the wrapper is null. Each static method first asks PatchProxy, through the shared
 * changeQuickRedirect field, whether a replacement is installed. If one is, the dispatched result
 * is unboxed and returned. Otherwise the plain null check runs. The class keeps no other state.
 */
package com.sankuai.erp.campaign.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NullableDefaults {
    /**
     * Every PatchProxy check in the class reads this field, and it is the class's only static
     * state.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public NullableDefaults() {
        // The constructor has no body of its own, and its only work is to hand off to a patch when
        // PatchProxy reports one.
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "83179ddae1f9ca5446de489f5f42dfed", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "83179ddae1f9ca5446de489f5f42dfed", new Class[0], Void.TYPE);
        }
    }

    /**
     * A null num gives defaultValue. Any non-null value, zero included, is returned as it is.
     */
    public static int valueOrDefault(Integer num, int defaultValue) {
        // The arguments are boxed into an Object array, with a matching Class array, so that the
        // dispatcher can match the signature. For example, valueOrDefault(null, 5) returns 5 and
        // valueOrDefault(0, 5) returns 0.
        return PatchProxy.isSupport(new Object[]{num, new Integer(defaultValue)}, null, changeQuickRedirect, true, "bb72b7575a9ab841b154e2e787253568", new Class[]{Integer.class, Integer.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{num, new Integer(defaultValue)}, null, changeQuickRedirect, true, "bb72b7575a9ab841b154e2e787253568", new Class[]{Integer.class, Integer.TYPE}, Integer.TYPE)).intValue() : num != null ? num.intValue() : defaultValue;
    }

    /**
     * The patch dispatch receives defaultValue as a Byte of 1 or 0, not as a Boolean. A null bool
     * gives defaultValue.
     */
    public static boolean valueOrDefault(Boolean bool, boolean defaultValue) {
        // Only a null wrapper falls back, so valueOrDefault(Boolean.FALSE, true) returns false.
        return PatchProxy.isSupport(new Object[]{bool, new Byte(defaultValue ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "c3b6f110df0ed70f91c13273fc0fbb5e", new Class[]{Boolean.class, Boolean.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{bool, new Byte(defaultValue ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "c3b6f110df0ed70f91c13273fc0fbb5e", new Class[]{Boolean.class, Boolean.TYPE}, Boolean.TYPE)).booleanValue() : bool != null ? bool.booleanValue() : defaultValue;
    }

    /**
     * A null l gives defaultValue. Otherwise the wrapped value is returned unchanged.
     */
    public static long valueOrDefault(Long l, long defaultValue) {
        // For example, valueOrDefault(null, -1L) gives -1 and valueOrDefault(7L, -1L) gives 7.
        return PatchProxy.isSupport(new Object[]{l, new Long(defaultValue)}, null, changeQuickRedirect, true, "28d6500b9119f8c167a779d42074cbb4", new Class[]{Long.class, Long.TYPE}, Long.TYPE) ? ((Long) PatchProxy.accessDispatch(new Object[]{l, new Long(defaultValue)}, null, changeQuickRedirect, true, "28d6500b9119f8c167a779d42074cbb4", new Class[]{Long.class, Long.TYPE}, Long.TYPE)).longValue() : l != null ? l.longValue() : defaultValue;
    }
}
