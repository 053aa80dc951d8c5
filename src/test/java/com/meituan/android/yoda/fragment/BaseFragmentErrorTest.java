package com.meituan.android.yoda.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.meituan.android.yoda.interfaces.DescriptionCallback;
import com.meituan.android.yoda.retrofit.Error;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseFragmentErrorTest {

    private Error ended;

    private Error error(int code) {
        Error e = new Error();
        e.code = code;
        e.message = "m";
        return e;
    }

    @Test
    public void knownCodeEndsTheFlowOtherCodesLetTheStepRetry() {
        DescriptionFragment fragment = new DescriptionFragment();
        fragment.callback = new DescriptionCallback() {
            public void onStart(String r, int s, Bundle a) { }
            public void onNextMethod(String r, int n, Bundle a) { }
            public void handleResponseCode(String r, String c) { }
            public void handleCancel(String r) { }
            public void handleError(String r, Error e) { ended = e; }
        };
        Error other = error(121020);
        assertFalse(fragment.handleError("rc", other, true));
        assertSame(null, ended);
        Error known = error(121001);
        assertTrue(fragment.handleError("rc", known, false));
        assertSame(known, ended);
    }
}
