package com.sankuai.erp.waiter.checkoutnew.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.sankuai.erp.platform.util.UiUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.base.AbsMonitorActivity;
import com.sankuai.erp.waiter.bean.table.TableInfo;
import com.sankuai.erp.waiter.checkoutnew.BaseCheckoutFragment;
import com.sankuai.erp.waiter.checkoutnew.CheckoutInfo;
import com.sankuai.erp.waiter.checkoutnew.campaign.CampaignLoggerImpl;
import com.sankuai.erp.campaign.CampaignManager;

import sankuai.erp.actions.scan.MonitorScope;
import sankuai.erp.actions.scan.Monitored;

/**
 * 结账: the checkout of one table, started by the order screen with the table under
 * {@link #EXTRA_TABLE_INFO}. It holds the checkout that its fragments share and shows the bill.
 */
@Monitored(scope = MonitorScope.ACTION)
public class CheckoutActivity extends AbsMonitorActivity {
    public static final String EXTRA_TABLE_INFO = "table_info";

    private CheckoutInfo checkoutInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkoutInfo = new CheckoutInfo();
        checkoutInfo.setTableInfo((TableInfo) getIntent().getParcelableExtra(EXTRA_TABLE_INFO));
        checkoutInfo.setCampaign(CampaignManager.newInstance(new CampaignLoggerImpl()));
        setContentView(R.layout.w_activity_container);
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout_container) == null) {
            UiUtil.addFragment(getSupportFragmentManager(), new CheckoutFragment(), R.id.frameLayout_container);
        }
    }

    /**
     * Pay screens started by the activity (QR pay) answer here; the shown fragment takes the
     * payment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frameLayout_container);
        if (fragment != null && requestCode == BaseCheckoutFragment.REQUEST_SCAN_PAY) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public CheckoutInfo getCheckoutInfo() {
        return checkoutInfo;
    }
}
