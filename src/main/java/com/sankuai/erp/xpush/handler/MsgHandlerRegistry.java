package com.sankuai.erp.xpush.handler;

import android.support.annotation.af;

/**
 * Handlers are registered as classes, not instances, keyed by business type.
 */
public interface MsgHandlerRegistry {
    void registerHandler(@af String businessType, @af Class<? extends MessageHandler> clz);

    void unregisterHandler(@af String businessType, @af Class<? extends MessageHandler> clz);

    void setErrorHandler(@af Class<? extends ActionHandler> clz);

    Class<? extends MessageHandler> getHandler(@af String businessType);
}
