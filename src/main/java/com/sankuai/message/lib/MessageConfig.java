/*
 * Holds one global flag that MessageBus reads each time it delivers a message.
 */
package com.sankuai.message.lib;

public class MessageConfig {
    public static boolean debugMode;
}
