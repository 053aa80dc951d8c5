/*
 * Persists the signed-in account, its tokens, a recent-login list and per-login remembered
 * passwords in one private SharedPreferences file, through static methods that each open that file
 * by name. Access tokens and remembered passwords pass through AesUtil before storage, and token
 * reads also move any legacy plaintext token into the encrypted key. Expiry values arrive as
 * relative seconds and are stored as absolute epoch seconds. The password map is kept in step with
 * the login history, so addHistoryLogin should run before savePasswordHistory, and a stored
 * version code chooses between the legacy and current password formats.
 */
package com.meituan.epassport.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.AccountSavingInfo;
import com.meituan.epassport.modules.login.model.RefreshToken;
import com.meituan.epassport.modules.login.model.User;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AccountPreferences {

    /**
     * Every method reads and writes this single file in MODE_PRIVATE, so all the keys below share
     * one namespace.
     */
    private static final String PREFS_NAME = "account_manager_sp";

    private static final String KEY_ACCOUNT_ID = "account_id";

    private static final String KEY_PART_TYPE = "part_type";

    private static final String KEY_PART_KEY = "part_key";

    /**
     * Legacy key for a plaintext access token; each token write removes it, and getAccountToken
     * moves any leftover value to the encrypted key.
     */
    private static final String KEY_ACCOUNT_TOKEN = "account_token";

    private static final String KEY_ACCOUNT_TOKEN_ENCRYPT = "account_token_encrypt";

    private static final String KEY_ACCOUNT_LOGIN = "account_login";

    private static final String KEY_HISTORY_LIST = "history_list";

    private static final String KEY_WEAK_PASSWORD = "account_isWeakPassword";

    private static final String KEY_LAST_TENANT_ID = "last_tenant_id";

    private static final String KEY_BINDED_TENANT_ID = "binded_tenant_id";

    private static final String KEY_REFRESH_TOKEN = "refresh_token";

    /**
     * Holds an absolute expiry time in epoch seconds, not the relative lifetime that is passed in.
     */
    private static final String KEY_EXPIRE_IN = "expire_in";

    private static final String KEY_REFRESH_IN = "refresh_in";

    /**
     * JSON map from login to AccountSavingInfo in the current format, or from login to an
     * encrypted password string in the legacy format.
     */
    private static final String KEY_PASSWORD_HISTORY = "password_history_list";

    private static final String KEY_KEEP_PASSWORD = "keep_password_status";

    /**
     * JSON of the whole User, which getUser uses to restore the login, contact and name fields and
     * their sensitive variants.
     */
    private static final String KEY_SENSITIVE_INFO = "key_sensetive_info";

    /**
     * A stored version code below this value means the password map is still in the legacy string
     * format.
     */
    private static final int PASSWORD_FORMAT_VERSION = 2120;

    private static final String KEY_VERSION_CODE = "key_version_code";

    /**
     * A null user is ignored. All values go into one editor and are committed together by apply,
     * which writes to disk asynchronously.
     */
    public static void saveUser(Context context, User user) {
        if (user != null) {
            SharedPreferences.Editor edit = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
            edit.putString(KEY_SENSITIVE_INFO, JsonUtil.toJson(user));
            edit.putInt(KEY_ACCOUNT_ID, user.getBizAcctId());
            edit.putInt(KEY_PART_TYPE, user.getPartType());
            edit.putString(KEY_PART_KEY, user.getPartKey());
            edit.putString(KEY_ACCOUNT_LOGIN, user.getLogin());
            // The token is stored encrypted, and the plaintext legacy key is removed in the same
            // edit so the two keys cannot disagree.
            edit.putString(KEY_ACCOUNT_TOKEN_ENCRYPT, encryptPassword(user.getAccessToken())).remove(KEY_ACCOUNT_TOKEN);
            edit.putInt(KEY_WEAK_PASSWORD, user.getIsWeakPassword());
            edit.putString(KEY_REFRESH_TOKEN, user.getRefreshToken());
            // Relative seconds become absolute epoch seconds: expireIn 3600 at a current time of
            // 1000 s stores 4600. A zero lifetime leaves the earlier stored value untouched.
            if (user.getExpireIn() != 0) {
                edit.putInt(KEY_EXPIRE_IN,
                        (int) (user.getExpireIn() + (System.currentTimeMillis() / 1000)));
            }
            if (user.getRefreshIn() != 0) {
                edit.putInt(KEY_REFRESH_IN,
                        (int) (user.getRefreshIn() + (System.currentTimeMillis() / 1000)));
            }
            // In ERP mode the part key doubles as the last tenant id, which saveBindedTenantId
            // later copies.
            if (AccountGlobal.INSTANCE.isERP()) {
                edit.putString(KEY_LAST_TENANT_ID, user.getPartKey());
            }
            edit.apply();
        }
    }

    /**
     * tokenInfo must be non-null. Unlike saveUser, zero lifetimes are still written, which stores
     * the current time as the expiry.
     */
    public static void saveRefreshToken(Context context, RefreshToken tokenInfo) {
        SharedPreferences.Editor edit = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        edit.putString(KEY_ACCOUNT_TOKEN_ENCRYPT, encryptPassword(tokenInfo.getAccessToken())).remove(KEY_ACCOUNT_TOKEN);
        edit.putString(KEY_REFRESH_TOKEN, tokenInfo.getRefreshToken());
        edit.putInt(KEY_EXPIRE_IN,
                (int) (tokenInfo.getExpireIn() + (System.currentTimeMillis() / 1000)));

        edit.putInt(KEY_REFRESH_IN,
                (int) (tokenInfo.getRefreshIn() + (System.currentTimeMillis() / 1000)));

        edit.apply();
    }

    public static void saveLogin(Context context, String login) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_ACCOUNT_LOGIN, login);
        editor.apply();
    }

    public static void saveWeakPasswordFlag(Context context, int isWeakPassword) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt(KEY_WEAK_PASSWORD, isWeakPassword);
        editor.apply();
    }

    /**
     * Builds the user from the individual keys, with 0 or an empty string for each missing one, so
     * a cleared account yields a User with empty fields rather than null.
     */
    public static User getUser(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // getAccountToken may rewrite the file as a side effect when it finds a legacy plaintext
        // token.
        User user = new User(pref.getInt(KEY_ACCOUNT_ID, 0),
                pref.getInt(KEY_PART_TYPE, 0),
                pref.getString(KEY_PART_KEY, ""),
                getAccountToken(pref),
                pref.getString(KEY_ACCOUNT_LOGIN, ""),
                pref.getInt(KEY_WEAK_PASSWORD, 0)
        );
        user.setRefreshToken(getRefreshToken(context));
        String sensitiveInfo = pref.getString(KEY_SENSITIVE_INFO, "");
        // The JSON blob overrides the login and adds the contact and name fields. If the blob
        // cannot be parsed, JsonUtil returns null and the values from the individual keys stand.
        if (!TextUtils.isEmpty(sensitiveInfo)) {
            User sensitiveUser = JsonUtil.fromJson(sensitiveInfo, User.class);
            if (sensitiveUser != null) {
                user.setLoginSensitive(sensitiveUser.getLoginSensitive());
                user.setLogin(sensitiveUser.getLogin());
                user.setContactSensitive(sensitiveUser.getContactSensitive());
                user.setContact(sensitiveUser.getContact());
                user.setName(sensitiveUser.getName());
                user.setNameSensitive(sensitiveUser.getNameSensitive());
            }
        }
        return user;
    }

    public static int getAccountId(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(KEY_ACCOUNT_ID, 0);
    }

    public static String getAccessToken(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return getAccountToken(sp);
    }

    public static String getPartKey(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_PART_KEY, "");
    }

    public static String getLogin(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_ACCOUNT_LOGIN, "");
    }

    public static int getWeakPasswordFlag(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(KEY_WEAK_PASSWORD, 0);
    }

    public static String getLastTenantId(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_LAST_TENANT_ID, "");
    }

    /**
     * A null context is a no-op. The login history, password map, tenant ids, user JSON blob,
     * keep-password flag and version code are not removed here.
     */
    public static void clearAccount(Context context) {
        if (context != null) {
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                    .remove(KEY_ACCOUNT_ID)
                    .remove(KEY_PART_TYPE)
                    .remove(KEY_PART_KEY)
                    .remove(KEY_ACCOUNT_LOGIN)
                    .remove(KEY_ACCOUNT_TOKEN)
                    .remove(KEY_ACCOUNT_TOKEN_ENCRYPT)
                    .remove(KEY_REFRESH_TOKEN)
                    .remove(KEY_REFRESH_IN)
                    .remove(KEY_EXPIRE_IN)
                    .remove(KEY_WEAK_PASSWORD)
                    .apply();
        }
    }

    /**
     * Copies the current last tenant id, or an empty string if none was stored.
     */
    public static void saveBindedTenantId(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_BINDED_TENANT_ID, getLastTenantId(context));
        editor.apply();
    }

    public static String getBindedTenantId(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_BINDED_TENANT_ID, "");
    }

    public static int getExpireIn(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(KEY_EXPIRE_IN, 0);
    }

    public static int getRefreshIn(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(KEY_REFRESH_IN, 0);
    }

    public static String getRefreshToken(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_REFRESH_TOKEN, "");
    }

    public static void clearBindedTenantId(Context context) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .remove(KEY_BINDED_TENANT_ID)
                .apply();
    }

    /**
     * Keeps up to five recent logins, newest first and without duplicates, and ignores an empty
     * login. Example: [a, b, c, d, e] plus c gives [c, a, b, d, e]; adding f then gives six items,
     * which are cut to [f, c, a, b, d].
     */
    @SuppressWarnings("unchecked")
    public static void addHistoryLogin(final Context context, String login) {
        if (!TextUtils.isEmpty(login)) {
            final SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            final String json = sharedPreferences.getString(KEY_HISTORY_LIST, "");
            Gson gson = new Gson();
            Type type = new TypeToken<List<String>>() {
            }.getType();
            try {
                List<String> historyList = gson.fromJson(json, type);
                // Gson returns null for the empty default string, so the first call starts a fresh
                // list.
                if (historyList == null) {
                    historyList = new LinkedList<>();
                }
                if (historyList.contains(login)) {
                    historyList.remove(login);
                }
                historyList.add(0, login);
                String jsonOutput = gson.toJson(
                        (historyList.size() > 5 ? historyList.subList(0, 5) : historyList)
                );
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(KEY_HISTORY_LIST, jsonOutput);
                editor.apply();
            } catch (Exception e) {
                LogUtils.logException("BizUtil", "JsonSyntaxException", e);
            }
        }
    }

    /**
     * Returns null, not an empty list, when nothing is stored or the JSON is malformed, so callers
     * must check for null.
     */
    public static List<String> getHistoryList(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        final String json = sharedPreferences.getString(KEY_HISTORY_LIST, "");
        List<String> historyList = null;
        if (!TextUtils.isEmpty(json)) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            try {
                historyList = new Gson().fromJson(json, type);
            } catch (JsonSyntaxException ignore) {
            }
        }
        return historyList;
    }

    public static void saveLoginInfo(Context context, AccountLoginInfo accountLoginInfo) {
        // The default version code of 1 also counts as legacy, so a file that was never stamped
        // has its password map wiped before the new-format entry is written.
        if (getVersionCode(context) < PASSWORD_FORMAT_VERSION) {
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().remove(KEY_PASSWORD_HISTORY).apply();
        }
        savePasswordHistory(context, accountLoginInfo);
        // 5532 is at or above PASSWORD_FORMAT_VERSION, so later reads go through
        // getSavingInfoFromHistory.
        saveVersionCode(context, 5532);
    }


    // 保存密码的状态并且保存密码
    public static void savePasswordHistory(Context context, AccountLoginInfo accountLoginInfo) {

        // A null info is ignored, and so is one whose login or password is empty.
        if (accountLoginInfo != null) {

            int savedPwd = accountLoginInfo.getRememberPwd();
            String username = accountLoginInfo.getLogin().toString();
            String password = accountLoginInfo.getPassword().toString();

            if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                return;
            }

            String savedPassword;
            //如果这里保存的是密码就是密文，否则是空
            if (savedPwd != 0) {
                savedPassword = AesUtil.encrypt(AesUtil.appName, password);
            } else {
                savedPassword = "";
            }

            // An entry is kept even when the password is not remembered, so a remember flag of 0
            // is recorded next to an empty password.
            AccountSavingInfo accountSavingInfo = new AccountSavingInfo(savedPassword, savedPwd);

            final SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            final String json = sharedPreferences.getString(KEY_PASSWORD_HISTORY, "");
            Gson gson = new Gson();
            Type type = new TypeToken<Map<String, AccountSavingInfo>>() {
            }.getType();
            try {
                Map<String, AccountSavingInfo> passwordMap = gson.fromJson(json, type);
                if (passwordMap == null) {
                    passwordMap = new HashMap<>();
                }
                if (passwordMap.containsKey(username)) {
                    passwordMap.remove(username);
                }
                passwordMap.put(username, accountSavingInfo);

                // Entries are kept only for logins in the history list, so the current login must
                // already be there through addHistoryLogin or its entry is dropped. This also
                // prunes passwords for logins that fell out of the five-item history.
                List<String> names = getHistoryList(context);
                // 历史列表为空，不保存密码数据
                if (names == null) {
                    // With no history the map is not written at all, and the stored value stays
                    // unchanged.
                    return;
                }
                Map<String, AccountSavingInfo> filterPwdInfoMap = new HashMap<>();
                for (String name : names) {
                    if (passwordMap.containsKey(name)) {
                        filterPwdInfoMap.put(name, passwordMap.get(name));
                    }
                }
                // An empty filtered map is not written, so any previous value stays in place.
                if (!filterPwdInfoMap.isEmpty()) {
                    String jsonOutput = gson.toJson(filterPwdInfoMap);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString(KEY_PASSWORD_HISTORY, jsonOutput);
                    editor.apply();
                }

            } catch (Exception e) {
                LogUtils.logException("BizUtil", "JsonSyntaxException", e);
            }
        }
    }


    /**
     * 根据用户名获取密码
     *
     * @param login 　获取密码对应的用户名
     */
    public static
    @Nullable
    AccountSavingInfo getSavingInfo(Context context, String login) {

        // Legacy storage gives a non-null result built from the old map and the global
        // keep-password flag, mapped to 1 or 0. The new format may return null.
        if (getVersionCode(context) < PASSWORD_FORMAT_VERSION) {
            //旧版本的存储格式，按旧方式读取
            String password = getDecryptedPassword(context, login);
            int savedPwd = getKeepPasswordStatus(context) ? 1 : 0;
            return new AccountSavingInfo(password, savedPwd);
        } else {
            return getSavingInfoFromHistory(context, login);
        }
    }

    /**
     * 根据用户名获取密码，低版本使用
     */
    public static String getDecryptedPassword(Context context, String login) {

        // Reads the legacy Map<String, String> layout. Returns an empty string for an empty login,
        // no stored data, an unknown login, an empty decryption result or malformed JSON.
        if (TextUtils.isEmpty(login)) {
            return "";
        }

        String password;
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String passwords = sharedPreferences.getString(KEY_PASSWORD_HISTORY, "");
        //如果存储密码的为空，直接返回
        if (TextUtils.isEmpty(passwords)) {
            return "";
        }
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        try {
            Map<String, String> passwordMap = new Gson().fromJson(passwords, type);
            if (passwordMap.containsKey(login)) {
                String pwdTemp = passwordMap.get(login);
                password = AesUtil.decrypt(AesUtil.appName, pwdTemp);
                if (TextUtils.isEmpty(password)) {
                    password = "";
                }
                return password;
            } else {
                return "";
            }
        } catch (JsonSyntaxException ignore) {
            return "";
        }
    }

    /**
     * 获取当前用户的保存状态，及保存的密码（仅供新版本获取）
     */
    public static
    @Nullable
    AccountSavingInfo getSavingInfoFromHistory(Context context, String login) {

        // Returns null for an empty login, no stored data, an unknown login or malformed JSON.
        if (TextUtils.isEmpty(login)) {
            return null;
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        final String json = sharedPreferences.getString(KEY_PASSWORD_HISTORY, "");

        //如果存储密码的为空，直接返回
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        Type type = new TypeToken<Map<String, AccountSavingInfo>>() {
        }.getType();
        try {
            Map<String, AccountSavingInfo> accountInfoMap = new Gson().fromJson(json, type);
            if (accountInfoMap.containsKey(login)) {

                // A new AccountSavingInfo carries the decrypted password; the stored entry keeps
                // its encrypted form.
                AccountSavingInfo tempInfo = accountInfoMap.get(login);
                String realPassword;
                // 1 为保存
                if (tempInfo.getRememberPwd() != 0) {
                    realPassword = AesUtil.decrypt(AesUtil.appName, tempInfo.getPassword());
                } else {
                    realPassword = "";
                }
                return new AccountSavingInfo(realPassword, tempInfo.getRememberPwd());
            } else {
                return null;
            }
        } catch (JsonSyntaxException ignore) {
            return null;
        }
    }

    /**
     * 保存是否保存密码状态Boolean
     */
    public static void saveKeepPasswordStatus(Context context, Boolean status) {
        // status must be non-null, because the Boolean is unboxed for putBoolean.
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_KEEP_PASSWORD, status);
        editor.apply();
    }

    /**
     * 获得是否保存密码状态Boolean
     */
    public static Boolean getKeepPasswordStatus(Context context) {
        // Only getSavingInfo reads this flag, and only for legacy-format storage.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(KEY_KEEP_PASSWORD, false);
    }

    private static void saveVersionCode(Context context, int versionCode) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt(KEY_VERSION_CODE, versionCode);
        editor.apply();
    }

    /**
     * Defaults to 1, which is below PASSWORD_FORMAT_VERSION, so an unstamped file is read as the
     * legacy format.
     */
    private static int getVersionCode(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(KEY_VERSION_CODE, 1);
    }

    /**
     * The password map is always removed; the login history is removed only when isClearHistory is
     * true.
     */
    public static void clearHistory(Context context, boolean isClearHistory) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        if (isClearHistory) {
            editor.remove(KEY_HISTORY_LIST);
        }
        editor.remove(KEY_PASSWORD_HISTORY).apply();
    }

    /**
     * Checks only the raw stored string, without parsing it.
     */
    public static boolean isPasswordHistoryEmpty(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String passwordHistory = sharedPreferences.getString(KEY_PASSWORD_HISTORY, "");
        return TextUtils.isEmpty(passwordHistory);
    }

    /**
     * A null or empty result from AesUtil becomes an empty string, so callers never store null.
     */
    private static String encryptPassword(String token) {
        String encryptedToken = AesUtil.encrypt(AesUtil.appName, token);
        if (TextUtils.isEmpty(encryptedToken)) {
            encryptedToken = "";
        }
        return encryptedToken;
    }

    private static String decryptPassword(String encryptedToken) {
        String token = AesUtil.decrypt(AesUtil.appName, encryptedToken);
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        return token;
    }

    /**
     * A legacy plaintext token takes precedence: it is returned as is, and an encrypted copy
     * replaces it in the file. Otherwise the encrypted key is decrypted, and an empty result
     * becomes an empty string.
     */
    private static String getAccountToken(SharedPreferences pref) {
        String token = pref.getString(KEY_ACCOUNT_TOKEN, "");
        if (!TextUtils.isEmpty(token)) {
            // 旧的明文 token 迁移为密文存储
            pref.edit().putString(KEY_ACCOUNT_TOKEN_ENCRYPT, encryptPassword(token))
                    .remove(KEY_ACCOUNT_TOKEN).apply();
        } else {
            token = pref.getString(KEY_ACCOUNT_TOKEN_ENCRYPT, "");
            token = decryptPassword(token);
        }
        return token;
    }
}
