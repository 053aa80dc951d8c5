/*
 * Shows a dialog with up to three buttons from any thread by copying every argument into a
 * PendingDialog and posting it to a Handler bound to the main looper. showActionDialog fills all
 * the PendingDialog fields on the calling thread, then posts it, and does not touch that object
 * again, so run() on the main thread reads a complete set of values. run() builds an
 * ActionDialogFragment from those values and shows it with the stored FragmentManager and tag.
 * When that dialog is dismissed, the PendingDialog drops its manager and listener references. Each
 * PatchProxy check in this file hands the call to a registered redirect when there is one, and the
 * local body is then skipped.
 */
package sankuai.erp.actions.views;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 对话框工具类
 */

public class DialogHelper {

    /**
     * Read only by the PatchProxy checks of the outer class; the nested class and the anonymous
     * listener each declare their own field of this name.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread, whichever
     * thread posts it.
     */
    private static Handler mainHandler;

    static {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "dadea3bbdf6bf66840a96a43c1c34af0", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "dadea3bbdf6bf66840a96a43c1c34af0", new Class[0], Void.TYPE);
        } else {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * There is no state to set up here; the class is used through its static members.
     */
    public DialogHelper() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, quickRedirect, false, "20224b95c6b0a4c23901e7a242998740", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "20224b95c6b0a4c23901e7a242998740", new Class[0], Void.TYPE);
        }
    }

    /**
     * 主要是用于保存一些状态，确保状态在异步线程中能正确传达到主线程
     */
    private static final class PendingDialog implements Runnable {

        public static ChangeQuickRedirect quickRedirect;

        /**
         * The manager and tag are fixed at construction. showActionDialog assigns the other
         * private fields directly, which it can do because it is the enclosing class.
         */
        private FragmentManager fragmentManager;
        private String tag;
        private String title;
        private String message;
        private String leftButtonText;
        private String rightButtonText;
        private String neutralText;
        private boolean cancelable;

        /**
         * These listeners are cleared by the dismiss listener in run(), so this object stops
         * holding them once its dialog has closed.
         */
        public DialogInterface.OnClickListener negativeListener;
        public DialogInterface.OnClickListener positiveListener;
        public DialogInterface.OnClickListener neutralListener;

        public PendingDialog(FragmentManager fragmentManager, String tag) {
            if (PatchProxy.isSupportConstructor(new Object[]{fragmentManager, tag}, this, quickRedirect, false, "e672e684adb234bf17c6948bae1b6c11", new Class[]{FragmentManager.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{fragmentManager, tag}, this, quickRedirect, false, "e672e684adb234bf17c6948bae1b6c11", new Class[]{FragmentManager.class, String.class}, Void.TYPE);
                return;
            }
            this.fragmentManager = fragmentManager;
            this.tag = tag;
        }

        /**
         * Queues this object itself as the Runnable. run() executes later on the main thread,
         * never during this call, even when the caller is already on the main thread.
         */
        public void postToMainThread() {
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "7a226bc8c700e15b2dd757349b6e469b", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "7a226bc8c700e15b2dd757349b6e469b", new Class[0], Void.TYPE);
            } else {
                getMainHandler().post(this);
            }
        }

        @Override
        public void run() {
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "eb0a9b981b0b8cc6009fd19022848e48", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "eb0a9b981b0b8cc6009fd19022848e48", new Class[0], Void.TYPE);
                return;
            }
            // Any exception thrown while building or showing the fragment is swallowed, so the
            // caller gets no signal that the dialog failed to appear.
            try {
                // A new fragment is created for each posted request; nothing is reused between
                // dialogs.
                final ActionDialogFragment dialogFragment = new ActionDialogFragment();
                // leftButtonText becomes the commit text and rightButtonText the cancel text. A
                // null positiveListener switches the fragment to single-button mode. The neutral
                // text and listener fill the extra "post" slot.
                dialogFragment.setTitle(title)
                        .setMessage(message)
                        .setCommitText(leftButtonText)
                        .setCancelText(rightButtonText)
                        .setDismissible(cancelable)
                        .setSingleButton(positiveListener == null)
                        .setPostMessage(neutralText)
                        .setPostListener(neutralListener)
                        .setCancelListener(negativeListener)
                        .setCommitListener(positiveListener);
                // The fragment is shown through the stored manager under the caller's tag; the
                // dismiss listener is attached after that.
                dialogFragment.show(this.fragmentManager, tag);
                dialogFragment.setDismissListener(new DialogInterface.OnDismissListener() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (PatchProxy.isSupport(new Object[]{dialog}, this, quickRedirect, false, "3043f57691b9b1e5d6ceae9622006290", new Class[]{DialogInterface.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialog}, this, quickRedirect, false, "3043f57691b9b1e5d6ceae9622006290", new Class[]{DialogInterface.class}, Void.TYPE);
                            return;
                        }
                        // These assignments target the enclosing PendingDialog's fields. They
                        // release its FragmentManager and all three listeners once the dialog is
                        // dismissed.
                        fragmentManager = null;
                        neutralListener = null;
                        negativeListener = null;
                        positiveListener = null;
                    }
                });
            } catch (Exception e) {
                // ignore for any exception
            }
        }

    }

    /**
     * Returns the shared main-looper Handler that PendingDialog posts through.
     */
    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * 展示一个最多三个选项的dialog
     *
     * @param manager          {@link FragmentManager}
     * @param tag              dialog在容器中的标记
     * @param title            dialog的标题
     * @param message          dialog的文本内容
     * @param leftButtonText   确认按钮文本
     * @param rightButtonText  取消按钮文本
     * @param neutralText      附加文本
     * @param cancelable       能否取消
     * @param positiveListener 确认按钮事件监听器
     * @param negativeListener 取消按钮事件监听器
     * @param neutralListener  附加按钮事件监听器
     */
    public static void showActionDialog(FragmentManager manager, String tag,
            String title,
            String message,
            String leftButtonText,
            String rightButtonText,
            String neutralText,
            boolean cancelable,
            DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnClickListener negativeListener,
            DialogInterface.OnClickListener neutralListener) {
        if (PatchProxy.isSupport(new Object[]{manager, tag, title, message, leftButtonText, rightButtonText, neutralText, new Byte(cancelable ? (byte) 1 : (byte) 0), positiveListener, negativeListener, neutralListener}, null, quickRedirect, true, "7d766742b947afc9bca0386c0d5331bc", new Class[]{FragmentManager.class, String.class, String.class, String.class, String.class, String.class, String.class, boolean.class, DialogInterface.OnClickListener.class, DialogInterface.OnClickListener.class, DialogInterface.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{manager, tag, title, message, leftButtonText, rightButtonText, neutralText, new Byte(cancelable ? (byte) 1 : (byte) 0), positiveListener, negativeListener, neutralListener}, null, quickRedirect, true, "7d766742b947afc9bca0386c0d5331bc", new Class[]{FragmentManager.class, String.class, String.class, String.class, String.class, String.class, String.class, boolean.class, DialogInterface.OnClickListener.class, DialogInterface.OnClickListener.class, DialogInterface.OnClickListener.class}, Void.TYPE);
            return;
        }
        // Example: a call from a worker thread with cancelable false and positiveListener null
        // yields a fragment that gets setDismissible(false) and setSingleButton(true) once the
        // main thread runs the posted task.
        final PendingDialog pendingDialog = new PendingDialog(manager, tag);
        pendingDialog.title = title;
        pendingDialog.message = message;
        pendingDialog.leftButtonText = leftButtonText;
        pendingDialog.rightButtonText = rightButtonText;
        pendingDialog.cancelable = cancelable;
        pendingDialog.positiveListener = positiveListener;
        pendingDialog.negativeListener = negativeListener;
        pendingDialog.neutralListener = neutralListener;
        pendingDialog.neutralText = neutralText;
        // Returns at once. The dialog appears only when the main looper reaches the posted
        // runnable, so nothing is on screen yet when this method returns.
        pendingDialog.postToMainThread();
    }
}
