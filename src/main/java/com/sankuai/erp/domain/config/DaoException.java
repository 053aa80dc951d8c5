/*
 * Unchecked wrapper that lets DAO methods surface a SQLException without declaring it.
 */
package com.sankuai.erp.domain.config;

public class DaoException extends RuntimeException {

    public DaoException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

}
