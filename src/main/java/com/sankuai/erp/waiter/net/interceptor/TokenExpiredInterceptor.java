/*
 * An OkHttp interceptor that checks each response for a business error code of 401. On a match it
 * logs the request and sends the user, logged out, back to the welcome screen. The check runs on
 * the network thread after the request completes. The logout work is one reusable LogoutTask
 * posted to a main-thread Handler that is created lazily. Any pending copy is removed before
 * reposting, so a burst of 401 responses before the task runs leads to a single logout. The
 * response is passed back unchanged.
 */
package com.sankuai.erp.waiter.net.interceptor;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.login.LoginActivity;
import com.sankuai.erp.waiter.scanbind.WaiterBindManager;
import com.sankuai.erp.waiter.splash.WelComeActivity;
import com.sankuai.erp.waiter.util.ActivityTracker;
import com.sankuai.erp.waiter.util.NetUtil;
import com.sankuai.erp.waiter.widget.ToastUtils;

import java.io.IOException;
import java.text.MessageFormat;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 检查登录过期的拦截器
 */
public class TokenExpiredInterceptor implements Interceptor {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Compared with the errorCode parsed from the response body, not with the HTTP status line.
     */
    private static final int UNAUTHORIZED_CODE = 401;
    /**
     * Also serves as the Intent extra key marking a launch caused by token expiry; the static
     * block sets it to the class's simple name.
     */
    public static String TAG;
    private Handler handler;
    /**
     * A single instance per interceptor, so removeCallbacks in redirectToLogin can find and drop a
     * pending post of the same object.
     */
    private LogoutTask logoutTask;

    static {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "4b4c6a67558a86a4bc4af9c249e56b31", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "4b4c6a67558a86a4bc4af9c249e56b31", new Class[0], Void.TYPE);
        } else {
            TAG = TokenExpiredInterceptor.class.getSimpleName();
        }
    }

    private class LogoutTask implements Runnable {
        public static ChangeQuickRedirect quickRedirect;

        public LogoutTask() {
            if (PatchProxy.isSupportConstructor(new Object[]{TokenExpiredInterceptor.this}, this, quickRedirect, false, "4b04a61fc863e3683744c96c269bf3b1", new Class[]{TokenExpiredInterceptor.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TokenExpiredInterceptor.this}, this, quickRedirect, false, "4b04a61fc863e3683744c96c269bf3b1", new Class[]{TokenExpiredInterceptor.class}, Void.TYPE);
            }
        }

        /**
         * Runs on the main thread. The toast always appears, but logout and redirect happen only
         * when a current activity is tracked and it is not a LoginActivity, so a 401 received on
         * the login screen does not restart the flow.
         */
        @Override
        public void run() {
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "0c4ee80328cdc7321606d98e21523320", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "0c4ee80328cdc7321606d98e21523320", new Class[0], Void.TYPE);
                return;
            }
            ToastUtils.showToast(R.string.login_token_timeout_msg);
            Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
            if (currentActivity != null && TokenExpiredInterceptor.canRedirect(TokenExpiredInterceptor.this, currentActivity)) {
                WaiterBindManager.getInstance().logout();
                Intent intent = new Intent(currentActivity, WelComeActivity.class);
                intent.putExtra(TokenExpiredInterceptor.TAG, true);
                // FLAG_ACTIVITY_CLEAR_TASK only takes effect with FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                currentActivity.startActivity(intent);
                // Finishing the launching activity together with the clear-task flag leaves the
                // welcome screen as the only activity of the new task.
                currentActivity.finish();
            }
        }
    }

    public TokenExpiredInterceptor() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, quickRedirect, false, "a59c93712a978ff92f22eb36842b7c27", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "a59c93712a978ff92f22eb36842b7c27", new Class[0], Void.TYPE);
        } else {
            this.logoutTask = new LogoutTask();
        }
    }

    /**
     * A static bridge that lets the inner LogoutTask reach the outer instance's private
     * isNotLoginActivity check.
     */
    public static boolean canRedirect(TokenExpiredInterceptor interceptor, Activity activity) {
        return interceptor.isNotLoginActivity(activity);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (PatchProxy.isSupport(new Object[]{chain}, this, quickRedirect, false, "0bad61c56705b861db8a7c124cab05b7", new Class[]{Chain.class}, Response.class)) {
            return (Response) PatchProxy.accessDispatch(new Object[]{chain}, this, quickRedirect, false, "0bad61c56705b861db8a7c124cab05b7", new Class[]{Chain.class}, Response.class);
        }
        Request request = chain.request();
        Response proceed = chain.proceed(request);
        checkTokenExpired(proceed, request);
        return proceed;
    }

    private void checkTokenExpired(Response response, Request request) {
        if (PatchProxy.isSupport(new Object[]{response, request}, this, quickRedirect, false, "8089a26983e4e25d63b22363e239783e", new Class[]{Response.class, Request.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response, request}, this, quickRedirect, false, "8089a26983e4e25d63b22363e239783e", new Class[]{Response.class, Request.class}, Void.TYPE);
            return;
        }
        try {
            // Parsing or reading the code may throw on an unexpected body. Such exceptions are
            // logged with the HTTP status and ignored, so this check never turns a response into a
            // failed call.
            if (NetUtil.parseResponse(response).getErrorCode() == UNAUTHORIZED_CODE) {
                ErpLog.error(TAG, "[Request] = " + request.toString());
                redirectToLogin();
            }
        } catch (Exception e) {
            ErpLog.error(TAG, MessageFormat.format("code: {0} exception: {1}", new Object[]{Integer.valueOf(response.code()), e.getMessage()}));
        }
    }

    private void redirectToLogin() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "c8155200d0f7782a304128174eb67a4a", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "c8155200d0f7782a304128174eb67a4a", new Class[0], Void.TYPE);
            return;
        }
        // Locked because OkHttp can run intercept on several threads at once. Without the lock,
        // two threads could each create a Handler, or interleave their remove and post calls.
        synchronized (this) {
            if (this.handler == null) {
                this.handler = new Handler(Looper.getMainLooper());
            }
            // Removing before posting keeps at most one LogoutTask pending: three 401 replies that
            // arrive before the main thread runs the task produce one toast and one redirect.
            this.handler.removeCallbacks(this.logoutTask);
            this.handler.post(this.logoutTask);
        }
    }

    private boolean isNotLoginActivity(Activity activity) {
        // XOR with true negates the instanceof test, so a LoginActivity gives false and any other
        // activity gives true.
        return true ^ (activity instanceof LoginActivity);
    }
}
