/*
 * Shows an app upgrade download in a dialog fragment and passes the finished package on to be
 * installed. Building the dialog registers this object as UpdateManager's listener, and the
 * download starts once the activity is created. Each listener callback packs its data into a
 * Message for a SafeHandler, and that handler's callback updates the bound views. The fields
 * totalSize, hasError and inBackground are written by the callbacks and buttons and read by the
 * handler and click listeners. When UpdateInfoStore marks the update as forced, both buttons are
 * hidden, so the user cannot send the dialog to the background or cancel it.
 */
package com.sankuai.erp.platform.component.upgrade;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.BaseApplication;
import com.sankuai.erp.platform.R;
import com.sankuai.erp.platform.util.DialogUtils;
import com.sankuai.erp.platform.util.SafeHandler;

import java.io.File;
import java.text.MessageFormat;

public class UpdateDialog extends DialogFragment implements UpdateManager.UpdateListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Message codes that the listener callbacks send to the handler; each one picks a branch in
     * handleMessage, and any other code is ignored.
     */
    private static final int MSG_PROGRESS_START = 0x100;
    private static final int MSG_PROGRESS = 0x101;
    private static final int MSG_DOWLOAD_DONE = 0x102;
    private static final int MSG_ERROR = 0x103;
    private static final int MSG_DISMISS = 0x104;

    /**
     * Download channel passed to startDownload; if it is still empty when the activity is created,
     * UpdateInfoStore.appUrl is used instead.
     */
    private String channel;

    /**
     * Returns this so the call can be chained; it only has an effect if called before
     * onActivityCreated reads the field.
     */
    public UpdateDialog setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public interface UpdateDialogCallback {
        /**
         * Called once the downloaded package has been handed over for installation.
         *
         * @param force whether the update is mandatory
         */
        void onInstallRequested(boolean force);

        /**
         * Called when the user presses the background button, just before the dialog is dismissed.
         */
        void onBackground();

        /**
         * Called when the user presses the cancel button, after any running download has been
         * cancelled.
         */
        void onCancel();
    }

    private UpdateDialogCallback callback;
    /**
     * Set only by the background button; once true, errors show as a toast instead of updating the
     * dialog's views.
     */
    private boolean inBackground;

    public void setCallback(UpdateDialogCallback callback) {
        this.callback = callback;
    }

    /**
     * Computed in onCreateDialog before bindViews runs, because bindViews uses it to choose which
     * buttons to show.
     */
    private boolean forceUpdate;
    private TextView statusText;
    private TextView percentText;
    private ProgressBar progressBar;
    private TextView sizeText;
    private View divider;
    private Button positiveButton;
    private Button negativeButton;

    /**
     * Last positive size reported by onDownloadProgress; it is the divisor for the percent and the
     * total in the size label.
     */
    private long totalSize;
    /**
     * True after an error until the next progress callback; while it is true, the cancel button
     * does not call cancelDownload.
     */
    private boolean hasError;
    private SafeHandler handler;

    public UpdateDialog() {
        // When a patch is registered for this constructor, the call goes to the patch and the
        // handler and style setup below is skipped; every method below begins with the same kind
        // of check.
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "52f30f0cf4773fb3905f224385bf863f", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "52f30f0cf4773fb3905f224385bf863f", new Class[0], Void.TYPE);
        } else {
            // All view updates go through this callback, so the listener methods only build
            // messages and never touch views directly.
            handler = new SafeHandler(new Handler.Callback() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public boolean handleMessage(Message msg) {
                    if (PatchProxy.isSupport(new Object[]{msg}, this, patchRedirect, false, "beb9a87ad5f2ce9f7200521b10754ed8", new Class[]{Message.class}, Boolean.TYPE)) {
                        return (Boolean) PatchProxy.accessDispatch(new Object[]{msg}, this, patchRedirect, false, "beb9a87ad5f2ce9f7200521b10754ed8", new Class[]{Message.class}, Boolean.TYPE);
                    }
                    Context context = BaseApplication.getInstance();
                    switch (msg.what) {
                        case MSG_PROGRESS_START: {
                            // The prepared size arrives as a boxed Long in msg.obj; the progress
                            // bar is scaled to 0–100 because MSG_PROGRESS sends a percent, not
                            // bytes.
                            long fileSize = (long) msg.obj;
                            statusText.setText("等待中");
                            progressBar.setMax(100);
                            statusText.setTextColor(Color.BLACK);
                            percentText.setText("0%");

                            // A size of zero or less leaves the size label unchanged, because no
                            // total is known yet.
                            if (fileSize > 0) {
                                sizeText.setText(String.format("0M/%s",
                                        Formatter.formatFileSize(context, fileSize)));
                            }
                            break;
                        }
                        case MSG_PROGRESS: {
                            statusText.setText("下载中");
                            long cumulativeSize = (long) msg.obj;
                            // The percent uses integer division and stays 0 if no total is known;
                            // for example, 12,500,000 of 50,000,000 bytes gives 1,250,000,000 /
                            // 50,000,000 = 25.
                            long cumulativePercent = totalSize > 0 ? cumulativeSize * 100 / totalSize : 0;
                            progressBar.setProgress((int) cumulativePercent);

                            percentText.setText(MessageFormat.format("{0}%", cumulativePercent));
                            sizeText.setText(String.format("%s/%s",
                                    Formatter.formatFileSize(context, cumulativeSize),
                                    Formatter.formatFileSize(context, totalSize)));
                            // The background button and divider are shown again on each progress
                            // update, except for a forced update.
                            if (!forceUpdate) {
                                positiveButton.setVisibility(View.VISIBLE);
                                divider.setVisibility(View.VISIBLE);
                            }
                            break;
                        }
                        case MSG_DOWLOAD_DONE: {
                            final String filePath = (String) msg.obj;
                            progressBar.setProgress(100);
                            statusText.setText("下载完成");
                            // Once the download is done, the percent label shows a finished
                            // message and the size label shows the total as both numerator and
                            // denominator.
                            percentText.setText(R.string.platform_download_finish);
                            sizeText.setText(String.format("%s/%s",
                                    Formatter.formatFileSize(context, totalSize),
                                    Formatter.formatFileSize(context, totalSize)));

                            // Waits 300 ms before closing the dialog and starting the install, so
                            // the finished state is on screen for that time.
                            handler.postDelayed(new Runnable() {
                                public static ChangeQuickRedirect patchRedirect;

                                @Override
                                public void run() {
                                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8e408c62d43abf21e690768ca6e37914", new Class[0], Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8e408c62d43abf21e690768ca6e37914", new Class[0], Void.TYPE);
                                        return;
                                    }
                                    dismissAllowingStateLoss();
                                    // The dialog is dismissed before the install call, and the
                                    // callback is notified after it.
                                    UpdateManager.getInstance().installApk(context, Uri.fromFile(new File(filePath)));
                                    if (callback != null) {
                                        // Reports the same forced flag that onCreateDialog
                                        // computes, using the same test that
                                        // UpdateInfoStore.fileSize equals 1.
                                        if (UpdateInfoStore.fileSize == 1) {
                                            callback.onInstallRequested(true);
                                        } else {
                                            callback.onInstallRequested(false);
                                        }
                                    }
                                }
                            }, 300);
                            break;
                        }
                        case MSG_ERROR: {
                            String errorMsg = (String) msg.obj;
                            // The views are updated while the dialog is in the foreground. After
                            // "background" was pressed, the error shows only as a toast.
                            if (!inBackground) {
                                statusText.setText(errorMsg);
                                statusText.setTextColor(Color.RED);
                                percentText.setText("");
                                sizeText.setText("");
                                // After an error, the negative button stays as a way to close the
                                // dialog, and the background button and divider are hidden.
                                negativeButton.setText("取消");
                                positiveButton.setVisibility(View.GONE);
                                divider.setVisibility(View.GONE);
                            } else {
                                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        }
                        case MSG_DISMISS: {
                            dismissAllowingStateLoss();
                            // Runs after onDownloadCancelled; the dialog closes first, then
                            // UpdateManager is told the cancel has been handled.
                            UpdateManager.getInstance().handleDownloadCancelled(BaseApplication.getInstance());
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                    // Every message code, including unknown ones, counts as handled.
                    return true;
                }
            });
            // Uses a title-less style with the MTDialog theme; this is set in the constructor so
            // it is in place before the dialog is created.
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MTDialog);
        }
    }

    public static UpdateDialog newInstance() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "35448f7712d8312d2b7e19528cf3c59b", new Class[0], UpdateDialog.class)) {
            return (UpdateDialog) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "35448f7712d8312d2b7e19528cf3c59b", new Class[0], UpdateDialog.class);
        }
        return new UpdateDialog();
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8df8a8da0246c00683541a557424f4f3", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8df8a8da0246c00683541a557424f4f3", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Centering is done in onStart because the dialog window exists by then.
        DialogUtils.centerDialog(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "c8c3f40ced100bd8421b9e1eaccc7f00", new Class[]{Bundle.class}, Dialog.class)) {
            return (Dialog) PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "c8c3f40ced100bd8421b9e1eaccc7f00", new Class[]{Bundle.class}, Dialog.class);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The update is forced exactly when UpdateInfoStore.fileSize is 1; any other value lets
        // the user send the download to the background or cancel it.
        forceUpdate = UpdateInfoStore.fileSize == 1 ? true : false;
        View dialogView = View.inflate(getActivity(), R.layout.platform_upgrade_dialog, null);
        bindViews(dialogView);
        // Registers for download events when the dialog is built, before onActivityCreated starts
        // the download.
        registerListener();
        builder.setView(dialogView);
        return builder.create();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "8eea36c87a125a532a25e7f14030be9a", new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "8eea36c87a125a532a25e7f14030be9a", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // An empty or null channel falls back to the stored app URL.
        if (TextUtils.isEmpty(channel)) {
            channel = UpdateInfoStore.appUrl;
        }
        // inBackground is normally still false here; startDownload also gets this dialog as its
        // listener.
        UpdateManager.getInstance().startDownload(getActivity(), inBackground, channel, this);
    }

    private void registerListener() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "04eae2c77063d7600e12c8e519a6bd2d", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "04eae2c77063d7600e12c8e519a6bd2d", new Class[0], Void.TYPE);
        } else {
            UpdateManager.getInstance().setListener(this);
        }
    }

    private void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "4cb243e9e41a21284ded8906b921cfc9", new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "4cb243e9e41a21284ded8906b921cfc9", new Class[]{View.class}, Void.TYPE);
            return;
        }
        statusText = (TextView) view.findViewById(R.id.download_status);
        progressBar = (ProgressBar) view.findViewById(R.id.download_progress);
        percentText = (TextView) view.findViewById(R.id.download_percent);
        sizeText = (TextView) view.findViewById(R.id.download_size);
        positiveButton = (Button) view.findViewById(R.id.button_positive);
        divider = view.findViewById(R.id.divider);
        negativeButton = (Button) view.findViewById(R.id.button_negative);

        // A non-forced update shows a background button and a cancel button; a forced one hides
        // both buttons and the divider.
        if (!forceUpdate) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(getString(R.string.platform_download_background));
            positiveButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "474602a71effe4600f02859f6d0bc858", new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "474602a71effe4600f02859f6d0bc858", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Set before dismissing, so any later error goes to a toast, because the
                    // dialog's views are no longer shown.
                    inBackground = true;
                    if (callback != null) {
                        callback.onBackground();
                    }
                    // The download is not cancelled here; only the dialog closes, and updates keep
                    // arriving through the listener.
                    dismissAllowingStateLoss();
                }
            });

            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(getString(R.string.platform_download_cancel));
            negativeButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "97b28d620902f8e62ccfc9c71f441869", new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "97b28d620902f8e62ccfc9c71f441869", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Clearing this flag allows UpgradeDialogHelper to show the dialog again
                    // later.
                    UpgradeDialogHelper.dialogShown = false;
                    // If an error has already stopped the download, cancelDownload is skipped and
                    // only the callback and dismiss run.
                    if (!hasError) {
                        UpdateManager.getInstance().cancelDownload(getActivity());
                    }
                    if (callback != null) {
                        callback.onCancel();
                    }
                    dismissAllowingStateLoss();
                }
            });
        } else {
            // With no buttons, a forced dialog closes only through the finished-download path or
            // MSG_DISMISS.
            negativeButton.setVisibility(View.GONE);
            positiveButton.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDownloadPrepared(long size) {
        if (PatchProxy.isSupport(new Object[]{new Long(size)}, this, patchRedirect, false, "aa68891bebdca96880a31b0eb1cb046d", new Class[]{long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(size)}, this, patchRedirect, false, "aa68891bebdca96880a31b0eb1cb046d", new Class[]{long.class}, Void.TYPE);
            return;
        }
        Message message = Message.obtain();
        message.what = MSG_PROGRESS_START;
        // The long is boxed for msg.obj; the handler casts it back to long for MSG_PROGRESS_START.
        message.obj = size;
        handler.dispatch(message);
    }

    @Override
    public void onDownloadProgress(long progress, long size) {
        if (PatchProxy.isSupport(new Object[]{new Long(progress), new Long(size)}, this, patchRedirect, false, "da6fb7d0bb6690fc78908977d680d772", new Class[]{long.class, long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(progress), new Long(size)}, this, patchRedirect, false, "da6fb7d0bb6690fc78908977d680d772", new Class[]{long.class, long.class}, Void.TYPE);
            return;
        }
        // Any progress callback clears the error flag, so a later press of the cancel button will
        // cancel the download again.
        hasError = false;
        // An update with size zero or less is dropped completely, so totalSize always holds the
        // last positive size that was reported.
        if (size > 0) {
            totalSize = size;
            Message message = Message.obtain();
            message.what = MSG_PROGRESS;
            message.obj = progress;
            handler.dispatch(message);
        }
    }

    @Override
    public void onDownloadSuccess(String filePath) {
        if (PatchProxy.isSupport(new Object[]{filePath}, this, patchRedirect, false, "7721ed43503e196494289ffbe901464f", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{filePath}, this, patchRedirect, false, "7721ed43503e196494289ffbe901464f", new Class[]{String.class}, Void.TYPE);
            return;
        }
        Message message = Message.obtain();
        message.what = MSG_DOWLOAD_DONE;
        message.obj = filePath;
        handler.dispatch(message);
        // The flag is cleared right after the message is sent, whether or not the delayed install
        // has run yet.
        UpgradeDialogHelper.dialogShown = false;
    }

    @Override
    public void onDownloadError(String errorMsg) {
        if (PatchProxy.isSupport(new Object[]{errorMsg}, this, patchRedirect, false, "3b5825c7b598b0efe3969e99f33d818e", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{errorMsg}, this, patchRedirect, false, "3b5825c7b598b0efe3969e99f33d818e", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Set before the message is sent, so the cancel button's check sees the error even before
        // the error message is handled.
        hasError = true;
        Message message = Message.obtain();
        message.what = MSG_ERROR;
        message.obj = errorMsg;
        handler.dispatch(message);
        UpgradeDialogHelper.dialogShown = false;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (PatchProxy.isSupport(new Object[]{manager, tag}, this, patchRedirect, false, "44c815b2b4cefa8224b2cfc997030142", new Class[]{FragmentManager.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{manager, tag}, this, patchRedirect, false, "44c815b2b4cefa8224b2cfc997030142", new Class[]{FragmentManager.class, String.class}, Void.TYPE);
            return;
        }
        // Any exception from super.show is caught and ignored, so the dialog is just not shown and
        // the caller gets no error.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDownloadCancelled() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3e23f4fea52153531620393c9e7ade98", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3e23f4fea52153531620393c9e7ade98", new Class[0], Void.TYPE);
            return;
        }
        // The flag is cleared here, while the dismiss itself happens through the handler's
        // MSG_DISMISS branch.
        UpgradeDialogHelper.dialogShown = false;
        handler.dispatch(MSG_DISMISS);
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "27c11d51a80ec0526f4d2c28b4d47961", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "27c11d51a80ec0526f4d2c28b4d47961", new Class[0], Void.TYPE);
            return;
        }
        // The dismiss is skipped when the fragment has no FragmentManager; the handler and click
        // listeners can call this method after the fragment is no longer attached.
        if (getFragmentManager() != null) {
            super.dismissAllowingStateLoss();
        }
    }
}
