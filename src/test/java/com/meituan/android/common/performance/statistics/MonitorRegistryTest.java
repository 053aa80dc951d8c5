package com.meituan.android.common.performance.statistics;

import com.google.gson.Gson;
import com.meituan.android.common.performance.common.CommonConfig;

import java.lang.reflect.Method;

import org.junit.Test;

public class MonitorRegistryTest {

    /** With CPU and memory monitoring off, a second refresh finds those monitors gone and does nothing. */
    @Test
    public void refreshAgainWithMonitorsOff() throws Exception {
        Method update = CommonConfig.class.getDeclaredMethod("update", CommonConfig.ConfigResponse.class);
        update.setAccessible(true);
        update.invoke(CommonConfig.getInstance(), new Gson().fromJson("{\"cpu\":false,\"memory\":false}", CommonConfig.ConfigResponse.class));
        MonitorRegistry registry = new MonitorRegistry();
        registry.refresh();
        registry.refresh();
    }
}
