package com.meituan.android.common.babel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.meituan.android.common.horn.HornClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BabelRulesTest {

    /** The remote "babel" rules decide per tag: toggled off, fixed answer, or a count sample rate. */
    @Test
    public void samplingRulesFromRemoteConfig() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("horn_config", Context.MODE_PRIVATE).edit().putString("babel",
                "{\"off\":{\"direct\":{\"toggle\":false}},"
                        + "\"fixed\":{\"direct\":{\"toggle\":true,\"samplerate_type\":0,\"user_samplerate\":true}},"
                        + "\"none\":{\"direct\":{\"toggle\":true,\"samplerate_type\":1,\"count_samplerate\":-1}}}").commit();
        HornClient.init(app);
        SamplingController controller = new SamplingController(app);
        assertFalse(controller.isTagAllowed("off"));
        assertTrue(controller.isTagAllowed("fixed"));
        assertFalse(controller.isTagAllowed("none"));
        assertTrue(controller.isTagAllowed("unconfigured"));
    }
}
