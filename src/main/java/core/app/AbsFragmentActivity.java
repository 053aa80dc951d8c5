/*
 * A fragment-activity base that wraps the support FragmentManager with tag-keyed helpers to add,
 * replace, find and create fragments. It also tracks whether the activity is resumed and tints the
 * status bar. onCreate must run before any fragment helper, because it caches the manager they all
 * use. addFragment and replaceFragment do nothing once the activity is finishing or destroyed.
 * Otherwise they call the onFragmentTransactionStart hook before the operation and return whether
 * a commit was issued. Each method first defers to a PatchProxy patch when one is registered.
 */
package core.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class AbsFragmentActivity extends FragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until onCreate, and the helpers use it without a null check.
     */
    private FragmentManager mFragmentManager;
    /**
     * True only between onResume and onPause; read through isActivityResume.
     */
    private boolean mIsResume;

    public AbsFragmentActivity() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "bfdb60bc79117e87b82024fd79a586ea", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bfdb60bc79117e87b82024fd79a586ea", new Class[0], Void.TYPE);
            return;
        }
        this.mFragmentManager = null;
        this.mIsResume = false;
    }

    @Override // android.support.v4.app.FragmentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "31632da596963d6c71a486ff31b1f85c", new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "31632da596963d6c71a486ff31b1f85c", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        this.mFragmentManager = getSupportFragmentManager();
    }

    public final Fragment getFragmentByTag(String tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "8f85312b6d9cbb87474c6078421c5e5c", new Class[]{String.class}, Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "8f85312b6d9cbb87474c6078421c5e5c", new Class[]{String.class}, Fragment.class);
        }
        // Returns null when no fragment holds the tag; findFragmentByTag below performs the same
        // lookup.
        return this.mFragmentManager.findFragmentByTag(tag);
    }

    public final boolean replaceFragment(Fragment fragment, int containerViewId, String tag, boolean addToBackStack, boolean allowStateLoss) {
        if (PatchProxy.isSupport(new Object[]{fragment, new Integer(containerViewId), tag, new Byte(addToBackStack ? (byte) 1 : (byte) 0), new Byte(allowStateLoss ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "586c5dc0468187cb5e1da9647e69b6e6", new Class[]{Fragment.class, Integer.TYPE, String.class, Boolean.TYPE, Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{fragment, new Integer(containerViewId), tag, new Byte(addToBackStack ? (byte) 1 : (byte) 0), new Byte(allowStateLoss ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "586c5dc0468187cb5e1da9647e69b6e6", new Class[]{Fragment.class, Integer.TYPE, String.class, Boolean.TYPE, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        }
        boolean committed = false;
        if (!isFinishing() && !isDestroyed()) {
            // Only the same instance already under this tag is rejected. A different fragment with
            // the same tag is swapped in; for example, tag "list" held by A and a call with B
            // replaces A.
            if (this.mFragmentManager.findFragmentByTag(tag) == fragment) {
                return false;
            }
            FragmentTransaction beginTransaction = this.mFragmentManager.beginTransaction();
            // Runs before the operation is recorded, so a subclass can change the transaction, and
            // the hook is called for add and replace alike.
            onFragmentTransactionStart(beginTransaction, tag);
            beginTransaction.replace(containerViewId, fragment, tag);
            if (addToBackStack) {
                // The back-stack entry is named with the same tag.
                beginTransaction.addToBackStack(tag);
            }
            if (allowStateLoss) {
                // commit throws IllegalStateException once the state has been saved;
                // commitAllowingStateLoss goes ahead anyway. Either way the transaction is only
                // scheduled, not run, when this method returns.
                beginTransaction.commitAllowingStateLoss();
            } else {
                beginTransaction.commit();
            }
            // True means a commit was issued, not that the fragment is already attached.
            committed = true;
        }
        return committed;
    }

    public final Fragment findFragmentByTag(String tag) {
        return PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "8bac7965f584fd44b06c5efc1de69803", new Class[]{String.class}, Fragment.class) ? (Fragment) PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "8bac7965f584fd44b06c5efc1de69803", new Class[]{String.class}, Fragment.class) : this.mFragmentManager.findFragmentByTag(tag);
    }

    public final boolean addFragment(Fragment fragment, int containerViewId, String tag, boolean addToBackStack, boolean allowStateLoss) {
        if (PatchProxy.isSupport(new Object[]{fragment, new Integer(containerViewId), tag, new Byte(addToBackStack ? (byte) 1 : (byte) 0), new Byte(allowStateLoss ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b787b63fbf0648658a3e3924e22ffa37", new Class[]{Fragment.class, Integer.TYPE, String.class, Boolean.TYPE, Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{fragment, new Integer(containerViewId), tag, new Byte(addToBackStack ? (byte) 1 : (byte) 0), new Byte(allowStateLoss ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b787b63fbf0648658a3e3924e22ffa37", new Class[]{Fragment.class, Integer.TYPE, String.class, Boolean.TYPE, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        }
        boolean committed = false;
        if (!isFinishing() && !isDestroyed()) {
            // Stricter than replaceFragment: any fragment under the tag, even a different
            // instance, blocks the add and returns false.
            if (this.mFragmentManager.findFragmentByTag(tag) != null) {
                return false;
            }
            FragmentTransaction beginTransaction = this.mFragmentManager.beginTransaction();
            onFragmentTransactionStart(beginTransaction, tag);
            beginTransaction.add(containerViewId, fragment, tag);
            if (addToBackStack) {
                beginTransaction.addToBackStack(tag);
            }
            if (allowStateLoss) {
                beginTransaction.commitAllowingStateLoss();
            } else {
                beginTransaction.commit();
            }
            committed = true;
        }
        return committed;
    }

    public void onFragmentTransactionStart(FragmentTransaction fragmentTransaction, String tag) {
    }

    public void onFragmentCreate(Fragment fragment) {
    }

    public final <T extends Fragment> T instantiateFragment(String tag, Class<T> cls) {
        if (PatchProxy.isSupport(new Object[]{tag, cls}, this, changeQuickRedirect, false, "f1a4482d94bebad79ec68b91a3b22f50", new Class[]{String.class, Class.class}, Fragment.class)) {
            return (T) ((Fragment) PatchProxy.accessDispatch(new Object[]{tag, cls}, this, changeQuickRedirect, false, "f1a4482d94bebad79ec68b91a3b22f50", new Class[]{String.class, Class.class}, Fragment.class));
        }
        // The cast is unchecked, so the class is compared below. Only the exact class counts; if
        // the tagged fragment is a subclass of cls, a fresh cls instance is built instead.
        T t = (T) this.mFragmentManager.findFragmentByTag(tag);
        if (t == null || t.getClass() != cls) {
            try {
                // Needs an accessible no-arg constructor. The new fragment is not added to the
                // manager; the caller must add it. If creation throws, the exception is dropped
                // and the method returns the lookup result, which may be null or of another class.
                t = cls.newInstance();
                // Called only for newly built fragments, never for one reused from the manager.
                onFragmentCreate(t);
            } catch (Exception unused) {
            }
        }
        return t;
    }

    @Override // android.support.v4.app.FragmentActivity, android.app.Activity
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe8c80a498eb5a25e3e707fe0ee95e80", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe8c80a498eb5a25e3e707fe0ee95e80", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        this.mIsResume = true;
    }

    @Override // android.support.v4.app.FragmentActivity, android.app.Activity
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3fa753513ca2c2600d785ee78724092a", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3fa753513ca2c2600d785ee78724092a", new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        this.mIsResume = false;
    }

    public final boolean isActivityResume() {
        return this.mIsResume;
    }

    // Intentionally saves no instance state.
    @Override // android.support.v4.app.FragmentActivity
    public void onSaveInstanceState(Bundle bundle) {
    }

    public void setStatusBarColor(@ColorInt int color) {
        if (PatchProxy.isSupport(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, "376bff62f7bc776018fbdcdcd8d4ded9", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, "376bff62f7bc776018fbdcdcd8d4ded9", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (!isFinishing()) {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On Lollipop and later, the window only paints a status bar color if it draws the
                // system bar background and is not translucent, so the flags are set before the
                // color.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Translucent status bar with a colored view laid under it.
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                ViewGroup viewGroup = (ViewGroup) window.getDecorView();
                View view = new View(window.getContext());
                // The height comes from the platform dimension; if it is not found it is 0, and
                // the colored view has no height.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight(window.getContext()));
                layoutParams.gravity = Gravity.TOP;
                view.setLayoutParams(layoutParams);
                view.setBackgroundColor(color);
                viewGroup.addView(view);
                // The first content child is asked to fit system windows, so it is padded below
                // the translucent bar instead of drawn under the colored view. Below KitKat the
                // method changes nothing.
                View childAt = ((ViewGroup) window.findViewById(android.R.id.content)).getChildAt(0);
                if (childAt != null) {
                    childAt.setFitsSystemWindows(true);
                }
            }
        }
    }

    private static int getStatusBarHeight(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "7b4e4467e7f55e8ed5cea122cb161cd4", new Class[]{Context.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "7b4e4467e7f55e8ed5cea122cb161cd4", new Class[]{Context.class}, Integer.TYPE)).intValue();
        }
        int height = 0;
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the resource does not exist, which the check below treats
        // as height 0.
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            height = resources.getDimensionPixelSize(identifier);
        }
        return height;
    }
}
