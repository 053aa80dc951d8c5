package com.sankuai.erp.waiter.base;

import com.sankuai.erp.business.envdata.EnvDataTO;
import com.sankuai.erp.platform.component.net.base.ApiResponse;

import rx.Observable;

/**
 * Reads one kind of configuration (PosConfigEnum type) from the master POS.
 */
public interface ConfigApi {

    Observable<ApiResponse<EnvDataTO>> getEnvData(int type);
}
