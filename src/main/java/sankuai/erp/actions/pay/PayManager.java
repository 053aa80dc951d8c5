/*
 * Runs a verification flow on the main thread. A pay call first passes the optional PayGate, then
 * a TokenFetchTask fetches a token config by type and stores it on the singleton. It then hands
 * over to a PayStartTask that opens a web dialog with a signed URL, and the dialog's result on
 * dismiss becomes onResult or onError on the caller's PayCallback. startPay prefetches the config
 * separately, and tokenConfig, lastRequestTime and requesting are shared state on the singleton.
 * lastRequestTime is a stamp, so only the newest request's response may store a config, and
 * setPayService must be called before startPay or either pay method.
 */
package sankuai.erp.actions.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.sankuai.erp.business.envdata.setting.OnlineBusiness;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.platform.util.ToastUtils;
import okhttp3.HttpUrl;

import core.utils.CollectionUtils;
import core.utils.HashUtils;
import core.utils.TagLogger;

import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.Response;

import sankuai.erp.actions.NullChecks;
import sankuai.erp.actions.R;

public final class PayManager {

    private static final String LOG_TAG = "PayManager";
    private static final PayManager INSTANCE = new PayManager();
    /**
     * Sentinel stored when a token response cannot be read. It is non-null, so hasTokenConfig
     * counts it as present and startPay stops fetching until clear(), while hasValidTokenConfig
     * reports false.
     */
    private static final TokenConfig EMPTY_CONFIG = new TokenConfig();

    //调起凭证PIGEON验证
    private static final String PIGEON_TAG = "checkpigeon";
    //调起凭证COUPON验证
    private static final String COUPON_TAG = "checkcoupon";
    private static final TagLogger logger = new TagLogger("cdw");

    /**
     * Null until a response stores one; PayStartTask reads it when it runs and uses it to build
     * the signed URL.
     */
    private TokenConfig tokenConfig = null;
    private ThirdPartyTokenApi payService;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * Stamp of the newest token request; callbacks compare their captured copy to it and drop
     * their result once it has moved. It is -1 after clear().
     */
    private long lastRequestTime = -1;
    private PayGate payGate = null;

    public PayManager() {
    }

    public static PayManager getInstance() {
        return INSTANCE;
    }

    /**
     * Resetting the stamp to -1 makes the captured stamp of any in-flight callback mismatch, so
     * its result is dropped. Releasing requesting lets startPay send again at once.
     */
    public void clear() {
        logger.log("PayManager.clear()");
        lastRequestTime = -1;
        tokenConfig = null;
        requesting.set(false);
    }


    private void setTokenConfig(TokenConfig config) {
        logger.log("setTokenConfig " + config + ":" + EMPTY_CONFIG);
        tokenConfig = config;
    }

    public PayManager setPayService(ThirdPartyTokenApi payService) {
        this.payService = payService;
        return this;
    }

    public PayManager setPayGate(PayGate payGate) {
        this.payGate = payGate;
        return this;
    }

    public boolean hasValidTokenConfig() {
        return tokenConfig != null && tokenConfig != EMPTY_CONFIG;
    }

    public void startPay() {
        if (!hasTokenConfig()) {
            NullChecks.checkNotNull(payService, "mPayActionService", "you must call initService before!");
            // The stamp moves only when a new request is sent, so an in-flight response stays
            // current.
            // getAndSet lets only one getToken call run at a time. The flag is released in both
            // callbacks and in clear().
            if (!requesting.getAndSet(true)) {
                lastRequestTime = System.currentTimeMillis();
                payService.getToken().enqueue(new TokenConfigCallback());
            }
        }
    }

    private boolean hasTokenConfig() {
        return tokenConfig != null;
    }

    private class TokenConfigCallback implements retrofit2.Callback<ApiResponse<TokenConfig>> {
        public long requestTime;

        public TokenConfigCallback() {
            // Captures the stamp that startPay set just before enqueueing.
            requestTime = lastRequestTime;
        }

        @Override
        public void onResponse(Call<ApiResponse<TokenConfig>> call, Response<ApiResponse<TokenConfig>> response) {
            logger.log("onResponse");
            try {
                ErpLog.trace(LOG_TAG, "GetTokenConfigFromNetCallback.onResponse " + response.body());
                // Example: startPay stamps 1000, then payWithCoupon stamps 1005 before this
                // response arrives; 1000 != 1005, so this result is discarded in favour of the
                // newer request.
                if (!hasTokenConfig() && requestTime == lastRequestTime) { //并发情况下
                    PayManager.getInstance().setTokenConfig(response.body().getData());
                }
            } catch (Exception e) {
                // A missing body makes getData throw, and the sentinel is then stored whatever the
                // stamp, which blocks further prefetches until clear().
                ErpLog.error(LOG_TAG, e);
                logger.log("GetTokenConfigFromNetCallback.UNSUPPORT ");
                PayManager.getInstance().setTokenConfig(EMPTY_CONFIG);
            }
            requesting.set(false);
        }

        @Override
        public void onFailure(Call<ApiResponse<TokenConfig>> call, Throwable t) {
            logger.log("onFailure");
            requesting.set(false);
        }
    }


    private boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public void payWithPigeon(Activity activity, final String orderId, final PayCallback callback) {
        NullChecks.checkNotNull(payService, "mPayActionService", "you must call initService before!");
        if (shouldProceed(callback)) {
            // Moving the stamp here makes any startPay response still in flight stale.
            lastRequestTime = System.currentTimeMillis();
            BasePayTask task = new PayStartTask(payService, callback, activity, orderId, PIGEON_TAG);
            // The fetch type is 3 here and 2 for coupons; PIGEON_TAG becomes the URL path segment.
            dispatchTask(new TokenFetchTask(task, 3));
        }
    }

    public void payWithCoupon(Activity activity, final String orderId, final PayCallback callback) {
        NullChecks.checkNotNull(payService, "mPayActionService", "you must call initService before!");
        if (shouldProceed(callback)) {
            lastRequestTime = System.currentTimeMillis();
            BasePayTask task = new PayStartTask(payService, callback, activity, orderId, COUPON_TAG);
            dispatchTask(new TokenFetchTask(task, 2));
        }
    }

    /**
     * On the main thread, run() can call the callback's onStart2 directly and the dialog can be
     * created there; off it, the task is posted to the main looper.
     */
    private void dispatchTask(BasePayTask task) {
        if (isMainThread()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    /**
     * Any exception while creating or loading the dialog is logged frame by frame and reported
     * through the task's notifyFailure, so the caller still gets onError.
     */
    private void showCouponDialog(Activity activity, String orderId, TokenConfig tokenConfig, BasePayTask callback, String path) {
        try {
            PayCouponDialog payDialog = new PayCouponDialog(activity);
            payDialog.loadUrlAndShow(buildCouponUrl(path, tokenConfig, orderId), callback);
        } catch (Exception e) {
            logger.log("showPayCouponDialog exception " + e);
            for (StackTraceElement element : e.getStackTrace()) {
                logger.log("--->" + element.getClassName() + "." + element.getMethodName() + "()");
            }
            if (callback != null) {
                callback.notifyFailure();
            }
        }
    }

    private String buildCouponUrl(String path, TokenConfig tokenConfig, String orderId) {
        // The same timestamp string goes into the query and into signRequest, so the sign matches
        // the parameters sent.
        String timestamp = String.valueOf(System.currentTimeMillis());
        return new HttpUrl.Builder().scheme("https").host("open-erp.example")
                .addPathSegment(path)
                .addQueryParameter("appAuthToken", tokenConfig.token)
                .addQueryParameter("eOrderId", orderId)
                .addQueryParameter("timestamp", timestamp)
                .addQueryParameter("sign", signRequest(orderId, timestamp, tokenConfig)).build().toString();
    }

    private String signRequest(String orderId, String timestamp, TokenConfig config) {
        // Hashes signKey followed by name/value pairs in fixed order: key K, token T, order 42 and
        // time 1700 give the input KappAuthTokenTeOrderId42timestamp1700.
        StringBuilder builder = new StringBuilder();
        builder.append(config.signKey);
        builder.append("appAuthToken").append(config.token);
        builder.append("eOrderId").append(orderId);
        builder.append("timestamp").append(timestamp);
        String sign = HashUtils.hash(builder.toString());
        ErpLog.info(LOG_TAG, "sign is " + sign);
        // An empty hash or one under 40 characters only triggers a toast; the value is still
        // returned and put in the URL.
        if (TextUtils.isEmpty(sign) || sign.length() < 40) {
            ToastUtils.showToast("参数错误，请重新打开验证页面");
        }
        return sign;
    }

    public static TagLogger getLogger() {
        return logger;
    }

    /**
     * Returns the sentinel itself, so callers can compare against it by reference as
     * hasValidTokenConfig does.
     */
    public static TokenConfig getDefaultConfig() {
        return EMPTY_CONFIG;
    }


    public interface PayCallback {
        void onStart2();

        void onError();

        void onResult(int couponAmount, Object orderCoupons);
    }

    private boolean shouldProceed(PayCallback callback) {
        // Proceeds when no gate is set; otherwise the gate decides.
        return payGate == null || payGate.allow();
    }

    public interface PayGate {
        boolean allow();
    }


    /**
     * Bound to the main looper, so a notify call made off the main thread is sent as a message and
     * delivered to the callback there. On the main thread the callback is called directly, and a
     * null callback is skipped.
     */
    public static abstract class BasePayTask extends Handler implements Runnable {
        protected static final int MSG_RETRY = 1;
        protected static final int MSG_SUCCESS = 2;
        protected static final int MSG_FAILURE = 3;
        protected ThirdPartyTokenApi payService;
        protected PayCallback callback;

        public BasePayTask(ThirdPartyTokenApi payService, PayCallback callback) {
            super(Looper.getMainLooper());
            this.payService = payService;
            this.callback = callback;
        }

        @Override
        public void dispatchMessage(Message msg) {
            // Codes outside 1 to 3 fall to default and do nothing here, which leaves them to
            // subclasses such as TokenFetchTask.
            switch (msg.what) {
                case MSG_SUCCESS:
                    logger.log("dispatchMessage " + msg);
                    notifySuccess(msg.arg1, msg.obj);
                    break;
                // MSG_RETRY is the code notifyStart uses to forward itself to the main thread.
                case MSG_RETRY:
                    notifyStart();
                    break;
                case MSG_FAILURE:
                    notifyFailure();
                default:
                    break;
            }
        }

        @Override
        public void run() {
            // Start is reported before the work begins, so onStart2 precedes any onResult or
            // onError.
            notifyStart();
            execute();
        }

        public abstract void execute();

        public final boolean isMainThread() {
            return Looper.myLooper() == Looper.getMainLooper();
        }

        public void notifyStart() {
            if (!isMainThread()) {
                sendEmptyMessage(MSG_RETRY);
            } else if (callback != null) {
                callback.onStart2();
            }
        }

        public void notifySuccess(int couponNumber, Object obj) {
            logger.log("performSuccess " + couponNumber + "," + obj + ",callback =" + callback);
            if (!isMainThread()) {
                Message msg = Message.obtain();
                msg.what = MSG_SUCCESS;
                msg.arg1 = couponNumber;
                msg.obj = obj;
                sendMessage(msg);
            } else {
                if (callback != null) {
                    callback.onResult(couponNumber, obj);
                }
            }
        }

        public void notifyFailure() {
            if (!isMainThread()) {
                sendEmptyMessage(MSG_FAILURE);
            } else if (callback != null) {
                callback.onError();
            }
        }

    }

    private static class PayStartTask extends BasePayTask {

        protected Activity activity;
        protected String orderId;
        protected String tag;

        public PayStartTask(ThirdPartyTokenApi payService, PayCallback callback, Activity activity,
                            String id, String tag) {
            super(payService, callback);
            this.activity = activity;
            this.orderId = id;
            this.tag = tag;
        }

        @Override
        public void execute() {
            // Read at run time, after TokenFetchTask has handled its response; null means nothing
            // was stored, for example when the body carried no data.
            TokenConfig config = PayManager.getInstance().tokenConfig;
            if (config == null) {
                notifyFailure();
            } else {
                // Passes itself as the dialog's task, so the dismiss result reaches this task's
                // callback.
                PayManager.getInstance().showCouponDialog(activity, orderId, config, PayStartTask.this, tag);
            }
        }
    }

    /**
     * Shares the parent's service and callback; the parent runs only after a response has been
     * handled without error.
     */
    static class TokenFetchTask extends BasePayTask implements retrofit2.Callback<ApiResponse<TokenConfig>> {
        /**
         * Lies outside the 1 to 3 range of BasePayTask, so super.dispatchMessage ignores it.
         */
        private static final int MSG_NEXT = 5;
        private long startTime;
        private BasePayTask parentTask;
        private int retryCount;

        public TokenFetchTask(BasePayTask parentTask, int retryCount) {
            super(parentTask.payService, parentTask.callback);
            this.parentTask = parentTask;
            this.retryCount = retryCount;
        }

        @Override
        public void dispatchMessage(Message msg) {
            // The shared codes are handled first; for MSG_NEXT the parent's execute runs on the
            // main looper rather than its run, so onStart2 fires only once.
            super.dispatchMessage(msg);
            if (msg.what == MSG_NEXT) {
                if (parentTask != null) {
                    parentTask.execute();
                }
            }
        }

        @Override
        public void execute() {
            // Captures the stamp set by the pay call that created this task.
            startTime = PayManager.getInstance().lastRequestTime;
            // retryCount is passed as the argument of getTokenByType.
            payService.getTokenByType(retryCount).enqueue(this);
        }

        @Override
        public void onResponse(Call<ApiResponse<TokenConfig>> call, Response<ApiResponse<TokenConfig>> response) {
            logger.log("onResponse " + response);
            try {
                ErpLog.trace(LOG_TAG, "response.body() = " + response.body());
                // When a newer pay call has moved the stamp, this response is not stored, yet
                // MSG_NEXT is still sent and the parent uses whatever config is stored.
                if (startTime == PayManager.getInstance().lastRequestTime) {
                    PayManager.getInstance().setTokenConfig(response.body().getData());
                }
                sendEmptyMessage(MSG_NEXT);
            } catch (Exception e) {
                logger.log("onResponse Exception " + e);
                logger.log("UNSUPPORT ");
                PayManager.getInstance().setTokenConfig(EMPTY_CONFIG);
                notifyFailure();
            }
        }

        @Override
        public void onFailure(Call<ApiResponse<TokenConfig>> call, Throwable t) {
            logger.log("onFailure " + t);
            // A network failure leaves the stored config untouched and skips the parent.
            notifyFailure();
        }
    }

    private static class PayCouponDialog extends AlertDialog implements View.OnClickListener {

        private PayWebView webView;
        private View contentView;
        private View closeButton;

        private BasePayTask callback;

        public PayCouponDialog(Context context) {
            super(context);
            // Not cancelable, so the back key cannot close it; the close button goes through
            // dismiss, which is where the outcome is reported.
            setCancelable(false);
            // Inflated in the constructor so the web view exists for loadUrlAndShow, which runs
            // before onCreate attaches the view.
            contentView = View.inflate(context, R.layout.pay_dialog_layout, null);
            webView = contentView.findViewById(R.id.safe_web_view);
            closeButton = contentView.findViewById(R.id.close);
            closeButton.setOnClickListener(this);
        }

        public void loadUrlAndShow(String url, BasePayTask callback) {
            // With a null task the dialog is never shown, so dismiss never runs without a task.
            if (callback != null) {
                ErpLog.trace(LOG_TAG, "loadUrlAndShow url is " + url);
                webView.loadUrl(url);
                this.callback = callback;
                show();
            }

        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(contentView);
        }

        @Override
        public void show() {
            // Keeps an already visible dialog from being shown again.
            if (!isShowing()) {
                super.show();
            }
        }

        @Override
        public void onClick(View v) {
            dismiss();
        }

        @Override
        public void dismiss() {
            super.dismiss();
            // The web view's result is read after closing: none gives onError, codes give
            // notifySuccess with an amount, and an empty code list gives onResult(0, null).
            OnlineBusiness.OnlineBusinessResult result = webView.getResult();
            if (result == null) {
                callback.notifyFailure();
            } else if (CollectionUtils.sizeOf(result.getCodes()) > 0) {
                // Amount in hundredths: dealValue 12.5 with 2 codes gives 12.5*100*2 = 2500, and
                // the cast drops any fraction.
                int amount = (int) (result.getDealValue() * 100f * result.getCodes().size());
                callback.notifySuccess(amount, result);
            } else {
                callback.notifySuccess(0, null);
            }
        }
    }
}
