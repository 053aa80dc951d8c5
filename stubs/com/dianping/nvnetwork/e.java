package com.dianping.nvnetwork;

/**
 * Stand-in for the interceptor type of the maker's networking library (obfuscated name; not
 * public, not in the tree): a(chain) sees a request and returns the response.
 */
public interface e {
    q a(a chain);

    /** The rest of the chain: a() the request, a(request) passes it on. */
    interface a {
        Request a();

        q a(Request request);
    }
}
