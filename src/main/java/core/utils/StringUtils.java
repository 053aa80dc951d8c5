/*
 * Null-tolerant string helpers that treat null and empty alike, plus a truncation that counts GBK
 * bytes.
 */
package core.utils;

import java.io.UnsupportedEncodingException;

public class StringUtils {

	public static String empty() {
		return "";
	}

	public static String trimToEmpty(String s) {
		if (isEmpty(s)) {
			s = empty();
		} else {
			s = s.trim();
			if (isEmpty(s)) {
				s = empty();
			}
		}
		return s;
	}

	public static boolean equalsOrBothEmpty(CharSequence lhs, CharSequence rhs) {
		// Null and empty count as equal to each other; otherwise lhs.equals(rhs) decides.
		return (isEmpty(lhs)) ? isEmpty(rhs) : lhs.equals(rhs);
	}

	public static boolean startsWith(String lhs, String rhs) {
		return (isEmpty(lhs) || isEmpty(rhs)) ? false : lhs.startsWith(rhs);
	}

	public static boolean contains(String lhs, String rhs) {
		return (isEmpty(lhs) || isEmpty(rhs)) ? false : lhs.contains(rhs);
	}

	public static boolean isEmpty(CharSequence cs) {
		return (cs == null) || (cs.length() == 0);
	}

	public static int length(CharSequence cs) {
		return (isEmpty(cs)) ? 0 : cs.length();
	}

	public static boolean isDigits(String s) {
		// Whitespace around is ignored, so " 42 " passes; null or blank fails before the regex.
		if (s == null || s.trim().equals("")) {
			return false;
		} else {
			return s.trim().matches("^[0-9]*$");
		}
	}

	public static StringBuilder appendIfNotEmpty(StringBuilder sb, CharSequence seq) {
		if (!isEmpty(seq)) sb.append(seq);
		return sb;
	}

	// Truncates so that the GBK-encoded result is at most len bytes long.
	public static String truncateGbk(String orignal, int len, boolean withEllipsis) {
		String truncated = "";
		if (orignal == null) {
			return truncated;
		}
		try {
			// Starts from at most len characters, then drops one character at a time until the GBK
			// bytes fit: len 4 and "ab中文" is 6 bytes, then "ab中" is 4.
			truncated = orignal.substring(0, (orignal.length() < len) ? orignal.length() : len);
			int substringLength = truncated.getBytes("GBK").length;
			int end = len;
			while (substringLength > len) {
				end--;
				truncated = orignal.substring(0, (end > orignal.length()) ? orignal.length() : end);
				substringLength = truncated.getBytes("GBK").length;
			}
			// A shorter prefix compares below the original, so the ellipsis marks a cut and is not
			// counted in len.
			if (withEllipsis && orignal.compareTo(truncated) > 0) {
				truncated += "...";
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			truncated = "";
		}
		return truncated;
	}
}
