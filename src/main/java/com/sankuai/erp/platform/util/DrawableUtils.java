/*
 * Builds view backgrounds: solid-color rounded shapes with an optional 1dp outline, and state-list
 * selectors that draw one drawable when focused or when enabled and pressed, and another drawable
 * otherwise. Sizes are converted from dp to pixels through DisplayUtils, using the context from
 * BaseApplication.getInstance(). That instance must therefore exist before any method here runs.
 * Each method first asks PatchProxy whether changeQuickRedirect takes the call, and if so returns
 * the dispatched result without running its own body.
 */
package com.sankuai.erp.platform.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.BaseApplication;

public class DrawableUtils {
    /**
     * Shared redirect hook that every method and the constructor here pass to PatchProxy, together
     * with that member's own hash string, to decide whether the call is dispatched elsewhere.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public DrawableUtils() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "524fbb4c02eba04418ce48cefae60db6", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "524fbb4c02eba04418ce48cefae60db6", new Class[0], Void.TYPE);
        }
    }

    /**
     * Fill and corner radius are always set. cornerRadiusDp is given in dp and becomes dp2px of
     * that value in pixels, so 8 gives a radius that grows with screen density.
     */
    public static Drawable createBackground(@ColorInt int color, int cornerRadiusDp, int strokeColor) {
        if (PatchProxy.isSupport(new Object[]{new Integer(color), new Integer(cornerRadiusDp), new Integer(strokeColor)}, null, changeQuickRedirect, true, "881a9ffd2c17ffd0f3feef075f0e9aec", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Drawable.class)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[]{new Integer(color), new Integer(cornerRadiusDp), new Integer(strokeColor)}, null, changeQuickRedirect, true, "881a9ffd2c17ffd0f3feef075f0e9aec", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Drawable.class);
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(DisplayUtils.dp2px(BaseApplication.getInstance(), cornerRadiusDp));
        // A strokeColor of 0 means no outline. Because 0 is also fully transparent as a color int,
        // a transparent stroke cannot be requested. Any other color gets a fixed width of 1dp.
        if (strokeColor != 0) {
            gradientDrawable.setStroke(DisplayUtils.dp2px(BaseApplication.getInstance(), 1.0f), strokeColor);
        }
        return gradientDrawable;
    }

    public static Drawable createBackground(@ColorInt int color, int cornerRadiusDp) {
        // Delegates with strokeColor 0, so the shape gets fill and corners but no outline.
        return PatchProxy.isSupport(new Object[]{new Integer(color), new Integer(cornerRadiusDp)}, null, changeQuickRedirect, true, "fc6d7d6f4a8c67b415c767e384a7ebe7", new Class[]{Integer.TYPE, Integer.TYPE}, Drawable.class) ? (Drawable) PatchProxy.accessDispatch(new Object[]{new Integer(color), new Integer(cornerRadiusDp)}, null, changeQuickRedirect, true, "fc6d7d6f4a8c67b415c767e384a7ebe7", new Class[]{Integer.TYPE, Integer.TYPE}, Drawable.class) : createBackground(color, cornerRadiusDp, 0);
    }

    /**
     * The same pressedDrawable instance is registered for two state sets, so both cases render one
     * shared drawable.
     */
    public static Drawable createSelector(Drawable normalDrawable, Drawable pressedDrawable) {
        if (PatchProxy.isSupport(new Object[]{normalDrawable, pressedDrawable}, null, changeQuickRedirect, true, "ad5e4b14ec3343a098d5ae2a725d80be", new Class[]{Drawable.class, Drawable.class}, Drawable.class)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[]{normalDrawable, pressedDrawable}, null, changeQuickRedirect, true, "ad5e4b14ec3343a098d5ae2a725d80be", new Class[]{Drawable.class, Drawable.class}, Drawable.class);
        }
        StateListDrawable stateListDrawable = new StateListDrawable();
        // state_focused
        stateListDrawable.addState(new int[]{16842908}, pressedDrawable);
        // state_enabled + state_pressed
        stateListDrawable.addState(new int[]{16842910, 16842919}, pressedDrawable);
        // StateListDrawable picks the first entry whose states all match. This empty set matches
        // every state, so it must stay last, or the pressed entries above would never be reached.
        stateListDrawable.addState(new int[0], normalDrawable);
        return stateListDrawable;
    }

    /**
     * Builds the same selector as createSelector, but loads both drawables by resource id through
     * the application's Resources. An unknown id makes getDrawable throw
     * Resources.NotFoundException.
     */
    public static Drawable createSelectorFromResources(@DrawableRes int normalResId, @DrawableRes int pressedResId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(normalResId), new Integer(pressedResId)}, null, changeQuickRedirect, true, "beb75979be6760a3a55c7f04c3b41afd", new Class[]{Integer.TYPE, Integer.TYPE}, Drawable.class)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[]{new Integer(normalResId), new Integer(pressedResId)}, null, changeQuickRedirect, true, "beb75979be6760a3a55c7f04c3b41afd", new Class[]{Integer.TYPE, Integer.TYPE}, Drawable.class);
        }
        StateListDrawable stateListDrawable = new StateListDrawable();
        BaseApplication instance = BaseApplication.getInstance();
        Drawable normalDrawable = instance.getResources().getDrawable(normalResId);
        Drawable pressedDrawable = instance.getResources().getDrawable(pressedResId);
        // state_focused
        stateListDrawable.addState(new int[]{16842908}, pressedDrawable);
        // state_enabled + state_pressed
        stateListDrawable.addState(new int[]{16842910, 16842919}, pressedDrawable);
        // This catch-all default must stay last, for the same reason as in createSelector.
        stateListDrawable.addState(new int[0], normalDrawable);
        return stateListDrawable;
    }
}
