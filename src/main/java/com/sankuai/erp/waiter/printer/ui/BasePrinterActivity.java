/*
 * Base activity for the printer screens: onCreate pushes the activity onto ActivityStack and
 * colours the status bar with colorPrimaryDark; onDestroy pops it again. Subclasses that override
 * these methods must call super so that the stack stays in step with the activities that are
 * actually alive. Both lifecycle methods can be replaced by a Robust patch, in which case neither
 * the super call nor the stack update happens.
 */
package com.sankuai.erp.waiter.printer.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.module.printer.R;
import com.sankuai.erp.platform.util.UiUtil;
import com.sankuai.erp.waiter.printer.util.ActivityStack;

/**
 * 打印基类
 */
public class BasePrinterActivity extends FragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BasePrinterActivity() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                "514422aea316a13d48dd9fbf338b2bba", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "514422aea316a13d48dd9fbf338b2bba", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                "f80a6c414e705cd21b3af9204bdec394", new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                    "f80a6c414e705cd21b3af9204bdec394", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Pushed only after super.onCreate, so the activity is registered once the framework has
        // set it up.
        ActivityStack.pushActivity(this);
        // 设置状态栏颜色
        UiUtil.setStatusBarColor(this, getResources().getColor(R.color.colorPrimaryDark));
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "92e4380a92d7486094c1a13e4459a577", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "92e4380a92d7486094c1a13e4459a577", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Popped here to match the push in onCreate; if this pop is skipped, the stack keeps a
        // reference to a destroyed activity.
        ActivityStack.popActivity(this);
    }
}
