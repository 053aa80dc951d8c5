/*
 * Action bar whose colors, right-side text and right click handler are read from the ThemeConfig
 * theme as soon as it is constructed. setLeftImage adds a back icon and a click action, falling
 * back to a built-in icon and to finishing the host activity.
 */
package com.meituan.epassport.core.view.business;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.epassport.R;
import com.meituan.epassport.core.view.basis.PassportActionBar;
import com.meituan.epassport.core.view.ViewUtils;
import com.meituan.epassport.theme.ThemeConfig;

public class SimpleActionBar extends PassportActionBar {

    public SimpleActionBar(Context context) {
        super(context);
        initFromTheme();
    }

    public SimpleActionBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initFromTheme();
    }

    public SimpleActionBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromTheme();
    }

    private void initFromTheme() {
        setBarBackgroundColor(ThemeConfig.INSTANCE.getToolbarBackground());
        setTitleColor(ThemeConfig.INSTANCE.getToolbarTitleColor());
        setRightTextColor(ThemeConfig.INSTANCE.getTheme().getRightViewTextColor());
        OnClickListener bindRightClick = ThemeConfig.INSTANCE.getTheme().getRightClickListener();
        // A null theme listener leaves the right side with no handler set here.
        if (bindRightClick != null) {
            setRightClickListener(bindRightClick);
        }
        // -1 marks that no right text is configured; any other value is passed on as the text.
        if (ThemeConfig.INSTANCE.getTheme().getRightViewText() != -1) {
            setRightText(ThemeConfig.INSTANCE.getTheme().getRightViewText());
        }
    }

    public void setLeftImage(OnClickListener listener) {
        int leftIconRes = ThemeConfig.INSTANCE.getTheme().getBackIcon();
        setLeftIcon(leftIconRes == -1 ? R.drawable.biz_back : leftIconRes);
        // A null listener falls back to the shared FinishClickListener, so by default the back
        // icon closes the screen.
        if (listener == null) {
            setLeftClickListener(FinishClickListener.getInstance());
        } else {
            setLeftClickListener(listener);
        }
    }

    static void finishActivity(View view) {
        // The helper may find no activity for the view, and then the click does nothing.
        FragmentActivity activity = ViewUtils.getActivity(view);
        if (activity != null) {
            activity.finish();
        }
    }
}
