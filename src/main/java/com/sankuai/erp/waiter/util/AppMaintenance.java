/*
 * Tears down and resets app-wide state, and keeps two small values in the default
 * SharedPreferences. logout runs these steps in order: it logs out the bind manager, releases
 * buffet messaging, clears the network host, clears the POI bind state, queues deletion of the
 * local order tables on AsyncExecutor and empties WaiterDataCache. resetAppData drops in-memory
 * cache, cart and menu data, closes the socket and resets the component. Before its own code, each
 * method asks PatchProxy whether a redirect exists for it; if one does, the call goes to
 * accessDispatch instead and the body is skipped.
 */
package com.sankuai.erp.waiter.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.bean.WaiterUser;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.cache.WaiterDataCache;
import com.sankuai.erp.waiter.dao.DaoSession;
import com.sankuai.erp.waiter.dish.menu.data.MenuCartManager;
import com.sankuai.erp.waiter.dish.menu.data.MenusData;
import com.sankuai.erp.waiter.net.NetModule;
import com.sankuai.erp.waiter.scanbind.WaiterBindManager;
import com.sankuai.erp.waiter.scanorder.message.BuffetMessageManager;

public class AppMaintenance {
    /**
     * Static redirect handle passed to every PatchProxy check in this class; nothing in this class
     * assigns it.
     */
    public static ChangeQuickRedirect patchRedirect;

    public AppMaintenance() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "23cb93d4436b566aecc387c6970a11c5", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "23cb93d4436b566aecc387c6970a11c5", new Class[0], Void.TYPE);
        }
    }

    /**
     * 登出账号
     */
    public static void logout() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "27c8179d3dcb7d23bfdd37a83e05cd83", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "27c8179d3dcb7d23bfdd37a83e05cd83", new Class[0], Void.TYPE);
            return;
        }
        WaiterBindManager.getInstance().logout();
        BuffetMessageManager.getInstance().release();
        NetModule.setHost(null);
        clearPoiBindState();
        // This only queues the table deletion, so the deletion may still be running after
        // clearCache below and after logout has returned.
        clearLocalOrderData();
        clearCache();
    }

    private static void clearPoiBindState() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "d6399f9dae58c6542dd6fadf0cc3bf8b", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "d6399f9dae58c6542dd6fadf0cc3bf8b", new Class[0], Void.TYPE);
        } else {
            WaiterUser.getInstance().clearPoiState();
        }
    }

    private static void clearCache() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "30b580ce608116ce66cb8400465e085f", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "30b580ce608116ce66cb8400465e085f", new Class[0], Void.TYPE);
        } else {
            WaiterDataCache.getInstance().clear();
        }
    }

    private static void clearLocalOrderData() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "dc058ea201fd9e89f6bc6efc2a9ff446", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "dc058ea201fd9e89f6bc6efc2a9ff446", new Class[0], Void.TYPE);
        } else {
            // The database deletes run on the shared pool, so the caller does not wait on them.
            AsyncExecutor.runInBackground(new Runnable() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "52f2e5e625882f40d21a216a36aa1819", new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "52f2e5e625882f40d21a216a36aa1819", new Class[0], Void.TYPE);
                        return;
                    }
                    // The session is looked up when the task runs, not when it is queued, so it
                    // comes from whatever component ComponentHolder holds at that moment.
                    DaoSession session = ComponentHolder.getComponent().getDaoSession();
                    // The two deleteAll calls are separate, so if the second one throws, the first
                    // table has already been emptied and the exception ends this pool task.
                    session.getOrderDishDao().deleteAll();
                    session.getRequestActionDao().deleteAll();
                }
            });
        }
    }

    public static void saveDeviceId(Context context, int deviceId) {
        // deviceId is boxed because the dispatcher takes an Object array; Integer.TYPE in the
        // Class array keeps the declared int parameter type.
        if (PatchProxy.isSupport(new Object[]{context, new Integer(deviceId)}, null, patchRedirect, true, "1dcc24ad6a38e000778365a5c783a4f0", new Class[]{Context.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(deviceId)}, null, patchRedirect, true, "1dcc24ad6a38e000778365a5c783a4f0", new Class[]{Context.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        edit.putInt(Constants.deviceIdKey, deviceId);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after this already sees the new id.
        edit.apply();
        // The live WaiterUser is updated as well, so the in-memory user and the stored preference
        // hold the same id.
        ComponentHolder.getComponent().getWaiterUser().setDeviceId(deviceId);
    }

    public static void resetAppData() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "4d0e01e125fa913035574cba756a324a", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "4d0e01e125fa913035574cba756a324a", new Class[0], Void.TYPE);
            return;
        }
        // Unlike logout, this leaves the bind manager, the network host, the POI bind state and
        // the local order tables alone. It only clears in-memory data and connections, then resets
        // the component.
        WaiterDataCache.getInstance().clear();
        MenuCartManager.getInstance().clearAll();
        MenusData.getInstance().clear();
        NetModule.disconnectSocket();
        BuffetMessageManager.getInstance().release();
        ComponentHolder.resetComponent();
    }

    public static void saveVersionCode() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "2714e820005249c8257d92f2858985de", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "2714e820005249c8257d92f2858985de", new Class[0], Void.TYPE);
            return;
        }
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(ComponentHolder.getComponent().getApplication()).edit();
        // This always stores the fixed value 3210100 under "sp_version_code", whatever the caller
        // passes or does; getVersionCode reads the same key.
        edit.putInt("sp_version_code", 3210100);
        edit.apply();
    }

    public static int getVersionCode() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "2b8d07904b04e1fa13af98db29219d4e", new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "2b8d07904b04e1fa13af98db29219d4e", new Class[0], Integer.TYPE)).intValue();
        }
        // Returns the default 0 if saveVersionCode has never run on this install or if the default
        // preferences were cleared.
        return PreferenceManager.getDefaultSharedPreferences(ComponentHolder.getComponent().getApplication()).getInt("sp_version_code", 0);
    }

    public static Application getApplication() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "b4f186652539dbe49c4367989fe21b43", new Class[0], Application.class)) {
            return (Application) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "b4f186652539dbe49c4367989fe21b43", new Class[0], Application.class);
        }
        // Needs a component to exist; saveVersionCode and getVersionCode reach the Application the
        // same way.
        return ComponentHolder.getComponent().getApplication();
    }
}
