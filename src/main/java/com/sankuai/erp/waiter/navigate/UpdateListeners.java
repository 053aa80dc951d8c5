/*
 * Callbacks for the platform's update check and update dialog that turn their outcomes into RxBus
 * events. UpdateCheckListener sets the static WaiterApplication.isDebugMode flag, true on cancel
 * or confirm and false when the check finishes. It then posts an RxSoftwareUpdateEvent, after the
 * flag is already set. UpdateDialogListener ignores cancel and background and posts an RxExitEvent
 * only when a silent install is requested. Every non-empty callback and constructor first checks
 * PatchProxy for a runtime patch.
 */
package com.sankuai.erp.waiter.navigate;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.upgrade.UpdateChecker;
import com.sankuai.erp.platform.component.upgrade.UpdateDialog;
import com.sankuai.erp.waiter.WaiterApplication;
import com.sankuai.erp.waiter.scanorder.rxbus.RxBus;
import com.sankuai.erp.waiter.scanorder.rxbus.RxEvents;

/**
 * Only groups the two listener classes and holds no state of its own.
 */
public class UpdateListeners {

    public static class UpdateDialogListener implements UpdateDialog.UpdateDialogCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        public UpdateDialogListener() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "4aa4aad1653bc003a92a24a6a2000d78", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4aa4aad1653bc003a92a24a6a2000d78", new Class[0], Void.TYPE);
            }
        }

        /**
         * Cancelling the dialog and sending it to the background have no effect here.
         */
        @Override
        public void onCancel() {
        }

        @Override
        public void onBackground() {
        }

        @Override
        public void onInstallRequested(boolean requestSilentInstall) {
            // For the patch dispatch the boolean is boxed as a Byte, 1 for true and 0 for false.
            if (PatchProxy.isSupport(new Object[]{new Byte(requestSilentInstall ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ab078b5ed82ebc4ed9c40435e1b2dc65", new Class[]{Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(requestSilentInstall ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ab078b5ed82ebc4ed9c40435e1b2dc65", new Class[]{Boolean.TYPE}, Void.TYPE);
            } else if (requestSilentInstall) {
                // Only a silent install posts the exit event; a normal install request posts
                // nothing.
                RxBus.getInstance().post(new RxEvents.RxExitEvent());
            }
        }
    }

    public static class UpdateCheckListener implements UpdateChecker.UpdateCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        public UpdateCheckListener() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "c676a9bea2627cee18e2a38f0727c4fc", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c676a9bea2627cee18e2a38f0727c4fc", new Class[0], Void.TYPE);
            }
        }

        @Override
        public void onCancel() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e340e6a0ae30835a65c623da8ffd2492", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e340e6a0ae30835a65c623da8ffd2492", new Class[0], Void.TYPE);
                return;
            }
            // The shared static flag is set before posting, so a subscriber reacting to the event
            // reads true.
            WaiterApplication.isDebugMode = true;
            RxBus.getInstance().post(new RxEvents.RxSoftwareUpdateEvent());
        }

        @Override
        public void onConfirm() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd113eecf7beadccde9ed3c043e74060", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd113eecf7beadccde9ed3c043e74060", new Class[0], Void.TYPE);
                return;
            }
            // Same effect as onCancel: the flag becomes true, then the event is posted.
            WaiterApplication.isDebugMode = true;
            RxBus.getInstance().post(new RxEvents.RxSoftwareUpdateEvent());
        }

        @Override
        public void onCheckFinished() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4dbcbf59715485a8e5f3096aa4001088", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4dbcbf59715485a8e5f3096aa4001088", new Class[0], Void.TYPE);
                return;
            }
            // The only path that clears the flag. All three callbacks post the same event type, so
            // subscribers can tell them apart only through the flag.
            WaiterApplication.isDebugMode = false;
            RxBus.getInstance().post(new RxEvents.RxSoftwareUpdateEvent());
        }
    }

}
