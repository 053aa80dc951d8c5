/*
 * Carries an error code, a message and a show-to-user flag taken from a server response as an
 * unchecked exception, so it can pass through code that does not declare it.
 */
package com.sankuai.erp.domain.component.net.rx;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Function: 服务端响应体包含了错误码和错误消息
 *
 */
public class ServerException extends RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int errorCode;
    private String errorMsg;
    private boolean isShow;   // 是否需要告知用户

    /**
     * A null isShow defaults to true, so new ServerException(1, "x", null) reports isShow() as
     * true; nothing is passed to RuntimeException, so Throwable's own message stays unset.
     */
    public ServerException(int errorCode, String errorMsg, Boolean isShow) {
        if (PatchProxy.isSupportConstructor(new Object[]{new Integer(errorCode), errorMsg, isShow}, this, changeQuickRedirect, false, "39b95010fb8e7090d6a216797fa3d870", new Class[]{Integer.TYPE, String.class, Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(errorCode), errorMsg, isShow}, this, changeQuickRedirect, false, "39b95010fb8e7090d6a216797fa3d870", new Class[]{Integer.TYPE, String.class, Boolean.class}, Void.TYPE);
            return;
        }
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.isShow = isShow == null ? true : isShow.booleanValue();
    }

    /**
     * Overridden so getMessage, and anything that prints it, shows errorMsg rather than the unset
     * Throwable message.
     */
    public String getMessage() {
        return this.errorMsg;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public boolean isShow() {
        return this.isShow;
    }
}
