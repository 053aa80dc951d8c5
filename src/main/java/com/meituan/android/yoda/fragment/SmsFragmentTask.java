package com.meituan.android.yoda.fragment;

/**
 * Sends the typed SMS code on its own once the input has stayed complete for a moment: it holds
 * the code seen when it was posted and submits only if the input still shows that code.
 */
public final class SmsFragmentTask {

    private final SmsFragment fragment;
    private final String code;

    SmsFragmentTask(SmsFragment fragment, String code) {
        this.fragment = fragment;
        this.code = code;
    }

    public void execute() {
        if (code != null && code.equals(fragment.getCode())) {
            fragment.submitCode();
        }
    }
}
