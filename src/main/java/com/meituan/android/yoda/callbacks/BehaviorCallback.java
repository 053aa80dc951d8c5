/*
 * Submits behavioral verification data and builds the trajectory JSON it carries. sendRequest
 * posts the stored behavior string with type id 71 and the token, then maps the reply onto the
 * DescriptionCallback. A usable next method id wins, then a response code, and an empty code is
 * sent when neither is present. TrajectoryBuilder gathers environment fields and per-stroke point
 * arrays through chained calls, and toJson serializes the current state.
 */
package com.meituan.android.yoda.callbacks;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.interfaces.DescriptionCallback;
import com.meituan.android.yoda.interfaces.ResponseCallback;
import com.meituan.android.yoda.network.ImageDownloader;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.YodaConstants;
import com.meituan.android.yoda.util.YodaUtils;

import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.json.JSONObject;

public final class BehaviorCallback extends BaseCallback {

    private static final String TAG = BehaviorCallback.class.getSimpleName();

    /**
     * 行为数据
     */
    private String behaviorCode;

    private String token;

    /**
     * 这里必须是非null的
     */
    public BehaviorCallback(FragmentActivity activity, DescriptionCallback callback, String behaviorCode, String token) {
        super(activity);
        this.callback = callback;
        this.behaviorCode = behaviorCode;
        this.token = token;
    }

    @Override
    public void sendRequest(final String requestCode) {
        Map<String, String> extra = new HashMap<>();
        // The behavior string travels in the extra map under the key behavior. A null value is
        // stored as null, since HashMap allows it.
        extra.put("behavior", behaviorCode);
        // Sends type id 71, which SmsCallback and VerifyCallback also route to ActionFactory.
        ImageDownloader.getInstance().sendVerifyRequest(TAG, 71, token, requestCode, "0", extra, new ResponseCallback<YodaResult>() {
            @Override
            public void onSuccess(String requestCode, @NonNull YodaResult data) {
                if (data.data != null) {
                    // nextVerifyMethodId takes priority over response_code. For example, a value
                    // of "5" becomes onNextMethod(requestCode, 5, null). A value that parses to
                    // YodaConstants.INT_ERROR_SENTINEL is treated as absent, and the code falls
                    // through to response_code.
                    Object next = data.data.get("nextVerifyMethodId");
                    if (next != null) {
                        int nextId = YodaUtils.parseInt(next.toString(), YodaConstants.INT_ERROR_SENTINEL);

                        if (nextId != YodaConstants.INT_ERROR_SENTINEL) {
                            callback.onNextMethod(requestCode, nextId, null);
                            return;
                        }
                    }

                    Object responseCode = data.data.get("response_code");
                    if (responseCode != null) {
                        callback.handleResponseCode(requestCode, responseCode.toString());
                        return;
                    }
                }

                // Reached when data is null or when neither key gives a usable value. The caller
                // then receives an empty response code, not an error.
                callback.handleResponseCode(requestCode, "");
            }

            @Override
            public void onError(String requestCode, @NonNull Error error) {
                callback.handleError(requestCode, error);
            }
        });
    }

    /**
     * 构建行为验证的轨迹json
     */
    public static class TrajectoryBuilder {
        private Map<String, Object> env;

        /**
         * Holds one map per non-empty stroke. The array is sized to the whole queue, so the slots
         * left by skipped empty strokes stay null at the end.
         */
        private HashMap<String, Object>[] trajectory;

        private Map<String, Object> root;

        /**
         * Index of the next free slot in trajectory, advanced once per stored stroke.
         */
        private int index;

        public TrajectoryBuilder() {
            env = new HashMap<>();
            root = new HashMap<>();
            index = 0;
        }

        public TrajectoryBuilder addZone(float screen_w, float screen_h) {
            float[] arr = {screen_w, screen_h};
            env.put("zone", arr);

            return this;
        }

        public TrajectoryBuilder addClient(float client_w, float client_h) {
            float[] arr = {client_w, client_h};
            env.put("client", arr);

            return this;
        }

        public TrajectoryBuilder addTimestamp(long startTime, long endTime) {
            long[] arr = {startTime, endTime};
            env.put("Timestamp", arr);

            return this;
        }

        public TrajectoryBuilder addCount(int count) {
            env.put("count", count);

            return this;
        }

        public TrajectoryBuilder addTimeout(int timeout) {
            env.put("timeout", timeout);

            return this;
        }

        /**
         * 每个轨迹点取4维数值，精确到三位小数
         */
        public TrajectoryBuilder addTrajectory(Queue<List<float[]>> raw_trajectory) {
            // Null or empty input leaves trajectory untouched, so toJson writes whatever it held
            // before, which is null on a fresh builder.
            if (raw_trajectory == null || raw_trajectory.size() == 0) {
                return this;
            }

            int pair[];
            float n_raw_trajectory[][];

            trajectory = new HashMap[raw_trajectory.size()];
            for (List<float[]> pairList : raw_trajectory) {
                int size = pairList.size();
                if (size <= 0) {
                    continue;
                }

                // The dimensions {size, 4} give one row per point and four values per point. Each
                // source array must hold at least four floats.
                pair = new int[]{size, 4};

                n_raw_trajectory = (float[][]) Array.newInstance(float.class, pair);
                for (int i = 0; i < size; i++) {
                    for (int j = 0; j < 4; j++) {
                        // Truncates toward zero to three decimals. For example, 1.23456 becomes
                        // (int) 1234.56, which is 1234, which becomes 1.234. Likewise, -0.0019
                        // becomes -1 and then -0.001.
                        n_raw_trajectory[i][j] = (int) (pairList.get(i)[j] * 1000) / (float) 1000;
                    }
                }

                trajectory[index] = new HashMap<>();
                Map<String, Object> map = trajectory[index++];
                map.put("point", n_raw_trajectory);
                // Every stroke is tagged with orientation "h".
                map.put("orientation", "h");
            }

            return this;
        }

        public String toJson() {
            root.put("env", env);
            root.put("trajectory", trajectory);

            // Rebuilt on every call from the current env and trajectory, so toJson can be called
            // again after further adds.
            return new JSONObject(root).toString();
        }
    }
}
