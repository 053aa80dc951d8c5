/*
 * Singleton front end over AccountDbHelper and AccountPreferences, built when the class loads
 * using the context EPassportSDK returns at that moment. saveUser turns the relative expiry fields
 * into absolute epoch seconds before storing. getUsers first copies the preference-stored user
 * into the database when it has a login and an access token, then returns every database row.
 * Database work is marked @WorkerThread and belongs off the main thread.
 */
package com.meituan.epassport.plugins.datasource;

import android.content.Context;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.utils.AccountPreferences;

import java.util.ArrayList;
import java.util.List;

public class AccountRepository {

    private static final AccountRepository instance = new AccountRepository();
    private Context context;
    private AccountDbHelper dbHelper;

    private AccountRepository() {
        this.context = EPassportSDK.getInstance().getContext();
        this.dbHelper = new AccountDbHelper(context);
    }

    public static AccountRepository getInstance() {
        return instance;
    }

    /**
     * 保存用户
     *
     * @param user 账户用户
     * @return 保存结果
     */
    @WorkerThread
    public boolean saveUser(User user) {
        // A user without a login is rejected before its times are changed.
        if (TextUtils.isEmpty(user.getLogin())) {
            return false;
        } else {
            // Adds the current time in seconds: expireIn 7200 at a current time of 1,700,000,000
            // becomes 1,700,007,200. The User passed in is changed in place, so calling saveUser
            // twice with the same object adds the time twice.
            user.setExpireIn((int) (user.getExpireIn() + System.currentTimeMillis() / 1000));
            user.setRefreshIn((int) (user.getRefreshIn() + System.currentTimeMillis() / 1000));
            return dbHelper.save(user);
        }
    }

    /**
     * 本地存储用户信息
     *
     * @param user 用户信息
     * @return 是否保存成功
     */
    public boolean saveUserLocally(User user) {
        AccountPreferences.saveUser(context, user);
        return true;
    }

    /**
     * 获取所有账户列表
     *
     * @return 用户列表
     */
    @WorkerThread
    public List<User> getUsers() {
        List<User> users = new ArrayList<>();
        User user = AccountPreferences.getUser(context);
        // A user counts as present only if it has both a login and an access token.
        boolean hasLocalUser = !TextUtils.isEmpty(user.getLogin()) && !TextUtils.isEmpty(user.getAccessToken());
        if (hasLocalUser) {
            // Runs on every call; save updates the existing row when the id matches, so repeated
            // calls do not add duplicates. The expiry fields are stored as-is, without the time
            // offset that saveUser applies.
            dbHelper.save(user);
        }
        users.addAll(dbHelper.getAllUsers());
        return users;
    }

    /**
     * 清空账号
     *
     * @return 是否清空成功
     */
    @WorkerThread
    public boolean clearUsers(Context context) {
        // Delegates to clearAll, so an already empty table also reports true.
        return dbHelper.clearAll();
    }

}
