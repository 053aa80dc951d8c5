/*
 * Styles an activity's support Toolbar from either the activity theme or the UiConfigManager
 * configuration, depending on whether the config reports the default theme. Obtain one with of,
 * then chain setNavigationIcon and applyBackground, each returning the same helper. The navigation
 * icon is either a drawable taken from the theme or an arrow drawable drawn in a chosen colour.
 */
package com.meituan.android.yoda.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;

import com.meituan.android.yoda.R;
import com.meituan.android.yoda.config.ui.UiConfigManager;
import com.meituan.android.yoda.widget.drawable.ArrowDrawable;

public class ToolbarNavigationHelper {

    private Activity activity;
    private Toolbar toolbar;

    private ToolbarNavigationHelper(Activity activity, Toolbar toolbar) {
        this.activity = activity;
        this.toolbar = toolbar;
    }

    public static ToolbarNavigationHelper of(Activity activity, Toolbar toolbar) {
        return new ToolbarNavigationHelper(activity, toolbar);
    }

    public ToolbarNavigationHelper setNavigationIcon() {
        toolbar.setNavigationIcon(createNavigationIcon());
        return this;
    }

    public ToolbarNavigationHelper applyBackground() {
        // the configured background is only used when the theme style is not
        if (!UiConfigManager.getConfig().isDefaultTheme()) {
            toolbar.setBackground(UiConfigManager.getConfig().getStatusBackground());
        }
        return this;
    }

    /**
     * In the default theme a theme navigationIcon wins; without one, a theme-provided arrow colour
     * is used unless it reads as white, otherwise the configured arrow colour. Any non-default
     * theme always gets the configured arrow colour.
     */
    public Drawable createNavigationIcon() {
        Drawable navigationIcon;
        // theme attributes first, then the configured colour
        if (UiConfigManager.getConfig().isDefaultTheme()) {
            // No attribute set is passed, so navigationIcon is read from the activity's theme;
            // recycle runs right after the single read.
            StyledAttributes toolbarStyledAttributes = StyledAttributes.create(activity, R.styleable.Toolbar);
            navigationIcon = toolbarStyledAttributes.getDrawable(R.styleable.Toolbar_navigationIcon);
            toolbarStyledAttributes.recycle();

            if (navigationIcon == null) {
                // if user doesn't set navigationIcon which is an instance of Drawable,
                // try to get navigationIconColor from the theme
                StyledAttributes yodaStyledAttributes = StyledAttributes
                        .create(activity, R.styleable.YodaBase);
                int navigationIconColor = yodaStyledAttributes.getInt(R.styleable.YodaBase_yodaToolbarNavigationIconColor, Color.WHITE);
                yodaStyledAttributes.recycle();
                // White doubles as the not-set marker, so a theme that explicitly sets white gets
                // the configured arrow colour instead of white.
                if (navigationIconColor != Color.WHITE) {
                    navigationIcon = new ArrowDrawable().setColor(navigationIconColor).setArrowSize(20.0F);
                } else {
                    // default navigationIconColor
                    navigationIcon = new ArrowDrawable().setColor(UiConfigManager.getConfig().getArrowColor()).setArrowSize(20.0F);
                }
            }
        } else {
            // default navigationIconColor
            navigationIcon = new ArrowDrawable().setColor(UiConfigManager.getConfig().getArrowColor()).setArrowSize(20.0F);
        }
        return navigationIcon;
    }
}
