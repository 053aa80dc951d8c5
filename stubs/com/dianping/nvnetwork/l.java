package com.dianping.nvnetwork;

/**
 * Stand-in for the maker's networking client (obfuscated name; not public, not in the tree). The
 * app only hands instances of it around through singleton.NvNetworkProvider and calls none of its
 * members, so it has none.
 */
public class l {
}
