/*
 * A KeyboardView that names the confirm and delete key codes and holds a helper that paints a
 * drawable resource as one key's background, using the key's rectangle and current press state.
 * onDraw lets the base class draw the keyboard, then reads the attached keyboard's keys.
 */
package com.sankuai.erp.waiter.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import java.util.List;

public class WaiterKeyboardView extends KeyboardView {

    /**
     * These values equal Keyboard.KEYCODE_DONE (-4) and Keyboard.KEYCODE_DELETE (-5).
     */
    public static final int CODE_CONFIRM = -4;// 完成
    public static final int CODE_DELETE = -5;// 删除

    /**
     * Static, so shared by all instances and overwritten by whichever view drew last.
     */
    private static Keyboard k = null;
    private Context context;
    public WaiterKeyboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public WaiterKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        k = getKeyboard();
        List<Keyboard.Key> keys = null;
        // getKeyboard is null until a keyboard is set, so keys stays null and the loop is skipped.
        if(k!=null){
            keys = k.getKeys();
        }
        if(keys != null){
            for(Keyboard.Key key : keys){
                if(key.codes[0] == CODE_CONFIRM) {
                }
                if (key.codes[0] == CODE_DELETE){
                }
            }
        }

    }

    /**
     * Draws the drawable over the key's rectangle from (x, y) to (x + width, y + height); the
     * press state is applied only when the key's first code is nonzero, so a code-0 key draws in
     * the drawable's default state.
     */
    private void drawKey(int res, Canvas canvas, Keyboard.Key key){
        Drawable keyBackground = context.getResources().getDrawable(res);
        final int[] drawableState = key.getCurrentDrawableState();
        if(key.codes[0] != 0)
            keyBackground.setState(drawableState);
        if (keyBackground != null){
            keyBackground.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
        }
        keyBackground.draw(canvas);
    }

}
