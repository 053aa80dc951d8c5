/*
 * Shows the system screen by hosting one SystemFragment in the container layout and pairing it
 * with a HomePresenterImpl. The presenter is backed by a RequestActionModel that uses this
 * activity's loader manager.
 */
package com.sankuai.erp.waiter.system;

import android.os.Bundle;

import com.sankuai.erp.platform.ui.BaseActivity;
import com.sankuai.erp.platform.util.UiUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.model.RequestActionModel;

public class SystemActivity extends BaseActivity {

    public SystemActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_container);

        // The fragment manager is checked first so that a fragment restored after recreation is
        // reused instead of a second one being added on top.
        SystemFragment systemFragment = (SystemFragment) getSupportFragmentManager().findFragmentById(R.id.frameLayout_container);
        if (systemFragment == null) {
            systemFragment = SystemFragment.newInstance();
            UiUtil.addFragment(getSupportFragmentManager(), systemFragment, R.id.frameLayout_container);
        }

        // A new presenter is built on each onCreate, with whichever fragment was found or added.
        // This activity does not keep a reference to it.
        new HomePresenterImpl(systemFragment, new RequestActionModel(getSupportLoaderManager()));
    }
}
