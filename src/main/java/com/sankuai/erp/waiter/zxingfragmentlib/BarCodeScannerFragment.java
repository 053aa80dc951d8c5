/*
 * Runs a barcode-scanning screen as a support Fragment: it owns the camera through a
 * CameraManager, a decode handler, an inactivity timer and a scan feedback manager, and sends each
 * decoded Result to a ScanResultCallback. The lifecycle drives the camera in two passes: onResume
 * calls initCamera2, which without a surface only registers this fragment as the SurfaceHolder
 * callback, and surfaceCreated then calls initCamera2 again to open the driver and create the
 * handler. onPause tears this down through stopScanning. Each decode is drawn onto its bitmap,
 * delivered at most once while resultSent is false, and followed by a delayed restart message to
 * the handler. Every method first asks PatchProxy whether a redirect exists and, if so, forwards
 * the call and skips its own body.
 */
package com.sankuai.erp.waiter.zxingfragmentlib;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.util.WaiterDialogUtil;
import com.sankuai.erp.waiter.util.ResourceUtils;
import com.sankuai.erp.waiter.zxingfragmentlib.camera.CameraManager;

import java.util.Collection;
import java.util.Map;

/**
 * This class handles all the scanning, plus the UI driving the scan.
 */
@SuppressWarnings("deprecation")
public class BarCodeScannerFragment extends Fragment implements SurfaceHolder.Callback, ScannerCallbacks {
    /**
     * Static redirect consulted by every PatchProxy check in this class, including the static
     * drawResultLine.
     */
    public static ChangeQuickRedirect quickRedirect;

    private static final String TAG = "Zxing.QRFragment";

    /**
     * Receives decoded results in onDecodeResult; when null, results are only drawn and
     * camera-open failures show no dialog.
     */
    private ScanResultCallback resultCallback;
    /**
     * Created lazily by the first initCamera2 call and never set back to null here, so later stops
     * and restarts reuse the same instance.
     */
    private CameraManager cameraManager;
    /**
     * Exists only between a successful openDriver in initCamera2 and stopScanning; while it is
     * null, scheduleRestart does nothing and getHandler returns null.
     */
    private BarCodeScannerHandler captureHandler;
    /**
     * True between surfaceCreated and surfaceDestroyed; decides whether initCamera2 opens the
     * camera or only registers for the surface callback.
     */
    private boolean hasSurface;
    private InactivityTimer inactivityTimer;
    private ScanFeedbackManager scanFeedbackManager;
    /**
     * Kept so a rectangle set before the camera manager exists can be applied later by
     * resetDecodeState.
     */
    private Rect framingRect;
    private ViewfinderView viewfinderView;
    private TextView statusView;
    /**
     * Passed to the decode handler when it is created; resetDecodeState clears it to null.
     */
    private Collection<BarcodeFormat> decodeFormats;
    private Map<DecodeHintType, ?> decodeHints;
    private String characterSet;
    private View extensionViewLayout;
    private FrameLayout customViewContainer;
    private SurfaceView previewView;
    private boolean paused;
    /**
     * One-shot guard: once a result is delivered, later decodes are not delivered until
     * setResultSent(false) is called.
     */
    private boolean resultSent;

    public BarCodeScannerFragment() {
        // The no-argument constructor the framework uses to recreate the fragment; both flags
        // start false unless a redirect takes over.
        if (PatchProxy.isSupportConstructor(new Object[0], this, quickRedirect, false, "66f8a065e25fd0d90b80ea89c4087525", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "66f8a065e25fd0d90b80ea89c4087525", new Class[0], Void.TYPE);
        } else {
            paused = false;
            resultSent = false;
        }
    }

    /**
     * @return the bar code viewfinder view
     */
    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public Handler getHandler() {
        return captureHandler;
    }

    /**
     * @return The camera manager for this scanner
     */
    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public void setResultSent(boolean resultSent) {
        this.resultSent = resultSent;
    }

    /**
     * Timer and feedback manager are built here because onResume and stopScanning use them without
     * null checks. setDefaultValues with readAgain false writes the preference defaults only if
     * they were not applied before.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, quickRedirect, false, "5f34087109f719bf136f5a02c169a18d", new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, quickRedirect, false, "5f34087109f719bf136f5a02c169a18d", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        hasSurface = false;
        inactivityTimer = new InactivityTimer(getActivity());
        scanFeedbackManager = new ScanFeedbackManager(getActivity());
        PreferenceManager.setDefaultValues(getActivity(), R.xml.w_preferences, false);
    }


    /**
     * Inflate the layout associated with this fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, as the framework adds the returned view
        // itself, and keeps the screen on while scanning; onDestroy clears the flag.
        View retview;
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, "cfad76b58ad105c9117cf46bddd75de1", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            retview = (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, "cfad76b58ad105c9117cf46bddd75de1", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            retview = inflater.inflate(R.layout.w_capture, container, false);
            getActivity().getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        return retview;
    }


    /**
     * Set up the viewfinder, preview and display UI elements.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, quickRedirect, false, "9ac94d176e49deb423d9912bddb6a2a5", new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, quickRedirect, false, "9ac94d176e49deb423d9912bddb6a2a5", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        // These lookups must run before onResume, since initCamera2 uses viewfinderView and
        // previewView. The viewfinder is given the extension layout to work with.
        extensionViewLayout = view.findViewById(R.id.extension_view_layout);
        customViewContainer = (FrameLayout) view.findViewById(R.id.custom_view_container);
        viewfinderView = (ViewfinderView) view.findViewById(R.id.viewfinder_view);
        viewfinderView.setExtensionView(extensionViewLayout);
        previewView = (SurfaceView) view.findViewById(R.id.preview_view);
    }

    /**
     * Moves a caller-supplied view into the custom container; silently ignored if called before
     * onViewCreated or with null.
     */
    public void addCustomView(View customView) {
        if (PatchProxy.isSupport(new Object[]{customView}, this, quickRedirect, false, "eca24db22dfac56828a73cf9df58b0d2", new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{customView}, this, quickRedirect, false, "eca24db22dfac56828a73cf9df58b0d2", new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (customViewContainer == null || customView == null) {
            return;
        }
        // A view that still has a parent cannot be added to another ViewGroup, so it is detached
        // first; this also lets the same view be moved in again.
        ViewGroup parent = (ViewGroup) customView.getParent();
        if (parent != null) {
            parent.removeView(customView);
        }
        customViewContainer.addView(customView);
    }

    /**
     * When the fragment resumes, restart the scanner.
     */
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "5fb7be0aef09469e7953d97c08b4f223", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "5fb7be0aef09469e7953d97c08b4f223", new Class[0], Void.TYPE);
            return;
        }
        // With no surface yet, initCamera2 creates the camera manager and registers for surface
        // callbacks, so cameraManager exists on the first pass before the feedback manager
        // receives it.
        super.onResume();
        initCamera2(previewView.getHolder());
        scanFeedbackManager.start(cameraManager);
        inactivityTimer.start();
    }

    /**
     * Release the camera when the fragment pauses.
     */
    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "b340ba131dd2cb0217883671eee3000d", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "b340ba131dd2cb0217883671eee3000d", new Class[0], Void.TYPE);
            return;
        }
        stopScanning();
        super.onPause();
    }

    /**
     * Stops decoding, timer and feedback, then closes the driver. It can be called by the host as
     * well as from onPause.
     */
    public void stopScanning() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "89eacd7cd71cb47733ab3841ca102f3a", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "89eacd7cd71cb47733ab3841ca102f3a", new Class[0], Void.TYPE);
            return;
        }
        Log.e(TAG, "doOnPause::hasSurface=" + hasSurface);
        // Only a fragment whose camera manager was never created stops here; since the field is
        // not cleared later, repeated calls go on to close the driver again.
        if (cameraManager == null) {
            Log.e(TAG, "stopScan: scan already stopped");
            return;
        }
        // The handler is quit and dropped before the driver closes; leaving it null also turns
        // scheduleRestart into a no-op and lets initCamera2 build a new handler.
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        inactivityTimer.cancel();
        scanFeedbackManager.stop();
        cameraManager.closeDriver();
        // If no surface exists, the callback registered by initCamera2 is removed, so a surface
        // created later does not open the camera until onResume registers again.
        if (!hasSurface && getView() != null) {
            SurfaceHolder surfaceHolder = previewView.getHolder();
            surfaceHolder.removeCallback(this);
        }
    }


    /**
     * Closes only the camera driver; unlike stopScanning it leaves the handler, inactivity timer
     * and feedback manager running.
     */
    public void releaseCamera() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "17169a5d52d0948fbd8706d111405207", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "17169a5d52d0948fbd8706d111405207", new Class[0], Void.TYPE);
            return;
        }
        if (cameraManager != null) {
            cameraManager.closeDriver();
            if (!hasSurface && getView() != null) {
                SurfaceHolder surfaceHolder = previewView.getHolder();
                surfaceHolder.removeCallback(this);
            }
        }
    }

    /**
     * Safe to call before the camera manager exists; the request is then dropped rather than saved
     * for later.
     */
    public void setTorch(boolean on) {
        if (PatchProxy.isSupport(new Object[]{new Byte(on ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "83d1b66eabfa9196bcf17c5385440425", new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(on ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "83d1b66eabfa9196bcf17c5385440425", new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        if (cameraManager != null) {
            cameraManager.setTorch(on);
        }
    }

    public void torchOn() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "5b5e53efda7d4e3c25a479432fcebda1", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "5b5e53efda7d4e3c25a479432fcebda1", new Class[0], Void.TYPE);
        } else {
            setTorch(true);
        }
    }

    public void torchOff() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "58406dc11c7503709ed91aeeb6b1ef8d", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "58406dc11c7503709ed91aeeb6b1ef8d", new Class[0], Void.TYPE);
        } else {
            setTorch(false);
        }
    }

    /**
     * Called when the fragment is being torn down. Shuts down the
     * inactivityTimer
     */
    @Override
    public void onDestroy() {
        // The inactivity timer is shut down here rather than in onPause, because onPause only
        // cancels it and onResume starts it again.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "baf07f642798dbe0f4f2d2ed81466bc1", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "baf07f642798dbe0f4f2d2ed81466bc1", new Class[0], Void.TYPE);
            return;
        }
        inactivityTimer.shutdown();
        // The activity may already be detached, so the keep-screen-on flag is cleared only when
        // one is available.
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        super.onDestroy();
    }

    /**
     * For the host to call from its own key handling: volume keys switch the torch, focus and
     * camera keys are swallowed, and false for any other key tells the caller to handle it
     * normally.
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        boolean retbool;
        if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), event}, this, quickRedirect, false, "3f45482309cd71cc81dbabe017fef36a", new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            retbool = (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), event}, this, quickRedirect, false, "3f45482309cd71cc81dbabe017fef36a", new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        } else {
            switch (keyCode) {
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    torchOff();
                    retbool = true;
                    break;
                case KeyEvent.KEYCODE_VOLUME_UP:
                    torchOn();
                    retbool = true;
                    break;
                case KeyEvent.KEYCODE_FOCUS:
                case KeyEvent.KEYCODE_CAMERA:
                    // Consume these keys
                    retbool = true;
                    break;
                default:
                    retbool = false;
            }
        }
        return retbool;
    }


    /**
     * When the preview surface is created, initialize the camera.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Called by the SurfaceHolder after initCamera2 registered this fragment; hasSurface is
        // set first so the second initCamera2 call takes the open-camera path.
        if (PatchProxy.isSupport(new Object[]{holder}, this, quickRedirect, false, "e69252defcec9f1e139cb4e72cbb551d", new Class[]{SurfaceHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, quickRedirect, false, "e69252defcec9f1e139cb4e72cbb551d", new Class[]{SurfaceHolder.class}, Void.TYPE);
            return;
        }
        if (holder == null) {
            Log.e(TAG,
                    "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        hasSurface = true;
        initCamera2(holder);
    }

    /**
     * Only clears the flag; the camera is closed through onPause and stopScanning, not here.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    /**
     * Should be set before a decode or a failed camera open, since both read it at that moment.
     */
    public void setResultCallback(ScanResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    /**
     * Sets the scanning rectangle from its size and top-left corner.
     *
     * @param width  The width in pixels to scan.
     * @param height The height in pixels to scan.
     * @param left   The left edge in pixels.
     * @param top    The top edge in pixels.
     */
    public void setFramingRectBounds(int width, int height, int left, int top) {
        // Example: width 600, height 400, left 60, top 200 give Rect(60, 200, 660, 600), because
        // right is left plus width and bottom is top plus height.
        if (PatchProxy.isSupport(new Object[]{new Integer(width), new Integer(height), new Integer(left), new Integer(top)}, this, quickRedirect, false, "1710698f01313762d6189a2277236c67", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(width), new Integer(height), new Integer(left), new Integer(top)}, this, quickRedirect, false, "1710698f01313762d6189a2277236c67", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        Rect frameRect = new Rect(left, top, left + width, top + height);
        setFramingRect(frameRect);
    }

    /**
     * Sets the scanning rectangle and passes it to the camera manager if present.
     *
     * @param frameRect The rectangle to scan into.
     */
    public void setFramingRect(Rect frameRect) {
        if (PatchProxy.isSupport(new Object[]{frameRect}, this, quickRedirect, false, "07164570abeb39d628c95b43184ef713", new Class[]{Rect.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{frameRect}, this, quickRedirect, false, "07164570abeb39d628c95b43184ef713", new Class[]{Rect.class}, Void.TYPE);
            return;
        }
        // Stored even when the camera manager is absent, so resetDecodeState can apply it after
        // the camera is initialised.
        this.framingRect = frameRect;
        if (cameraManager != null) {
            cameraManager.setManualFramingRect(frameRect);
        }
    }


    /**
     * Called with each decode. It records activity for the timer, draws the points, sends the
     * result once, then asks the handler to restart decoding after 500 ms whether or not the
     * result was sent.
     */
    public void onDecodeResult(Result rawResult, Bitmap barcode, float scaleFactor) {
        if (PatchProxy.isSupport(new Object[]{rawResult, barcode, new Float(scaleFactor)}, this, quickRedirect, false, "bea641f21175519faecfad873a71d5f6", new Class[]{Result.class, Bitmap.class, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rawResult, barcode, new Float(scaleFactor)}, this, quickRedirect, false, "bea641f21175519faecfad873a71d5f6", new Class[]{Result.class, Bitmap.class, Float.TYPE}, Void.TYPE);
            return;
        }
        inactivityTimer.onActivity();
        drawResultPoints(barcode, scaleFactor, rawResult);
        if (resultCallback != null && !resultSent) {
            resultSent = true;
            resultCallback.onScanResult(rawResult);
        }

        scheduleRestart(500);

    }

    /**
     * With no view it counts as portrait; a square view counts as landscape because the comparison
     * is strict.
     */
    private boolean isPortrait() {
        boolean ret = true;
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "6ac2f707cddc4f75c962ffbf7d2dc590", new Class[0], Boolean.TYPE)) {
            ret = (boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "6ac2f707cddc4f75c962ffbf7d2dc590", new Class[0], Boolean.TYPE);
        } else {
            ret = getView() == null || getView().getWidth() < getView().getHeight();
        }
        return ret;
    }

    /**
     * Superimpose a line for 1D or dots for 2D to highlight the key features of
     * the barcode.
     *
     * @param barcode   A bitmap of the captured image.
     * @param scaleFactor amount by which thumbnail was scaled
     * @param rawResult The decoded results which contains the points to draw.
     */
    private void drawResultPoints(Bitmap barcode, float scaleFactor,
                                  Result rawResult) {
        if (PatchProxy.isSupport(new Object[]{barcode, new Float(scaleFactor), rawResult}, this, quickRedirect, false, "564d48fdc0f94a266aa2b710a42fa1a5", new Class[]{Bitmap.class, Float.TYPE, Result.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{barcode, new Float(scaleFactor), rawResult}, this, quickRedirect, false, "564d48fdc0f94a266aa2b710a42fa1a5", new Class[]{Bitmap.class, Float.TYPE, Result.class}, Void.TYPE);
            return;
        }
        // Points are in the thumbnail's coordinate space, so each one is multiplied by scaleFactor
        // before drawing; with scaleFactor 0.5 a point at (200, 100) is drawn at (100, 50).
        ResultPoint[] points = rawResult.getResultPoints();
        if (points != null && points.length > 0 && barcode != null) {
            Canvas canvas = new Canvas(barcode);

            Paint paint = new Paint();
            paint.setColor(getResources()
                    .getColor(R.color.w_result_points));


            // Two points form one line with a 4-pixel stroke; four points from UPC-A or EAN-13
            // form two lines with the paint's default stroke; any other count is drawn as 10-pixel
            // dots.
            if (points.length == 2) {
                paint.setStrokeWidth(4.0f);
                drawResultLine(canvas, paint, points[0], points[1],
                        scaleFactor);
            } else if (points.length == 4
                    && (rawResult.getBarcodeFormat() == BarcodeFormat.UPC_A || rawResult
                    .getBarcodeFormat() == BarcodeFormat.EAN_13)) {

                // Hacky special case -- draw two lines, for the barcode and
                // metadata
                drawResultLine(canvas, paint, points[0], points[1],
                        scaleFactor);
                drawResultLine(canvas, paint, points[2], points[3],
                        scaleFactor);
            } else {
                paint.setStrokeWidth(10.0f);
                for (ResultPoint point : points) {
                    canvas.drawPoint(scaleFactor * point.getX(),
                            scaleFactor * point.getY(), paint);
                }
            }

            // The rotation is applied only after all drawing on this canvas is done.
            if (isPortrait()) {
                Log.d(TAG, "rotating results canvas");
                canvas.rotate(90.0f);
            }

        }
    }

    private static void drawResultLine(Canvas canvas, Paint paint,
                                       ResultPoint a, ResultPoint b, float scaleFactor) {
        if (PatchProxy.isSupport(new Object[]{canvas, paint, a, b, new Float(scaleFactor)}, null, quickRedirect, true, "dc8617eb63a561081f08b8e009c01be3", new Class[]{Canvas.class, Paint.class, ResultPoint.class, ResultPoint.class, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas, paint, a, b, new Float(scaleFactor)}, null, quickRedirect, true, "dc8617eb63a561081f08b8e009c01be3", new Class[]{Canvas.class, Paint.class, ResultPoint.class, ResultPoint.class, Float.TYPE}, Void.TYPE);
            return;
        }
        // Skips the line if either end point is null.
        if (a != null && b != null) {
            canvas.drawLine(scaleFactor * a.getX(), scaleFactor * a.getY(),
                    scaleFactor * b.getX(), scaleFactor * b.getY(), paint);
        }
    }

    /**
     * Reached from both onResume and surfaceCreated, so it is synchronized. The first pass, with
     * no surface, prepares the camera manager and waits for the surface callback; the second opens
     * the driver and starts the decode handler.
     */
    private synchronized void initCamera2(SurfaceHolder surfaceHolder) {
        if (PatchProxy.isSupport(new Object[]{surfaceHolder}, this, quickRedirect, false, "230217398a003e305e4d2120c212e7a2", new Class[]{SurfaceHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{surfaceHolder}, this, quickRedirect, false, "230217398a003e305e4d2120c212e7a2", new Class[]{SurfaceHolder.class}, Void.TYPE);
            return;
        }
        // Without a holder there is nothing to register or open, so neither path runs.
        if (surfaceHolder == null) {
            Log.e(TAG, "No SurfaceHolder provided");
            return;
        }
        // No surface yet: the camera manager is needed now by the viewfinder and by onResume, but
        // the driver can only open once surfaceCreated calls back.
        if (hasSurface == false) {
            if (cameraManager == null) {
                cameraManager = new CameraManager(getActivity().getApplication(), getView());
            }
            viewfinderView.setCameraManager(cameraManager);

            surfaceHolder.addCallback(this);
            // Push-buffer type is a deprecated setting, which the class-level deprecation
            // suppression covers.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            this.resetDecodeState();
            return;
        }
        // A late or repeated surface callback must not open the driver twice.
        if (cameraManager.isOpen()) {
            Log.w(TAG,
                    "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            // The handler is built only once per open cycle; stopScanning sets it back to null so
            // the next open builds a new one.
            if (captureHandler == null) {
                captureHandler = new BarCodeScannerHandler(this, decodeFormats, decodeHints, characterSet,
                        cameraManager);
            }
            this.resetDecodeState();
        } catch (Exception e) {
            Log.e(TAG, "Failed to open camera", e);
            if (resultCallback != null) {
                String errorMessage;
                // permission issue or not available or whatever.
                if (e.getMessage() != null && (e.getMessage().contains("permission") || e.getMessage().contains("camera service") || e.getMessage().contains("CTA"))) {
                    errorMessage = ResourceUtils.getString(R.string.w_not_open_camera);
                } else {
                    errorMessage = "无法打开摄像头，请重试或检查系统设置";
                }
                // The dialog is shown through the fragment manager under a fixed tag; confirming
                // it finishes the host activity.
                WaiterDialogUtil.showDialogIfAbsent(
                        getFragmentManager(),
                        ResourceUtils.getText(R.string.w_common_title),
                        errorMessage,
                        ResourceUtils.getText(R.string.w_common_confirm),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getActivity().finish();
                            }
                        }, "CAMERA_OPEN_FAIL_DIALOG");
            }
        }
    }

    /**
     * Requires cameraManager to be non-null; both callers create or open it first. It reapplies a
     * stored framing rectangle and clears the format and character-set choices.
     */
    private void resetDecodeState() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "e5bc3807720536537c155a54049df40f", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "e5bc3807720536537c155a54049df40f", new Class[0], Void.TYPE);
            return;
        }
        if (framingRect != null) {
            cameraManager.setManualFramingRect(framingRect);
        }
        decodeFormats = null;
        characterSet = null;
    }

    /**
     * delayMs is the delay for the restart message; onDecodeResult passes 500.
     */
    public void scheduleRestart(long delayMs) {
        if (PatchProxy.isSupport(new Object[]{new Long(delayMs)}, this, quickRedirect, false, "e406a73b6ffb1506e2f963bc9fcc1ad5", new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(delayMs)}, this, quickRedirect, false, "e406a73b6ffb1506e2f963bc9fcc1ad5", new Class[]{Long.TYPE}, Void.TYPE);
        } else if (captureHandler != null) {
            // This is a no-op while scanning is stopped, because the handler is null then.
            captureHandler.sendEmptyMessageDelayed(BarCodeScannerHandler.MSG_RESTART, delayMs);
        }
    }

    /**
     * Requires onViewCreated to have run, since viewfinderView is used without a null check.
     */
    public void resetViewfinder() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "1ec61721802b3ad0dc00071198cc46f7", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "1ec61721802b3ad0dc00071198cc46f7", new Class[0], Void.TYPE);
        } else {
            viewfinderView.drawViewfinder();
        }
    }


}
