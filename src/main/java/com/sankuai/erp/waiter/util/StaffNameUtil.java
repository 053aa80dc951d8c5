/*
 * Looks up a staff member's name by account id in the staff list held by WaiterDataCache, scanning
 * that list linearly on each call after the PatchProxy check.
 */
package com.sankuai.erp.waiter.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.business.envdata.setting.StaffTO;
import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.waiter.cache.WaiterDataCache;

import java.util.List;

public class StaffNameUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public StaffNameUtil() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "2029e42b8d14dd20d2720ee7b367ec91", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2029e42b8d14dd20d2720ee7b367ec91", new Class[0], void.class);
        }
    }

    public static String getStaffNameByAcctId(int acctId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(acctId)}, null, changeQuickRedirect, true, "664fd1fa4ccc0681f8f618dc0658796a", new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(acctId)}, null, changeQuickRedirect, true, "664fd1fa4ccc0681f8f618dc0658796a", new Class[]{Integer.TYPE}, String.class);
        }
        List<StaffTO> staffTOs = WaiterDataCache.getInstance().getStaffs();
        if (!CollectionUtils.isEmpty(staffTOs)) {
            for (StaffTO staffTO : staffTOs) {
                // Null entries are skipped and the first entry whose getBizAcctId matches wins, so
                // when ids are duplicated the earlier entry in the cached list is used.
                if (staffTO != null && acctId == staffTO.getBizAcctId()) {
                    return staffTO.getName();
                }
            }
        }
        // Null when the cache holds no staff or no id matches, so callers must handle it.
        return null;
    }
}
