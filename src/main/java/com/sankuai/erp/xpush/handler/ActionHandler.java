package com.sankuai.erp.xpush.handler;

/**
 * Handler for messages no business handler takes (set through setErrorHandler); created fresh per
 * message like a MessageHandler.
 */
public interface ActionHandler extends MessageHandler {
}
