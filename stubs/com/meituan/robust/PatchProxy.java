package com.meituan.robust;

/**
 * Stand-in for the hot-fix SDK's dispatcher. It dispatches to the installed patch; with no patch
 * (redirect is null) it answers "not supported" and the caller runs its own body.
 */
public class PatchProxy {
    public static boolean isSupport(Object[] args, Object target, ChangeQuickRedirect redirect, boolean isStatic, String methodId, Class[] types, Class returnType) {
        return redirect != null && redirect.isSupport(methodId, args);
    }

    public static boolean isSupportConstructor(Object[] args, Object target, ChangeQuickRedirect redirect, boolean isStatic, String methodId, Class[] types, Class returnType) {
        return isSupport(args, target, redirect, isStatic, methodId, types, returnType);
    }

    public static Object accessDispatch(Object[] args, Object target, ChangeQuickRedirect redirect, boolean isStatic, String methodId, Class[] types, Class returnType) {
        return redirect == null ? null : redirect.accessDispatch(methodId, args);
    }
}
