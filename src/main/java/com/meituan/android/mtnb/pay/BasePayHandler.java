/*
 * Starts a payment from a bridge request and reports its outcome later through a callback.
 * buildResult checks the host, parses the request arguments into PayData with Gson and checks for
 * an activity. At the first failure it returns a short error string with status 11. Otherwise it
 * hands nonce and sign to the subclass's startPay with a PayCallback, marks the response pending
 * with status 12 and returns "paying". The callback later posts a separate status-10 CommandResult
 * whose request id is the prepay id.
 */
package com.meituan.android.mtnb.pay;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.meituan.android.interfaces.IBridgeHost;
import com.meituan.android.interfaces.CommandResult;
import com.meituan.android.mtnb.WebViewCommand;

public abstract class BasePayHandler extends WebViewCommand {

    /**
     * Holds the arguments of the request being handled. It is replaced on every buildResult call
     * and set to null when parsing fails.
     */
    PayData payData;

    @Override
    protected Object buildResult(CommandResult response) {
        IBridgeHost callback = getHost();
        Object result;
        // Status 11 is set first so that every early return below carries it. Only a payment that
        // actually starts switches the status to 12.
        response.setStatus(11);
        if (callback == null) {
            return "jsBridge null";
        }

        try {
            // A malformed argument string throws inside Gson. The exception is caught and turned
            // into the "payData null" answer instead of escaping.
            payData = new Gson().fromJson(request.getArguments(), PayData.class);
        } catch (Exception e) {
            payData = null;
        }

        if(payData == null){
            return "payData null";
        }

        Activity activity = callback.getActivity();
        if (activity == null) {
            return "activity null";
        }

        final String prepayId = payData.getPrepayId();
        // The callback builds a fresh CommandResult instead of reusing response, because response
        // has already been returned as "paying" by then. It defaults to code 1 with the text as
        // message; success switches to code 0 with the text as data.
        PayCallback listener = new PayCallback() {
            @Override
            public void onResult(boolean success, String result) {
                CommandResult response = new CommandResult();
                PayResult payResult = new PayResult();
                response.setRequestId(prepayId);
                payResult.setCode(1);
                response.setStatus(10);
                if (success) {
                    payResult.setCode(0);
                    payResult.setData(result);
                } else {
                    payResult.setMessage(result);
                }
                putResult(response, payResult);
            }
        };

        // The subclass must eventually call listener.onResult; otherwise JavaScript never receives
        // a final result for this prepay id.
        startPay(payData.getNonce(), payData.getSign(), listener, activity);

        // Status 12 marks this immediate answer as pending. PayHandler drops status-12 messages,
        // so the page sees only the callback's later status-10 result.
        response.setStatus(12);
        result = "paying";

        return result;
    }


    public interface PayCallback {
        void onResult(boolean success, String result);
    }

    /**
     * 启动支付流程
     *
     * @param nonce     nonce
     * @param sign      sign
     * @param listener  监听器
     * @param context   上下文
     */
    protected abstract void startPay(String nonce, String sign, PayCallback listener, Context context);

    /**
     * Payload of the final payment result: code 0 with data on success, or code 1 with message on
     * failure.
     */
    public static class PayResult {
        int code;
        String message;
        String data;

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

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

    }

    /**
     * Gson fills this from the request arguments. buildResult reads only prepayId, nonce and sign
     * from it.
     */
    public static class PayData {
        String appId;
        String prepayId;
        String nonce;
        String sign;
        long timestamp;

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public String getNonce() {
            return nonce;
        }

        public void setNonce(String nonce) {
            this.nonce = nonce;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
