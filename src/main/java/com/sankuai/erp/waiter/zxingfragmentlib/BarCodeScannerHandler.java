package com.sankuai.erp.waiter.zxingfragmentlib;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.sankuai.erp.waiter.zxingfragmentlib.camera.CameraManager;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * Runs the scan: asks the camera for preview frames, decodes each one on a worker thread and
 * hands a decoded code to the scanner on the main thread. Message {@link #MSG_RESTART} starts
 * the next round after a result.
 */
public final class BarCodeScannerHandler extends Handler {
    static final int MSG_DECODE = 1;
    static final int MSG_DECODE_SUCCEEDED = 2;
    static final int MSG_DECODE_FAILED = 3;
    static final int MSG_QUIT = 4;
    public static final int MSG_RESTART = 5;

    private final ScannerCallbacks scanner;
    private final CameraManager cameraManager;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private boolean running;

    public BarCodeScannerHandler(ScannerCallbacks scanner, Collection<BarcodeFormat> decodeFormats,
                                 Map<DecodeHintType, ?> baseHints, String characterSet, CameraManager cameraManager) {
        super(Looper.getMainLooper());
        this.scanner = scanner;
        this.cameraManager = cameraManager;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (baseHints != null) {
            hints.putAll(baseHints);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats == null || decodeFormats.isEmpty()
                ? EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_128, BarcodeFormat.EAN_13)
                : decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
        decodeThread = new HandlerThread("BarCodeDecode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == MSG_DECODE) {
                    decode((byte[]) message.obj, message.arg1, message.arg2);
                } else if (message.what == MSG_QUIT) {
                    Looper.myLooper().quit();
                }
            }
        };
        running = true;
        cameraManager.startPreview();
        requestFrame();
    }

    private void requestFrame() {
        if (running) {
            cameraManager.requestPreviewFrame(decodeHandler, MSG_DECODE);
            scanner.resetViewfinder();
        }
    }

    private void decode(byte[] data, int width, int height) {
        Result result = null;
        PlanarYUVLuminanceSource source = null;
        try {
            source = cameraManager.buildLuminanceSource(data, width, height);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException e) {
            result = null;
        } finally {
            reader.reset();
        }
        if (result != null) {
            Message message = obtainMessage(MSG_DECODE_SUCCEEDED, result);
            if (source != null) {
                int[] pixels = source.renderThumbnail();
                Bitmap thumbnail = Bitmap.createBitmap(pixels, source.getThumbnailWidth(), source.getThumbnailHeight(),
                        Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
                message.getData().putFloat("scale", (float) source.getWidth() / source.getThumbnailWidth());
                message.getData().putParcelable("thumbnail", thumbnail);
            }
            message.sendToTarget();
        } else {
            sendEmptyMessage(MSG_DECODE_FAILED);
        }
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case MSG_DECODE_SUCCEEDED:
                Bitmap thumbnail = message.getData().getParcelable("thumbnail");
                float scale = message.getData().getFloat("scale", 1.0f);
                scanner.onDecodeResult((Result) message.obj, thumbnail, scale);
                break;
            case MSG_DECODE_FAILED:
            case MSG_RESTART:
                requestFrame();
                break;
            default:
                break;
        }
    }

    /**
     * Stops the preview and the worker thread and drops pending results.
     */
    public void quitSynchronously() {
        running = false;
        cameraManager.stopPreview();
        decodeHandler.sendEmptyMessage(MSG_QUIT);
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        removeMessages(MSG_DECODE_SUCCEEDED);
        removeMessages(MSG_DECODE_FAILED);
        removeMessages(MSG_RESTART);
    }
}
