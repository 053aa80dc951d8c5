package com.sankuai.erp.waiter.zxingfragmentlib;

import android.graphics.Bitmap;
import android.os.Handler;

import com.google.zxing.Result;
import com.sankuai.erp.waiter.zxingfragmentlib.camera.CameraManager;

/**
 * What the decoding handler needs of the scanner screen.
 */
public interface ScannerCallbacks {
    CameraManager getCameraManager();

    Handler getHandler();

    ViewfinderView getViewfinderView();

    void onDecodeResult(Result rawResult, Bitmap barcode, float scaleFactor);

    void resetViewfinder();
}
