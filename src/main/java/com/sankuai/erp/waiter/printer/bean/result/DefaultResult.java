/*
 * Generic result payload for the post-style printer calls, holding a success flag and an error
 * message, with a toString that prints both. The constructor and toString each first ask
 * PatchProxy whether a patch is registered for that method and, if so, hand the call to it instead
 * of running their own body.
 */
package com.sankuai.erp.waiter.printer.bean.result;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

/**
 * 默认返回结果
 */
@NoProGuard
public class DefaultResult {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 是否成功
     */
    public boolean isSuccess;

    /**
     * 错误信息
     */
    public String errorMsg;

    public DefaultResult() {
        // 热修复补丁可替换构造逻辑
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                "9ab42a370f4d16d9090193c1955818d9", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "9ab42a370f4d16d9090193c1955818d9", new Class[0], void.class);
        }
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "5088638cb457e3db9469d7de02927762", new Class[0], String.class)) {
            // A patched toString returns whatever string the patch produces, and the text built
            // below is never assembled.
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "5088638cb457e3db9469d7de02927762", new Class[0], String.class);
        }
        // Example: isSuccess false with errorMsg null gives DefaultResult{isSuccess=false,
        // errorMsg='null'}, since string concatenation turns a null reference into the text null.
        return "DefaultResult{" +
                "isSuccess=" + isSuccess +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }
}
