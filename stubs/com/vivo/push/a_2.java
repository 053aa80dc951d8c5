package com.vivo.push;

/**
 * Stand-in for the vivo push action listener (vendor push SDK, not public; obfuscated name as
 * called): a(state) gives the result of turning push on, 0 for success.
 */
public interface a_2 {
    void a(int state);
}
