/*
 * A numeric keypad view that slides up from the bottom of a given FrameLayout and slides back
 * down, reporting key presses and its vertical offset to a Callback2. Tagged child views of the
 * key and command rows share one click listener, and the first character of a key's tag chooses
 * its action in handleKey. show() measures the keypad once against the parent's width, adds it at
 * the bottom, and animates translationY from its height to 0. hideKeyboard() animates back down to
 * that height, and the hide animator's end listener then removes the view from the parent. The
 * attached flag pairs each show with at most one hide, and onMeasure holds the size to the values
 * cached in show().
 */
package sankuai.erp.actions.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import sankuai.erp.actions.R;

/**
 * 键盘输入控件
 */
public class NumberInputLayout extends FrameLayout {

    public static ChangeQuickRedirect quickRedirect;

    /**
     * Receives key actions, supplies the commit-key state and is told the slide progress; none of
     * these calls is made while no callback is set.
     */
    public interface Callback2 {
        void onDigit(char digit);

        void onBackspace();

        void onConfirm();

        void onDecimalPoint();

        boolean isConfirmEnabled();

        void onClear();

        /**
         * y is the current translationY and h the view height, so y equal to h means fully hidden
         * and 0 means fully shown.
         */
        void onTranslationChanged(float y, float h);
    }

    /**
     * Length in milliseconds of both the slide-in and the slide-out.
     */
    private static final int ANIMATION_DURATION = 200;
    /**
     * True from show() until hideKeyboard() starts. It is already false while the hide animation
     * runs, even though the view is still in its parent then.
     */
    private boolean attached;
    private FrameLayout.LayoutParams layoutParams;

    private View commitButton;
    private ViewGroup keyboard;
    private ViewGroup keyboardCommands;

    /**
     * Both animators drive this view's TRANSLATION_Y; their start and end values are set fresh on
     * every show and hide.
     */
    private ObjectAnimator showAnimator;
    private ObjectAnimator hideAnimator;
    private KeyClickListener keyListener;
    /**
     * The container the view was added to in show(); it is cleared when the hide animation ends
     * and the view is removed.
     */
    private FrameLayout parentLayout;
    private Callback2 callback;

    /**
     * Size cached in show(). onMeasure forces every later measure pass to these values, and both
     * are 0 before the first show().
     */
    private int measuredWidth;
    private int measuredHeight;

    /**
     * True only during the explicit measure call in show(), so that onMeasure uses the real specs
     * at that moment.
     */
    private boolean measuring;

    public NumberInputLayout(Context context) {
        super(context);
        if (PatchProxy.isSupportConstructor(new Object[]{context}, this, quickRedirect, false, "2da70ea5852eb8b2b587c6cef61a8be4", new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "2da70ea5852eb8b2b587c6cef61a8be4", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.attached = false;
        this.showAnimator = null;
        this.hideAnimator = null;
        this.parentLayout = null;
        // A single listener instance is shared by every key view.
        this.keyListener = new KeyClickListener();
        this.callback = null;

        //noinspection ConstantConditions
        inflate(context, R.layout.number_input_layout, this);
        // These lookups need keyboard and keyboard_commands in the inflated layout, with commit
        // inside keyboard_commands; without them the code throws a NullPointerException.
        keyboard = (ViewGroup) findViewById(R.id.keyboard);
        keyboardCommands = (ViewGroup) findViewById(R.id.keyboard_commands);
        commitButton = keyboardCommands.findViewById(R.id.commit);

        showAnimator = new ObjectAnimator();
        hideAnimator = new ObjectAnimator();

        //设置动画的属性
        showAnimator.setTarget(this);
        showAnimator.setProperty(View.TRANSLATION_Y);
        hideAnimator.setTarget(this);
        hideAnimator.setProperty(View.TRANSLATION_Y);

        hideAnimator.setDuration(ANIMATION_DURATION);
        showAnimator.setDuration(ANIMATION_DURATION);

        //在收回动画结束后，将该layout从父布局中删除
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, quickRedirect, false, "a29f2617813e83ae74b23aeb6462cb9b", new Class[]{Animator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animation}, this, quickRedirect, false, "a29f2617813e83ae74b23aeb6462cb9b", new Class[]{Animator.class}, Void.TYPE);
                    return;
                }
                // The listener is registered on hideAnimator only, so this check simply limits it
                // to hides. Animator.cancel() also ends with onAnimationEnd, so a hide that show()
                // cancels still removes the view here before show() adds it again.
                if (animation == hideAnimator) {
                    if (parentLayout != null) {
                        // Removes the view and requests a new layout and redraw of the parent.
                        parentLayout.removeView(NumberInputLayout.this);
                        // Cleared so the view is removed only once for each show.
                        parentLayout = null;
                    }
                }
            }
        });

        // Must run after inflation, because it walks the inflated key rows.
        bindKeyListeners();
    }

    @Override
    public void setTranslationY(float translationY) {
        if (PatchProxy.isSupport(new Object[]{new Float(translationY)}, this, quickRedirect, false, "68ac42fb06af5cbe352a00a3009407d4", new Class[]{float.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(translationY)}, this, quickRedirect, false, "68ac42fb06af5cbe352a00a3009407d4", new Class[]{float.class}, Void.TYPE);
            return;
        }
        // The View.TRANSLATION_Y property sets its value through this method, so the callback sees
        // every animation frame as well as direct calls.
        super.setTranslationY(translationY);
        if (callback != null) {
            // On the call from show(), made right after addView and before the first layout,
            // getHeight() may still be 0.
            callback.onTranslationChanged(translationY, getHeight());
        }
    }

    public void updateCommitButton() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "21ab4b722cee9022a2047fbe15e8817c", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "21ab4b722cee9022a2047fbe15e8817c", new Class[0], Void.TYPE);
        } else if (callback != null) {
            // Asks the callback afresh on each call, so the commit key follows the latest
            // isConfirmEnabled answer; without a callback the button state is left unchanged.
            commitButton.setEnabled(callback.isConfirmEnabled());
        }
    }

    private void bindKeyListeners() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "a12f43b48426c44cd4c22cd200894cd5", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "a12f43b48426c44cd4c22cd200894cd5", new Class[0], Void.TYPE);
            return;
        }
        // Only direct children with a non-null tag get the listener. Untagged children and views
        // nested in further groups are not wired as keys. The reverse order of the loop has no
        // effect.
        for (int i = keyboard.getChildCount() - 1; i >= 0; i--) {
            View child = keyboard.getChildAt(i);
            if (child.getTag() != null) {
                child.setOnClickListener(keyListener);
            }
        }

        for (int i = keyboardCommands.getChildCount() - 1; i >= 0; i--) {
            View child = keyboardCommands.getChildAt(i);
            if (child.getTag() != null) {
                child.setOnClickListener(keyListener);
            }
        }
    }

    /**
     * 设置回调接口
     *
     * @param callback 回调
     */
    public void setCallback(Callback2 callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, quickRedirect, false, "3d401b21419befaa519c135ee41c3ded", new Class[]{Callback2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, quickRedirect, false, "3d401b21419befaa519c135ee41c3ded", new Class[]{Callback2.class}, Void.TYPE);
            return;
        }
        this.callback = callback;
        // Brings the commit key in line with the new callback straight away.
        updateCommitButton();
    }

    private void handleKey(char c) {
        if (PatchProxy.isSupport(new Object[]{new Character(c)}, this, quickRedirect, false, "2545bdd3f6df09c8bad40894eb6f9082", new Class[]{char.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Character(c)}, this, quickRedirect, false, "2545bdd3f6df09c8bad40894eb6f9082", new Class[]{char.class}, Void.TYPE);
            return;
        }
        // Each test checks a different character, so at most one action fires per key. Any other
        // character, and any key pressed while no callback is set, is ignored.
        if (callback != null) {
            if (c >= '0' && c <= '9') {
                callback.onDigit(c);
            }
            // The letter codes accept either case: B is backspace, H clear, O confirm and D a
            // double zero.
            if (c == 'B' || c == 'b') {
                callback.onBackspace();
            }
            if (c == '.') {
                callback.onDecimalPoint();
            }
            if (c == 'H' || c == 'h') {
                callback.onClear();
            }
            if (c == 'O' || c == 'o') {
                callback.onConfirm();
            }
            // Example: a key tagged "D" calls onDigit('0') twice, so the receiver sees two
            // separate zero presses.
            if (c == 'D' || c == 'd') {
                callback.onDigit('0');
                callback.onDigit('0');
            }
        }
    }

    /**
     * 隐藏键盘
     *
     * @return true 隐藏动画被执行
     */
    public boolean hideKeyboard() {
        boolean hidden = false;
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "c7b99bc68c3e779beb634366d1e62582", new Class[0], Boolean.TYPE)) {
            hidden = (boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "c7b99bc68c3e779beb634366d1e62582", new Class[0], Boolean.TYPE);
        } else if (attached) {
            // Stops a slide-in that is still running, so the two animators do not both drive
            // translationY.
            cancelShow();

            attached = false;
            // Starts from the current offset, so hiding part way through a slide-in continues from
            // that point down to the full height.
            hideAnimator.setFloatValues(getTranslationY(), measuredHeight);
            hideAnimator.start();
            hidden = true;
        }
        return hidden;
    }

    public void cancelHide() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "de38ed79049bb8d1f20f817bc5eb4666", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "de38ed79049bb8d1f20f817bc5eb4666", new Class[0], Void.TYPE);
        } else if (hideAnimator.isRunning()) {
            // Cancelling also fires the end listener, which removes the view from its parent.
            hideAnimator.cancel();
        }
    }

    public void cancelShow() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "8bfacb4b8f1ad81df0047a1df4f67cf7", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "8bfacb4b8f1ad81df0047a1df4f67cf7", new Class[0], Void.TYPE);
        } else if (showAnimator.isRunning()) {
            showAnimator.cancel();
        }
    }

    /**
     * 显示键盘
     *
     * @param parentView 父布局
     */
    public void show(FrameLayout parentView) {
        if (PatchProxy.isSupport(new Object[]{parentView}, this, quickRedirect, false, "356774eb478d873563686e7b0d7b580f", new Class[]{FrameLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parentView}, this, quickRedirect, false, "356774eb478d873563686e7b0d7b580f", new Class[]{FrameLayout.class}, Void.TYPE);
            return;
        }
        // A second show() while the keypad is attached does nothing, even with a different
        // parentView.
        if (!attached) {
            // This must come before addView below. Cancelling a running hide fires its end
            // listener, which removes this view from its old parent, and addView throws if the
            // view still has a parent.
            cancelHide();

            attached = true;
            parentLayout = parentView;

            int containerWidth = parentView.getWidth();
            measuring = true;
            // A height spec of 0 is UNSPECIFIED with size 0, so the keypad takes its natural
            // height at exactly the parent's width. If the parent has not been laid out yet, that
            // width is 0.
            measure(MeasureSpec.makeMeasureSpec(containerWidth, MeasureSpec.EXACTLY), 0);
            measuring = false;

            measuredWidth = getMeasuredWidth();
            measuredHeight = getMeasuredHeight();
            // Example: a parent width of 1080 and a natural height of 600 give 1080x600 parameters
            // pinned to the bottom. translationY then starts at 600, a full height below its
            // resting spot, and animates to 0 over 200 ms.
            layoutParams = new FrameLayout.LayoutParams(measuredWidth, measuredHeight, Gravity.BOTTOM);
            parentView.addView(this, layoutParams);
            setTranslationY(measuredHeight);
            showAnimator.setFloatValues(getTranslationY(), 0);
            showAnimator.start();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, quickRedirect, false, "2b4e25293e24f78b50cd661bbba7b155", new Class[]{int.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, quickRedirect, false, "2b4e25293e24f78b50cd661bbba7b155", new Class[]{int.class, int.class}, Void.TYPE);
            return;
        }
        // Outside show()'s own measure call, the parent's specs are ignored and the cached size is
        // enforced, so later layout passes cannot resize the keypad.
        if (measuring) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
        }
    }

    /**
     * An inner class, so that it can call handleKey on the enclosing view.
     */
    private class KeyClickListener implements OnClickListener {
        public static ChangeQuickRedirect quickRedirect;

        public KeyClickListener() {
            if (PatchProxy.isSupportConstructor(new Object[]{NumberInputLayout.this}, this, quickRedirect, false, "3fa0222a0f27b450a3cd65e6b128ca97", new Class[]{NumberInputLayout.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{NumberInputLayout.this}, this, quickRedirect, false, "3fa0222a0f27b450a3cd65e6b128ca97", new Class[]{NumberInputLayout.class}, Void.TYPE);
            }
        }

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "ce98d388aa14ba9e054aa8fea460cbf1", new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "ce98d388aa14ba9e054aa8fea460cbf1", new Class[]{View.class}, Void.TYPE);
                return;
            }

            // Skips null and empty tags. toString() lets any tag object serve, but only its first
            // character reaches handleKey, so a tag of "Back" acts exactly like "B".
            if (v.getTag() == null) {
                return;
            }
            String key = v.getTag().toString();
            if (key.length() > 0) {
                handleKey(key.charAt(0));
            }
        }
    }
}
