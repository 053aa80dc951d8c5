/*
 * Sends in-process broadcasts and registers receivers through the support LocalBroadcastManager,
 * which each call looks up from BaseApplication.getInstance(). An Intent carries an action and
 * optional extras stored under the KEY_ constants, so receivers must read them back with the same
 * keys. The what code can travel alone, with a string or with an int. A receiver gets only the
 * actions it listed in registerReceiver2 before a send. Each public method first asks PatchProxy
 * whether a patch takes the call, and runs its own body only when it does not.
 */
package com.sankuai.erp.waiter.util;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Parcelable;
import android.support.v4.content.LocalBroadcastManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.BaseApplication;

public class LocalBroadcasts {
    /**
     * Hook handed to PatchProxy by every method; when isSupport returns true, accessDispatch
     * handles the call instead of the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Int extra set by the three sendWhat variants; receivers read it with getIntExtra and must
     * choose their own default for a missing value.
     */
    public static final String KEY_WHAT = "key_what";
    /**
     * String extra set only by sendWhatAndString.
     */
    public static final String KEY_STRING = "key_string";
    /**
     * Int extra set only by sendWhatAndInteger, alongside KEY_WHAT.
     */
    public static final String KEY_INTEGER = "key_integer";

    /**
     * Actions match by exact string, so a receiver must register this same constant to get the
     * broadcast.
     */
    public static final String ACTION_CLICK_CHECKOUT = "action.click.checkout";
    public static final String ACTION_SOCKET_IO = "action.socket.io";
    public static final String ACTION_SOCKET_CONNECT = "action.socket.connect";
    /**
     * 推送账单更新
     */
    public static final String ACTION_MESSAGE_ORDER_UPDATE = "action.message.order.update";


    public LocalBroadcasts() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "a73653ee76dff60e413815f24a5531df", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a73653ee76dff60e413815f24a5531df", new Class[0], void.class);
        }
    }

    /**
     * Sends only the action, with no extras, so receivers cannot tell one send from another.
     */
    public static void sendBroadcast2(String action) {
        //判断PatchProxy.isSupport
        if (PatchProxy.isSupport(new Object[]{action}, null, changeQuickRedirect, true, "628271faf376b66c8a25f12f5110f71a", new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{action}, null, changeQuickRedirect, true, "628271faf376b66c8a25f12f5110f71a", new Class[]{String.class}, void.class);
        } else {
            Intent intent = new Intent(action);
            // LocalBroadcastManager.sendBroadcast queues delivery to matching receivers on the
            // main thread rather than calling them inline.
            LocalBroadcastManager.getInstance(BaseApplication.getInstance()).sendBroadcast(intent);
        }

    }

    public static void sendParcelable(String action, String key, Parcelable parcelable) {
        //判断PatchProxy.isSupport
        if (PatchProxy.isSupport(new Object[]{action, key, parcelable}, null, changeQuickRedirect, true, "d9eacaab7cdc3aed30106968c6370c79", new Class[]{String.class, String.class, Parcelable.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{action, key, parcelable}, null, changeQuickRedirect, true, "d9eacaab7cdc3aed30106968c6370c79", new Class[]{String.class, String.class, Parcelable.class}, void.class);
        } else {
            Intent intent = new Intent(action);
            // The receiver reads this back with getParcelableExtra using the same key the sender
            // chose.
            intent.putExtra(key, parcelable);
            LocalBroadcastManager.getInstance(BaseApplication.getInstance()).sendBroadcast(intent);
        }

    }

    public static void sendWhat(String action, int what) {
        //判断PatchProxy.isSupport
        if (PatchProxy.isSupport(new Object[]{action, what}, null, changeQuickRedirect, true, "4d1ba8a8fc7e539c1c4af4ee9282f059", new Class[]{String.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{action, what}, null, changeQuickRedirect, true, "4d1ba8a8fc7e539c1c4af4ee9282f059", new Class[]{String.class, int.class}, void.class);
        } else {
            Intent intent = new Intent(action);
            // Receivers see 0 both for a sent 0 and for an intent without this extra unless they
            // pass a different default.
            intent.putExtra(KEY_WHAT, what);
            LocalBroadcastManager.getInstance(BaseApplication.getInstance()).sendBroadcast(intent);
        }

    }

    public static void sendWhatAndString(String action, int what, String string) {
        //判断PatchProxy.isSupport
        if (PatchProxy.isSupport(new Object[]{action, what, string}, null, changeQuickRedirect, true, "9741ed129dc15c32f6b9a2e0b6a0e5bc", new Class[]{String.class, int.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{action, what, string}, null, changeQuickRedirect, true, "9741ed129dc15c32f6b9a2e0b6a0e5bc", new Class[]{String.class, int.class, String.class}, void.class);
        } else {
            Intent intent = new Intent(action);
            intent.putExtra(KEY_WHAT, what);
            // A null string is stored as is, and the receiver's getStringExtra then returns null.
            intent.putExtra(KEY_STRING, string);
            LocalBroadcastManager.getInstance(BaseApplication.getInstance()).sendBroadcast(intent);
        }

    }

    public static void sendWhatAndInteger(String action, int what, int integer) {
        //判断PatchProxy.isSupport
        if (PatchProxy.isSupport(new Object[]{action, what, integer}, null, changeQuickRedirect, true, "db8e6ef6316b3fb2006b7732f06e4639", new Class[]{String.class, int.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{action, what, integer}, null, changeQuickRedirect, true, "db8e6ef6316b3fb2006b7732f06e4639", new Class[]{String.class, int.class, int.class}, void.class);
        } else {
            Intent intent = new Intent(action);
            intent.putExtra(KEY_WHAT, what);
            // what and integer are two separate extras, so a receiver reads both with getIntExtra
            // under their own keys.
            intent.putExtra(KEY_INTEGER, integer);
            LocalBroadcastManager.getInstance(BaseApplication.getInstance()).sendBroadcast(intent);
        }

    }

    public static void registerReceiver2(BroadcastReceiver receiver, String... action) {
        //判断PatchProxy.isSupport
        if (PatchProxy.isSupport(new Object[]{receiver, action}, null, changeQuickRedirect, true, "4539ca8f696fcbd8e0ff9cf0bdd894e6", new Class[]{BroadcastReceiver.class, String[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{receiver, action}, null, changeQuickRedirect, true, "4539ca8f696fcbd8e0ff9cf0bdd894e6", new Class[]{BroadcastReceiver.class, String[].class}, void.class);
        } else {
            // With a null or empty action list the method returns without registering, so the
            // receiver never gets any broadcast from this call.
            if (action == null || action.length == 0) {
                return;
            }
            IntentFilter filter = new IntentFilter();
            // All actions go into one filter, so a receiver registered with ("a", "b") gets either
            // one. Calling again with the same receiver adds another filter instead of replacing
            // the first.
            for (String s : action) {
                filter.addAction(s);
            }
            LocalBroadcastManager.getInstance(BaseApplication.getInstance()).registerReceiver(receiver, filter);
        }


    }

    public static void unregisterReceiver2(BroadcastReceiver receiver) {
        //判断PatchProxy.isSupport
        if (PatchProxy.isSupport(new Object[]{receiver}, null, changeQuickRedirect, true, "c6807518b91dc72a032dcf371396506b", new Class[]{BroadcastReceiver.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{receiver}, null, changeQuickRedirect, true, "c6807518b91dc72a032dcf371396506b", new Class[]{BroadcastReceiver.class}, void.class);
        } else {
            // Removes every filter registered for this receiver instance, so it must be the same
            // object passed to registerReceiver2.
            LocalBroadcastManager.getInstance(BaseApplication.getInstance()).unregisterReceiver(receiver);
        }

    }
}
