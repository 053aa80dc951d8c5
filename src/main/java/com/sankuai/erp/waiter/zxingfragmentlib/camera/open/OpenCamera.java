/*
 * Picks a hardware camera through the legacy android.hardware.Camera API and opens it. openCamera
 * either opens the requested index or, for a negative index, scans camera info for the first
 * back-facing camera and falls back to camera #0. openBackCamera delegates to openCamera with -1.
 * Neither method keeps state between calls, and the opened Camera is returned to the caller.
 */
package com.sankuai.erp.waiter.zxingfragmentlib.camera.open;

import android.annotation.SuppressLint;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * opens camera
 */
public final class OpenCamera {
    /**
     * Hook checked at the top of each method; when the patch proxy reports support for a call, the
     * call is dispatched through it and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "Zxing.OpenCamera";
    public OpenCamera() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "fb5e4715aa77a874884d0b6bdb8e2bd8", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fb5e4715aa77a874884d0b6bdb8e2bd8", new Class[0], Void.TYPE);
        }
    }

    /**
     * @param index index of the camera to open, or a negative value for the first back-facing camera
     * @return opened camera, or null if none could be opened
     */
    @SuppressLint({"NewApi", "ObsoleteSdkInt"})
    public static Camera openCamera(int index) {
        Camera camera = null;
        // When a patch is installed for this method, its result replaces the whole
        // camera-selection logic below and is returned at the end.
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, null, changeQuickRedirect, true, "494bcdc3a2ab74439178077df9747054", new Class[]{Integer.TYPE}, Camera.class)) {
            camera = (Camera) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, null, changeQuickRedirect, true, "494bcdc3a2ab74439178077df9747054", new Class[]{Integer.TYPE}, Camera.class);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            // Before Gingerbread there is no per-index API, so the default camera is opened and
            // the index is ignored.
            return Camera.open();
        } else {
            int numCameras = Camera.getNumberOfCameras();
            if (numCameras == 0) {
                Log.w(TAG, "No cameras!");
                return null;
            }
            // A non-negative index is taken as given, and a negative one triggers the back-facing
            // search. Example: openCamera(-1) on a device with camera 0 facing front and camera 1
            // facing back checks 0, then stops at 1.
            boolean explicitRequest = index >= 0;
            if (!explicitRequest) {
                index = 0;
                // After this loop, index is either the first back-facing camera or numCameras when
                // none was found, which the range check below tells apart.
                while (index < numCameras) {
                    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                    Camera.getCameraInfo(index, cameraInfo);
                    if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        break;
                    }
                    index++;
                }
            }
            // An explicit index out of range, such as 3 on a two-camera device, yields null, while
            // a failed back-facing search opens camera #0 instead.
            if (index < numCameras) {
                Log.i(TAG, "Opening camera #" + index);
                camera = Camera.open(index);
            } else {
                if (explicitRequest) {
                    Log.w(TAG, "Requested camera does not exist: " + index);
                    camera = null;
                } else {
                    Log.i(TAG, "No camera facing back; returning camera #0");
                    camera = Camera.open(0);
                }
            }
        }
        return camera;
    }

    /**
     * opens the first back-facing camera, or camera #0 if there is none
     * @return opened camera, or null if none could be opened
     */
    public static Camera openBackCamera() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c9680d05634cb2c52eed0a3d53bb4e0c", new Class[0], Camera.class)) {
            return (Camera) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c9680d05634cb2c52eed0a3d53bb4e0c", new Class[0], Camera.class);
        } else {
            // Any negative value selects the back-facing search; -1 has no other meaning to
            // openCamera.
            return openCamera(-1);
        }
    }

}
