/*
 * Shows the app's about screen, filling its one bound text view with the version name and
 * supplying the layout, title resource and back-button flag to its base activity.
 */
package com.sankuai.erp.waiter.about;

import android.widget.TextView;

import butterknife.BindView;

import com.sankuai.erp.platform.AppConfig;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.base.WaiterBaseActivity;

public class AboutActivity extends WaiterBaseActivity {

    @BindView
    TextView mVersionName;

    @Override
    protected void init() {
        // A version name of 1.2.0 is shown as "v 1.2.0".
        mVersionName.setText(String.format("v %s", AppConfig.versionName));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.w_activity_about;
    }

    @Override
    protected boolean isShowBack() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return R.string.w_title_about;
    }
}
