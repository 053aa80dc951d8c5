package com.sankuai.erp.platform.component.net.errorhanding;

/**
 * The platform's name for a failed request with its code and the message to show; the class is
 * domain's ApiException.
 */
public class ApiException extends com.sankuai.erp.domain.component.net.errorhanding.ApiException {

    public ApiException(Throwable throwable, int code) {
        super(throwable, code);
    }
}
