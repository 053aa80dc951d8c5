/*
 * Guards against null arguments: checkNotNull throws a RuntimeException naming the value and
 * appending a caller-supplied reason. Each method first asks the Robust PatchProxy whether a hot
 * patch replaces it.
 */
package sankuai.erp.actions;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NullChecks {
    /**
     * Robust patch hook; while it is null, the PatchProxy checks fall through to the code that
     * follows them.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public NullChecks() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "c19905c4913115c155a55cb5278683a2", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c19905c4913115c155a55cb5278683a2", new Class[0], Void.TYPE);
        }
    }

    public static void checkNotNull(Object object, String name, String cause) {
        if (PatchProxy.isSupport(new Object[]{object, name, cause}, null, changeQuickRedirect, true, "d49eca709534533828e522e013a960e1", new Class[]{Object.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{object, name, cause}, null, changeQuickRedirect, true, "d49eca709534533828e522e013a960e1", new Class[]{Object.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // Only null fails. For name "price" and cause "when paying", the message reads "Object
        // [price] can't be null when paying".
        if (null == object) {
            throw new RuntimeException("Object [" + name + "] can't be null " + cause);
        }
    }
}
