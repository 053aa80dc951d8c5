/*
 * Contract for mapping business-type keys to MessageHandler classes and setting an ActionHandler
 * class; callers pass classes rather than instances.
 */
package com.sankuai.erp.xpush.handler;

import android.support.annotation.NonNull;

public interface MsgHandlerRegistry {
    void registerHandler(@NonNull String businessType, @NonNull Class<? extends MessageHandler> clz);

    void unregisterHandler(@NonNull String businessType, @NonNull Class<? extends MessageHandler> clz);

    void setErrorHandler(@NonNull Class<? extends ActionHandler> clz);

    Class<? extends MessageHandler> getHandler(@NonNull String businessType);
}
