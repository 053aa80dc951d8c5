/*
 * Fills its bounds with a solid background color through ColorDrawable, then draws a single line
 * along the top edge in a second color, so the drawable works as a top divider.
 */
package sankuai.erp.actions.pay;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 便捷Drawable : 只在上部绘制分割线
 */
public class DividerDrawable extends ColorDrawable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int color;
    private Paint paint;

    public DividerDrawable(int background, int color) {
        super(background);
        if (PatchProxy.isSupportConstructor(new Object[]{background, color}, this, changeQuickRedirect, false, "e354da5ee64e1b44d6407869090aff63", new Class[]{int.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{background, color}, this, changeQuickRedirect, false, "e354da5ee64e1b44d6407869090aff63", new Class[]{int.class, int.class}, Void.TYPE);
            return;
        }
        this.color = 0xFF000000;
        paint = new Paint();
        // The line color is the second constructor argument. The paint keeps its default stroke
        // width of zero, which Android draws as a one-pixel hairline.
        this.color = color;
    }

    @Override
    public void draw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "adf37535c6e93f73568b746bc53982c4", new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "adf37535c6e93f73568b746bc53982c4", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        // The background is painted first so the line lands on top of it. The line runs at y 0
        // from x 0 to the bounds width, so for bounds 0,0,300,40 it spans 300 pixels along the
        // top.
        super.draw(canvas);
        paint.setColor(color);
        if (getBounds() != null) {
            canvas.drawLine(0, 0, getBounds().width(), 0, paint);
        }
    }
}
