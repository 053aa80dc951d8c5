/*
 * An abstract, raw-typed ChainHandler whose only member is a constructor that passes next to the
 * parent.
 */
package com.sankuai.erp.waiter.net.support;

public abstract class RequestChainHandler extends ChainHandler {
    public RequestChainHandler(ChainHandler next) {
        super(next);
    }
}
