package com.sankuai.erp.waiter.zxingfragmentlib.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.View;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.sankuai.erp.waiter.zxingfragmentlib.camera.open.OpenCamera;

import java.io.IOException;
import java.util.List;

/**
 * The scanner's camera: opens the back camera on the preview surface, hands single preview
 * frames to the decoder, crops them to the framing rectangle and switches the torch.
 */
public final class CameraManager {
    private static final int MIN_FRAME = 240;
    private static final int MAX_FRAME = 1200;

    private final Context context;
    private final View scannerView;
    private Camera camera;
    private Point previewSize;
    private Rect framingRect;
    private Rect manualFramingRect;
    private boolean previewing;

    public CameraManager(Context context, View scannerView) {
        this.context = context;
        this.scannerView = scannerView;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    /**
     * Opens the camera on the surface and starts the preview.
     *
     * @throws IOException when no camera can be opened or the surface is refused
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = OpenCamera.openBackCamera();
            if (camera == null) {
                throw new IOException("camera service: no camera could be opened");
            }
        }
        camera.setPreviewDisplay(holder);
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = bestPreviewSize(parameters.getSupportedPreviewSizes());
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
            camera.setParameters(parameters);
        }
        Camera.Size used = camera.getParameters().getPreviewSize();
        previewSize = new Point(used.width, used.height);
        camera.setDisplayOrientation(isPortrait() ? 90 : 0);
        startPreview();
    }

    private Camera.Size bestPreviewSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                if (size.width <= 1920 && (best == null || size.width * size.height > best.width * best.height)) {
                    best = size;
                }
            }
        }
        return best;
    }

    private boolean isPortrait() {
        return scannerView == null || scannerView.getWidth() < scannerView.getHeight();
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
            framingRect = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    public synchronized void setTorch(boolean on) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    /**
     * Asks for one preview frame; the handler gets it as message {@code what} with the frame
     * width and height as arguments and the bytes as object.
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int what) {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera cam) {
                    Point size = previewSize;
                    if (handler != null && size != null) {
                        handler.obtainMessage(what, size.x, size.y, data).sendToTarget();
                    }
                }
            });
        }
    }

    public synchronized void setManualFramingRect(Rect rect) {
        manualFramingRect = rect;
        framingRect = null;
    }

    /**
     * The area of the view to scan: the rectangle set by the screen, else a centred square of
     * 5/8 of the shorter side.
     */
    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            if (manualFramingRect != null) {
                framingRect = new Rect(manualFramingRect);
            } else if (scannerView != null && scannerView.getWidth() > 0) {
                int width = scannerView.getWidth();
                int height = scannerView.getHeight();
                int side = Math.max(MIN_FRAME, Math.min(MAX_FRAME, Math.min(width, height) * 5 / 8));
                int left = (width - side) / 2;
                int top = (height - side) / 2;
                framingRect = new Rect(left, top, left + side, top + side);
            }
        }
        return framingRect;
    }

    /**
     * The framing rectangle in the coordinates of the preview frame.
     */
    public synchronized Rect getFramingRectInPreview(int frameWidth, int frameHeight) {
        Rect rect = getFramingRect();
        if (rect == null || scannerView == null || scannerView.getWidth() == 0) {
            return new Rect(0, 0, frameWidth, frameHeight);
        }
        int viewWidth = scannerView.getWidth();
        int viewHeight = scannerView.getHeight();
        if (isPortrait()) {
            // the frame is landscape: view x runs along frame y
            return new Rect(rect.top * frameWidth / viewHeight, rect.left * frameHeight / viewWidth,
                    rect.bottom * frameWidth / viewHeight, rect.right * frameHeight / viewWidth);
        }
        return new Rect(rect.left * frameWidth / viewWidth, rect.top * frameHeight / viewHeight,
                rect.right * frameWidth / viewWidth, rect.bottom * frameHeight / viewHeight);
    }

    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview(width, height);
        rect.intersect(0, 0, width, height);
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
                rect.width(), rect.height(), false);
    }
}
