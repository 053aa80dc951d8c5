package com.sankuai.erp.waiter.zxingfragmentlib;

import com.google.zxing.Result;

/**
 * Receives the code the scanner decoded.
 */
public interface ScanResultCallback {
    void onScanResult(Result result);
}
