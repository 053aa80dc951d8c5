package com.sankuai.erp.platform.ui.base;

import com.sankuai.erp.platform.ui.statistics.StatisticsFragment;

/**
 * Fragment基类
 */
public class BasePosFragment extends StatisticsFragment {
}
