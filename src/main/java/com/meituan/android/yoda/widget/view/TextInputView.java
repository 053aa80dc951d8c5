/*
 * Draws a row of rounded input boxes, optionally framed by fixed prefix and suffix characters, and
 * collects one character per box from hardware keys or the soft keyboard. The builder-style
 * setters create the slot array and the paints, onMeasure adds up prefix, slot and suffix widths,
 * and onDraw walks the same order from a centred left edge, recording each slot rectangle for
 * touch selection. Key events and text committed through the private input connection pass through
 * handleKeyEvent or handleCommitText into appendChar, appendChars or deleteChar. Those methods
 * share the slots array and cursorIndex, and they report to the input, complete and submit
 * listeners. setSlotCount, setPrefix or setSuffix must run before the view is measured or drawn,
 * because they create the paints that onMeasure and onDraw use. The password star bitmap is
 * decoded on a separate thread.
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
import com.meituan.android.yoda.util.TextPainter;
import com.meituan.android.yoda.util.ViewUtils;
import com.meituan.android.yoda.util.YodaUtils;

/**
 * 模拟输入框，用小方块展示，可以定制
 */
public class TextInputView extends BaseView {

    private static final String TAG = TextInputView.class.getSimpleName();
    /**
     * 各个输入项之间的间隔，默认10dp，slotSpacing可以被修改
     */
    private float slotSpacing = 10f;

    /**
     * 输入框边框颜色
     */
    private int frameColor;

    /**
     * input frame parameters
     */
    private float slotWidth = 31f;
    /**
     * Slot height, corner radius, stroke width and cursor width start as dp values that
     * configureView converts to pixels once; the public setters store their arguments as given,
     * with no conversion.
     */
    private float slotHeight = 43f;
    private float cornerRadius = 4f;
    private float strokeWidth = 1f;
    /**
     * Starts as twice the dp stroke width. configureView converts it and adds the largest padding,
     * and onMeasure adds it on both sides of a wrap-content size.
     */
    private float extraSpace = strokeWidth * 2;
    private float cursorWidth = 2f;
    /**
     * Pixel width of prefix, slots, suffix and their gaps plus left and right padding, written by
     * onMeasure; onDraw centres the content by it, and it stays 0 until the first measure.
     */
    private float contentWidth = 0f;
    private float contentHeight = 0f;


    /**
     * The whole prefix and suffix are kept for getFullStr, while the one-character arrays drive
     * measuring and drawing.
     */
    private String prefix;
    private String suffix;
    private String[] prefixChars;
    /**
     * One entry per box, where null means empty; isComplete treats the input as full when no entry
     * is null.
     */
    private String[] slots;
    private String[] suffixChars;
    /**
     * Filled in view coordinates during onDraw and read by selectSlotAt, so entries stay null
     * until the view has been drawn.
     */
    private RectF[] slotRects;

    /**
     * 绘制用到的画笔
     */
    private TextPaint textPaint;
    private Paint borderPaint;
    private Paint fillPaint;
    private Paint cursorPaint;
    /**
     * Only the constructor that takes an AttributeSet reads cursorColor and frameColor, so the
     * one-argument constructor leaves both at 0.
     */
    private int cursorColor;
    /**
     * Gap between neighbouring prefix or suffix characters, converted from dp in configureView.
     */
    private float charSpacing = 5f;

    /** 输入框字体，默认单位是sp，也就是根据手机的密度来变化  */
    private float textSize = 21f;

    /** 密码点图标相关属性  */
    private volatile Bitmap starBitmap;
    /**
     * Set to a quarter of slotWidth once the bitmap loads; the star is drawn as a square with this
     * side.
     */
    private float starSize;
    private Rect starSrcRect;
    private RectF starBounds = new RectF();
    private volatile boolean starLoading = false;

    /** 工具类  */
    private TextPainter charDrawer;
    /**
     * Reused by the pre-Lollipop drawRoundRect path, which needs a RectF rather than four floats.
     */
    private RectF roundRect;
    /**
     * Font height taken from the text paint when that paint is created. onDraw places text
     * baselines at half of height plus this value, and sizes the cursor from it.
     */
    private float baselineOffset = 0f;

    /**
     * Handed to the IME in onCreateInputConnection; for the number and phone classes it also makes
     * handleCommitText reject text that is not all digits.
     */
    private int inputType = InputType.TYPE_CLASS_PHONE;
    private boolean showStars = false;

    /**
     * Ranges from 0 to slots.length - 1; filling the last slot leaves the cursor on that slot.
     */
    private int cursorIndex = 0;
    private boolean focused = false;
    private boolean hideKeyboardOnComplete = false;
    /**
     * Once focusWhenReady sets this flag, every later focus gain schedules the keyboard.
     */
    private boolean focusPending = false; // 当前view focus之后是否显示键盘

    private View.OnTouchListener touchListener;
    private View.OnFocusChangeListener focusListener;

    private Callback2<String> inputListener; // 字符输入之后的回调
    /**
     * Receives true whenever an append leaves every slot filled, and false when deleteChar clears
     * a filled slot under the cursor.
     */
    private Callback2<Boolean> completeListener;  // 输完一串字符或发生了退格事件之后回调
    private ActionCallback submitListener; // 按下回车的callback

    /**
     * A non-full-editor connection whose committed text goes to handleCommitText instead of an
     * Editable; key events sent by the IME are tried by handleKeyEvent first and passed to the
     * base class only if unhandled.
     */
    private BaseInputConnection inputConnection = new BaseInputConnection(this, false) {
        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            return handleCommitText(text);
        }
        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            return handleKeyEvent(event) || super.sendKeyEvent(event);
        }
    };

    /**
     * Without attributes, the colours keep their defaults and textSize stays the raw value 21, not
     * converted from sp.
     */
    public TextInputView(Context context) {
        super(context);
        touchListener = this::onTouch;
        focusListener = this::onFocusChange;
        configureView();
    }

    public TextInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both listeners must exist before configureView, which registers them on the view.
        touchListener = this::onTouch;
        focusListener = this::onFocusChange;
        readSwitchConfig(context, attrs, defStyleAttr);
        configureView();
    }

    public TextInputView(Context context, @Nullable AttributeSet attrs) {
        // Resolves defaults through the yodaTextInputViewStyle theme attribute.
        this(context, attrs, R.attr.yodaTextInputViewStyle);
    }


    /**
     * When the configured theme is not the default, cursor and frame colours come from
     * UiConfigManager; otherwise they come from the styled attributes, falling back to colour
     * resources. The text size is always read from TextAppearance.
     */
    private void readSwitchConfig(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr若没读到style，系统就会按defaultStyle
        if (!UiConfigManager.getConfig().isDefaultTheme()) {
            cursorColor = UiConfigManager.getConfig().getPrimaryColor();
            frameColor = UiConfigManager.getConfig().getFrameColor();
        } else {
            StyledAttributes a = StyledAttributes.create(context, attrs, R.styleable.YodaBase, defStyleAttr, R.style.YodaBase_TextInputView);
            cursorColor = a.getColor(R.styleable.YodaBase_yodaCursorColor, YodaUtils.getColorRes(R.color.yoda_colorPrimary));
            frameColor = a.getColor(R.styleable.YodaBase_yodaFrameColor, YodaUtils.getColorRes(R.color.yoda_default_frame_color));
            a.recycle();
        }

        StyledAttributes a = StyledAttributes.create(context, attrs,
                R.styleable.TextAppearance, defStyleAttr, R.style.YodaBase_TextInputView);
        // Falls back to 21 sp converted to pixels when no text size is set in the style.
        textSize = a.getDimension(R.styleable.TextAppearance_android_textSize, YodaUtils.spToPx(textSize));
        a.recycle();
    }


    /**
     * Focusable in touch mode, so a tap can take focus and the IME can attach. Each dp field is
     * converted exactly once here; a second call would scale it again, for example 31 dp slotWidth
     * at density 3 becomes 93 px.
     */
    private void configureView() {
        setFocusable(true);
        setClickable(true);
        setFocusableInTouchMode(true);
        setOnTouchListener(touchListener);
        setOnFocusChangeListener(focusListener);

        // 初始化时进行尺寸的转换
        charSpacing = YodaUtils.dpToPx(charSpacing);
        slotSpacing = YodaUtils.dpToPx(slotSpacing);
        slotWidth = YodaUtils.dpToPx(slotWidth);
        slotHeight = YodaUtils.dpToPx(slotHeight);
        cornerRadius = YodaUtils.dpToPx(cornerRadius);
        strokeWidth = YodaUtils.dpToPx(strokeWidth);
        cursorWidth = YodaUtils.dpToPx(cursorWidth);
        // At density 2 with paddings 8, 4, 0 and 0 px this gives 4 + 8 = 12 px.
        extraSpace = YodaUtils.dpToPx(extraSpace)
                + Math.max(
                getPaddingBottom(),
                Math.max(getPaddingTop(),
                        Math.max(getPaddingLeft(), getPaddingRight())
                )
        );
    }

    /**
     * 设置输入框前面的字符串
     */
    public TextInputView setPrefix(String prefix) {
        // A null or empty prefix is ignored and any earlier prefix stays. The split is by UTF-16
        // char, so a surrogate pair becomes two entries, and the text paint is created here
        // because onMeasure measures each entry.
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

    /**
     * 设置输入框的长度
     */
    public TextInputView setSlotCount(int slotCount) {
        // Non-positive counts are ignored. A new count replaces both arrays, dropping entered
        // characters, and creates the border, text and cursor paints that drawing slots needs.
        if (slotCount > 0) {
            slots = new String[slotCount];
            slotRects = new RectF[slotCount];
            initStrokePaint();
        }
        return this;
    }

    /**
     * 设置输入框后面的字符串
     */
    public TextInputView setSuffix(String suffix) {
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

    /**
     * 设置InputType
     */
    public TextInputView setInputType(int inputType) {
        // The password variations are matched by equality on the whole value, and a match starts
        // loading the star bitmap.
        this.inputType = inputType;
        if (shouldShowStars()) {
            loadStarBitmap();
        }
        return this;
    }

    /**
     * 显示掩码，这个场景主要出现在设置密码，输入的字符用*代替
     */
    public TextInputView enableStars() {
        this.showStars = true;
        loadStarBitmap();
        return this;
    }

    /**
     * 设置输入框高度
     */
    public TextInputView setSlotHeight(float slotHeight) {
        // Takes pixels and only stores the value; call refresh so the next measure uses it.
        this.slotHeight = slotHeight;
        return this;
    }

    /**
     * 设置输入框宽度
     */
    public TextInputView setSlotWidth(float slotWidth) {
        this.slotWidth = slotWidth;
        return this;
    }

    /**
     * 设置输入框圆角
     */
    public TextInputView setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    /**
     * 设置输入框直线宽度
     */
    public TextInputView setStrokeWidth(float strokeWidth) {
        // Replaces extraSpace with twice the new width, so the padding configureView added is no
        // longer part of it. The border paint is created first because it may not exist yet.
        this.strokeWidth = strokeWidth;
        this.extraSpace = this.strokeWidth * 2;
        initStrokePaint();
        borderPaint.setStrokeWidth(strokeWidth);
        return this;
    }

    /**
     * 设置输入框边框颜色
     */
    public TextInputView setStrokeColor(int strokeColor) {
        // initStrokePaint runs first because borderPaint is null until setSlotCount or
        // setStrokeWidth has run.
        initStrokePaint();
        borderPaint.setColor(strokeColor);
        return this;
    }

    /**
     * 设置输入框填充颜色
     */
    public TextInputView setFillColor(int fillColor) {
        // A transparent colour leaves any existing fill paint unchanged; while fillPaint is null,
        // onDraw draws borders only.
        if (fillColor != Color.TRANSPARENT) {
            if (fillPaint == null) {
                fillPaint = new Paint();
            }
            fillPaint.setColor(fillColor);
        }
        return this;
    }

    /**
     * 两个输入框之间的间距
     */
    public TextInputView setSlotSpacing(float slotSpacing) {
        this.slotSpacing = slotSpacing;
        return this;
    }

    /**
     * 设置输入框默认文字尺寸
     */
    public TextInputView setTextSize(float textSize) {
        // Only the paint changes; the textSize field and baselineOffset keep the values from when
        // the paint was created.
        initTextPaint();
        textPaint.setTextSize(textSize);
        return this;
    }

    /**
     * 重新布局
     * @return TextInputView本身
     */
    public TextInputView refresh() {
        // Re-runs onMeasure so contentWidth and contentHeight pick up new sizes.
        requestLayout();
        return this;
    }

    /**
     * 查看所有输入框是否都已填充
     * @return true表示已填满，false表示还有空的输入框
     */
    public boolean isComplete() {
        // With no slot array this reports true.
        if (slots != null) {
            for (String slot : slots) {
                if (slot == null) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 接口调用，获取输入的字符
     * @return 字符串
     */
    public String getFullStr() {
        // Rebuilds prefix, slot contents and suffix in the same left-to-right order as onDraw.
        StringBuilder result = new StringBuilder();

        if (prefix != null) {
            result.append(prefix);
        }

        if (slots != null ){
            for (String slot : slots) {
                result.append(slot);
            }
        }

        if (suffix != null) {
            result.append(suffix);
        }
        return result.toString();
    }

    /**
     * 调起键盘
     * @return 返回TextInputView以便默认情况下打开键盘
     */
    public TextInputView focusWhenReady() { // 开发者调用，需要调用就是需要弹出键盘
        // If focus is already held the keyboard is scheduled now; otherwise onFocusChange
        // schedules it when focus arrives.
        focusPending = true;
        if (isFocused()) { // 当前TextInputView已经获取到焦点
            showKeyboardDelayed();
        }
        return this;
    }

    /**
     * 完成输入之后,是否收起键盘
     * @param hideKeyboardOnComplete true收起，false不收起
     * @return 返回当前textInputView
     */
    public TextInputView setHideKeyboardOnComplete(boolean hideKeyboardOnComplete) {
        this.hideKeyboardOnComplete = hideKeyboardOnComplete;
        return this;
    }

    /**
     * 输入字符之后回调
     * @param listener 待设置Callback2
     * @return 返回当前View
     */
    public TextInputView setInputListener(Callback2<String> listener) {
        inputListener = listener;
        return this;
    }

    /**
     * 完全输完一串字符或者退格删除之后回调
     * @param listener 待设置Callback2
     * @return 返回当前View
     */
    public TextInputView setCompleteListener(Callback2<Boolean> listener) {
        completeListener = listener;
        return this;
    }

    /**
     * 提交字符之后，也就是按下回车之后回调
     * @param listener 待设置ActionCallback
     * @return 返回当前View
     */
    public TextInputView setSubmitListener(ActionCallback listener) {
        submitListener = listener;
        return this;
    }

    /**
     * 清除view里的字符
     * @return 返回当前view
     */
    public TextInputView clear() {
        // Sends the cursor back to the first slot without calling completeListener; does nothing
        // when no slots exist.
        if (slots != null) {
            for (int i = 0; i < slots.length; i++) {
                slots[i] = null;
            }
            cursorIndex = 0;
            invalidate();
        }
        return this;
    }

    /**
     * 强制关闭键盘
     */
    public void closeInput() {
        ViewUtils.hideKeyboard(this);
        // Ends any composing state on the connection after the keyboard is hidden.
        inputConnection.finishComposingText();
    }

    /**
     * onMeasure function which sets view size
     * @param widthMeasureSpec width spec from parent view
     * @param heightMeasureSpec height spec from parent view
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (prefixChars == null && slots == null && suffixChars == null) {
            // 若没有添加任何输入框，那么使用默认的, 单位是像素
            super.onMeasure((int) (contentWidth + 0.5), (int) (slotHeight + 0.5));
        } else {
            // Example: a three-character prefix measuring 12 px per char with charSpacing 10 adds
            // 36 + 20 = 56. Six 93 px slots with spacing 30 add 558 + 150 = 708, and the
            // prefix-to-slot gap adds 30, giving 794 before padding.
            contentWidth = 0f;

            // 前缀设置话
            if (prefixChars != null) { // 输入框前缀不为空
                for (String prefixChar : prefixChars) {
                    contentWidth += textPaint.measureText(prefixChar, 0, 1);
                }
                contentWidth += charSpacing * (prefixChars.length - 1); // 对元素间隔的补充
            }

            // 输入框的数量
            if (null != slots) { // 输入框存在
                contentWidth += slotWidth * slots.length + slotSpacing * (slots.length - 1);
            }

            // 输入框后缀
            if (null != suffixChars) { // 后缀不为空
                for (String suffixChar : suffixChars) {
                    contentWidth += textPaint.measureText(suffixChar, 0, 1);
                }
                contentWidth += charSpacing * (suffixChars.length - 1);
            }

            // 前缀和输入框之间
            if (prefixChars != null && slots != null) {
                contentWidth += slotSpacing;
            }
            // 输入框和后缀之间
            if (slots != null && suffixChars != null) {
                contentWidth += slotSpacing;
            }
            // boundingBox
            contentWidth += getPaddingLeft() + getPaddingRight();
            // Content height is a single slot height plus vertical padding.
            contentHeight = slotHeight + getPaddingBottom() + getPaddingTop();

            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            // For wrap_content or unspecified, the width is the content plus extraSpace on each
            // side, rounded by adding 0.5 before truncation; an exact spec uses the parent's size
            // unchanged.
            int width =  (MeasureSpec.AT_MOST == widthMode ||
                    MeasureSpec.UNSPECIFIED == widthMode) ?
                    (int) (contentWidth + 0.5 + extraSpace * 2) : widthSize;

            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            int height = (MeasureSpec.AT_MOST == heightMode ||
                    MeasureSpec.UNSPECIFIED == heightMode) ?
                    (int) (contentHeight + 0.5 + extraSpace * 2) : heightSize;

            setMeasuredDimension(width, height);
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
        // Splits the leftover width evenly, for example a 900 px view with 794 px content starts
        // at 53.
        float left = (getWidth() - contentWidth) / 2f; // default的原点
        // Text baseline is at half of view height plus the font height.
        float centerY = (getHeight() + baselineOffset) / 2f;
        // Centres the slot boxes vertically; contentHeight includes the vertical padding.
        float top = (getHeight() - contentHeight) / 2f;

        // 是否显示前缀，默认是无
        if (prefixChars != null) {
            for (int i = 0; i < prefixChars.length; i++) {
                if (i != 0) {
                    left += charSpacing;
                }
                float width = textPaint.measureText(prefixChars[i]);
                // 和矩形不一样，drawText的size是以中心为基准的
                canvas.drawText(prefixChars[i], width / 2 + left, centerY, textPaint);
                left += width;
            }
        }

        // 元素之间的间隔
        if (prefixChars != null && slots != null) {
            left += slotSpacing;
        }
        if (charDrawer == null && textPaint != null) {
            // Created once with half the height at that first draw; later size changes do not
            // update it.
            charDrawer = new TextPainter(textPaint, (getHeight() / 2));
        }

        // 是否显示输入框
        if (slots != null) {
            for (int i = 0; i < slots.length; i++) {
                if (i != 0) {
                    left += slotSpacing;
                }
                // 画框
                if (slotRects[i] == null) {
                    // Stored rectangles share the view coordinates that touch events use, so
                    // selectSlotAt compares them directly.
                    slotRects[i] = new RectF(left, top, (left + slotWidth), (top + slotHeight));
                } else {
                    slotRects[i].set(left, top, (left + slotWidth), (top + slotHeight));
                }
                // 根据版本进行兼容
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (fillPaint != null) {
                        canvas.drawRoundRect(left, top, (left + slotWidth),
                                (top + slotHeight), cornerRadius, cornerRadius, fillPaint);
                    }
                    canvas.drawRoundRect(left, top, (left + slotWidth),
                            (top + slotHeight), cornerRadius, cornerRadius, borderPaint);
                } else {
                    if (roundRect == null) {
                        roundRect = new RectF();
                    }
                    roundRect.set(left, top, (left + slotWidth), (top + slotHeight));
                    if (fillPaint != null) {
                        canvas.drawRoundRect(roundRect, cornerRadius, cornerRadius, fillPaint);
                    }
                    canvas.drawRoundRect(roundRect, cornerRadius, cornerRadius, borderPaint);
                }
                // 画点
                if (slots[i] != null) {
                    // Until the background load finishes, filled slots draw nothing in star mode.
                    // The star is centred horizontally in the slot and vertically on the whole
                    // view height.
                    if (shouldShowStars()) {
                        if (starBitmap != null) {
                            starBounds.set(
                                    left + (slotWidth - starSize) / 2f,
                                    (getHeight() - starSize) / 2f,
                                    left + (slotWidth + starSize) / 2f,
                                    (getHeight() + starSize) / 2f); // star是方形，有边界的
                            canvas.drawBitmap(starBitmap, starSrcRect, starBounds, null);
                        }
                    } else {
                        charDrawer.drawText(slots[i], left + slotWidth / 2f, canvas);
                    }
                }
                // 画光标
                if (focused) {
                    if (cursorIndex == i) { // 当前元素是光标对应的元素
                        if (slots[i] == null) {
                            // 当前光标对应的slot还没有输入内容，光标放在中间
                            // 从输入框x轴中央
                            canvas.drawRect(
                                    left + slotWidth / 2f - cursorWidth / 2f,  // 光标的宽度也需要矫正
                                    (getHeight() - baselineOffset) / 2f - 10,  // center - baseineOffset，
                                    left + slotWidth / 2f + cursorWidth / 2f,
                                    (getHeight() + baselineOffset) / 2f + 10,
                                    cursorPaint);
                        } else {
                            // 当前光标对应的slot已经输入内容，光标放在末尾
                            // 从输入框x轴末尾
                            canvas.drawRect(
                                    left + slotWidth - cursorWidth * 2 - cursorWidth / 2f,
                                    (getHeight() - baselineOffset) / 2f - 10,  // 进行一些补充
                                    left + slotWidth - cursorWidth * 2 + cursorWidth / 2f,  // cursor的宽度*2 + 矫正宽度
                                    (getHeight() + baselineOffset) / 2f + 10,
                                    cursorPaint);
                        }
                    }
                }
                left += slotWidth;  // left已经针对前面两个进行过处理
            }
        }

        // 输入框后缀
        if (suffixChars != null && slots != null) {
            // Same slotSpacing gap between the last slot and the suffix that onMeasure counted.
            left += slotSpacing;
        }
        if (suffixChars != null) {
            for (int i = 0; i < suffixChars.length; i++) {
                if (i != 0) {
                    left += charSpacing;
                }
                float width = textPaint.measureText(suffixChars[i]);
                canvas.drawText(suffixChars[i], width / 2 + left, centerY, textPaint);
                left += width;
            }
        }
    }

    /**
     * 按键事件先交给handleKeyEvent处理，未处理的再交给父类
     * @param event 捕获到的info
     * @return 是否已处理
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Hardware keys reach handleKeyEvent first; unhandled ones keep the normal dispatch.
        return handleKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Reporting itself as a text editor lets the IME attach to this view.
        return true;
    }

    /**
     * 便于软击盘使用之后可以监听到文字的输出
     */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Asks the IME not to switch to its full-screen extract editor, and passes inputType so it
        // picks the matching keyboard layout.
        outAttrs.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        outAttrs.inputType = inputType;
        return inputConnection;
    }

    /**
     * 根据键盘名字添加数值
     */
    private boolean handleKeyEvent(KeyEvent event) {
        // Only key-down is handled. Digits write at the cursor, overwriting a filled slot, while
        // arrow keys move the cursor within the slot range and redraw. Enter is consumed even when
        // the input is incomplete, and other keys return false so normal dispatch continues.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_0) {
                return appendChar("0");
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_1) {
                return appendChar("1");
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_2) {
                return appendChar("2");
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_3) {
                return appendChar("3");
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_4) {
                return appendChar("4");
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_5) {
                return appendChar("5");
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_6) {
                return appendChar("6");
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_7) {
                return appendChar("7");
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_8) {
                return appendChar("8");
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_9) {
                return appendChar("9");
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                return deleteChar();
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (cursorIndex != slots.length - 1) {
                    cursorIndex++;
                    invalidate();
                }
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                if (cursorIndex != 0) {
                    cursorIndex--;
                    invalidate();
                }
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                if (isComplete() && submitListener != null) {
                    submitListener.onAction();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 处理输入法提交的文字
     */
    private boolean handleCommitText(CharSequence text) {
        // Checks run on the trimmed text, and a text too long for the slots left from the cursor
        // is rejected whole: with 6 slots, cursor 4 and "123", 3 > 2, so it returns false and
        // nothing is written.
        String trimStr = text.toString().trim();
        boolean handled = false;

        if (slots == null) {
            return false;
        }
        // 输入为空串
        if (trimStr.length() < 1) {
            return false;
        } else if (trimStr.length() > slots.length - cursorIndex) {
            // 最多只能填充到输入框的最后面
            return false;
        } else if (inputType == InputType.TYPE_CLASS_NUMBER ||
                inputType == InputType.TYPE_CLASS_PHONE) {
            if (!YodaUtils.isAllDigits(trimStr)) {
                // 不是纯数字
                return false;
            }
        }

        String str = text.toString();
        // The input listener receives the untrimmed text before any slot changes.
        if (inputListener != null) {
            inputListener.onCallback(str);
        }

        // The branch uses the untrimmed length, so " 5" goes through appendChars with the single
        // character "5".
        if (text.length() == 1) {
            // 标准输入，都只输入一个字段
            handled = appendChar(trimStr);
        } else if (text.length() > 1) {
            // 输入法一次提交多个字符
            String[] appendStr = new String[trimStr.length()];
            for (int i = 0; i < trimStr.length(); i++) {
                appendStr[i] = String.valueOf(trimStr.charAt(i));
            }
            handled = appendChars(appendStr);
        }
        return handled;
    }

    /**
     * 根据从键盘中输入的信息来添加新字符
     * 可以根据字符串中数值进行判定
     */
    private boolean appendChar(String text) {
        // Overwrites the cursor slot and advances unless it is the last one. The complete callback
        // fires on every append that leaves all slots full, including rewriting the last slot.
        slots[cursorIndex] = text;
        if (cursorIndex != slots.length - 1) {
            cursorIndex++;
        }
        invalidate();
        if (completeListener != null) {
            if (isComplete()) {
                if (hideKeyboardOnComplete) {
                    ViewUtils.hideKeyboard(this);
                }
                completeListener.onCallback(true);
            }
        }
        return true;
    }

    /**   软击盘有时候输入的不是单一的字符，比如同时输入4个，应该怎么处理
     * @return 在当前位置填充大于一个字符
     */
    private boolean appendChars(String[] texts) {
        // 从当前cursor位置依次向后填
        int oldIndex = cursorIndex;
        // Copies characters into consecutive slots from the cursor. For example, with 6 slots,
        // cursor 2 and "abc", slots 2 to 4 are filled and the cursor ends on 5; completeness is
        // checked after each copy.
        for (int i = cursorIndex; i < slots.length; i++) {
            if (i - oldIndex <= texts.length - 1) {
                slots[i] = texts[i - oldIndex];
            } else {
                break;
            }
            if (i != slots.length - 1) {
                cursorIndex = i + 1;
            }
            if (completeListener != null) {
                if (isComplete()) {
                    if (hideKeyboardOnComplete) {
                        ViewUtils.hideKeyboard(this);
                    }
                    completeListener.onCallback(true);
                }
            }
        }
        invalidate();
        return true;
    }

    /**
     * 删除光标处的字符，光标处为空时向前删除
     * @return 总是返回true
     */
    private boolean deleteChar() {
        // A filled cursor slot is cleared in place and reported as incomplete. An empty one makes
        // the cursor step back and clear the previous slot with no callback, so two presses on a
        // full last slot clear slots 5 and then 4.
        if (slots[cursorIndex] != null) { // 本身不为空 直接删除本身
            slots[cursorIndex] = null;
            if (completeListener != null) {
                completeListener.onCallback(false);
            }
            invalidate();
        } else if (cursorIndex > 0) { //向前删除
            slots[--cursorIndex] = null;
            invalidate();
        }
        return true;
    }

    /**
     * Returns true only when a slot is hit, which consumes the touch; a miss returns false so
     * other touch handling can run.
     */
    private boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                requestFocus();
                return selectSlotAt(motionEvent.getX(), motionEvent.getY());
        }
        return false;
    }

    /**
     * 根据点击的坐标来确定光标的位置
     * @param x 当前屏幕x轴
     * @param y 当前屏幕y轴
     * @return 表示当前点击有无动作, 触点在输入框内才进行动作
     */
    private boolean selectSlotAt(float x, float y) {
        // Before setSlotCount or the first draw there is nothing to hit.
        if (slotRects == null) return false;
        for (int i = 0; i < slotRects.length; i++) {
            if (slotRects[i] == null) continue;
            RectF rect = slotRects[i];
            if (x >= rect.left &&
                    x <= rect.right &&
                    y >= rect.top &&
                    y <= rect.bottom) {
                if (cursorIndex != i) {
                    cursorIndex = i;
                    invalidate();
                }
                // 显示输入法
                ViewUtils.showKeyboard(this);
                return true;
            }
        }
        return false;
    }

    private void onFocusChange(View view, boolean hasFocus) {
        // onDraw reads this flag to decide whether to draw the cursor.
        focused = hasFocus;
        if (focused && focusPending) {
            // focus之后显示键盘
            showKeyboardDelayed();
        } else if (!focused) {
            // 失去焦点之后隐藏键盘
            ViewUtils.hideKeyboard(this);
        }
        if (hasFocus) {
            // Reports focus gain to the view model obtained for this view.
            ViewModelProvider.get(this).onViewFocused();
        }
        invalidate();
    }

    /**
     * 初始化文字画笔
     */
    private void initTextPaint() {
        // Runs only once, so later calls keep the first size, and baselineOffset is computed from
        // that size.
        if (textPaint == null) {
            textPaint = new TextPaint();
            textPaint.setAntiAlias(true);
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            textPaint.setColor(Color.BLACK);
            textPaint.setDither(true);
            textPaint.setTextAlign(Paint.Align.CENTER); // 居中对百
            textPaint.setTextSize(textSize);        // 当前文字尺寸
            baselineOffset = ViewUtils.getFontHeight(textPaint);
        }
    }

    private void initStrokePaint() {
        // The first creation takes frameColor and strokeWidth; setStrokeColor and setStrokeWidth
        // change them afterwards.
        if (borderPaint == null) {
            borderPaint = new Paint();
            borderPaint.setColor(frameColor);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(strokeWidth);
            borderPaint.setDither(true);
            borderPaint.setAntiAlias(true);
        }
        // 这行无需null，内部会判定
        initTextPaint();
        initFillPaint();
    }

    /**
     * Despite its name, this method creates the cursor paint in cursorColor.
     */
    private void initFillPaint() {
        if (cursorPaint == null) {
            cursorPaint = new Paint();
            cursorPaint.setColor(cursorColor);
            cursorPaint.setStyle(Paint.Style.FILL);
            cursorPaint.setDither(true);
            cursorPaint.setStrokeCap(Paint.Cap.SQUARE);
            cursorPaint.setAntiAlias(true);
        }
    }

    /**
     * 密码变成点之前，需要先加载存放位图
     */
    private void loadStarBitmap() {
        // The outer check skips the lock in the usual case; the inner check under the lock ensures
        // only one loader thread starts.
        if (starBitmap == null && !starLoading) { //图片没有load，load新的图片
            synchronized (this) {
                if (starBitmap == null && !starLoading) { // 双重最终检查加锁方式
                    starLoading = true;
                    new Thread(this::onStarBitmapLoaded).start();
                }
            }
        }
    }

    /**
     * Runs on the loader thread, decoding the star resource and tinting it with the configured
     * primary colour. It does not call invalidate, so the star appears at the next redraw, and
     * starLoading is cleared even when decoding yields null so a later call can retry.
     */
    final void onStarBitmapLoaded() {
        starBitmap = ImageUtils.tintBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.yoda_pwd_star),
                UiConfigManager.getConfig().getPrimaryColor());
        if (starBitmap != null) {
            starSrcRect = new Rect(0, 0, starBitmap.getWidth(), starBitmap.getHeight());
        }
        starSize = slotWidth / 4f;
        starLoading = false;
    }

    /**
     * 密码这里显示*号
     * @return 进行密码加*号操作
     */
    private boolean shouldShowStars() {
        // Stars are used when enabled directly or when inputType equals one of the two password
        // variations.
        return showStars || inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                inputType == InputType.TYPE_NUMBER_VARIATION_PASSWORD;
    }

    /**
     * 显示供当前focus的输入框
     */
    private void showKeyboardDelayed() {
        // 用runnable在主线程中调用
        postDelayed(this::showKeyboard, 200L);
    }

    final void showKeyboard() {
        ViewUtils.showKeyboard(this);
    }

}
