/*
 * Hosts the order screen by placing one OrderFragment in the layout's container. It builds a
 * TableOrderPresenter around that fragment with a new OrderRepository. On recreation the fragment
 * restored by the FragmentManager is reused; otherwise a new one is created from the TableInfo in
 * the launching intent. onStart and onNewIntent only ask the current fragment to rebuild its
 * toolbar, when there is one.
 */
package com.sankuai.erp.waiter.ordernew;

import android.content.Intent;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.UiUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.base.AbsMonitorActivity;
import com.sankuai.erp.waiter.bean.table.TableInfo;

import sankuai.erp.actions.scan.Monitored;
import sankuai.erp.actions.scan.MonitorScope;

@Monitored(scope = MonitorScope.ACTION)
public class OrderActivity extends AbsMonitorActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "OrderActivity";
    private OrderFragment mOrderFragment;

    public OrderActivity() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "e7882889bf5845c724226bc8c90ff5af", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e7882889bf5845c724226bc8c90ff5af", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "cffdae4c4b5778d4fad71276d0c70c86", new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "cffdae4c4b5778d4fad71276d0c70c86", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_container);
        // After a configuration change or a restore, the FragmentManager already holds the
        // fragment. Looking it up first avoids adding a second copy into the same container.
        this.mOrderFragment = (OrderFragment) getSupportFragmentManager().findFragmentById(R.id.frameLayout_container);
        // An exception from creating or adding the fragment is only traced, and execution still
        // reaches the presenter construction below.
        try {
            if (this.mOrderFragment == null) {
                // When the extra is absent, getParcelableExtra returns null and that null is
                // passed to newInstance.
                this.mOrderFragment = OrderFragment.newInstance((TableInfo) getIntent().getParcelableExtra("TRANS_TABLE_OPEN_TO_DETAIL"));
                UiUtil.addFragment(getSupportFragmentManager(), this.mOrderFragment, R.id.frameLayout_container);
            }
        } catch (Exception e) {
            ErpLog.trace(TAG, "onCreate Exception " + e.toString());
        }
        // Built on every onCreate, including when the fragment was restored. The activity keeps no
        // reference to the presenter.
        new TableOrderPresenter(this.mOrderFragment, new OrderRepository());
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9dbc1a3cf6c9504c8eb76ed6b67ab27f", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9dbc1a3cf6c9504c8eb76ed6b67ab27f", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // The field stays null only when fragment creation in onCreate threw.
        if (this.mOrderFragment != null) {
            this.mOrderFragment.initToolbar();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "9a5c07cdd3011397dce7628438101707", new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "9a5c07cdd3011397dce7628438101707", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        // The new intent is neither stored nor read here, so a different table extra does not
        // reach the fragment.
        super.onNewIntent(intent);
        if (this.mOrderFragment != null) {
            this.mOrderFragment.initToolbar();
        }
    }
}
