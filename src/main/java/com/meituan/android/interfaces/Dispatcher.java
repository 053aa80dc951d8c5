package com.meituan.android.interfaces;

/**
 * Reads a page script's message into the request it names.
 */
public interface Dispatcher {

    CommandRequest parse(String message);
}
