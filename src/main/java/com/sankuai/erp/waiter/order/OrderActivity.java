/*
 * Hosts the ordering screen. It reuses the OrderFragment already in the container, or creates one
 * from the TableInfo passed in the intent, then wires a new OrderPresenter and OrderModel to it on
 * every create. A new intent sent to the running activity only marks the fragment for refresh.
 */
package com.sankuai.erp.waiter.order;

import android.content.Intent;
import android.os.Bundle;

import com.sankuai.erp.platform.util.LogUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.base.AbsMonitorActivity;
import com.sankuai.erp.waiter.bean.table.TableInfo;
import com.sankuai.erp.waiter.model.OrderModel;

import sankuai.erp.actions.scan.Monitor;
import sankuai.erp.actions.scan.MonitorScope;

/**
 * 点菜
 */
@Monitor(scope = MonitorScope.ACTION)
public class OrderActivity extends AbsMonitorActivity {
    private OrderFragment mOrderFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.w_activity_container);

        mOrderFragment = (OrderFragment) getSupportFragmentManager().findFragmentById(
                R.id.frameLayout_container);
        // After recreation the fragment manager restores the fragment, so a new one is built only
        // when none is found in the container.
        if (mOrderFragment == null) {
            mOrderFragment = OrderFragment.newInstance((TableInfo) getIntent().getParcelableExtra(
                    "TRANS_TABLE_OPEN_TO_DETAIL"
            ));
            LogUtil.addFragmentToActivity(getSupportFragmentManager(), mOrderFragment,
                    R.id.frameLayout_container);
        }

        // Runs on every onCreate, including recreation, so a restored fragment also gets a
        // presenter; the presenter is not held in a field here.
        new OrderPresenter(mOrderFragment, new OrderModel(getSupportLoaderManager()));

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The fragment is only marked here; any reload is left to the fragment itself.
        if (mOrderFragment != null) {
            mOrderFragment.markNeedRefresh();
        }
    }
}
