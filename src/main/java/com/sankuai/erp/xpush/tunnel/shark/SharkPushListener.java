/*
 * Receives Shark push callbacks. Each command and its payload bytes go on to
 * PushMessageProcessor.processSharkCmd, and each error is written to the error log with its
 * command, code and message. The listener holds no per-instance state. SharkTunnel creates one in
 * init and passes it to SharkPush.register.
 */
package com.sankuai.erp.xpush.tunnel.shark;

import com.dianping.sharkpush.PushSubscriber;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.xpush.handler.PushMessageProcessor;
import com.sankuai.erp.xpush.util.Logger;

/**
 * shark监听推送
 *
 */
public class SharkPushListener implements PushSubscriber.Callback {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Label for the log lines written by onError.
     */
    private static String tag;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "038d9e49b7f9ba9d9a6a0b7a293bae50", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "038d9e49b7f9ba9d9a6a0b7a293bae50", new Class[0], Void.TYPE);
        } else {
            // Set once when the class loads, to the class's simple name.
            tag = SharkPushListener.class.getSimpleName();
        }
    }

    public SharkPushListener() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "49d3d42ffade8f8a86086d4a228f6659", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "49d3d42ffade8f8a86086d4a228f6659", new Class[0], Void.TYPE);
            return;
        }
    }

    // 收到shark推送消息
    @Override
    public void onReceive(String command, byte[] data) {
        // If PatchProxy reports a patch for onReceive, the patch gets the command and data and the
        // normal hand-off is skipped.
        if (PatchProxy.isSupport(new Object[]{command, data}, this, changeQuickRedirect, false, "d61df451f024acaaa185564d090ee79e", new Class[]{String.class, byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{command, data}, this, changeQuickRedirect, false, "d61df451f024acaaa185564d090ee79e", new Class[]{String.class, byte[].class}, Void.TYPE);
            return;
        }
        // The bytes are passed on untouched; no decoding or null check happens here.
        PushMessageProcessor.processSharkCmd(command, data);
    }

    // shark推送出错
    @Override
    public void onError(String command, int errorcode, String errorMessage) {
        // The int code is boxed into an Integer because PatchProxy takes its arguments as an
        // Object array.
        if (PatchProxy.isSupport(new Object[]{command, new Integer(errorcode), errorMessage}, this, changeQuickRedirect, false, "841b522910140c55c6f420325e9c60a7", new Class[]{String.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{command, new Integer(errorcode), errorMessage}, this, changeQuickRedirect, false, "841b522910140c55c6f420325e9c60a7", new Class[]{String.class, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // Errors are only logged; nothing is retried or reported to the caller.
        Logger.e(tag, "shark push command:" + command + " throws error " + "code:" + errorcode + "  errorMsg:" + errorMessage);
    }
}
