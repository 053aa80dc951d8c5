/*
 * Paints the background of a menu group entry: nothing when unchecked, and a white fill with an
 * icon centred vertically at the left edge when checked. setChecked changes the state and asks the
 * attached callback to redraw. draw reads checked and icon each time it runs, so icon changes
 * appear on the next draw. The icon starts as w_menugroup_bg_s and can be replaced by resource id
 * or by Drawable. Several methods first offer the call to PatchProxy and skip their own body when
 * it dispatches.
 */
package com.sankuai.erp.waiter.dish.menu.view.widget;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.dish.menu.view.MenuSelectFragment;

import core.utils.TagLogger;

public class MenuGroupDrawable extends Drawable {
    public static ChangeQuickRedirect sPatchRedirect;
    /**
     * Starts false, so a new drawable paints nothing until setChecked(true).
     */
    private boolean checked;

    /**
     * Kept so that setIconResId can load later icons.
     */
    private Resources resources;
    private Drawable  icon;

    /**
     * Tagged with this class and MenuSelectFragment; left null if PatchProxy redirects the static
     * initializer.
     */
    private static final TagLogger LOGGER;

    static {
        if (PatchProxy.isSupport(new Object[0], null, sPatchRedirect, true, "905b98aa36f2df8166843304e2bf27c2", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, sPatchRedirect, true, "905b98aa36f2df8166843304e2bf27c2", new Class[0], Void.TYPE);
            LOGGER = null;
        } else {
            LOGGER = new TagLogger(MenuGroupDrawable.class, MenuSelectFragment.class);
        }
    }

    public MenuGroupDrawable(Resources resources) {
        if (PatchProxy.isSupportConstructor(new Object[]{resources}, this, sPatchRedirect, false, "39b25dd8b5c67eabfc8698b488213cc1", new Class[]{Resources.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{resources}, this, sPatchRedirect, false, "39b25dd8b5c67eabfc8698b488213cc1", new Class[]{Resources.class}, Void.TYPE);
            return;
        }
        this.resources = resources;
        this.icon = resources.getDrawable(R.drawable.w_menugroup_bg_s);
    }

    public void setIconResId(@DrawableRes int res) {
        if (PatchProxy.isSupport(new Object[]{new Integer(res)}, this, sPatchRedirect, false, "23b78ddaa8f016b172b855fd5acaf210", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(res)}, this, sPatchRedirect, false, "23b78ddaa8f016b172b855fd5acaf210", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // An id of 0 clears the icon, so a checked draw then shows only the white fill. Neither
        // icon setter invalidates, so the change appears on the next draw.
        this.icon = res == 0 ? null : resources.getDrawable(res);
    }

    public void setIcon(Drawable drawable) {
        this.icon = drawable;
    }

    public void setChecked(boolean isChecked) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, sPatchRedirect, false, "4cf4af5c0a39ad6a2fccb4645148d0f1", new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, sPatchRedirect, false, "4cf4af5c0a39ad6a2fccb4645148d0f1", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Setting the same value again does nothing, so repeated calls do not trigger redraws.
        if (this.checked != isChecked) {
            this.checked = isChecked;

            // The callback is null while the drawable is not attached to a view; in that case the
            // new state shows on the next draw.
            Callback callback = getCallback();
            if (null != callback) {
                callback.invalidateDrawable(this);
            }
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, sPatchRedirect, false, "ed86bbda7f26ea177a800ece903c8cac", new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, sPatchRedirect, false, "ed86bbda7f26ea177a800ece903c8cac", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        if (!checked) {
            canvas.drawColor(Color.TRANSPARENT);
        } else {
            canvas.drawColor(Color.WHITE);

            if (icon != null) {
                // centre the icon vertically at the left edge
                int w = icon.getIntrinsicWidth();
                int h = icon.getIntrinsicHeight();
                // This is half the spare height, computed with a right shift. With bounds 60 tall
                // and an icon 20 tall, t = 20 and the icon bounds become (0, 20, w, 40). An icon
                // taller than the bounds gets a negative t, for example (20 - 30) >> 1 = -5, so it
                // overhangs evenly at top and bottom.
                int t = (getBounds().height() - h) >> 1;
                icon.setBounds(0, t, w, h + t);
                icon.draw(canvas);
            }
        }
    }

    @Override
    public void setAlpha(@IntRange(from = 0L, to = 255L) int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT covers both states, because the unchecked state leaves the area see-through.
        return PixelFormat.TRANSLUCENT;
    }
}
