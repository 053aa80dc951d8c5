/*
 * Stores a holder for an l instance; getNvNetwork returns null until setProvider installs one,
 * then the holder's lazily built value.
 */
package com.meituan.android.singleton;

import com.dianping.nvnetwork.l;

public class NvNetworkProvider {

    private static LazyHolder<l> provider;

    public static void setProvider(LazyHolder<l> provider) {
        NvNetworkProvider.provider = provider;
    }

    public static l getNvNetwork() {
        return provider == null ? null : provider.get();
    }
}
