/*
 * Pulls an error code and a user-facing message out of a failure from a network call. Both lookups
 * read a Retrofit HttpException directly, and otherwise walk the cause chain to the first
 * ErpHttpApiException, which the response converter in this package throws for replies that are
 * not a success. Anything else falls back to a caller default or to a fixed network-connection
 * string. Every method first asks PatchProxy whether to dispatch elsewhere; if so, it returns that
 * result without running its own body.
 */
package com.sankuai.erp.xpush.net.converter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.xpush.R;
import com.sankuai.erp.xpush.util.ResourceUtil;
import com.sankuai.meituan.retrofit2.exception.HttpException;

/**
 * 解析Api异常
 */
public final class ApiErrorHelper {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Holds only the PatchProxy dispatch check, since every other member is static.
     */
    public ApiErrorHelper() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "4f8ae5780ee9470bfc674141703dbab2", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4f8ae5780ee9470bfc674141703dbab2", new Class[0], Void.TYPE);
        }
    }

    /**
     * 获取错误码
     *
     * @param throwable 异常信息
     * @param defCode   默认错误码
     * @return 错误码
     */
    public static int getErrorCode(Throwable throwable, int defCode) {
        if (PatchProxy.isSupport(new Object[]{throwable, new Integer(defCode)}, null, patchRedirect, true, "c20ae2254a91ead04270a40d33f7007e", new Class[]{Throwable.class, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{throwable, new Integer(defCode)}, null, patchRedirect, true, "c20ae2254a91ead04270a40d33f7007e", new Class[]{Throwable.class, Integer.TYPE}, Integer.TYPE)).intValue();
        } else if (throwable != null) {
            // A null throwable returns defCode unchanged. An HttpException yields its HTTP status.
            // Any other throwable is searched through getCause() links for the first
            // ErpHttpApiException; for example, a RuntimeException wrapping
            // ErpHttpApiException(401, "x") gives 401.
            if (!(throwable instanceof HttpException)) {
                Throwable temp = throwable;
                do {
                    if (temp instanceof ErpHttpApiException) {
                        break;
                    }
                    temp = temp.getCause();
                } while (null != temp);

                // temp is null only when the chain ended with no ErpHttpApiException, so the
                // caller's defCode comes back as given.
                if (temp != null) {
                    defCode = ((ErpHttpApiException) temp).code;
                }
            } else {
                defCode = HttpException.class.cast(throwable).code();
            }
        }
        return defCode;
    }

    /**
     * 是否是Api异常
     *
     * @param throwable 异常
     * @return true--Api异常 false--非Api异常
     */
    public static boolean hasApiError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, null, patchRedirect, true, "1f0e33c556a82827aee42f5e9e21edf0", new Class[]{Throwable.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{throwable}, null, patchRedirect, true, "1f0e33c556a82827aee42f5e9e21edf0", new Class[]{Throwable.class}, Boolean.TYPE)).booleanValue();
        }
        if (throwable == null) {
            return false;
        }
        // Returns true when throwable, or any exception in its cause chain, is an
        // ErpHttpApiException; null, or an HttpException without such a cause, counts as false.
        Throwable temp = throwable;
        do {
            if (temp instanceof ErpHttpApiException) {
                break;
            }
            temp = temp.getCause();
        } while (null != temp);

        return temp != null;
    }

    /**
     * 获取异常信息
     *
     * @param throwable 异常
     * @param defMsg    缺省异常信息
     * @return 异常信息
     */
    public static String getErrorMessage(Throwable throwable, String defMsg) {
        if (PatchProxy.isSupport(new Object[]{throwable, defMsg}, null, patchRedirect, true, "5d01cfb2ac32d45a72d2d1f14e74c624", new Class[]{Throwable.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{throwable, defMsg}, null, patchRedirect, true, "5d01cfb2ac32d45a72d2d1f14e74c624", new Class[]{Throwable.class, String.class}, String.class);
        } else if (!hasApiError(throwable)) {
            // With no ErpHttpApiException in the chain, the fixed network-connection string is
            // returned and defMsg is ignored; this includes a bare HttpException, since
            // hasApiError checks only for ErpHttpApiException.
            return ResourceUtil.getString(R.string.service_net_connect_err, new Object[0]);
        } else if (throwable != null) {
            if (!(throwable instanceof HttpException)) {
                Throwable temp = throwable;
                do {
                    if (temp instanceof ErpHttpApiException) {
                        break;
                    }
                    temp = temp.getCause();
                } while (null != temp);

                // Uses the message of the first ErpHttpApiException found, which carries the
                // server's msg or error text; defMsg is kept only if none is found.
                if (temp != null) {
                    defMsg = temp.getMessage();
                }
            } else {
                defMsg = HttpException.class.cast(throwable).message();
            }
        }
        return defMsg;
    }
}
