/*
 * Keeps the waiter's login, tenant and POS device binding in shared preferences and in the shared
 * WaiterUser, and checks offline logins against stored hashes. saveCredentials stores salted MD5
 * hashes of the part key, login and password; checkCredentials recomputes them and, on a full
 * match, replays saveLogin with the user saved as JSON. bindPosDevice and unbindPosDevice point
 * LocalServerUtil, NetModule and NetStatusMonitor at the chosen device's IP or clear them.
 * clearSession drops the binding and the login but keeps the credential hashes. Work that must not
 * overlap with the table cleanup in logout synchronizes on lockOf.
 */
package com.sankuai.erp.waiter.scanbind;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.User;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.Md5Utils;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.bean.TenantInfo;
import com.sankuai.erp.waiter.bean.WaiterUser;
import com.sankuai.erp.waiter.dao.DaoSession;
import com.sankuai.erp.waiter.localServer.LocalServerUtil;
import com.sankuai.erp.waiter.net.NetModule;
import com.sankuai.erp.waiter.printer.message.JobStatusMessage;
import com.sankuai.erp.waiter.push.PushManager;
import com.sankuai.erp.waiter.util.AppMaintenance;
import com.sankuai.erp.waiter.util.AsyncExecutor;
import com.sankuai.erp.waiter.util.NetStatusMonitor;
import com.sankuai.message.lib.MessageBus;

import core.utils.StringUtils;
import core.utils.TagLogger;

import sankuai.erp.actions.scan.DeviceInfo;
import sankuai.erp.actions.scan.DeviceScanner;

/**
 * 绑定服务生
 */
public class WaiterBindManager {

    /**
     * Result codes returned by checkCredentials.
     */
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_ERROR = 1;
    public static final int RESULT_WRONG_PASSWORD = 2;
    public static final int RESULT_KEY_MISMATCH = 4;
    public static final int MAX_ITEMS = 1024;
    /**
     * Shared instance returned by getInstance; the public constructor can still build separate
     * managers, each with its own lock and device info.
     */
    private static final WaiterBindManager INSTANCE = new WaiterBindManager();
    private static final TagLogger LOGGER = new TagLogger(WaiterBindManager.class);
    /**
     * Preference key for the MD5 of the part key, which also salts the account and password
     * hashes.
     */
    private static final String PREF_KEY_PART1 = "KEY1";
    private static final String PREF_KEY_ACCOUNT_HASH = "KEY2AC";
    private static final String PREF_KEY_PASSWORD_HASH = "KEY2PW";
    private static final String PREF_KEY_USER_JSON = "KEY3";
    private Gson gson;
    /**
     * In-memory copy of the bound POS device; it is set only by bindPosDevice and is not reloaded
     * from preferences.
     */
    private DeviceInfo deviceInfo;

    /**
     * Monitor used by logout's background table cleanup, and handed out through lockOf so other
     * code can serialize with it.
     */
    private Object lock;

    public WaiterBindManager() {
        gson = new Gson();
        deviceInfo = null;
        lock = new Object();
    }

    public static Object lockOf(WaiterBindManager manager) {
        return manager.lock;
    }

    public static WaiterBindManager getInstance() {
        return INSTANCE;
    }

    /**
     * 当版本更新或降级的时候，重置数据
     */
    public void resetIfVersionChanged() {
        // Any stored version code other than this fixed one clears the session, then saves the
        // current code, so the reset runs once per change; credential hashes survive it.
        if (AppMaintenance.getVersionCode() != 3210100) {
            clearSession();
            AppMaintenance.saveVersionCode();
        }
    }

    public void logout() {
        // Only login keys are cleared here; the POS binding keys and the credential hashes stay in
        // preferences.
        clearLoginData();
        PushManager.INSTANCE.stopPush();
        AppMaintenance.resetAppData();
        // The two table wipes run off the caller's thread, so logout returns before they finish.
        AsyncExecutor.runInBackground(new Runnable() {
            @Override
            public void run() {
                synchronized (lockOf(WaiterBindManager.this)) {
                    DaoSession session = ComponentHolder.getComponent().getDaoSession();
                    session.getOrderDishDao().deleteAll();
                    session.getRequestActionDao().deleteAll();
                }
            }
        });
    }

    /**
     * 清理用户数据和绑定关系，但保留密钥
     */
    private void clearSession() {
        unbindPosDevice();
        clearLoginData();
    }

    /**
     * 判断用户是否已经绑定
     *
     * @return 是否已经绑定过
     */
    public boolean isUserBound() {
        final SharedPreferences preferences = ComponentHolder.getComponent().getPreferences();
        return preferences.getBoolean("SP_KEY_USER_BIND_STATE", false);
    }

    /**
     * 将用户信息填充到WaiterUser
     *
     * @param waiterUser 用户信息
     * @return 是否成功，true成功，false失败
     */
    public boolean fillWaiterUser(WaiterUser waiterUser) {
        boolean success = false;
        if (isUserBound()) {
            final SharedPreferences preferences = ComponentHolder.getComponent().getPreferences();
            // Missing keys fall back to 0 or null, but the bind flag written by saveLogin normally
            // comes with the token, user id and login name.
            int poiId = preferences.getInt("key_poi_id", 0);
            String poiName = preferences.getString("poi_name", null);
            String token = preferences.getString("token", null);
            int userId = preferences.getInt("user_id", 0);
            String loginName = preferences.getString("LOGIN_NAME", null);
            int deviceId = preferences.getInt("device_id", 0);
            waiterUser.setPoiId(poiId);
            waiterUser.setToken(token);
            waiterUser.setId(userId);
            waiterUser.setLoginName(loginName);
            waiterUser.setPoiName(poiName);
            waiterUser.setDeviceId(deviceId);
            // The job status message goes out only when the user is bound, and it goes out whether
            // or not the POI fields were present.
            MessageBus.dispatch(new JobStatusMessage());
            // The result is false, and waiterUser is left untouched, when the bind flag is absent
            // or false.
            success = true;
        }
        return success;
    }

    /**
     * 保存登录信息
     *
     * @param user 用户
     */
    public void saveLogin(User user) {
        // Read before the edit so the stored tenant id is written back unchanged; if none is
        // stored, putString with null removes the key instead.
        String tenantId = getRealTenantId();

        // The shared in-memory user is updated at once, before the preference edit is applied.
        WaiterUser waiterUser = ComponentHolder.getComponent().getWaiterUser();
        waiterUser.setToken(user.getAccessToken());
        waiterUser.setId(user.getBizAcctId());
        waiterUser.setLoginName(user.getLogin());

        SharedPreferences.Editor editor;

        saveUserJson(user);
        editor = ComponentHolder.getComponent().getEditor();
        {
            // Setting the bind flag is what makes isUserBound and fillWaiterUser succeed on later
            // starts.
            editor.putBoolean("SP_KEY_USER_BIND_STATE", true);
            editor.putString("REAL_TENANT_ID", tenantId);
            editor.putString("token", user.getAccessToken());
            editor.putInt("user_id", user.getBizAcctId());
            editor.putString("LOGIN_NAME", user.getLogin());
            editor.apply();
        }
        MessageBus.dispatch(new JobStatusMessage());
    }

    /**
     * 保存租户信息
     *
     * @param tenantInfo 租户信息
     */
    public void saveTenantInfo(TenantInfo tenantInfo) {
        String realTenantId = String.valueOf(tenantInfo.getRealTenantId());
        String partKey = String.valueOf(tenantInfo.getPartKey());
        SharedPreferences.Editor editor;
        editor = ComponentHolder.getComponent().getEditor();
        {
            editor.putString("REAL_TENANT_ID", realTenantId);
            // The same key is overwritten by bindPosDevice with the device's tenant id, so
            // whichever call runs last wins.
            editor.putString("TENANT_NO", partKey);
            editor.apply();
        }
        ErpLog.debug("LoginManager", "改造后的租户编号：" + realTenantId);
        ErpLog.debug("LoginManager", "门店编号：" + partKey);
    }

    /**
     * 获取租户id
     *
     * @return 租户ID
     */
    public String getRealTenantId() {
        SharedPreferences preferences = ComponentHolder.getComponent().getPreferences();
        return preferences.getString("REAL_TENANT_ID", null);
    }

    /**
     * 获取租户编号
     *
     * @return 租户编号
     */
    public String getTenantNo() {
        SharedPreferences preferences = ComponentHolder.getComponent().getPreferences();
        return preferences.getString("TENANT_NO", null);
    }

    /**
     * 保存用户信息
     *
     * @param user 用户
     */
    private void saveUserJson(User user) {
        // Gson turns a null user into the text "null", which getSavedUser later reads back as
        // null.
        String json = gson.toJson(user);
        SharedPreferences.Editor editor;
        editor = ComponentHolder.getComponent().getEditor();
        editor.putString(PREF_KEY_USER_JSON, json);
        editor.apply();
    }

    public User getSavedUser() {
        final SharedPreferences preferences = ComponentHolder.getComponent().getPreferences();
        String json = preferences.getString(PREF_KEY_USER_JSON, null);
        try {
            // A missing key passes null here and yields null; malformed JSON is swallowed and also
            // yields null.
            return gson.fromJson(json, User.class);
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * 清除登录数据
     */
    public void clearLoginData() {
        SharedPreferences.Editor editor;
        editor = ComponentHolder.getComponent().getEditor();
        {
            // The removed keys match the ones saveLogin writes, except REAL_TENANT_ID, which
            // saveLogin only writes back and saveTenantInfo sets.
            editor.remove("SP_KEY_USER_BIND_STATE");
            editor.remove("REAL_TENANT_ID");
            editor.remove("token");
            editor.remove("user_id");
            editor.remove("LOGIN_NAME");
            editor.apply();
        }
        WaiterUser waiterUser = ComponentHolder.getComponent().getWaiterUser();
        waiterUser.setToken("");
        waiterUser.setId(0);
        waiterUser.setLoginName("");
        // Overwrites the saved user, so a later checkCredentials reaches the null-user branch and
        // returns RESULT_ERROR.
        saveUserJson(null);
    }

    public DeviceInfo getPosDeviceInfo() {
        return deviceInfo;
    }

    /**
     * 是否已经获得Token
     *
     * @return true 是
     */
    public boolean hasToken() {
        // Reads only the in-memory token, so it turns false right after clearLoginData sets the
        // token to an empty string.
        boolean hasToken = false;
        String token = ComponentHolder.getComponent().getWaiterUser().getToken();
        if (!TextUtils.isEmpty(token)) {
            hasToken = true;
        }
        return hasToken;
    }

    public boolean isSameDevice(DeviceInfo oldInfo, DeviceInfo newInfo) {
        boolean result = false;
        // Only POI and tenant ids are compared; devices with the same ids but different IP
        // addresses count as the same, and a null on either side gives false.
        if ((oldInfo != null) && (newInfo != null) && (oldInfo.poiId == newInfo.poiId) && (oldInfo.tenantId == newInfo.tenantId)) {
            result = true;
        }
        return result;
    }

    public void bindPosDevice(DeviceInfo info) {
        // A null device is ignored and leaves any current binding in place.
        if (info == null) {
            return;
        }
        LOGGER.log("bindPosDeviceInfo " + info);
        LOGGER.printStack(10);
        deviceInfo = info;
        Gson gson = new Gson();
        String ipAddress = info.ipAddress;

        // The device IP becomes both the local server address and the network host, and the device
        // is also saved as JSON for LocalServerUtil.
        LocalServerUtil.setLocalServerIp(ipAddress);
        NetModule.setHost(ipAddress);
        LocalServerUtil.setMainPosDevInfo(gson.toJson(info));

        SharedPreferences.Editor editor;
        editor = ComponentHolder.getComponent().getPreferences().edit();
        {
            editor.putBoolean("poi_bind_state", true);
            editor.putInt("key_poi_id", info.poiId);
            editor.putString("poi_name", info.poiName);
            // The tenant id is stored as text, for example tenantId 42 is stored as "42", and
            // getTenantNo returns that text.
            editor.putString("TENANT_NO", String.valueOf(info.tenantId));
            editor.apply();
        }
        NetStatusMonitor.getInstance().setDeviceInfo(info);
        // The monitor receives the device before its listener is registered with the scanner.
        DeviceScanner.getInstance().addCallback(NetStatusMonitor.getInstance().getDeviceListener());
    }

    public void unbindPosDevice() {
        // Reverses bindPosDevice but leaves TENANT_NO in preferences.
        deviceInfo = null;
        LocalServerUtil.setLocalServerIp(null);
        NetModule.setHost((String) null);
        LocalServerUtil.setMainPosDevInfo(null);
        SharedPreferences.Editor editor;
        editor = ComponentHolder.getComponent().getPreferences().edit();
        {
            editor.remove("poi_bind_state");
            editor.remove("key_poi_id");
            editor.remove("poi_name");
            editor.apply();
        }
        // The listener is removed from the scanner before the monitor's device is cleared.
        DeviceScanner.getInstance().removeCallback(NetStatusMonitor.getInstance().getDeviceListener());
        NetStatusMonitor.getInstance().setDeviceInfo((DeviceInfo) null);
    }

    /**
     * 保存登录凭证
     *
     * @param info 登录信息
     */
    public void saveCredentials(AccountLoginInfo info) {
        // Any missing field means nothing is written, and hashes already stored stay as they were.
        if ((info == null) || TextUtils.isEmpty(info.getPartKey())
                || TextUtils.isEmpty(info.getPassword())
                || TextUtils.isEmpty(info.getLogin())) {
            return;
        }
        String part1 = info.getPartKey().toString();
        SharedPreferences.Editor editor;
        editor = ComponentHolder.getComponent().getEditor();
        // The part key's hash salts the other two. With part key P, login L and password W, the
        // stored values are md5(P), md5(L + md5(P)) and md5(W + md5(P)).
        String hash1 = encrypt(part1);
        editor.putString(PREF_KEY_PART1, hash1);
        StringBuilder sb = new StringBuilder();
        sb.append(info.getLogin()).append(hash1);
        editor.putString(PREF_KEY_ACCOUNT_HASH, encrypt(sb.toString()));
        sb.delete(0, sb.length());
        sb.append(info.getPassword()).append(hash1);
        editor.putString(PREF_KEY_PASSWORD_HASH, encrypt(sb.toString()));
        editor.apply();
    }

    /**
     * Returns null for empty input or when Md5Utils throws, so callers may receive null.
     */
    private String encrypt(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        String hashString = null;
        try {
            hashString = Md5Utils.md5(value);
        } catch (Exception ignored) {
        }
        return hashString;
    }

    /**
     * 检查登录凭证
     *
     * @param info 账号和密码信息
     * @return 状态（成功、失败、密码错误、密钥变化）
     */
    public int checkCredentials(AccountLoginInfo info) {
        int result;

        if (info == null) {
            return RESULT_ERROR;
        }
        if (TextUtils.isEmpty(info.getPartKey())
                || TextUtils.isEmpty(info.getPassword())
                || TextUtils.isEmpty(info.getLogin())) {
            return RESULT_ERROR;
        }
        String part1 = info.getPartKey().toString();
        String password = info.getPassword().toString();
        String account = info.getLogin().toString();
        SharedPreferences preferences = ComponentHolder.getComponent().getPreferences();
        String hashedPart1 = preferences.getString(PREF_KEY_PART1, null);
        // With no stored part key hash, as before any saveCredentials, offline login always fails.
        if (TextUtils.isEmpty(hashedPart1)) {
            return RESULT_ERROR;
        } else {
            try {
                String hashed = encrypt(part1);
                // The part key is checked first, so a changed key reports RESULT_KEY_MISMATCH even
                // when the login and password are also wrong.
                if (!hashed.equals(hashedPart1)) {
                    return RESULT_KEY_MISMATCH;
                }
                String hashedAccount = preferences.getString(PREF_KEY_ACCOUNT_HASH, null);
                StringBuilder sb = new StringBuilder();
                sb.append(account).append(hashed);
                // A wrong login returns RESULT_ERROR before the password is checked, so
                // RESULT_WRONG_PASSWORD means the key and login both matched.
                if (!encrypt(sb.toString()).equals(hashedAccount)) {
                    return RESULT_ERROR;
                }
                String hashedPassword = preferences.getString(PREF_KEY_PASSWORD_HASH, null);
                sb.delete(0, sb.length());
                sb.append(password).append(hashed);
                if (!encrypt(sb.toString()).equals(hashedPassword)) {
                    return RESULT_WRONG_PASSWORD;
                }
                User user = getSavedUser();
                if (user == null) {
                    return RESULT_ERROR;
                } else {
                    result = RESULT_SUCCESS;
                    // The saved user must also carry the same part key and login. Both sides empty
                    // counts as equal, so hashes left from an earlier account cannot log in with
                    // another account's saved data.
                    if (!StringUtils.equalsOrBothEmpty(user.getPartKey(), part1) ||
                            !StringUtils.equalsOrBothEmpty(user.getLogin(), account)) {
                        result = RESULT_ERROR;
                    } else {
                        // Success restores the token, user id, login name and bind flag from the
                        // saved user, as an online login would.
                        saveLogin(user);
                    }
                }
            } catch (Exception ignored) {
                // A null from encrypt or any other exception in these steps gives RESULT_ERROR.
                result = RESULT_ERROR;
            }
        }
        return result;
    }
}
