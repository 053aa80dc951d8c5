package com.meituan.android.yoda;

import android.app.Application;

import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.config.ResultCodes;
import com.meituan.android.yoda.data.VerifyData;
import com.meituan.android.yoda.data.VerifyDataStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YodaVerifyRulesTest {

    private static VerifyData store(String requestCode, String key, Object value) {
        YodaResult result = new YodaResult();
        result.status = 1;
        result.data = new HashMap<>();
        result.data.put(key, value);
        VerifyData verify = new VerifyData();
        verify.result = result;
        VerifyDataStore.put(requestCode, verify);
        return verify;
    }

    @After
    public void tearDown() {
        VerifyDataStore.clear();
    }

    /** The reply's method lists are read when stored; a list with an unknown method is dropped. */
    @Test
    public void storedReplyKeepsOnlySupportedMethodLists() {
        VerifyData verify = store("r1", "type", "4,71|4,98765|1");
        assertEquals(Arrays.asList(Arrays.asList(4, 71), Collections.singletonList(1)), verify.types);
    }

    /** Second-list error codes count as known unless the session's category is GROUP. */
    @Test
    public void groupSessionMakesSecondListCodesUnknown() {
        assertFalse(ResultCodes.isKnownErrorCode(121009, "none"));
        store("plain", "other", "x");
        assertTrue(ResultCodes.isKnownErrorCode(121009, "plain"));
        store("group", "category", "GROUP");
        assertFalse(ResultCodes.isKnownErrorCode(121009, "group"));
        assertTrue(ResultCodes.isKnownErrorCode(121001, "group"));
    }
}
