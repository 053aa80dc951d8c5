/*
 * Converts yuan amounts between text, float and double forms and integer cents, and renders cents
 * as display text. It also holds unrelated Android helpers for views, the soft keyboard, text
 * highlighting, app restart, asset reading and service intents. doubleToCents, floatToCents and
 * parseYuanToCents all funnel into yuanStringToCents, which rounds half up and yields 0 on
 * unparseable text; parseDecimalToCents instead truncates and lets parse errors propagate. Display
 * goes either through formatYuan, which adds the ￥ symbol and drops trailing zero digits, or
 * through centsToDecimalString, which uses the default locale's number format. Methods needing
 * resources reach them through the BaseApplication singleton, and the class keeps no mutable state
 * of its own.
 */
package com.sankuai.erp.platform.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.sankuai.erp.platform.BaseApplication;
import com.sankuai.erp.platform.R;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.ui.BaseActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * 金额换算与格式化等通用工具类
 * 金额以分为单位的整数表示
 */
public class MoneyUtils {
    /**
     * The same symbol is prepended by formatYuan and stripped by parseYuanToCents, so changing it
     * changes both what is shown and what is accepted as input.
     */
    public static final String YUAN_SYMBOL = "￥";
    private static final String DOT = ".";
    private static final String MINUS = "-";

    /**
     * 按布尔值设置 View 是否可用
     */
    public static final ButterKnife.Setter<View, Boolean> ENABLED = new ButterKnife.Setter<View, Boolean>() {
        @Override
        public void set(@NonNull View view, Boolean value, int index) {
            // Meant for ButterKnife.apply over a list of views; the index argument is ignored and
            // a null Boolean fails on unboxing.
            view.setEnabled(value);
        }
    };

    /**
     * 按布尔值设置 View 可见（true）或隐藏（false）
     */
    public static final ButterKnife.Setter<View, Boolean> VISIBLE = new ButterKnife.Setter<View, Boolean>() {
        @Override
        public void set(@NonNull View view, Boolean value, int index) {
            // false maps to GONE rather than INVISIBLE, so a hidden view also gives up its layout
            // space.
            view.setVisibility(value ? View.VISIBLE : View.GONE);
        }
    };

    public MoneyUtils() {
    }

    /**
     * 检查参数是否为null
     *
     * @param obj     待检查的对象
     * @param <T>     对象类型
     * @return        合法对象
     * @throws NullPointerException 参数本身为null则抛这个异常
     */
    public static <T> T requireNonNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }

        // Returns the argument itself so the check can wrap an expression inline.
        return obj;
    }

    public static <T> T requireNonNullWithMessage(T obj, @Nullable Object message) {
        if (obj == null) {
            // String.valueOf turns a null message into the text "null" instead of failing, and the
            // message object is only rendered when the check fails.
            throw new NullPointerException(String.valueOf(message));
        }

        return obj;
    }

    public static int doubleToCents(double yuanAmount) {
        // Going through Double.toString rather than new BigDecimal(double) keeps the short decimal
        // text, so 1.005 becomes "1.005", then 100.5 and 101 cents, whereas the exact binary value
        // lies just under 1.005 and would round to 100.
        return yuanStringToCents(Double.toString(yuanAmount));
    }

    public static int floatToCents(float yuanAmount) {
        // Float.toString likewise keeps the short form, e.g. 0.1f gives "0.1" and 10 cents; the
        // float is not widened to double, which would expose extra binary digits.
        return yuanStringToCents(Float.toString(yuanAmount));
    }

    /**
     * Multiplies by 100 and rounds half up to whole cents, e.g. "12.345" gives 1234.5 and then
     * 1235, and "-0.005" gives -1 because half up rounds away from zero. Text BigDecimal cannot
     * parse, such as "" or a string containing ￥, is swallowed and yields 0, but a null string
     * throws NullPointerException, which is not caught.
     */
    public static int yuanStringToCents(String yuanStr) {
        int centAmout = 0;
        try {
            BigDecimal yuanAmount = new BigDecimal(yuanStr);
            centAmout = yuanAmount.multiply(new BigDecimal("100"))
                    .setScale(0, BigDecimal.ROUND_HALF_UP)
                    .intValue();
        } catch (NumberFormatException irae) {
            //不理
        }

        return centAmout;
    }

    public static String centsToDecimalString(int cents) {
        // NumberFormat.getInstance follows the device default locale, so the decimal separator may
        // not be a period; at most two fraction digits and no grouping are kept, e.g. 1250 gives
        // "12.5", 100000 gives "1000" and -5 gives "-0.05".
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(2);
        nf.setGroupingUsed(false);
        return nf.format((double) cents / 100);
    }

    public static int parseYuanToCents(final String yuanAmount) {
        // Null or empty input yields 0; every ￥ sign is removed before parsing, so "￥12.5" gives
        // 1250 and "-￥3" gives -300, while spaces or commas still make yuanStringToCents return 0.
        if (TextUtils.isEmpty(yuanAmount)) {
            return 0;
        }

        String yuanStr = yuanAmount;
        if (yuanAmount.contains(YUAN_SYMBOL)) {
            yuanStr = yuanAmount.replace(YUAN_SYMBOL, "");
        }

        return yuanStringToCents(yuanStr);
    }

    /**
     * 将分为单位的金额转换为带￥符号的元金额字符串，null 视为 0
     */
    @Deprecated
    public static String integerCentsToYuanString(Integer centAmout) {
        //可能为空
        if (centAmout == null) {
            return YUAN_SYMBOL + "0"; //默认为0
        }
        // Non-null values are unboxed and formatted by formatYuan exactly like the int overload.
        return formatYuan(centAmout);
    }

    /**
     * 将分为单位的金额转换为带￥符号的元金额字符串，省略末尾为0的小数位
     *
     * @param cents 分为单位的金额
     * @return 以元为单位的金额字符串
     */
    public static String formatYuan(final int cents) {
        if (cents == 0) {
            return YUAN_SYMBOL + "0";
        }
        // Digits are split from the absolute value and the sign goes before the symbol, e.g. -1205
        // gives fen 5, jiao 0, yuan 12 and the text "-￥12.05"; 1230 gives "￥12.3" and 1200 gives
        // "￥12".
        boolean isNegative = cents < 0;
        int centAmount = Math.abs(cents);
        //分
        int fen = centAmount % 10;
        //角
        int jiao = (centAmount % 100) / 10;
        //元
        int yuan = centAmount / 100;

        StringBuilder builder = new StringBuilder(10);
        if (isNegative) {
            builder.append(MINUS);
        }

        String result;
        if (jiao == 0 && fen == 0) {
            result = builder.append(YUAN_SYMBOL).append(yuan).toString();
        } else if (fen == 0) {
            result = builder.append(YUAN_SYMBOL).append(yuan).append(DOT).append(jiao).toString();
        } else {
            result = builder.append(YUAN_SYMBOL).append(yuan).append(DOT).append(jiao).append(fen).toString();
        }

        return result;
    }

    public static String formatSignedAmount(final int cents) {
        // A positive amount gets a leading "-" and a negative one a leading "+", with the
        // magnitude formatted by formatYuan, so 150 gives "-￥1.5", -150 gives "+￥1.5" and 0 gives
        // "￥0".
        return (cents == 0 ? "" : (cents > 0 ? "-" : "+")) + integerCentsToYuanString(Math.abs(cents));
    }


    public static String formatSignedDecimal(final int cents) {
        // Same sign rule without the currency symbol, via centsToDecimalString: 150 gives "-1.5"
        // and 0 gives "0".
        return (cents == 0 ? "" : (cents > 0 ? "-" : "+")) + centsToDecimalString(Math.abs(cents));
    }

    /**
     * 重启APP
     */
    public static void restartApp() {
        //先结束已存在的Activity
        if (BaseActivity.ACTIVITY_WEAK_REFERENCE != null) {
            // The stored reference is weak, so the activity may already be collected; only a live
            // activity that is not already finishing is closed before the relaunch.
            FragmentActivity activity = BaseActivity.ACTIVITY_WEAK_REFERENCE.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }

        BaseApplication baseApplication = BaseApplication.getInstance();
        Intent intent = baseApplication.getPackageManager()
                .getLaunchIntentForPackage(baseApplication.getPackageName());
        // The app's own launch intent is started from the application context, and CLEAR_TOP
        // removes activities stacked above an existing instance of the launch activity in its
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        baseApplication.startActivity(intent);
    }

    /**
     * 加载loading动画
     */
    public static Animation loadLoadingAnimation() {
        Animation animation = AnimationUtils.loadAnimation(BaseApplication.getInstance(), R.anim.loading_anim);
        // This interpolator overrides any set in the animation resource, giving constant speed;
        // each call returns a fresh Animation instance.
        animation.setInterpolator(new LinearInterpolator());
        return animation;
    }

    /**
     * 高亮文字
     *
     * @param sourceString   原始文字，如ID:666
     * @param targetString   需要高亮的内容，如666
     * @param highlightColor 高亮颜色id
     * @return 高亮后的文字，如 ID:{666_highlightColor}
     */
    public static CharSequence highlightText(String sourceString, Object targetString, @ColorRes int highlightColor) {
        if (TextUtils.isEmpty(sourceString) || targetString == null) {
            return "";
        }

        Resources resources = BaseApplication.getInstance().getResources();
        // The color is resolved before the target is searched for, so an invalid color id throws
        // even when there is nothing to highlight.
        int color = resources.getColor(highlightColor);
        String nString = String.valueOf(targetString);
        SpannableStringBuilder style = new SpannableStringBuilder(sourceString);
        // Only the first occurrence is colored, e.g. "ID:666" with 666 spans indexes 3 to 6; a
        // missing or empty target returns the source unchanged, while an empty source or null
        // target returns an empty string.
        int startIndex = sourceString.indexOf(nString);
        if (startIndex < 0 || TextUtils.isEmpty(nString)) {
            return sourceString;
        }

        int endIndex = startIndex + nString.length();
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        // EXCLUSIVE_INCLUSIVE makes text later inserted right after the match take the color too,
        // while text inserted just before it does not.
        style.setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return style;
    }

    /**
     * 检查所有整型字段是否有效(非0)
     *
     * @param compulsorySourceId 强制校验字段
     * @param certainSourceIds   待校验字段
     * @return true - 有效  false - 无效
     */
    public static boolean allNonZero(long compulsorySourceId, long... certainSourceIds) {
        // With no varargs only the compulsory value is checked, so allNonZero(5) is true and
        // allNonZero(5, 7, 0) is false; negative values count as valid.
        if (compulsorySourceId == 0) {
            return false;
        }

        for (long sourceId : certainSourceIds) {
            if (sourceId == 0) {
                return false;
            }
        }

        return true;
    }

    public static boolean defaultBoolean(Boolean value, boolean defaultValue) {
        // Unboxes the value when present and otherwise returns the fallback; the overloads below
        // follow the same pattern for the other wrapper types.
        if (value != null) {
            return value;
        } else {
            return defaultValue;
        }
    }

    public static int defaultInt(Integer value, int defaultValue) {
        if (value != null) {
            return value;
        } else {
            return defaultValue;
        }
    }

    public static long defaultLong(Long value, long defaultValue) {
        if (value != null) {
            return value;
        } else {
            return defaultValue;
        }
    }

    public static float defaultFloat(Float value, float defaultValue) {
        if (value != null) {
            return value;
        } else {
            return defaultValue;
        }
    }

    public static double defaultDouble(Double value, double defaultValue) {
        if (value != null) {
            return value;
        } else {
            return defaultValue;
        }
    }

    public static double integerOrDefaultDouble(Integer value, double defaultValue) {
        // The Integer is widened to double on return, e.g. 3 gives 3.0.
        if (value != null) {
            return value;
        } else {
            return defaultValue;
        }
    }

    public static String formatFloatAmount(float amount) {
        // Whole values print without decimals and others with exactly two, e.g. 3.0f gives "3" and
        // 3.456f gives "3.46"; Locale.CHINESE fixes a period as separator regardless of device
        // locale.
        if (Float.compare(amount, (int) amount) == 0) {
            return String.valueOf((int) amount);
        } else {
            return String.format(Locale.CHINESE, "%.2f", amount);
        }
    }

    public static Double roundToTwoDecimals(Double amount) {
        try {
            // The pattern keeps exactly two fraction digits and omits a leading zero, e.g. 12.3456
            // gives "12.35" and 0.5 gives ".50", which parseDouble still reads as 0.5. The
            // formatter uses default-locale symbols; if its text cannot be parsed back, the error
            // is logged and 0.0 is returned, as it also is for null.
            DecimalFormat df = new DecimalFormat("#.00");
            String strValue = amount == null ? "0" : df.format(amount);
            return Double.parseDouble(strValue);
        } catch (NumberFormatException e) {
            ErpLog.error("format错误", e);
        }

        return 0.0d;
    }

    /**
     * 让输入框获取焦点并延时弹出键盘
     */
    public static void showKeyboardDelayed(final EditText editText) {
        // Focus is requested at once, while showing the soft input is posted to the view's message
        // queue 666 ms later, so the field already holds focus when that request runs.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(editText, 0);
            }
        }, 666);

        editText.requestFocus();
    }

    public static void hideKeyboard(EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding is keyed by the window token of this field, not by whichever view currently has
        // focus.
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void hideKeyboardForActivity(BaseActivity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Acts only when the input method is active and the activity has a focused view with a
        // non-null window token; otherwise nothing happens.
        if (inputManager.isActive() && activity.getCurrentFocus() != null) {
            if (activity.getCurrentFocus().getWindowToken() != null) {
                inputManager.hideSoftInputFromWindow(activity.getCurrentFocus()
                        .getWindowToken(), 0);
            }
        }
    }

    /**
     * 金额为 0 ，使用 0.01 精度
     *
     * @param amount 金额
     * @return true - 为0或null  false - 不为0
     */
    public static boolean isZeroAmount(Double amount) {
        if (amount == null) {
            return true;
        }

        // The bounds are exclusive, so 0.005 and -0.009 count as zero while 0.01 does not.
        return amount > -0.01 && amount < 0.01;
    }

    /**
     * 空或者0数量
     *
     * @param quantity 数量
     * @return true - 为0或null  false - 都不是
     */
    public static boolean isNullOrZero(Integer quantity) {
        if (quantity == null) {
            return true;
        }

        return quantity == 0;
    }

    public static float parseFloatOrDefault(String source, float defaultVal) {
        try {
            // Any exception falls back to the default, covering both malformed text and a null
            // source.
            return Float.parseFloat(source);
        } catch (Exception e) {
            return defaultVal;
        }
    }

    public static int parseIntOrDefault(String source, int defaultVal) {
        try {
            // Integer.parseInt does not trim or accept decimals, so " 5" or "5.0" also yields the
            // default.
            return Integer.parseInt(source);
        } catch (Exception e) {
            return defaultVal;
        }
    }

    /**
     * 拦截回车按下事件
     *
     * @param view 需要添加监听的view
     */
    public static void setupEnterKeyFocus(View view) {
        // A null view is ignored; otherwise Enter key-down events are consumed and never reach the
        // view's default handling, while key-up and all other keys return false and pass through.
        if (view != null) {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    return (keyCode == KeyEvent.KEYCODE_ENTER &&
                            event.getAction() == KeyEvent.ACTION_DOWN);
                }
            });
        }
    }

    /**
     * 方法描述：将隐式调用 service 的 Intent 转换为显式调用，仅当恰好匹配到一个 service 时
     *
     * @param context 上下文
     * @param intent 需要转换为显式调用的 Intent
     * @return 转换完成的 Intent，无法转换时为 null
     */
    public static Intent resolveExplicitIntent(Context context, Intent intent) {
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentServices(intent, 0);
        // Zero matches and several matches both give null, so a caller cannot tell which case
        // occurred.
        if (resolveInfos == null || resolveInfos.size() != 1) {
            //不存在或者有多个服务
            return null;
        }

        //找到的service
        ResolveInfo resolveInfo = resolveInfos.get(0);
        String packageName = resolveInfo.serviceInfo.packageName;
        String className = resolveInfo.serviceInfo.name;
        //生成组件发送service
        ComponentName component = new ComponentName(packageName, className);
        // The copy keeps the action, extras and other fields of the original, which is left
        // unchanged; only the component is set.
        Intent targetIntent = new Intent(intent);
        targetIntent.setComponent(component);
        return targetIntent;
    }

    public static String readAssetFile(String fileName) {
        InputStream inputStream;
        try {
            // A file that cannot be opened yields null, while a failure during reading yields
            // whatever lines were read so far.
            inputStream = BaseApplication.getInstance().getResources().getAssets().open(fileName);
        } catch (IOException e) {
            ErpLog.error(MessageFormat.format("打开assert文件{0}出现异常,{1}", fileName, e.getMessage()));
            return null;
        }

        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bufferedReader = null;
        String text;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

            // readLine strips line terminators and lines are appended without separators, so
            // "a\nb" comes back as "ab"; decoding uses the platform default charset.
            while ((text = bufferedReader.readLine()) != null) {
                stringBuilder.append(text);
            }
        } catch (IOException e) {
            // 读取出错时返回已读取的部分内容
            ErpLog.error(MessageFormat.format("读取assert文件{0}出现异常,{1}", fileName, e.getMessage()));
        } finally {
            try {
                if (bufferedReader != null) {
                    // Closing the reader also closes the asset stream beneath it.
                    bufferedReader.close();
                }
            } catch (IOException e) {
                ErpLog.error(MessageFormat.format("关闭assert文件{0}出现异常,{1}", fileName, e.getMessage()));
            }
        }

        return stringBuilder.toString();
    }

    public static int parseDecimalToCents(final String decimalString) {
        if (TextUtils.isEmpty(decimalString)) {
            return 0;
        }

        // Unlike yuanStringToCents, the product is truncated toward zero rather than rounded, no ￥
        // sign is stripped and unparseable text throws NumberFormatException, e.g. "1.239" gives
        // 123 and "-1.239" gives -123.
        return new BigDecimal(decimalString).multiply(new BigDecimal("100")).intValue();
    }

    /**
     * 处理各种金额小数位带来的问题
     * <p>
     *
     * @param totalAmount     总金额
     * @param percentageRatio 分量
     * @return 乘积转整数
     */
    public static int multiplyToInt(BigDecimal totalAmount, int percentageRatio) {
        // 初始化数据
        BigDecimal resultAmount = new BigDecimal(0);

        // 转成分
        if (totalAmount != null && percentageRatio != 0) {
            // 获取总金额
            resultAmount = multiplyByInt(totalAmount, percentageRatio);
        }

        // A null amount or zero ratio yields 0; otherwise the product is rounded half up, e.g. 2.5
        // times 3 is 7.5, giving 8.
        return resultAmount.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }

    /**
     * 处理各种金额小数位带来的问题
     * <p>
     *
     * @param totalAmount     总金额
     * @param percentageRatio 分量
     * @return 金额
     */
    public static BigDecimal multiplyByInt(BigDecimal totalAmount, int percentageRatio) {
        // 初始化数据
        BigDecimal resultAmount = new BigDecimal(0);

        // 转成分
        if (totalAmount != null && percentageRatio != 0) {
            // 获取总金额
            resultAmount = totalAmount.multiply(new BigDecimal(percentageRatio));
        }

        // The product is exact with the scale of totalAmount, e.g. 1.25 times 4 gives 5.00, while
        // a null amount or zero ratio returns a zero of scale 0.
        return resultAmount;
    }
}
