/*
 * Shows a card-styled popup menu of buttons beside a pivot view, with a shadow area centred on the
 * pivot and a scale-in animation. Callers add buttons with addMenuButton, then call showAtOffset;
 * the first call inflates the card, attaches the buttons collected so far and sets up the
 * animator. Each show measures the content and centres the card horizontally on the pivot. It then
 * puts the menu below or above the shadow, depending on whether the content fits under the pivot
 * on screen, and replays the animation.
 */
package com.sankuai.erp.waiter.widget;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.support.v7.widget.CardView;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.waiter.R;

import core.views.RelativePopupWindow;
import core.views.ShadowView;

import java.util.ArrayList;

/**
 * Description: 继承RelativePopupWindow
 */

public class MenuPopupWindow extends RelativePopupWindow {

    private static final int ANIMATION_DURATION = 350;
    /**
     * Set in showAtOffset to left content padding plus card elevation, rounded to the nearest
     * pixel: 8 + 4.6 + 0.5 truncates to 13.
     */
    private int contentPadding = 0;
    private ShadowView shadowView = null;
    private float scale = 1.0f;
    /**
     * Equals 1.0 while scale is 1.0, so the card swells from normal size to 1.3 and settles back.
     */
    private float initialScale = 1 / scale;
    private CardView cardView;
    private ViewGroup menuContainer = null;
    private LinearLayout menuLayout = null;
    private ArrayList<Button> menuButtons;
    private ObjectAnimator animator = new ObjectAnimator();

    public MenuPopupWindow(Activity attachedActivity) {
        super(attachedActivity);
    }

    @Override
    public void showAtOffset(View pivot, int x, int y, int pivotWidth, int pivotHeight) {
        if (cardView == null) {
            cardView = (CardView) inflateContent(R.layout.w_popupwindow_table);
            menuContainer = (ViewGroup) cardView.findViewById(R.id.menu_container);
            menuLayout = (LinearLayout) cardView.findViewById(R.id.menus);
            contentPadding = (int) (cardView.getContentPaddingLeft() + cardView.getCardElevation() + 0.5f);

            shadowView = (ShadowView) cardView.findViewById(R.id.shadow);
            shadowView.setScale(scale);
            animator.setTarget(this);
            animator.setProperty(new ScaleProperty());
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(ANIMATION_DURATION);
            animator.setFloatValues(initialScale, 1.3f, 1.0f);

            ensureHolder();/*------按钮初始化------*/
        }
        shadowView.setShadow(pivot);/*------同步PopupWindow与View的背景帧------*/
        measureHolder();/*------测量，测量需要在添加完所有的Button之后-----*/

        cardView.setPivotX(getContentWidth() >> 1);/*------设置跟随位置以及显示位添加-----*/
        // Centres the card on the pivot: x = 100, pivotWidth = 80 and content width 200 give l =
        // 100 + 40 - 100 = 40.
        int l = x + (pivotWidth >> 1) - (getContentWidth() >> 1);
        int t;

        // The scale pivot sits at the shadow's centre in both branches, so the card grows out of
        // the area over the pivot view.
        if (y + getContentHeight() <= getScreenHeight()) {
            moveMenuToBottom();
            cardView.setPivotY((shadowView.getMeasuredHeight() >> 1) + contentPadding);
            // Since >> binds looser than -, this halves (shadow height - pivotHeight); y = 300,
            // pivotHeight = 100, shadow 120 and padding 10 give t = 280, which puts the shadow
            // centre at 280 + 10 + 60 = 350, the pivot's centre.
            t = y - (shadowView.getMeasuredHeight() - pivotHeight >> 1) - contentPadding;
        } else {
            moveMenuToTop();
            cardView.setPivotY(getContentHeight() - ((shadowView.getMeasuredHeight() >> 1) + contentPadding));
            // Ends the content at the pivot centre plus padding and half the shadow, so the
            // shadow, now last in the container, again centres on the pivot.
            t = y + (pivotHeight >> 1) + (contentPadding + (shadowView.getMeasuredHeight() >> 1)) - getContentHeight();

        }
        super.showAtOffset(pivot, l, t, pivotWidth, pivotHeight);
        startAnimation();
    }

    private void ensureHolder() {

        if (CollectionUtils.isEmpty(menuButtons)) {
            return;
        }

        for (Button button : menuButtons) {
            menuLayout.addView(button);
        }
    }

    public void addMenuButton(String text, View.OnClickListener onClickListener) {
        if (menuButtons == null) {
            menuButtons = new ArrayList<>();
        }
        // Buttons are only stored here; they join the layout during the first showAtOffset.
        Button button = new Button(getContext2());
        button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                .LayoutParams.WRAP_CONTENT));
        button.setText(text);
        button.setBackgroundResource(R.drawable.w_btn_bg);
        button.setOnClickListener(onClickListener);
        menuButtons.add(button);
    }

    private void moveMenuToTop() {
        // The index check keeps repeated shows from removing and re-adding the menu when it is
        // already first.
        if (menuContainer.getChildAt(0) != menuLayout) {
            menuContainer.removeView(menuLayout);
            menuContainer.addView(menuLayout, 0);
        }
    }

    private void moveMenuToBottom() {
        if (menuContainer.getChildAt(0) == menuLayout) {
            menuContainer.removeView(menuLayout);
            menuContainer.addView(menuLayout);
        }
    }

    private void startAnimation() {
        animator.setStartDelay(50);
        // Cancelling and resetting the card before start makes each show replay the full swell
        // from initialScale, even if a previous run was still going.
        animator.cancel();
        cardView.setScaleX(initialScale);
        cardView.setScaleY(initialScale);
        animator.start();
    }

    /**
     * Lets the animator drive the card's size: set scales the outer window's card equally on both
     * axes, ignoring its object argument, and get always reports 1.0.
     */
    private class ScaleProperty extends Property<MenuPopupWindow, Float> {

        public ScaleProperty() {
            super(Float.class, "WaiterPopupWindow");
        }

        @Override
        public Float get(MenuPopupWindow object) {
            return 1.0f;
        }

        @Override
        public void set(MenuPopupWindow object, Float value) {
            cardView.setScaleX(value);
            cardView.setScaleY(value);
        }
    }
}
