/*
 * An abstract, raw-typed ChainHandler that adds only a constructor forwarding next to the parent.
 */
package com.sankuai.erp.waiter.net.support;

public abstract class ResponseChainHandler extends ChainHandler {
    public ResponseChainHandler(ChainHandler next) {
        super(next);
    }
}
