package com.dianping.nvnetwork.debug;

/** Stand-in for the networking library's debug event codes (maker's library, not in the tree). */
public class NVDebugEventCode {
    public static final int NV_SHARK_PUSH_DEBUG_EVENT_CODE_LOGIN_STATUS_CHANGE = 301;
    public static final int NV_SHARK_PUSH_DEBUG_EVENT_CODE_RECEIVE_MSG = 302;
}
