/*
 * Hosts the table management screen: it reuses the TableManagerFragment already in the container,
 * as after recreation, or creates and adds a new one. It then joins that fragment to a new
 * TableManagerPresenter, backed by a TableModel on the activity's loader manager.
 */
package com.sankuai.erp.waiter.table.manager;

import android.os.Bundle;

import com.sankuai.erp.platform.ui.BaseActivity;
import com.sankuai.erp.platform.util.UiUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.table.TableModel;

/**
 * 桌台管理页Activity
 */

public class TableManagerActivity extends BaseActivity {
    // ---------------Extras Tags----------------
    public static final String KEY_EXT_TABLE_IDS = "table_ids";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_container);

        TableManagerFragment tableManagerFragment = (TableManagerFragment) getSupportFragmentManager().findFragmentById(R.id.frameLayout_container);

        if (tableManagerFragment == null) {
            tableManagerFragment = TableManagerFragment.initToolbar();
            UiUtil.addFragment(getSupportFragmentManager(), tableManagerFragment, R.id.frameLayout_container);
        }

        // A new presenter is created on every onCreate, including when the fragment was restored.
        new TableManagerPresenter(tableManagerFragment, new TableModel(getSupportLoaderManager()));
    }

}
