/*
 * Holds the signing version, Ver1_0 by default, and an optional version resolver for subclasses.
 */
package com.meituan.android.common.candy;

public class CandyConfig {
    protected CandyVersion version = CandyVersion.Ver1_0;
    protected CandyVersionResolver requestHandler = null;

    public void setRequestHandler(CandyVersionResolver requestHandler) {
        this.requestHandler = requestHandler;
    }

    /**
     * A null argument is ignored; returns the version now in effect.
     */
    public CandyVersion setVersion(CandyVersion version) {
        if (version != null) {
            this.version = version;
        }
        return this.version;
    }
}
