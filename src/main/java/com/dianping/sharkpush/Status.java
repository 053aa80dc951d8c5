package com.dianping.sharkpush;

/** Where a push topic stands with the server. */
public enum Status {
    WAIT_REGISTER,
    REGISTERING,
    REGISTER_SUCCESS,
    REGISTER_FAILED,
    WAIT_UNREGISTER,
    UNREGISTERING,
    UNREGISTER_FAILED
}
