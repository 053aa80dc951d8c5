/*
 * Base activity whose onCreate calls the parent's onCreate, then runs the initComponent hook, then
 * records the activity in a static weak reference. Both setContentView overloads bind ButterKnife
 * views once the content is attached. Each overridden method first checks PatchProxy. When a
 * redirect exists, it dispatches there and skips the normal body, including the super call.
 */
package com.sankuai.erp.platform.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.ui.base.BasePosActivity;

import java.lang.ref.WeakReference;

/**
 * <p/>
 * 1 自动Butterknife
 */
public abstract class BaseActivity extends BasePosActivity {

    /**
     * Static patch hook shared by all instances; PatchProxy consults it at the top of every
     * override in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Points at the most recently created BaseActivity; because the reference is weak, the
     * activity can be garbage-collected after it is destroyed, so readers must expect get() to
     * return null.
     */
    public static WeakReference<FragmentActivity> ACTIVITY_WEAK_REFERENCE;

    /**
     * A constructor cannot return early, so after a dispatched call the object is still
     * constructed normally.
     */
    public BaseActivity() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "23788de18de5a22838fe40173b4a3b0c", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "23788de18de5a22838fe40173b4a3b0c", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "51ed723c0db5c91985813cc16c4a5168", new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "51ed723c0db5c91985813cc16c4a5168", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }

        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the subclass sees a created activity;
        // ACTIVITY_WEAK_REFERENCE is updated only afterwards, so during initComponent it still
        // holds the previously created activity, or null if there was none.
        this.initComponent();
        ACTIVITY_WEAK_REFERENCE = new WeakReference<>(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "34808f6386bcf1504f5a63d6e677705f", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "34808f6386bcf1504f5a63d6e677705f", new Class[0], Void.TYPE);
        } else {
            super.onStart();
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f813597ede66e6c64da488dc3aff93a5", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f813597ede66e6c64da488dc3aff93a5", new Class[0], Void.TYPE);
        } else {
            super.onStop();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        if (PatchProxy.isSupport(new Object[]{new Integer(layoutResID)}, this, changeQuickRedirect, false, "01bd48fba432328548d4201c7025a856", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(layoutResID)}, this, changeQuickRedirect, false, "01bd48fba432328548d4201c7025a856", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }

        super.setContentView(layoutResID);
        // Binding must follow super.setContentView, because ButterKnife looks up the annotated
        // views in the hierarchy that call has just attached.
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "042c43901fe2a59d731d2ab052a2fe3f", new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "042c43901fe2a59d731d2ab052a2fe3f", new Class[]{View.class}, Void.TYPE);
            return;
        }

        super.setContentView(view);
        // Same bind-after-attach order as the layout-ID overload.
        ButterKnife.bind(this);
    }

    /**
     * 组件初始化
     */
    public void initComponent() {
    }
}
