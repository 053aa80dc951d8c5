/*
 * A fragment base that builds its view once through the subclass's createContentView and returns
 * the same view from later onCreateView calls. On the first call, beforeViewCreate and
 * afterViewCreate run around createContentView and the result is cached. Later calls detach the
 * cached view from its old parent and return it unchanged, so its state survives. hideSoftInput is
 * a helper for closing the keyboard. Each method defers to a PatchProxy patch when one is
 * registered.
 */
package core.app;

import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class AbsFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once by the first onCreateView that returns a non-null view and never cleared here.
     */
    private View contentView;

    public abstract View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    public AbsFragment() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "e09800292c448417204491c9a194e99f", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e09800292c448417204491c9a194e99f", new Class[0], Void.TYPE);
        } else {
            this.contentView = null;
        }
    }

    @Override // android.support.v4.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "1cd00953f34bf4064026a6c328542b89", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "1cd00953f34bf4064026a6c328542b89", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // If createContentView returns null, the cache stays empty and the next call builds the
        // view again, hooks included.
        if (this.contentView == null) {
            beforeViewCreate();
            // Uses the activity's inflater rather than the layoutInflater argument, so the
            // fragment must be attached to an activity here.
            this.contentView = createContentView(getActivity().getLayoutInflater(), viewGroup, bundle);
            afterViewCreate();
        } else {
            // The cached view may still sit in the container from an earlier view creation. A view
            // that already has a parent cannot be added to another ViewGroup, so it is detached
            // first.
            removeFromParent(this.contentView);
        }
        return this.contentView;
    }

    public void beforeViewCreate() {
    }

    public void afterViewCreate() {
    }

    public final View getContentView() {
        return this.contentView;
    }

    private void removeFromParent(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c609343a56c56a5faa4b05032be0ca56", new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c609343a56c56a5faa4b05032be0ca56", new Class[]{View.class}, Void.TYPE);
        } else if (view != null) {
            ViewParent parent = view.getParent();
            // Only ViewGroup parents can remove a child; any other kind of parent is left alone.
            if (parent != null && ViewGroup.class.isInstance(parent)) {
                ((ViewGroup) parent).removeViewInLayout(view);
            }
        }
    }

    public void hideSoftInput(IBinder iBinder) {
        if (PatchProxy.isSupport(new Object[]{iBinder}, this, changeQuickRedirect, false, "758c9b037cf8d0ad885975093fce03a3", new Class[]{IBinder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{iBinder}, this, changeQuickRedirect, false, "758c9b037cf8d0ad885975093fce03a3", new Class[]{IBinder.class}, Void.TYPE);
        } else if (getActivity() != null) {
            // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService("input_method");
            if (inputMethodManager != null) {
                // A keyboard shown with SHOW_FORCED stays up. Nothing
                // happens when the fragment has no activity.
                inputMethodManager.hideSoftInputFromWindow(iBinder, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
