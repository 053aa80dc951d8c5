/*
 * Shows the app's WaiterDialogFragment from any thread by packing title, message, button labels,
 * listeners, colors and a tag into a ShowDialogTask and posting it to a Handler bound to the main
 * looper. The static helpers funnel into showDialogWithButtons or showDialogIfAbsent, each of
 * which fills a task and calls its show. Builder fills one task field by field and refuses to show
 * it without a FragmentManager. When the posted task runs, it builds and shows the fragment,
 * applies any nonzero colors and, if the dialog already exists, installs a dismiss listener that
 * dismisses the fragment and drops the task's references. Most methods first ask PatchProxy
 * whether a replacement is registered in their class's changeQuickRedirect field and, if so,
 * dispatch to it instead of running their own body.
 */
package com.sankuai.erp.waiter.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.ColorInt;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.Logger;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.widget.WaiterDialogFragment;

public class WaiterDialogUtil {
    /**
     * Passed to the PatchProxy checks of the outer class's methods, which decide from it whether a
     * method body is replaced by a dispatched call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "WaiterDialogUtil";
    /**
     * Set once in the static block and shared by every task; all dialog work is posted through it,
     * so fragments are created on the UI thread whatever thread the caller is on.
     */
    private static Handler mainHandler;

    static {
        // Binding to Looper.getMainLooper() at class load means the handler exists before any show
        // call and does not depend on the loading thread having a looper.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8c5d988949397f23b4c79f2dc0e6b5ef", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8c5d988949397f23b4c79f2dc0e6b5ef", new Class[0], Void.TYPE);
        } else {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    public WaiterDialogUtil() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "c6ce4248d6ba001b467fc0a8cccc9c95", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6ce4248d6ba001b467fc0a8cccc9c95", new Class[0], Void.TYPE);
        }
    }

    /**
     * Exposes the shared main-thread handler; ShowDialogTask.show posts through it.
     */
    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Routes through showDialogWithTag with a null tag, so the fragment is added untagged and no
     * duplicate check is made. For example, showMessage(fm, "Saved") arrives here as (fm, null,
     * "Saved", null, null), and the null listener later puts the fragment in single-button mode.
     */
    public static void showSimpleDialog(FragmentManager fm, String title, String message, String commitText, DialogInterface.OnClickListener commitListener) {
        if (PatchProxy.isSupport(new Object[]{fm, title, message, commitText, commitListener}, null, changeQuickRedirect, true, "eeeca079fe3fcecde33a3c06b137868d", new Class[]{FragmentManager.class, String.class, String.class, String.class, DialogInterface.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fm, title, message, commitText, commitListener}, null, changeQuickRedirect, true, "eeeca079fe3fcecde33a3c06b137868d", new Class[]{FragmentManager.class, String.class, String.class, String.class, DialogInterface.OnClickListener.class}, Void.TYPE);
        } else {
            showDialogWithTag(fm, title, message, commitText, commitListener, null);
        }
    }

    /**
     * Fills a task with both labels and listeners and posts it, returning before the dialog
     * exists. The task's cancelable flag keeps its default of false, and onlyIfAbsent stays false,
     * so repeated calls with the same tag add another fragment each time.
     */
    public static void showDialogWithButtons(FragmentManager fragmentManager, String title, String message, String positiveText, String negativeText, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener, String dialogTag) {
        if (PatchProxy.isSupport(new Object[]{fragmentManager, title, message, positiveText, negativeText, positiveListener, negativeListener, dialogTag}, null, changeQuickRedirect, true, "a63a4c5e5ce1063355da0fb9241cd57d", new Class[]{FragmentManager.class, String.class, String.class, String.class, String.class, DialogInterface.OnClickListener.class, DialogInterface.OnClickListener.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragmentManager, title, message, positiveText, negativeText, positiveListener, negativeListener, dialogTag}, null, changeQuickRedirect, true, "a63a4c5e5ce1063355da0fb9241cd57d", new Class[]{FragmentManager.class, String.class, String.class, String.class, String.class, DialogInterface.OnClickListener.class, DialogInterface.OnClickListener.class, String.class}, Void.TYPE);
        } else {
            ShowDialogTask task = new ShowDialogTask(fragmentManager, dialogTag);
            task.title = title;
            task.message = message;
            task.positiveText = positiveText;
            task.positiveListener = positiveListener;
            task.tag = dialogTag;
            task.negativeText = negativeText;
            task.negativeListener = negativeListener;
            // Only queues the task; the fragment is built when the main looper reaches it.
            task.show();
        }
    }

    /**
     * Maps one commit button onto the two-button path: the commit text and listener become the
     * positive side, and the negative side is left null.
     */
    private static void showDialogWithTag(FragmentManager fm, String title, String message, String commitText, DialogInterface.OnClickListener commitListener, String tag) {
        if (PatchProxy.isSupport(new Object[]{fm, title, message, commitText, commitListener, tag}, null, changeQuickRedirect, true, "2deffd5ee9ccbf8bf93f50867bf4f343", new Class[]{FragmentManager.class, String.class, String.class, String.class, DialogInterface.OnClickListener.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fm, title, message, commitText, commitListener, tag}, null, changeQuickRedirect, true, "2deffd5ee9ccbf8bf93f50867bf4f343", new Class[]{FragmentManager.class, String.class, String.class, String.class, DialogInterface.OnClickListener.class, String.class}, Void.TYPE);
        } else {
            showDialogWithButtons(fm, title, message, commitText, null, commitListener, null, tag);
        }
    }

    /**
     * Builds a non-cancelable dialog whose only configured button is the negative side; because no
     * positive listener is set, the fragment goes into single-button mode. A non-null tag makes
     * the call a no-op while a matching fragment is attached, and a null tag skips both checks and
     * always queues a new dialog.
     */
    public static void showDialogIfAbsent(FragmentManager fm, String title, String message, String cancelText, DialogInterface.OnClickListener cancelListener, String tag) {
        if (PatchProxy.isSupport(new Object[]{fm, title, message, cancelText, cancelListener, tag}, null, changeQuickRedirect, true, "4b90aa47a3c786d39eb07ca5240fe9e3", new Class[]{FragmentManager.class, String.class, String.class, String.class, DialogInterface.OnClickListener.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fm, title, message, cancelText, cancelListener, tag}, null, changeQuickRedirect, true, "4b90aa47a3c786d39eb07ca5240fe9e3", new Class[]{FragmentManager.class, String.class, String.class, String.class, DialogInterface.OnClickListener.class, String.class}, Void.TYPE);
            return;
        }
        // Skip when a dialog with the same tag is already attached
        if (tag != null) {
            // This runs on the caller's thread and avoids queueing a task when the dialog is
            // already there; the task repeats the check on the main thread because a fragment with
            // this tag may be added after this point and before the task runs.
            Fragment fragment = fm.findFragmentByTag(tag);
            if (fragment != null && !fragment.isDetached()) {
                return;
            }
        }
        ShowDialogTask task = new ShowDialogTask(fm, null);
        task.title = title;
        task.message = message;
        task.negativeText = cancelText;
        task.negativeListener = cancelListener;
        task.cancelable = false;
        task.tag = tag;
        // Enables the re-check in run only when there is a tag to look up.
        task.onlyIfAbsent = tag != null;
        task.show();
    }

    /**
     * Shows only a message: null title, null commit text and a null listener, so the task selects
     * single-button mode.
     */
    public static void showMessage(FragmentManager fm, String message) {
        if (PatchProxy.isSupport(new Object[]{fm, message}, null, changeQuickRedirect, true, "53d02eccaaa6feb78be4340aca663a39", new Class[]{FragmentManager.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fm, message}, null, changeQuickRedirect, true, "53d02eccaaa6feb78be4340aca663a39", new Class[]{FragmentManager.class, String.class}, Void.TYPE);
        } else {
            showSimpleDialog(fm, null, message, null, null);
        }
    }

    /**
     * Same as showMessage, but the caller chooses the label of the single button.
     */
    public static void showMessageWithCommitText(FragmentManager fm, String message, String commitText) {
        if (PatchProxy.isSupport(new Object[]{fm, message, commitText}, null, changeQuickRedirect, true, "8525686c3118412ef5489873508a2967", new Class[]{FragmentManager.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fm, message, commitText}, null, changeQuickRedirect, true, "8525686c3118412ef5489873508a2967", new Class[]{FragmentManager.class, String.class, String.class}, Void.TYPE);
        } else {
            showSimpleDialog(fm, null, message, commitText, null);
        }
    }

    /**
     * Shows a retry prompt with the common title and retry label from resources and a fixed
     * message about the missing Wi-Fi connection; the listener runs on the commit button.
     */
    public static void showWifiErrorDialog(Context context, FragmentManager fm, DialogInterface.OnClickListener onClickListener) {
        if (!PatchProxy.isSupport(new Object[]{context, fm, onClickListener}, null, changeQuickRedirect, true, "47af0757f3ce48444076f213004a79e2", new Class[]{Context.class, FragmentManager.class, DialogInterface.OnClickListener.class}, Void.TYPE)) {
            // A null context shows nothing, because the resource strings cannot be read without
            // it.
            if (context != null) {
                showSimpleDialog(fm, context.getString(R.string.w_common_title), "您未连接WiFi，请连接后重试", context.getString(R.string.w_dialog_retry), onClickListener);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{context, fm, onClickListener}, null, changeQuickRedirect, true, "47af0757f3ce48444076f213004a79e2", new Class[]{Context.class, FragmentManager.class, DialogInterface.OnClickListener.class}, Void.TYPE);
        }
    }

    /**
     * Each call returns a fresh Builder with its own task, so configurations never leak between
     * dialogs.
     */
    public static Builder builder() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "571181c576c63f02d550c3ff3a85a495", new Class[0], Builder.class)) {
            return (Builder) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "571181c576c63f02d550c3ff3a85a495", new Class[0], Builder.class);
        }
        return new Builder();
    }


    /**
     * Carries one dialog's configuration from the calling thread to the main thread and, as the
     * Runnable, builds the fragment there. Its dismiss listener nulls the FragmentManager and both
     * listeners once the dialog closes.
     */
    private static final class ShowDialogTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 确定按钮点击
         */
        public DialogInterface.OnClickListener positiveListener;
        /**
         * 取消按钮点击
         */
        public DialogInterface.OnClickListener negativeListener;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        /**
         * Color for the commit button text; 0 leaves the fragment's own color.
         */
        @ColorInt
        private int primaryResId;
        /**
         * Color for the cancel button text; 0 leaves the fragment's own color.
         */
        @ColorInt
        private int secondaryResId;
        /**
         * Passed to the fragment unchanged; it defaults to false, so dialogs built without setting
         * it are not cancelable.
         */
        private boolean cancelable;

        /**
         * When true, run skips showing if a fragment with this tag is already attached.
         */
        private boolean onlyIfAbsent;

        /**
         * Manager the fragment is shown in; the dismiss listener also uses it as a marker, so its
         * cleanup runs only once.
         */
        private FragmentManager fragmentManager;

        /**
         * Fragment tag used both for show and for the onlyIfAbsent lookup; may be null.
         */
        private String tag;

        /**
         * Used by Builder, which sets the FragmentManager later; both colors start at 0, meaning
         * unset.
         */
        private ShowDialogTask() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "5b736b3b883cad2c62e16dad348e62e4", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b736b3b883cad2c62e16dad348e62e4", new Class[0], Void.TYPE);
                return;
            }
            this.primaryResId = 0;
            this.secondaryResId = 0;
        }

        public ShowDialogTask(FragmentManager fragmentManager, String tag) {
            if (PatchProxy.isSupportConstructor(new Object[]{fragmentManager, tag}, this, changeQuickRedirect, false, "49a896abd7fe42cf900c32c4dab3ba5d", new Class[]{FragmentManager.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{fragmentManager, tag}, this, changeQuickRedirect, false, "49a896abd7fe42cf900c32c4dab3ba5d", new Class[]{FragmentManager.class, String.class}, Void.TYPE);
                return;
            }
            this.primaryResId = 0;
            this.secondaryResId = 0;
            this.fragmentManager = fragmentManager;
            this.tag = tag;
        }

        /**
         * Queues this task on the main looper. Because run reads the fields only when it executes,
         * changes made after this call but before run is reached still appear in the dialog.
         */
        public void show() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4b6afb696c8ed51fac2a1dc8382221f5", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4b6afb696c8ed51fac2a1dc8382221f5", new Class[0], Void.TYPE);
            } else {
                WaiterDialogUtil.getMainHandler().post(this);
            }
        }

        /**
         * Builds, configures and shows the fragment on the main thread. Any exception inside is
         * caught and logged through Logger.logException, so a failed show does not propagate into
         * the main looper.
         */
        @Override
        public void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "515c99f77b0ad928c7d329b965b3107a", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "515c99f77b0ad928c7d329b965b3107a", new Class[0], Void.TYPE);
                return;
            }
            try {
                // Main-thread re-check: a fragment found under the tag that is not detached means
                // the dialog is already up, so nothing is shown.
                if (this.onlyIfAbsent) {
                    Fragment existing = this.fragmentManager.findFragmentByTag(this.tag);
                    if (existing != null && !existing.isDetached()) {
                        return;
                    }
                }
                final WaiterDialogFragment waiterDialogFragment = WaiterDialogFragment.newInstance();
                waiterDialogFragment.setTitle(this.title);
                waiterDialogFragment.setMessage(this.message);
                waiterDialogFragment.setCommitText(this.positiveText);
                waiterDialogFragment.setCancelText(this.negativeText);
                waiterDialogFragment.setCancelable(this.cancelable);
                // Single-button mode depends only on the positive listener. A null listener, as in
                // showDialogIfAbsent, gives one button; a non-null listener gives two buttons even
                // when negativeText is null.
                waiterDialogFragment.setSingleButton(this.positiveListener == null);
                waiterDialogFragment.setCancelListener(this.negativeListener);
                waiterDialogFragment.setCommitListener(this.positiveListener);
                // The stored tag is what later findFragmentByTag calls match against.
                waiterDialogFragment.show(this.fragmentManager, this.tag);

                // Colors are applied after show; a zero value is skipped, so the fragment keeps
                // its default color.
                if (primaryResId != 0) {
                    waiterDialogFragment.setCommitTextColor(primaryResId);
                }
                if (secondaryResId != 0) {
                    waiterDialogFragment.setCancelTextColor(secondaryResId);
                }

                // The dismiss hook is installed only if getDialog returns a dialog at this point;
                // when it is null, the cleanup below never runs for this task.
                Dialog dialog = waiterDialogFragment.getDialog();
                if (dialog != null) {
                    // Replaces the dialog's dismiss listener with one that also dismisses the
                    // fragment and then releases the task's references to the manager and
                    // listeners.
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "e2febb3167f6caea990ada0789f156d9", new Class[]{DialogInterface.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "e2febb3167f6caea990ada0789f156d9", new Class[]{DialogInterface.class}, Void.TYPE);
                                return;
                            }
                            try {
                                // fragmentManager here is the task's field; it is nulled after the
                                // first cleanup, so a later dismiss callback returns at once.
                                if (fragmentManager == null) {
                                    return;
                                }
                                // dismissAllowingStateLoss lets the fragment be removed even after
                                // the host has saved its state.
                                waiterDialogFragment.dismissAllowingStateLoss();
                                // Dropping these references stops the task, which this listener
                                // holds, from keeping the manager and the caller's callbacks
                                // reachable after the dialog is gone.
                                fragmentManager = null;
                                positiveListener = null;
                                negativeListener = null;
                            } catch (Exception e) {
                                // Failures here are only logged, with the exception message under
                                // this class's tag.
                                Logger.logMessage(WaiterDialogUtil.TAG, e.getMessage());
                            }
                        }
                    });
                }
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    /**
     * Fluent alternative to the static helpers: every setter writes into one private task, and
     * show posts that same task.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private ShowDialogTask params;

        /**
         * The task starts without a FragmentManager, so withActivity or withFragmentManager must
         * be called before show.
         */
        public Builder() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "a3646ce3046eadba4838a63cc1de5247", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a3646ce3046eadba4838a63cc1de5247", new Class[0], Void.TYPE);
            } else {
                this.params = new ShowDialogTask();
            }
        }

        /**
         * Takes the support FragmentManager of a FragmentActivity. Any other Context throws
         * IllegalArgumentException, and so does null, because instanceof is false for null.
         */
        public Builder withActivity(Context context) {
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1f5324f1732bbbe364b632acb4ef41e5", new Class[]{Context.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1f5324f1732bbbe364b632acb4ef41e5", new Class[]{Context.class}, Builder.class);
            }
            if (!(context instanceof FragmentActivity)) {
                throw new IllegalArgumentException("DialogFragment can be only displayed by FragmentActivity context");
            }
            this.params.fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            return this;
        }

        /**
         * Sets the manager directly; passing null makes show throw.
         */
        public Builder withFragmentManager(FragmentManager fragmentManager) {
            if (PatchProxy.isSupport(new Object[]{fragmentManager}, this, changeQuickRedirect, false, "f386edb8bfba1a67ae188dde7dd315e4", new Class[]{FragmentManager.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{fragmentManager}, this, changeQuickRedirect, false, "f386edb8bfba1a67ae188dde7dd315e4", new Class[]{FragmentManager.class}, Builder.class);
            }
            this.params.fragmentManager = fragmentManager;
            return this;
        }

        public Builder setTitle(String title) {
            if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "4ba7a2ffda750a11a837187c146a2e8b", new Class[]{String.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "4ba7a2ffda750a11a837187c146a2e8b", new Class[]{String.class}, Builder.class);
            }
            this.params.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "49e71a741da2b8c3e10cc3e2d449bd3e", new Class[]{String.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "49e71a741da2b8c3e10cc3e2d449bd3e", new Class[]{String.class}, Builder.class);
            }
            this.params.message = message;
            return this;
        }

        /**
         * The tag is used only by show. The builder never sets onlyIfAbsent, so a matching tag
         * does not block a second dialog.
         */
        public Builder setTag(String tag) {
            if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "9674df8e2eb5143c64b301e22d7c2fbd", new Class[]{String.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "9674df8e2eb5143c64b301e22d7c2fbd", new Class[]{String.class}, Builder.class);
            }
            this.params.tag = tag;
            return this;
        }

        /**
         * Label for the commit button; whether that button appears alone depends on the positive
         * listener, not on this text.
         */
        public Builder setPositiveText(String positiveText) {
            if (PatchProxy.isSupport(new Object[]{positiveText}, this, changeQuickRedirect, false, "3feaa5e09f576cab250e23a0d742ee2c", new Class[]{String.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{positiveText}, this, changeQuickRedirect, false, "3feaa5e09f576cab250e23a0d742ee2c", new Class[]{String.class}, Builder.class);
            }
            this.params.positiveText = positiveText;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            if (PatchProxy.isSupport(new Object[]{negativeText}, this, changeQuickRedirect, false, "791f5704928111ab93e584929fb0b825", new Class[]{String.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{negativeText}, this, changeQuickRedirect, false, "791f5704928111ab93e584929fb0b825", new Class[]{String.class}, Builder.class);
            }
            this.params.negativeText = negativeText;
            return this;
        }

        public Builder setPrimaryResId(@ColorInt int primaryResId) {
            if (PatchProxy.isSupport(new Object[]{new Integer(primaryResId)}, this, changeQuickRedirect, false, "ba714bf93d3d8b6600187147275e3942", new Class[]{Integer.TYPE}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{new Integer(primaryResId)}, this, changeQuickRedirect, false, "ba714bf93d3d8b6600187147275e3942", new Class[]{Integer.TYPE}, Builder.class);
            }
            this.params.primaryResId = primaryResId;
            return this;
        }

        public Builder setSecondaryResId(@ColorInt int secondaryResId) {
            if (PatchProxy.isSupport(new Object[]{new Integer(secondaryResId)}, this, changeQuickRedirect, false, "c7adafaa4a5cb78cc5a68d08646d8bf7", new Class[]{Integer.TYPE}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{new Integer(secondaryResId)}, this, changeQuickRedirect, false, "c7adafaa4a5cb78cc5a68d08646d8bf7", new Class[]{Integer.TYPE}, Builder.class);
            }
            this.params.secondaryResId = secondaryResId;
            return this;
        }

        /**
         * If this is never called, the dialog is not cancelable.
         */
        public Builder setCancelable(boolean cancelable) {
            // The boolean is boxed as a Byte of 1 or 0 for the patch dispatch arguments.
            if (PatchProxy.isSupport(new Object[]{new Byte(cancelable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ed32af37f3c2815a261851be729fdf69", new Class[]{Boolean.TYPE}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{new Byte(cancelable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ed32af37f3c2815a261851be729fdf69", new Class[]{Boolean.TYPE}, Builder.class);
            }
            this.params.cancelable = cancelable;
            return this;
        }

        /**
         * A non-null positive listener switches the dialog to two buttons.
         */
        public Builder setPositiveListener(DialogInterface.OnClickListener positiveListener) {
            this.params.positiveListener = positiveListener;
            return this;
        }

        /**
         * Runs when the cancel side is clicked; the dismiss cleanup releases it along with the
         * positive listener.
         */
        public Builder setNegativeListener(DialogInterface.OnClickListener negativeListener) {
            this.params.negativeListener = negativeListener;
            return this;
        }

        /**
         * Posts the builder's task; calling show again posts the same task object again.
         */
        public void show() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "91fdadc4d101eea232088a09fc583d5a", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "91fdadc4d101eea232088a09fc583d5a", new Class[0], Void.TYPE);
            } else if (this.params.fragmentManager == null) {
                throw new IllegalArgumentException("you must specify a FragmentManager to show a DialogFragment ");
            } else {
                this.params.show();
            }
        }
    }
}
