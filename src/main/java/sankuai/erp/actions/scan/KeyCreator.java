/*
 * Supplies a key string governed by a process-wide debug switch: in debug mode it is a fixed
 * constant, otherwise the first 20 characters of DeviceInfo2.signature. DeviceScanner.setDebugMode
 * sets the switch.
 */
package sankuai.erp.actions.scan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.DeviceInfo2;
import com.sankuai.erp.platform.component.log.ErpLog;

public class KeyCreator {

    /**
     * Static, so one setDebugMode call changes getKey for every later caller in the process.
     */
    private static boolean debugMode = false;

    public static ChangeQuickRedirect changeQuickRedirect;

    public KeyCreator() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "616e7af06a00af8323524fdb64ae44f3", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "616e7af06a00af8323524fdb64ae44f3", new Class[0], Void.TYPE);
        }
    }

    private static final String ENCRYPT_KEY_NAME = "DEBUG_ENCRYPT_KEY";

    public static void setDebugMode(boolean debug) {
        if (PatchProxy.isSupport(new Object[]{new Byte(debug ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "1e7fee97b1ce7fbcfc6f35e870a0ce4b", new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(debug ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "1e7fee97b1ce7fbcfc6f35e870a0ce4b", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        debugMode = debug;
    }

    /**
     * Computed again on every call, so toggling debug mode changes the next result. substring(0,
     * 20) throws StringIndexOutOfBoundsException if signature has fewer than 20 characters. The
     * log line records only that a call happened, not the key.
     */
    public static String getKey() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d92821f0228402ba28dbc1d0cc2293df", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d92821f0228402ba28dbc1d0cc2293df", new Class[0], String.class);
        }
        String substring;
        if (debugMode) {
            substring = ENCRYPT_KEY_NAME;
        } else {
            substring = DeviceInfo2.signature.substring(0, 20);
        }
        ErpLog.verbose("KeyCreator", "[getKey]");
        return substring;
    }
}
