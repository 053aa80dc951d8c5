/*
 * Collects device and session details into a JSONObject for the waiter SDK. It reads the store id
 * and real tenant id from the component's shared preferences, the hardware serial, the app version
 * code and name from DeviceInfo2, the bound user's account id, and the POS id and store name from
 * the user session. If any read or put throws, filling stops there, the exception is logged, and
 * the object built so far is returned, so the keys after the failing step are absent.
 */
package com.sankuai.erp.waiter.sdk;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.domain.UserSessionManager;
import com.sankuai.erp.platform.DeviceInfo2;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.scanbind.WaiterBindManager;

import org.json.JSONObject;

public class ExtraInfoHelper {
    /**
     * Static hook that PatchProxy checks at the start of each method below; when a patch is
     * loaded, the call goes to the patch instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String LOG_TAG = "WaiterExtraInfoHelper";

    public ExtraInfoHelper() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "46ad8746b0522181328884d7782948a1", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "46ad8746b0522181328884d7782948a1", new Class[0], Void.TYPE);
        }
    }

    /**
     * The lint suppression covers the read of Build.SERIAL, a hardware identifier.
     */
    @SuppressLint("HardwareIds")
    public static JSONObject buildExtraInfo() {
        // With a patch installed, the patched result is returned and none of the body below runs.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e5b037c31d83a2b28515494afb9af74b", new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e5b037c31d83a2b28515494afb9af74b", new Class[0], JSONObject.class);
        }
        JSONObject extraInfo = new JSONObject();
        try {
            SharedPreferences sharedPreferences = ComponentHolder.getComponent().getSharedPreferences();
            // Missing keys give poiId 0 and tenant "0"; the tenant is stored and sent as a string,
            // not a number.
            int poiId = sharedPreferences.getInt("key_poi_id", 0);
            String realTenantId = sharedPreferences.getString("REAL_TENANT_ID", "0");
            extraInfo.put("poiId", poiId);
            extraInfo.put("tenantId", realTenantId);
            extraInfo.put("SN", Build.SERIAL);
            extraInfo.put("version", DeviceInfo2.versionCode);
            extraInfo.put("versionName", DeviceInfo2.versionName);
            // If getSavedUser() returns null, the resulting exception is caught below, so
            // accountId, posId and poiName are all left out.
            extraInfo.put("accountId", WaiterBindManager.getInstance().getSavedUser().getBizAcctId());
            extraInfo.put("posId", UserSessionManager.getInstance().getPosId());
            extraInfo.put("poiName", UserSessionManager.getInstance().getPoiName());
        } catch (Exception e) {
            ErpLog.error(LOG_TAG, e);
        }
        return extraInfo;
    }
}
