package com.meituan.epassport.core.extra;

import android.content.Context;

import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.utils.AccountPreferences;

/**
 * Keeps the signed-in account on the device.
 */
public class UserHelper {

    public static void saveUser(Context context, User user) {
        if (context != null && user != null) {
            AccountPreferences.saveUser(context, user);
        }
    }
}
