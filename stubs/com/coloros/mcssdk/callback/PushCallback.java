package com.coloros.mcssdk.callback;

/**
 * Stand-in for the OPPO push callback (vendor push SDK, not public): the result of a register.
 */
public interface PushCallback {
    void onRegister(int code, String registerId);
}
