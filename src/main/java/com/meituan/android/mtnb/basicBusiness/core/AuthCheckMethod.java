/*
 * Answers whether the current page may use the bridge. If the WebView's current URL has a host
 * accepted by AuthChecker, an authorized result is put at once. Otherwise the JSON arguments
 * become an AuthRequest, which a background task sends to AuthService; its reply is put later on a
 * new CommandResult with status 10. Parse and network errors end in sendError, which puts code 1.
 * buildResult returns null once a result has been put, and checking... while the remote check is
 * pending.
 */
package com.meituan.android.mtnb.basicBusiness.core;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.meituan.android.interfaces.IBridgeHost;
import com.meituan.android.interfaces.CommandResult;
import com.meituan.android.mtnb.MtnbConfig;
import com.meituan.android.mtnb.WebViewCommand;
import com.meituan.android.mtnb.basicBusiness.core.service.AuthService;
import com.meituan.android.mtnb.checkauth.AuthChecker;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Callback;
import com.sankuai.meituan.retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

public class AuthCheckMethod extends WebViewCommand {
    @Override
    protected Object buildResult(final CommandResult response) {
        IBridgeHost context = getHost();
        if (context != null) {
            WebView webView = context.getWebView();
            if (webView != null) {
                // Any failure to parse leaves uri null, so the remote check runs instead.
                String url = webView.getUrl();
                Uri uri = null;
                try {
                    uri = Uri.parse(url);
                } catch (Exception e) {
                    //ignore
                }
                if (uri != null) {
                    String host = uri.getHost();
                    if (!TextUtils.isEmpty(host) && AuthChecker.isAllowed(host)) {
                        // On the local allow path, the response buildResult received gets status
                        // 10 and code 0 with authorized true.
                        response.setStatus(10);
                        AuthResult result = new AuthResult();
                        AuthData data = new AuthData();
                        data.setAuthorized(true);
                        result.setCode(0);
                        result.setMessage("OK");
                        result.setData(data);
                        putResult(response, result);
                        return null;
                    }
                }
            }
        }
        try {
            String authJson = request.getArguments();
            // For null or empty data Gson returns null, and addListener then submits a task that
            // puts no result. Malformed JSON throws, skips addListener and is answered with an error.
            AuthRequest listener = new Gson().fromJson(authJson, AuthRequest.class);
            addListener(listener);
        } catch (Exception e) {
            // A parse failure is answered on the incoming response with status 10, and buildResult
            // returns null without setting the pending status.
            response.setStatus(10);
            sendError(response, e.getMessage());
            return null;
        }
        // 12: the result is delivered later through putResult
        response.setStatus(12);
        return "checking...";
    }

    /**
     * Runs on MtnbConfig.TaskExecutor, and the HTTP call is enqueued. Its callbacks put their
     * result on commandResponse, not on the response that buildResult handled.
     */
    private void addListener(final AuthRequest request) {
        MtnbConfig.TaskExecutor.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                if (request != null) {
                    final CommandResult commandResponse = new CommandResult();
                    commandResponse.setStatus(10);
                    AuthService authService = new AuthService();
                    Map<String, String> params = new HashMap<>();
                    // The four request fields are sent as noncestr, ts, url and sign. ts is the
                    // timestamp in decimal, 0 when the JSON omitted it.
                    params.put("noncestr", request.getNonceStr());
                    params.put("ts", String.valueOf(request.getTimestamp()));
                    params.put("url", request.getUrl());
                    params.put("sign", request.getSign());
                    authService.query(params).enqueue(new Callback<AuthResponse>() {
                        @Override
                        public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                            // Only a successful status with a body whose data is present yields
                            // code 0. The authorized flag is copied from that data, so the server
                            // can answer false, and anything else becomes sendError with data
                            // null.
                            if (response != null && response.isSuccessful() && response.body() != null) {
                                AuthResponse authResponse = response.body();
                                if (authResponse != null && authResponse.data != null) {
                                    AuthResult result = new AuthResult();
                                    AuthData data = new AuthData();
                                    data.setAuthorized(authResponse.data.authorized);
                                    result.setCode(0);
                                    result.setMessage("OK");
                                    result.setData(data);
                                    putResult(commandResponse, result);
                                } else {
                                    sendError(commandResponse, "data null");
                                }
                            } else {
                                sendError(commandResponse, "data null");
                            }
                        }

                        @Override
                        public void onFailure(Call<AuthResponse> call, Throwable t) {
                            // Network failures report the throwable's message; a null message
                            // shows as null in the text.
                            sendError(commandResponse, t.getMessage());
                        }
                    });
                }
            }
        });
    }

    /**
     * Puts code 1 and the message after the http execute error: prefix, with no data; the status
     * is whatever the caller set.
     */
    private void sendError(CommandResult commandResponse, String message) {
        AuthResult result = new AuthResult();
        result.setCode(1);
        result.setMessage("http execute error: " + message);
        putResult(commandResponse, result);
    }

    public static class AuthRequest {
        String nonceStr;
        long timestamp;
        String url;
        String sign;

        public String getNonceStr() {
            return nonceStr;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getUrl() {
            return url;
        }

        public String getSign() {
            return sign;
        }
    }

    /**
     * Server reply shape, of which only the data object is read.
     */
    public static class AuthResponse {
        AuthData data;
    }

    public static class AuthData {
        boolean authorized;

        public boolean isAuthorized() {
            return authorized;
        }

        public void setAuthorized(boolean authorized) {
            this.authorized = authorized;
        }
    }

    public static class AuthResult {
        int code;
        String message;
        AuthData data;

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

        public AuthData getData() {
            return data;
        }

        public void setData(AuthData data) {
            this.data = data;
        }
    }
}
