/*
 * Builds an activity whose window root is a SearchActionBar layout, so page content goes into the
 * bar's content container rather than straight into the window. onCreate must run first: it
 * creates the bar, registers the activity as the bar's listener and installs the bar's root view.
 * After that, every setContentView variant swaps one tracked child, mContentView, in and out of
 * that container. A back press first lets the bar close an open search before normal back handling
 * runs. Inflated views are offered to a ViewMonitorFactory before the default factory. Each method
 * first asks PatchProxy whether a patched body is registered for it and, if so, runs that instead.
 */
package core.app;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import core.utils.ViewMonitorFactory;

/**
 * The empty listener callbacks further down are the defaults for both SearchActionBar interfaces;
 * subclasses override only the ones they need.
 */
public class AbsDavidActionBarActivity extends AbsFragmentActivity implements SearchActionBar.CustomRightViewListener, SearchActionBar.ActionBarListener {
    /**
     * Passed to every PatchProxy check in this class to decide whether a patched body replaces the
     * method's own code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until onCreate. requestFeature, unRequestFeature and onBackPressed use it without a
     * null check, so they must only be called after onCreate.
     */
    private SearchActionBar mDavidActionBar;
    /**
     * Root view of the bar layout, which becomes the window's content view in onCreate.
     */
    private ViewGroup mContainer;
    /**
     * Parent into which all page content is placed; it sits inside mContainer.
     */
    private ViewGroup mContentContainer;
    /**
     * The single child this class has put into mContentContainer. detachContent removes only this
     * view, so other views added to the container directly stay.
     */
    private View mContentView;
    private ViewMonitorFactory mFactory;

    public AbsDavidActionBarActivity() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "8bd9fa663d16d5f60d6fc9c660a83a11", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8bd9fa663d16d5f60d6fc9c660a83a11", new Class[0], Void.TYPE);
            return;
        }
        this.mDavidActionBar = null;
        this.mContainer = null;
        this.mContentContainer = null;
        this.mContentView = null;
        // Created in the constructor, not in onCreate, so getMultiClickInterapterFactory and
        // onCreateView never see null.
        this.mFactory = new ViewMonitorFactory();
    }

    public final SearchActionBar getDavidActionBar() {
        return this.mDavidActionBar;
    }

    public ViewMonitorFactory getMultiClickInterapterFactory() {
        return this.mFactory;
    }

    @Override // core.app.AbsFragmentActivity, android.support.v4.app.FragmentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "0328d78271307f7393ebe6c9705ad204", new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "0328d78271307f7393ebe6c9705ad204", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        this.mDavidActionBar = new SearchActionBar(this, getTheme());
        this.mDavidActionBar.setActionBarListener((SearchActionBar.ActionBarListener) this);
        this.mContainer = this.mDavidActionBar.getRootView();
        this.mContentContainer = this.mDavidActionBar.getContentContainer();
        // Goes to the superclass version on purpose. The overrides below would add the bar's own
        // root into its content container, which lives inside that root.
        super.setContentView(this.mContainer);
    }

    public void unRequestFeature(int feature) {
        if (PatchProxy.isSupport(new Object[]{new Integer(feature)}, this, changeQuickRedirect, false, "06161d8c25580f859e785dd6d90a2e09", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(feature)}, this, changeQuickRedirect, false, "06161d8c25580f859e785dd6d90a2e09", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Feature flags are handled by the bar, not the window, so this needs onCreate to have
            // run.
            this.mDavidActionBar.removeFeature(feature);
        }
    }

    public void requestFeature(int feature) {
        if (PatchProxy.isSupport(new Object[]{new Integer(feature)}, this, changeQuickRedirect, false, "91bb9ec9193f97fa0ccfc1d0546e6687", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(feature)}, this, changeQuickRedirect, false, "91bb9ec9193f97fa0ccfc1d0546e6687", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.mDavidActionBar.addFeature(feature);
        }
    }

    @Override // android.app.Activity
    public void setContentView(int layoutResID) {
        if (PatchProxy.isSupport(new Object[]{new Integer(layoutResID)}, this, changeQuickRedirect, false, "df2d1d01fef790baffa82ca397718f86", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(layoutResID)}, this, changeQuickRedirect, false, "df2d1d01fef790baffa82ca397718f86", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // A layout id alone takes the detached-inflate path.
            setContentView(layoutResID, false);
        }
    }

    public void setContentView(int layoutResID, boolean attachToContainer) {
        if (PatchProxy.isSupport(new Object[]{new Integer(layoutResID), new Byte(attachToContainer ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7a993ad803125fad25c09fc34431be42", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(layoutResID), new Byte(attachToContainer ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7a993ad803125fad25c09fc34431be42", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
        } else if (!attachToContainer) {
            // Inflated with no parent, so the XML root's layout_ attributes are not applied.
            // setContentView(View) then gives the view the container's default params.
            setContentView(View.inflate(this, layoutResID, null));
        } else {
            // The old content is removed before inflating, so the last child read below is the new
            // layout. If the layout adds several top-level views, only the last one is tracked.
            detachContent();
            // When given a root, View.inflate attaches the layout and returns the root, so
            // mContentView takes the newly attached last child of the container instead.
            View.inflate(this, layoutResID, this.mContentContainer);
            this.mContentView = this.mContentContainer.getChildAt(this.mContentContainer.getChildCount() - 1);
        }
    }

    public int getContentContainerId() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ef4fd4e3359ddc203b272f064b88f4ef", new Class[0], Integer.TYPE)) {
            // Depends on onCreate having set mContentContainer.
            return this.mContentContainer.getId();
        }
        return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ef4fd4e3359ddc203b272f064b88f4ef", new Class[0], Integer.TYPE)).intValue();
    }

    private void detachContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab39adb38baac0b65fb5c720d825ae9b", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab39adb38baac0b65fb5c720d825ae9b", new Class[0], Void.TYPE);
        } else if (this.mContentView != null) {
            // removeViewInLayout does not request a new layout. In both callers the next step adds
            // a replacement view, and that addView requests layout.
            this.mContentContainer.removeViewInLayout(this.mContentView);
            this.mContentView = null;
        }
    }

    @Override // android.app.Activity
    public void setContentView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e11d66906a832c46bc8c9981071ee10f", new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e11d66906a832c46bc8c9981071ee10f", new Class[]{View.class}, Void.TYPE);
        } else {
            setContentView(view, null);
        }
    }

    @Override // android.app.Activity
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        if (PatchProxy.isSupport(new Object[]{view, layoutParams}, this, changeQuickRedirect, false, "14e3c814716e5eb04224a8d7ef55e600", new Class[]{View.class, ViewGroup.LayoutParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, layoutParams}, this, changeQuickRedirect, false, "14e3c814716e5eb04224a8d7ef55e600", new Class[]{View.class, ViewGroup.LayoutParams.class}, Void.TYPE);
        } else if (this.mContentView != view) {
            detachContent();
            this.mContentView = view;
            if (this.mContentView != null) {
                if (layoutParams == null) {
                    // addView(View) keeps layout params already set on the view; if it has none,
                    // the container's defaults are used.
                    this.mContentContainer.addView(this.mContentView);
                } else {
                    this.mContentContainer.addView(this.mContentView, layoutParams);
                }
            }
        }
    }

    @Override // android.view.LayoutInflater.Factory
    public View onCreateView(String name, Context context, AttributeSet attributeSet) {
        View view;
        if (PatchProxy.isSupport(new Object[]{name, context, attributeSet}, this, changeQuickRedirect, false, "fe5d52efa3b20c19873513e219524408", new Class[]{String.class, Context.class, AttributeSet.class}, View.class)) {
            view = (View) PatchProxy.accessDispatch(new Object[]{name, context, attributeSet}, this, changeQuickRedirect, false, "fe5d52efa3b20c19873513e219524408", new Class[]{String.class, Context.class, AttributeSet.class}, View.class);
        } else {
            // The monitor factory gets the first chance to build each inflated view. Only a null
            // result falls back to the activity's normal view creation.
            view = this.mFactory.onCreateView(name, context, attributeSet);
            if (view == null) {
                view = super.onCreateView(name, context, attributeSet);
            }
        }
        return view;
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3297c52d2681e4bb8b061302f0bb9e43", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3297c52d2681e4bb8b061302f0bb9e43", new Class[0], Void.TYPE);
        } else if (!this.mDavidActionBar.closeSearch()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onActionBarBackClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "eafb07354105201c86ffb534e6e7ac37", new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "eafb07354105201c86ffb534e6e7ac37", new Class[]{View.class}, Void.TYPE);
        } else {
            // The bar's back button runs the same path as the hardware back key, including the
            // search-closing step and any subclass override.
            onBackPressed();
        }
    }

    @Override
    public void onTitleChange(TextView textView, CharSequence oldTitle, CharSequence newTitle) {
    }

    @Override
    public void onRightTitleChange(TextView textView, CharSequence oldRightTitle, CharSequence newRightTitle) {
    }

    @Override
    public void onSearchClick(View view) {
    }

    @Override
    public void onSearchEditTextShow(EditText editText) {
    }

    @Override
    public void onBackWithOutAnimation() {
    }

    @Override
    public void onSearchEditTextHide(EditText editText) {
    }

    @Override
    public void onSearchEditTextChange(EditText editText, String text) {
    }

    @Override
    public void onRightButtonClick(View view) {
    }

    @Override
    public void onCustomRightViewChanged(View view) {
    }

    @Override
    public void onRightTitleClick(TextView textView) {
    }

    public void hideActionbar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "07bb75407431456de0b87cc5ad3ab981", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "07bb75407431456de0b87cc5ad3ab981", new Class[0], Void.TYPE);
        } else if (this.mDavidActionBar != null) {
            // The bar stops taking layout space. Before onCreate the call does
            // nothing.
            this.mDavidActionBar.getActionBarView().setVisibility(View.GONE);
        }
    }

    public void showActionbar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9679b73c7991c02ed4e9dc75f10d500", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9679b73c7991c02ed4e9dc75f10d500", new Class[0], Void.TYPE);
        } else if (this.mDavidActionBar != null) {
            // Makes the bar visible and take its layout space again. Before onCreate the call does
            // nothing.
            this.mDavidActionBar.getActionBarView().setVisibility(View.VISIBLE);
        }
    }
}
