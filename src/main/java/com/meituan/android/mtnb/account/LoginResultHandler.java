/*
 * Handles login results. Pending responses are dropped, and a non-empty token from a LoginResponse
 * is stored as the token cookie. The message goes to script only when isSameView holds; otherwise
 * the user id of a successful login is passed to dispatchError.
 */
package com.meituan.android.mtnb.account;

import android.text.TextUtils;

import com.meituan.android.interfaces.CommandResult;
import com.meituan.android.mtnb.JsBridge;
import com.meituan.android.mtnb.ViewBoundMessageHandler;
import com.meituan.android.mtnb.util.CookieUtil;

import java.net.HttpCookie;

public class LoginResultHandler extends ViewBoundMessageHandler {
    public LoginResultHandler(JsBridge host) {
        super(host);
    }

    @Override
    protected void doHandle(CommandResult response) {
        // 12: the result is still pending
        if (response.getStatus() == 12) {
            return;
        }
        AbstractLogin.LoginResponse data = null;
        if (response.getData() instanceof AbstractLogin.LoginResponse) {
            data = (AbstractLogin.LoginResponse) response.getData();
            // The cookie is written before the view check, so it is set even when the answer is
            // not sent to script.
            if (!TextUtils.isEmpty(data.getToken())) {
                CookieUtil.setCookies(new HttpCookie("token", data.getToken()));
            }
        }
        if (host != null) {
            if (isSameView(response)) {
                host.sendToJs(serializeMessage(response));
            } else {
                if (data != null && data.isLoggedIn()) {
                    host.dispatchError(data.getUserId());
                }
            }
        }
    }
}
