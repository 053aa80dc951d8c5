/*
 * Implements the campaign module's AttributeStore callbacks by writing each key and value to
 * ErpLog, with one log level per callback, from verbose for put to error for merge. No attributes
 * are kept, so remove, replace, append and merge neither read nor change earlier puts, and the
 * only effect of any call is a log line. Every method, including the constructor, first lets
 * PatchProxy dispatch to a Robust patch when one is registered for it, and in that case skips its
 * own body.
 */
package com.sankuai.erp.waiter.checkoutnew.campaign;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.campaign.AttributeStore;
import com.sankuai.erp.platform.component.log.ErpLog;

public class CampaignLoggerImpl implements AttributeStore {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void putAttribute(String key, String value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "9d1a014709560d5e6613e7608f136a9f", new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "9d1a014709560d5e6613e7608f136a9f", new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            // The attribute is logged at verbose level, and nothing is recorded for later lookup.
            ErpLog.verbose(key, value);
        }
    }

    @Override
    public void removeAttribute(String key, String value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "995cb5fea067b72a86bb583726554694", new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "995cb5fea067b72a86bb583726554694", new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            // A removal is only logged at debug level, because there is no stored entry to delete.
            ErpLog.debug(key, value);
        }
    }

    @Override
    public void replaceAttribute(String key, String value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "74bc6d4a8f3b3c4fa95a86435ade2fd3", new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "74bc6d4a8f3b3c4fa95a86435ade2fd3", new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            // A replacement logs only the new value at info level; the old value is not known
            // here.
            ErpLog.info(key, value);
        }
    }

    @Override
    public void appendAttribute(String key, String value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "6c90312e25ebd4ebe1bf528992f18c5a", new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "6c90312e25ebd4ebe1bf528992f18c5a", new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            // An append logs only the given fragment at warn level, because there is no existing
            // value to extend.
            ErpLog.warn(key, value);
        }
    }

    @Override
    public void mergeAttribute(String key, String value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "6d14daac93735b6fe82274f72118e37c", new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "6d14daac93735b6fe82274f72118e37c", new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            // Merge is the only callback here that writes at error level.
            ErpLog.error(key, value);
        }
    }

    public CampaignLoggerImpl() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "a3e70a161688b345becd3a6b8b3a9f8c", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a3e70a161688b345becd3a6b8b3a9f8c", new Class[0], Void.TYPE);
        }
    }
}
