package core.app;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A fragment whose view is shown in a full-window PopupWindow over its activity: a dimmed root
 * that holds the content at the chosen gravity and width. A touch on the root outside the content
 * dismisses it. show() puts it on the back stack, so back closes the popup. PopupWindowManager
 * keeps the open popups of each activity.
 */
public abstract class PopupWindowFragment extends Fragment {

    public interface OnVisibleChangeListener {
        void onPopupWindowVisibleChange(boolean isVisible, PopupWindowFragment fragment);
    }

    private int animationStyle = android.R.style.Animation_InputMethod;
    private int gravity = Gravity.BOTTOM;
    private int backgroundColor = 0x99000000;
    private float backgroundAlpha = 1.0f;
    private float widthRatio = 1.0f;
    private float heightRatio = 0f;
    private int width = 0;
    private int height = 0;
    private FrameLayout windowRoot;
    private View contentView;
    private PopupWindow popupWindow;
    private OnVisibleChangeListener visibleChangeListener;
    private String popupTag;
    /** Id of the back-stack entry that show() added, so back closes the popup and not its activity. */
    private int backStackId = -1;

    /** The fragment added under tag, or a new instance of clazz that show() adds under tag. */
    public static <T extends PopupWindowFragment> T findOrCreate(FragmentManager fm, String tag, Class<T> clazz) {
        Fragment found = fm.findFragmentByTag(tag);
        T fragment;
        if (clazz.isInstance(found)) {
            fragment = clazz.cast(found);
        } else {
            try {
                fragment = clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("cannot create " + clazz.getName(), e);
            }
        }
        ((PopupWindowFragment) fragment).popupTag = tag;
        return fragment;
    }

    public static <T extends PopupWindowFragment> T obtain(FragmentManager fm, String tag, Class<T> clazz) {
        return findOrCreate(fm, tag, clazz);
    }

    public PopupWindowFragment setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }

    public PopupWindowFragment setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public PopupWindowFragment setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public PopupWindowFragment setBackgroundAlpha(float alpha) {
        this.backgroundAlpha = alpha;
        return this;
    }

    public PopupWindowFragment setWidthRatio(float ratio) {
        this.widthRatio = ratio;
        return this;
    }

    /** Height of the content as a share of the screen; 0 wraps the content, 1 fills the window. */
    public PopupWindowFragment setHeightRatio(float ratio) {
        this.heightRatio = ratio;
        return this;
    }

    /** A fixed width of the content in pixels (or a LayoutParams constant); 0 uses the width ratio. */
    public PopupWindowFragment setWidth(int width) {
        this.width = width;
        return this;
    }

    /** A fixed height of the content in pixels (or a LayoutParams constant); 0 uses the height ratio. */
    public PopupWindowFragment setHeight(int height) {
        this.height = height;
        return this;
    }

    public void setOnVisibleChangeListener(OnVisibleChangeListener listener) {
        this.visibleChangeListener = listener;
    }

    /** Applies the window settings to the views made so far; show() applies them as well. */
    public PopupWindowFragment applyStyle() {
        if (windowRoot != null) {
            ColorDrawable background = new ColorDrawable(backgroundColor);
            background.setAlpha(Math.round(Color.alpha(backgroundColor) * backgroundAlpha));
            windowRoot.setBackground(background);
        }
        if (contentView != null && contentView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentView.getLayoutParams();
            lp.gravity = gravity;
            lp.width = widthRatio >= 1.0f ? ViewGroup.LayoutParams.MATCH_PARENT
                    : Math.round(getResources().getDisplayMetrics().widthPixels * widthRatio);
            lp.height = heightRatio >= 1.0f ? ViewGroup.LayoutParams.MATCH_PARENT : heightRatio > 0
                    ? Math.round(getResources().getDisplayMetrics().heightPixels * heightRatio) : ViewGroup.LayoutParams.WRAP_CONTENT;
            if (width != 0) {
                lp.width = width;
            }
            if (height != 0) {
                lp.height = height;
            }
            contentView.setLayoutParams(lp);
        }
        if (popupWindow != null) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        return this;
    }

    /** The default window: docked to the bottom over a dimmed background. */
    public void applyBottomStyle() {
        setAnimationStyle(android.R.style.Animation_InputMethod).setGravity(Gravity.BOTTOM).setBackgroundColor(0x99000000).applyStyle();
    }

    /** Sets the window parameters before the content is made. */
    public void onInitWindowParams() {
        applyBottomStyle();
    }

    /** Called once the window root and the content exist. */
    public void onWindowViewCreated() {
    }

    /** Called after the popup was dismissed. */
    public void onPopupHidden() {
    }

    public abstract View onCreateView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onInitWindowParams();
        windowRoot = new FrameLayout(inflater.getContext());
        windowRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && (contentView == null
                        || event.getX() < contentView.getLeft() || event.getX() >= contentView.getRight()
                        || event.getY() < contentView.getTop() || event.getY() >= contentView.getBottom())) {
                    dismiss();
                }
                return true;
            }
        });
        contentView = onCreateView(windowRoot, inflater, savedInstanceState);
        if (contentView != null) {
            if (contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            windowRoot.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        }
        applyStyle();
        return windowRoot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onWindowViewCreated();
    }

    public void hideSoftInput(android.os.IBinder token) {
        android.view.inputmethod.InputMethodManager imm = getActivity() == null ? null
                : (android.view.inputmethod.InputMethodManager) getActivity().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(token, 0);
        }
    }

    public View getWindowRootView() {
        return windowRoot;
    }

    public void show(FragmentManager fm) {
        show(fm, popupTag);
    }

    public void show(FragmentManager fm, String tag) {
        popupTag = tag;
        if (isAdded() || fm.isDestroyed()) {
            return;
        }
        backStackId = fm.beginTransaction().add(this, tag).addToBackStack(tag).commitAllowingStateLoss();
    }

    public void showPopup(FragmentManager fm) {
        show(fm);
    }

    @Override
    public void onStart() {
        super.onStart();
        Activity activity = getActivity();
        if (popupWindow == null && windowRoot != null && activity != null) {
            popupWindow = new PopupWindow(windowRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setAnimationStyle(animationStyle);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popupWindow = null;
                    removeSelf();
                }
            });
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
            PopupWindowManager.getInstance().addFragment(activity, this);
            if (visibleChangeListener != null) {
                visibleChangeListener.onPopupWindowVisibleChange(true, this);
            }
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        } else {
            removeSelf();
        }
    }

    public void dismissPopup() {
        dismiss();
    }

    public void dismissAllowingStateLoss() {
        dismiss();
    }

    private void removeSelf() {
        if (!isAdded()) {
            return;
        }
        Activity activity = getActivity();
        PopupWindowManager.getInstance().removeFragment(activity, this);
        FragmentManager fm = getFragmentManager();
        if (fm != null && !fm.isDestroyed()) {
            // The popup takes its back-stack entry with it; once the state is saved it can only be removed.
            if (backStackId >= 0 && !fm.isStateSaved()) {
                fm.popBackStack(backStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } else {
                fm.beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
        onPopupHidden();
        if (visibleChangeListener != null) {
            visibleChangeListener.onPopupWindowVisibleChange(false, this);
        }
    }

    @Override
    public void onDestroyView() {
        if (popupWindow != null) {
            popupWindow.setOnDismissListener(null);
            popupWindow.dismiss();
            popupWindow = null;
            PopupWindowManager.getInstance().removeFragment(getActivity(), this);
            onPopupHidden();
            if (visibleChangeListener != null) {
                visibleChangeListener.onPopupWindowVisibleChange(false, this);
            }
        }
        if (windowRoot != null) {
            windowRoot.removeAllViews();
        }
        windowRoot = null;
        contentView = null;
        super.onDestroyView();
    }
}
