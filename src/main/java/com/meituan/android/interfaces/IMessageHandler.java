package com.meituan.android.interfaces;

/**
 * Takes a command's answer on the native side and passes it on (to the page's script, a dialog,
 * the cookie store).
 */
public interface IMessageHandler {

    void handle(CommandResult result);
}
