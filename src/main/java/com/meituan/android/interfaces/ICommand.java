package com.meituan.android.interfaces;

/**
 * A bridge command: attached to its host, executed on a request (the answer as JSON), released
 * after use; listeners hear its result.
 */
public interface ICommand {

    String getProtocolVersion();

    void attach(IBridgeHost context);

    String execute(CommandRequest request);

    void release();

    void addListener(Listener listener);

    interface Listener {
        void onInitResult(CommandResult response, CommandRequest request);
    }
}
