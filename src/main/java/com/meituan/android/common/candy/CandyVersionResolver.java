/*
 * Chooses the CandyVersion to sign a given request URI with.
 */
package com.meituan.android.common.candy;

import java.net.URI;

public interface CandyVersionResolver {
    CandyVersion resolveVersion(URI uri);
}
