/*
 * Small helpers for hiding and showing the soft keyboard, checking that a LoadingView's activity
 * is still alive, spotting empty input among several values, and asserting the main thread.
 */
package com.meituan.epassport.core.extra;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.meituan.epassport.core.basis.LoadingView;

/**
 * 软键盘工具类
 */
public class SoftInputUtils {

	/**
	 * 强制隐藏输入法键盘
	 */
	public static void hideSoftInput(Activity context, EditText editText) {
		if (context != null) {
			Object object = context.getSystemService(Context.INPUT_METHOD_SERVICE);
			final InputMethodManager imm = (InputMethodManager) object;

			// With a field, the field's token is used with no flags, so a forced keyboard is hidden too.
			// Without a field, the decor view's token is used with no flags.
			if (editText != null) {
				imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
			} else if (imm != null) {
				imm.hideSoftInputFromWindow(context.getWindow().getDecorView()
						.getWindowToken(), 0);
			}
		}
	}

	public static void showSoftInput(final Context context, final EditText editText) {
		if (editText != null && context != null) {
			Object object = context.getSystemService(Context.INPUT_METHOD_SERVICE);
			final InputMethodManager imm = (InputMethodManager) object;
			try {
				// SHOW_FORCED keeps the keyboard up until it is explicitly hidden, and any failure
				// to show it is swallowed.
				imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
			} catch (Exception ignore) {
			}
		}
	}

	/**
	 * True only for a non-null view whose activity exists and is not finishing.
	 */
	public static boolean isFragmentAlive(LoadingView<?> fragment) {
		return fragment != null
				&& fragment.getActivity() != null
				&& !fragment.getActivity().isFinishing();
	}

	/**
	 * A null or zero-length entry counts as empty; no arguments returns false.
	 */
	public static boolean hasEmptyString(CharSequence ...strs) {
		for (CharSequence s : strs) {
			if (TextUtils.isEmpty(s)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Same rule as hasEmptyString.
	 */
	public static boolean hasEmptyText(CharSequence ...strs) {
		for (CharSequence s : strs) {
			if (TextUtils.isEmpty(s)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 检查当前是否在主线程
	 */
	public static void checkMainThread() {
		// Compares loopers, so a background thread with its own looper still fails; the message
		// names the calling thread.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			throw new IllegalStateException("the login method must be invoked in main thread. the current thread is " + Thread.currentThread().getName());
		}
	}
}
