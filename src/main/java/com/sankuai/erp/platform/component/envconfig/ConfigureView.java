/*
 * Callback contract through which EnvLoadTask reports loading start and results.
 */
package com.sankuai.erp.platform.component.envconfig;

import java.util.List;

/**
 * 环境配置接口UI事件
 */


public interface ConfigureView {

    interface ConfigureCallback {

        void showLoading();

        void fillListView(List<EnvEntity> result);
    }

}
