/*
 * Implements a four-part numeric entry field for an IPv4 address, typed through an on-screen
 * NumberInputLayout keypad. Each part is held in a StringBuilder in segments and mirrored into the
 * WaiterEditText at the same index in editTexts. Keypad events arrive in KeyboardCallback, which
 * sends them to inputDigitAt, deleteDigitAt or advance for the segment whose field is
 * currentInput. Those methods edit the builder first, write its text to the field with
 * updateDisplay, and then restore the cursor, moving currentInput forward or back as parts fill or
 * empty. Touching a field selects it and shows the keypad over the activity's content view, and an
 * InputIpListener receives the finished address, keypad moves, completeness changes and rejected
 * values.
 */
package sankuai.erp.actions.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import com.sankuai.erp.platform.component.log.ErpLog;

import core.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

import sankuai.erp.actions.R;

public class IpInputLayout extends LinearLayout {
    private static final String LOG_TAG = IpInputLayout.class.getSimpleName();
    /**
     * Static hook checked by the PatchProxy guards in this class; when a patch is set here,
     * PatchProxy.isSupport can route a method to it and skip the body that follows.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * A part may hold at most three digits and a value no higher than 255, which is the range of
     * one IPv4 octet.
     */
    private static final int MAX_SEGMENT_VALUE = 255;
    private static final int MAX_SEGMENT_LENGTH = 3;
    /**
     * Digits of the four parts, index 0 to 3, are always edited here first. The fields only show
     * copies written by updateDisplay, and getIp and hasEmptySegment read only these builders.
     */
    private StringBuilder[] segments = new StringBuilder[]{new StringBuilder(MAX_SEGMENT_LENGTH), new StringBuilder(MAX_SEGMENT_LENGTH), new StringBuilder(MAX_SEGMENT_LENGTH), new StringBuilder(MAX_SEGMENT_LENGTH)};
    /**
     * Filled by onFinishInflate in child order, so editTexts.get(i) is the field for segments[i].
     * Both are indexed with the same number, so the layout needs at least four WaiterEditText
     * children.
     */
    private List<WaiterEditText> editTexts = new ArrayList<>();
    //当前默认获取焦点的editText
    private WaiterEditText currentInput;
    /**
     * A single touch listener instance is attached to every field.
     */
    private InputTouchListener touchListener = new InputTouchListener();
    private Activity activity;
    private FrameLayout contentView;
    /**
     * Keypad created once in the constructor and shown inside contentView; its events go to
     * keyboardCallback.
     */
    private NumberInputLayout keyboard = null;
    private KeyboardCallback keyboardCallback = new KeyboardCallback();
    /**
     * Reused buffer for testing a candidate three-digit value before it is written into a segment;
     * its capacity is one more than a part's length.
     */
    private StringBuilder scratch = new StringBuilder(MAX_SEGMENT_LENGTH + 1);
    /**
     * Null until setOnInputIpCallback is called; every use below checks for null first.
     */
    private InputIpListener inputListener = null;

    public IpInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // When a patch covers this constructor, the patched code runs instead and the setup below
        // is skipped; the methods below begin with the same kind of guard.
        if (PatchProxy.isSupportConstructor(new Object[]{context, attrs}, this, patchRedirect, false, "667efd27be56e537144d82fb4aba2748", new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "667efd27be56e537144d82fb4aba2748", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        setOrientation(HORIZONTAL);
        View.inflate(getContext(), R.layout.inner_ipinput_layout, this);
        // The context must be an Activity, or this cast throws ClassCastException. The window's
        // android.R.id.content FrameLayout is where showKeyboard and the touch listener place the
        // keypad.
        activity = (Activity) context;
        contentView = (FrameLayout) activity.getWindow().findViewById(android.R.id.content);
        keyboard = new NumberInputLayout(getContext());
        keyboard.setCallback(keyboardCallback);
    }

    private void deleteDigitAt(int segment) {
        if (PatchProxy.isSupport(new Object[]{segment}, this, patchRedirect, false, "f328f94bd95e10dccf0bed9aa5f9904a", new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{segment}, this, patchRedirect, false, "f328f94bd95e10dccf0bed9aa5f9904a", new Class[]{int.class}, Void.TYPE);
            return;
        }
        // Handles one backspace in the given part, using the field's cursor to pick which digit
        // goes. Example: "192" with the cursor at 3 deletes index 2, leaves "19" and puts the
        // cursor back at 2.
        final StringBuilder builder = segments[segment];
        WaiterEditText waiterEditText = editTexts.get(segment);
        Editable editable = waiterEditText.getText();
        // The cursor is read before any change, because updateDisplay replaces the field's text.
        int curDigitIndex = Selection.getSelectionStart(editable);
        // With the cursor at the start there is nothing to its left to delete, so focus moves to
        // the previous part with the cursor at its end. In part 0 nothing happens.
        if (curDigitIndex == 0) {//删到头了开始切换
            if (focusPrevious(segment)) {
                Selection.setSelection(currentInput.getText(), currentInput.getText().length());
            }
        } else {
            // The digit to delete is the one left of the cursor. It is clamped into 0..length-1 so
            // that a cursor past the text still hits the last digit.
            curDigitIndex = curDigitIndex - 1;
            curDigitIndex = Math.max(curDigitIndex, 0);//防游标乱跑出界
            curDigitIndex = Math.min(builder.length() - 1, curDigitIndex);//防游标乱跑出界
            // Field and builder can disagree; with an empty builder there is nothing to delete, so
            // only the focus moves back.
            if (builder.length() == 0) {
                if (focusPrevious(segment)) {
                    Selection.setSelection(currentInput.getText(), currentInput.getText().length());
                }
            } else {
                // In part 0, focusPrevious returns false, so the field stays current and the
                // cursor is set to 0 below.
                if (builder.length() == 1) {//只有一位要删了就是全删了 需要切换前一个
                    builder.delete(0, builder.length());
                    if (focusPrevious(segment)) {
                        Selection.setSelection(currentInput.getText(), currentInput.getText().length());
                    }
                } else {//还有>1位可以删
                    builder.deleteCharAt(curDigitIndex);
                    // Deleting the first digit also moves back, as the cursor-at-start case does.
                    if (curDigitIndex == 0 && focusPrevious(segment)) {
                        Selection.setSelection(currentInput.getText(), currentInput.getText().length());
                    }
                    // Drops leading zeros left by the deletion. For example, deleting the 1 of
                    // "100" leaves "00"; one pass runs and the part becomes "0". The length bound
                    // keeps at least one digit.
                    for (int i = 0; i < builder.length() - 1; i++) {
                        if (builder.charAt(0) == '0') {
                            builder.deleteCharAt(0);
                        }
                    }
                }
                // Writing the builder to the field resets its cursor, which is why the selection
                // is set again after this call.
                updateDisplay(segment);
                // The cursor is restored only if focus stayed on this field; after a move,
                // selectInputView has already put it at the end of the previous part.
                if (waiterEditText == currentInput) {
                    Selection.setSelection(currentInput.getText(), curDigitIndex);
                }
            }
        }
    }

    /**
     * 删到头了跳回前一个
     */
    private boolean focusPrevious(int segment) {
        if (PatchProxy.isSupport(new Object[]{segment}, this, patchRedirect, false, "2a0430ffb3430aceb97cc6d4496831cc", new Class[]{int.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{segment}, this, patchRedirect, false, "2a0430ffb3430aceb97cc6d4496831cc", new Class[]{int.class}, Boolean.TYPE);
        }
        // Part 0 has no predecessor, so the false result tells callers not to set a cursor on a
        // field that was not selected.
        if (segment != 0) {
            selectInputView(editTexts.get(segment - 1));
            return true;
        }
        return false;
    }

    /**
     * @param segment 第几个分段（0~3）
     * @param ch      输入的字符
     */
    private void inputDigitAt(int segment, char ch) {
        if (PatchProxy.isSupport(new Object[]{segment, new Character(ch)}, this, patchRedirect, false, "27ac1a8a0983bb723b108c680a79d19c", new Class[]{int.class, char.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{segment, new Character(ch)}, this, patchRedirect, false, "27ac1a8a0983bb723b108c680a79d19c", new Class[]{int.class, char.class}, Void.TYPE);
            return;
        }
        // Inserts ch at the cursor of the given part. The checks run in order: an empty part takes
        // any digit; a part starting with 0 rejects a second 0 and any digit after the 0; a full
        // part passes the digit on; a 0 cannot go in front; a one-digit part takes any allowed
        // digit; a two-digit part takes it only if the result is at most 255.
        final StringBuilder builder = segments[segment];
        WaiterEditText waiterEditText = editTexts.get(segment);
        Editable editable = waiterEditText.getText();
        int pos = Selection.getSelectionStart(editable);
        // The new cursor sits one right of the insert, capped at length+1; for example, pos 1 in
        // "12" gives 2.
        int curCursorPos = pos + 1;
        curCursorPos = Math.min(curCursorPos, builder.length() + 1);//最多移动到builder.length+1
        if (builder.length() == 0) {//无输入
            builder.append(ch);
        } else if (builder.charAt(0) == '0' && (ch == '0' || pos > 0)) {//无效输入
            return;
        } else if (builder.length() == MAX_SEGMENT_LENGTH) {//三位数且pos==3追加到下个分段
            // Typing at the end of a full part carries the digit into the next part, but only when
            // that part is empty. tryAdvance moves currentInput there and the recursive call
            // inserts into it. In the last part, or when the next part has digits, the digit is
            // dropped.
            if (pos == MAX_SEGMENT_LENGTH && tryAdvance(segment)) {
                inputDigitAt(segment + 1, ch);
            }
            return;
        } else if (ch == '0' && pos == 0) {//开头不能是0
            return;
        } else if (builder.length() < MAX_SEGMENT_LENGTH - 1) {//不会超限，正常插入
            builder.insert(Math.min(pos, builder.length()), ch);
        } else {
            // With two digits present, the three-digit candidate is built in scratch and parsed
            // before the builder changes. Example: "25" with 6 at pos 2 gives 256, which is over
            // 255, so the builder stays "25" and onInputOver fires; 5 gives 255 and is kept.
            scratch.delete(0, scratch.length());
            scratch.append(builder).insert(pos, ch);
            int value = NumberUtils.toInt(scratch.toString());
            if (value > MAX_SEGMENT_VALUE) {
                if (inputListener != null) {
                    inputListener.onInputOver();
                }
                return;
            }
            //三位合法输入
            builder.insert(pos, ch);
            // A cursor of 3 means the digit went at the end. Focus then jumps to the next part if
            // it is empty, and the cursor is not reset here because selectInputView already placed
            // it.
            if (curCursorPos == MAX_SEGMENT_LENGTH && tryAdvance(segment)) {//修中间好0游标却为3的边界情况
                updateDisplay(segment);
                return;
            }
        }
        updateDisplay(segment);
        // On this path currentInput is this part's field: onDigit derives the segment from it, and
        // a carry moves it first. The cursor therefore lands just after the new digit.
        Selection.setSelection(currentInput.getText(), curCursorPos);
    }

    private boolean tryAdvance(int segment) {
        if (PatchProxy.isSupport(new Object[]{segment}, this, patchRedirect, false, "1901b81ccf6e8c441d63bd9230499ad6", new Class[]{int.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{segment}, this, patchRedirect, false, "1901b81ccf6e8c441d63bd9230499ad6", new Class[]{int.class}, Boolean.TYPE);
        }
        // A digit carry advances only into an empty next part, so typed digits never merge into an
        // existing value.
        return advance(segment, false);
    }

    private boolean advance(int segment, boolean ifForce) {
        if (PatchProxy.isSupport(new Object[]{segment, new Byte(ifForce ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "6336345a3ee9b93991ae96248863760d", new Class[]{int.class, boolean.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{segment, new Byte(ifForce ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "6336345a3ee9b93991ae96248863760d", new Class[]{int.class, boolean.class}, Boolean.TYPE);
        }
        // Returns true only when focus actually moved, and the last part never advances. With
        // ifForce set, the move happens even into a filled part.
        if (segment != (editTexts.size() - 1)) {
            if (!ifForce) {
                //非强制进行
                if (segments[segment + 1].length() == 0) {
                    selectInputView(editTexts.get(segment + 1));
                    return true;
                }
            } else {
                //强制进行
                selectInputView(editTexts.get(segment + 1));
                return true;
            }
        }
        return false;
    }

    private void updateDisplay(int segment) {
        if (PatchProxy.isSupport(new Object[]{segment}, this, patchRedirect, false, "ab8ad047a7a786fc0d2303121c591ed3", new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{segment}, this, patchRedirect, false, "ab8ad047a7a786fc0d2303121c591ed3", new Class[]{int.class}, Void.TYPE);
        } else {
            // Replacing the text also resets the field's cursor, so callers set the selection
            // again. The keypad's commit button is updated on every change.
            editTexts.get(segment).setText(segments[segment].toString());
            keyboard.updateCommitButton();
        }
    }

    private boolean hasEmptySegment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1896e6c8c0393cceaf6ac071851d03cb", new Class[0], Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1896e6c8c0393cceaf6ac071851d03cb", new Class[0], Boolean.TYPE);
        }
        // Returns true as soon as any part is empty, since an address needs all four.
        for (StringBuilder builder : segments) {
            if (builder.length() <= 0) {
                return true;
            }
        }
        return false;
    }

    public final String getIp() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1971fcacd10a1da0ae9f4c0461a75cdc", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1971fcacd10a1da0ae9f4c0461a75cdc", new Class[0], String.class);
        }
        if (!hasEmptySegment()) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0, length = segments.length; i < length; i++) {
                builder.append(segments[i].toString());
                if (i == length - 1) {
                    continue;
                }
                builder.append(".");
            }
            return builder.toString();
        }
        return null;
    }

    @Override
    public void onFinishInflate() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2217883934577e194f4bc8a3a8693252", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2217883934577e194f4bc8a3a8693252", new Class[0], Void.TYPE);
            return;
        }
        super.onFinishInflate();
        // Collects only the direct children that are WaiterEditText, in layout order, which fixes
        // the index each part uses. The first one becomes currentInput and takes focus.
        for (int i = 0, childCount = getChildCount(); i < childCount; i++) {
            View view = getChildAt(i);
            if (WaiterEditText.class.isInstance(view)) {
                view.setOnTouchListener(touchListener);
                WaiterEditText editText = (WaiterEditText) view;
                if (currentInput == null) {
                    currentInput = editText;
                    currentInput.requestFocus();//设置默认获得焦点
                }
                editTexts.add(editText);
            }
        }
    }

    private void selectInputView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "b1e053cda14f0f3b4be79c5387ef3b4c", new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "b1e053cda14f0f3b4be79c5387ef3b4c", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Views that are not WaiterEditText are ignored. The cursor goes to the end of the chosen
        // field so that typing appends.
        if (WaiterEditText.class.isInstance(view)) {
            currentInput = (WaiterEditText) view;
            currentInput.requestFocus();
            Selection.setSelection(currentInput.getText(), currentInput.getText().length());
        }
    }

    public final boolean isKeyboardShowing() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "878522935fa3cde4b3772485bc9c23e6", new Class[0], Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "878522935fa3cde4b3772485bc9c23e6", new Class[0], Boolean.TYPE);
        }
        return keyboard.hideKeyboard();
    }

    public final void showKeyboard() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "db47e67939d629f980f0f06061861a08", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "db47e67939d629f980f0f06061861a08", new Class[0], Void.TYPE);
        } else {
            // Shows the keypad in the activity's content FrameLayout, as the touch listener does
            // after a tap.
            keyboard.show(contentView);
        }
    }

    /**
     * 每次设置CallBack时主动回调一次判断输入状况，给外部手动通知初始化的机会
     */
    public void setOnInputIpCallback(InputIpListener inputIpListener) {
        if (PatchProxy.isSupport(new Object[]{inputIpListener}, this, patchRedirect, false, "d28760c1c9ad87cff95efea7f8e32386", new Class[]{InputIpListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{inputIpListener}, this, patchRedirect, false, "d28760c1c9ad87cff95efea7f8e32386", new Class[]{InputIpListener.class}, Void.TYPE);
            return;
        }
        // Calls the new listener once right away with whether all four parts are filled, so it can
        // set its initial state. Passing null only removes the listener.
        this.inputListener = inputIpListener;
        if (inputIpListener != null) {
            inputIpListener.onCanConnectStatusChange(!hasEmptySegment());
        }
    }

    public void setInitIp(String s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, patchRedirect, false, "d35d0e659475057e94afdb47805f21b8", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, patchRedirect, false, "d35d0e659475057e94afdb47805f21b8", new Class[]{String.class}, Void.TYPE);
            return;
        }
        try {
            String[] ar = s.split("[.]");
            if (ar.length == 4) {
                for (int i = 0; i < segments.length; i++) {
                    // The text is appended to what each part already holds, then shown.
                    segments[i].append(ar[i]);
                    updateDisplay(i);
                }
            }
        } catch (Exception e) {
            // Any exception, including one from a null s, is logged, and the parts are left as far
            // as they got.
            ErpLog.error(LOG_TAG, e);
        }
    }

    /**
     * Callbacks to the owner: onCommit gets the full address on confirm, onKeyBoardMove relays the
     * keypad's translation, onCanConnectStatusChange reports whether all parts are filled, and
     * onInputOver reports a digit rejected for pushing a part over 255.
     */
    public interface InputIpListener {

        void onCommit(String ip);

        void onKeyBoardMove(float mX, float mY);

        void onCanConnectStatusChange(boolean flag);

        void onInputOver();
    }

    /**
     * Receives keypad events and applies them to the part whose field is currentInput.
     */
    private class KeyboardCallback implements NumberInputLayout.Callback2 {
        public static ChangeQuickRedirect patchRedirect;

        public KeyboardCallback() {
            if (PatchProxy.isSupportConstructor(new Object[]{IpInputLayout.this}, this, patchRedirect, false, "39e1b8b181f04c0baca1904d7dd3e1e0", new Class[]{IpInputLayout.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{IpInputLayout.this}, this, patchRedirect, false, "39e1b8b181f04c0baca1904d7dd3e1e0", new Class[]{IpInputLayout.class}, Void.TYPE);
            }
        }

        @Override
        public boolean isConfirmEnabled() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8d51fb4db9078dd0040ab82ba3a71981", new Class[0], Boolean.TYPE)) {
                return (boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8d51fb4db9078dd0040ab82ba3a71981", new Class[0], Boolean.TYPE);
            }
            // Answers the keypad's enable query with true only when no part is empty, and reports
            // the same value to the listener each time it is asked.
            boolean canConnect = !hasEmptySegment();
            if (inputListener != null) {
                inputListener.onCanConnectStatusChange(canConnect);
            }
            return canConnect;
        }

        @Override
        public void onDigit(char ch) {
            if (PatchProxy.isSupport(new Object[]{new Character(ch)}, this, patchRedirect, false, "1f54c85477ca3d7aaa15347e5b7a54b5", new Class[]{char.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Character(ch)}, this, patchRedirect, false, "1f54c85477ca3d7aaa15347e5b7a54b5", new Class[]{char.class}, Void.TYPE);
            } else {
                // indexOf maps the focused field back to its segment number.
                inputDigitAt(editTexts.indexOf(currentInput), ch);
            }
        }

        @Override
        public void onBackspace() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "532d659d120a36da3e0d421c52cff4ff", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "532d659d120a36da3e0d421c52cff4ff", new Class[0], Void.TYPE);
            } else {
                deleteDigitAt(editTexts.indexOf(currentInput));
            }
        }

        @Override
        public void onDecimalPoint() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "94dec6379b7ae890a0ce61f045fd3104", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "94dec6379b7ae890a0ce61f045fd3104", new Class[0], Void.TYPE);
            } else {
                // The decimal-point key forces focus to the next part even when that part holds
                // digits; in the last part it does nothing.
                advance(editTexts.indexOf(currentInput), true);
            }
        }

        @Override
        public void onClear() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "45a3365ff1cb2d3c0a0eb1894a07fc53", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "45a3365ff1cb2d3c0a0eb1894a07fc53", new Class[0], Void.TYPE);
            } else {
                // This key only hides the keypad; the parts keep their digits.
                keyboard.hideKeyboard();
            }
        }

        @Override
        public void onConfirm() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "291f6529c4d24232ab7ba6549ebb54ac", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "291f6529c4d24232ab7ba6549ebb54ac", new Class[0], Void.TYPE);
            } else if (inputListener != null) {
                // Only a complete address is committed. getIp returns null while a part is empty,
                // so an incomplete entry is ignored.
                String ip = getIp();
                if (!TextUtils.isEmpty(ip)) {
                    inputListener.onCommit(ip);
                }
            }
        }

        @Override
        public void onTranslationChanged(float mX, float mY) {
            if (PatchProxy.isSupport(new Object[]{new Float(mX), new Float(mY)}, this, patchRedirect, false, "274926ae7fbc18e95a04c1f370272410", new Class[]{float.class, float.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Float(mX), new Float(mY)}, this, patchRedirect, false, "274926ae7fbc18e95a04c1f370272410", new Class[]{float.class, float.class}, Void.TYPE);
            } else if (inputListener != null) {
                // Passes the keypad's new translation on to the listener.
                inputListener.onKeyBoardMove(mX, mY);
            }
        }
    }

    /**
     * Touch handler shared by all the fields.
     */
    private class InputTouchListener implements OnTouchListener {
        public static ChangeQuickRedirect patchRedirect;

        public InputTouchListener() {
            if (PatchProxy.isSupportConstructor(new Object[]{IpInputLayout.this}, this, patchRedirect, false, "34eca4fecc0613d524f9558cd296d679", new Class[]{IpInputLayout.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{IpInputLayout.this}, this, patchRedirect, false, "34eca4fecc0613d524f9558cd296d679", new Class[]{IpInputLayout.class}, Void.TYPE);
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (PatchProxy.isSupport(new Object[]{v, event}, this, patchRedirect, false, "188b7c14fb08018f67166897ef3d2974", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{v, event}, this, patchRedirect, false, "188b7c14fb08018f67166897ef3d2974", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
            }
            // On finger lift, the touched field becomes current and the keypad is shown. Returning
            // false lets the field still process the touch itself.
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                selectInputView(v);
                keyboard.show(contentView);
            }
            return false;
        }
    }
}
