package com.sankuai.erp.waiter.base;

import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.net.LinkedVersionConfig;

import rx.Observable;

/**
 * Keeps the app's and the master POS's linkage configuration in step.
 */
public interface ConfigService {

    /**
     * Sends the app's linkage version; the answer says whether the POS is in step with it.
     */
    Observable<ApiResponse<Boolean>> syncLinkageConfig(String linkageVersion);

    /**
     * Stores the app's linkage configuration on the POS.
     */
    Observable<ApiResponse<Boolean>> syncLinkageConfig(LinkedVersionConfig config);
}
