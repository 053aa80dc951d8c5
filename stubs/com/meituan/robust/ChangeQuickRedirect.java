package com.meituan.robust;

/**
 * Stand-in for the hot-fix SDK's patch hook. A patch would implement this; none is ever installed here,
 * so every guarded method runs its own body.
 */
public interface ChangeQuickRedirect {
    boolean isSupport(String methodName, Object[] paramArrayOfObject);

    Object accessDispatch(String methodName, Object[] paramArrayOfObject);
}
