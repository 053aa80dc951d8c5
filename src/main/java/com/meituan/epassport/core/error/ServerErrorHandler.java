/*
 * Reacts to ServerException error codes, but only while the owning activity is alive. Code 1001
 * rewrites the exception's message, 1006 and 2015 open the locked-account dialog with different
 * templates, and 1007 opens the no-phone dialog. Any other code is ignored. A single lazily
 * created instance is reached through getInstance.
 */
package com.meituan.epassport.core.error;

import android.os.Build;

import com.meituan.epassport.R;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.core.basis.LoadingView;
import com.meituan.epassport.core.controller.extra.LoginFlags;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.theme.ThemeConfig;

public class ServerErrorHandler {

    private static class InstanceHolder {
        static ServerErrorHandler instance = new ServerErrorHandler();
    }

    /**
     * Public and static; every 1001 error sets it to whether the account hint was not shown, and
     * other codes leave it unchanged.
     */
    public static boolean accountMessageUsed = false;

    public static ServerErrorHandler getInstance() {
        return InstanceHolder.instance;
    }

    public boolean isServerException(Throwable e) {
        return e instanceof ServerException;
    }

    public void handleServerException(LoadingView<?> loadingView, ServerException e) {
        if (!isActivityAlive(loadingView) || e == null) {
            return;
        }

        switch (e.getErrorCode()) {
            case 1001:
                String message;
                // The longer message naming the merchant number needs bit 10 of the mode, a
                // nonzero part type and the theme's auto-dismiss switch; for example bit 10 set,
                // part type 1 and auto-dismiss off give the short message while accountMessageUsed
                // becomes false.
                if (shouldShowAccountHint(loadingView) && ThemeConfig.INSTANCE.isAutoDismiss()) {
                    message = "商户编号、账号或密码错误";
                } else {
                    message = "账号或密码错误.";
                }
                accountMessageUsed = !shouldShowAccountHint(loadingView);
                e.setMessage(message);
                break;
            case 1006:
                AccountDialogs.showLockedDialog(e.getErrorMsg(), R.string.weak_pwd_call_service_to_unlock, loadingView.getOwnerFragmentManager(), loadingView.getActivity());
                break;
            case 2015:
                AccountDialogs.showLockedDialog(e.getErrorMsg(), R.string.account_risk_call_service_to_unlock, loadingView.getOwnerFragmentManager(), loadingView.getActivity());
                break;
            case 1007:
                AccountDialogs.showNoPhoneBindDialog(loadingView.getOwnerFragmentManager());
                break;
            default:
                break;
        }
    }

    private boolean shouldShowAccountHint(LoadingView<?> loadingView) {
        // isNotLocalMode is negated, so this needs bit 10 of mode() set; otherwise it is false
        // without reading the account params.
        return !LoginFlags.isNotLocalMode(loadingView.mode()) ?
                AccountGlobal.INSTANCE.getAccountParams().getPartType() != 0 : false;
    }

    private boolean isActivityAlive(LoadingView<?> loadingView) {
        boolean result;
        // Activity.isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices are
        // checked only for finishing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            result = loadingView != null && loadingView.getActivity() != null && !loadingView.getActivity().isFinishing();
        } else {
            result = loadingView != null && loadingView.getActivity() != null && !loadingView.getActivity().isFinishing()
                    && !loadingView.getActivity().isDestroyed();

        }
        return result;
    }
}
