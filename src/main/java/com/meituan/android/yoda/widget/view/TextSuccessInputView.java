/*
 * Draws a one-line code entry: optional fixed prefix text, a rounded frame holding a set number of
 * one-character cells, and optional fixed suffix text. Hardware keys reach it through
 * dispatchKeyEvent, and the soft keyboard through the connection built in initView. Both paths end
 * in appendText and deleteChar, which edit inputChars around cursorIndex and notify the text and
 * completion listeners. Setters chain builder-style; setPrefix, setSuffix or setInputCount create
 * the paints that onMeasure and onDraw rely on. onDraw also records the per-position hit areas in
 * cellRects, and touch handling reads them to move the cursor.
 */
package com.meituan.android.yoda.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.meituan.android.yoda.R;
import com.meituan.android.yoda.config.ui.UiConfigManager;
import com.meituan.android.yoda.interfaces.ActionCallback;
import com.meituan.android.yoda.interfaces.Callback2;
import com.meituan.android.yoda.model.ViewModelProvider;
import com.meituan.android.yoda.util.ImageUtils;
import com.meituan.android.yoda.util.StyledAttributes;
import com.meituan.android.yoda.util.YodaUtils;
import com.meituan.android.yoda.util.ViewUtils;

/**
 * Draws a fixed prefix, a framed row of one-character input cells and a fixed suffix, and takes
 * text straight from the IME through its own input connection. inputCount is the number of filled
 * cells and cursorIndex the insertion point, kept in 0..inputCount.
 */
public class TextSuccessInputView extends BaseView {
    private static final String TAG = TextSuccessInputView.class.getSimpleName();

    /**
     * Created in initView and returned from onCreateInputConnection; it sends commitText and
     * sendKeyEvent back into this view's own editing methods.
     */
    private BaseInputConnection inputConnection;
    private TextPaint textPaint;
    private Paint framePaint;
    private Paint cursorPaint;

    private int frameColor;
    private int cursorColor;

    private String prefix;
    private String suffix;

    private String[] prefixChars;
    private String[] suffixChars;

    /**
     * One slot per cell, where null means empty. Filled slots stay packed at indexes
     * 0..inputCount-1 because appendText shifts right and deleteChar shifts left.
     */
    private String[] inputChars;

    /**
     * Touch targets, one per cursor position, so the length is inputChars.length + 1. Entry i
     * covers the boundary before cell i. onDraw fills them, so a touch before the first draw hits
     * nothing.
     */
    private RectF[] cellRects;
    private int inputCount;

    /**
     * 文本提交监听
     */
    private Callback2<String> textListener;
    /**
     * 是否在文本输完后隐藏键盘
     */
    private boolean hideKeyboardOnComplete;

    /**
     * 输入完成状态监听
     */
    private Callback2<Boolean> completeListener;
    /**
     * 输入完成后回车监听
     */
    private ActionCallback completeCallback;

    /**
     * By default appendText accepts digits only.
     */
    private int inputType = InputType.TYPE_CLASS_PHONE;
    /**
     * Set by enablePasswordMode; filled cells then draw the star bitmap instead of their
     * character.
     */
    private boolean passwordMode;
    /**
     * Set by requestKeyboard and never cleared here, so every later focus gain posts a keyboard
     * request.
     */
    private boolean showKeyboardOnFocus;
    /**
     * Mirrors focus from onFocusChange; the cursor bar is drawn only while this is true.
     */
    private boolean focused;

    private int cursorIndex;

    /**
     * The sizes below start as dp values (textSize in sp). initView and initAttrs convert them to
     * pixels once, after which every use treats them as pixels.
     */
    private float charSpacing = 6f;
    private float textSize = 25f;
    private float textBaseline = 0f;
    private float groupGap = 10f;
    private float cellWidth = 28f;
    private float cellHeight = 41f;
    private float cornerRadius = 4f;
    private float frameStrokeWidth = 1f;
    /**
     * Starts at 2, twice the unconverted 1 dp stroke. initView converts it and adds the largest
     * view padding, and onMeasure adds it on both sides of wrap-content sizes.
     */
    private float sidePadding = frameStrokeWidth * 2;

    private float cursorWidth = 2f;

    private RectF roundRectF;

    /**
     * Computed in onMeasure, including horizontal padding, and reused by onDraw to center the
     * content horizontally.
     */
    private float contentWidth = 0;
    private float contentHeight = 0;

    /**
     * Written by the loader thread and read by onDraw, hence volatile; null until decoding
     * finishes.
     */
    private volatile Bitmap starBitmap;
    private float starSize;
    private RectF starDstRect = new RectF();
    private Rect starSrcRect;

    /**
     * Stops loadStarBitmap from starting a second loader thread while one is still running.
     */
    private volatile boolean starLoading = false;

    private View.OnTouchListener touchListener;
    private View.OnFocusChangeListener focusListener;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When no prefix, cells or suffix are configured, measuring is left to the base class.
        if (prefixChars == null && inputChars == null && suffixChars == null) {
            super.onMeasure((int) (contentWidth + 0.5), (int) (cellHeight + 0.5));
        } else {
            // Rebuilt on every pass. Example at density 1 with a 3-char prefix and 6 cells: glyph
            // widths + 2×6 spacing + 6×28 cells + 2×10 inner margins + 10 gap to the prefix =
            // glyphs + 210 px, plus padding.
            contentWidth = 0;

            if (prefixChars != null) {
                for (String ch : prefixChars) {
                    contentWidth += textPaint.measureText(ch, 0, 1);
                }

                contentWidth += charSpacing * (prefixChars.length - 1);
            }

            if (inputChars != null) {
                // The cell row is counted as its cells plus one groupGap of margin on each side.
                contentWidth += cellWidth * inputChars.length + groupGap * 2;
            }

            if (suffixChars != null) {
                for (String ch : suffixChars) {
                    contentWidth += textPaint.measureText(ch, 0, 1);
                }

                contentWidth += charSpacing * (suffixChars.length - 1);
            }

            if (inputChars != null && prefixChars != null) {
                contentWidth += groupGap;
            }

            if (inputChars != null && suffixChars != null) {
                contentWidth += groupGap;
            }

            contentWidth += getPaddingLeft() + getPaddingRight();
            // Height is one cell plus vertical padding; the text is centered inside the cell
            // height, not stacked on it.
            contentHeight = cellHeight + getPaddingBottom() + getPaddingTop();

            int widthSize;
            int heightSize;

            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int width = MeasureSpec.getSize(widthMeasureSpec);

            // Wrap-content and unspecified modes get the computed size plus sidePadding on each
            // side, rounded by +0.5 before truncation; EXACTLY takes the parent's size unchanged.
            if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
                widthSize = (int) (contentWidth + 0.5 + sidePadding * 2f);
            } else {
                widthSize = width;
            }

            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);

            if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
                heightSize = (int) (contentHeight + 0.5 + sidePadding * 2f);
            } else {
                heightSize = height;
            }

            setMeasuredDimension(widthSize, heightSize);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Centers the content using contentWidth from the last measure. startX then walks left to
        // right across the prefix, frame and suffix.
        float startX = (getWidth() - contentWidth) / 2f;
        // textBaseline holds the font height from initTextPaint, so the baseline sits half a font
        // height below the vertical center.
        final float baseLineY = (getHeight() + textBaseline) / 2f;

        final float startY = (getHeight() - contentHeight) / 2f;

        if (prefixChars != null) {
            for (int i = 0; i < prefixChars.length; i++) {
                if (i != 0) {
                    startX += charSpacing;
                }

                float textWidth = textPaint.measureText(prefixChars[i]);
                // textPaint is center-aligned, so the x passed is the glyph's center, hence startX
                // + textWidth/2.
                canvas.drawText(prefixChars[i], startX + textWidth / 2f, baseLineY, textPaint);
                startX += textWidth;
            }
        }

        if (prefixChars != null && inputChars != null) {
            startX += groupGap;
        }

        if (inputChars != null) {
            // The frame spans the cells plus one charSpacing margin on each side. Below Lollipop
            // the RectF overload is used, because the float-coordinate drawRoundRect exists only
            // from API 21.
            float inputEditWidth = cellWidth * (float) inputChars.length + charSpacing * 2f;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                canvas.drawRoundRect(startX, startY, startX + inputEditWidth, startY + cellHeight, cornerRadius, cornerRadius, framePaint);
            } else {
                // Reused across draws so that each frame does not allocate a new rectangle.
                if (roundRectF == null) {
                    roundRectF = new RectF();
                }

                roundRectF.set(startX, startY, startX + inputEditWidth, startY + cellHeight);
                canvas.drawRoundRect(roundRectF, cornerRadius, cornerRadius, framePaint);
            }

            // The hit area for position 0 covers the left margin and the first half of cell 0. It
            // is rebuilt on every draw, while later entries are created once and kept.
            cellRects[0] = new RectF(startX, startY, startX + charSpacing + cellWidth / 2f, startY + cellHeight);

            // Cursor at position 0 sits in the middle of the left margin. It is a cursorWidth-wide
            // bar spanning the font-height band plus 10 px above and below.
            if (focused && cursorIndex == 0) {
                canvas.drawRect(startX + charSpacing / 2f - cursorWidth / 2f, (getHeight() - textBaseline) / 2f - 10,
                        startX + charSpacing / 2f + cursorWidth / 2f, (getHeight() + textBaseline) / 2f + 10,
                        cursorPaint);
            }

            startX += charSpacing;

            // On each pass startX is the left edge of cell i, and position i lies on that edge.
            // That is why the cursor and the hit area for i > 0 are centered on startX.
            for (int i = 0; i < inputChars.length; i++) {
                if (inputChars[i] != null) {
                    // In star mode a filled cell shows a starSize square centered in the cell.
                    // Until the loader thread sets starBitmap, such cells draw nothing.
                    if (shouldShowStars()) {
                        if (starBitmap != null) {
                                starDstRect.set(startX + (cellWidth - starSize) / 2f, (getHeight() - starSize) / 2f,
                                        startX + (cellWidth + starSize) / 2f, (getHeight() + starSize) / 2f);
                            canvas.drawBitmap(starBitmap, starSrcRect, starDstRect, null);
                        }
                    } else {
                        canvas.drawText(inputChars[i], startX + cellWidth / 2f, baseLineY, textPaint);
                    }
                }

                // i != 0 because position 0's cursor was already drawn in the left margin.
                if (focused && i != 0 && cursorIndex == i) {
                    canvas.drawRect(startX - cursorWidth / 2f, (getHeight() - textBaseline) / 2f - 10, startX + cursorWidth / 2f,
                            (getHeight() + textBaseline) / 2f + 10, cursorPaint);
                }

                // Created only when absent, so these hit areas keep the geometry of the draw that
                // first made them.
                if (i != 0 && cellRects[i] == null) {
                    cellRects[i] = new RectF(startX - cellWidth / 2f, startY, startX + cellWidth / 2f, startY + cellHeight);
                }

                startX += cellWidth;
            }

            // startX is now the right edge of the last cell. The end position's hit area runs from
            // the middle of that cell to groupGap past the edge.
            if (cellRects[inputChars.length] == null) {
                cellRects[inputChars.length] = new RectF(startX - cellWidth / 2f, startY, startX + groupGap, startY + cellHeight);
            }

            // Cursor after the last cell is centered in the right margin, mirroring position 0.
            if (focused && cursorIndex == inputChars.length) {
                canvas.drawRect(startX + charSpacing / 2f - cursorWidth / 2f, (getHeight() - textBaseline) / 2f - 10,
                        startX + charSpacing / 2f + cursorWidth / 2f, (getHeight() + textBaseline) / 2f + 10,
                        cursorPaint);
            }

            // Steps over the right margin so the suffix starts outside the frame.
            startX += charSpacing;
        }

        if (suffixChars != null && inputChars != null) {
            startX += groupGap;
        }

        if (suffixChars != null) {
            for (int i = 0; i < suffixChars.length; i++) {
                if (i != 0) {
                    startX += charSpacing;
                }

                float textWidth = textPaint.measureText(suffixChars[i]);
                canvas.drawText(suffixChars[i], startX + textWidth / 2f, baseLineY, textPaint);
                startX += textWidth;
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Hardware keys reach handleKeyEvent here; anything it does not consume continues through
        // normal dispatch.
        return handleKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Returning true lets an IME attach to this plain View.
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Turns off the fullscreen extract UI and reports inputType so the IME shows a matching
        // keyboard; any other imeOptions are overwritten.
        outAttrs.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        outAttrs.inputType = inputType;

        return inputConnection;
    }

    private boolean handleKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN is handled, so a press counts once. The right arrow stops at the end
        // of the filled cells. ENTER is always consumed, but it fires completeCallback only when
        // every cell is filled.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Digit keys go through appendText one character at a time, so they face the same
            // digit check and cell limit as IME text. A false result (no cells) falls through to
            // normal dispatch.
            if (event.getKeyCode() == KeyEvent.KEYCODE_0) {
                return appendText("0");
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_1) {
                return appendText("1");
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_2) {
                return appendText("2");
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_3) {
                return appendText("3");
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_4) {
                return appendText("4");
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_5) {
                return appendText("5");
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_6) {
                return appendText("6");
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_7) {
                return appendText("7");
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_8) {
                return appendText("8");
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_9) {
                return appendText("9");
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                return deleteChar();
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (cursorIndex < inputCount) {
                    ++cursorIndex;
                    invalidate();
                }
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                if (cursorIndex != 0) {
                    --cursorIndex;
                    invalidate();
                }
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                if (isInputComplete() && completeCallback != null) {
                    completeCallback.onAction();
                }
                return true;
            }
        }

        // Key-up events and unlisted keys return false so the caller can pass them on.
        return false;
    }

    private boolean appendText(CharSequence text) {
        // Without cells (setInputCount never called with count > 0) text is refused, so the caller
        // treats it as unhandled.
        if (inputChars == null) {
            return false;
        }

        // Phone and number types accept a commit only if it is all digits. A mixed commit such as
        // "12a" is dropped whole, not trimmed. Other types accept any text.
        if (inputType == InputType.TYPE_CLASS_PHONE || inputType == InputType.TYPE_CLASS_NUMBER) {
            if (!YodaUtils.isAllDigits(text)) {
                return false;
            }
        }

        String inputStr = text.toString();
        // The listener hears every accepted commit, including text that arrives when all cells are
        // full and is then discarded.
        if (textListener != null) {
            textListener.onCallback(inputStr);
        }

        // Full row: the text is consumed (true) but nothing is overwritten.
        if (inputChars.length == inputCount) {
            return true;
        }

        int appendCount;

        // Text longer than the free cells is cut to fit. Example: with 6 cells and inputCount 4,
        // committing "123" gives appendCount 2, so "3" is lost.
        if (inputChars.length - inputCount < text.length()) {
            appendCount = inputChars.length - inputCount;
        } else {
            appendCount = text.length();
        }

        // Shifts the filled cells at and after the cursor right by appendCount, walking from the
        // end so nothing is overwritten before it moves. Example: [1,2,3,_,_] with cursor 1 and
        // "9" becomes [1,2,2,3,_], then [1,9,2,3,_].
        for (int i = inputCount - 1; i >= cursorIndex; i--) {
            inputChars[i + appendCount] = inputChars[i];
        }

        for (int i = 0; i < appendCount; i++) {
            inputChars[cursorIndex + i] = String.valueOf(text.charAt(i));
        }

        invalidate();

        // Completion is judged from the array contents, so it can run before inputCount and
        // cursorIndex advance below. The keyboard is hidden on completion only when a
        // completeListener is registered, because the hide sits inside this check.
        if (completeListener != null && isInputComplete()) {
            if (hideKeyboardOnComplete) {
                ViewUtils.hideKeyboard(this);
            }

            completeListener.onCallback(true);
        }

        inputCount += appendCount;
        cursorIndex += appendCount;

        return true;
    }

    private boolean deleteChar() {
        // DEL is always consumed, even when nothing is removed, for example when the cursor is
        // at the start.
        if (cursorIndex == 0) {
            return true;
        }

        if (inputChars[cursorIndex - 1] == null) {
            return true;
        }

        // Removes the character left of the cursor by shifting later filled cells left by one.
        // Example: [1,9,2,3,_] with cursor 2 becomes [1,2,3,3,_], then the old last slot is
        // cleared to [1,2,3,_,_] and the cursor moves to 1.
        for (int i = cursorIndex - 1; i < inputCount - 1; i++) {
            inputChars[i] = inputChars[i + 1];
        }

        // completeListener gets false on every successful delete, whether or not the row was
        // complete before.
        if (completeListener != null) {
            completeListener.onCallback(false);
        }

        inputChars[inputCount - 1] = null;
        --inputCount;
        --cursorIndex;
        invalidate();
        return true;
    }

    /**
     * Does not call initAttrs, so frameColor and cursorColor keep their default 0 and textSize is
     * used as 25 without sp conversion.
     */
    public TextSuccessInputView(Context context) {
        super(context);
        touchListener = (v, event) -> onTouch(v, event);
        focusListener = (v, hasFocus) -> onFocusChange(v, hasFocus);
        initView();
    }

    public TextSuccessInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // initAttrs sets the colors and converts textSize before initView converts the dp sizes
        // and wires the listeners.
        super(context, attrs, defStyleAttr);
        touchListener = (v, event) -> onTouch(v, event);
        focusListener = (v, hasFocus) -> onFocusChange(v, hasFocus);
        initAttrs(context, attrs, defStyleAttr);
        initView();
    }

    public TextSuccessInputView(Context context, @Nullable AttributeSet attrs) {
        // Defaults to the yodaTextInputViewStyle theme attribute for styling.
        this(context, attrs, R.attr.yodaTextInputViewStyle);
    }

    private void initAttrs(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // A non-default UI config supplies both colors. Otherwise they come from the style, with
        // the library's color resources as fallbacks.
        if (!UiConfigManager.getConfig().isDefaultTheme()) {
            cursorColor = UiConfigManager.getConfig().getCursorColor();
            frameColor = UiConfigManager.getConfig().getFrameColor();
        } else {
            StyledAttributes typedArray = StyledAttributes.create(context, attrs, R.styleable.YodaBase, defStyleAttr, R.style.YodaBase_TextInputView);
            cursorColor = typedArray.getColor(R.styleable.YodaBase_yodaCursorColor, YodaUtils.getColorRes(R.color.yoda_colorPrimary));
            frameColor = typedArray.getColor(R.styleable.YodaBase_yodaFrameColor, YodaUtils.getColorRes(R.color.yoda_default_frame_color));

            typedArray.recycle();
        }

        // Converted once here; initTextPaint applies it when the paint is first created.
        textSize = YodaUtils.spToPx(textSize);
    }

    private void initView() {
        // Focusable in touch mode so a tap gives focus, which in turn drives cursor drawing and
        // the keyboard.
        setFocusable(true);
        setClickable(true);
        setFocusableInTouchMode(true);

        setOnTouchListener(touchListener);
        setOnFocusChangeListener(focusListener);

        // After these conversions the fields hold pixels for measuring, drawing and hit testing.
        charSpacing = YodaUtils.dpToPx(charSpacing);
        groupGap = YodaUtils.dpToPx(groupGap);
        cellWidth = YodaUtils.dpToPx(cellWidth);
        cellHeight = YodaUtils.dpToPx(cellHeight);
        cornerRadius = YodaUtils.dpToPx(cornerRadius);
        frameStrokeWidth = YodaUtils.dpToPx(frameStrokeWidth);
        cursorWidth = YodaUtils.dpToPx(cursorWidth);
        //溢出管理
        sidePadding = YodaUtils.dpToPx(sidePadding) + Math.max(getPaddingBottom(), Math.max(getPaddingTop(), Math.max(getPaddingLeft(), getPaddingRight())));

        // Passes false for fullEditor, so the view keeps its own text. commitText ignores
        // newCursorPosition and always inserts at cursorIndex. Soft-keyboard key events such as
        // DEL take the same handleKeyEvent path as hardware keys.
        inputConnection = new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                return appendText(text);
            }

            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                return handleKeyEvent(event) || super.sendKeyEvent(event);
            }
        };
    }

    public TextSuccessInputView setPrefix(String prefix) {
        // Null or empty input is ignored, so an existing prefix stays. The string is split into
        // single UTF-16 chars, which are laid out with charSpacing between them.
        if (!TextUtils.isEmpty(prefix)) {
            this.prefix = prefix;
            char[] chars = prefix.toCharArray();
            prefixChars = new String[chars.length];
            for (int i = 0; i < chars.length; i++) {
                prefixChars[i] = String.valueOf(chars[i]);
            }

            initTextPaint();
        }
        return this;
    }

    public TextSuccessInputView setInputCount(int count) {
        // Replaces both arrays and drops any existing input, but leaves inputCount and cursorIndex
        // as they were; count <= 0 is ignored. cellRects gets one extra slot for the position
        // after the last cell.
        if (count > 0) {
            inputChars = new String[count];
            cellRects = new RectF[count + 1];

            if (framePaint == null) {
                initFramePaint();
            }
        }

        return this;
    }

    public TextSuccessInputView setSuffix(String suffix) {
        // Same rules as setPrefix: null or empty is ignored, and the string is split into single
        // chars.
        if (!TextUtils.isEmpty(suffix)) {
            this.suffix = suffix;
            char[] chars = suffix.toCharArray();
            suffixChars = new String[chars.length];
            for (int i = 0; i < chars.length; i++) {
                suffixChars[i] = String.valueOf(chars[i]);
            }

            initTextPaint();
        }
        return this;
    }

    public TextSuccessInputView setInputType(int type) {
        // The value is also what onCreateInputConnection reports to the IME. A password variation
        // starts loading the star bitmap right away.
        this.inputType = type;

        if (shouldShowStars()) {
            loadStarBitmap();
        }

        return this;
    }

    public TextSuccessInputView setTextListener(Callback2<String> listener) {
        this.textListener = listener;

        return this;
    }

    public TextSuccessInputView enablePasswordMode() {
        // Starts the star load; from then on filled cells draw stars whatever inputType is.
        passwordMode = true;
        loadStarBitmap();

        return this;
    }

    public TextSuccessInputView refresh() {
        // Triggers a new measure so contentWidth is recomputed after prefix, suffix or cell count
        // change.
        requestLayout();

        return this;
    }

    public boolean isInputComplete() {
        // Complete means every slot is non-null. With no cells configured the result is true.
        if (inputChars != null) {
            for(String ch : inputChars) {
                if (ch == null) {
                    return false;
                }
            }
        }
        return true;
    }

    public String getFullStr() {
        // Joins prefix, each cell's entry and suffix in display order.
        StringBuilder sb = new StringBuilder();

        if (prefix != null) {
            sb.append(prefix);
        }

        if (inputChars != null) {
            for(String input : inputChars) {
                sb.append(input);
            }
        }

        if (suffix != null) {
            sb.append(suffix);
        }

        return sb.toString();
    }

    public TextSuccessInputView requestKeyboard() {
        // The flag is sticky. If the view is already focused the keyboard is requested now (after
        // a delay); otherwise onFocusChange requests it on the next focus gain.
        showKeyboardOnFocus = true;

        if (isFocused()) {
            postRequestKeyboard();
        }

        return this;
    }

    public TextSuccessInputView setHideKeyboardOnComplete(boolean hide) {
        hideKeyboardOnComplete = hide;

        return this;
    }

    public TextSuccessInputView setCompleteListener(Callback2<Boolean> listener) {
        this.completeListener = listener;

        return this;
    }

    public TextSuccessInputView setCompleteCallback(ActionCallback callback) {
        this.completeCallback = callback;

        return this;
    }

    public TextSuccessInputView clear() {
        if (inputChars != null) {
            for (int i = 0; i < inputChars.length; i++) {
                inputChars[i] = null;
            }

            inputCount = 0;
            cursorIndex = 0;

            invalidate();
        }

        return this;
    }

    public void hideKeyboard() {
        ViewUtils.hideKeyboard(this);
        // Also ends any composing span held by the input connection.
        inputConnection.finishComposingText();
    }

    private boolean onTouch(View v, MotionEvent event) {
        // A press first requests focus so onFocusChange can set focused. The event is consumed
        // only if it lands on a cell hit area; otherwise normal click handling continues.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            requestFocus();
            return hitTestCell(event.getX(), event.getY());
        }

        return false;
    }

    /**
     * The first matching rectangle wins. A position past the filled cells clamps to inputCount, so
     * with 2 of 6 filled a tap on position 5 puts the cursor at 2, keeping cursorIndex within
     * 0..inputCount.
     */
    private boolean hitTestCell(float x, float y) {
        if (cellRects != null) {
            for (int i = 0; i < cellRects.length; i++) {
                if (cellRects[i] != null) {
                    RectF rect = cellRects[i];
                    if (x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom) {
                        cursorIndex = i >= inputCount ? inputCount : i;
                        invalidate();

                        ViewUtils.showKeyboard(this);

                        return true;
                    }
                }
            }
        }

        return false;
    }

    private void onFocusChange(View v, boolean hasFocus) {
        this.focused = hasFocus;
        // The keyboard appears on focus only once requestKeyboard has been called, but losing
        // focus always hides it.
        if (focused && showKeyboardOnFocus) {
            postRequestKeyboard();
        } else if (!focused) {
            ViewUtils.hideKeyboard(this);
        }

        if (hasFocus) {
            // Each focus gain reports through the view's model provider.
            ViewModelProvider.forView(this).report();
        }

        // Redraws so the cursor bar appears or disappears.
        invalidate();
    }

    private void initTextPaint() {
        // Created once and shared by prefix, cells and suffix. CENTER alignment is what onDraw's x
        // offsets assume, and textBaseline is taken from this paint's font height.
        if (textPaint == null) {
            textPaint = new TextPaint();
            textPaint.setAntiAlias(true);
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            textPaint.setColor(Color.BLACK);
            textPaint.setDither(true);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(textSize);

            textBaseline = ViewUtils.getFontHeight(textPaint);
        }
    }

    private void initFramePaint() {
        // Colors are read only when the paint is created, so frameColor must already be set, as
        // initAttrs does in the constructor. Cells need text and cursor paints too, hence the
        // calls below.
        if (framePaint == null) {
            framePaint = new Paint();
            framePaint.setColor(frameColor);
            framePaint.setStyle(Paint.Style.STROKE);
            framePaint.setStrokeWidth(frameStrokeWidth);
            framePaint.setDither(true);
            framePaint.setAntiAlias(true);
        }

        initTextPaint();

        initCursorPaint();
    }

    private void initCursorPaint() {
        if (cursorPaint == null) {
            cursorPaint = new Paint();
            cursorPaint.setColor(cursorColor);
            cursorPaint.setStyle(Paint.Style.FILL);
            cursorPaint.setDither(true);
            cursorPaint.setStrokeCap(Paint.Cap.SQUARE);
            cursorPaint.setAntiAlias(true);
        }
    }

    private void loadStarBitmap() {
        // Double-checked: the unlocked test avoids the lock in the usual case, and the locked test
        // stops two callers from both starting a thread.
        if (starBitmap != null || starLoading) {
            return;
        }

        synchronized (this) {
            if (starBitmap != null || starLoading) {
                return;
            }

            starLoading = true;
            new Thread(this::onStarBitmapLoaded).start();
        }
    }

    // Runs on a background thread to decode and tint the password star
    final void onStarBitmapLoaded() {
        // The tint uses the UI config's cursor color, not the cursorColor field set in initAttrs.
        starBitmap = ImageUtils.tintBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.yoda_pwd_star), UiConfigManager.getConfig().getCursorColor());

        if (starBitmap != null) {
            starSrcRect = new Rect(0, 0, starBitmap.getWidth(), starBitmap.getHeight());
        }

        // The star is a quarter of a cell wide. Example: 28 dp cells at density 2 are 56 px,
        // giving a 14 px star.
        starSize = cellWidth / 4;
        // Cleared whether or not decoding succeeded, so a null result lets a later loadStarBitmap
        // try again.
        starLoading = false;
    }

    private boolean shouldShowStars() {
        return passwordMode || inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD || inputType == InputType.TYPE_NUMBER_VARIATION_PASSWORD;
    }

    private void postRequestKeyboard() {
        // Posted with a 200 ms delay, so the request runs after the current focus callback has
        // returned.
        postDelayed(this::showKeyboard, 200L);
    }

    final void showKeyboard() {
        ViewUtils.showKeyboard(this);
    }
}
