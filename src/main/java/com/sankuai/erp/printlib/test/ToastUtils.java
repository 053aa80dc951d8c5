/*
 * Shows short or long toast messages from any thread by routing them to a handler on the main
 * looper that reuses one shared Toast. Each public show method resolves its text, either from a
 * string resource via the stored context or as given, and its duration. enqueueToast then wraps
 * both in a ToastMessage and sends it to the handler. The handler lazily creates the single Toast,
 * overwrites its text and duration and shows it, so a new message updates the same Toast instead
 * of creating another. setContext must be called before the first toast is handled or any resource
 * variant is used, because both read the static context.
 */
package com.sankuai.erp.printlib.test;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Toast统一管理类
 */
public class ToastUtils {
    /**
     * Static redirect handle that PatchProxy checks on entry to most methods here; if it answers,
     * the method body is skipped. prepareToast and getToast do not consult it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ToastUtils() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "896fd96c82a56b125da8f02d0d760b88", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "896fd96c82a56b125da8f02d0d760b88", new Class[0], Void.TYPE);
        }
    }

    /**
     * Set only through setContext. It is read when the Toast is first created and when resource
     * ids are turned into strings, so it must be non-null by then.
     */
    private static Context context;
    /**
     * The single shared Toast, created when the first message is handled and reused afterwards;
     * null until then.
     */
    private static Toast toast;
    /**
     * Main-looper handler built once in the static initializer; enqueueToast posts every message
     * to it.
     */
    private static Handler handler;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fa21a483c3ca90530a201c495241aae9", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fa21a483c3ca90530a201c495241aae9", new Class[0], Void.TYPE);
        } else {
            // Toasts are always shown on the main thread
            handler = new Handler(Looper.getMainLooper()) {
                // The anonymous subclass carries its own redirect handle, separate from the outer
                // class's.
                public static ChangeQuickRedirect changeQuickRedirect;

                public void handleMessage(Message message) {
                    if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "775fd95643aed7b6005afb4d5cb683f3", new Class[]{Message.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "775fd95643aed7b6005afb4d5cb683f3", new Class[]{Message.class}, Void.TYPE);
                    } else {
                        // Ensures the Toast exists before getToast is used below; without this the
                        // first message would find a null Toast.
                        prepareToast();
                        // enqueueToast always places a ToastMessage in obj, so the cast holds for
                        // messages it sends.
                        ToastMessage toastMessage = (ToastMessage) message.obj;
                        // Because the one Toast is reused, a message arriving while another toast
                        // is visible replaces its text and duration.
                        getToast().setText(toastMessage.text);
                        getToast().setDuration(toastMessage.duration);
                        getToast().show();
                    }

                }
            };
        }
    }

    /**
     * Creates the shared Toast if it is absent; repeated calls leave the existing Toast in place.
     */
    public static void prepareToast() {
        createToast();
    }

    /**
     * Returns the shared Toast, or null if no message has been handled and prepareToast was never
     * called.
     */
    public static Toast getToast() {
        return toast;
    }

    /**
     * Stores the context used for later Toast creation and resource lookup; a Toast already
     * created keeps the context it was made with.
     */
    public static void setContext(Context appContext) {
        if (PatchProxy.isSupport(new Object[]{appContext}, null, changeQuickRedirect, true, "e4d3d153528b0aa5eef8e84e4331cee0", new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{appContext}, null, changeQuickRedirect, true, "e4d3d153528b0aa5eef8e84e4331cee0", new Class[]{Context.class}, Void.TYPE);
        } else {
            context = appContext;
        }
    }

    /**
     * Synchronized on the class lock, like enqueueToast, so concurrent callers create at most one
     * Toast.
     */
    @SuppressLint({"ShowToast"})
    private static synchronized void createToast() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a1a1f525ec04d7e7d7eb872f66124ac6", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a1a1f525ec04d7e7d7eb872f66124ac6", new Class[0], Void.TYPE);
        } else {
            if (toast == null) {
                // Created with empty text and short duration; both are overwritten before each
                // show.
                toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
            }

        }
    }

    /**
     * Packs text and duration into a ToastMessage and hands it to the main-looper handler. It
     * returns at once, without waiting for the toast to appear.
     */
    private static synchronized void enqueueToast(String text, int duration, boolean flag) {
        if (PatchProxy.isSupport(new Object[]{text, new Integer(duration), new Byte(flag ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "94f92010b7a007c05ddc3099fccc845d", new Class[]{String.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text, new Integer(duration), new Byte(flag ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "94f92010b7a007c05ddc3099fccc845d", new Class[]{String.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
        } else {
            ToastMessage toastMessage = new ToastMessage();
            toastMessage.text = text;
            toastMessage.duration = duration;
            // Message.obtain sets the target handler, the what code 0 and obj; handleMessage does
            // not read the what code.
            handler.sendMessage(Message.obtain(handler, 0, toastMessage));
        }

    }

    /**
     * Looks up the string on the calling thread through the stored context, then shows it with
     * short duration.
     */
    public static void showShortResource(int resId, boolean flag) {
        if (PatchProxy.isSupport(new Object[]{resId, new Byte(flag ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "8aa189bc23e5d2e634aa8383a49f3216", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{resId, new Byte(flag ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "8aa189bc23e5d2e634aa8383a49f3216", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
        } else {
            // A null context makes getResources throw here, before anything is queued.
            showShort(context.getResources().getString(resId), flag);
        }

    }

    /**
     * Same as the two-argument form with flag false.
     */
    public static void showShortResource(int resId) {
        if (PatchProxy.isSupport(new Object[]{resId}, null, changeQuickRedirect, true, "e1d7fc914177ddfbd71019376c0bb450", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{resId}, null, changeQuickRedirect, true, "e1d7fc914177ddfbd71019376c0bb450", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            showShortResource(resId, false);
        }

    }

    /**
     * Queues the text for display with Toast.LENGTH_SHORT.
     */
    public static void showShort(String text, boolean flag) {
        if (PatchProxy.isSupport(new Object[]{text, new Byte(flag ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "1425b634c8db804d47d8d2bcd6798452", new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text, new Byte(flag ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "1425b634c8db804d47d8d2bcd6798452", new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
        } else {
            enqueueToast(text, Toast.LENGTH_SHORT, flag);
        }

    }

    /**
     * Convenience form passing flag false.
     */
    public static void showShort(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, null, changeQuickRedirect, true, "c8a4e98f48949fb79dcd5f05545653e2", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, null, changeQuickRedirect, true, "c8a4e98f48949fb79dcd5f05545653e2", new Class[]{String.class}, Void.TYPE);
        } else {
            showShort(text, false);
        }

    }

    /**
     * Long-duration counterpart of showShortResource; setContext must have been called first.
     */
    public static void showLongResource(int resId, boolean flag) {
        if (PatchProxy.isSupport(new Object[]{resId, new Byte(flag ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "f9cfb72639c485b40eaa53987585f0cf", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{resId, new Byte(flag ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "f9cfb72639c485b40eaa53987585f0cf", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
        } else {
            showLong(context.getResources().getString(resId), flag);
        }

    }

    /**
     * Delegates with flag false.
     */
    public static void showLongResource(int resId) {
        if (PatchProxy.isSupport(new Object[]{resId}, null, changeQuickRedirect, true, "1c116ee8acc7e50ae3a8dfb9a7b9bb79", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{resId}, null, changeQuickRedirect, true, "1c116ee8acc7e50ae3a8dfb9a7b9bb79", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            showLongResource(resId, false);
        }

    }

    /**
     * Queues the text for display with Toast.LENGTH_LONG.
     */
    public static void showLong(String text, boolean flag) {
        if (PatchProxy.isSupport(new Object[]{text, new Byte(flag ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "c727bc7d0cace675667b13c24320a0ab", new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text, new Byte(flag ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "c727bc7d0cace675667b13c24320a0ab", new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
        } else {
            enqueueToast(text, Toast.LENGTH_LONG, flag);
        }

    }

    /**
     * Delegates with flag false.
     */
    public static void showLong(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, null, changeQuickRedirect, true, "bea6928477ccb0fcda92b53a77c09553", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, null, changeQuickRedirect, true, "bea6928477ccb0fcda92b53a77c09553", new Class[]{String.class}, Void.TYPE);
        } else {
            showLong(text, false);
        }

    }

    /**
     * Carrier placed in Message.obj. It holds the text and the Toast duration constant chosen by
     * the show method.
     */
    private static class ToastMessage {
        public String text;
        public int duration;

        private ToastMessage() {
        }
    }
}
