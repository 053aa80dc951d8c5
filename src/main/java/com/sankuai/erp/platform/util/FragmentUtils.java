/*
 * Wraps common FragmentManager transactions: add-or-show by tag, hide or remove by tag, show or
 * hide a given instance, and dismiss a tagged DialogFragment. Every transaction is committed with
 * commitAllowingStateLoss. It therefore does not throw after the host saved its state, but the
 * change can be lost if that state is later restored. Tag-based helpers look the fragment up with
 * findFragmentByTag and commit nothing when none is found. Instance-based helpers skip a null
 * fragment even though the parameter is marked @NonNull. isFragmentHidden also goes through
 * ClickThrottle, tying its answer to call frequency as well as to fragment state.
 */
package com.sankuai.erp.platform.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FragmentUtils {
    /**
     * Redirect hook checked by PatchProxy at the start of each method, keyed by that method's hash
     * string.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int MAX_TAG_LENGTH = 200;

    public FragmentUtils() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "ba59a324760ca0bd6b1d61f258015154", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ba59a324760ca0bd6b1d61f258015154", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns the fragment actually shown, which may not be the one passed in. If a fragment
     * already carries the tag, that existing instance is shown and returned, and the argument is
     * discarded. Otherwise the argument is added into containerViewId under the tag. Example: two
     * calls with tag "menu" and two fresh instances add only the first, and the second call
     * returns the first instance.
     */
    public static <T extends Fragment> T addOrShowFragment(@NonNull FragmentManager fragmentManager, @NonNull T fragment, int containerViewId, @NonNull String tag) {
        if (PatchProxy.isSupport(new Object[]{fragmentManager, fragment, new Integer(containerViewId), tag}, null, changeQuickRedirect, true, "299bb4847c1a147eac1c5f24bfa864d1", new Class[]{FragmentManager.class, Fragment.class, Integer.TYPE, String.class}, Fragment.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{fragmentManager, fragment, new Integer(containerViewId), tag}, null, changeQuickRedirect, true, "299bb4847c1a147eac1c5f24bfa864d1", new Class[]{FragmentManager.class, Fragment.class, Integer.TYPE, String.class}, Fragment.class);
        }
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        // The lookup only finds fragments whose add has already executed. Because
        // commitAllowingStateLoss runs asynchronously, two calls close together with one tag can
        // both take the add branch.
        if (fragmentManager.findFragmentByTag(tag) != null) {
            fragment = (T) fragmentManager.findFragmentByTag(tag);
        } else {
            beginTransaction.add(containerViewId, fragment, tag);
        }
        // Applied on both branches, so a previously hidden existing fragment is made visible
        // again, and a freshly added one is shown as well.
        beginTransaction.show(fragment);
        beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        beginTransaction.commitAllowingStateLoss();
        return fragment;
    }

    /**
     * Does nothing when no fragment has the tag. The transaction begun above is then simply left
     * uncommitted.
     */
    public static void hideFragmentByTag(@NonNull FragmentManager fragmentManager, @NonNull String tag) {
        if (PatchProxy.isSupport(new Object[]{fragmentManager, tag}, null, changeQuickRedirect, true, "51cebee67e3cded8f2bb0f314cbef923", new Class[]{FragmentManager.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragmentManager, tag}, null, changeQuickRedirect, true, "51cebee67e3cded8f2bb0f314cbef923", new Class[]{FragmentManager.class, String.class}, Void.TYPE);
            return;
        }
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        if (fragmentManager.findFragmentByTag(tag) != null) {
            beginTransaction.hide(fragmentManager.findFragmentByTag(tag));
            beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            beginTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Like hideFragmentByTag, but removes the fragment from the manager instead of hiding it. A
     * missing tag leaves the uncommitted transaction unused.
     */
    public static void removeFragmentByTag(@NonNull FragmentManager fragmentManager, @NonNull String tag) {
        if (PatchProxy.isSupport(new Object[]{fragmentManager, tag}, null, changeQuickRedirect, true, "7f2e78f55d9b0a6d7931681dc0eb3abc", new Class[]{FragmentManager.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragmentManager, tag}, null, changeQuickRedirect, true, "7f2e78f55d9b0a6d7931681dc0eb3abc", new Class[]{FragmentManager.class, String.class}, Void.TYPE);
            return;
        }
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        if (fragmentManager.findFragmentByTag(tag) != null) {
            beginTransaction.remove(fragmentManager.findFragmentByTag(tag));
            beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            beginTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * The flag is named hide, so passing true hides the fragment and false shows it. Unlike the
     * tag-based helpers, no transition animation is set.
     */
    public static void setFragmentVisible(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, boolean hide) {
        // The boolean is passed to PatchProxy boxed as a Byte, 1 for true and 0 for false.
        if (PatchProxy.isSupport(new Object[]{fragmentManager, fragment, new Byte(hide ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b1730c14511a50c30bca25cd4a09bc7d", new Class[]{FragmentManager.class, Fragment.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragmentManager, fragment, new Byte(hide ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b1730c14511a50c30bca25cd4a09bc7d", new Class[]{FragmentManager.class, Fragment.class, Boolean.TYPE}, Void.TYPE);
        } else if (fragment != null) {
            FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
            if (hide) {
                beginTransaction.hide(fragment);
            } else {
                beginTransaction.show(fragment);
            }
            beginTransaction.commitAllowingStateLoss();
        }
    }

    public static void showFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment) {
        if (PatchProxy.isSupport(new Object[]{fragmentManager, fragment}, null, changeQuickRedirect, true, "b3a4bb8603295f15ea432edbf71783a8", new Class[]{FragmentManager.class, Fragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragmentManager, fragment}, null, changeQuickRedirect, true, "b3a4bb8603295f15ea432edbf71783a8", new Class[]{FragmentManager.class, Fragment.class}, Void.TYPE);
        } else if (fragment != null) {
            FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
            beginTransaction.show(fragment);
            beginTransaction.commitAllowingStateLoss();
        }
    }

    public static void hideFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment) {
        if (PatchProxy.isSupport(new Object[]{fragmentManager, fragment}, null, changeQuickRedirect, true, "5ca3710eae0f4a990401ddefcf632bca", new Class[]{FragmentManager.class, Fragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragmentManager, fragment}, null, changeQuickRedirect, true, "5ca3710eae0f4a990401ddefcf632bca", new Class[]{FragmentManager.class, Fragment.class}, Void.TYPE);
        } else if (fragment != null) {
            FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
            beginTransaction.hide(fragment);
            beginTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * A false result does not prove the fragment is visible. False also comes back when
     * ClickThrottle.allowClickWithin(tag, 200) refuses the call or fragmentManager is null. True
     * means either no fragment has the tag or the one found is not visible.
     */
    public static boolean isFragmentHidden(@Nullable FragmentManager fragmentManager, @Nullable String tag) {
        if (PatchProxy.isSupport(new Object[]{fragmentManager, tag}, null, changeQuickRedirect, true, "d03e1c5c6e96268f291317b0df73db6a", new Class[]{FragmentManager.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{fragmentManager, tag}, null, changeQuickRedirect, true, "d03e1c5c6e96268f291317b0df73db6a", new Class[]{FragmentManager.class, String.class}, Boolean.TYPE)).booleanValue();
        }
        // Throttled calls and a missing manager report false
        if (!ClickThrottle.allowClickWithin(tag, 200) || fragmentManager == null) {
            return false;
        }
        Fragment findFragmentByTag = fragmentManager.findFragmentByTag(tag);
        // Fragment.isVisible is true only when the fragment is added, not hidden, and its view is
        // attached and shown. A tagged fragment that was hidden therefore returns true here.
        if (findFragmentByTag == null || !findFragmentByTag.isVisible()) {
            return true;
        }
        return false;
    }

    /**
     * Only a DialogFragment found under the tag is dismissed; any other fragment with that tag is
     * left alone. dismissAllowingStateLoss lets this run after the host saved its state without
     * throwing.
     */
    public static void dismissDialogFragment(@NonNull FragmentManager fragmentManager, @NonNull String tag) {
        if (PatchProxy.isSupport(new Object[]{fragmentManager, tag}, null, changeQuickRedirect, true, "d6125726ef916b0902c91a8cf5a6a8c9", new Class[]{FragmentManager.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragmentManager, tag}, null, changeQuickRedirect, true, "d6125726ef916b0902c91a8cf5a6a8c9", new Class[]{FragmentManager.class, String.class}, Void.TYPE);
            return;
        }
        Fragment findFragmentByTag = fragmentManager.findFragmentByTag(tag);
        if (findFragmentByTag != null && (findFragmentByTag instanceof DialogFragment)) {
            ((DialogFragment) findFragmentByTag).dismissAllowingStateLoss();
        }
    }
}
