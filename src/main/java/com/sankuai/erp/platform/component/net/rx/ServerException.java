/*
 * An unchecked exception that carries the code, message and display flag of an unsuccessful API
 * response through the Rx chain to the subscriber's error path. getMessage returns the server
 * message, so generic logging shows it.
 */
package com.sankuai.erp.platform.component.net.rx;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ServerException extends RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int errorCode;

    private String errorMsg;

    /**
     * Whether the message is meant to be displayed; stored as a primitive, with a null constructor
     * argument treated as true.
     */
    private boolean isShow;

    public ServerException(int errorCode, String errorMsg, Boolean isShow) {
        if (PatchProxy.isSupportConstructor(new Object[]{errorCode, errorMsg, isShow}, this, changeQuickRedirect, false, "85d02280ebb796774228dcd8c5316d9d", new Class[]{Integer.TYPE, String.class, Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{errorCode, errorMsg, isShow}, this, changeQuickRedirect, false, "85d02280ebb796774228dcd8c5316d9d", new Class[]{Integer.TYPE, String.class, Boolean.class}, Void.TYPE);
            return;
        }
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        // For example, a response without a show flag gives null here, which becomes true.
        this.isShow = (isShow == null) ? true : isShow;
    }

    @Override
    public String getMessage() {
        return this.errorMsg;
    }


    public String getErrorMsg() {
        return errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean isShow() {
        return isShow;
    }
}
