/*
 * Keeps the session as a process-wide singleton: a User whose fields updateUser copies in and the
 * getters read back, plus a numeric session id. Login state depends only on whether the stored
 * token is non-empty. The save methods write a value to the default SharedPreferences and mirror
 * it into the User. getPosId reloads the device id from those preferences when the in-memory pos
 * id is empty. logout resets the in-memory state but leaves the saved preferences in place. Every
 * method except getSessionId first defers to a PatchProxy patch when one is reported.
 */
package com.sankuai.erp.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.domain.dao.User;
import com.sankuai.erp.platform.BaseApplication;
import com.sankuai.erp.platform.component.log.ErpLog;

public class UserSessionManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String logTag = "UserCenter";
    /**
     * volatile lets the double-checked lookup in getInstance see a fully built instance without
     * taking the lock on every call.
     */
    private static volatile UserSessionManager instance;
    /**
     * Starts at 0 as the Java default. logout sets it to -1, and only setSessionId sets other
     * values.
     */
    private long sessionId;
    /**
     * On the unpatched paths, the constructor and logout each assign a fresh User. updateUser and
     * the save methods change its fields rather than replace it.
     */
    private User user;

    /**
     * The constructor is public, so callers can build instances apart from the singleton. The
     * unpatched path creates an empty User, because the getters dereference user with no null
     * check.
     */
    public UserSessionManager() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "5a54eef6bfe191212801dbe298b0f5e4", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5a54eef6bfe191212801dbe298b0f5e4", new Class[0], Void.TYPE);
        } else {
            this.user = new User();
        }
    }

    public static UserSessionManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "398d12c58af700ad4dc7f68e6922490a", new Class[0], UserSessionManager.class)) {
            return (UserSessionManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "398d12c58af700ad4dc7f68e6922490a", new Class[0], UserSessionManager.class);
        }
        // The first check skips the lock once the singleton exists. The second check, inside the
        // lock, stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (UserSessionManager.class) {
                if (instance == null) {
                    instance = new UserSessionManager();
                }
            }
        }
        return instance;
    }

    public static boolean isMasterPos() {
        // Static, and read from the application's default preferences on each call, not from the
        // User. It is false when the key was never written.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2f4173ceb8522951e4ee9e4541667ed7", new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2f4173ceb8522951e4ee9e4541667ed7", new Class[0], Boolean.TYPE)).booleanValue() : PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance()).getBoolean(PreferenceKeys.IS_MASTER_POS, false);
    }

    public synchronized void logout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "85a0fc37e17d064c490844d9a3f3cfa7", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "85a0fc37e17d064c490844d9a3f3cfa7", new Class[0], Void.TYPE);
            return;
        }
        ErpLog.trace(logTag, "退出登陆");
        // -1 marks no session. The preferences written by the save methods are not cleared here,
        // so getPosId can restore the device id from them later.
        this.sessionId = -1L;
        this.user = new User();
        getInstance();
    }

    public boolean isLoggedIn() {
        // A null or an empty token both count as logged out, because TextUtils.isEmpty treats them
        // the same.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b36d60f3c6ccfa4a22780d4217c44216", new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b36d60f3c6ccfa4a22780d4217c44216", new Class[0], Boolean.TYPE)).booleanValue() : !TextUtils.isEmpty(this.user.getToken());
    }

    public String getToken() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d29b40c9525c58427585e1fca3794e38", new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d29b40c9525c58427585e1fca3794e38", new Class[0], String.class) : this.user.getToken();
    }

    public int getUserId() {
        // The User id is narrowed with an (int) cast, so an id outside the int range does not come
        // back intact.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e3498024372921bab2c1f9acebc31c7", new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e3498024372921bab2c1f9acebc31c7", new Class[0], Integer.TYPE)).intValue() : (int) this.user.getId();
    }

    public String getLogin() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68a39448f4001cf2960899aa1ecb23b9", new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68a39448f4001cf2960899aa1ecb23b9", new Class[0], String.class) : this.user.getLogin();
    }

    public String getPosId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b7af3509a5dcfbdc917345799aa1d232", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b7af3509a5dcfbdc917345799aa1d232", new Class[0], String.class);
        }
        // When the pos id is empty, the device id stored in preferences is passed back through
        // saveDeviceId, which rewrites it and sets the pos id. If none was stored, the default is
        // 0. For example, a stored 42 yields "42" and no stored value yields "0", so the unpatched
        // path does not return an empty pos id.
        if (TextUtils.isEmpty(this.user.getPosId())) {
            saveDeviceId(BaseApplication.getInstance(), PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance()).getInt(PreferenceKeys.DEVICE_ID, 0));
        }
        return this.user.getPosId();
    }

    /**
     * Reads only the in-memory User. savePoiId updates this value, but unlike the pos id it is not
     * reloaded from preferences after logout.
     */
    public int getPoiId() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bf8f303b629615de0ee4334663df428c", new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bf8f303b629615de0ee4334663df428c", new Class[0], Integer.TYPE)).intValue() : this.user.getPoiId();
    }

    public int getTenantId() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd0a814f68329fb1cc19449e6d17eec8", new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd0a814f68329fb1cc19449e6d17eec8", new Class[0], Integer.TYPE)).intValue() : this.user.getTenantId();
    }

    public String getPoiName() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a733fd4640bdc76aa29705da1fc45ad4", new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a733fd4640bdc76aa29705da1fc45ad4", new Class[0], String.class) : this.user.getPoiName();
    }

    public void updateUser(@NonNull User user) {
        if (PatchProxy.isSupport(new Object[]{user}, this, changeQuickRedirect, false, "b43db190ff25d6674b38a5e6405183a6", new Class[]{User.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{user}, this, changeQuickRedirect, false, "b43db190ff25d6674b38a5e6405183a6", new Class[]{User.class}, Void.TYPE);
            return;
        }
        // Copies each field into the existing User instead of keeping the argument, so the session
        // holds its own User object. A null argument throws on the first getter call.
        this.user.setId(user.getId());
        this.user.setLogin(user.getLogin());
        this.user.setToken(user.getToken());
        this.user.setPoiId(user.getPoiId());
        this.user.setPosId(user.getPosId());
        this.user.setPoiName(user.getPoiName());
        this.user.setTenantId(user.getTenantId());
        this.user.setValidation(user.getValidation());
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background. The
     * pos id becomes the decimal string of deviceId, e.g. 42 gives "42".
     */
    public void saveDeviceId(Context context, int deviceId) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(deviceId)}, this, changeQuickRedirect, false, "305fd35132b69611c81d1dce9c2c8fe0", new Class[]{Context.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(deviceId)}, this, changeQuickRedirect, false, "305fd35132b69611c81d1dce9c2c8fe0", new Class[]{Context.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        edit.putInt(PreferenceKeys.DEVICE_ID, deviceId);
        edit.apply();
        // The in-memory pos id is set right after the edit is queued, so getPosId sees it at once,
        // even before the disk write finishes.
        this.user.setPosId(String.valueOf(deviceId));
    }

    public void savePoiId(Context context, int poiId) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(poiId)}, this, changeQuickRedirect, false, "06b32b1b636fcd391f428f940e892017", new Class[]{Context.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(poiId)}, this, changeQuickRedirect, false, "06b32b1b636fcd391f428f940e892017", new Class[]{Context.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Follows the same pattern as saveDeviceId: the value is queued with apply and then
        // mirrored into the User, so getPoiId reflects it immediately.
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        edit.putInt(PreferenceKeys.CURRENT_POI_ID, poiId);
        edit.apply();
        this.user.setPoiId(poiId);
    }

    public void savePoiName(Context context, String poiName) {
        if (PatchProxy.isSupport(new Object[]{context, poiName}, this, changeQuickRedirect, false, "d46be0efe4470883ede0b49c6e960295", new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, poiName}, this, changeQuickRedirect, false, "d46be0efe4470883ede0b49c6e960295", new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
        // Passing a null poiName to putString removes the key from preferences, while the
        // in-memory name becomes null.
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        edit.putString(PreferenceKeys.CURRENT_POI_NAME, poiName);
        edit.apply();
        this.user.setPoiName(poiName);
    }

    public long getSessionId() {
        // Reads the field directly with no PatchProxy check, unlike the other methods.
        return this.sessionId;
    }

    public void setSessionId(long sessionId) {
        if (PatchProxy.isSupport(new Object[]{new Long(sessionId)}, this, changeQuickRedirect, false, "1c05acc3795638a3aa5ce68d4ceb434f", new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(sessionId)}, this, changeQuickRedirect, false, "1c05acc3795638a3aa5ce68d4ceb434f", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.sessionId = sessionId;
        }
    }

    public String getValidation() {
        // Returns the validation last copied in by updateUser. logout discards it along with the
        // rest of the User.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "03e71b7eed90b8b28d129f06afcea00f", new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "03e71b7eed90b8b28d129f06afcea00f", new Class[0], String.class) : this.user.getValidation();
    }
}
