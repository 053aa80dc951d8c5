/*
 * Concrete PluginCallback whose success and failure hooks do nothing;
 * PluginRegistry.getPluginCallback installs it when no callback is set, so callers need no null
 * check.
 */
package com.meituan.epassport.plugins.callbacks;

import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.EpassportException;
import com.meituan.epassport.modules.login.model.User;

public class DefaultPluginCallback extends PluginCallback {
    @Override
    public void onSuccess(FragmentActivity customActivity, User user) {

    }

    @Override
    public void onFailure(FragmentActivity customActivity, EpassportException exception) {

    }
}
