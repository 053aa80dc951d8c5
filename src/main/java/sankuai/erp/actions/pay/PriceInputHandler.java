/*
 * Turns keypad presses into a price string held in a StringBuilder, allowing at most five
 * characters before a decimal point, one point and two decimal digits, and pushes each change to a
 * PayNumberInputLayout. Key codes enter through onKeyPressed, which routes them to inputChar,
 * appendDecimalPoint or deleteLast. Those methods apply the length rules in appendChar and then
 * call refreshDisplay, which sends the text, the cents value and whether commit is allowed back to
 * the layout. The buffer, hasDecimal and decimalDigitsEntered must stay in step, so each full
 * reset goes through clearBuffer. setAmountCents and setAmountText preload a value, and
 * clearOnNextInput makes the first digit typed afterwards replace it. Each method first asks
 * PatchProxy whether a redirect is installed for it and, if so, dispatches there instead of
 * running its own body.
 */
package sankuai.erp.actions.pay;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import core.utils.NumberUtils;

public class PriceInputHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Current amount text; when a delete empties it, deleteLast puts back "0", so keypad editing
     * never leaves it blank.
     */
    private StringBuilder buffer;
    private int intDigitLimit;
    /**
     * True once the buffer holds a '.'; it switches getMaxLength to the larger limit and stops
     * inputChar from replacing a zero value.
     */
    private boolean hasDecimal;
    private int maxDecimalDigits;
    private int maxLengthWithDecimal;
    /**
     * Digits typed after the point; appendChar refuses a third, and deleteLast decrements it or,
     * when it is already zero, clears hasDecimal because the point itself is removed.
     */
    private int decimalDigitsEntered;
    /**
     * Read only by clearIfNeeded: while false a preloaded amount is never auto-cleared, but keys
     * are still handled.
     */
    private boolean enabled;
    /**
     * Starts true and is re-armed by requestClear; consumed by the next key routed through
     * clearIfNeeded.
     */
    private boolean clearOnNextInput;

    public PriceInputHandler() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "febaa57835ee5da9c3b624f95161aca6", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "febaa57835ee5da9c3b624f95161aca6", new Class[0], Void.TYPE);
        } else {
            buffer = new StringBuilder();
            intDigitLimit = 5;
            hasDecimal = false;
            maxDecimalDigits = 2;
            // 5 + 2 + 1 = 8 characters: five before the point, the point and two decimals, as in
            // "12345.67".
            maxLengthWithDecimal = intDigitLimit + maxDecimalDigits + 1;
            decimalDigitsEntered = 0;
            enabled = false;
            clearOnNextInput = true;
        }
    }

    /**
     * A zero amount leaves "0" with no point, and canCommit then turns commit off.
     */
    public void reset(PayNumberInputLayout keyboardViewHandler) {
        if (PatchProxy.isSupport(new Object[]{keyboardViewHandler}, this, changeQuickRedirect, false, "cc32c824da503fd692699d7807b2662f", new Class[]{PayNumberInputLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{keyboardViewHandler}, this, changeQuickRedirect, false, "cc32c824da503fd692699d7807b2662f", new Class[]{PayNumberInputLayout.class}, Void.TYPE);
        } else {
            setAmountCents(keyboardViewHandler, 0);
        }
    }

    /**
     * Rebuilds the text by replaying the point and digits through the normal input path, so the
     * decimal counters match the text.
     */
    public void setAmountCents(PayNumberInputLayout payNumberInputLayout, int cents) {
        if (PatchProxy.isSupport(new Object[]{payNumberInputLayout, new Integer(cents)}, this, changeQuickRedirect, false, "7ad903278ab9acd187b5a4030f69e15b", new Class[]{PayNumberInputLayout.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payNumberInputLayout, new Integer(cents)}, this, changeQuickRedirect, false, "7ad903278ab9acd187b5a4030f69e15b", new Class[]{PayNumberInputLayout.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        clearBuffer();
        int yuan = cents / 100;
        int fen = cents % 100;
        // 1200 gives just "12"; 1250 gives yuan 12 and fen 50, so "12", "12.", "12.5" with the
        // trailing 0 skipped; 1205 gives "12.05" because fen / 10 is 0.
        if (fen == 0) {
            buffer.append(yuan);
            hasDecimal = false;
        } else {
            buffer.append(yuan);
            // With yuan 0 the buffer is "0"; appendDecimalPoint keeps that zero, and once
            // hasDecimal is set inputChar no longer replaces it, giving e.g. "0.05".
            appendDecimalPoint(payNumberInputLayout);
            inputChar((char) ((fen / 10) + '0'), payNumberInputLayout);
            int j = fen % 10;
            if (j != 0) {
                inputChar((char) (j + '0'), payNumberInputLayout);
            }
        }
        // The point and digit calls already refresh after each accepted character; this call also
        // covers the whole-number branch, which refreshes nothing else.
        refreshDisplay(payNumberInputLayout);
    }

    /**
     * Only clearIfNeeded reads this flag.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The next digit then replaces the shown amount, provided enabled is true.
     */
    public void requestClear() {
        clearOnNextInput = true;
    }

    private void clearBuffer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b23101a955e2e3d2df45b53067a6466e", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b23101a955e2e3d2df45b53067a6466e", new Class[0], Void.TYPE);
            return;
        }
        // Empties the text and resets both decimal counters together; callers append fresh content
        // afterwards.
        buffer.delete(0, buffer.length());
        hasDecimal = false;
        decimalDigitsEntered = 0;
    }

    /**
     * Loads the text without the length or digit limits of appendChar; only the last '.' rebuilds
     * the decimal state, e.g. "12.5" has its point at index 2, so 4 - 2 - 1 = 1 decimal digit.
     */
    public void setAmountText(String amountText, PayNumberInputLayout payNumberInputLayout) {
        if (PatchProxy.isSupport(new Object[]{amountText, payNumberInputLayout}, this, changeQuickRedirect, false, "c5e6c5995b12adad848ba7f96cbfac28", new Class[]{String.class, PayNumberInputLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{amountText, payNumberInputLayout}, this, changeQuickRedirect, false, "c5e6c5995b12adad848ba7f96cbfac28", new Class[]{String.class, PayNumberInputLayout.class}, Void.TYPE);
            return;
        }
        clearBuffer();
        buffer.append(amountText);
        int dotIndex = amountText.lastIndexOf('.');
        // No point (-1) or a point at index 0 leaves hasDecimal false, as clearBuffer set it.
        if (dotIndex > 0) {
            hasDecimal = true;
            decimalDigitsEntered = amountText.length() - dotIndex - 1;
        }
        refreshDisplay(payNumberInputLayout);
    }

    // keyCode is an ASCII character: digits, 'B'/'b' deletes, '.' adds the decimal point, 'D'/'d' adds "00"
    public void onKeyPressed(int keyCode, PayNumberInputLayout payNumberInputLayout) {
        if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), payNumberInputLayout}, this, changeQuickRedirect, false, "eddd1b90a8a7b96a26e3521c931e3f64", new Class[]{Integer.TYPE, PayNumberInputLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), payNumberInputLayout}, this, changeQuickRedirect, false, "eddd1b90a8a7b96a26e3521c931e3f64", new Class[]{Integer.TYPE, PayNumberInputLayout.class}, Void.TYPE);
        } else if (keyCode < 48 || keyCode > 57) {
            if (keyCode != 66 && keyCode != 98) {
                if (keyCode == 46) {
                    if (!hasDecimal) {
                        // With a pending clear, a preloaded "12" followed by '.' becomes "12."
                        // rather than starting over.
                        clearIfNeeded(false);
                        appendDecimalPoint(payNumberInputLayout);
                    } else {
                        // A second point is dropped without consuming the pending clear.
                        return;
                    }
                }
                // After a point is added, control also reaches this test; 46 matches none of the
                // letters below, so it ends at the plain return.
                if (!(keyCode == 72 || keyCode == 104)) {
                    if (keyCode == 79 || keyCode == 111) {
                        notifyAmountChanged(payNumberInputLayout);
                    }
                    if (keyCode == 68 || keyCode == 100) {
                        // On "0" both zeros are ignored by inputChar; on "1234" only one fits,
                        // giving "12340"; on "1." it gives "1.00".
                        clearIfNeeded(true);
                        inputChar('0', payNumberInputLayout);
                        inputChar('0', payNumberInputLayout);
                        return;
                    }
                    return;
                }
                onClear(payNumberInputLayout);
                return;
            }
            clearIfNeeded(false);
            deleteLast(payNumberInputLayout);
        } else {
            // The first digit after a preload empties the buffer, so a preloaded "12.5" followed
            // by '3' shows "3".
            clearIfNeeded(true);
            inputChar((char) keyCode, payNumberInputLayout);
        }
    }

    /**
     * Returns whether c was appended. A second point is always refused; otherwise a point is
     * accepted even at five characters. Digits before a point stop at 5 characters, and digits
     * after it stop at two. Example: "12345" takes '.', '6', '7' to reach "12345.67", and a
     * further '8' is refused.
     */
    private boolean appendChar(char c) {
        if (PatchProxy.isSupport(new Object[]{new Character(c)}, this, changeQuickRedirect, false, "5ff45be778936f9f27b48e141633be33", new Class[]{Character.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Character(c)}, this, changeQuickRedirect, false, "5ff45be778936f9f27b48e141633be33", new Class[]{Character.TYPE}, Boolean.TYPE)).booleanValue();
        }
        if ((hasDecimal || c == '.' || buffer.length() < getMaxLength()) && !(hasDecimal && c == '.')) {
            if (c == '.') {
                // Set before the length check so getMaxLength below already returns 8; otherwise
                // "12345" (length 5) could not take its point.
                hasDecimal = true;
            }
            if (buffer.length() < getMaxLength()) {
                if (!hasDecimal || c == '.') {
                    buffer.append(c);
                    return true;
                }
                if (decimalDigitsEntered < maxDecimalDigits) {
                    decimalDigitsEntered++;
                    buffer.append(c);
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public void appendDecimalPoint(PayNumberInputLayout payNumberInputLayout) {
        if (PatchProxy.isSupport(new Object[]{payNumberInputLayout}, this, changeQuickRedirect, false, "0de0d7cecda8f3f27eacbbe272d1697b", new Class[]{PayNumberInputLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payNumberInputLayout}, this, changeQuickRedirect, false, "0de0d7cecda8f3f27eacbbe272d1697b", new Class[]{PayNumberInputLayout.class}, Void.TYPE);
        } else if (appendChar('.')) {
            refreshDisplay(payNumberInputLayout);
        }
    }

    private boolean isZeroValue() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c9cb15c42c4b810e1f31869a8c27d6d5", new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c9cb15c42c4b810e1f31869a8c27d6d5", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return !endsWithChar('.') && ((buffer.length() == 1 && buffer.charAt(0) == '0') || NumberUtils.toDoubleOr(buffer.toString(), -1.0d) == 0.0d);
    }

    private boolean endsWithChar(char c) {
        if (PatchProxy.isSupport(new Object[]{new Character(c)}, this, changeQuickRedirect, false, "9ed002b30c96e39ffde2166447da2b84", new Class[]{Character.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Character(c)}, this, changeQuickRedirect, false, "9ed002b30c96e39ffde2166447da2b84", new Class[]{Character.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // The length check keeps charAt away from index -1 on an empty buffer.
        return buffer.length() > 0 && buffer.charAt(buffer.length() - 1) == c;
    }

    /**
     * A zero value without a point is replaced rather than extended: '0' on "0" is ignored, and
     * '7' on "0" gives "7", not "07". Once a point is present the leading zero stays, so "0." plus
     * '5' gives "0.5".
     */
    public void inputChar(char c, PayNumberInputLayout payNumberInputLayout) {
        if (PatchProxy.isSupport(new Object[]{new Character(c), payNumberInputLayout}, this, changeQuickRedirect, false, "c16f95b65228c2e50bcc1e322a80f161", new Class[]{Character.TYPE, PayNumberInputLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Character(c), payNumberInputLayout}, this, changeQuickRedirect, false, "c16f95b65228c2e50bcc1e322a80f161", new Class[]{Character.TYPE, PayNumberInputLayout.class}, Void.TYPE);
            return;
        }
        if (!hasDecimal && isZeroValue()) {
            if (c != '0') {
                buffer.delete(0, buffer.length());
            } else {
                return;
            }
        }
        if (appendChar(c)) {
            refreshDisplay(payNumberInputLayout);
        }
    }

    /**
     * From "12.5" the digit goes first (count 1 to 0), then the point (hasDecimal false), then
     * "12" to "1" to "0". A zero value with no point, such as "0", is left alone, while "0.00" can
     * still be deleted.
     */
    public void deleteLast(PayNumberInputLayout payNumberInputLayout) {
        if (PatchProxy.isSupport(new Object[]{payNumberInputLayout}, this, changeQuickRedirect, false, "c29202fc70866a1ede8002e375830c91", new Class[]{PayNumberInputLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payNumberInputLayout}, this, changeQuickRedirect, false, "c29202fc70866a1ede8002e375830c91", new Class[]{PayNumberInputLayout.class}, Void.TYPE);
        } else if (hasDecimal || !isZeroValue()) {
            if (hasDecimal) {
                if (decimalDigitsEntered > 0) {
                    decimalDigitsEntered--;
                } else {
                    hasDecimal = false;
                }
            }
            buffer.deleteCharAt(buffer.length() - 1);
            if (buffer.length() == 0) {
                buffer.append("0");
            }
            refreshDisplay(payNumberInputLayout);
        }
    }

    /**
     * Sends the text, then the cents from getCents together with the text, then whether commit is
     * enabled.
     */
    private void refreshDisplay(PayNumberInputLayout payNumberInputLayout) {
        if (PatchProxy.isSupport(new Object[]{payNumberInputLayout}, this, changeQuickRedirect, false, "360acb52959eadcb1155558b669a3b1a", new Class[]{PayNumberInputLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payNumberInputLayout}, this, changeQuickRedirect, false, "360acb52959eadcb1155558b669a3b1a", new Class[]{PayNumberInputLayout.class}, Void.TYPE);
            return;
        }
        String text = buffer.toString();
        payNumberInputLayout.setResultPriceTextView(text);
        payNumberInputLayout.setSelection(getCents(), text);
        payNumberInputLayout.setCommitViewEnable(canCommit());
    }

    private boolean canCommit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "78a93edb84e9ace31f8a38599a67ba43", new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "78a93edb84e9ace31f8a38599a67ba43", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Commit stays off for zero values such as "0" or "0.00" and for text ending in a point
        // such as "12.", even though getCents reads that as 1200.
        return (isZeroValue() || endsWithChar('.')) ? false : true;
    }

    /**
     * Reached from the 'H'/'h' key; forwards to the layout's notifyCommit and leaves the buffer
     * unchanged.
     */
    public void onClear(PayNumberInputLayout payNumberInputLayout) {
        if (PatchProxy.isSupport(new Object[]{payNumberInputLayout}, this, changeQuickRedirect, false, "fa668498b7f036806291305b8be4e054", new Class[]{PayNumberInputLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payNumberInputLayout}, this, changeQuickRedirect, false, "fa668498b7f036806291305b8be4e054", new Class[]{PayNumberInputLayout.class}, Void.TYPE);
        } else {
            payNumberInputLayout.notifyCommit();
        }
    }

    /**
     * Reached from the 'O'/'o' key; passes getCents to notifyKey without changing the buffer.
     */
    public void notifyAmountChanged(PayNumberInputLayout payNumberInputLayout) {
        if (PatchProxy.isSupport(new Object[]{payNumberInputLayout}, this, changeQuickRedirect, false, "9aed1f80cf7157f4d34c10bb97fd5f62", new Class[]{PayNumberInputLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payNumberInputLayout}, this, changeQuickRedirect, false, "9aed1f80cf7157f4d34c10bb97fd5f62", new Class[]{PayNumberInputLayout.class}, Void.TYPE);
        } else {
            payNumberInputLayout.notifyKey(getCents());
        }
    }

    public final String getText() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d61738f05c5449b0f876d798a6174921", new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d61738f05c5449b0f876d798a6174921", new Class[0], String.class) : buffer.toString();
    }

    /**
     * Converts the text to an integer count of hundredths: zero values give 0, and text without a
     * point is multiplied by 100, so "125" gives 12500.
     */
    public final int getCents() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1c9280c506b73efc5e16c17c380b7447", new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1c9280c506b73efc5e16c17c380b7447", new Class[0], Integer.TYPE)).intValue();
        }
        if (isZeroValue()) {
            return 0;
        }
        if (!hasDecimal) {
            return NumberUtils.toInt(buffer.toString()) * 100;
        }
        // Splits at the point into whole and fractional characters, then right-pads the fraction
        // to two digits: "12.5" gives 12 * 100 + 50 = 1250, "12." gives 1200 and "0.05" gives 5.
        StringBuilder yuan = new StringBuilder();
        StringBuilder fen = new StringBuilder();
        boolean isDecimalPart = false;
        for (int i = 0; i < buffer.length(); i++) {
            char c = buffer.charAt(i);
            if (c == '.') {
                isDecimalPart = true;
            } else if (!isDecimalPart) {
                yuan.append(c);
            } else {
                fen.append(c);
            }
        }
        while (fen.length() < 2) {
            fen.append("0");
        }
        return (NumberUtils.toInt(yuan.toString()) * 100) + NumberUtils.toInt(fen.toString());
    }

    /**
     * 5 without a point, 8 once one is present.
     */
    private int getMaxLength() {
        return hasDecimal ? maxLengthWithDecimal : intDigitLimit;
    }

    /**
     * Acts once per armed clear and only when enabled: it drops clearOnNextInput, and only digit
     * input (forDigit true) also empties the buffer, so a point or delete edits the preloaded text
     * instead.
     */
    private void clearIfNeeded(boolean forDigit) {
        if (PatchProxy.isSupport(new Object[]{new Byte(forDigit ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "c5fbed4294aaa694bfa20b05f7b517e8", new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(forDigit ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "c5fbed4294aaa694bfa20b05f7b517e8", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (enabled && clearOnNextInput) {
            clearOnNextInput = false;
            if (forDigit) {
                clearBuffer();
            }
        }
    }
}
