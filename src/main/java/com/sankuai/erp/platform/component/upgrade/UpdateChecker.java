/*
 * Runs an in-app update check by adding a view-less UpdateChecker fragment to a FragmentManager,
 * which starts the check once its activity is created. The static entry points store the caller's
 * UpdateCallback and UpdateDialog callback in static fields, then commit the fragment with the
 * manual flag in its arguments. When UpdateManager reports success, the fragment shows an
 * AlertDialog built from UpdateInfoStore values, whose confirm button opens an UpdateDialog. On
 * error, a manual check shows a toast and the callback gets onCheckFinished. Most methods first
 * ask PatchProxy whether changeQuickRedirect holds a replacement; if so, they dispatch to it and
 * skip their own body.
 */
package com.sankuai.erp.platform.component.upgrade;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.ui.QueryProgressDialog;

/**
 * 应用内更新检查，从App或者指定的Fragment进入
 */
public class UpdateChecker extends Fragment {
    /**
     * Bundle key under which startUpdateCheck stores the manual flag and onActivityCreated reads
     * it back.
     */
    private static final String MANUAL_KEY = "manual_key";
    /**
     * True when the user started the check; only then is the progress dialog shown and dismissed
     * and a failure toast shown.
     */
    private boolean manualCheck;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so it is shared by every instance and replaced by each startUpdateCheck call,
     * including with null.
     */
    private static UpdateCallback callback;//更新请求的回调

    /**
     * Shown code calls onConfirm from the update button, onCancel from the cancel button, and
     * onCheckFinished only when the check fails.
     */
    public interface UpdateCallback {

        void onCancel();

        void onConfirm();

        void onCheckFinished();
    }

    /**
     * The public no-argument constructor lets the framework recreate the fragment; its body holds
     * nothing but the PatchProxy dispatch.
     */
    public UpdateChecker() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "1bfc4bcfeacb39d9cf6d38ebc77e4c86", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1bfc4bcfeacb39d9cf6d38ebc77e4c86", new Class[0], Void.TYPE);
        }
    }

    public static UpdateCallback getCallback() {
        return callback;
    }

    /**
     * Static accessor used from the anonymous listener in checkForUpdates to read this instance's
     * flag.
     */
    public static boolean isManualCheck(UpdateChecker updateChecker) {
        return updateChecker.manualCheck;
    }

    /**
     * Static like callback and overwritten on each startUpdateCheck; handed to the UpdateDialog
     * when the user confirms.
     */
    private static UpdateDialog.UpdateDialogCallback dialogCallback;

    public static UpdateDialog.UpdateDialogCallback getDialogCallback() {
        return dialogCallback;
    }

    /**
     * Lets the anonymous listener reach the private showUpdateDialog.
     */
    public static void invokeShowUpdateDialog(UpdateChecker updateChecker) {
        updateChecker.showUpdateDialog();
    }

    /**
     * 检查更新
     */
    public static void checkForUpdateInActivity(boolean manualCheck, FragmentActivity fragmentActivity) {
        // When PatchProxy reports a replacement for this method, the call and its boolean
        // argument, boxed as a Byte of 1 or 0, go to the replacement instead.
        if (PatchProxy.isSupport(new Object[]{new Byte(manualCheck ? (byte) 1 : (byte) 0), fragmentActivity}, null, changeQuickRedirect, true, "0b0645e51bf5c80b89ba22eb38993ee8", new Class[]{boolean.class, FragmentActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(manualCheck ? (byte) 1 : (byte) 0), fragmentActivity}, null, changeQuickRedirect, true, "0b0645e51bf5c80b89ba22eb38993ee8", new Class[]{boolean.class, FragmentActivity.class}, Void.TYPE);
        } else {
            // Passes a null UpdateCallback, which clears any callback left by an earlier call.
            checkForUpdateInManager(manualCheck, fragmentActivity.getSupportFragmentManager(), null);
        }
    }

    public static void checkForUpdateInManager(boolean manualCheck, FragmentManager fragmentManager, UpdateCallback cb) {
        if (PatchProxy.isSupport(new Object[]{new Byte(manualCheck ? (byte) 1 : (byte) 0), fragmentManager, cb}, null, changeQuickRedirect, true, "856667762b22f0a1b92933a0ad30d155", new Class[]{boolean.class, FragmentManager.class, UpdateCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(manualCheck ? (byte) 1 : (byte) 0), fragmentManager, cb}, null, changeQuickRedirect, true, "856667762b22f0a1b92933a0ad30d155", new Class[]{boolean.class, FragmentManager.class, UpdateCallback.class}, Void.TYPE);
        } else {
            // Passes a null dialog callback, so the UpdateDialog later gets null too.
            startUpdateCheck(manualCheck, fragmentManager, cb, null);
        }
    }

    public static void startUpdateCheck(boolean manualCheck, FragmentManager fragmentManager, UpdateCallback cb, UpdateDialog.UpdateDialogCallback dialogCb) {
        if (PatchProxy.isSupport(new Object[]{new Byte(manualCheck ? (byte) 1 : (byte) 0), fragmentManager, cb, dialogCb}, null, changeQuickRedirect, true, "a2d5cb596d6cbd73b867d8b8ad91f50f", new Class[]{boolean.class, FragmentManager.class, UpdateCallback.class, UpdateDialog.UpdateDialogCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(manualCheck ? (byte) 1 : (byte) 0), fragmentManager, cb, dialogCb}, null, changeQuickRedirect, true, "a2d5cb596d6cbd73b867d8b8ad91f50f", new Class[]{boolean.class, FragmentManager.class, UpdateCallback.class, UpdateDialog.UpdateDialogCallback.class}, Void.TYPE);
        } else {
            // Both statics are set before the fragment is added, so the listeners read the values
            // of the latest call.
            callback = cb;
            dialogCallback = dialogCb;
            // A new fragment is added on every call, so two calls run two checks.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            UpdateChecker checker = new UpdateChecker();
            Bundle bundle = new Bundle();
            bundle.putBoolean(MANUAL_KEY, manualCheck);
            checker.setArguments(bundle);
            // Added with no container and no tag; commitAllowingStateLoss lets the commit go
            // through even after the activity has saved its state.
            transaction.add(checker, null).commitAllowingStateLoss();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "eaa698845466e85b440fdc1c24979ba8", new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "eaa698845466e85b440fdc1c24979ba8", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onActivityCreated(savedInstanceState);
            // The arguments are always set by startUpdateCheck and are restored with the fragment,
            // so reading them here finds the flag.
            manualCheck = getArguments().getBoolean(MANUAL_KEY);
            // Runs each time onActivityCreated is called, so a recreated fragment checks again.
            checkForUpdates();
        }
    }


    /**
     * 检测应用是否有新版本
     */
    private void checkForUpdates() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe9e4e77bf3da3650f9acf679f4a974d", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe9e4e77bf3da3650f9acf679f4a974d", new Class[0], Void.TYPE);
        } else {
            // Stops early when there is no live activity to host dialogs.
            if (getActivity() == null || getActivity().isFinishing()) return;
            // The dialog is always built but only shown for a manual check; each listener path
            // dismisses it under the same condition.
            final QueryProgressDialog progressDialog = new QueryProgressDialog(getActivity());
            if (manualCheck) {
                progressDialog.setMessage("正在检查更新。。。");
                progressDialog.show();
            }

            // The check takes the listener plus UpdateInfoStore.minVersionCode and
            // UpdateInfoStore.channel; the success branch ignores its arguments and the dialog
            // reads UpdateInfoStore instead.
            UpdateManager.getInstance().checkUpdate(new UpdateManager.UpdateListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onCheckSuccess(int reportLastVersion, String apkSize, String apkMd5, boolean isForceUpgrade) {
                            if (PatchProxy.isSupport(new Object[]{new Integer(reportLastVersion), apkSize, apkMd5, new Byte(isForceUpgrade ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "147aed480aaed2a661adb405ec7b8eb4", new Class[]{int.class, String.class, String.class, boolean.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{new Integer(reportLastVersion), apkSize, apkMd5, new Byte(isForceUpgrade ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "147aed480aaed2a661adb405ec7b8eb4", new Class[]{int.class, String.class, String.class, boolean.class}, Void.TYPE);
                            } else {
                                if (isManualCheck(UpdateChecker.this)) {
                                    progressDialog.dismiss();
                                }
                                // No callback is invoked on success here; the callback hears about
                                // the outcome only through the dialog buttons.
                                invokeShowUpdateDialog(UpdateChecker.this);
                            }
                        }

                        @Override
                        public void onCheckError(String errorMsg) {
                            if (PatchProxy.isSupport(new Object[]{errorMsg}, this, changeQuickRedirect, false, "4eacd86c2b7472cfeb58db9183a69246", new Class[]{String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{errorMsg}, this, changeQuickRedirect, false, "4eacd86c2b7472cfeb58db9183a69246", new Class[]{String.class}, Void.TYPE);
                            } else {
                                if (isManualCheck(UpdateChecker.this)) {
                                    progressDialog.dismiss();
                                    // The activity may have finished while the check was running,
                                    // so it is tested again before the toast.
                                    if (getActivity() != null && !getActivity().isFinishing()) {
                                        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                                    }
                                }
                                // getCallback reads the static field at this moment, so a later
                                // startUpdateCheck call changes which callback gets notified.
                                if (UpdateChecker.getCallback() != null) {
                                    getCallback().onCheckFinished();
                                }
                            }
                        }

                    }, UpdateInfoStore.minVersionCode, UpdateInfoStore.channel
            );

        }
    }

    private void showUpdateDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a4b429f0a142a98ee48c35a88e7b6216", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a4b429f0a142a98ee48c35a88e7b6216", new Class[0], Void.TYPE);
        } else {
            // Same liveness guard as in checkForUpdates, needed again because this runs after the
            // check returns.
            if (getActivity() == null || getActivity().isFinishing()) return;
            // 为1时强制更新，不提供取消按钮
            final int forceUpdate = UpdateInfoStore.fileSize == 1 ? 1 : 0;
            // The title joins UpdateInfoStore.apkMd5 and versionName with the update label; the
            // message is lastVersionName.
            AlertDialog.Builder buildDialog = new AlertDialog.Builder(getActivity());
            buildDialog.setTitle(UpdateInfoStore.apkMd5 + UpdateInfoStore.versionName + "更新");
            buildDialog.setMessage(UpdateInfoStore.lastVersionName);
            buildDialog.setPositiveButton("更新", new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @SuppressLint("InflateParams")
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "2716cfb59aafb5879cd96b20a0866f67", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "2716cfb59aafb5879cd96b20a0866f67", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    } else {
                        // Dismissal is skipped when the fragment has lost its activity; the code
                        // below still calls getActivity.
                        if ((dialog != null) && (getActivity() != null)) {
                            dialog.dismiss();
                        }
                        // onConfirm is called before the UpdateDialog is shown.
                        if (UpdateChecker.getCallback() != null)
                            getCallback().onConfirm();
                        UpdateDialog updateDialog = UpdateDialog.newInstance();
                        // The UpdateDialog cannot be closed with back or an outside tap.
                        updateDialog.setCancelable(false);
                        updateDialog.setCallback(getDialogCallback());
                        // Shown through the activity's fragment manager rather than this
                        // fragment's, under the tag "dialog".
                        updateDialog.show(getActivity().getSupportFragmentManager(), "dialog");
                    }
                }
            });
            // The AlertDialog cannot be cancelled by back or an outside tap, so in the forced case
            // the update button is the only way out.
            buildDialog.setCancelable(false);

            // With forceUpdate 1 this block is skipped, leaving only the update button; with 0 a
            // cancel button is added that only notifies onCancel.
            if (forceUpdate == 0) {
                buildDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "84088b3b04b8b96ee174a1012114f99b", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "84088b3b04b8b96ee174a1012114f99b", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        } else if (UpdateChecker.getCallback() != null)
                            getCallback().onCancel();
                    }
                });
            }
            // Dismissal by the cancel button is left to the AlertDialog itself.
            buildDialog.show();
        }
    }


}
