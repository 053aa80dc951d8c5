/*
 * Sends content with a given content type to a host, port, scheme and path, and reports the result
 * to a ResponseHandler; HttpReporter implements it.
 */
package com.meituan.android.common.utils.mtguard.network;

public interface RequestSender {
    boolean send(String host, int port, String scheme, String path, MTGContentType contentType, String content, ResponseHandler responseHandler);
}
