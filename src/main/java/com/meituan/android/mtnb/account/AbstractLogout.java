/*
 * Follows the same flow as login, but for logout: buildResult parses LogoutParams, calls the
 * subclass's startLogout with a callback and the host activity, and returns a status string. When
 * onLogoutResult fires, a new CommandResult with status 10, the request's callbackId and a
 * LogoutResponse goes to putResult together with a LogoutResult2. The params stay in a field that
 * the callback reads when it runs.
 */
package com.meituan.android.mtnb.account;

import android.app.Activity;

import com.google.gson.Gson;
import com.meituan.android.interfaces.IBridgeHost;
import com.meituan.android.interfaces.CommandResult;
import com.meituan.android.mtnb.WebViewCommand;

public abstract class AbstractLogout extends WebViewCommand {
    /**
     * Set per call and read later by the callback. It is reset only once the host is known to be
     * present, so a missing host leaves the previous value in place.
     */
    LogoutParams logoutParams;

    public interface LogoutCallback {
        void onLogoutResult(boolean loggedOut);
    }

    /**
     * Status 11 stays on every early exit and turns to 12 once startLogout has been called.
     */
    @Override
    protected Object buildResult(final CommandResult response) {
        IBridgeHost bridgeContext = getHost();
        String result;
        response.setStatus(11);
        if (bridgeContext == null) {
            result = "jsBridge null";
        } else {
            logoutParams = null;
            try {
                String logoutJson = request.getArguments();
                // Null, empty or malformed arguments all leave logoutParams null and produce
                // logoutData null, without echoing the arguments.
                logoutParams = new Gson().fromJson(logoutJson, LogoutParams.class);
            } catch (Exception e) {
                //ignore
            }
            if (logoutParams == null) {
                result = "logoutData null";
            } else if (bridgeContext.getActivity() == null) {
                result = "activity null";
            } else {
                startLogout(new LogoutCallback() {
                    @Override
                    public void onLogoutResult(boolean loggedOut) {
                        LogoutResponse logoutResponse = new LogoutResponse();
                        CommandResult finalResponse = new CommandResult();
                        LogoutResult2 result = new LogoutResult2();

                        finalResponse.setCallbackId(logoutParams.getCallbackId());
                        finalResponse.setStatus(10);

                        logoutResponse.setLoggedOut(loggedOut);
                        logoutResponse.setUserId(logoutParams.getUserId());

                        // Success fills detail and failure fills message, so each outcome leaves
                        // the other text field null.
                        if (loggedOut) {
                            result.setCode(0);
                            result.setDetail("logout ok");
                        } else {
                            result.setCode(1);
                            result.setMessage("logout fail");
                        }
                        finalResponse.setData(logoutResponse);
                        putResult(finalResponse, result);
                    }
                }, bridgeContext.getActivity());
                // 12: the result is delivered later through putResult
                response.setStatus(12);
                result = "logout...";
            }
        }
        return result;
    }

    /**
     * Subclasses perform the logout and report through logoutCallback; buildResult only calls this
     * with a non-null activity.
     */
    protected abstract void startLogout(LogoutCallback logoutCallback, Activity activity);

    /**
     * Response data that LogoutResultHandler reads to decide whether to clear the token cookie.
     */
    public static class LogoutResponse extends WebViewCommand.ViewIdHolder {
        boolean loggedOut;
        String userId;

        public boolean isLoggedOut() {
            return loggedOut;
        }

        public void setLoggedOut(boolean loggedOut) {
            this.loggedOut = loggedOut;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    public static class LogoutResult2 {
        int code;
        String message;
        String detail;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }

    /**
     * Filled by Gson from the request arguments.
     */
    public static class LogoutParams {
        String userId;
        String callbackId;

        public String getUserId() {
            return userId;
        }

        public String getCallbackId() {
            return callbackId;
        }
    }
}
