/*
 * Handles logout results. Pending responses are dropped, and a confirmed logout replaces the token
 * cookie with an empty value. The message goes to script only when isSameView holds; otherwise a
 * confirmed logout that has a user id is passed to dispatchError.
 */
package com.meituan.android.mtnb.account;

import android.text.TextUtils;

import com.meituan.android.interfaces.CommandResult;
import com.meituan.android.mtnb.JsBridge;
import com.meituan.android.mtnb.ViewBoundMessageHandler;
import com.meituan.android.mtnb.util.CookieUtil;

import java.net.HttpCookie;

public class LogoutResultHandler extends ViewBoundMessageHandler {
    public LogoutResultHandler(JsBridge host) {
        super(host);
    }

    @Override
    protected void doHandle(CommandResult response) {
        // 12: the result is still pending
        if (response.getStatus() == 12) {
            return;
        }
        AbstractLogout.LogoutResponse data = null;
        if (response.getData() instanceof AbstractLogout.LogoutResponse) {
            data = (AbstractLogout.LogoutResponse) response.getData();
            if (data.isLoggedOut()) {
                CookieUtil.setCookies(new HttpCookie("token", ""));
            }
        }
        if (host != null) {
            if (isSameView(response)) {
                host.sendToJs(serializeMessage(response));
            } else {
                // Unlike the login handler, this also requires a non-empty user id before calling
                // dispatchError.
                if (data != null && data.isLoggedOut() && !TextUtils.isEmpty(data.getUserId())) {
                    host.dispatchError(data.getUserId());
                }
            }
        }
    }
}
