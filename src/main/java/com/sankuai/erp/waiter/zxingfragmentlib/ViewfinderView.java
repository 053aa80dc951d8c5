package com.sankuai.erp.waiter.zxingfragmentlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.zxingfragmentlib.camera.CameraManager;

/**
 * Draws the scanner's frame over the camera preview: the outside darkened, a laser line across
 * the scanning area, and the extension view kept below the frame.
 */
public final class ViewfinderView extends View {
    private static final long REDRAW_DELAY_MS = 80L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int maskColor;
    private final int laserColor;
    private CameraManager cameraManager;
    private View extensionView;
    private int laserOffset;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskColor = getResources().getColor(R.color.w_viewfinder_mask);
        laserColor = getResources().getColor(R.color.w_viewfinder_laser);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    public void setExtensionView(View extensionView) {
        this.extensionView = extensionView;
    }

    public void drawViewfinder() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cameraManager == null) {
            return;
        }
        Rect frame = cameraManager.getFramingRect();
        if (frame == null) {
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        paint.setColor(maskColor);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);
        paint.setColor(laserColor);
        laserOffset = (laserOffset + 8) % Math.max(frame.height(), 1);
        int y = frame.top + laserOffset;
        canvas.drawRect(frame.left + 2, y - 1, frame.right - 1, y + 2, paint);
        if (extensionView != null && extensionView.getTop() != frame.bottom) {
            extensionView.setY(frame.bottom);
        }
        postInvalidateDelayed(REDRAW_DELAY_MS, frame.left, frame.top, frame.right, frame.bottom);
    }
}
