/*
 * Integer codes for buffet, notice and other message kinds.
 */
package com.sankuai.erp.waiter.scanorder.message;

public class MessageTypes {
	public static final int TYPE_BUFFET = 0;
	public static final int TYPE_NOTICE = 1;
	public static final int TYPE_OTHER = 2;
}
