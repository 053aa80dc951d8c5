/*
 * Wraps the action-dialog builder in sankuai.erp.actions.views.DialogHelper with fixed titles,
 * labels and listeners for the scan, connect, unbind and membership prompts. Each show method
 * resolves its strings from the Context, picks a listener and passes everything, with a per-dialog
 * tag, to showActionDialog. RetryClickListener adapts one of three caller interfaces to
 * DialogInterface.OnClickListener and picks which callback to run from the pressed button code.
 * The shared dismissListener only closes the dialog.
 */
package com.sankuai.erp.waiter.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;


/**
 * Builds the app's action dialogs on sankuai.erp.actions.views.DialogHelper. Every listener defined here dismisses its
 * dialog before doing anything else.
 */
public class DialogHelper {
    /**
     * Redirect handle for this class's PatchProxy checks; each nested listener class has its own.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * One stateless instance shared by every dialog that needs a close-only button; the static
     * block below creates it.
     */
    private static final DismissClickListener dismissListener;

    /**
     * Single-action callback used by the connect-success, unbind and membership-logout dialogs.
     */
    public interface ActionCallback {
        void onActionDialogCallback();
    }

    /**
     * Two outcomes for the connect-disabled dialog: onInputIp when the pressed button code is 3,
     * and onRetryConnect for any other code.
     */
    public interface ConnectRetryListener {
        void onInputIp();

        void onRetryConnect();
    }

    /**
     * The same split as ConnectRetryListener, for the not-found dialog: code 3 calls onInputIp and
     * any other code calls onRetryScan.
     */
    public interface ScanRetryListener {
        void onInputIp();

        void onRetryScan();
    }

    /**
     * Closes the dialog and does nothing else; the unbind and membership-logout dialogs use it for
     * their cancel buttons.
     */
    private static class DismissClickListener implements DialogInterface.OnClickListener {
        public static ChangeQuickRedirect patchRedirect;

        public DismissClickListener() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "a9e86a21610b674f2a27f55d05bf4e93", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a9e86a21610b674f2a27f55d05bf4e93", new Class[0], Void.TYPE);
            }
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            // which is boxed for the dispatcher's Object array, and Integer.TYPE keeps the
            // declared parameter type.
            if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, patchRedirect, false, "8496b965f10f3f5f2ea99ba3ecfb7232", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, patchRedirect, false, "8496b965f10f3f5f2ea99ba3ecfb7232", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            } else {
                dialogInterface.dismiss();
            }
        }
    }

    /**
     * Adapter that holds at most one of the three caller interfaces, depending on which
     * constructor ran.
     */
    private static class RetryClickListener implements DialogInterface.OnClickListener {
        public static ChangeQuickRedirect patchRedirect;
        private ActionCallback actionListener;
        private ConnectRetryListener connectListener;
        private ScanRetryListener scanListener;

        /**
         * There is one overload per caller interface, so passing a bare null literal would be
         * ambiguous at compile time; callers pass a typed reference.
         */
        public RetryClickListener(ScanRetryListener scanRetryListener) {
            if (PatchProxy.isSupportConstructor(new Object[]{scanRetryListener}, this, patchRedirect, false, "1add7bb4106164979ddc3867233b13ca", new Class[]{ScanRetryListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{scanRetryListener}, this, patchRedirect, false, "1add7bb4106164979ddc3867233b13ca", new Class[]{ScanRetryListener.class}, Void.TYPE);
                return;
            }
            // Each constructor clears all three fields and then sets only the one it was given. At
            // most one branch in onClick can fire, and a null argument leaves the click doing
            // nothing but dismiss.
            this.scanListener = null;
            this.connectListener = null;
            this.actionListener = null;
            this.scanListener = scanRetryListener;
        }

        public RetryClickListener(ConnectRetryListener connectRetryListener) {
            if (PatchProxy.isSupportConstructor(new Object[]{connectRetryListener}, this, patchRedirect, false, "7c375026df891b5e420129c2df5a2039", new Class[]{ConnectRetryListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{connectRetryListener}, this, patchRedirect, false, "7c375026df891b5e420129c2df5a2039", new Class[]{ConnectRetryListener.class}, Void.TYPE);
                return;
            }
            this.scanListener = null;
            this.connectListener = null;
            this.actionListener = null;
            this.connectListener = connectRetryListener;
        }

        public RetryClickListener(ActionCallback actionCallback) {
            if (PatchProxy.isSupportConstructor(new Object[]{actionCallback}, this, patchRedirect, false, "4b411319005fee23c06f360c61e2c2d4", new Class[]{ActionCallback.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{actionCallback}, this, patchRedirect, false, "4b411319005fee23c06f360c61e2c2d4", new Class[]{ActionCallback.class}, Void.TYPE);
                return;
            }
            this.scanListener = null;
            this.connectListener = null;
            this.actionListener = null;
            this.actionListener = actionCallback;
        }

        /**
         * which is the button code the dialog reports. Only the value 3 is treated specially, and
         * only by the scan and connect listeners.
         */
        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, patchRedirect, false, "cb2992899090c93d74db33d490c8beef", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, patchRedirect, false, "cb2992899090c93d74db33d490c8beef", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            dialogInterface.dismiss();
            // The three checks are separate ifs, but the constructors let only one field be
            // non-null. For the not-found dialog, which == 3 calls onInputIp, while -1 or any
            // other value calls onRetryScan.
            if (this.scanListener != null) {
                if (which != 3) {
                    this.scanListener.onRetryScan();
                } else {
                    this.scanListener.onInputIp();
                }
            }
            if (this.connectListener != null) {
                if (which != 3) {
                    this.connectListener.onRetryConnect();
                } else {
                    this.connectListener.onInputIp();
                }
            }
            // The action callback ignores which button was pressed; every click routed here calls
            // it.
            if (this.actionListener != null) {
                this.actionListener.onActionDialogCallback();
            }
        }
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "339f3690b2c0d2b0357ee4c11c080cff", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "339f3690b2c0d2b0357ee4c11c080cff", new Class[0], Void.TYPE);
            // The final field must be assigned on both paths, so the redirected path sets it to
            // null.
            dismissListener = null;
        } else {
            dismissListener = new DismissClickListener();
        }
    }

    public DialogHelper() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "6ffa40cc62f6f15a6309193db63aeac1", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6ffa40cc62f6f15a6309193db63aeac1", new Class[0], Void.TYPE);
        }
    }

    public static void showNotFoundDialog(Context context, FragmentManager fragmentManager, ScanRetryListener scanRetryListener) {
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager, scanRetryListener}, null, patchRedirect, true, "69adde93c2518aa89552e8cd05b868ed", new Class[]{Context.class, FragmentManager.class, ScanRetryListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager, scanRetryListener}, null, patchRedirect, true, "69adde93c2518aa89552e8cd05b868ed", new Class[]{Context.class, FragmentManager.class, ScanRetryListener.class}, Void.TYPE);
            return;
        }
        RetryClickListener retryClickListener = new RetryClickListener(scanRetryListener);
        // The retry and input-IP labels fill the second and third label slots, and the same
        // listener fills the last two listener slots. Both buttons therefore reach
        // RetryClickListener, and the button code alone chooses between onRetryScan and onInputIp.
        sankuai.erp.actions.views.DialogHelper.showActionDialog(fragmentManager, "NotFoundDialog", context.getString(R.string.w_scan_notfound_dialog_title), context.getString(R.string.w_scan_notfound_dialog_message), null, context.getString(R.string.w_dialog_retry), context.getString(R.string.w_scan_notfound_dialog_inputip), false, null, retryClickListener, retryClickListener);
    }

    public static void showConnectDisableDialog(Context context, FragmentManager fragmentManager, String title, ConnectRetryListener connectRetryListener) {
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager, title, connectRetryListener}, null, patchRedirect, true, "ed1a6e26e85937e24f9e1144b322227b", new Class[]{Context.class, FragmentManager.class, String.class, ConnectRetryListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager, title, connectRetryListener}, null, patchRedirect, true, "ed1a6e26e85937e24f9e1144b322227b", new Class[]{Context.class, FragmentManager.class, String.class, ConnectRetryListener.class}, Void.TYPE);
            return;
        }
        // A new listener is built on every call, so each dialog keeps the caller listener it was
        // opened with. The layout matches showNotFoundDialog, and the message reuses the not-found
        // message resource.
        RetryClickListener retryClickListener = new RetryClickListener(connectRetryListener);
        sankuai.erp.actions.views.DialogHelper.showActionDialog(fragmentManager, "ConnectDisable", title, context.getString(R.string.w_scan_notfound_dialog_message), null, context.getString(R.string.w_dialog_retry), context.getString(R.string.w_scan_notfound_dialog_inputip), false, null, retryClickListener, retryClickListener);
    }

    public static void showConnectSuccessDialog(Context context, FragmentManager fragmentManager, String poiName, ActionCallback actionCallback) {
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager, poiName, actionCallback}, null, patchRedirect, true, "15807d4b9e312abc538a980a8de74925", new Class[]{Context.class, FragmentManager.class, String.class, ActionCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager, poiName, actionCallback}, null, patchRedirect, true, "15807d4b9e312abc538a980a8de74925", new Class[]{Context.class, FragmentManager.class, String.class, ActionCallback.class}, Void.TYPE);
            return;
        }
        RetryClickListener retryClickListener = new RetryClickListener(actionCallback);
        // The title resource takes poiName as its format argument. Only one label and one listener are
        // given, so every press calls the callback.
        sankuai.erp.actions.views.DialogHelper.showActionDialog(fragmentManager, "ConnectSuccess", context.getString(R.string.w_scan_connect_dialog_success_title, poiName), null, null, context.getString(R.string.w_dialog_login), null, false, null, retryClickListener, null);
    }

    public static void showConnectPosFailDialog(Context context, FragmentManager fragmentManager) {
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager}, null, patchRedirect, true, "8f7e5c58fe1e463cfcc4b068f8f2ba50", new Class[]{Context.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager}, null, patchRedirect, true, "8f7e5c58fe1e463cfcc4b068f8f2ba50", new Class[]{Context.class, FragmentManager.class}, Void.TYPE);
        } else {
            // Information-only dialog with one acknowledge label; no listener from this class is
            // attached.
            sankuai.erp.actions.views.DialogHelper.showActionDialog(fragmentManager, "ConnectPosFail", context.getString(R.string.w_dialog_ip_error_title), context.getString(R.string.w_dialog_ip_error_message), context.getString(R.string.w_dialog_know), null, null, true, null, null, null);
        }
    }

    public static void showUnbindDialog(Context context, FragmentManager fragmentManager, String title, ActionCallback actionCallback) {
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager, title, actionCallback}, null, patchRedirect, true, "b801db4349a7aba6a8219fd3388589eb", new Class[]{Context.class, FragmentManager.class, String.class, ActionCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager, title, actionCallback}, null, patchRedirect, true, "b801db4349a7aba6a8219fd3388589eb", new Class[]{Context.class, FragmentManager.class, String.class, ActionCallback.class}, Void.TYPE);
            return;
        }
        RetryClickListener retryClickListener = new RetryClickListener(actionCallback);
        // Labels and listeners line up by position: the unbind label with the callback listener
        // and the cancel label with the shared dismissListener. The caller supplies the title, and
        // no message text is passed.
        sankuai.erp.actions.views.DialogHelper.showActionDialog(fragmentManager, "UnBindConnect", title, null, context.getString(R.string.w_dialog_unbind), context.getString(R.string.dialog_cancel), null, true, retryClickListener, dismissListener, null);
    }

    public static void showVipLogoutDialog(Context context, FragmentManager fragmentManager, ActionCallback actionCallback) {
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager, actionCallback}, null, patchRedirect, true, "efc4768e37230260b3d458a0170b3596", new Class[]{Context.class, FragmentManager.class, ActionCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager, actionCallback}, null, patchRedirect, true, "efc4768e37230260b3d458a0170b3596", new Class[]{Context.class, FragmentManager.class, ActionCallback.class}, Void.TYPE);
            return;
        }
        RetryClickListener retryClickListener = new RetryClickListener(actionCallback);
        // Same button layout as showUnbindDialog, with confirm and cancel labels and a fixed title
        // resource, but it passes false in the boolean slot where the unbind dialog passes true.
        sankuai.erp.actions.views.DialogHelper.showActionDialog(fragmentManager, "vip_info", context.getString(R.string.checkout_confirm_crm_logout), null, context.getString(R.string.confirm), context.getString(R.string.cancel), null, false, retryClickListener, dismissListener, null);
    }

    public static void showVipVerifyFailedDialog(Context context, FragmentManager fragmentManager, String title, String message) {
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager, title, message}, null, patchRedirect, true, "96069d461a554ae6ce58428a93fabd03", new Class[]{Context.class, FragmentManager.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager, title, message}, null, patchRedirect, true, "96069d461a554ae6ce58428a93fabd03", new Class[]{Context.class, FragmentManager.class, String.class, String.class}, Void.TYPE);
        } else {
            // Like showConnectPosFailDialog, but the caller supplies both title and message; no
            // listener from this class is attached.
            sankuai.erp.actions.views.DialogHelper.showActionDialog(fragmentManager, "vipVerifyFailed", title, message, context.getString(R.string.w_dialog_know), null, null, true, null, null, null);
        }
    }
}
