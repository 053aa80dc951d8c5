/*
 * Adds each picture's size to a running byte total, and for each picture larger than 1 MiB with a
 * non-empty URL sends its own "large_picture" log. record may run on any thread, but the total is
 * updated only by a Handler on the main looper, so getTraffic reflects a size only after the main
 * thread has handled its message. report2 builds a Log tagged with URL, size, page and recent
 * activities and sends it through a BabelReporter whose EnvTracker supplies token and device id
 * from the environment.
 */
package com.meituan.android.common.performance.statistics.traffic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.common.babel.BabelReporter;
import com.meituan.android.common.babel.EnvTracker;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.common.performance.PerformanceManager;
import com.meituan.android.common.performance.serialize.DefaultEnvironment;
import com.meituan.android.common.performance.utils.ActivityTracker;

import java.util.HashMap;
import java.util.Map;

public class LargePictureReporter {

    /**
     * 1,048,576 bytes; the check is strict, so a picture of exactly this size is not reported.
     */
    private static final int LARGE_PICTURE_THRESHOLD = 1024 * 1024;
    private long traffic;
    private static volatile LargePictureReporter instance;

    LargePictureReporter(){}

    public static LargePictureReporter getInstance(){
        if(instance == null){
            synchronized (LargePictureReporter.class){
                if(instance == null){
                    instance = new LargePictureReporter();
                }
            }
        }
        return instance;
    }

    /**
     * Bound to the main looper, so every change to traffic happens on one thread; each message
     * carries a picture size in its what field.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            // Sizes are summed as int values into a long total.
            traffic += msg.what;
        }
    };

    public void record(String picUrl, int picSize, String pageName) {
        if (picSize > LARGE_PICTURE_THRESHOLD && !TextUtils.isEmpty(picUrl)) {
            report2(picUrl, picSize, pageName);
        }
        if (handler != null) {
            // Every picture, large or not, is added to the running total after any report.
            Message message = new Message();
            message.what = picSize;
            handler.sendMessage(message);
        }
    }

    /**
     * May not yet include sizes whose messages are still waiting in the main-thread queue.
     */
    public long getTraffic() {
        return traffic;
    }

    private void report2(final String picUrl, final int picSize, final String pageName) {
        final Context context = PerformanceManager.getContext();
        final DefaultEnvironment environment = PerformanceManager.getEnvironment();
        // Without a context or environment from PerformanceManager the large-picture report is
        // dropped; the size is still counted in record.
        if (context == null || environment == null) {
            return;
        }

        Log.Builder builder = new Log.Builder(null);
        builder.type("large_picture");
        builder.timestamp(System.currentTimeMillis());
        Map<String, Object> optionalMap = new HashMap<>();
        optionalMap.put("url", picUrl);
        optionalMap.put("traffic", picSize);

        // The page tag prefers the name the caller passed, then the current activity name, and is
        // left out when both are empty.
        if (!TextUtils.isEmpty(pageName)) {
            optionalMap.put("page", pageName);
        } else if (!TextUtils.isEmpty(ActivityTracker.currentActivityName)) {
            optionalMap.put("page", ActivityTracker.currentActivityName);
        }
        optionalMap.put("c_activity_name", ActivityTracker.getRecentActivities());

        builder.tags(optionalMap);

        // A new BabelReporter is built for each large picture.
        BabelReporter.Builder builder2 = new BabelReporter.Builder(context);
        builder2.envTracker(new EnvTracker() {
            @NonNull
            @Override
            public String getToken() {
                return environment.getToken();
            }

            @Override
            public String getUuid() {
                return environment.getDeviceId();
            }


        });
        BabelReporter reporter = builder2.build();
        reporter.report(builder.build(), null);
    }
}
