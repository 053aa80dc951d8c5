/*
 * Wraps a request failure as a checked exception holding an integer code and a message meant for
 * display. One constructor takes a message alone, one a code and a message, and one a cause and a
 * code. getShowMessage(String) falls back to the caller's default when no display message is
 * present.
 */
package com.sankuai.erp.domain.component.net.errorhanding;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 网络请求错误处理类，包含异常code和错误消息
 */

public class ApiException extends Exception{
	public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays 0 when the message-only constructor is used.
     */
    private int code;
    /**
     * Kept apart from the Throwable message: the cause-and-code constructor leaves it null, and
     * setShowMessage changes it later without affecting getMessage.
     */
    private String showMessage;

    public ApiException(String showMessage) {
        super(showMessage);
        if (PatchProxy.isSupportConstructor(new Object[]{showMessage}, this, changeQuickRedirect, false, "162a80eebd4f4dced8351baa81c093a3", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{showMessage}, this, changeQuickRedirect, false, "162a80eebd4f4dced8351baa81c093a3", new Class[]{String.class}, Void.TYPE);
        } else {
            this.showMessage = showMessage;
        }
    }

    public ApiException(int code, String showMessage) {
        super(showMessage);
        if (PatchProxy.isSupportConstructor(new Object[]{new Integer(code), showMessage}, this, changeQuickRedirect, false, "578545332268a2dd173920f856a0549a", new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(code), showMessage}, this, changeQuickRedirect, false, "578545332268a2dd173920f856a0549a", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
        } else {
            this.code = code;
            this.showMessage = showMessage;
        }
    }

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        if (PatchProxy.isSupportConstructor(new Object[]{throwable, new Integer(code)}, this, changeQuickRedirect, false, "df73454f48e87b96ab222b10eab8d8dd", new Class[]{Throwable.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable, new Integer(code)}, this, changeQuickRedirect, false, "df73454f48e87b96ab222b10eab8d8dd", new Class[]{Throwable.class, Integer.TYPE}, Void.TYPE);
        } else {
            this.code = code;
        }
    }

    public String getShowMessage(String defaultMessage) {
        if (PatchProxy.isSupport(new Object[]{defaultMessage}, this, changeQuickRedirect, false, "856f2129468f7790673c22d6b40e8988", new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{defaultMessage}, this, changeQuickRedirect, false, "856f2129468f7790673c22d6b40e8988", new Class[]{String.class}, String.class);
        }
        // TextUtils.isEmpty treats both null and an empty string as missing, so either returns
        // defaultMessage; for example, an exception built from a cause alone with no setter call
        // returns the default.
        if(!TextUtils.isEmpty(showMessage)) {
            return showMessage;
        }
        return defaultMessage;
    }

    public String getShowMessage() {
        return showMessage;
    }

    public void setShowMessage(String showMessage) {
        this.showMessage = showMessage;
    }

    public int getCode() {
        return code;
    }


}
