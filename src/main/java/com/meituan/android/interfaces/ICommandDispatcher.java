package com.meituan.android.interfaces;

import java.util.List;

/**
 * Finds the command for a request among the registered handlers.
 */
public interface ICommandDispatcher {

    List<ICommandHandler.HandlerInfo> getHandlerInfos();

    ICommand dispatch(CommandRequest request);

    void registerHandler(ICommandHandler handler);
}
