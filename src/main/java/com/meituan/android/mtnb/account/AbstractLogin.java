/*
 * Runs a login asked for by page script. buildResult parses the arguments into LoginParams, hands
 * a callback and the host activity to the subclass's startLogin, and returns a short status string
 * at once. When the subclass calls onLoginResult, a new CommandResult with status 10, the
 * request's callbackId and a LoginResponse is passed to putResult along with a LoginResult
 * payload. The parsed params are kept in a field that the callback reads when it runs.
 */
package com.meituan.android.mtnb.account;

import android.app.Activity;

import com.google.gson.Gson;
import com.meituan.android.interfaces.IBridgeHost;
import com.meituan.android.interfaces.CommandResult;
import com.meituan.android.mtnb.WebViewCommand;

public abstract class AbstractLogin extends WebViewCommand {
    /**
     * Reset and rewritten by each buildResult call, and read by the callback only when it fires,
     * so a second request made before then changes what the first callback sees.
     */
    LoginParams loginParams;

    /**
     * Every early exit leaves status 11, and it becomes 12 only after startLogin has been called.
     */
    @Override
    protected Object buildResult(final CommandResult response) {
        IBridgeHost bridgeContext = getHost();
        loginParams = null;
        String result;
        response.setStatus(11);
        if (bridgeContext == null) {
            result = "onExecute jsBridge null";
        } else {
            try {
                String loginJson = request.getArguments();
                // Gson returns null for null or empty arguments and throws on malformed JSON;
                // either way loginParams stays null and the reply echoes the raw arguments.
                loginParams = new Gson().fromJson(loginJson, LoginParams.class);
            } catch (Exception e) {
                //ignore
            }
            if (loginParams == null) {
                result = "loginData null " + request.getArguments();
            } else if (bridgeContext.getActivity() == null) {
                result = "activity null";
            } else {
                startLogin(new LoginCallback() {
                    @Override
                    public void onLoginResult(boolean loggedIn, UserInfo userInfo) {
                        final LoginResponse loginResponse = new LoginResponse();
                        final LoginResult result = new LoginResult();
                        CommandResult finalResponse = new CommandResult();
                        // The callbackId ties this later reply to the page call, and viewId is
                        // copied into the LoginResponse as well.
                        finalResponse.setCallbackId(loginParams.getCallbackId());
                        finalResponse.setStatus(10);

                        loginResponse.setLoggedIn(loggedIn);
                        loginResponse.setUserId(loginParams.getUserId());
                        // Without user info the token falls back to the placeholder -1.
                        loginResponse.setToken(userInfo != null? userInfo.getToken(): "-1");
                        loginResponse.setViewId(viewId);
                        finalResponse.setData(loginResponse);
                        // The result is code 0 with login ok, or 1 with login failed.; userInfo is
                        // attached either way and may be null.
                        if (loggedIn) {
                            result.setCode(0);
                            result.setMessage("login ok");
                            result.setData(userInfo);
                        } else {
                            result.setCode(1);
                            result.setMessage("login failed.");
                            result.setData(userInfo);
                        }
                        putResult(finalResponse, result);
                    }
                }, bridgeContext.getActivity());
                // 12: the result is delivered later through putResult
                response.setStatus(12);
                result = "login...";
            }
        }
        return result;
    }

    public interface LoginCallback {
        void onLoginResult(boolean loggedIn, UserInfo userInfo);
    }

    /**
     * Subclasses run the login and report through loginCallback; the activity passed is never
     * null, because buildResult checks it first.
     */
    protected abstract void startLogin(LoginCallback loginCallback, Activity activity);

    public static class LoginResult {
        int code;
        String message;
        UserInfo data;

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

        public UserInfo getData() {
            return data;
        }

        public void setData(UserInfo data) {
            this.data = data;
        }
    }

    /**
     * Response data that LoginResultHandler reads for the token cookie and the logged-in check.
     */
    public static class LoginResponse extends WebViewCommand.ViewIdHolder {
        boolean loggedIn;
        String token;
        String userId;

        public boolean isLoggedIn() {
            return loggedIn;
        }

        public void setLoggedIn(boolean loggedIn) {
            this.loggedIn = loggedIn;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    public static class UserInfo {
        long userId;
        String userName;
        String token;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    /**
     * Filled only by Gson from the arguments, since it has getters and no setters.
     */
    public static class LoginParams {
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
