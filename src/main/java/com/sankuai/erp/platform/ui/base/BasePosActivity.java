package com.sankuai.erp.platform.ui.base;

import com.sankuai.erp.platform.ui.statistics.StatisticsActivity;

/**
 * Activity基类
 */
public class BasePosActivity extends StatisticsActivity {
}
