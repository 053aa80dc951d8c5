/*
 * Converts strings to numbers with zero or a given fallback, formats amounts stored in hundredths
 * as currency text, and multiplies and divides through BigDecimal built from decimal strings. The
 * division helpers return a maximum value instead of throwing when the divisor is zero. The
 * formatMoney overloads share one StringBuffer per thread, which getThreadBuffer clears before
 * each use.
 */
package core.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.FieldPosition;

public class NumberUtils {

	private static final FieldPosition fieldPosition = new FieldPosition(0);
	private static ThreadLocal<StringBuffer> buffers = new ThreadLocal<StringBuffer>();

	public static boolean isPositive(String d) {
		// A null or non-numeric string parses as 0 and so is not positive.
		return toDouble(d) > 0;
	}

	public static boolean isZero(int i) {
		return i == 0;
	}

	public static boolean isNearZero(double d) {
		// True for any magnitude under 1, so 0.5 and -0.99 pass and 1 does not.
		return Math.abs(d) < 1;
	}

	public static double toDouble(String str) {
		return toDoubleOr(str, 0d);
	}

	public static double toDoubleOr(String str, double or) {
		if (str != null) {
			try {
				return Double.parseDouble(str);
			} catch (NumberFormatException ignored) {
			}
		}
		return or;
	}

	public static int toInt(String str) {
		int i = 0;
		if (str != null) {
			try {
				// Any parse failure, such as "12.5" or a value beyond int range, leaves 0.
				i = Integer.parseInt(str);
			} catch (NumberFormatException ignored) {
			}
		}
		return i;
	}

	public static long toLong(String str) {
		long l = 0L;
		if (str != null) {
			try {
				l = Long.parseLong(str);
			} catch (NumberFormatException ignored) {
			}
		}
		return l;
	}

	public static String formatDecimal(double d) {
		// Keeps up to two fraction digits and drops trailing zeros, so 2.0 gives "2" and 1.5 gives
		// "1.5". The decimal separator follows the default locale.
		return new DecimalFormat("#.##").format(d);
	}

	public enum MONEY_UNIT {
		/**
		 * formatMoney puts this char in front of the amount.
		 */
		RMB('￥'), USD('$');

		public char unit;

		MONEY_UNIT(char unit) {
			this.unit = unit;
		}
	}

	public static String formatMoney(int m) {
		return formatMoney(m, MONEY_UNIT.RMB, (String[]) null);
	}

	public static String formatMoney(long m) {
		return formatMoney(m, MONEY_UNIT.RMB, (String[]) null);
	}

	public static String formatPlain(int m) {
		return formatMoney(m, null, (String[]) null);
	}

	public static String formatMoney(int m, String... sufixStrs) {
		return formatMoney(m, MONEY_UNIT.RMB, sufixStrs);
	}

	/**
	 * m is in hundredths: 1250 gives "￥12.5" and 1200 gives "￥12", because the exact quotient
	 * keeps only the digits it needs. Null or empty suffixes are skipped.
	 */
	public static String formatMoney(int m, MONEY_UNIT unit, String... sufixStrs) {
		StringBuffer res = getThreadBuffer();
		if (unit != null)
			res.append(unit.unit);
		res.append(toBigDecimal(m).divide(new BigDecimal(100)));
		if (!CollectionUtils.isEmpty(sufixStrs))
			for (String sufixStr : sufixStrs) {
				if (!StringUtils.isEmpty((CharSequence) sufixStr))
					res.append(sufixStr);
			}
		return res.toString();
	}

	/**
	 * Works like the int version. Division by 100 always terminates, so the exact divide never
	 * throws.
	 */
	public static String formatMoney(long m, MONEY_UNIT unit, String... sufixStrs) {
		StringBuffer res = getThreadBuffer();
		if (unit != null)
			res.append(unit.unit);
		res.append(toBigDecimal(m).divide(toBigDecimal(100)).toString());
		if (!CollectionUtils.isEmpty(sufixStrs))
			for (String sufixStr : sufixStrs) {
				if (!StringUtils.isEmpty((CharSequence) sufixStr))
					res.append(sufixStr);
			}
		return res.toString();
	}

	private static StringBuffer getThreadBuffer() {
		// A buffer is created once per thread and emptied on later calls. Callers get a String
		// copy, so reusing the buffer does not change earlier results.
		StringBuffer buffer = buffers.get();
		if (buffer == null) {
			buffer = new StringBuffer();
			buffers.set(buffer);
		} else {
			buffer.delete(0, buffer.length());
		}
		return buffer;
	}

	public static boolean isNotMultipleOf10(int num) {
		// Java's % keeps the sign, so -20 counts as a multiple and -15 does not.
		return num % 10 != 0;
	}

	public static boolean isNotMultipleOf100(int num) {
		return num % 100 != 0;
	}

	public static boolean isNotMultipleOf1000(int num) {
		return num % 1000 != 0;
	}

	public static int orDefault(Integer num, int defaultValue) {
		return num != null ? num : defaultValue;
	}

	public static long orDefault(Long num, long defaultValue) {
		return num != null ? num : defaultValue;
	}

	public static float orDefault(Float num, float defaultValue) {
		return num != null ? num : defaultValue;
	}

	public static double orDefault(Double num, double defaultValue) {
		return num != null ? num : defaultValue;
	}

	public static double orDefault(Integer num, double defaultValue) {
		return num != null ? num : defaultValue;
	}

	public static BigDecimal toBigDecimal(double num) {
		// Double.toString gives the shortest decimal form, so 0.1 becomes exactly 0.1 rather than
		// its binary expansion.
		return new BigDecimal(Double.toString(num));
	}

	public static BigDecimal toBigDecimal(int num) {
		return new BigDecimal(Integer.toString(num));
	}

	public static BigDecimal toBigDecimal(long num) {
		return new BigDecimal(Long.toString(num));
	}

	public static double multiplyScale(double num1, double num2, int scale) {
		// Rounds half up to the given scale, so 1.25 times 1 at scale 1 gives 1.3.
		return multiply(num1, num2).setScale(scale, RoundingMode.HALF_UP).doubleValue();
	}

	public static int multiplyToInt(double num1, double num2) {
		// intValue truncates toward zero: 2.5 times 1.5 is 3.75, which gives 3.
		return multiply(num1, num2).intValue();
	}

	public static BigDecimal multiply(double num1, double num2) {
		return new BigDecimal(Double.toString(num1)).multiply(new BigDecimal(Double.toString(num2)));
	}

	public static double multiplyScale(double num1, int num2, int scale) {
		return multiply(num1, num2).setScale(scale, RoundingMode.HALF_UP).doubleValue();
	}

	public static int multiplyToInt(double num1, int num2) {
		// Unlike the double-double version, this rounds half up, so 1.25 times 3 is 3.75, which
		// gives 4.
		return multiply(num1, num2).setScale(0, RoundingMode.HALF_UP).intValue();
	}

	public static BigDecimal multiply(double num1, int num2) {
		return new BigDecimal(Double.toString(num1)).multiply(new BigDecimal(Integer.toString(num2)));
	}

	public static BigDecimal multiplyToInt(int num1, int num2) {
		// Returns the exact product as a BigDecimal, so factors whose product exceeds int range do
		// not overflow.
		return new BigDecimal(Integer.toString(num1)).multiply(new BigDecimal(Integer.toString(num2)));
	}


	public static BigDecimal divideSafe(int num1, int num2) {
		BigDecimal bigNum1 = new BigDecimal(Integer.toString(num1));
		BigDecimal bigNum2 = new BigDecimal(Integer.toString(num2));
		try {
			// ROUND_HALF_UP is the rounding mode, not a scale. The quotient keeps num1's
			// scale of 0, so 7/2 gives 4. A zero divisor throws, and the result falls back to
			// Long.MAX_VALUE.
			return bigNum1.divide(bigNum2, BigDecimal.ROUND_HALF_UP);
		} catch (Exception ignored) {
		}
		return new BigDecimal(Long.MAX_VALUE);
	}

	public static double divideScale(int num1, int num2, int scale) {
		BigDecimal bigNum1 = new BigDecimal(Integer.toString(num1));
		BigDecimal bigNum2 = new BigDecimal(Integer.toString(num2));
		try {
			// The quotient is rounded half up to the requested scale. A zero divisor
			// yields Double.MAX_VALUE.
			return bigNum1.divide(bigNum2, scale, RoundingMode.HALF_UP).doubleValue();
		} catch (Exception ignored) {
		}
		return Double.MAX_VALUE;
	}

	public static BigDecimal divideSafe(long num1, long num2) {
		BigDecimal bigNum1 = new BigDecimal(Long.toString(num1));
		BigDecimal bigNum2 = new BigDecimal(Long.toString(num2));
		try {
			// The quotient keeps scale 0 and rounds half away from zero, so -7 / 2 gives -4.
			return bigNum1.divide(bigNum2, BigDecimal.ROUND_HALF_UP);
		} catch (Exception ignored) {
		}
		return new BigDecimal(Long.MAX_VALUE);
	}

	public static BigDecimal divideSafe(double num1, int num2) {
		BigDecimal bigNum1 = new BigDecimal(Double.toString(num1));
		BigDecimal bigNum2 = new BigDecimal(Integer.toString(num2));
		try {
			// Keeps num1's scale, so a weight of 1.5 over 1 gives 1.5; a zero divisor gives
			// Long.MAX_VALUE, as in the int version.
			return bigNum1.divide(bigNum2, BigDecimal.ROUND_HALF_UP);
		} catch (Exception ignored) {
		}
		return new BigDecimal(Long.MAX_VALUE);
	}

	public static double divideScale(long num1, long num2, int scale) {
		BigDecimal bigNum1 = new BigDecimal(Long.toString(num1));
		BigDecimal bigNum2 = new BigDecimal(Long.toString(num2));
		try {
			// 1 / 3 at scale 2 gives 0.33, and a zero divisor yields Double.MAX_VALUE.
			return bigNum1.divide(bigNum2, scale, RoundingMode.HALF_UP).doubleValue();
		} catch (Exception ignored) {
		}
		return Double.MAX_VALUE;
	}

}
