/*
 * A small rounded TextView badge that shows a count and hides itself when its text is null or 0.
 * setText drives visibility, setBadgeCount caps the display at 99+, and the gravity and margin
 * helpers edit its FrameLayout.LayoutParams. setTargetView attaches the badge over another view,
 * either inside that view's FrameLayout parent or by wrapping the view in a new FrameLayout in its
 * old place.
 */
package com.meituan.epassport.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.TabWidget;
import android.widget.TextView;

import com.meituan.epassport.utils.LogUtils;

public class BadgeView extends TextView {

    private boolean hideOnNull = true;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // FrameLayout params are required because the gravity and margin helpers cast to them; by
        // default the badge sits top-right.
        if (!(getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        }
        setTextColor(Color.WHITE);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setPadding(dpToPx(5), dpToPx(1), dpToPx(5), dpToPx(1));
        setBackground(9, Color.parseColor("#d3321b"));
        setGravity(Gravity.CENTER);
        setHideOnNull(true);
        // hideOnNull is already true, so the initial text "0" leaves the badge GONE until a
        // non-zero count is set.
        setBadgeCount(0);
    }

    public void setTodoBadgeSize(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        setPadding(dpToPx(6), dpToPx(1), dpToPx(6), dpToPx(1));
    }

    public void setBackground(int dip, int badgeColor) {
        int radius = dpToPx(dip);
        // Eight values, an x and a y radius for each of the four corners; e.g. 9dp at density 2.0
        // gives 18.5, truncated to 18 px.
        float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
        RoundRectShape r = new RoundRectShape(radii, null, null);
        ShapeDrawable drawable = new ShapeDrawable(r);
        drawable.getPaint().setColor(badgeColor);
        // View.setBackground exists only from JELLY_BEAN on; older versions use
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(drawable);
        } else {
            setBackgroundDrawable(drawable);
        }
    }

    public boolean isHideOnNull() {
        return hideOnNull;
    }

    public void setHideOnNull(boolean hideOnNull) {
        this.hideOnNull = hideOnNull;
        // Re-applying the current text recomputes visibility for the new flag.
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // The test is on the text itself, so any "0" text hides the badge, not just a count set
        // through setBadgeCount.
        if (isHideOnNull() && (text == null || text.toString().equalsIgnoreCase("0")))
            setVisibility(View.GONE);
        else
            setVisibility(View.VISIBLE);
        super.setText(text, type);
    }

    public void setBadgeCount(int count) {
        String text = String.valueOf(count);
        // e.g. 150 shows "99+"; negative counts are shown as they are.
        setText((count > 99) ? "99+" : text);
    }

    public Integer getBadgeCount() {
        Integer count = null;
        if (getText() != null) {
            String text = getText().toString();
            try {
                // Text that isn't an integer, such as "99+", leaves count null.
                count = Integer.parseInt(text);
            } catch (NumberFormatException ignored) {
            }
        }
        return count;
    }

    public void setBadgeGravity(int gravity) {
        LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        layoutParams.gravity = gravity;
        setLayoutParams(layoutParams);
    }

    public int getBadgeGravity() {
        LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        return layoutParams.gravity;
    }

    public void setBadgeMargin(int dip) {
        setBadgeMargin(dip, dip, dip, dip);
    }

    public void setBadgeMargin(int leftDip, int topDip, int rightDip, int bottomDip) {
        LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        layoutParams.leftMargin = dpToPx(leftDip);
        layoutParams.topMargin = dpToPx(topDip);
        layoutParams.rightMargin = dpToPx(rightDip);
        layoutParams.bottomMargin = dpToPx(bottomDip);
        setLayoutParams(layoutParams);
    }

    public int[] getBadgeMargin() {
        LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        return new int[]{layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin};
    }

    public void addBadgeCount(int count) {
        Integer badgeCount = getBadgeCount();
        // Starts from count when the current text doesn't parse, as after "99+".
        if (badgeCount == null)
            setBadgeCount(count);
        else
            setBadgeCount(badgeCount + count);
    }

    public void subtractBadgeCount(int count) {
        addBadgeCount(-count);
    }

    public void setTargetView(TabWidget target, int tabIndex) {
        setTargetView(target.getChildTabViewAt(tabIndex));
    }

    public void setTargetView(final View target) {
        // A view can't be added while it still has a parent, so it is detached first; a null
        // target then just leaves the badge detached.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target == null)
            return;

        if (target.getParent() instanceof FrameLayout) {
            // Kept hidden until the posted runnable has set the margins.
            setVisibility(View.GONE);
            ((FrameLayout) target.getParent()).addView(this);
            post(new Runnable() { // because all views' size are 0 before layout
                @Override
                public void run() {
                    // The margins go on the target, not the badge: half the badge size minus 10
                    // px, e.g. a 40 px wide badge gives 10 px left and right.
                    LayoutParams layoutParams = (LayoutParams) target.getLayoutParams();
                    //对小红点的位置进行赋值
                    layoutParams.leftMargin = BadgeView.this.getWidth() / 2 - 10;
                    layoutParams.rightMargin = BadgeView.this.getWidth() / 2 - 10;
                    layoutParams.topMargin = BadgeView.this.getHeight() / 2 - 10;
                    target.setLayoutParams(layoutParams);
                    setVisibility(View.VISIBLE);
                }
            });
        } else if (target.getParent() instanceof ViewGroup) {
            ViewGroup parentContainer = (ViewGroup) target.getParent();
            // The index keeps the wrapper in the target's original position among its siblings.
            final int groupIndex = parentContainer.indexOfChild(target);
            parentContainer.removeView(target);

            FrameLayout badgeContainer = new FrameLayout(getContext());
            ViewGroup.LayoutParams parentLayoutParams = target.getLayoutParams();
            // The wrapper takes the target's old layout params so it fills the same space, and the
            // target then fills the wrapper.
            badgeContainer.setLayoutParams(parentLayoutParams);
            target.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            parentContainer.addView(badgeContainer, groupIndex, parentLayoutParams);
            badgeContainer.addView(target);
            // Added last so it draws above the target.
            badgeContainer.addView(this);
        } else if (target.getParent() == null) {
            // A target without a parent gets no badge; the badge stays detached.
            LogUtils.e(getClass().getSimpleName(), "ParentView is needed");
        }
    }

    private int dpToPx(float dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 5dp at density 1.5 is 7.5 + 0.5, which gives 8 px.
        return (int) (dp * scale + 0.5f);
    }
}
